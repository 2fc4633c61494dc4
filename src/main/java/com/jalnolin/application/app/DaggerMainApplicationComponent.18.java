package com.jalnolin.application.app;

import android.app.Application;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentManager;
import com.jalnolin.application.settings.profile.ProfileActivity;
import com.jalnolin.application.settings.profile.ProfileComponent;
import com.jalnolin.application.settings.profile.ProfileNameActivity;
import com.jalnolin.application.settings.profile.ProfileNameActivity_MembersInjector;
import com.jalnolin.application.settings.profile.ProfilePresenterModule;
import com.jalnolin.common.app.service.CoreService;
import com.jalnolin.common.app.service.CoreService_MembersInjector;
import com.jalnolin.common.app.service.core.CoreServiceComponent;
import com.jalnolin.common.app.service.core.CoreServiceModule;
import com.jalnolin.common.app.service.core.CoreServiceModule_ProvideNetworkManagerFactory;
import com.jalnolin.common.app.service.core.INetworkManager;
import com.jalnolin.common.app.service.core.NetworkManager;
import com.jalnolin.common.app.service.core.NetworkManager_Factory;
import com.jalnolin.common.app.service.core.message.MessageDelegate;
import com.jalnolin.common.app.service.core.message.MessageDelegate_Factory;
import com.jalnolin.common.app.service.core.message.MessageManager;
import com.jalnolin.common.app.service.core.message.MessageManager_Factory;
import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.data.schedule.ScheduleRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.db.AppDatabaseHelper;
import com.jalnolin.common.db.UserDatabaseHelper;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.user.UserDataStore;
import com.jalnolin.common.user.UserManager;
import com.jalnolin.schedule.temporary.ScheduleCheckInPresenter;
import com.jalnolin.schedule.temporary.ScheduleCheckInPresenter_Factory;
import com.jalnolin.schedule.temporary.ScheduleReActivity;
import com.jalnolin.schedule.temporary.ScheduleReActivity_MembersInjector;
import com.jalnolin.schedule.temporary.ScheduleReComponent;
import com.jalnolin.schedule.temporary.ScheduleRePresenter;
import com.jalnolin.schedule.temporary.ScheduleRePresenterModule;
import com.jalnolin.schedule.temporary.ScheduleRePresenterModule_ProvidesViewFactory;
import com.jalnolin.schedule.temporary.ScheduleRePresenter_Factory;
import com.jalnolin.schedule.temporary.edit.ScheduleEditComponent;
import com.jalnolin.schedule.temporary.edit.ScheduleEditPresenter;
import com.jalnolin.schedule.temporary.edit.ScheduleEditPresenter_Factory;
import com.jalnolin.schedule.temporary.edit.content.EditContentComponent;
import com.jalnolin.schedule.temporary.edit.content.EditContentPresenter;
import com.jalnolin.schedule.temporary.edit.content.EditContentPresenter_Factory;
import com.jalnolin.schedule.temporary.personal.SchedulePersonalComponent;
import com.jalnolin.schedule.temporary.personal.SchedulePersonalPresenter;
import com.jalnolin.schedule.temporary.personal.SchedulePersonalPresenter_Factory;
import com.jalnolin.schedule.temporary.personal.content.PersonalContentComponent;
import com.jalnolin.schedule.temporary.personal.content.PersonalContentPresenter;
import com.jalnolin.schedule.temporary.personal.content.PersonalContentPresenter_Factory;
import com.jalnolin.schedule.temporary.station.ScheduleStationComponent;
import com.jalnolin.schedule.temporary.station.ScheduleStationPresenter;
import com.jalnolin.schedule.temporary.station.ScheduleStationPresenter_Factory;
import com.jalnolin.schedule.temporary.station.content.StationContentComponent;
import com.jalnolin.schedule.temporary.station.content.StationContentPresenter;
import com.jalnolin.schedule.temporary.station.content.StationContentPresenter_Factory;
import com.jalnolin.schedule.temporary.team.ScheduleTeamComponent;
import com.jalnolin.schedule.temporary.team.ScheduleTeamPresenter;
import com.jalnolin.schedule.temporary.team.ScheduleTeamPresenter_Factory;
import com.jalnolin.schedule.temporary.team.content.TeamContentComponent;
import com.jalnolin.schedule.temporary.team.content.TeamContentPresenter;
import com.jalnolin.schedule.temporary.team.content.TeamContentPresenter_Factory;
import com.jalnolin.schedule.temporary.time.ScheduleTimeComponent;
import com.jalnolin.schedule.temporary.time.ScheduleTimePresenter;
import com.jalnolin.schedule.temporary.time.ScheduleTimePresenter_Factory;
import com.jalnolin.schedule.temporary.time.content.TimeContentComponent;
import com.jalnolin.schedule.temporary.time.content.TimeContentPresenter;
import com.jalnolin.schedule.temporary.time.content.TimeContentPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

/**
 * Generated dependency-injection component for the main application. Its nested components
 * wire the schedule, core service and profile screens from the shared providers.
 */
public final class DaggerMainApplicationComponent implements MainApplicationComponent {
  /**
   * The application-level providers below are read by every nested component through
   * DaggerMainApplicationComponent.this. They must be set before any user-level component is
   * created, because factories capture the references as they are at that moment.
   */
  private MembersInjector<CoreService> coreServiceMembersInjector;

  private Provider<DataDictRepository> dataDictRepositoryProvider;

  private Provider<MainRepository> mainRepositoryProvider;

  /**
   * Two providers share the type String, so they are told apart by field, not by type. Passing one
   * in place of the other would still compile.
   */
  private Provider<String> provideApiUrlProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<AppDatabaseHelper> provideDatabaseHelperProvider;

  private Provider<LocationRepository> provideLocationRepositoryProvider;

  private Provider<String> provideMsgServerUrlProvider;

  private Provider<UserDataStore> provideUserDataStoreProvider;

  private Provider<UserManager> provideUserManagerProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<ScheduleRepository> scheduleRepositoryProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<SysManRepository> sysManRepositoryProvider;

  private Provider<TourCheckInRepository> tourCheckInRepositoryProvider;



  /**
   * Holds providers whose values belong to one signed-in user (user id, user, context, company,
   * permissions, user database, stations, events, badges). Nested components reach them through
   * UserComponentImpl.this, so they must be assigned before any nested component is created.
   */
  private final class UserComponentImpl implements UserComponent {
    private Provider<EventsRepository> eventsRepositoryProvider;

    private Provider<UserCompanyManager> provideCompanyManagerProvider;

    /**
     * This is a separate field from the outer provideDatabaseHelperProvider: it yields a
     * UserDatabaseHelper, while the outer one yields an AppDatabaseHelper. Nested classes pick one
     * explicitly via UserComponentImpl.this or DaggerMainApplicationComponent.this.
     */
    private Provider<UserDatabaseHelper> provideDatabaseHelperProvider;

    private Provider<PermissionsController> providePermissionsControllerProvider;

    private Provider<UserContext> provideUserContextProvider;

    /**
     * The user id is supplied boxed as Long. A consumer that unboxes a null value would throw.
     */
    private Provider<Long> provideUserIdProvider;

    private Provider<SysUser> provideUserProvider;

    private Provider<BadgeNumberManager> providesBadgeNumberManagerProvider;

    private Provider<StationsRepository> stationsRepositoryProvider;

      /**
       * Builds the message pipeline (delegate, manager, network manager) and injects CoreService.
       * It takes its module from the caller instead of creating one.
       */
      private final class CoreServiceComponentImpl implements CoreServiceComponent {
        private MembersInjector<CoreService> coreServiceMembersInjector;

        private Provider<MessageDelegate> messageDelegateProvider;

        private Provider<MessageManager> messageManagerProvider;

        private Provider<NetworkManager> networkManagerProvider;

        private Provider<INetworkManager> provideNetworkManagerProvider;

        private final CoreServiceModule coreServiceModule;

        private CoreServiceComponentImpl(CoreServiceModule coreServiceModuleParam) {
          // A null module fails here with a NullPointerException, so it is never stored and
          // initialize() never runs with it.
          this.coreServiceModule = Preconditions.checkNotNull(coreServiceModuleParam);
          initialize();
        }

        private void initialize() {
          // Uses only application-level providers (bus, user manager, preferences). CoreService's
          // injected fields therefore do not depend on the user component, even though this
          // component is nested inside it.
          this.coreServiceMembersInjector =
              CoreService_MembersInjector.create(
                  DaggerMainApplicationComponent.this.rxBusProvider,
                  DaggerMainApplicationComponent.this.provideUserManagerProvider,
                  DaggerMainApplicationComponent.this.sharedPreferencesProvider);
          // Each factory captures the provider references it is given at create time, so this
          // order matters: messageDelegateProvider must be assigned before it is passed to
          // MessageManager_Factory, and messageManagerProvider before NetworkManager_Factory.
          // Swapping these assignments would hand a null provider to the later factory, and it
          // would fail only when get() is first called.
          this.messageDelegateProvider =
              MessageDelegate_Factory.create(
                  DaggerMainApplicationComponent.this.provideApplicationProvider,
                  DaggerMainApplicationComponent.this.sharedPreferencesProvider,
                  DaggerMainApplicationComponent.this.rxBusProvider,
                  UserComponentImpl.this.providesBadgeNumberManagerProvider);
          this.messageManagerProvider =
              MessageManager_Factory.create(
                  UserComponentImpl.this.provideUserIdProvider,
                  DaggerMainApplicationComponent.this.sharedPreferencesProvider,
                  DaggerMainApplicationComponent.this.rxBusProvider,
                  UserComponentImpl.this.provideDatabaseHelperProvider,
                  DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                  messageDelegateProvider);
          // Mixes application-level providers (message server URL, user manager, main repository,
          // preferences, application, bus) with user-level ones (user context, events repository,
          // user database helper). So a NetworkManager built here is tied to the user component
          // that created this component.
          this.networkManagerProvider =
              NetworkManager_Factory.create(
                  DaggerMainApplicationComponent.this.provideMsgServerUrlProvider,
                  UserComponentImpl.this.provideUserContextProvider,
                  DaggerMainApplicationComponent.this.provideUserManagerProvider,
                  DaggerMainApplicationComponent.this.mainRepositoryProvider,
                  UserComponentImpl.this.eventsRepositoryProvider,
                  DaggerMainApplicationComponent.this.sharedPreferencesProvider,
                  messageManagerProvider,
                  DaggerMainApplicationComponent.this.provideApplicationProvider,
                  UserComponentImpl.this.provideDatabaseHelperProvider,
                  DaggerMainApplicationComponent.this.rxBusProvider);
          // Wraps the constructor-injected NetworkManager through the module's provide method. The
          // module instance is the one checked for null in the constructor, so it is never null
          // here.
          this.provideNetworkManagerProvider =
              CoreServiceModule_ProvideNetworkManagerFactory.create(
                  coreServiceModule, networkManagerProvider);
        }

        @Override
        public void inject(CoreService coreService) {
          // Uses this component's own injector field, which shadows the outer class field of the
          // same name.
          coreServiceMembersInjector.injectMembers(coreService);
        }

        @Override
        public INetworkManager networkManager() {
          // Nothing in this class caches the value. Each call asks the module factory again, which
          // in turn calls get() on networkManagerProvider.
          return provideNetworkManagerProvider.get();
        }
      }

      /**
       * Requires both a presenter module and an activity module. Either being null fails in the
       * constructor before any provider is wired.
       */
      private final class ProfileComponentImpl implements ProfileComponent {
        private MembersInjector<ProfileActivity> profileActivityMembersInjector;

        /**
         * These three are raw types, so values read from them are unchecked at compile time.
         */
        private MembersInjector profilePresenterMembersInjector;

        private Provider profilePresenterProvider;

        private Provider provideProfileContractViewProvider;

        private Provider<FragmentManager> provideSupportFragmentManagerProvider;

        private final ProfilePresenterModule profilePresenterModule;

        private final ActivityModule activityModule;

        private ProfileComponentImpl(
            ProfilePresenterModule profilePresenterModuleParam,
            ActivityModule activityModuleParam) {
          this.profilePresenterModule = Preconditions.checkNotNull(profilePresenterModuleParam);
          this.activityModule = Preconditions.checkNotNull(activityModuleParam);
          initialize();
        }

      }

      /**
       * Takes no module: everything the activity needs comes from application-level providers, so
       * the component depends on no user-level state.
       */
      private final class ProfileNameComponentImpl implements ProfileNameActivity.ProfileNameComponent {
        private MembersInjector<ProfileNameActivity> profileNameActivityMembersInjector;

        private ProfileNameComponentImpl() {
          initialize();
        }

        private void initialize() {
          this.profileNameActivityMembersInjector =
              ProfileNameActivity_MembersInjector.create(
                  DaggerMainApplicationComponent.this.provideUserManagerProvider,
                  DaggerMainApplicationComponent.this.provideApiUrlProvider,
                  DaggerMainApplicationComponent.this.provideUserDataStoreProvider);
        }

        @Override
        public void inject(ProfileNameActivity profileNameActivity) {
          profileNameActivityMembersInjector.injectMembers(profileNameActivity);
        }
      }

      /**
       * Root of the schedule screens. Its child components read user-level and application-level
       * providers directly, not through this component's fields, so they do not depend on this
       * component's view module.
       */
      private final class ScheduleReComponentImpl implements ScheduleReComponent {
        private Provider<ScheduleCheckInPresenter> scheduleCheckInPresenterProvider;

        private MembersInjector<ScheduleReActivity> scheduleReActivityMembersInjector;

        private Provider<ScheduleRePresenter> scheduleRePresenterProvider;

        /**
         * Raw type: the view it supplies is unchecked at compile time and is created from
         * scheduleRePresenterModule.
         */
        private Provider providesViewProvider;

        private final ScheduleRePresenterModule scheduleRePresenterModule;

        private void initialize() {
          // Must be assigned before scheduleRePresenterProvider, because the presenter factory
          // captures this provider reference when it is created.
          this.providesViewProvider =
              ScheduleRePresenterModule_ProvidesViewFactory.create(scheduleRePresenterModule);
          this.scheduleRePresenterProvider =
              ScheduleRePresenter_Factory.create(
                  providesViewProvider,
                  DaggerMainApplicationComponent.this.sysManRepositoryProvider,
                  UserComponentImpl.this.provideCompanyManagerProvider,
                  DaggerMainApplicationComponent.this.scheduleRepositoryProvider,
                  UserComponentImpl.this.providePermissionsControllerProvider,
                  UserComponentImpl.this.provideUserIdProvider);
          // Depends on scheduleRePresenterProvider being set just above. The activity receives a
          // provider of the presenter, not a presenter built at injection time.
          this.scheduleReActivityMembersInjector =
              ScheduleReActivity_MembersInjector.create(
                  DaggerMainApplicationComponent.this.provideUserManagerProvider,
                  DaggerMainApplicationComponent.this.provideApiUrlProvider,
                  scheduleRePresenterProvider);
          // Needs no view provider and is not part of the activity's injector. It is reached only
          // through presenter().
          this.scheduleCheckInPresenterProvider =
              ScheduleCheckInPresenter_Factory.create(
                  UserComponentImpl.this.provideUserProvider,
                  DaggerMainApplicationComponent.this.scheduleRepositoryProvider,
                  DaggerMainApplicationComponent.this.provideLocationRepositoryProvider,
                  DaggerMainApplicationComponent.this.tourCheckInRepositoryProvider,
                  UserComponentImpl.this.provideCompanyManagerProvider);
        }

        @Override
        public void inject(ScheduleReActivity scheduleReActivity) {
          scheduleReActivityMembersInjector.injectMembers(scheduleReActivity);
        }

        @Override
        public ScheduleCheckInPresenter presenter() {
          // Each call goes back to the factory, and nothing here caches the result between calls.
          return scheduleCheckInPresenterProvider.get();
        }

        /**
         * Every call builds a new child component that runs its own initialize(). Presenters
         * obtained from two calls therefore never share a provider.
         */
        @Override
        public ScheduleTeamComponent scheduleTeamComponent() {
          return new ScheduleTeamComponentImpl();
        }

        @Override
        public TeamContentComponent teamContentComponent() {
          return new TeamContentComponentImpl();
        }

        @Override
        public ScheduleEditComponent scheduleEditComponent() {
          return new ScheduleEditComponentImpl();
        }

        @Override
        public EditContentComponent editContentComponent() {
          return new EditContentComponentImpl();
        }

        @Override
        public SchedulePersonalComponent schedulePersonalComponent() {
          return new SchedulePersonalComponentImpl();
        }

        @Override
        public PersonalContentComponent personalContentComponent() {
          return new PersonalContentComponentImpl();
        }

        @Override
        public ScheduleStationComponent scheduleStationComponent() {
          return new ScheduleStationComponentImpl();
        }

        @Override
        public StationContentComponent stationContentComponent() {
          return new StationContentComponentImpl();
        }

        @Override
        public ScheduleTimeComponent scheduleTimeComponent() {
          return new ScheduleTimeComponentImpl();
        }

        @Override
        public TimeContentComponent timeContentComponent() {
          return new TimeContentComponentImpl();
        }

        private final class ScheduleTeamComponentImpl implements ScheduleTeamComponent {
          private Provider<ScheduleTeamPresenter> scheduleTeamPresenterProvider;

          private ScheduleTeamComponentImpl() {
            initialize();
          }

          private void initialize() {
            // A no-op members injector means the presenter gets all its dependencies through the
            // constructor, with nothing injected into fields afterwards. The same holds for every
            // sibling content component below.
            this.scheduleTeamPresenterProvider =
                ScheduleTeamPresenter_Factory.create(
                    MembersInjectors.<ScheduleTeamPresenter>noOp(),
                    UserComponentImpl.this.stationsRepositoryProvider,
                    UserComponentImpl.this.providePermissionsControllerProvider,
                    DaggerMainApplicationComponent.this.scheduleRepositoryProvider,
                    DaggerMainApplicationComponent.this.sysManRepositoryProvider,
                    UserComponentImpl.this.provideCompanyManagerProvider,
                    UserComponentImpl.this.provideUserIdProvider);
          }

          @Override
          public ScheduleTeamPresenter presenter() {
            return scheduleTeamPresenterProvider.get();
          }
        }

        /**
         * Unlike the other schedule children, this one and TimeContentComponentImpl need no
         * providers from any enclosing component.
         */
        private final class TeamContentComponentImpl implements TeamContentComponent {
          private Provider<TeamContentPresenter> teamContentPresenterProvider;

          private TeamContentComponentImpl() {
            initialize();
          }

          private void initialize() {
            // The factory takes only the no-op injector, so this presenter is built with no
            // repository or user dependencies.
            this.teamContentPresenterProvider =
                TeamContentPresenter_Factory.create(MembersInjectors.<TeamContentPresenter>noOp());
          }

          @Override
          public TeamContentPresenter presenter() {
            return teamContentPresenterProvider.get();
          }
        }

        private final class ScheduleEditComponentImpl implements ScheduleEditComponent {
          private Provider<ScheduleEditPresenter> scheduleEditPresenterProvider;

          private ScheduleEditComponentImpl() {
            initialize();
          }

          private void initialize() {
            this.scheduleEditPresenterProvider =
                ScheduleEditPresenter_Factory.create(
                    MembersInjectors.<ScheduleEditPresenter>noOp(),
                    DaggerMainApplicationComponent.this.sysManRepositoryProvider,
                    UserComponentImpl.this.stationsRepositoryProvider,
                    DaggerMainApplicationComponent.this.scheduleRepositoryProvider,
                    UserComponentImpl.this.provideCompanyManagerProvider,
                    UserComponentImpl.this.providePermissionsControllerProvider);
          }

          @Override
          public ScheduleEditPresenter presenter() {
            return scheduleEditPresenterProvider.get();
          }
        }

        /**
         * Depends only on the schedule repository. This also holds for
         * StationContentComponentImpl.
         */
        private final class EditContentComponentImpl implements EditContentComponent {
          private Provider<EditContentPresenter> editContentPresenterProvider;

          private EditContentComponentImpl() {
            initialize();
          }

          private void initialize() {
            this.editContentPresenterProvider =
                EditContentPresenter_Factory.create(
                    MembersInjectors.<EditContentPresenter>noOp(),
                    DaggerMainApplicationComponent.this.scheduleRepositoryProvider);
          }

          @Override
          public EditContentPresenter presenter() {
            return editContentPresenterProvider.get();
          }
        }

        /**
         * Has the same inputs as ScheduleEditComponentImpl plus the user id, which is passed first
         * after the no-op injector. The argument order must match the presenter factory's
         * parameter order, because several arguments share provider types only by accident of
         * naming.
         */
        private final class SchedulePersonalComponentImpl implements SchedulePersonalComponent {
          private Provider<SchedulePersonalPresenter> schedulePersonalPresenterProvider;

          private SchedulePersonalComponentImpl() {
            initialize();
          }

          private void initialize() {
            this.schedulePersonalPresenterProvider =
                SchedulePersonalPresenter_Factory.create(
                    MembersInjectors.<SchedulePersonalPresenter>noOp(),
                    UserComponentImpl.this.provideUserIdProvider,
                    DaggerMainApplicationComponent.this.sysManRepositoryProvider,
                    UserComponentImpl.this.stationsRepositoryProvider,
                    DaggerMainApplicationComponent.this.scheduleRepositoryProvider,
                    UserComponentImpl.this.provideCompanyManagerProvider,
                    UserComponentImpl.this.providePermissionsControllerProvider);
          }

          @Override
          public SchedulePersonalPresenter presenter() {
            return schedulePersonalPresenterProvider.get();
          }
        }

        private final class PersonalContentComponentImpl implements PersonalContentComponent {
          private Provider<PersonalContentPresenter> personalContentPresenterProvider;

          private PersonalContentComponentImpl() {
            initialize();
          }

          private void initialize() {
            this.personalContentPresenterProvider =
                PersonalContentPresenter_Factory.create(
                    MembersInjectors.<PersonalContentPresenter>noOp(),
                    UserComponentImpl.this.provideUserIdProvider,
                    UserComponentImpl.this.stationsRepositoryProvider,
                    UserComponentImpl.this.providePermissionsControllerProvider,
                    DaggerMainApplicationComponent.this.scheduleRepositoryProvider);
          }

          @Override
          public PersonalContentPresenter presenter() {
            return personalContentPresenterProvider.get();
          }
        }

        private final class ScheduleStationComponentImpl implements ScheduleStationComponent {
          private Provider<ScheduleStationPresenter> scheduleStationPresenterProvider;

          private ScheduleStationComponentImpl() {
            initialize();
          }

          private void initialize() {
            this.scheduleStationPresenterProvider =
                ScheduleStationPresenter_Factory.create(
                    MembersInjectors.<ScheduleStationPresenter>noOp(),
                    DaggerMainApplicationComponent.this.sysManRepositoryProvider,
                    UserComponentImpl.this.stationsRepositoryProvider,
                    DaggerMainApplicationComponent.this.scheduleRepositoryProvider,
                    UserComponentImpl.this.provideCompanyManagerProvider,
                    UserComponentImpl.this.providePermissionsControllerProvider);
          }

          @Override
          public ScheduleStationPresenter presenter() {
            return scheduleStationPresenterProvider.get();
          }
        }

        private final class StationContentComponentImpl implements StationContentComponent {
          private Provider<StationContentPresenter> stationContentPresenterProvider;

          private StationContentComponentImpl() {
            initialize();
          }

          private void initialize() {
            this.stationContentPresenterProvider =
                StationContentPresenter_Factory.create(
                    MembersInjectors.<StationContentPresenter>noOp(),
                    DaggerMainApplicationComponent.this.scheduleRepositoryProvider);
          }

          @Override
          public StationContentPresenter presenter() {
            return stationContentPresenterProvider.get();
          }
        }

        private final class ScheduleTimeComponentImpl implements ScheduleTimeComponent {
          private Provider<ScheduleTimePresenter> scheduleTimePresenterProvider;

          private ScheduleTimeComponentImpl() {
            initialize();
          }

          private void initialize() {
            this.scheduleTimePresenterProvider =
                ScheduleTimePresenter_Factory.create(
                    MembersInjectors.<ScheduleTimePresenter>noOp(),
                    UserComponentImpl.this.providePermissionsControllerProvider,
                    UserComponentImpl.this.provideCompanyManagerProvider,
                    UserComponentImpl.this.stationsRepositoryProvider,
                    DaggerMainApplicationComponent.this.scheduleRepositoryProvider,
                    DaggerMainApplicationComponent.this.sysManRepositoryProvider);
          }

          @Override
          public ScheduleTimePresenter presenter() {
            return scheduleTimePresenterProvider.get();
          }
        }

        private final class TimeContentComponentImpl implements TimeContentComponent {
          private Provider<TimeContentPresenter> timeContentPresenterProvider;

          private TimeContentComponentImpl() {
            initialize();
          }

          private void initialize() {
            this.timeContentPresenterProvider =
                TimeContentPresenter_Factory.create(MembersInjectors.<TimeContentPresenter>noOp());
          }

          @Override
          public TimeContentPresenter presenter() {
            return timeContentPresenterProvider.get();
          }
        }
      }
  }
}
