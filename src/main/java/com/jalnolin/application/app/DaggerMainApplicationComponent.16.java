package com.jalnolin.application.app;
import android.app.Application;
import com.jalnolin.application.defect.DefectManagerComponent;
import com.jalnolin.application.defect.defectchart.DefectChartBean;
import com.jalnolin.application.defect.defectchart.DefectChartComponent;
import com.jalnolin.application.defect.defectchart.DefectChartPresenter;
import com.jalnolin.application.defect.defectchart.DefectChartPresenter_Factory;
import com.jalnolin.application.defect.defectquery.DefectQueryComponent;
import com.jalnolin.application.defect.defectquery.DefectQueryFragment;
import com.jalnolin.application.defect.defectquery.DefectQueryFragment_MembersInjector;
import com.jalnolin.application.defect.defectquery.DefectQueryModule;
import com.jalnolin.application.defect.defectquery.DefectQueryPresenter;
import com.jalnolin.application.defect.defectquery.DefectQueryPresenter_Factory;
import com.jalnolin.application.device.v2.DeviceInfoComponent;
import com.jalnolin.application.device.v2.DeviceInfoModule;
import com.jalnolin.application.device.v2.DeviceInfoModule_ProvideDevIdFactory;
import com.jalnolin.application.device.v2.DeviceInfoModule_ProvideDevTypeFactory;
import com.jalnolin.application.device.v2.DeviceInfoModule_ProvideWorkspaceFactory;
import com.jalnolin.application.device.v2.DeviceInfoModule_ProvidesStationIdFactory;
import com.jalnolin.application.device.v2.business.DeviceBusinessComponent;
import com.jalnolin.application.device.v2.business.DeviceBusinessPresenter;
import com.jalnolin.application.device.v2.business.DeviceBusinessPresenter_Factory;
import com.jalnolin.application.device.v2.properties.DevicePropertiesComponent;
import com.jalnolin.application.device.v2.properties.DevicePropertiesPresenter;
import com.jalnolin.application.device.v2.properties.DevicePropertiesPresenter_Factory;
import com.jalnolin.application.device.v2.realdata.DeviceRealDataComponent;
import com.jalnolin.application.device.v2.realdata.DeviceRealDataPresenter;
import com.jalnolin.application.device.v2.realdata.DeviceRealDataPresenter_Factory;
import com.jalnolin.application.main.v2.MainContainer;
import com.jalnolin.application.station.v2.StationComponentV2;
import com.jalnolin.application.station.v2.StationModuleV2;
import com.jalnolin.application.station.v2.StationModuleV2_ProvideStationIdFactory;
import com.jalnolin.application.station.v2.StationModuleV2_ProvideWorkspaceFactory;
import com.jalnolin.application.station.v2.assets.circuit.StationCircuitComponent;
import com.jalnolin.application.station.v2.assets.mcu.StationMcuComponent;
import com.jalnolin.application.station.v2.basic.StationBasicComponent;
import com.jalnolin.application.station.v2.graph.StationGraphComponent;
import com.jalnolin.application.station.v2.photovoltaic.PhotovoltaicAnalyzeFragment;
import com.jalnolin.application.station.v2.photovoltaic.basic.PhotovoltaicStationBasicFragment;
import com.jalnolin.application.station.v2.photovoltaic.basic.PhotovoltaicStationBasicFragment_MembersInjector;
import com.jalnolin.application.station.v2.video.StationVideoComponent;
import com.jalnolin.application.station.v2.video.StationVideoPresenter;
import com.jalnolin.application.station.v2.video.StationVideoPresenter_Factory;
import com.jalnolin.application.station.v2.video.dahua.StationDaHuaVideoComponennt;
import com.jalnolin.application.station.v2.video.dahua.StationDaHuaVideoPresenter;
import com.jalnolin.application.station.v2.video.dahua.StationDaHuaVideoPresenter_Factory;
import com.jalnolin.application.station.v2.video.ready.StationVideoReadyComponent;
import com.jalnolin.application.station.v2.video.ready.StationVideoReadyPresenter;
import com.jalnolin.application.station.v2.video.ready.StationVideoReadyPresenter_Factory;
import com.jalnolin.application.station.v2.video.self.PrivateVideoComponent;
import com.jalnolin.application.station.v2.video.self.PrivateVideoPresenter;
import com.jalnolin.application.station.v2.video.self.PrivateVideoPresenter_Factory;
import com.jalnolin.application.station.v2.video.v48.StationVideo48Presenter;
import com.jalnolin.application.station.v2.video.v48.StationVideo48Presenter_Factory;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.defect.DefectDataSource;
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.data.defect.DefectRepository_Factory;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.meas.MeasRepository;
import com.jalnolin.common.data.objectmodel.ObjectModelRepository;
import com.jalnolin.common.data.objectmodel.ObjectModelRepository_Factory;
import com.jalnolin.common.data.objectmodel.local.ObjectModeLocalDataSource;
import com.jalnolin.common.data.objectmodel.remote.ObjectModeRemoteDataSource;
import com.jalnolin.common.data.realdata.RealDataRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.videos.VideoResponse;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

/**
 * Application-level graph. Every nested component is an inner class, so it reaches these providers
 * through DaggerMainApplicationComponent.this. Objects built from them are therefore shared only
 * as far as each provider itself caches.
 */
public final class DaggerMainApplicationComponent implements MainApplicationComponent {
  private Provider<DataDictRepository> dataDictRepositoryProvider;

  private Provider<DefectDataSource> defectrepositoryLocalDataSourceProvider;

  private Provider<DefectDataSource> defectrepositoryRemoteDataSourceProvider;

  private Provider<DevicesRepository> devicesRepositoryProvider;

  private Provider<MeasRepository> measRepositoryProvider;

  private Provider<String> provideApiUrlProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<ObjectModeLocalDataSource> providesObjectModeLocalProvider;

  private Provider<ObjectModeRemoteDataSource> providesObjectModeRemoteProvider;

  private Provider<QiniuService> qiniuServiceProvider;

  private Provider<RealDataRepository> realDataRepositoryProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<VideoResponse> videoResponseProvider;

  /**
   * User-level subcomponent. Its providers (user, user id, company manager, stations, permissions)
   * are visible to every component nested inside it.
   */
  private final class UserComponentImpl implements UserComponent {
    private Provider<Long> provideUserIdProvider;

    private Provider<SysUser> provideUserProvider;

    private Provider<UserCompanyManager> provideCompanyManagerProvider;

    private Provider<StationsRepository> stationsRepositoryProvider;

    private Provider<PermissionsController> providePermissionsControllerProvider;

    /**
     * Each factory method below builds a fresh child component. Nothing is cached between calls.
     */
    private final class DefectManagerComponentImpl implements DefectManagerComponent {
      private Provider<DefectChartBean> provideDefectChartBeanProvider;

      @Override
      public DefectQueryComponent defectQueryComponent(DefectQueryModule defectQueryModule) {
        return new DefectQueryComponentImpl(defectQueryModule);
      }

      @Override
      public DefectChartComponent defectChartComponent() {
        return new DefectChartComponentImpl();
      }

      private final class DefectQueryComponentImpl implements DefectQueryComponent {
        private final DefectQueryModule defectQueryModule;

        private Provider<DefectRepository> defectRepositoryProvider;

        private Provider<ObjectModelRepository> objectModelRepositoryProvider;

        private Provider<DefectQueryPresenter> defectQueryPresenterProvider;

        private MembersInjector<DefectQueryFragment> defectQueryFragmentMembersInjector;

        private DefectQueryComponentImpl(DefectQueryModule defectQueryModule) {
          // Fails with NullPointerException when the component is built, not later when a provider
          // first reads the module.
          this.defectQueryModule = Preconditions.checkNotNull(defectQueryModule);
          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          // Both arguments are Provider<DefectDataSource>, so swapping remote and local would
          // still compile. The order must match the repository's create signature: remote first,
          // then local.
          this.defectRepositoryProvider = DefectRepository_Factory.create(
              defectrepositoryRemoteDataSourceProvider, defectrepositoryLocalDataSourceProvider);
          // This order is the reverse of the defect repository: local first, then remote. Check
          // ObjectModelRepository_Factory.create before reordering.
          this.objectModelRepositoryProvider = ObjectModelRepository_Factory.create(
              providesObjectModeLocalProvider, providesObjectModeRemoteProvider);
          // noOp() because the presenter has no injected fields of its own. The remaining
          // arguments are positional and must follow the factory's create order. Several share a
          // type (the Long user id is one), so a reorder may not be caught at compile time.
          this.defectQueryPresenterProvider = DefectQueryPresenter_Factory.create(
              MembersInjectors.<DefectQueryPresenter>noOp(),
              defectRepositoryProvider,
              stationsRepositoryProvider,
              DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
              provideUserIdProvider,
              DaggerMainApplicationComponent.this.devicesRepositoryProvider,
              provideCompanyManagerProvider,
              objectModelRepositoryProvider,
              providePermissionsControllerProvider);
          // The fragment gets field injection for the data dictionary and the RxBus. Its presenter
          // comes separately through Presenter().
          this.defectQueryFragmentMembersInjector =
              DefectQueryFragment_MembersInjector.create(
                  DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                  DaggerMainApplicationComponent.this.rxBusProvider);
        }

        /**
         * The name keeps its capital P because it must match the DefectQueryComponent interface.
         * Each call goes to the unscoped factory rather than returning a cached presenter.
         */
        @Override
        public DefectQueryPresenter Presenter() {
          return defectQueryPresenterProvider.get();
        }

        @Override
        public void inject(DefectQueryFragment fragment) {
          defectQueryFragmentMembersInjector.injectMembers(fragment);
        }
      }

      private final class DefectChartComponentImpl implements DefectChartComponent {
        private Provider<DefectRepository> defectRepositoryProvider;

        private Provider<ObjectModelRepository> objectModelRepositoryProvider;

        private Provider<DefectChartPresenter> defectChartPresenterProvider;

        private DefectChartComponentImpl() {

          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          // Same wiring as the query component, but this is a separate factory instance, so the
          // two components share nothing through it.
          this.defectRepositoryProvider = DefectRepository_Factory.create(
              defectrepositoryRemoteDataSourceProvider, defectrepositoryLocalDataSourceProvider);
          this.objectModelRepositoryProvider = ObjectModelRepository_Factory.create(
              providesObjectModeLocalProvider, providesObjectModeRemoteProvider);
          // Ten positional arguments. The order here differs from the query presenter (stations
          // before the defect repository), so copy-pasting between the two would misroute
          // same-typed providers.
          this.defectChartPresenterProvider = DefectChartPresenter_Factory.create(
              MembersInjectors.<DefectChartPresenter>noOp(),
              stationsRepositoryProvider,
              defectRepositoryProvider,
              provideCompanyManagerProvider,
              DefectManagerComponentImpl.this.provideDefectChartBeanProvider,
              DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
              DaggerMainApplicationComponent.this.provideApplicationProvider,
              provideUserIdProvider,
              objectModelRepositoryProvider,
              providePermissionsControllerProvider);
        }

        @Override
        public DefectChartPresenter presenter() {
          return defectChartPresenterProvider.get();
        }
      }
    }

    private final class DeviceInfoComponentImpl implements DeviceInfoComponent {
      private final DeviceInfoModule deviceInfoModule;

      private Provider<Integer> provideDevTypeProvider;

      private Provider<Long> provideDevIdProvider;

      private Provider<Integer> provideWorkspaceProvider;

      private Provider<Long> providesStationIdProvider;

      /**
       * All three child components read device type, id, workspace and station id from this one
       * module instance.
       */
      private DeviceInfoComponentImpl(DeviceInfoModule deviceInfoModule) {
        this.deviceInfoModule = Preconditions.checkNotNull(deviceInfoModule);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // Unwrapped module factories: every get() calls the DeviceInfoModule method again instead
        // of caching the first value.
        this.provideDevTypeProvider = DeviceInfoModule_ProvideDevTypeFactory.create(deviceInfoModule);
        this.provideDevIdProvider = DeviceInfoModule_ProvideDevIdFactory.create(deviceInfoModule);
        this.provideWorkspaceProvider = DeviceInfoModule_ProvideWorkspaceFactory.create(deviceInfoModule);
        this.providesStationIdProvider = DeviceInfoModule_ProvidesStationIdFactory.create(deviceInfoModule);
      }

      @Override
      public DevicePropertiesComponent devicePropertiesComponent() {
        return new DevicePropertiesComponentImpl();
      }

      @Override
      public DeviceRealDataComponent deviceRealDataComponent() {
        return new DeviceRealDataComponentImpl();
      }

      @Override
      public DeviceBusinessComponent deviceMaintenanceComponent() {
        return new DeviceBusinessComponentImpl();
      }

      private final class DevicePropertiesComponentImpl implements DevicePropertiesComponent {
        private Provider<DevicePropertiesPresenter> devicePropertiesPresenterProvider;

        private DevicePropertiesComponentImpl() {

          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          // Device type (Integer) comes before device id (Long). The business presenter uses the
          // opposite order. The differing types mean a swap fails to compile rather than
          // misrouting.
          this.devicePropertiesPresenterProvider = DevicePropertiesPresenter_Factory.create(
              MembersInjectors.<DevicePropertiesPresenter>noOp(),
              provideDevTypeProvider,
              provideDevIdProvider,
              DaggerMainApplicationComponent.this.devicesRepositoryProvider,
              DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
              DaggerMainApplicationComponent.this.qiniuServiceProvider);
        }

        @Override
        public DevicePropertiesPresenter presenter() {
          return devicePropertiesPresenterProvider.get();
        }
      }

      private final class DeviceRealDataComponentImpl implements DeviceRealDataComponent {
        private Provider<DeviceRealDataPresenter> deviceRealDataPresenterProvider;

        private DeviceRealDataComponentImpl() {

          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          // Twelve positional arguments mixing device-level, user-level and application-level
          // providers. Keep the order aligned with DeviceRealDataPresenter_Factory.create.
          this.deviceRealDataPresenterProvider = DeviceRealDataPresenter_Factory.create(
              MembersInjectors.<DeviceRealDataPresenter>noOp(),
              provideDevTypeProvider,
              provideDevIdProvider,
              provideWorkspaceProvider,
              provideUserProvider,
              DaggerMainApplicationComponent.this.devicesRepositoryProvider,
              DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
              DaggerMainApplicationComponent.this.realDataRepositoryProvider,
              providesStationIdProvider,
              providePermissionsControllerProvider,
              provideCompanyManagerProvider,
              DaggerMainApplicationComponent.this.measRepositoryProvider);
        }

        @Override
        public DeviceRealDataPresenter presenter() {
          return deviceRealDataPresenterProvider.get();
        }
      }

      private final class DeviceBusinessComponentImpl implements DeviceBusinessComponent {
        private Provider<DefectRepository> defectRepositoryProvider;

        private Provider<DeviceBusinessPresenter> deviceBusinessPresenterProvider;

        private DeviceBusinessComponentImpl() {

          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          // Its own unscoped defect repository factory, independent of the defect manager's.
          this.defectRepositoryProvider = DefectRepository_Factory.create(
              defectrepositoryRemoteDataSourceProvider, defectrepositoryLocalDataSourceProvider);
          // Device id comes first here, then type, then station id.
          this.deviceBusinessPresenterProvider = DeviceBusinessPresenter_Factory.create(
              MembersInjectors.<DeviceBusinessPresenter>noOp(),
              provideDevIdProvider,
              provideDevTypeProvider,
              providesStationIdProvider,
              DaggerMainApplicationComponent.this.devicesRepositoryProvider,
              DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
              defectRepositoryProvider,
              provideCompanyManagerProvider);
        }

        @Override
        public DeviceBusinessPresenter presenter() {
          return deviceBusinessPresenterProvider.get();
        }
      }
    }

    private final class StationComponentV2Impl implements StationComponentV2 {
      private final StationModuleV2 stationModuleV2;

      private Provider<Long> provideStationIdProvider;

      private MembersInjector<PhotovoltaicStationBasicFragment>
          photovoltaicStationBasicFragmentMembersInjector;

      private Provider<Integer> provideWorkspaceProvider;

      /**
       * Checks the module for null before initialize(), which passes it to the station id and
       * workspace factories.
       */
      private StationComponentV2Impl(StationModuleV2 stationModuleV2) {
        this.stationModuleV2 = Preconditions.checkNotNull(stationModuleV2);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // The API URL string comes from the application graph. Company manager and permissions
        // come from the enclosing user component.
        this.photovoltaicStationBasicFragmentMembersInjector =
            PhotovoltaicStationBasicFragment_MembersInjector.create(
                provideCompanyManagerProvider,
                providePermissionsControllerProvider,
                DaggerMainApplicationComponent.this.provideApiUrlProvider);
        // DoubleCheck caches the first value for the life of this component, so the module method
        // runs at most once per StationComponentV2Impl, even across threads.
        this.provideStationIdProvider = DoubleCheck.provider(StationModuleV2_ProvideStationIdFactory.create(stationModuleV2));
        this.provideWorkspaceProvider = DoubleCheck.provider(StationModuleV2_ProvideWorkspaceFactory.create(stationModuleV2));
      }

      @Override
      public void inject(PhotovoltaicAnalyzeFragment photovoltaicFragment) {
        // The fragment has no injectable members. This method exists only to satisfy the
        // StationComponentV2 interface.
        MembersInjectors.<PhotovoltaicAnalyzeFragment>noOp().injectMembers(photovoltaicFragment);
      }

      @Override
      public void inject(PhotovoltaicStationBasicFragment photovoltaicStationBasicFragment) {
        photovoltaicStationBasicFragmentMembersInjector
            .injectMembers(photovoltaicStationBasicFragment);
      }

      @Override
      public StationBasicComponent stationBasicComponent() {
        return new StationBasicComponentImpl();
      }

      @Override
      public com.jalnolin.application.station.v2.assets.StationAssetsComponent stationAssetsComponent() {
        return new v2_assets_StationAssetsComponentImpl();
      }

      @Override
      public StationMcuComponent stationMcuComponent() {
        return new v2_assets_mcu_StationMcuComponentImpl();
      }

      @Override
      public StationGraphComponent stationGraphComponent(ActivityModule activityModule) {
        return new StationGraphComponentImpl(activityModule);
      }

      @Override
      public StationVideoComponent stationVideoComponent() {
        return new StationVideoComponentImpl();
      }

      @Override
      public StationCircuitComponent stationCircuitComponent() {
        return new v2_assets_circuit_StationCircuitComponentImpl();
      }

      @Override
      public StationVideoReadyComponent stationVideoReadyComponent() {
        return new StationVideoReadyComponentImpl();
      }

      @Override
      public PrivateVideoComponent privateVideoComponent() {
        return new PrivateVideoComponentImpl();
      }

      @Override
      public StationDaHuaVideoComponennt dahuaVideoComponent() {
        return new StationDaHuaVideoComponenntImpl();
      }

      private final class PrivateVideoComponentImpl implements PrivateVideoComponent {
        private Provider<PrivateVideoPresenter> privateVideoPresenterProvider;

        private PrivateVideoComponentImpl() {

          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          // Explicitly takes the station component's cached station id, not a per-child copy.
          this.privateVideoPresenterProvider = PrivateVideoPresenter_Factory.create(
              MembersInjectors.<PrivateVideoPresenter>noOp(),
              DaggerMainApplicationComponent.this.videoResponseProvider,
              StationComponentV2Impl.this.provideStationIdProvider);
        }

        @Override
        public PrivateVideoPresenter presenter() {
          return privateVideoPresenterProvider.get();
        }
      }

      private final class StationDaHuaVideoComponenntImpl implements StationDaHuaVideoComponennt {
        private Provider<StationDaHuaVideoPresenter> stationDaHuaVideoPresenterProvider;

        private StationDaHuaVideoComponenntImpl() {

          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          // The presenter has no constructor dependencies, only the no-op members injector.
          this.stationDaHuaVideoPresenterProvider = StationDaHuaVideoPresenter_Factory.create(
              MembersInjectors.<StationDaHuaVideoPresenter>noOp());
        }

        @Override
        public StationDaHuaVideoPresenter presenter() {
          return stationDaHuaVideoPresenterProvider.get();
        }
      }

      private final class StationVideoReadyComponentImpl implements StationVideoReadyComponent {
        /**
         * Shadows the outer component's field of the same name. Unqualified uses inside this
         * class, and inside StationVideoComponentImpl below, resolve to this one.
         */
        private Provider<Long> provideStationIdProvider;

        private Provider<StationVideoReadyPresenter> stationVideoReadyPresenterProvider;

        private StationVideoReadyComponentImpl() {

          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          // A second DoubleCheck over the same module. It caches independently of the outer
          // component, so the module method can run once more for each ready component.
          this.provideStationIdProvider = DoubleCheck.provider(StationModuleV2_ProvideStationIdFactory.create(StationComponentV2Impl.this.stationModuleV2));
          this.stationVideoReadyPresenterProvider = StationVideoReadyPresenter_Factory.create(
              MembersInjectors.<StationVideoReadyPresenter>noOp(),
              provideStationIdProvider,
              DaggerMainApplicationComponent.this.videoResponseProvider,
              DaggerMainApplicationComponent.this.provideApplicationProvider,
              provideCompanyManagerProvider,
              providePermissionsControllerProvider);
        }

        @Override
        public StationVideoReadyPresenter presenter() {
          return stationVideoReadyPresenterProvider.get();
        }

        /**
         * Each call creates a new video component bound to this ready component's station id.
         */
        @Override
        public StationVideoComponent stationVideoComponent() {
          return new StationVideoComponentImpl();
        }

        private final class StationVideoComponentImpl implements StationVideoComponent {
          private Provider<StationVideoPresenter> stationVideoPresenterProvider;

          private Provider<StationVideo48Presenter> stationVideo48PresenterProvider;

          private StationVideoComponentImpl() {

            initialize();
          }

          @SuppressWarnings("unchecked")
          private void initialize() {
            // Qualifiers select between same-named fields. The station id comes from the ready
            // component's cache, and the stations repository comes from the user component.
            this.stationVideoPresenterProvider = StationVideoPresenter_Factory.create(
                MembersInjectors.<StationVideoPresenter>noOp(),
                StationVideoReadyComponentImpl.this.provideStationIdProvider,
                UserComponentImpl.this.stationsRepositoryProvider,
                DaggerMainApplicationComponent.this.videoResponseProvider,
                provideCompanyManagerProvider,
                providePermissionsControllerProvider,
                DaggerMainApplicationComponent.this.provideApplicationProvider);
            // No dependencies besides the no-op members injector.
            this.stationVideo48PresenterProvider = StationVideo48Presenter_Factory.create(
                MembersInjectors.<StationVideo48Presenter>noOp());
          }

          @Override
          public StationVideoPresenter presenter() {
            return stationVideoPresenterProvider.get();
          }

          /**
           * presenter48() and presenter() use separate factories. Obtaining one never constructs
           * the other.
           */
          @Override
          public StationVideo48Presenter presenter48() {
            return stationVideo48PresenterProvider.get();
          }
        }
      }

      private final class v2_assets_circuit_StationCircuitComponentImpl implements StationCircuitComponent {
        private Provider<MainContainer> providesMainContainerProvider;
      }
    }
  }
}
