package com.jalnolin.application.app;

import android.support.v4.app.FragmentManager;
import com.jalnolin.application.company.addcompany.AddCompanyActivity;
import com.jalnolin.application.company.addcompany.AddCompanyActivity_MembersInjector;
import com.jalnolin.application.company.addcompany.AddCompanyComponent;
import com.jalnolin.application.company.addcompany.AddCompanyFragment;
import com.jalnolin.application.company.addcompany.AddCompanyModule;
import com.jalnolin.application.company.addcompany.AddCompanyPresenter;
import com.jalnolin.application.company.addcompany.AddCompanyPresenter_Factory;
import com.jalnolin.application.company.ownerTeam.OwnerTeamComponent;
import com.jalnolin.application.company.ownerTeam.OwnerTeamPresenter;
import com.jalnolin.application.defect.add.DefectAddActivity;
import com.jalnolin.application.defect.add.DefectAddActivity_MembersInjector;
import com.jalnolin.application.defect.add.DefectAddComponent;
import com.jalnolin.application.defect.add.DefectAddFragment;
import com.jalnolin.application.defect.add.DefectAddModule;
import com.jalnolin.application.defect.add.DefectAddPresenter;
import com.jalnolin.application.defect.add.DefectAddPresenter_Factory;
import com.jalnolin.application.device.v2.business.maintenance.DeviceMaintenanceComponent;
import com.jalnolin.application.device.v2.business.maintenance.DeviceMaintenancePresenter;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintainrecord.DeviceMaintainRecordComponent;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintainrecord.DeviceMaintainRecordModule;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintainrecord.DeviceMaintainRecordModule_ProvidesDevIdFactory;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintainrecord.DeviceMaintainRecordModule_ProvidesStationFactory;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintainrecord.DeviceMaintainRecordPresenter;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintainrecord.DeviceMaintainRecordPresenter_Factory;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.addmaintenance.DeviceMaintenanceAddComponent;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.addmaintenance.DeviceMaintenanceAddModule;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.addmaintenance.DeviceMaintenanceAddModule_ProvidesDevIDFactory;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.addmaintenance.DeviceMaintenanceAddModule_ProvidesDevTypeFactory;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.addmaintenance.DeviceMaintenanceAddModule_ProvidesStationIdFactory;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.addmaintenance.DeviceMaintenanceAddModule_ProvidesTypeIdFactory;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.addmaintenance.DeviceMaintenanceAddModule_ProvidesTypeNameFactory;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.addmaintenance.DeviceMaintenanceAddPresenter;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.addmaintenance.DeviceMaintenanceAddPresenter_Factory;
import com.jalnolin.application.feedback.add.FeedbackActivity;
import com.jalnolin.application.feedback.add.FeedbackActivity_MembersInjector;
import com.jalnolin.application.feedback.add.FeedbackComponent;
import com.jalnolin.application.feedback.add.FeedbackFragment;
import com.jalnolin.application.feedback.add.FeedbackModule;
import com.jalnolin.application.feedback.add.FeedbackPresenter;
import com.jalnolin.application.feedback.add.FeedbackPresenter_Factory;
import com.jalnolin.application.toolinspection.ToolInspectionComponent;
import com.jalnolin.application.toolinspection.ToolInspectionFragment;
import com.jalnolin.application.toolinspection.ToolInspectionModule;
import com.jalnolin.application.toolinspection.ToolInspectionPresenter;
import com.jalnolin.application.toolinspection.ToolInspectionPresenter_Factory;
import com.jalnolin.application.toolinspection.ToolsInspectionActivity;
import com.jalnolin.application.toolinspection.ToolsInspectionActivity_MembersInjector;
import com.jalnolin.application.tourchekin.v2.CheckInUtils;
import com.jalnolin.application.workorder.orderdispose.OrderDisposeActivity;
import com.jalnolin.application.workorder.orderdispose.OrderDisposeActivity_MembersInjector;
import com.jalnolin.application.workorder.orderdispose.OrderDisposeCommponent;
import com.jalnolin.application.workorder.orderdispose.OrderDisposeFragment;
import com.jalnolin.application.workorder.orderdispose.OrderDisposeModule;
import com.jalnolin.application.workorder.orderdispose.OrderDisposePresenter;
import com.jalnolin.application.workorder.orderdispose.OrderDisposePresenter_Factory;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.dagger.ActivityModule_ProvideSupportFragmentManagerFactory;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.defect.DefectDataSource;
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.data.defect.DefectRepository_Factory;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.feedback.FeedbackRepository;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.data.objectmodel.ObjectModelRepository;
import com.jalnolin.common.data.objectmodel.ObjectModelRepository_Factory;
import com.jalnolin.common.data.objectmodel.local.ObjectModeLocalDataSource;
import com.jalnolin.common.data.objectmodel.remote.ObjectModeRemoteDataSource;
import com.jalnolin.common.data.phynode.PhyNodeRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.thirdparty.sms.SmsService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.user.UserDataStore;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

/**
 * Root of the object graph. It holds app-wide providers that every nested component reads through
 * DaggerMainApplicationComponent.this, so these fields must be assigned before any nested
 * component is built.
 */
public final class DaggerMainApplicationComponent implements MainApplicationComponent {
  /**
   * Nested components copy these references into their own factories when they initialize.
   * Replacing a field afterwards does not reach components that already exist.
   */
  private Provider<DataDictRepository> dataDictRepositoryProvider;

  /**
   * The local and remote defect sources share the type DefectDataSource, so the compiler cannot
   * catch them being swapped where they are passed on.
   */
  private Provider<DefectDataSource> defectrepositoryLocalDataSourceProvider;

  private Provider<DefectDataSource> defectrepositoryRemoteDataSourceProvider;

  private Provider<DevicesRepository> devicesRepositoryProvider;

  private Provider<FeedbackRepository> feedbackRepositoryProvider;

  private Provider<MainRepository> mainRepositoryProvider;

  private Provider<PhyNodeRepository> phyNodeRepositoryProvider;

  private Provider<String> provideApiUrlProvider;

  private Provider<Integer> provideAppIdProvider;

  private Provider<UserDataStore> provideUserDataStoreProvider;

  private Provider<UserManager> provideUserManagerProvider;

  private Provider<ObjectModeLocalDataSource> providesObjectModeLocalProvider;

  private Provider<ObjectModeRemoteDataSource> providesObjectModeRemoteProvider;

  private Provider<QiniuService> qiniuServiceProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<SmsService> smsServiceProvider;

  private Provider<SysManRepository> sysManRepositoryProvider;

  /**
   * Per-user scope. Its providers (user id, company, permissions, work orders, check-in, stations)
   * sit alongside the root ones, and every screen component below is an inner class of it, so a
   * screen only ever sees one user's values.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Feeds the user id into several presenters. It must be assigned before any screen component
     * below is created, because their initialize methods capture it.
     */
    private Provider<Long> provideUserIdProvider;

    private Provider<UserCompanyManager> provideCompanyManagerProvider;

    private Provider<PermissionsController> providePermissionsControllerProvider;

    private Provider<WorkOrderRepository> workOrderRepositoryProvider;

    private Provider<CheckInUtils> checkInUtilsProvider;

    private Provider<StationsRepository> stationsRepositoryProvider;

    /**
     * Screen component for adding a company. It needs an ActivityModule because its presenter
     * takes a FragmentManager.
     */
    private final class AddCompanyComponentImpl implements AddCompanyComponent {
      private final AddCompanyModule addCompanyModule;

      private final ActivityModule activityModule;

      private Provider<AddCompanyPresenter> addCompanyPresenterProvider;

      private MembersInjector<AddCompanyActivity> addCompanyActivityMembersInjector;

      private Provider<FragmentManager> provideSupportFragmentManagerProvider;

      /**
       * Both modules are checked for null here, so a missing module fails at construction with a
       * NullPointerException and not later inside a provider.
       */
      private AddCompanyComponentImpl(AddCompanyModule addCompanyModule, ActivityModule activityModule) {
        this.addCompanyModule = Preconditions.checkNotNull(addCompanyModule);
        this.activityModule = Preconditions.checkNotNull(activityModule);
        initialize();
      }

      /**
       * The fragment manager provider is assigned before the presenter factory, because the
       * factory captures the provider reference at create time and would otherwise keep null.
       */
      private void initialize() {
        this.addCompanyActivityMembersInjector = AddCompanyActivity_MembersInjector.create(DaggerMainApplicationComponent.this.provideUserManagerProvider, DaggerMainApplicationComponent.this.provideApiUrlProvider);
        // DoubleCheck caches the first FragmentManager, so this component hands out one instance
        // for its whole life, even across threads.
        this.provideSupportFragmentManagerProvider = DoubleCheck.provider(ActivityModule_ProvideSupportFragmentManagerFactory.create(activityModule));
        // The presenter factory is not wrapped in DoubleCheck, so every get() builds a new
        // presenter. The arguments must follow the presenter constructor's parameter order.
        this.addCompanyPresenterProvider = AddCompanyPresenter_Factory.create(MembersInjectors.noOp(), DaggerMainApplicationComponent.this.qiniuServiceProvider, DaggerMainApplicationComponent.this.sysManRepositoryProvider, this.provideSupportFragmentManagerProvider, UserComponentImpl.this.providePermissionsControllerProvider, DaggerMainApplicationComponent.this.mainRepositoryProvider, DaggerMainApplicationComponent.this.provideAppIdProvider, UserComponentImpl.this.provideUserIdProvider, UserComponentImpl.this.provideCompanyManagerProvider);
      }

      @Override
      public AddCompanyPresenter providesAddCompanyPresenter() {
        return addCompanyPresenterProvider.get();
      }

      @Override
      public void inject(AddCompanyActivity activity) {
        addCompanyActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(AddCompanyFragment addCompanyFragment) {
        MembersInjectors.<AddCompanyFragment>noOp().injectMembers(addCompanyFragment);
      }

    }

    /**
     * Screen component for adding a defect. It builds its own repositories on top of the root data
     * sources.
     */
    private final class DefectAddComponentImpl implements DefectAddComponent {
      private final DefectAddModule defectAddModule;

      private Provider<DefectRepository> defectRepositoryProvider;

      private Provider<ObjectModelRepository> objectModelRepositoryProvider;

      private Provider<DefectAddPresenter> defectAddPresenterProvider;

      private MembersInjector<DefectAddActivity> defectAddActivityMembersInjector;

      private DefectAddComponentImpl(DefectAddModule defectAddModule) {
        this.defectAddModule = Preconditions.checkNotNull(defectAddModule);
        initialize();
      }

      /**
       * The object model and defect repository providers are created before the presenter factory
       * that captures them.
       */
      private void initialize() {
        this.defectAddActivityMembersInjector = DefectAddActivity_MembersInjector.create(DaggerMainApplicationComponent.this.provideUserManagerProvider, DaggerMainApplicationComponent.this.provideApiUrlProvider);
        this.objectModelRepositoryProvider = ObjectModelRepository_Factory.create(DaggerMainApplicationComponent.this.providesObjectModeLocalProvider, DaggerMainApplicationComponent.this.providesObjectModeRemoteProvider);
        // Remote comes first and local second here. Both are DefectDataSource, so swapping them
        // still compiles but wires each source into the other's slot.
        this.defectRepositoryProvider = DefectRepository_Factory.create(DaggerMainApplicationComponent.this.defectrepositoryRemoteDataSourceProvider, DaggerMainApplicationComponent.this.defectrepositoryLocalDataSourceProvider);
        // Mixes user-scoped providers (stations, company, user id) with root ones. Neither
        // repository above is cached, so each new presenter gets fresh repository instances.
        this.defectAddPresenterProvider = DefectAddPresenter_Factory.create(MembersInjectors.noOp(), stationsRepositoryProvider, DaggerMainApplicationComponent.this.dataDictRepositoryProvider, DaggerMainApplicationComponent.this.devicesRepositoryProvider, provideCompanyManagerProvider, DaggerMainApplicationComponent.this.qiniuServiceProvider, DaggerMainApplicationComponent.this.sysManRepositoryProvider, provideUserIdProvider, objectModelRepositoryProvider, defectRepositoryProvider, DaggerMainApplicationComponent.this.rxBusProvider, DaggerMainApplicationComponent.this.smsServiceProvider, DaggerMainApplicationComponent.this.phyNodeRepositoryProvider, DaggerMainApplicationComponent.this.provideUserDataStoreProvider);
      }

      @Override
      public DefectAddPresenter DefectAddPresenter() {
        return defectAddPresenterProvider.get();
      }

      @Override
      public void inject(DefectAddFragment defectAddFragment) {
        MembersInjectors.<DefectAddFragment>noOp().injectMembers(defectAddFragment);
      }

      @Override
      public void inject(DefectAddActivity activity) {
        defectAddActivityMembersInjector.injectMembers(activity);
      }

    }

    /**
     * Screen component for a device's maintenance records. The device id and station id come from
     * the module.
     */
    private final class DeviceMaintainRecordComponentImpl implements DeviceMaintainRecordComponent {
      private final DeviceMaintainRecordModule deviceMaintainRecordModule;

      private Provider<Long> providesDevIdProvider;

      private Provider<Long> providesStationProvider;

      private Provider<DeviceMaintainRecordPresenter> deviceMaintainRecordPresenterProvider;

      private DeviceMaintainRecordComponentImpl(DeviceMaintainRecordModule deviceMaintainRecordModule) {
        this.deviceMaintainRecordModule = Preconditions.checkNotNull(deviceMaintainRecordModule);
        initialize();
      }

      private void initialize() {
        // Module factories call into the module on every get(), so the presenter sees whatever the
        // module returns at that moment.
        this.providesDevIdProvider = DeviceMaintainRecordModule_ProvidesDevIdFactory.create(deviceMaintainRecordModule);
        this.providesStationProvider = DeviceMaintainRecordModule_ProvidesStationFactory.create(deviceMaintainRecordModule);
        // The device id and station providers are both Long. Their order must match the presenter
        // constructor, or the ids are silently exchanged.
        this.deviceMaintainRecordPresenterProvider = DeviceMaintainRecordPresenter_Factory.create(MembersInjectors.noOp(), providesDevIdProvider, providesStationProvider, DaggerMainApplicationComponent.this.devicesRepositoryProvider, DaggerMainApplicationComponent.this.dataDictRepositoryProvider, DaggerMainApplicationComponent.this.qiniuServiceProvider);
      }

      @Override
      public DeviceMaintainRecordPresenter preseter() {
        return deviceMaintainRecordPresenterProvider.get();
      }

    }

    /**
     * Screen component for sending feedback. It uses the user's id, company and permissions.
     */
    private final class FeedbackComponentImpl implements FeedbackComponent {
      private final FeedbackModule feedbackModule;

      private Provider<FeedbackPresenter> feedbackPresenterProvider;

      private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

      private FeedbackComponentImpl(FeedbackModule feedbackModule) {
        this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
        initialize();
      }

      private void initialize() {
        this.feedbackActivityMembersInjector = FeedbackActivity_MembersInjector.create(DaggerMainApplicationComponent.this.provideUserManagerProvider, DaggerMainApplicationComponent.this.provideApiUrlProvider);
        // The user id and permissions providers come from the enclosing user component, so
        // feedback is always tied to the user that component was built for.
        this.feedbackPresenterProvider = FeedbackPresenter_Factory.create(MembersInjectors.noOp(), provideUserIdProvider, DaggerMainApplicationComponent.this.qiniuServiceProvider, DaggerMainApplicationComponent.this.feedbackRepositoryProvider, provideCompanyManagerProvider, providePermissionsControllerProvider);
      }

      @Override
      public void inject(FeedbackFragment feedbackFragment) {
        MembersInjectors.<FeedbackFragment>noOp().injectMembers(feedbackFragment);
      }

      @Override
      public void inject(FeedbackActivity activity) {
        feedbackActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public FeedbackPresenter FeedbackPresenter() {
        return feedbackPresenterProvider.get();
      }

    }

    /**
     * Screen component for handling a work order. It relies on the user-scoped work order
     * repository and check-in helper.
     */
    private final class OrderDisposeCommponentImpl implements OrderDisposeCommponent {
      private final OrderDisposeModule orderDisposeModule;

      private Provider<OrderDisposePresenter> orderDisposePresenterProvider;

      private MembersInjector<OrderDisposeActivity> orderDisposeActivityMembersInjector;

      private OrderDisposeCommponentImpl(OrderDisposeModule orderDisposeModule) {
        this.orderDisposeModule = Preconditions.checkNotNull(orderDisposeModule);
        initialize();
      }

      private void initialize() {
        this.orderDisposeActivityMembersInjector = OrderDisposeActivity_MembersInjector.create(DaggerMainApplicationComponent.this.provideUserManagerProvider, DaggerMainApplicationComponent.this.provideApiUrlProvider);
        // The presenter receives user-scoped providers, so it works only with the work orders of
        // the enclosing user.
        this.orderDisposePresenterProvider = OrderDisposePresenter_Factory.create(MembersInjectors.noOp(), workOrderRepositoryProvider, DaggerMainApplicationComponent.this.dataDictRepositoryProvider, DaggerMainApplicationComponent.this.sysManRepositoryProvider, DaggerMainApplicationComponent.this.qiniuServiceProvider, checkInUtilsProvider, provideUserIdProvider, provideCompanyManagerProvider);
      }

      @Override
      public OrderDisposePresenter OrderDisposePresenter() {
        return orderDisposePresenterProvider.get();
      }

      @Override
      public void inject(OrderDisposeFragment orderDisposeFragment) {
        MembersInjectors.<OrderDisposeFragment>noOp().injectMembers(orderDisposeFragment);
      }

      @Override
      public void inject(OrderDisposeActivity activity) {
        orderDisposeActivityMembersInjector.injectMembers(activity);
      }

    }

    /**
     * Screen component for tool inspection.
     */
    private final class ToolInspectionComponentImpl implements ToolInspectionComponent {
      private final ToolInspectionModule toolInspectionModule;

      private final ActivityModule activityModule;

      private Provider<ToolInspectionPresenter> toolInspectionPresenterProvider;

      private MembersInjector<ToolsInspectionActivity> toolsInspectionActivityMembersInjector;

      private ToolInspectionComponentImpl(ToolInspectionModule toolInspectionModule, ActivityModule activityModule) {
        this.toolInspectionModule = Preconditions.checkNotNull(toolInspectionModule);
        this.activityModule = Preconditions.checkNotNull(activityModule);
        initialize();
      }

      private void initialize() {
        // The presenter takes no dependencies, so this factory just builds a new instance on each
        // get().
        this.toolInspectionPresenterProvider = ToolInspectionPresenter_Factory.create(MembersInjectors.noOp());
        this.toolsInspectionActivityMembersInjector = ToolsInspectionActivity_MembersInjector.create(DaggerMainApplicationComponent.this.provideUserManagerProvider, DaggerMainApplicationComponent.this.provideApiUrlProvider);
      }

      @Override
      public ToolInspectionPresenter providesToolInspectionPresenter() {
        return toolInspectionPresenterProvider.get();
      }

      @Override
      public void inject(ToolInspectionFragment toolInspectionFragment) {
        MembersInjectors.<ToolInspectionFragment>noOp().injectMembers(toolInspectionFragment);
      }

      @Override
      public void inject(ToolsInspectionActivity activity) {
        toolsInspectionActivityMembersInjector.injectMembers(activity);
      }

    }

    /**
     * Screen component for adding a maintenance entry. Type id, type name, device type, device id
     * and station id all come from the module.
     */
    private final class DeviceMaintenanceAddComponentImpl implements DeviceMaintenanceAddComponent {
      private final DeviceMaintenanceAddModule deviceMaintenanceAddModule;

      private final ActivityModule activityModule;

      private Provider<Integer> providesTypeIdProvider;

      private Provider<String> providesTypeNameProvider;

      private Provider<Integer> providesDevTypeProvider;

      private Provider<Long> providesDevIDProvider;

      private Provider<Long> providesStationIdProvider;

      private Provider<DeviceMaintenanceAddPresenter> deviceMaintenanceAddPresenterProvider;

      private DeviceMaintenanceAddComponentImpl(DeviceMaintenanceAddModule deviceMaintenanceAddModule, ActivityModule activityModule) {
        this.deviceMaintenanceAddModule = Preconditions.checkNotNull(deviceMaintenanceAddModule);
        this.activityModule = Preconditions.checkNotNull(activityModule);
        initialize();
      }

      /**
       * All five module providers are assigned before the presenter factory that captures them.
       */
      private void initialize() {
        this.providesTypeIdProvider = DeviceMaintenanceAddModule_ProvidesTypeIdFactory.create(deviceMaintenanceAddModule);
        this.providesTypeNameProvider = DeviceMaintenanceAddModule_ProvidesTypeNameFactory.create(deviceMaintenanceAddModule);
        this.providesDevTypeProvider = DeviceMaintenanceAddModule_ProvidesDevTypeFactory.create(deviceMaintenanceAddModule);
        this.providesDevIDProvider = DeviceMaintenanceAddModule_ProvidesDevIDFactory.create(deviceMaintenanceAddModule);
        this.providesStationIdProvider = DeviceMaintenanceAddModule_ProvidesStationIdFactory.create(deviceMaintenanceAddModule);
        // The type id and device type are both Integer, and the device id and station id are both
        // Long. Each pair must stay in the presenter constructor's order, since a swap still
        // compiles.
        this.deviceMaintenanceAddPresenterProvider = DeviceMaintenanceAddPresenter_Factory.create(MembersInjectors.noOp(), providesTypeIdProvider, providesTypeNameProvider, providesDevTypeProvider, DaggerMainApplicationComponent.this.dataDictRepositoryProvider, DaggerMainApplicationComponent.this.devicesRepositoryProvider, DaggerMainApplicationComponent.this.qiniuServiceProvider, provideUserIdProvider, providesDevIDProvider, providesStationIdProvider);
      }

      @Override
      public DeviceMaintenanceAddPresenter presenter() {
        return deviceMaintenanceAddPresenterProvider.get();
      }

    }

    private final class OwnerTeamComponentImpl implements OwnerTeamComponent {
      private Provider<OwnerTeamPresenter> ownerTeamPresenterProvider;

      @Override
      public OwnerTeamPresenter providesOwnerTeamPresenter() {
        return ownerTeamPresenterProvider.get();
      }

    }

    private final class DeviceMaintenanceComponentImpl implements DeviceMaintenanceComponent {
      private Provider<Long> getDevIDProvider;

      private Provider<Integer> getDevTypeProvider;

      private Provider<DeviceMaintenancePresenter> deviceMaintenancePresenterProvider;
    }
  }
}
