package com.jalnolin.application.app;

import com.jalnolin.application.company.addTeam.AddTeamActivity;
import com.jalnolin.application.company.addTeam.AddTeamActivity_MembersInjector;
import com.jalnolin.application.company.addTeam.AddTeamComponent;
import com.jalnolin.application.company.addTeam.AddTeamFragment;
import com.jalnolin.application.company.addTeam.AddTeamModule;
import com.jalnolin.application.company.addTeam.AddTeamPresenter;
import com.jalnolin.application.company.addTeam.AddTeamPresenter_Factory;
import com.jalnolin.application.company.authority.AuthorityActivity;
import com.jalnolin.application.company.authority.AuthorityActivity_MembersInjector;
import com.jalnolin.application.company.authority.AuthorityComponent;
import com.jalnolin.application.company.authority.AuthorityFragment;
import com.jalnolin.application.company.authority.AuthorityModule;
import com.jalnolin.application.company.authority.AuthorityPresenter;
import com.jalnolin.application.company.authority.AuthorityPresenter_Factory;
import com.jalnolin.application.company.companyMemberList.CompanyMemberManagerActivity;
import com.jalnolin.application.company.companyMemberList.CompanyMemberManagerActivity_MembersInjector;
import com.jalnolin.application.company.companyMemberList.CompanyMemberManagerComponent;
import com.jalnolin.application.company.companyMemberList.CompanyMemberManagerModule;
import com.jalnolin.application.company.companyMemberList.CompanyMemberManagerPresenter;
import com.jalnolin.application.company.companyMemberList.CompanyMemberManagerPresenter_Factory;
import com.jalnolin.application.company.companyMemberList.CompanyMemberMemberManagerFragment;
import com.jalnolin.application.company.companyStructure.CompanyStructureActivity;
import com.jalnolin.application.company.companyStructure.CompanyStructureActivity_MembersInjector;
import com.jalnolin.application.company.companyStructure.CompanyStructureComponent;
import com.jalnolin.application.company.companyStructure.CompanyStructureFragment;
import com.jalnolin.application.company.companyStructure.CompanyStructureModule;
import com.jalnolin.application.company.companyStructure.CompanyStructureModule_ProvideCompanyIdFactory;
import com.jalnolin.application.company.companyStructure.CompanyStructurePresenter;
import com.jalnolin.application.company.companyStructure.CompanyStructurePresenter_Factory;
import com.jalnolin.application.company.ownerTeam.OwnerTeamActivity;
import com.jalnolin.application.company.ownerTeam.OwnerTeamActivity_MembersInjector;
import com.jalnolin.application.company.ownerTeam.OwnerTeamComponent;
import com.jalnolin.application.company.ownerTeam.OwnerTeamFragment;
import com.jalnolin.application.company.ownerTeam.OwnerTeamModule;
import com.jalnolin.application.company.ownerTeam.OwnerTeamPresenter;
import com.jalnolin.application.company.ownerTeam.OwnerTeamPresenter_Factory;
import com.jalnolin.application.company.role.RoleActivity;
import com.jalnolin.application.company.role.RoleActivity_MembersInjector;
import com.jalnolin.application.company.role.RoleComponent;
import com.jalnolin.application.company.role.RoleFragment;
import com.jalnolin.application.company.role.RoleModule;
import com.jalnolin.application.company.role.RolePresenter;
import com.jalnolin.application.company.role.RolePresenter_Factory;
import com.jalnolin.application.company.role.createRole.RoleCreateActivity;
import com.jalnolin.application.company.role.createRole.RoleCreateActivity_MembersInjector;
import com.jalnolin.application.company.role.createRole.RoleCreateComponent;
import com.jalnolin.application.company.role.createRole.RoleCreateFragment;
import com.jalnolin.application.company.role.createRole.RoleCreateModule;
import com.jalnolin.application.company.role.createRole.RoleCreatePresenter;
import com.jalnolin.application.company.role.createRole.RoleCreatePresenter_Factory;
import com.jalnolin.application.defect.SysUserPicker.UserPickerActivity;
import com.jalnolin.application.defect.SysUserPicker.UserPickerActivity_MembersInjector;
import com.jalnolin.application.defect.SysUserPicker.UserPickerComponent;
import com.jalnolin.application.defect.SysUserPicker.UserPickerModule;
import com.jalnolin.application.defect.SysUserPicker.UserPickerMultipleFragment;
import com.jalnolin.application.defect.SysUserPicker.UserPickerPresenter;
import com.jalnolin.application.defect.SysUserPicker.UserPickerPresenter_Factory;
import com.jalnolin.application.statisticsreport.operationstatistic.StatisticsComponent;
import com.jalnolin.application.statisticsreport.operationstatistic.StatisticsModuel;
import com.jalnolin.application.statisticsreport.operationstatistic.StatisticsPresenter;
import com.jalnolin.application.statisticsreport.operationstatistic.StatisticsPresenter_Factory;
import com.jalnolin.application.vehicle.VehicleSchedulingComponent;
import com.jalnolin.application.vehicle.VehicleSchedulingFragment;
import com.jalnolin.application.vehicle.VehicleSchedulingModule;
import com.jalnolin.application.vehicle.VehicleSchedulingPresenter;
import com.jalnolin.application.vehicle.VehicleSchedulingPresenter_Factory;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.data.auth.AuthRepository;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.dataset.DataSetRepository;
import com.jalnolin.common.data.schedule.ScheduleRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.data.vehicle.VehicleRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.user.UserManager;
import com.jalnolin.schedule.temporary.addmode.AddEditScheduleDutyModeComponent;
import com.jalnolin.schedule.temporary.addmode.AddEditScheduleModeModule;
import com.jalnolin.schedule.temporary.addmode.AddEditScheduleModeModule_ProvideTeamIdFactory;
import com.jalnolin.schedule.temporary.addmode.AddEditScheduleModePresenter;
import com.jalnolin.schedule.temporary.addmode.AddEditScheduleModePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. The nested component classes read its provider fields while they initialize, so
 * these fields must already be assigned before any nested component is constructed.
 */
public final class DaggerMainApplicationComponent implements MainApplicationComponent {
  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<DataDictRepository> dataDictRepositoryProvider;

  private Provider<DataSetRepository> dataSetRepositoryProvider;

  private Provider<String> provideApiUrlProvider;

  private Provider<Integer> provideAppIdProvider;

  private Provider<UserManager> provideUserManagerProvider;

  private Provider<ScheduleRepository> scheduleRepositoryProvider;

  private Provider<SysManRepository> sysManRepositoryProvider;

  private Provider<TourCheckInRepository> tourCheckInRepositoryProvider;

  /**
   * Per-user component. The components nested in it use this class's user-level providers (company
   * manager, permissions, user id, stations, vehicles) and the root's providers through the
   * enclosing instances. A presenter that needs any of these can therefore only be built inside an
   * instance of this class.
   */
  private final class UserComponentImpl implements UserComponent {
    private Provider<UserCompanyManager> provideCompanyManagerProvider;

    private Provider<PermissionsController> providePermissionsControllerProvider;

    private Provider<Long> provideUserIdProvider;

    private Provider<StationsRepository> stationsRepositoryProvider;

    private Provider<VehicleRepository> vehicleRepositoryProvider;

    /**
     * Each nested component follows the same pattern. The constructor rejects a null module and
     * then wires providers in initialize(). Activities get their members from an injector, while
     * fragments get nothing.
     */
    private final class UserPickerComponentImpl implements UserPickerComponent {
      private MembersInjector<UserPickerActivity> userPickerActivityMembersInjector;

      private Provider<UserPickerPresenter> userPickerPresenterProvider;

      private final UserPickerModule userPickerModule;

      /**
       * checkNotNull throws NullPointerException for a null module, so the component is never left
       * half-built without one.
       */
      private UserPickerComponentImpl(UserPickerModule userPickerModuleParam) {
        this.userPickerModule = Preconditions.checkNotNull(userPickerModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // The activity is filled from the root user manager and API URL providers only. No
        // presenter is injected into it; this component hands the presenter out through
        // providesUserPickerPresenter instead.
        this.userPickerActivityMembersInjector =
            UserPickerActivity_MembersInjector.create(
                DaggerMainApplicationComponent.this.provideUserManagerProvider,
                DaggerMainApplicationComponent.this.provideApiUrlProvider);
        // The noOp injector means the presenter gets no field injection after construction. Every
        // dependency arrives as a constructor argument, in the order listed here.
        this.userPickerPresenterProvider =
            UserPickerPresenter_Factory.create(
                MembersInjectors.<UserPickerPresenter>noOp(),
                DaggerMainApplicationComponent.this.sysManRepositoryProvider,
                DaggerMainApplicationComponent.this.dataSetRepositoryProvider,
                UserComponentImpl.this.provideCompanyManagerProvider);
      }

      @Override
      public void inject(UserPickerActivity ac) {
        userPickerActivityMembersInjector.injectMembers(ac);
      }

      @Override
      public void inject(UserPickerMultipleFragment fragment) {
        // The interface requires this method, but it leaves the fragment unchanged.
        MembersInjectors.<UserPickerMultipleFragment>noOp().injectMembers(fragment);
      }

      @Override
      public UserPickerPresenter providesUserPickerPresenter() {
        // The factory is unscoped, so each call returns a new presenter that is not shared with
        // earlier callers.
        return userPickerPresenterProvider.get();
      }
    }

    private final class VehicleSchedulingComponentImpl implements VehicleSchedulingComponent {
      private Provider<VehicleSchedulingPresenter> vehicleSchedulingPresenterProvider;

      private final VehicleSchedulingModule vehicleSchedulingModule;

      /**
       * A null module is rejected here before any provider is wired.
       */
      private VehicleSchedulingComponentImpl(VehicleSchedulingModule vehicleSchedulingModuleParam) {
        this.vehicleSchedulingModule = Preconditions.checkNotNull(vehicleSchedulingModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // Depends only on the per-user vehicle repository, so this component can exist only under
        // a user component.
        this.vehicleSchedulingPresenterProvider =
            VehicleSchedulingPresenter_Factory.create(
                MembersInjectors.<VehicleSchedulingPresenter>noOp(),
                UserComponentImpl.this.vehicleRepositoryProvider);
      }

      @Override
      public VehicleSchedulingPresenter vehicleSchedulingPresenter() {
        // Each call builds a new presenter.
        return vehicleSchedulingPresenterProvider.get();
      }

      @Override
      public void inject(VehicleSchedulingFragment fragment) {
        // Does nothing to the fragment; nothing is injected into it.
        MembersInjectors.<VehicleSchedulingFragment>noOp().injectMembers(fragment);
      }
    }

    private final class CompanyStructureComponentImpl implements CompanyStructureComponent {
      private MembersInjector<CompanyStructureActivity> companyStructureActivityMembersInjector;

      private Provider<CompanyStructurePresenter> companyStructurePresenterProvider;

      private Provider<Long> provideCompanyIdProvider;

      private final CompanyStructureModule companyStructureModule;

      /**
       * A null module fails fast here. The module must be non-null because initialize() builds the
       * company id provider from it.
       */
      private CompanyStructureComponentImpl(CompanyStructureModule companyStructureModuleParam) {
        this.companyStructureModule = Preconditions.checkNotNull(companyStructureModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // Wrapped in DoubleCheck, so the module is asked for the company id once per component
        // instance and that value is reused afterwards.
        this.provideCompanyIdProvider =
            DoubleCheck.provider(CompanyStructureModule_ProvideCompanyIdFactory.create(companyStructureModule));
        // DoubleCheck makes this presenter a lazily built single instance for this component,
        // created under locking on the first get(). The activity injector and
        // providesCompanyStructurePresenter therefore share one presenter. It receives
        // provideCompanyIdProvider, so that field has to be assigned above before this line runs.
        this.companyStructurePresenterProvider =
            DoubleCheck.provider(
                CompanyStructurePresenter_Factory.create(
                    MembersInjectors.<CompanyStructurePresenter>noOp(),
                    UserComponentImpl.this.stationsRepositoryProvider,
                    DaggerMainApplicationComponent.this.sysManRepositoryProvider,
                    DaggerMainApplicationComponent.this.provideAppIdProvider,
                    UserComponentImpl.this.provideUserIdProvider,
                    UserComponentImpl.this.providePermissionsControllerProvider,
                    this.provideCompanyIdProvider,
                    DaggerMainApplicationComponent.this.dataDictRepositoryProvider));
        // This must come after the presenter provider is assigned, because the injector keeps the
        // provider object passed here. With the order swapped it would hold a null field instead
        // of the memoized presenter.
        this.companyStructureActivityMembersInjector =
            CompanyStructureActivity_MembersInjector.create(
                DaggerMainApplicationComponent.this.provideUserManagerProvider,
                DaggerMainApplicationComponent.this.provideApiUrlProvider,
                companyStructurePresenterProvider);
      }

      @Override
      public void inject(CompanyStructureActivity ac) {
        companyStructureActivityMembersInjector.injectMembers(ac);
      }

      @Override
      public void inject(CompanyStructureFragment fragment) {
        MembersInjectors.<CompanyStructureFragment>noOp().injectMembers(fragment);
      }

      @Override
      public CompanyStructurePresenter providesCompanyStructurePresenter() {
        // Returns the same instance on every call for this component, because the provider is
        // memoized. A new component instance gets a new presenter.
        return companyStructurePresenterProvider.get();
      }
    }

    private final class RoleCreateComponentImpl implements RoleCreateComponent {
      private MembersInjector<RoleCreateActivity> roleCreateActivityMembersInjector;

      private Provider<RoleCreatePresenter> roleCreatePresenterProvider;

      private final RoleCreateModule roleCreateModule;

      private RoleCreateComponentImpl(RoleCreateModule roleCreateModuleParam) {
        this.roleCreateModule = Preconditions.checkNotNull(roleCreateModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // The activity receives only the user manager and API URL; the presenter is obtained
        // separately through providesRoleCreatePresenter.
        this.roleCreateActivityMembersInjector =
            RoleCreateActivity_MembersInjector.create(
                DaggerMainApplicationComponent.this.provideUserManagerProvider,
                DaggerMainApplicationComponent.this.provideApiUrlProvider);
        // Presenter arguments are the auth repository, company manager, app id and user id. The
        // factory is unscoped, so there is a new presenter per get().
        this.roleCreatePresenterProvider =
            RoleCreatePresenter_Factory.create(
                MembersInjectors.<RoleCreatePresenter>noOp(),
                DaggerMainApplicationComponent.this.authRepositoryProvider,
                UserComponentImpl.this.provideCompanyManagerProvider,
                DaggerMainApplicationComponent.this.provideAppIdProvider,
                UserComponentImpl.this.provideUserIdProvider);
      }

      @Override
      public void inject(RoleCreateActivity ac) {
        roleCreateActivityMembersInjector.injectMembers(ac);
      }

      @Override
      public void inject(RoleCreateFragment fragment) {
        MembersInjectors.<RoleCreateFragment>noOp().injectMembers(fragment);
      }

      @Override
      public RoleCreatePresenter providesRoleCreatePresenter() {
        // A new presenter is returned on every call.
        return roleCreatePresenterProvider.get();
      }
    }

    private final class AuthorityComponentImpl implements AuthorityComponent {
      private MembersInjector<AuthorityActivity> authorityActivityMembersInjector;

      private Provider<AuthorityPresenter> authorityPresenterProvider;

      private final AuthorityModule authorityModule;

      private AuthorityComponentImpl(AuthorityModule authorityModuleParam) {
        this.authorityModule = Preconditions.checkNotNull(authorityModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.authorityActivityMembersInjector =
            AuthorityActivity_MembersInjector.create(
                DaggerMainApplicationComponent.this.provideUserManagerProvider,
                DaggerMainApplicationComponent.this.provideApiUrlProvider);
        // Same dependencies as the role-create presenter: auth repository, company manager, app id
        // and user id. A new instance is built per get().
        this.authorityPresenterProvider =
            AuthorityPresenter_Factory.create(
                MembersInjectors.<AuthorityPresenter>noOp(),
                DaggerMainApplicationComponent.this.authRepositoryProvider,
                UserComponentImpl.this.provideCompanyManagerProvider,
                DaggerMainApplicationComponent.this.provideAppIdProvider,
                UserComponentImpl.this.provideUserIdProvider);
      }

      @Override
      public void inject(AuthorityActivity ac) {
        authorityActivityMembersInjector.injectMembers(ac);
      }

      @Override
      public void inject(AuthorityFragment fragment) {
        MembersInjectors.<AuthorityFragment>noOp().injectMembers(fragment);
      }

      @Override
      public AuthorityPresenter providesAuthorityPresenter() {
        // A new presenter is returned on every call.
        return authorityPresenterProvider.get();
      }
    }

    private final class OwnerTeamComponentImpl implements OwnerTeamComponent {
      private MembersInjector<OwnerTeamActivity> ownerTeamActivityMembersInjector;

      private Provider<OwnerTeamPresenter> ownerTeamPresenterProvider;

      private final OwnerTeamModule ownerTeamModule;

      private final ActivityModule activityModule;

      /**
       * Needs both an OwnerTeamModule and an ActivityModule, and neither may be null.
       */
      private OwnerTeamComponentImpl(
          OwnerTeamModule ownerTeamModuleParam, ActivityModule activityModuleParam) {
        this.ownerTeamModule = Preconditions.checkNotNull(ownerTeamModuleParam);
        this.activityModule = Preconditions.checkNotNull(activityModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.ownerTeamActivityMembersInjector =
            OwnerTeamActivity_MembersInjector.create(
                DaggerMainApplicationComponent.this.provideUserManagerProvider,
                DaggerMainApplicationComponent.this.provideApiUrlProvider);
        // Built from the system-management and data-dictionary repositories plus the user's
        // company manager.
        this.ownerTeamPresenterProvider =
            OwnerTeamPresenter_Factory.create(
                MembersInjectors.<OwnerTeamPresenter>noOp(),
                DaggerMainApplicationComponent.this.sysManRepositoryProvider,
                DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                UserComponentImpl.this.provideCompanyManagerProvider);
      }

      @Override
      public void inject(OwnerTeamActivity ac) {
        ownerTeamActivityMembersInjector.injectMembers(ac);
      }

      @Override
      public void inject(OwnerTeamFragment fragment) {
        MembersInjectors.<OwnerTeamFragment>noOp().injectMembers(fragment);
      }
    }

    /**
     * Only the activity gets members injected here. The presenter is handed out separately.
     */
    private final class CompanyMemberManagerComponentImpl implements CompanyMemberManagerComponent {
      private MembersInjector<CompanyMemberManagerActivity>
          companyMemberManagerActivityMembersInjector;

      private Provider<CompanyMemberManagerPresenter> companyMemberManagerPresenterProvider;

      private final CompanyMemberManagerModule companyMemberManagerModule;

      private CompanyMemberManagerComponentImpl(
          CompanyMemberManagerModule companyMemberManagerModuleParam) {
        this.companyMemberManagerModule = Preconditions.checkNotNull(companyMemberManagerModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.companyMemberManagerActivityMembersInjector =
            CompanyMemberManagerActivity_MembersInjector.create(
                DaggerMainApplicationComponent.this.provideUserManagerProvider,
                DaggerMainApplicationComponent.this.provideApiUrlProvider);
        // The presenter depends only on the system-management repository. A new instance is built
        // per get().
        this.companyMemberManagerPresenterProvider =
            CompanyMemberManagerPresenter_Factory.create(
                MembersInjectors.<CompanyMemberManagerPresenter>noOp(),
                DaggerMainApplicationComponent.this.sysManRepositoryProvider);
      }

      @Override
      public void inject(CompanyMemberManagerActivity ac) {
        companyMemberManagerActivityMembersInjector.injectMembers(ac);
      }

      @Override
      public void inject(CompanyMemberMemberManagerFragment fragment) {
        MembersInjectors.<CompanyMemberMemberManagerFragment>noOp().injectMembers(fragment);
      }

      @Override
      public CompanyMemberManagerPresenter providesCompanyManagerPresenter() {
        // A new presenter is returned on every call.
        return companyMemberManagerPresenterProvider.get();
      }
    }

    /**
     * Has no inject methods, so the presenter is reachable only through statisticsPresenter().
     */
    private final class StatisticsComponentImpl implements StatisticsComponent {
      private Provider<StatisticsPresenter> statisticsPresenterProvider;

      private final StatisticsModuel statisticsModuel;

      /**
       * A null module is rejected here.
       */
      private StatisticsComponentImpl(StatisticsModuel statisticsModuleParam) {
        this.statisticsModuel = Preconditions.checkNotNull(statisticsModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // Combines the app-wide repositories and app id with this user's permissions controller
        // and company manager.
        this.statisticsPresenterProvider =
            StatisticsPresenter_Factory.create(
                MembersInjectors.<StatisticsPresenter>noOp(),
                DaggerMainApplicationComponent.this.sysManRepositoryProvider,
                DaggerMainApplicationComponent.this.tourCheckInRepositoryProvider,
                DaggerMainApplicationComponent.this.provideAppIdProvider,
                UserComponentImpl.this.providePermissionsControllerProvider,
                UserComponentImpl.this.provideCompanyManagerProvider);
      }

      @Override
      public StatisticsPresenter statisticsPresenter() {
        // Each call builds a new presenter.
        return statisticsPresenterProvider.get();
      }
    }

    private final class RoleComponentImpl implements RoleComponent {
      private MembersInjector<RoleActivity> roleActivityMembersInjector;

      private Provider<RolePresenter> rolePresenterProvider;

      private final RoleModule roleModule;

      private RoleComponentImpl(RoleModule roleModuleParam) {
        this.roleModule = Preconditions.checkNotNull(roleModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.roleActivityMembersInjector =
            RoleActivity_MembersInjector.create(
                DaggerMainApplicationComponent.this.provideUserManagerProvider,
                DaggerMainApplicationComponent.this.provideApiUrlProvider);
        // Unlike the role-create and authority presenters, this one takes no user id.
        this.rolePresenterProvider =
            RolePresenter_Factory.create(
                MembersInjectors.<RolePresenter>noOp(),
                DaggerMainApplicationComponent.this.authRepositoryProvider,
                UserComponentImpl.this.provideCompanyManagerProvider,
                DaggerMainApplicationComponent.this.provideAppIdProvider);
      }

      @Override
      public void inject(RoleActivity ac) {
        roleActivityMembersInjector.injectMembers(ac);
      }

      @Override
      public void inject(RoleFragment fragment) {
        MembersInjectors.<RoleFragment>noOp().injectMembers(fragment);
      }

      @Override
      public RolePresenter providesRolePresenter() {
        // A new presenter is returned on every call.
        return rolePresenterProvider.get();
      }
    }

    private final class AddTeamComponentImpl implements AddTeamComponent {
      private MembersInjector<AddTeamActivity> addTeamActivityMembersInjector;

      private Provider<AddTeamPresenter> addTeamPresenterProvider;

      private final AddTeamModule addTeamModule;

      private final ActivityModule activityModule;

      /**
       * Both modules are required, and a null for either throws before initialize() runs.
       */
      private AddTeamComponentImpl(
          AddTeamModule addTeamModuleParam, ActivityModule activityModuleParam) {
        this.addTeamModule = Preconditions.checkNotNull(addTeamModuleParam);
        this.activityModule = Preconditions.checkNotNull(activityModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.addTeamActivityMembersInjector =
            AddTeamActivity_MembersInjector.create(
                DaggerMainApplicationComponent.this.provideUserManagerProvider,
                DaggerMainApplicationComponent.this.provideApiUrlProvider);
        // Depends only on the system-management repository. A new instance is built per get().
        this.addTeamPresenterProvider =
            AddTeamPresenter_Factory.create(
                MembersInjectors.<AddTeamPresenter>noOp(),
                DaggerMainApplicationComponent.this.sysManRepositoryProvider);
      }

      @Override
      public void inject(AddTeamActivity ac) {
        addTeamActivityMembersInjector.injectMembers(ac);
      }

      @Override
      public void inject(AddTeamFragment fragment) {
        MembersInjectors.<AddTeamFragment>noOp().injectMembers(fragment);
      }

      @Override
      public AddTeamPresenter providesAddTeamPresenter() {
        // A new presenter is returned on every call.
        return addTeamPresenterProvider.get();
      }
    }

    /**
     * Has no inject methods. The presenter is obtained through presenter(), and its team id comes
     * from the module given at construction.
     */
    private final class AddEditScheduleDutyModeComponentImpl
        implements AddEditScheduleDutyModeComponent {
      private Provider<Long> provideTeamIdProvider;

      private Provider<AddEditScheduleModePresenter> addEditScheduleModePresenterProvider;

      private final AddEditScheduleModeModule addEditScheduleModeModule;

      private AddEditScheduleDutyModeComponentImpl(
          AddEditScheduleModeModule addEditScheduleModeModuleParam) {
        // The module must be non-null because the team id provider is built from it.
        this.addEditScheduleModeModule = Preconditions.checkNotNull(addEditScheduleModeModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // Not memoized, so the module is asked for the team id again each time a presenter is
        // created.
        this.provideTeamIdProvider =
            AddEditScheduleModeModule_ProvideTeamIdFactory.create(addEditScheduleModeModule);
        // Reads provideTeamIdProvider, which must be assigned on the line above first. Without a
        // DoubleCheck wrapper, every presenter() call builds a new presenter.
        this.addEditScheduleModePresenterProvider =
            AddEditScheduleModePresenter_Factory.create(
                MembersInjectors.<AddEditScheduleModePresenter>noOp(),
                provideTeamIdProvider,
                DaggerMainApplicationComponent.this.scheduleRepositoryProvider);
      }

      @Override
      public AddEditScheduleModePresenter presenter() {
        return addEditScheduleModePresenterProvider.get();
      }
    }
  }
}
