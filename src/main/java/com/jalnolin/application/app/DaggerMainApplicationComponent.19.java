package com.jalnolin.application.app;
import android.app.Activity;
import android.app.Application;
import android.support.v4.app.FragmentManager;
import com.jalnolin.application.filemanager.FileManagerActivity;
import com.jalnolin.application.filemanager.FileManagerComponent;
import com.jalnolin.application.filemanager.FileManagerFragment;
import com.jalnolin.application.filemanager.FileManagerModule;
import com.jalnolin.application.filemanager.FileManagerPresenter;
import com.jalnolin.application.filemanager.FileManagerPresenter_Factory;
import com.jalnolin.application.settings.profile.ProfileActivity;
import com.jalnolin.application.settings.profile.ProfileActivity_MembersInjector;
import com.jalnolin.application.settings.profile.ProfileComponent;
import com.jalnolin.application.settings.profile.ProfilePresenterModule;
import com.jalnolin.application.settings.profile.ProfilePresenterModule_ProvideProfileContractViewFactory;
import com.jalnolin.application.settings.profile.ProfilePresenter_Factory;
import com.jalnolin.application.settings.profile.ProfilePresenter_MembersInjector;
import com.jalnolin.application.tourchekin.v2.TourCheckInActivity;
import com.jalnolin.application.tourchekin.v2.TourCheckInActivity_MembersInjector;
import com.jalnolin.application.tourchekin.v2.TourCheckInComponent;
import com.jalnolin.application.tourchekin.v2.TourCheckInFragment;
import com.jalnolin.application.tourchekin.v2.TourCheckInPresenter;
import com.jalnolin.application.tourchekin.v2.TourCheckInPresenterModule;
import com.jalnolin.application.tourchekin.v2.TourCheckInPresenter_Factory;
import com.jalnolin.application.tourchekin.v2.add.CheckInAddComponent;
import com.jalnolin.application.tourchekin.v2.add.detail.TourCheckInDetailComponent;
import com.jalnolin.application.tourchekin.v2.add.detail.TourCheckInDetailFragment;
import com.jalnolin.application.tourchekin.v2.add.detail.TourCheckInDetailModule;
import com.jalnolin.application.tourchekin.v2.add.detail.TourCheckInDetailPresenter;
import com.jalnolin.application.tourchekin.v2.add.detail.TourCheckInDetailPresenter_Factory;
import com.jalnolin.application.tourchekin.v2.detail.CheckInDetailActivity;
import com.jalnolin.application.tourchekin.v2.detail.CheckInDetailActivity_MembersInjector;
import com.jalnolin.application.tourchekin.v2.detail.CheckInDetailComponent;
import com.jalnolin.application.tourchekin.v2.detail.CheckInDetailFragment;
import com.jalnolin.application.tourchekin.v2.detail.CheckInDetailModule;
import com.jalnolin.application.tourchekin.v2.detail.CheckInDetailPresenter;
import com.jalnolin.application.tourchekin.v2.detail.CheckInDetailPresenter_Factory;
import com.jalnolin.application.tourchekin.v2.distribution.CheckInDistActivity;
import com.jalnolin.application.tourchekin.v2.distribution.CheckInDistActivity_MembersInjector;
import com.jalnolin.application.tourchekin.v2.distribution.CheckInDistComponent;
import com.jalnolin.application.tourchekin.v2.distribution.CheckInDistFragment;
import com.jalnolin.application.tourchekin.v2.distribution.CheckInDistPresenter;
import com.jalnolin.application.tourchekin.v2.distribution.CheckInDistPresenter_Factory;
import com.jalnolin.application.tourchekin.v2.distribution.CheckInModule;
import com.jalnolin.application.tourchekin.v2.mine.MyCheckActivity;
import com.jalnolin.application.tourchekin.v2.mine.MyCheckActivity_MembersInjector;
import com.jalnolin.application.tourchekin.v2.mine.MyCheckInComponent;
import com.jalnolin.application.tourchekin.v2.mine.MyCheckInFragment;
import com.jalnolin.application.tourchekin.v2.mine.MyCheckInModule;
import com.jalnolin.application.tourchekin.v2.mine.MyCheckInPresenter;
import com.jalnolin.application.tourchekin.v2.mine.MyCheckInPresenter_Factory;
import com.jalnolin.application.tourchekin.v2.stationtrack.CheckInStationTrackActivity;
import com.jalnolin.application.tourchekin.v2.stationtrack.CheckInStationTrackActivity_MembersInjector;
import com.jalnolin.application.tourchekin.v2.stationtrack.CheckInStationTrackComponent;
import com.jalnolin.application.tourchekin.v2.stationtrack.CheckInStationTrackFragment;
import com.jalnolin.application.tourchekin.v2.stationtrack.CheckInStationTrackModule;
import com.jalnolin.application.tourchekin.v2.stationtrack.CheckInStationTrackPresenter;
import com.jalnolin.application.tourchekin.v2.stationtrack.CheckInStationTrackPresenter_Factory;
import com.jalnolin.application.tourchekin.v2.stationtrack.CheckInTrackAdapter;
import com.jalnolin.application.tourchekin.v2.stationtrack.CheckInTrackAdapter_MembersInjector;
import com.jalnolin.application.tourchekin.v2.statistic.TourStatisticManagerComponent;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.dagger.ActivityModule_ProvideActivityFactory;
import com.jalnolin.common.dagger.ActivityModule_ProvideSupportFragmentManagerFactory;
import com.jalnolin.common.data.auth.AuthRepository;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.data.schedule.ScheduleRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.thirdparty.sms.SmsService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.user.UserDataStore;
import com.jalnolin.common.user.UserManager;
import com.jalnolin.schedule.temporary.ScheduleCheckInPresenter;
import com.jalnolin.schedule.temporary.ScheduleCheckInPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

/**
 * Holds the application-wide providers. Every nested component reads these fields directly instead
 * of taking copies through its constructor, so one instance of this class is the single source for
 * the API URL, user manager, repositories and services that all screens use.
 */
public final class DaggerMainApplicationComponent implements MainApplicationComponent {
  private Provider<Application> provideApplicationProvider;
  private Provider<String> provideApiUrlProvider;
  private Provider<QiniuService> qiniuServiceProvider;
  private Provider<SysManRepository> sysManRepositoryProvider;
  private MembersInjector<FileManagerActivity> fileManagerActivityMembersInjector;
  private Provider<AuthRepository> authRepositoryProvider;
  private Provider<MainRepository> mainRepositoryProvider;
  private Provider<Integer> provideAppIdProvider;
  private Provider<LocationRepository> provideLocationRepositoryProvider;
  private Provider<UserDataStore> provideUserDataStoreProvider;
  private Provider<UserManager> provideUserManagerProvider;
  private Provider<RxBus> rxBusProvider;
  private Provider<ScheduleRepository> scheduleRepositoryProvider;
  private Provider<SmsService> smsServiceProvider;
  private Provider<TourCheckInRepository> tourCheckInRepositoryProvider;

  /**
   * Non-static inner class, so it can only exist alongside an outer instance and sees the outer
   * providers as they are at that moment. The four user-level providers here are read by every
   * screen component nested below, so each screen component is tied to one UserComponentImpl.
   */
  private final class UserComponentImpl implements UserComponent {
    private Provider<Long> provideUserIdProvider;
    private Provider<UserCompanyManager> provideCompanyManagerProvider;
    private Provider<SysUser> provideUserProvider;
    private Provider<StationsRepository> stationsRepositoryProvider;

    private final class FileManagerComponentImpl implements FileManagerComponent {
      private final FileManagerModule fileManagerModule;

      private final ActivityModule activityModule;

      private Provider<FileManagerPresenter> fileManagerPresenterProvider;

      /**
       * Both modules are checked before initialize() runs, so a null module fails here with a
       * NullPointerException rather than later on the first get(). The same pattern repeats in
       * every screen component below.
       */
      private FileManagerComponentImpl(FileManagerModule fileManagerModuleParam, ActivityModule activityModuleParam) {
        this.fileManagerModule = Preconditions.checkNotNull(fileManagerModuleParam);
        this.activityModule = Preconditions.checkNotNull(activityModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.fileManagerPresenterProvider =
            FileManagerPresenter_Factory.create(MembersInjectors.<FileManagerPresenter>noOp());
      }

      @Override
      public void inject(FileManagerActivity activity) {
        fileManagerActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(FileManagerFragment fragment) {
        MembersInjectors.<FileManagerFragment>noOp().injectMembers(fragment);
      }

      @Override
      public FileManagerPresenter presenter() {
        return fileManagerPresenterProvider.get();
      }

    }

    private final class TourCheckInComponentImpl implements TourCheckInComponent {
      private final TourCheckInPresenterModule tourCheckInPresenterModule;

      private final ActivityModule activityModule;

      private MembersInjector<TourCheckInActivity> tourCheckInActivityMembersInjector;
      private Provider<TourCheckInPresenter> tourCheckInPresenterProvider;
      private Provider<ScheduleCheckInPresenter> scheduleCheckInPresenterProvider;
      private Provider<Activity> provideActivityProvider;

      private TourCheckInComponentImpl(TourCheckInPresenterModule tourCheckInPresenterModuleParam, ActivityModule activityModuleParam) {
        this.tourCheckInPresenterModule = Preconditions.checkNotNull(tourCheckInPresenterModuleParam);
        this.activityModule = Preconditions.checkNotNull(activityModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.tourCheckInActivityMembersInjector = TourCheckInActivity_MembersInjector.create(provideUserManagerProvider, provideApiUrlProvider);
        this.tourCheckInPresenterProvider = TourCheckInPresenter_Factory.create(MembersInjectors.<TourCheckInPresenter>noOp());
        this.scheduleCheckInPresenterProvider = ScheduleCheckInPresenter_Factory.create(provideUserProvider, scheduleRepositoryProvider, provideLocationRepositoryProvider, tourCheckInRepositoryProvider, provideCompanyManagerProvider);
        // DoubleCheck memoizes, so every get() on this component returns the same Activity. A
        // second component built with another ActivityModule gets its own.
        this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModule));
      }

      @Override
      public void inject(TourCheckInActivity activity) {
        this.tourCheckInActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(TourCheckInFragment fragment) {
        MembersInjectors.<TourCheckInFragment>noOp().injectMembers(fragment);
      }

      @Override
      public TourCheckInPresenter presenter() {
        return this.tourCheckInPresenterProvider.get();
      }

      @Override
      public ScheduleCheckInPresenter scheduleCheckPresenter() {
        return this.scheduleCheckInPresenterProvider.get();
      }

      @Override
      public CheckInAddComponent checkInAddComponent() {
        return new CheckInAddComponentImpl();
      }

      @Override
      public TourStatisticManagerComponent tourStatisticManagerComponent() {
        return new TourStatisticManagerComponentImpl();
      }
    }

    private final class CheckInStationTrackComponentImpl implements CheckInStationTrackComponent {
      private final CheckInStationTrackModule checkInStationTrackModule;

      private final ActivityModule activityModule;

      private MembersInjector<CheckInStationTrackActivity> checkInStationTrackActivityMembersInjector;
      private MembersInjector<CheckInTrackAdapter> checkInTrackAdapterMembersInjector;
      private Provider<CheckInStationTrackPresenter> checkInStationTrackPresenterProvider;

      private CheckInStationTrackComponentImpl(CheckInStationTrackModule checkInStationTrackModuleParam, ActivityModule activityModuleParam) {
        this.checkInStationTrackModule = Preconditions.checkNotNull(checkInStationTrackModuleParam);
        this.activityModule = Preconditions.checkNotNull(activityModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.checkInStationTrackActivityMembersInjector = CheckInStationTrackActivity_MembersInjector.create(provideUserManagerProvider, provideApiUrlProvider);
        // Adapters are injected with only the upload service. They do not receive the user manager
        // or API URL that the activity injector gets.
        this.checkInTrackAdapterMembersInjector = CheckInTrackAdapter_MembersInjector.create(qiniuServiceProvider);
        // Argument order must match the factory's create signature. Several parameters share a
        // type family (repositories, managers), so a swap here may still compile.
        this.checkInStationTrackPresenterProvider = CheckInStationTrackPresenter_Factory.create(MembersInjectors.<CheckInStationTrackPresenter>noOp(), provideUserIdProvider, tourCheckInRepositoryProvider, stationsRepositoryProvider, sysManRepositoryProvider, provideCompanyManagerProvider, qiniuServiceProvider, provideLocationRepositoryProvider);
      }

      @Override
      public void inject(CheckInStationTrackActivity activity) {
        this.checkInStationTrackActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(CheckInStationTrackFragment fragment) {
        MembersInjectors.<CheckInStationTrackFragment>noOp().injectMembers(fragment);
      }

      @Override
      public void inject(CheckInTrackAdapter adapter) {
        this.checkInTrackAdapterMembersInjector.injectMembers(adapter);
      }

      @Override
      public CheckInStationTrackPresenter presenter() {
        return this.checkInStationTrackPresenterProvider.get();
      }
    }

    private final class CheckInDetailComponentImpl implements CheckInDetailComponent {
      private final CheckInDetailModule checkInDetailModule;

      private final ActivityModule activityModule;

      private MembersInjector<CheckInDetailActivity> checkInDetailActivityMembersInjector;
      private Provider<CheckInDetailPresenter> checkInDetailPresenterProvider;

      private CheckInDetailComponentImpl(CheckInDetailModule checkInDetailModuleParam, ActivityModule activityModuleParam) {
        this.checkInDetailModule = Preconditions.checkNotNull(checkInDetailModuleParam);
        this.activityModule = Preconditions.checkNotNull(activityModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // Every check-in activity injector takes the same two providers, user manager then API
        // URL. This keeps the activities' injected fields consistent across screens.
        this.checkInDetailActivityMembersInjector = CheckInDetailActivity_MembersInjector.create(provideUserManagerProvider, provideApiUrlProvider);
        this.checkInDetailPresenterProvider = CheckInDetailPresenter_Factory.create(MembersInjectors.<CheckInDetailPresenter>noOp(), qiniuServiceProvider, provideCompanyManagerProvider, sysManRepositoryProvider, tourCheckInRepositoryProvider);
      }

      @Override
      public void inject(CheckInDetailActivity activity) {
        this.checkInDetailActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(CheckInDetailFragment fragment) {
        MembersInjectors.<CheckInDetailFragment>noOp().injectMembers(fragment);
      }

      @Override
      public CheckInDetailPresenter presenter() {
        return this.checkInDetailPresenterProvider.get();
      }
    }

    private final class CheckInDistComponentImpl implements CheckInDistComponent {
      private final CheckInModule checkInModule;

      private final ActivityModule activityModule;

      private MembersInjector<CheckInDistActivity> checkInDistActivityMembersInjector;
      private Provider<CheckInDistPresenter> checkInDistPresenterProvider;

      private CheckInDistComponentImpl(CheckInModule checkInModuleParam, ActivityModule activityModuleParam) {
        this.checkInModule = Preconditions.checkNotNull(checkInModuleParam);
        this.activityModule = Preconditions.checkNotNull(activityModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.checkInDistActivityMembersInjector = CheckInDistActivity_MembersInjector.create(provideUserManagerProvider, provideApiUrlProvider);
        // Same dependency set as the MyCheckIn presenter below, in the same order. Changing one
        // without the other makes the two screens diverge.
        this.checkInDistPresenterProvider = CheckInDistPresenter_Factory.create(MembersInjectors.<CheckInDistPresenter>noOp(), provideUserIdProvider, provideCompanyManagerProvider, tourCheckInRepositoryProvider, sysManRepositoryProvider, qiniuServiceProvider, provideLocationRepositoryProvider);
      }

      @Override
      public void inject(CheckInDistActivity activity) {
        this.checkInDistActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(CheckInDistFragment fragment) {
        MembersInjectors.<CheckInDistFragment>noOp().injectMembers(fragment);
      }

      @Override
      public CheckInDistPresenter presenter() {
        return this.checkInDistPresenterProvider.get();
      }
    }

    private final class MyCheckInComponentImpl implements MyCheckInComponent {
      private final MyCheckInModule myCheckInModule;

      private final ActivityModule activityModule;

      private MembersInjector<MyCheckActivity> myCheckActivityMembersInjector;
      private Provider<MyCheckInPresenter> myCheckInPresenterProvider;

      private MyCheckInComponentImpl(MyCheckInModule myCheckInModuleParam, ActivityModule activityModuleParam) {
        this.myCheckInModule = Preconditions.checkNotNull(myCheckInModuleParam);
        this.activityModule = Preconditions.checkNotNull(activityModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.myCheckActivityMembersInjector = MyCheckActivity_MembersInjector.create(provideUserManagerProvider, provideApiUrlProvider);
        this.myCheckInPresenterProvider = MyCheckInPresenter_Factory.create(MembersInjectors.<MyCheckInPresenter>noOp(), provideUserIdProvider, provideCompanyManagerProvider, tourCheckInRepositoryProvider, sysManRepositoryProvider, qiniuServiceProvider, provideLocationRepositoryProvider);
      }

      @Override
      public void inject(MyCheckActivity activity) {
        this.myCheckActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(MyCheckInFragment fragment) {
        MembersInjectors.<MyCheckInFragment>noOp().injectMembers(fragment);
      }

      @Override
      public MyCheckInPresenter presenter() {
        return this.myCheckInPresenterProvider.get();
      }
    }

    private final class TourCheckInDetailComponentImpl implements TourCheckInDetailComponent {
      private final TourCheckInDetailModule tourCheckInDetailModule;

      private final ActivityModule activityModule;

      private Provider<TourCheckInDetailPresenter> tourCheckInDetailPresenterProvider;

      private TourCheckInDetailComponentImpl(TourCheckInDetailModule tourCheckInDetailModuleParam, ActivityModule activityModuleParam) {
        this.tourCheckInDetailModule = Preconditions.checkNotNull(tourCheckInDetailModuleParam);
        this.activityModule = Preconditions.checkNotNull(activityModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // This is the only presenter in this class that receives the RxBus, SMS service and
        // Application providers. It has no activity injector and injects only its fragment.
        this.tourCheckInDetailPresenterProvider = TourCheckInDetailPresenter_Factory.create(MembersInjectors.<TourCheckInDetailPresenter>noOp(), tourCheckInRepositoryProvider, rxBusProvider, provideLocationRepositoryProvider, provideUserProvider, provideCompanyManagerProvider, smsServiceProvider, provideApplicationProvider, qiniuServiceProvider);
      }

      @Override
      public TourCheckInDetailPresenter presenter() {
        return this.tourCheckInDetailPresenterProvider.get();
      }

      @Override
      public void inject(TourCheckInDetailFragment fragment) {
        MembersInjectors.<TourCheckInDetailFragment>noOp().injectMembers(fragment);
      }
    }

    private final class ProfileComponentImpl implements ProfileComponent {
      private final ProfilePresenterModule profilePresenterModule;

      private final ActivityModule activityModule;

      private MembersInjector<ProfileActivity> profileActivityMembersInjector;
      private MembersInjector profilePresenterMembersInjector;
      private Provider provideProfileContractViewProvider;
      private Provider<FragmentManager> provideSupportFragmentManagerProvider;
      private Provider profilePresenterProvider;

      private ProfileComponentImpl(ProfilePresenterModule profilePresenterModuleParam, ActivityModule activityModuleParam) {
        this.profilePresenterModule = Preconditions.checkNotNull(profilePresenterModuleParam);
        this.activityModule = Preconditions.checkNotNull(activityModuleParam);
        initialize();
      }

      /**
       * The raw-typed fields in this component are passed to typed create methods. Those unchecked
       * conversions are what this suppression covers.
       */
      @SuppressWarnings("unchecked")
      private void initialize() {
        // The presenter's own members injector is built first. The presenter factory below
        // captures it when it is created.
        this.profilePresenterMembersInjector = ProfilePresenter_MembersInjector.create();
        // The contract view is supplied by the ProfilePresenterModule instance passed to the
        // constructor. This is why that module is required to be non-null.
        this.provideProfileContractViewProvider = ProfilePresenterModule_ProvideProfileContractViewFactory.create(profilePresenterModule);
        // Memoized per component, so the presenter and anything else here share one
        // FragmentManager taken from this component's ActivityModule.
        this.provideSupportFragmentManagerProvider = DoubleCheck.provider(ActivityModule_ProvideSupportFragmentManagerFactory.create(activityModule));
        // Must be assigned before profileActivityMembersInjector is created on the next line. That
        // injector captures this field's current value, so swapping the two lines would hand it
        // null. This factory takes the most dependencies in the class, twelve in a fixed order:
        // injector, view, upload service, fragment manager, user data store, user manager, user
        // id, app id, then the sys-man, company, auth and main sources.
        this.profilePresenterProvider = ProfilePresenter_Factory.create(profilePresenterMembersInjector, provideProfileContractViewProvider, qiniuServiceProvider, provideSupportFragmentManagerProvider, provideUserDataStoreProvider, provideUserManagerProvider, provideUserIdProvider, provideAppIdProvider, sysManRepositoryProvider, provideCompanyManagerProvider, authRepositoryProvider, mainRepositoryProvider);
        // The activity receives the presenter provider as well as the usual user manager and API
        // URL. Each injection therefore calls into the presenter factory above.
        this.profileActivityMembersInjector = ProfileActivity_MembersInjector.create(provideUserManagerProvider, provideApiUrlProvider, qiniuServiceProvider, profilePresenterProvider);
      }

      @Override
      public void inject(ProfileActivity activity) {
        this.profileActivityMembersInjector.injectMembers(activity);
      }
    }
  }

}
