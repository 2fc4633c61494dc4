package com.jalnolin.application.app;
import android.app.Application;
import com.jalnolin.application.feedback.details.FeedBackDetailsComponent;
import com.jalnolin.application.feedback.details.FeedBackDetailsModule;
import com.jalnolin.application.feedback.details.FeedBackDetailsPresenter;
import com.jalnolin.application.feedback.details.FeedBackDetailsPresenter_Factory;
import com.jalnolin.application.feedback.list.FeedBackListComponent;
import com.jalnolin.application.feedback.list.FeedBackListModule;
import com.jalnolin.application.feedback.list.FeedBackListPresenter;
import com.jalnolin.application.feedback.list.FeedBackListPresenter_Factory;
import com.jalnolin.application.inspections.addpath.AddPathComponent;
import com.jalnolin.application.inspections.addpath.AddPathModule;
import com.jalnolin.application.inspections.addpath.AddPathModule_ProvidesAddPathBeanFactory;
import com.jalnolin.application.inspections.addpath.AddPathPresenter;
import com.jalnolin.application.inspections.addpath.AddPathPresenter_Factory;
import com.jalnolin.application.inspections.dateplan.DatePlanComponent;
import com.jalnolin.application.inspections.dateplan.DatePlanModule;
import com.jalnolin.application.inspections.dateplan.DatePlanPresenter;
import com.jalnolin.application.inspections.dateplan.DatePlanPresenter_Factory;
import com.jalnolin.application.inspections.editinspectionplan.EditInspectionPlanBean;
import com.jalnolin.application.inspections.editinspectionplan.EditInspectionPlanComponent;
import com.jalnolin.application.inspections.editinspectionplan.EditInspectionPlanModule;
import com.jalnolin.application.inspections.editinspectionplan.EditInspectionPlanModule_ProvidesEditInspectionPlanBeanFactory;
import com.jalnolin.application.inspections.editinspectionplan.EditInspectionPlanPresenter;
import com.jalnolin.application.inspections.editinspectionplan.EditInspectionPlanPresenter_Factory;
import com.jalnolin.application.inspections.editinspectionstation.EditInspectionStationComponent;
import com.jalnolin.application.inspections.editinspectionstation.EditInspectionStationModule;
import com.jalnolin.application.inspections.editinspectionstation.EditInspectionStationPresenter;
import com.jalnolin.application.inspections.editinspectionstation.EditInspectionStationPresenter_Factory;
import com.jalnolin.application.inspections.inspectionsplan.InspectionsPlanManagerComponent;
import com.jalnolin.application.inspections.manager.InspectionManagerPresenterKt;
import com.jalnolin.application.inspections.pathdetails.PathDetailsComponent;
import com.jalnolin.application.inspections.pathdetails.PathDetailsModule;
import com.jalnolin.application.inspections.pathdetails.PathDetailsModule_ProvidesPathDetaisBeanFactory;
import com.jalnolin.application.inspections.pathdetails.PathDetailsPresenter;
import com.jalnolin.application.inspections.pathdetails.PathDetailsPresenter_Factory;
import com.jalnolin.application.inspections.pathdetails.PathDetaisBean;
import com.jalnolin.application.inspections.planbyday.InspectionPlanByDayPresenter;
import com.jalnolin.application.inspections.planbymonth.InspectionByMonthPresenterKt;
import com.jalnolin.application.inspections.plandetails.InspectionPlanDetailsBean;
import com.jalnolin.application.inspections.plandetails.InspectionPlanDetailsComponent;
import com.jalnolin.application.inspections.plandetails.InspectionPlanDetailsModule;
import com.jalnolin.application.inspections.plandetails.InspectionPlanDetailsModule_ProvidesInspectionPlanBeanFactory;
import com.jalnolin.application.inspections.plandetails.InspectionPlanDetailsPresenter;
import com.jalnolin.application.inspections.plandetails.InspectionPlanDetailsPresenter_Factory;
import com.jalnolin.application.inspections.recordlist.InspectionStationRecordListPresenter;
import com.jalnolin.application.inspections.statistic.InspectionStatisticPresenterKt;
import com.jalnolin.application.statisticsreport.MonthReportManagerComponent;
import com.jalnolin.application.statisticsreport.customreport.CustomReportListPresenter;
import com.jalnolin.application.statisticsreport.customreport.CustomReportListPresenter_Factory;
import com.jalnolin.application.statisticsreport.inspectionrecord.InspectionRecordComponent;
import com.jalnolin.application.statisticsreport.inspectionrecord.InspectionRecordPresenter;
import com.jalnolin.application.statisticsreport.inspectionrecord.InspectionRecordPresenter_Factory;
import com.jalnolin.application.statisticsreport.monthreport.MonthReportComponent;
import com.jalnolin.application.statisticsreport.monthreport.MonthReportPresenter;
import com.jalnolin.application.statisticsreport.monthreport.MonthReportPresenter_Factory;
import com.jalnolin.application.statisticsreport.monthreports.MonthReportsPresenter;
import com.jalnolin.application.statisticsreport.monthreports.MonthReportsPresenter_Factory;
import com.jalnolin.application.statisticsreport.operationstatistic.StatisticsComponent;
import com.jalnolin.application.statisticsreport.operationstatistic.StatisticsPresenter;
import com.jalnolin.application.statisticsreport.operationstatistic.StatisticsPresenter_Factory;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.data.feedback.FeedbackRepository;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.data.report.MonthReportRepository;
import com.jalnolin.common.data.resource.ResourceRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.user.UserDataStore;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

/**
 * Root of the dependency graph. The nested component classes read these provider fields directly,
 * so each one must be assigned before any nested component is constructed.
 */
public final class DaggerMainApplicationComponent implements MainApplicationComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<QiniuService> qiniuServiceProvider;

  private Provider<SysManRepository> sysManRepositoryProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<FeedbackRepository> feedbackRepositoryProvider;

  private Provider<TourCheckInRepository> tourCheckInRepositoryProvider;

  private Provider<Integer> provideAppIdProvider;

  private Provider<ResourceRepository> resourceRepositoryProvider;

  private Provider<DataDictRepository> dataDictRepositoryProvider;

  private Provider<String> provideResUrlProvider;

  private Provider<UserDataStore> provideUserDataStoreProvider;

  /**
   * User-level part of the graph. Every screen component nested here draws on these same user id,
   * company manager, permissions and repository providers, so all screens built from one instance
   * share them.
   */
  private final class UserComponentImpl implements UserComponent {
    private Provider<Long> provideUserIdProvider;

    private Provider<InspectionRepository> inspectionRepositoryProvider;

    private Provider<MonthReportRepository> monthReportRepositoryProvider;

    private Provider<StationsRepository> stationsRepositoryProvider;

    private Provider<UserCompanyManager> provideCompanyManagerProvider;

    private Provider<PermissionsController> providePermissionsControllerProvider;

    private final class MonthReportManagerComponentImpl implements MonthReportManagerComponent {
      private Provider<MonthReportsPresenter> monthReportsPresenterProvider;

      private Provider<CustomReportListPresenter> customReportListPresenterProvider;

      /**
       * Each Factory.create call keeps the provider references it is handed at that moment. Every
       * field read here must therefore already be non-null, because a provider assigned afterwards
       * is never seen by these factories.
       */
      private void initialize() {
        // The noOp members injector means presenters get all their dependencies through the
        // constructor, with no field injection after construction.
        this.monthReportsPresenterProvider =
            MonthReportsPresenter_Factory.create(
                MembersInjectors.<MonthReportsPresenter>noOp(),
                monthReportRepositoryProvider,
                provideResUrlProvider,
                provideCompanyManagerProvider);
        this.customReportListPresenterProvider =
            CustomReportListPresenter_Factory.create(
                MembersInjectors.<CustomReportListPresenter>noOp(),
                monthReportRepositoryProvider,
                qiniuServiceProvider,
                resourceRepositoryProvider,
                providePermissionsControllerProvider,
                provideCompanyManagerProvider,
                provideAppIdProvider);
      }

      /**
       * Neither presenter provider is wrapped in DoubleCheck, so each call builds a new presenter
       * rather than returning a cached one.
       */
      @Override
      public MonthReportsPresenter monthRepostPresenter() {
        return monthReportsPresenterProvider.get();
      }

      @Override
      public CustomReportListPresenter customReportListComponent() {
        return customReportListPresenterProvider.get();
      }

      /**
       * Each call returns a new component with its own provider chain. Two calls share only the
       * providers of the enclosing components.
       */
      @Override
      public MonthReportComponent monthReportComponent() {
        return new MonthReportComponentImpl();
      }

      @Override
      public StatisticsComponent statisticsComponent() {
        return new StatisticsComponentImpl();
      }

      @Override
      public InspectionRecordComponent inspectionRecordComponent() {
        return new InspectionRecordComponentImpl();
      }

      /**
       * Builds the month-report presenter from the company manager, report repository, user id,
       * app id and resource URL providers of the enclosing components.
       */
      private final class MonthReportComponentImpl implements MonthReportComponent {
        private Provider<MonthReportPresenter> monthReportPresenterProvider;

        /**
         * initialize() has to run here, because presenter() dereferences the provider field, which
         * stays null until it is assigned.
         */
        private MonthReportComponentImpl() {
          initialize();
        }

        private void initialize() {
          this.monthReportPresenterProvider =
              MonthReportPresenter_Factory.create(
                  MembersInjectors.<MonthReportPresenter>noOp(),
                  provideCompanyManagerProvider,
                  monthReportRepositoryProvider,
                  provideUserIdProvider,
                  provideAppIdProvider,
                  provideResUrlProvider);
        }

        @Override
        public MonthReportPresenter presenter() {
          return monthReportPresenterProvider.get();
        }
      }

      /**
       * Statistics presenter built from the system-management and check-in repositories plus the
       * shared app id, permissions and company manager providers; a new presenter per call.
       */
      private final class StatisticsComponentImpl implements StatisticsComponent {
        private Provider<StatisticsPresenter> statisticsPresenterProvider;

        private StatisticsComponentImpl() {
          initialize();
        }

        private void initialize() {
          this.statisticsPresenterProvider =
              StatisticsPresenter_Factory.create(
                  MembersInjectors.<StatisticsPresenter>noOp(),
                  sysManRepositoryProvider,
                  tourCheckInRepositoryProvider,
                  provideAppIdProvider,
                  providePermissionsControllerProvider,
                  provideCompanyManagerProvider);
        }

        @Override
        public StatisticsPresenter statisticsPresenter() {
          return statisticsPresenterProvider.get();
        }
      }

      /**
       * Record presenter built from the user id, inspection repository and company manager. A
       * different component elsewhere exposes the same presenter type through its own field, so
       * the two providers are not shared.
       */
      private final class InspectionRecordComponentImpl implements InspectionRecordComponent {
        private Provider<InspectionRecordPresenter> inspectionRecordPresenterProvider;

        private InspectionRecordComponentImpl() {
          initialize();
        }

        private void initialize() {
          this.inspectionRecordPresenterProvider =
              InspectionRecordPresenter_Factory.create(
                  MembersInjectors.<InspectionRecordPresenter>noOp(),
                  provideUserIdProvider,
                  inspectionRepositoryProvider,
                  provideCompanyManagerProvider);
        }

        @Override
        public InspectionRecordPresenter presenter() {
          return inspectionRecordPresenterProvider.get();
        }
      }
    }

    private final class InspectionsPlanManagerComponentImpl implements InspectionsPlanManagerComponent {
      private Provider<DefectRepository> defectRepositoryProvider;

      private Provider<InspectionPlanByDayPresenter> inspectionPlanByDayPresenterProvider;

      private Provider<InspectionByMonthPresenterKt> inspectionByMonthPresenterKtProvider;

      private Provider<InspectionManagerPresenterKt> inspectionManagerPresenterKtProvider;

      private Provider<InspectionStatisticPresenterKt> inspectionStatisticPresenterKtProvider;

      private Provider<InspectionStationRecordListPresenter>
          inspectionStationRecordListPresenterProvider;

      private Provider<InspectionRecordPresenter> inspectionRecordPresenterProvider;
    }

    /**
     * Screen component for editing an inspection plan. The plan bean comes from the module passed
     * in and is cached for the life of this component instance, so every presenter it builds works
     * on the same bean.
     */
    private final class EditInspectionPlanComponentImpl implements EditInspectionPlanComponent {
      private final EditInspectionPlanModule editInspectionPlanModule;

      private Provider<EditInspectionPlanBean> providesEditInspectionPlanBeanProvider;

      private Provider<EditInspectionPlanPresenter> editInspectionPlanPresenterProvider;

      private EditInspectionPlanComponentImpl(
          EditInspectionPlanModule editInspectionPlanModule) {
        // A null module fails here with NullPointerException, before any provider is built,
        // instead of later inside the bean factory.
        this.editInspectionPlanModule = Preconditions.checkNotNull(editInspectionPlanModule);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // DoubleCheck memoizes the module's bean. The first get() calls the module, and later
        // calls, including calls from other threads, return that same object.
        this.providesEditInspectionPlanBeanProvider =
            DoubleCheck.provider(
                EditInspectionPlanModule_ProvidesEditInspectionPlanBeanFactory.create(
                    editInspectionPlanModule));
        // This must come after the bean provider is assigned. The factory captures that field's
        // current value, so swapping the two statements would hand it null.
        this.editInspectionPlanPresenterProvider =
            EditInspectionPlanPresenter_Factory.create(
                MembersInjectors.<EditInspectionPlanPresenter>noOp(),
                providesEditInspectionPlanBeanProvider,
                provideCompanyManagerProvider,
                sysManRepositoryProvider,
                provideUserDataStoreProvider,
                inspectionRepositoryProvider,
                dataDictRepositoryProvider,
                stationsRepositoryProvider,
                providePermissionsControllerProvider);
      }

      /**
       * Each call builds a new date-plan component. Its presenter is built only from the
       * application and inspection repository providers, so it does not see this component's plan
       * bean.
       */
      @Override
      public DatePlanComponent datePlanComponent(
          DatePlanModule datePlanModule) {
        return new DatePlanComponentImpl(datePlanModule);
      }

      @Override
      public EditInspectionPlanPresenter presenter() {
        return editInspectionPlanPresenterProvider.get();
      }

      /**
       * Date-plan component scoped under the plan editor. Identical classes sit under the
       * plan-details and path-details components, so a change here has to be made in all three.
       */
      private final class DatePlanComponentImpl implements DatePlanComponent {
        private final DatePlanModule datePlanModule;

        private Provider<DatePlanPresenter> datePlanPresenterProvider;

        /**
         * A null module is rejected before initialize() runs.
         */
        private DatePlanComponentImpl(DatePlanModule datePlanModule) {
          this.datePlanModule = Preconditions.checkNotNull(datePlanModule);
          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          this.datePlanPresenterProvider =
              DatePlanPresenter_Factory.create(
                  provideApplicationProvider, inspectionRepositoryProvider);
        }

        @Override
        public DatePlanPresenter presenter() {
          return datePlanPresenterProvider.get();
        }
      }
    }

    /**
     * Screen component for plan details. It follows the same rules as the plan editor: the module
     * must be non-null, and its bean is created once per component instance.
     */
    private final class InspectionPlanDetailsComponentImpl
        implements InspectionPlanDetailsComponent {
      private final InspectionPlanDetailsModule inspectionPlanDetailsModule;

      private Provider<InspectionPlanDetailsBean> providesInspectionPlanBeanProvider;

      private Provider<InspectionPlanDetailsPresenter> inspectionPlanDetailsPresenterProvider;

      private InspectionPlanDetailsComponentImpl(
          InspectionPlanDetailsModule inspectionPlanDetailsModule) {
        this.inspectionPlanDetailsModule = Preconditions.checkNotNull(inspectionPlanDetailsModule);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // The bean is memoized per component. Opening the same details screen again through a new
        // component calls the module again and gets a fresh bean.
        this.providesInspectionPlanBeanProvider =
            DoubleCheck.provider(
                InspectionPlanDetailsModule_ProvidesInspectionPlanBeanFactory.create(
                    inspectionPlanDetailsModule));
        // The factory captures the bean provider assigned just above, so this assignment must stay
        // second.
        this.inspectionPlanDetailsPresenterProvider =
            InspectionPlanDetailsPresenter_Factory.create(
                MembersInjectors.<InspectionPlanDetailsPresenter>noOp(),
                providesInspectionPlanBeanProvider,
                dataDictRepositoryProvider,
                inspectionRepositoryProvider,
                provideCompanyManagerProvider,
                providePermissionsControllerProvider);
      }

      @Override
      public DatePlanComponent datePlanComponent(
          DatePlanModule datePlanModule) {
        return new DatePlanComponentImpl(datePlanModule);
      }

      @Override
      public InspectionPlanDetailsPresenter presenter() {
        return inspectionPlanDetailsPresenterProvider.get();
      }

      private final class DatePlanComponentImpl implements DatePlanComponent {
        private final DatePlanModule datePlanModule;

        private Provider<DatePlanPresenter> datePlanPresenterProvider;

        private DatePlanComponentImpl(DatePlanModule datePlanModule) {
          this.datePlanModule = Preconditions.checkNotNull(datePlanModule);
          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          this.datePlanPresenterProvider =
              DatePlanPresenter_Factory.create(
                  provideApplicationProvider, inspectionRepositoryProvider);
        }

        @Override
        public DatePlanPresenter presenter() {
          return datePlanPresenterProvider.get();
        }
      }
    }

    /**
     * Screen component for path details. The path bean is cached per instance, and the presenter
     * is rebuilt on each presenter() call.
     */
    private final class PathDetailsComponentImpl implements PathDetailsComponent {
      private final PathDetailsModule pathDetailsModule;

      private Provider<PathDetaisBean> providesPathDetaisBeanProvider;

      private Provider<PathDetailsPresenter> pathDetailsPresenterProvider;

      private PathDetailsComponentImpl(PathDetailsModule pathDetailsModule) {
        this.pathDetailsModule = Preconditions.checkNotNull(pathDetailsModule);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // The bean provider must be assigned before the presenter factory below, which captures
        // the field's value when it is created.
        this.providesPathDetaisBeanProvider =
            DoubleCheck.provider(
                PathDetailsModule_ProvidesPathDetaisBeanFactory.create(pathDetailsModule));
        this.pathDetailsPresenterProvider =
            PathDetailsPresenter_Factory.create(
                MembersInjectors.<PathDetailsPresenter>noOp(),
                providesPathDetaisBeanProvider,
                provideCompanyManagerProvider,
                sysManRepositoryProvider,
                providePermissionsControllerProvider,
                dataDictRepositoryProvider);
      }

      @Override
      public DatePlanComponent datePlanComponent(
          DatePlanModule datePlanModule) {
        return new DatePlanComponentImpl(datePlanModule);
      }

      @Override
      public PathDetailsPresenter presenter() {
        return pathDetailsPresenterProvider.get();
      }

      private final class DatePlanComponentImpl implements DatePlanComponent {
        private final DatePlanModule datePlanModule;

        private Provider<DatePlanPresenter> datePlanPresenterProvider;

        private DatePlanComponentImpl(DatePlanModule datePlanModule) {
          this.datePlanModule = Preconditions.checkNotNull(datePlanModule);
          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          this.datePlanPresenterProvider =
              DatePlanPresenter_Factory.create(
                  provideApplicationProvider, inspectionRepositoryProvider);
        }

        @Override
        public DatePlanPresenter presenter() {
          return datePlanPresenterProvider.get();
        }
      }
    }

    /**
     * Screen component for adding a path. The bean provider is held without a type argument, which
     * ties it to the unchecked suppression below.
     */
    private final class AddPathComponentImpl implements AddPathComponent {
      private final AddPathModule addPathModule;

      private Provider providesAddPathBeanProvider;

      private Provider<AddPathPresenter> addPathPresenterProvider;

      private AddPathComponentImpl(AddPathModule addPathModule) {
        this.addPathModule = Preconditions.checkNotNull(addPathModule);
        initialize();
      }

      /**
       * Handing the untyped bean provider to the typed presenter factory is an unchecked
       * conversion. This annotation silences that warning, so type mismatches in the bean show up
       * only at runtime.
       */
      @SuppressWarnings("unchecked")
      private void initialize() {
        this.providesAddPathBeanProvider =
            DoubleCheck.provider(
                AddPathModule_ProvidesAddPathBeanFactory.create(addPathModule));
        // This assignment depends on the bean provider above already being set; otherwise the
        // factory captures null.
        this.addPathPresenterProvider =
            AddPathPresenter_Factory.create(
                MembersInjectors.noOp(),
                providesAddPathBeanProvider,
                provideUserDataStoreProvider,
                inspectionRepositoryProvider,
                provideCompanyManagerProvider,
                stationsRepositoryProvider,
                dataDictRepositoryProvider);
      }

      @Override
      public AddPathPresenter presenter() {
        return addPathPresenterProvider.get();
      }
    }

    /**
     * Feedback list screen. Its presenter needs only the feedback repository and the company
     * manager, and a new presenter is built on every presenter() call.
     */
    private final class FeedBackListComponentImpl implements FeedBackListComponent {
      private final FeedBackListModule feedBackListModule;

      private Provider<FeedBackListPresenter> feedBackListPresenterProvider;

      private FeedBackListComponentImpl(FeedBackListModule feedBackListModule) {
        // A null module throws NullPointerException here.
        this.feedBackListModule = Preconditions.checkNotNull(feedBackListModule);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.feedBackListPresenterProvider =
            FeedBackListPresenter_Factory.create(
                MembersInjectors.<FeedBackListPresenter>noOp(),
                feedbackRepositoryProvider,
                provideCompanyManagerProvider);
      }

      @Override
      public FeedBackListPresenter presenter() {
        return feedBackListPresenterProvider.get();
      }
    }

    /**
     * Feedback details screen. Its presenter uses the application-level application, Qiniu and
     * system-management providers, so it works the same for every user instance.
     */
    private final class FeedBackDetailsComponentImpl implements FeedBackDetailsComponent {
      private final FeedBackDetailsModule feedBackDetailsModule;

      private Provider<FeedBackDetailsPresenter> feedBackDetailsPresenterProvider;

      private FeedBackDetailsComponentImpl(FeedBackDetailsModule feedBackDetailsModule) {
        this.feedBackDetailsModule = Preconditions.checkNotNull(feedBackDetailsModule);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.feedBackDetailsPresenterProvider =
            FeedBackDetailsPresenter_Factory.create(
                MembersInjectors.<FeedBackDetailsPresenter>noOp(),
                provideApplicationProvider,
                qiniuServiceProvider,
                sysManRepositoryProvider);
      }

      @Override
      public FeedBackDetailsPresenter presenter() {
        return feedBackDetailsPresenterProvider.get();
      }
    }

    /**
     * Station editing screen. Its presenter depends only on the application-wide RxBus provider.
     */
    private final class EditInspectionStationComponentImpl
        implements EditInspectionStationComponent {
      private final EditInspectionStationModule editInspectionStationModule;

      private Provider<EditInspectionStationPresenter> editInspectionStationPresenterProvider;

      private EditInspectionStationComponentImpl(
          EditInspectionStationModule editInspectionStationModule) {
        this.editInspectionStationModule = Preconditions.checkNotNull(editInspectionStationModule);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // Because rxBusProvider is read here, the outer field must be assigned before this
        // component is created.
        this.editInspectionStationPresenterProvider =
            EditInspectionStationPresenter_Factory.create(
                MembersInjectors.<EditInspectionStationPresenter>noOp(), rxBusProvider);
      }

      @Override
      public EditInspectionStationPresenter presenter() {
        return editInspectionStationPresenterProvider.get();
      }
    }
  }
}
