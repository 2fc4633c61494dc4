package com.jalnolin.application.app;

import android.app.Application;
import com.jalnolin.application.maintenance.MaintenanceHelper;
import com.jalnolin.application.maintenance.add.MaintenanceAddComponent;
import com.jalnolin.application.maintenance.add.MaintenanceAddPresenter;
import com.jalnolin.application.maintenance.add.MaintenanceAddPresenter_Factory;
import com.jalnolin.application.maintenance.add.devices.MaintenanceDeviceSelectInject;
import com.jalnolin.application.maintenance.add.devices.MaintenanceDeviceSelectPresenter;
import com.jalnolin.application.maintenance.add.devices.MaintenanceDeviceSelectPresenter_Factory;
import com.jalnolin.application.maintenance.audit.MaintenanceAuditInject;
import com.jalnolin.application.maintenance.audit.MaintenanceAuditPresenter;
import com.jalnolin.application.maintenance.audit.MaintenanceAuditPresenter_Factory;
import com.jalnolin.application.maintenance.info.MaintenanceInfoInject;
import com.jalnolin.application.maintenance.info.MaintenanceInfoPresenter;
import com.jalnolin.application.maintenance.info.MaintenanceInfoPresenter_Factory;
import com.jalnolin.application.maintenance.list.MaintenanceListInject;
import com.jalnolin.application.maintenance.list.MaintenanceListPresenter;
import com.jalnolin.application.maintenance.list.MaintenanceListPresenter_Factory;
import com.jalnolin.application.maintenance.select.MaintenanceSelectInject;
import com.jalnolin.application.maintenance.select.MaintenanceSelectPresenter;
import com.jalnolin.application.maintenance.select.MaintenanceSelectPresenter_Factory;
import com.jalnolin.application.operticket.add.OperTicketAddComponent;
import com.jalnolin.application.operticket.add.OperTicketAddPresenter;
import com.jalnolin.application.operticket.add.OperTicketAddPresenter_Factory;
import com.jalnolin.application.operticket.info.OperTicketInfoComponennt;
import com.jalnolin.application.operticket.info.OperTicketInfoPresenter;
import com.jalnolin.application.operticket.info.OperTicketInfoPresenter_Factory;
import com.jalnolin.application.operticket.list.OperTicketComponent;
import com.jalnolin.application.operticket.list.OperTicketPresenter;
import com.jalnolin.application.operticket.list.OperTicketPresenter_Factory;
import com.jalnolin.application.operticket.select.OperTicketSelectComponent;
import com.jalnolin.application.operticket.select.OperTicketSelectPresenter;
import com.jalnolin.application.operticket.select.OperTicketSelectPresenter_Factory;
import com.jalnolin.application.station.v2.assets.mcu.check.group.NodeCheckErrorGroupComponent;
import com.jalnolin.application.station.v2.assets.mcu.check.group.NodeCheckErrorGroupPresenter;
import com.jalnolin.application.tourchekin.v2.CheckInUtils;
import com.jalnolin.application.workorder.add.WorkOrderAddHeadView;
import com.jalnolin.application.workorder.add.WorkOrderAddHeadView_MembersInjector;
import com.jalnolin.application.workorder.add.WorkOrderAddHelper;
import com.jalnolin.application.workorder.add.WorkOrderAddHelper_Factory;
import com.jalnolin.application.workorder.add.WorkOrderAddInject;
import com.jalnolin.application.workorder.add.maintenance.WorkOrderAddMaintenancePresenter;
import com.jalnolin.application.workorder.add.maintenance.WorkOrderAddMaintenancePresenter_Factory;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.dataset.DataSetRepository;
import com.jalnolin.common.data.defect.DefectDataSource;
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.data.defect.DefectRepository_Factory;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.maintenance.MaintenanceRespository;
import com.jalnolin.common.data.objectmodel.ObjectModelRepository;
import com.jalnolin.common.data.objectmodel.ObjectModelRepository_Factory;
import com.jalnolin.common.data.objectmodel.local.ObjectModeLocalDataSource;
import com.jalnolin.common.data.objectmodel.remote.ObjectModeRemoteDataSource;
import com.jalnolin.common.data.operticket.OperTicketRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.user.UserDataStore;
import com.jalnolin.common.widget.AuditView;
import com.jalnolin.common.widget.AuditView_MembersInjector;
import com.jalnolin.common.widget.PhotoGridView;
import com.jalnolin.common.widget.PhotoGridView_MembersInjector;
import com.jalnolin.common.widget.ProcView;
import com.jalnolin.common.widget.ProcView_MembersInjector;
import com.jalnolin.common.widget.picker.SimplePickerComponent;
import com.jalnolin.common.widget.picker.multiple.SimpleMultiplePresenter;
import com.jalnolin.common.widget.picker.multiple.SimpleMultiplePresenter_Factory;
import com.jalnolin.common.widget.picker.single.SimpleSinglePresenter;
import com.jalnolin.common.widget.picker.single.SimpleSinglePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger-generated main application component. Holds the user-scoped nested
 * component implementations for maintenance, work order, operation ticket and
 * picker screens.
 */
public final class DaggerMainApplicationComponent implements MainApplicationComponent {
    /**
     * Application-wide providers, shared by every user component created from this instance.
     */
    private Provider<Integer> provideAppIdProvider;

    private Provider<DataDictRepository> dataDictRepositoryProvider;

    private Provider<MaintenanceRespository> maintenanceRespositoryProvider;

    private Provider<SysManRepository> sysManRepositoryProvider;

    private Provider<QiniuService> qiniuServiceProvider;

    private Provider<DataSetRepository> dataSetRepositoryProvider;

    /**
     * Two providers of the same type, told apart only by name. Every place that takes both must
     * pass them in the order its constructor expects.
     */
    private Provider<DefectDataSource> defectrepositoryLocalDataSourceProvider;

    private Provider<DefectDataSource> defectrepositoryRemoteDataSourceProvider;

    private Provider<Application> provideApplicationProvider;

    private Provider<LocationRepository> provideLocationRepositoryProvider;

    private Provider<UserDataStore> provideUserDataStoreProvider;

    private Provider<ObjectModeLocalDataSource> providesObjectModeLocalProvider;

    private Provider<ObjectModeRemoteDataSource> providesObjectModeRemoteProvider;

    /**
     * Holds the providers tied to one signed-in user and builds each screen's nested component
     * from them. Nested components read these fields when they are built, not when a presenter is
     * requested. So every user-level provider must be assigned before any nested component is
     * constructed, or a null provider is handed to the factories.
     */
    private final class UserComponentImpl implements UserComponent {
        private Provider<Long> provideUserIdProvider;

        private Provider<MaintenanceHelper> maintenanceHelperProvider;

        private Provider<UserCompanyManager> provideCompanyManagerProvider;

        private final class MaintenanceComponentImpl implements MaintenanceSelectInject.MaintenanceComponent {
            private Provider<MaintenanceSelectPresenter> maintenanceSelectPresenterProvider;

            private MaintenanceComponentImpl() {
                initialize();
            }

            /**
             * Each screen component builds its providers once, here, and keeps them for its
             * lifetime. presenter() then asks the factory for a value. No scoping wrapper is
             * applied in this class, so each call goes straight to the factory's get().
             */
            private void initialize() {
                // Factory arguments are positional and must follow the presenter's constructor
                // order. A mix-up between two providers of the same type would still compile, so
                // check against the constructor when reordering. The no-op members injector means
                // the presenter gets nothing injected after construction.
                this.maintenanceSelectPresenterProvider = MaintenanceSelectPresenter_Factory.create(MembersInjectors.<MaintenanceSelectPresenter>noOp(), maintenanceRespositoryProvider, provideCompanyManagerProvider, dataDictRepositoryProvider, maintenanceHelperProvider, provideAppIdProvider, provideUserIdProvider);
            }

            @Override
            public MaintenanceSelectPresenter presenter() {
                return maintenanceSelectPresenterProvider.get();
            }
        }

        private final class MaintenanceListInject_ComponentImpl implements MaintenanceListInject.Component {
            private Provider<MaintenanceListPresenter> maintenanceListPresenterProvider;

            private MaintenanceListInject_ComponentImpl() {
                initialize();
            }

            private void initialize() {
                this.maintenanceListPresenterProvider = MaintenanceListPresenter_Factory.create(MembersInjectors.<MaintenanceListPresenter>noOp(), maintenanceRespositoryProvider, provideCompanyManagerProvider, dataDictRepositoryProvider, maintenanceHelperProvider, provideAppIdProvider, provideUserIdProvider);
            }

            @Override
            public MaintenanceListPresenter presenter() {
                return maintenanceListPresenterProvider.get();
            }
        }

        /**
         * Same wiring as the audit component below. The presenter, photo grid and audit view get
         * the same dependency lists in both, so a change to one usually belongs in the other.
         */
        private final class MaintenanceInfoInject_ComponentImpl implements MaintenanceInfoInject.Component {
            private MembersInjector<PhotoGridView> photoGridViewMembersInjector;

            private MembersInjector<AuditView> auditViewMembersInjector;

            private Provider<MaintenanceInfoPresenter> maintenanceInfoPresenterProvider;

            private MaintenanceInfoInject_ComponentImpl() {
                initialize();
            }

            private void initialize() {
                this.maintenanceInfoPresenterProvider = MaintenanceInfoPresenter_Factory.create(MembersInjectors.<MaintenanceInfoPresenter>noOp(), maintenanceRespositoryProvider, maintenanceHelperProvider, dataDictRepositoryProvider, qiniuServiceProvider, provideUserProvider, sysManRepositoryProvider, provideCompanyManagerProvider);
                this.photoGridViewMembersInjector = PhotoGridView_MembersInjector.create(qiniuServiceProvider);
                // AuditView takes five dependencies here, among them the user context, which the
                // presenter does not use.
                this.auditViewMembersInjector = AuditView_MembersInjector.create(sysManRepositoryProvider, provideCompanyManagerProvider, qiniuServiceProvider, maintenanceRespositoryProvider, provideUserContextProvider);
            }

            @Override
            public MaintenanceInfoPresenter presenter() {
                return maintenanceInfoPresenterProvider.get();
            }

            /**
             * Fills the view's injected fields after it already exists, for example after
             * inflation. Call this before the view touches those fields, or they are still unset.
             */
            @Override
            public void inject(PhotoGridView layouthotos) {
                photoGridViewMembersInjector.injectMembers(layouthotos);
            }

            /**
             * Same rule as inject(): call before the audit view reads its injected fields.
             */
            @Override
            public void injectAuditView(AuditView layoutAuditView) {
                auditViewMembersInjector.injectMembers(layoutAuditView);
            }
        }

        /**
         * Maintenance creation screen: presenter plus photo grid injection.
         */
        private final class MaintenanceAddComponentImpl implements MaintenanceAddComponent {
            private MembersInjector<PhotoGridView> photoGridViewMembersInjector;

            private Provider<ObjectModelRepository> objectModelRepositoryProvider;

            private Provider<MaintenanceAddPresenter> maintenanceAddPresenterProvider;

            private MaintenanceAddComponentImpl() {
                initialize();
            }

            private void initialize() {
                // Must be assigned before the presenter factory below, which takes this provider
                // as an argument. The provider belongs to this component alone and is not shared
                // with the device-select component.
                this.objectModelRepositoryProvider = ObjectModelRepository_Factory.create(providesObjectModeLocalProvider, providesObjectModeRemoteProvider);
                // The longest argument list in this class: ten arguments after the members
                // injector, in the constructor's order.
                this.maintenanceAddPresenterProvider = MaintenanceAddPresenter_Factory.create(MembersInjectors.<MaintenanceAddPresenter>noOp(), dataDictRepositoryProvider, provideCompanyManagerProvider, qiniuServiceProvider, maintenanceRespositoryProvider, objectModelRepositoryProvider, maintenanceHelperProvider, provideLocationRepositoryProvider, stationsRepositoryProvider, provideUserProvider);
                this.photoGridViewMembersInjector = PhotoGridView_MembersInjector.create(qiniuServiceProvider);
            }

            @Override
            public MaintenanceAddPresenter presenter() {
                return maintenanceAddPresenterProvider.get();
            }

            @Override
            public void inject(PhotoGridView addPhotos) {
                photoGridViewMembersInjector.injectMembers(addPhotos);
            }
        }

        private final class MaintenanceAuditInject_ComponentImpl implements MaintenanceAuditInject.Component {
            private MembersInjector<PhotoGridView> photoGridViewMembersInjector;

            private MembersInjector<AuditView> auditViewMembersInjector;

            private Provider<MaintenanceAuditPresenter> maintenanceAuditPresenterProvider;

            private MaintenanceAuditInject_ComponentImpl() {
                initialize();
            }

            private void initialize() {
                this.maintenanceAuditPresenterProvider = MaintenanceAuditPresenter_Factory.create(MembersInjectors.<MaintenanceAuditPresenter>noOp(), maintenanceRespositoryProvider, maintenanceHelperProvider, dataDictRepositoryProvider, qiniuServiceProvider, provideUserProvider, sysManRepositoryProvider, provideCompanyManagerProvider);
                this.photoGridViewMembersInjector = PhotoGridView_MembersInjector.create(qiniuServiceProvider);
                this.auditViewMembersInjector = AuditView_MembersInjector.create(sysManRepositoryProvider, provideCompanyManagerProvider, qiniuServiceProvider, maintenanceRespositoryProvider, provideUserContextProvider);
            }

            @Override
            public MaintenanceAuditPresenter presenter() {
                return maintenanceAuditPresenterProvider.get();
            }

            @Override
            public void inject(PhotoGridView layouthotos) {
                photoGridViewMembersInjector.injectMembers(layouthotos);
            }

            @Override
            public void injectAuditView(AuditView layoutAuditView) {
                auditViewMembersInjector.injectMembers(layoutAuditView);
            }
        }

        /**
         * Device picker for maintenance. Its presenter depends only on the object-model
         * repository.
         */
        private final class MaintenanceDeviceSelectComponentImpl implements MaintenanceDeviceSelectInject.MaintenanceDeviceSelectComponent {
            private Provider<ObjectModelRepository> objectModelRepositoryProvider;

            private Provider<MaintenanceDeviceSelectPresenter> maintenanceDeviceSelectPresenterProvider;

            private MaintenanceDeviceSelectComponentImpl() {
                initialize();
            }

            private void initialize() {
                // Built separately from the one in the maintenance-add component. The two screens
                // do not share an ObjectModelRepository provider.
                this.objectModelRepositoryProvider = ObjectModelRepository_Factory.create(providesObjectModeLocalProvider, providesObjectModeRemoteProvider);
                this.maintenanceDeviceSelectPresenterProvider = MaintenanceDeviceSelectPresenter_Factory.create(MembersInjectors.<MaintenanceDeviceSelectPresenter>noOp(), objectModelRepositoryProvider);
            }

            @Override
            public MaintenanceDeviceSelectPresenter presenter() {
                return maintenanceDeviceSelectPresenterProvider.get();
            }
        }

        /**
         * Work-order creation with a maintenance presenter and two injectable views.
         */
        private final class WororderAddComponentImpl implements WorkOrderAddInject.WororderAddComponent {
            private MembersInjector<WorkOrderAddHeadView> workOrderAddHeadViewMembersInjector;

            private MembersInjector<ProcView> procViewMembersInjector;

            private Provider<WorkOrderAddMaintenancePresenter> workOrderAddMaintenancePresenterProvider;

            private Provider<WorkOrderAddHelper> workOrderAddHelperProvider;

            private Provider<DefectRepository> defectRepositoryProvider;

            private WororderAddComponentImpl() {
                initialize();
            }

            private void initialize() {
                // The helper and defect repository are assigned before the presenter factory on
                // the next line because that line passes them in. Moving it above would hand the
                // factory null providers.
                this.workOrderAddHelperProvider = WorkOrderAddHelper_Factory.create(workOrderRepositoryProvider);
                // Remote comes first and local second. Both are DefectDataSource, so swapping them
                // would compile silently and invert which source the repository treats as which.
                this.defectRepositoryProvider = DefectRepository_Factory.create(defectrepositoryRemoteDataSourceProvider, defectrepositoryLocalDataSourceProvider);
                // The helper is referenced through this. to take this component's field. It was
                // assigned on an earlier line, so the factory receives a non-null provider.
                this.workOrderAddMaintenancePresenterProvider = WorkOrderAddMaintenancePresenter_Factory.create(MembersInjectors.<WorkOrderAddMaintenancePresenter>noOp(), this.workOrderAddHelperProvider, maintenanceRespositoryProvider, provideCompanyManagerProvider, dataDictRepositoryProvider, defectRepositoryProvider, checkInUtilsProvider);
                // The header view needs only the user context. ProcView below takes four
                // dependencies.
                this.workOrderAddHeadViewMembersInjector = WorkOrderAddHeadView_MembersInjector.create(provideUserContextProvider);
                this.procViewMembersInjector = ProcView_MembersInjector.create(sysManRepositoryProvider, provideCompanyManagerProvider, qiniuServiceProvider, provideUserContextProvider);
            }

            @Override
            public WorkOrderAddMaintenancePresenter workOrderAddMaintenancePresenter() {
                return workOrderAddMaintenancePresenterProvider.get();
            }

            @Override
            public void injectWorkorderHeader(WorkOrderAddHeadView workOrderAddHeadView) {
                workOrderAddHeadViewMembersInjector.injectMembers(workOrderAddHeadView);
            }

            @Override
            public void injectWorkorderProc(ProcView procView) {
                procViewMembersInjector.injectMembers(procView);
            }
        }

        /**
         * User-level providers read by the nested components below. They must be set before those
         * components are built, because each nested initialize() copies the current field value.
         */
        private Provider<CheckInUtils> checkInUtilsProvider;

        private Provider<PermissionsController> providePermissionsControllerProvider;

        private Provider<OperTicketRepository> operTicketRepositoryProvider;

        private Provider<SysUser> provideUserProvider;

        private Provider<UserContext> provideUserContextProvider;

        private Provider<WorkOrderRepository> workOrderRepositoryProvider;

        private Provider<StationsRepository> stationsRepositoryProvider;

        /**
         * One component serves both picker modes. Only the multiple picker needs the data-set
         * repository. The single picker's factory takes nothing beyond the members injector.
         */
        private final class SimplePickerComponentImpl implements SimplePickerComponent {
            private Provider<SimpleSinglePresenter> simpleSinglePresenterProvider;

            private Provider<SimpleMultiplePresenter> simpleMultiplePresenterProvider;

            private SimplePickerComponentImpl() {
                initialize();
            }

            private void initialize() {
                // Neither provider depends on the other, so these two lines can be reordered.
                this.simpleMultiplePresenterProvider = SimpleMultiplePresenter_Factory.create(MembersInjectors.<SimpleMultiplePresenter>noOp(), dataSetRepositoryProvider);
                this.simpleSinglePresenterProvider = SimpleSinglePresenter_Factory.create(MembersInjectors.<SimpleSinglePresenter>noOp());
            }

            @Override
            public SimpleMultiplePresenter multiplePresenter() {
                return simpleMultiplePresenterProvider.get();
            }

            @Override
            public SimpleSinglePresenter singlePresenter() {
                return simpleSinglePresenterProvider.get();
            }
        }

        /**
         * The list and select components below are wired identically: operation-ticket repository,
         * company manager and user id.
         */
        private final class OperTicketComponentImpl implements OperTicketComponent {
            private Provider<OperTicketPresenter> operTicketPresenterProvider;

            private OperTicketComponentImpl() {
                initialize();
            }

            private void initialize() {
                this.operTicketPresenterProvider = OperTicketPresenter_Factory.create(MembersInjectors.<OperTicketPresenter>noOp(), operTicketRepositoryProvider, provideCompanyManagerProvider, provideUserIdProvider);
            }

            @Override
            public OperTicketPresenter presenter() {
                return operTicketPresenterProvider.get();
            }
        }

        private final class OperTicketSelectComponentImpl implements OperTicketSelectComponent {
            private Provider<OperTicketSelectPresenter> operTicketSelectPresenterProvider;

            private OperTicketSelectComponentImpl() {
                initialize();
            }

            private void initialize() {
                this.operTicketSelectPresenterProvider = OperTicketSelectPresenter_Factory.create(MembersInjectors.<OperTicketSelectPresenter>noOp(), operTicketRepositoryProvider, provideCompanyManagerProvider, provideUserIdProvider);
            }

            @Override
            public OperTicketSelectPresenter presenter() {
                return operTicketSelectPresenterProvider.get();
            }
        }

        private final class OperTicketAddComponentImpl implements OperTicketAddComponent {
            private Provider<OperTicketAddPresenter> operTicketAddPresenterProvider;

            private OperTicketAddComponentImpl() {
                initialize();
            }

            private void initialize() {
                this.operTicketAddPresenterProvider = OperTicketAddPresenter_Factory.create(MembersInjectors.<OperTicketAddPresenter>noOp(), operTicketRepositoryProvider, dataDictRepositoryProvider);
            }

            @Override
            public OperTicketAddPresenter presenter() {
                return operTicketAddPresenterProvider.get();
            }
        }

        /**
         * The info presenter also receives the application, user data store and permissions
         * controller, which the other operation-ticket screens do not use.
         */
        private final class OperTicketInfoComponenntImpl implements OperTicketInfoComponennt {
            private Provider<OperTicketInfoPresenter> operTicketInfoPresenterProvider;

            private OperTicketInfoComponenntImpl() {
                initialize();
            }

            private void initialize() {
                this.operTicketInfoPresenterProvider = OperTicketInfoPresenter_Factory.create(MembersInjectors.<OperTicketInfoPresenter>noOp(), operTicketRepositoryProvider, provideApplicationProvider, provideUserDataStoreProvider, providePermissionsControllerProvider, provideCompanyManagerProvider);
            }

            @Override
            public OperTicketInfoPresenter presenter() {
                return operTicketInfoPresenterProvider.get();
            }
        }

        private final class NodeCheckErrorGroupComponentImpl implements NodeCheckErrorGroupComponent {
            private Provider<NodeCheckErrorGroupPresenter> nodeCheckErrorGroupPresenterProvider;

            private NodeCheckErrorGroupComponentImpl() {
                initialize();
            }
        }
    }
}
