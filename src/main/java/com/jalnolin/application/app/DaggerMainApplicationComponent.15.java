package com.jalnolin.application.app;

import android.app.Application;
import android.content.Context;
import com.jalnolin.application.defect.DefectManagerActivity;
import com.jalnolin.application.defect.DefectManagerActivity_MembersInjector;
import com.jalnolin.application.defect.DefectManagerComponent;
import com.jalnolin.application.defect.DefectManagerModule;
import com.jalnolin.application.defect.DefectManagerModule_ProvideDefectChartBeanFactory;
import com.jalnolin.application.defect.defectchart.DefectChartBean;
import com.jalnolin.application.device.v2.business.maintenance.DeviceMaintenanceComponent;
import com.jalnolin.application.device.v2.business.maintenance.DeviceMaintenanceModule;
import com.jalnolin.application.device.v2.business.maintenance.DeviceMaintenanceModule_GetDevIDFactory;
import com.jalnolin.application.device.v2.business.maintenance.DeviceMaintenanceModule_GetDevTypeFactory;
import com.jalnolin.application.device.v2.business.maintenance.DeviceMaintenanceModule_ProvidesStationIdFactory;
import com.jalnolin.application.device.v2.business.maintenance.DeviceMaintenancePresenter;
import com.jalnolin.application.device.v2.business.maintenance.DeviceMaintenancePresenter_Factory;
import com.jalnolin.application.mcu.v2.McuInfoActivity;
import com.jalnolin.application.mcu.v2.McuInfoActivity_MembersInjector;
import com.jalnolin.application.mcu.v2.McuInfoComponent;
import com.jalnolin.application.mcu.v2.McuInfoModule;
import com.jalnolin.application.mcu.v2.McuInfoModule_ProvideMcuInfoIdFactory;
import com.jalnolin.application.mcu.v2.McuInfoModule_ProvideWorkspaceFactory;
import com.jalnolin.application.mcu.v2.McuInfoModule_ProvidesStationIdFactory;
import com.jalnolin.application.mcu.v2.business.McuBusinessComponent;
import com.jalnolin.application.mcu.v2.business.McuBusinessPresenter;
import com.jalnolin.application.mcu.v2.business.McuBusinessPresenter_Factory;
import com.jalnolin.application.mcu.v2.properties.McuPropertiesComponent;
import com.jalnolin.application.mcu.v2.properties.McuPropertiesPresenter;
import com.jalnolin.application.mcu.v2.properties.McuPropertiesPresenter_Factory;
import com.jalnolin.application.mcu.v2.realdata.McuRealDataComponent;
import com.jalnolin.application.mcu.v2.realdata.McuRealDataPresenter;
import com.jalnolin.application.mcu.v2.realdata.McuRealDataPresenter_Factory;
import com.jalnolin.application.workorder.eventmanager.EventHistoryActivity;
import com.jalnolin.application.workorder.eventmanager.EventHistoryActivity_MembersInjector;
import com.jalnolin.application.workorder.eventmanager.EventHistoryComponent;
import com.jalnolin.application.workorder.eventmanager.EventHistoryModule;
import com.jalnolin.application.workorder.eventmanager.EventSelectBean;
import com.jalnolin.application.workorder.eventmanager.EventSelectComponent;
import com.jalnolin.application.workorder.eventmanager.EventSelectModule;
import com.jalnolin.application.workorder.eventmanager.EventSelectModule_ProvidesEventSelectBeanFactory;
import com.jalnolin.application.workorder.eventmanager.EventSelectPresenter;
import com.jalnolin.application.workorder.eventmanager.EventSelectPresenter_Factory;
import com.jalnolin.application.workorder.eventmanager.EventStatBean_Factory;
import com.jalnolin.application.workorder.eventmanager.EventStatComponent;
import com.jalnolin.application.workorder.eventmanager.EventStatModule;
import com.jalnolin.application.workorder.eventmanager.EventStatPresenter;
import com.jalnolin.application.workorder.eventmanager.EventStatPresenter_Factory;
import com.jalnolin.application.workorder.orderlist.OrderListComponent;
import com.jalnolin.application.workorder.orderlist.OrderListPresenter;
import com.jalnolin.application.workorder.orderlist.OrderListPresenter_Factory;
import com.jalnolin.application.workorder.orderlist.WorkorderManagerActivity;
import com.jalnolin.application.workorder.orderlist.WorkorderManagerComponent;
import com.jalnolin.application.workorder.orderlist.WorkorderManagerModule;
import com.jalnolin.application.workorder.orderlist.order.OrderControlComponent;
import com.jalnolin.application.workorder.orderlist.order.OrderControlPresenter;
import com.jalnolin.application.workorder.orderlist.order.OrderControlPresenter_Factory;
import com.jalnolin.application.workorder.orderlist.workorderstatistics.WorkOrderStatisticsComponent;
import com.jalnolin.application.workorder.orderlist.workorderstatistics.WorkOrderStatisticsModule;
import com.jalnolin.application.workorder.orderlist.workorderstatistics.WorkOrderStatisticsModule_ProvidesBeanFactory;
import com.jalnolin.application.workorder.orderlist.workorderstatistics.WorkOrderStatisticsPresenter;
import com.jalnolin.application.workorder.orderlist.workorderstatistics.WorkOrderStatisticsPresenter_Factory;
import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.dataset.DataSetRepository;
import com.jalnolin.common.data.defect.DefectDataSource;
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.data.defect.DefectRepository_Factory;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.data.hisdata.HisDataRepository;
import com.jalnolin.common.data.realdata.RealDataRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

/**
 * Generated application component. Its nested component implementations build the
 * work order, device maintenance, MCU, event and defect presenters and members
 * injectors, wiring them to the shared providers of the main application component.
 */
public final class DaggerMainApplicationComponent implements MainApplicationComponent {
  /**
   * Application-wide providers shared by every nested component; nested classes read them through
   * DaggerMainApplicationComponent.this.
   */
  private Provider<DataSetRepository> dataSetRepositoryProvider;

  private Provider<UserManager> provideUserManagerProvider;

  private Provider<String> provideApiUrlProvider;

  private Provider<QiniuService> qiniuServiceProvider;

  private Provider<DevicesRepository> devicesRepositoryProvider;

  private Provider<DataDictRepository> dataDictRepositoryProvider;

  private Provider<DefectDataSource> defectrepositoryRemoteDataSourceProvider;

  private Provider<DefectDataSource> defectrepositoryLocalDataSourceProvider;

  private Provider<RealDataRepository> realDataRepositoryProvider;

  private Provider<SysManRepository> sysManRepositoryProvider;

  private Provider<HisDataRepository> hisDataRepositoryProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<Context> contextProvider;

  /**
   * Per-user component. Its nested components reach both its user-bound providers and the outer
   * application providers through their enclosing instances, so none of them can be created
   * without a UserComponentImpl.
   */
  private final class UserComponentImpl implements UserComponent {
    private Provider<Long> provideUserIdProvider;

    private Provider<SysUser> provideUserProvider;

    private Provider<PermissionsController> providePermissionsControllerProvider;

    private Provider<UserCompanyManager> provideCompanyManagerProvider;

    private Provider<WorkOrderRepository> workOrderRepositoryProvider;

    private Provider<EventsRepository> eventsRepositoryProvider;

    private Provider<BadgeNumberManager> providesBadgeNumberManagerProvider;

    private MembersInjector<WorkorderManagerActivity> workorderManagerActivityMembersInjector;

    private Provider<StationsRepository> stationsRepositoryProvider;

    /**
     * Its child components draw all their bindings from the user and application components.
     */
    private final class WorkorderManagerComponentImpl implements WorkorderManagerComponent {
      private final WorkorderManagerModule workorderManagerModule;

      private WorkorderManagerComponentImpl(WorkorderManagerModule workorderManagerModule) {
        // A null module fails here with NullPointerException when the component is created, rather
        // than at first use.
        this.workorderManagerModule = Preconditions.checkNotNull(workorderManagerModule);
      }

      @Override
      public OrderListComponent orderListComponent() {
        // Each call returns a new child component, so anything cached inside one child is not
        // shared with another.
        return new OrderListComponentImpl();
      }

      @Override
      public OrderControlComponent orderControlComponent() {
        return new OrderControlComponentImpl();
      }

      @Override
      public WorkOrderStatisticsComponent WorkOrderStatisticsComponent() {
        return new WorkOrderStatisticsComponentImpl();
      }

      private final class OrderListComponentImpl implements OrderListComponent {
        private Provider<OrderListPresenter> orderListPresenterProvider;

        private OrderListComponentImpl() {
          initialize();
        }

        private void initialize() {
          // Built once per OrderListComponentImpl. Each providesOrderListPresenter call still
          // yields a new presenter because this provider is not cached.
          this.orderListPresenterProvider =
              OrderListPresenter_Factory.create(
                  MembersInjectors.<OrderListPresenter>noOp(),
                  UserComponentImpl.this.workOrderRepositoryProvider,
                  DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                  UserComponentImpl.this.provideCompanyManagerProvider,
                  UserComponentImpl.this.provideUserIdProvider,
                  UserComponentImpl.this.providePermissionsControllerProvider,
                  DaggerMainApplicationComponent.this.sysManRepositoryProvider);
        }

        @Override
        public void inject(WorkorderManagerActivity activity) {
          // Delegates to the injector held by the enclosing user component, so activities injected
          // through any OrderListComponentImpl share that one injector instance.
          UserComponentImpl.this.workorderManagerActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public OrderListPresenter providesOrderListPresenter() {
          return orderListPresenterProvider.get();
        }
      }

      private final class OrderControlComponentImpl implements OrderControlComponent {
        private Provider<OrderControlPresenter> orderControlPresenterProvider;

        private OrderControlComponentImpl() {
          initialize();
        }

        private void initialize() {
          // The no-op members injector means the presenter receives nothing beyond construction;
          // this factory takes no other dependencies.
          this.orderControlPresenterProvider =
              OrderControlPresenter_Factory.create(
                  MembersInjectors.<OrderControlPresenter>noOp());
        }

        @Override
        public OrderControlPresenter orderControlPresenter() {
          return orderControlPresenterProvider.get();
        }
      }

      private final class WorkOrderStatisticsComponentImpl implements WorkOrderStatisticsComponent {
        /**
         * The module is created here rather than passed in, so the accessor takes no argument and
         * every component instance uses its own module.
         */
        private final WorkOrderStatisticsModule workOrderStatisticsModule =
            new WorkOrderStatisticsModule();

        private Provider providesBeanProvider;

        private Provider<WorkOrderStatisticsPresenter> workOrderStatisticsPresenterProvider;

        private WorkOrderStatisticsComponentImpl() {
          initialize();
        }

        private void initialize() {
          // Unlike the event select and defect chart beans, this binding is not wrapped in
          // DoubleCheck, so every WorkOrderStatisticsPresenter built here gets a fresh bean from
          // the module.
          this.providesBeanProvider =
              WorkOrderStatisticsModule_ProvidesBeanFactory.create(workOrderStatisticsModule);
          this.workOrderStatisticsPresenterProvider =
              WorkOrderStatisticsPresenter_Factory.create(
                  MembersInjectors.<WorkOrderStatisticsPresenter>noOp(),
                  UserComponentImpl.this.workOrderRepositoryProvider,
                  UserComponentImpl.this.providePermissionsControllerProvider,
                  DaggerMainApplicationComponent.this.sysManRepositoryProvider,
                  providesBeanProvider,
                  UserComponentImpl.this.provideUserIdProvider,
                  UserComponentImpl.this.provideCompanyManagerProvider,
                  DaggerMainApplicationComponent.this.dataDictRepositoryProvider);
        }

        @Override
        public WorkOrderStatisticsPresenter presenter() {
          // Each call builds a new presenter, and each presenter gets a new bean from the module.
          return workOrderStatisticsPresenterProvider.get();
        }
      }
    }

    private final class DeviceMaintenanceComponentImpl implements DeviceMaintenanceComponent {
      private final DeviceMaintenanceModule deviceMaintenanceModule;

      private Provider<Long> getDevIDProvider;

      private Provider<Integer> getDevTypeProvider;

      private Provider<Long> providesStationIdProvider;

      private Provider<DeviceMaintenancePresenter> deviceMaintenancePresenterProvider;

      private DeviceMaintenanceComponentImpl(DeviceMaintenanceModule deviceMaintenanceModule) {
        // Rejects a null module before initialize runs, since the three module factories there
        // read it.
        this.deviceMaintenanceModule = Preconditions.checkNotNull(deviceMaintenanceModule);
        initialize();
      }

      private void initialize() {
        // The three module providers must be assigned before the presenter factory below reads
        // them. Moving this block after it would hand null providers to the factory.
        this.getDevIDProvider = DeviceMaintenanceModule_GetDevIDFactory.create(deviceMaintenanceModule);
        this.getDevTypeProvider = DeviceMaintenanceModule_GetDevTypeFactory.create(deviceMaintenanceModule);
        this.providesStationIdProvider = DeviceMaintenanceModule_ProvidesStationIdFactory.create(deviceMaintenanceModule);
        // Arguments are positional and must match the presenter constructor order. The device ID
        // and the station ID are both Provider<Long>, so swapping them still compiles and silently
        // passes the wrong value.
        this.deviceMaintenancePresenterProvider =
            DeviceMaintenancePresenter_Factory.create(
                    MembersInjectors.<DeviceMaintenancePresenter>noOp(), getDevIDProvider, getDevTypeProvider, providesStationIdProvider,
                    DaggerMainApplicationComponent.this.devicesRepositoryProvider,
                    DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                    DaggerMainApplicationComponent.this.qiniuServiceProvider);
      }

      @Override
      public DeviceMaintenancePresenter presenter() {
        return deviceMaintenancePresenterProvider.get();
      }
    }

    private final class McuInfoComponentImpl implements McuInfoComponent {
      private final McuInfoModule mcuInfoModule;

      private MembersInjector<McuInfoActivity> mcuInfoActivityMembersInjector;

      private Provider<Long> provideMcuInfoIdProvider;

      private Provider<Integer> provideWorkspaceProvider;

      private Provider<Long> providesStationIdProvider;

      private McuInfoComponentImpl(McuInfoModule mcuInfoModule) {
        // Rejects a null module before initialize builds the module-backed ID and workspace
        // providers from it.
        this.mcuInfoModule = Preconditions.checkNotNull(mcuInfoModule);
        initialize();
      }

      private void initialize() {
        // This injector mixes application-wide providers with the user component's permission and
        // company providers. Because McuInfoComponentImpl is an inner class of UserComponentImpl,
        // it always has a user component to draw them from.
        this.mcuInfoActivityMembersInjector =
            McuInfoActivity_MembersInjector.create(
                DaggerMainApplicationComponent.this.provideUserManagerProvider,
                DaggerMainApplicationComponent.this.provideApiUrlProvider,
                DaggerMainApplicationComponent.this.dataSetRepositoryProvider,
                UserComponentImpl.this.providePermissionsControllerProvider,
                UserComponentImpl.this.provideCompanyManagerProvider);
        // These module providers are read by the child components created through the accessors
        // below. Because they are set in the constructor, they are in place before any child can
        // exist.
        this.provideMcuInfoIdProvider = McuInfoModule_ProvideMcuInfoIdFactory.create(mcuInfoModule);
        this.provideWorkspaceProvider = McuInfoModule_ProvideWorkspaceFactory.create(mcuInfoModule);
        this.providesStationIdProvider = McuInfoModule_ProvidesStationIdFactory.create(mcuInfoModule);
      }

      @Override
      public void inject(McuInfoActivity mcuInfoActivity) {
        mcuInfoActivityMembersInjector.injectMembers(mcuInfoActivity);
      }

      @Override
      public McuRealDataComponent mcuRealDataComponent() {
        return new McuRealDataComponentImpl();
      }

      @Override
      public McuPropertiesComponent mcuPropertiesComponent() {
        return new McuPropertiesComponentImpl();
      }

      @Override
      public McuBusinessComponent mcuBusinessComponent() {
        return new McuBusinessComponentImpl();
      }

      private final class McuRealDataComponentImpl implements McuRealDataComponent {
        private Provider<McuRealDataPresenter> mcuRealDataPresenterProvider;

        private McuRealDataComponentImpl() {
          initialize();
        }

        private void initialize() {
            // The MCU info ID and the station ID are both Provider<Long>. Their positions must
            // follow the McuRealDataPresenter constructor, or the two values are exchanged with no
            // compile error.
            this.mcuRealDataPresenterProvider =
                    McuRealDataPresenter_Factory.create(
                            MembersInjectors.<McuRealDataPresenter>noOp(),
                            McuInfoComponentImpl.this.provideMcuInfoIdProvider,
                            McuInfoComponentImpl.this.provideWorkspaceProvider,
                            DaggerMainApplicationComponent.this.devicesRepositoryProvider,
                            DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                            DaggerMainApplicationComponent.this.realDataRepositoryProvider,
                            McuInfoComponentImpl.this.providesStationIdProvider,
                            UserComponentImpl.this.provideUserProvider,
                            UserComponentImpl.this.provideCompanyManagerProvider,
                            UserComponentImpl.this.providePermissionsControllerProvider);
        }

        @Override
        public McuRealDataPresenter presenter() {
          return mcuRealDataPresenterProvider.get();
        }
      }

      private final class McuPropertiesComponentImpl implements McuPropertiesComponent {
        private Provider<McuPropertiesPresenter> mcuPropertiesPresenterProvider;

        private McuPropertiesComponentImpl() {
          initialize();
        }

        private void initialize() {
            this.mcuPropertiesPresenterProvider =
                    McuPropertiesPresenter_Factory.create(
                            MembersInjectors.<McuPropertiesPresenter>noOp(),
                            McuInfoComponentImpl.this.provideMcuInfoIdProvider,
                            DaggerMainApplicationComponent.this.devicesRepositoryProvider);
        }

        @Override
        public McuPropertiesPresenter presenter() {
          return mcuPropertiesPresenterProvider.get();
        }
      }

      private final class McuBusinessComponentImpl implements McuBusinessComponent {
        private Provider<DefectRepository> defectRepositoryProvider;

        private Provider<McuBusinessPresenter> mcuBusinessPresenterProvider;

        private McuBusinessComponentImpl() {
          initialize();
        }

        private void initialize() {
            // Assigned before the presenter factory reads it. The repository factory is not
            // cached, so each McuBusinessPresenter gets its own DefectRepository built from the
            // two shared data sources.
            this.defectRepositoryProvider =
                    DefectRepository_Factory.create(
                            DaggerMainApplicationComponent.this.defectrepositoryRemoteDataSourceProvider,
                            DaggerMainApplicationComponent.this.defectrepositoryLocalDataSourceProvider);
            this.mcuBusinessPresenterProvider =
                    McuBusinessPresenter_Factory.create(
                            MembersInjectors.<McuBusinessPresenter>noOp(),
                            McuInfoComponentImpl.this.provideMcuInfoIdProvider,
                            DaggerMainApplicationComponent.this.devicesRepositoryProvider,
                            DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                            this.defectRepositoryProvider,
                            UserComponentImpl.this.provideCompanyManagerProvider,
                            DaggerMainApplicationComponent.this.qiniuServiceProvider,
                            McuInfoComponentImpl.this.providesStationIdProvider);
        }

        @Override
        public McuBusinessPresenter presenter() {
          return mcuBusinessPresenterProvider.get();
        }
      }
    }

    private final class EventHistoryComponentImpl implements EventHistoryComponent {
      private final EventHistoryModule eventHistoryModule;

      private MembersInjector<EventHistoryActivity> eventHistoryActivityMembersInjector;

      private EventHistoryComponentImpl(EventHistoryModule eventHistoryModule) {
        this.eventHistoryModule = Preconditions.checkNotNull(eventHistoryModule);
        initialize();
      }

      private void initialize() {
        this.eventHistoryActivityMembersInjector =
            EventHistoryActivity_MembersInjector.create(
                DaggerMainApplicationComponent.this.provideUserManagerProvider,
                DaggerMainApplicationComponent.this.provideApiUrlProvider,
                DaggerMainApplicationComponent.this.rxBusProvider);
      }

      @Override
      public void inject(EventHistoryActivity activity) {
        eventHistoryActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public EventSelectComponent getEventSelectComponent(EventSelectModule module) {
        // Each call wraps the given module in a new component, which rejects a null module at
        // construction.
        return new EventSelectComponentImpl(module);
      }

      @Override
      public EventStatComponent getEventStatComponent(EventStatModule module) {
        return new EventStatComponentImpl(module);
      }

      private final class EventStatComponentImpl implements EventStatComponent {
        private final EventStatModule eventStatModule;

        private Provider<EventStatPresenter> eventStatPresenterProvider;

        private EventStatComponentImpl(EventStatModule eventStatModule) {
          this.eventStatModule = Preconditions.checkNotNull(eventStatModule);
          initialize();
        }

        private void initialize() {
          // A new bean factory is passed directly and is not cached, so each EventStatPresenter
          // receives its own EventStatBean. This presenter takes the Context provider, whereas the
          // select presenter takes the Application provider.
          this.eventStatPresenterProvider =
              EventStatPresenter_Factory.create(
                  MembersInjectors.<EventStatPresenter>noOp(),
                  EventStatBean_Factory.create(),
                  UserComponentImpl.this.provideCompanyManagerProvider,
                  UserComponentImpl.this.stationsRepositoryProvider,
                  UserComponentImpl.this.eventsRepositoryProvider,
                  UserComponentImpl.this.provideUserIdProvider,
                  DaggerMainApplicationComponent.this.hisDataRepositoryProvider,
                  DaggerMainApplicationComponent.this.contextProvider);
        }

        @Override
        public EventStatPresenter getChartPresenter() {
          return eventStatPresenterProvider.get();
        }
      }

      private final class EventSelectComponentImpl implements EventSelectComponent {
        private final EventSelectModule eventSelectModule;

        private Provider<EventSelectBean> providesEventSelectBeanProvider;

        private Provider<EventSelectPresenter> eventSelectPresenterProvider;

        private EventSelectComponentImpl(EventSelectModule eventSelectModule) {
          this.eventSelectModule = Preconditions.checkNotNull(eventSelectModule);
          initialize();
        }

        private void initialize() {
          // DoubleCheck caches the first EventSelectBean, so every presenter built by this
          // component instance shares one bean. Each getEventSelectComponent call creates a new
          // component with its own bean. Removing the wrapper would give each presenter a separate
          // bean.
          this.providesEventSelectBeanProvider =
              DoubleCheck.provider(
                  EventSelectModule_ProvidesEventSelectBeanFactory.create(eventSelectModule));
          // The presenter provider is not cached, so each presenter() call builds a new
          // EventSelectPresenter, but all of them receive the single bean cached above.
          this.eventSelectPresenterProvider =
              EventSelectPresenter_Factory.create(
                  MembersInjectors.<EventSelectPresenter>noOp(),
                  providesEventSelectBeanProvider,
                  DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                  UserComponentImpl.this.stationsRepositoryProvider,
                  UserComponentImpl.this.eventsRepositoryProvider,
                  UserComponentImpl.this.provideCompanyManagerProvider,
                  UserComponentImpl.this.provideUserIdProvider,
                  DaggerMainApplicationComponent.this.provideApplicationProvider);
        }

        @Override
        public EventSelectPresenter presenter() {
          return eventSelectPresenterProvider.get();
        }
      }
    }

    private final class DefectManagerComponentImpl implements DefectManagerComponent {
      private final DefectManagerModule defectManagerModule;

      private MembersInjector<DefectManagerActivity> defectManagerActivityMembersInjector;

      private Provider<DefectChartBean> provideDefectChartBeanProvider;

      private DefectManagerComponentImpl(DefectManagerModule defectManagerModule) {
        this.defectManagerModule = Preconditions.checkNotNull(defectManagerModule);
        initialize();
      }

      private void initialize() {
        this.defectManagerActivityMembersInjector =
            DefectManagerActivity_MembersInjector.create(
                DaggerMainApplicationComponent.this.provideUserManagerProvider,
                DaggerMainApplicationComponent.this.provideApiUrlProvider,
                DaggerMainApplicationComponent.this.rxBusProvider,
                UserComponentImpl.this.providesBadgeNumberManagerProvider);
        // Cached per DefectManagerComponentImpl instance, like the event select bean, so repeated
        // requests within one component see one DefectChartBean.
        this.provideDefectChartBeanProvider =
            DoubleCheck.provider(
                DefectManagerModule_ProvideDefectChartBeanFactory.create(defectManagerModule));
      }

      @Override
      public void inject(DefectManagerActivity activity) {
        defectManagerActivityMembersInjector.injectMembers(activity);
      }
    }
  }
}
