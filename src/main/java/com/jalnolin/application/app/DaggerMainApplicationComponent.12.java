package com.jalnolin.application.app;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import com.jalnolin.application.company.authority.AuthorityActivity;
import com.jalnolin.application.company.authority.AuthorityComponent;
import com.jalnolin.application.company.authority.AuthorityPresenter;
import com.jalnolin.application.company.editemployee.EditEmployeeActivity;
import com.jalnolin.application.company.editemployee.EditEmployeeActivity_MembersInjector;
import com.jalnolin.application.company.editemployee.EditEmployeeComponent;
import com.jalnolin.application.company.editemployee.EditEmployeeContract;
import com.jalnolin.application.company.editemployee.EditEmployeeFragment;
import com.jalnolin.application.company.editemployee.EditEmployeePresenter;
import com.jalnolin.application.company.editemployee.EditEmployeePresenterModule;
import com.jalnolin.application.company.editemployee.EditEmployeePresenterModule_ProvideEditContractViewFactory;
import com.jalnolin.application.company.editemployee.EditEmployeePresenterModule_ProvideStationIdFactory;
import com.jalnolin.application.company.editemployee.EditEmployeePresenter_Factory;
import com.jalnolin.application.company.evt.RoleTreeEventEditPresenter;
import com.jalnolin.application.company.evt.RoleTreeEventEditPresenter_Factory;
import com.jalnolin.application.company.role.RoleTreePermissionPresenter;
import com.jalnolin.application.company.role.RoleTreePermissionPresenter_Factory;
import com.jalnolin.application.company.roleEdit.RoleEditActivity;
import com.jalnolin.application.company.roleEdit.RoleEditActivity_MembersInjector;
import com.jalnolin.application.company.roleEdit.RoleEditSubComponent;
import com.jalnolin.application.company.roleEdit.RoleEditSubFragment;
import com.jalnolin.application.company.roleEdit.RoleEditSubFragment_MembersInjector;
import com.jalnolin.application.company.roleEdit.RoleEditSubModule;
import com.jalnolin.application.company.roleEdit.RoleEditSubModule_ProvideIsSysFactory;
import com.jalnolin.application.company.roleEdit.RoleEditSubModule_ProvideRoleIdFactory;
import com.jalnolin.application.company.roleEdit.RoleEditSubModule_ProvideRoleNameFactory;
import com.jalnolin.application.company.roleEdit.RoleEditSubModule_ProvideRolePermissionFactory;
import com.jalnolin.application.company.roleEdit.RoleEditSubModule_ProvideRolePushevtFactory;
import com.jalnolin.application.company.roleEdit.RoleEditSubPresenter;
import com.jalnolin.application.company.roleEdit.RoleEditSubPresenter_Factory;
import com.jalnolin.application.company.roleEdit.eventAuthority.PushevtAdapter;
import com.jalnolin.application.company.roleEdit.eventAuthority.PushevtAdapter_MembersInjector;
import com.jalnolin.application.company.roleEdit.eventAuthority.RoleEventAuthorityComponent;
import com.jalnolin.application.company.roleEdit.eventAuthority.RoleEventAuthorityFragment;
import com.jalnolin.application.company.roleEdit.eventAuthority.RoleEventAuthorityFragment_MembersInjector;
import com.jalnolin.application.company.roleEdit.eventAuthority.RoleEventAuthorityPresenter;
import com.jalnolin.application.company.roleEdit.eventAuthority.RoleEventAuthorityPresenter_Factory;
import com.jalnolin.application.company.roleEdit.operationAuthority.AuthorityAdapter;
import com.jalnolin.application.company.roleEdit.operationAuthority.AuthorityAdapter_MembersInjector;
import com.jalnolin.application.company.roleEdit.operationAuthority.RoleOperationAuthorityComponent;
import com.jalnolin.application.company.roleEdit.operationAuthority.RoleOperationAuthorityFragment;
import com.jalnolin.application.company.roleEdit.operationAuthority.RoleOperationAuthorityFragment_MembersInjector;
import com.jalnolin.application.company.roleEdit.operationAuthority.RoleOperationAuthorityPresenter;
import com.jalnolin.application.company.roleEdit.operationAuthority.RoleOperationAuthorityPresenter_Factory;
import com.jalnolin.application.station.customer.customerlist.CustomerInfoListActivity;
import com.jalnolin.application.station.customer.customerlist.CustomerInfoListComponent;
import com.jalnolin.application.station.customer.customerlist.CustomerInfoListContract;
import com.jalnolin.application.station.customer.customerlist.CustomerInfoListFragment;
import com.jalnolin.application.station.customer.customerlist.CustomerInfoListFragment_MembersInjector;
import com.jalnolin.application.station.customer.customerlist.CustomerInfoListPresenter;
import com.jalnolin.application.station.customer.customerlist.CustomerInfoListPresenterModule;
import com.jalnolin.application.station.customer.customerlist.CustomerInfoListPresenterModule_CustomerInfoListContractFactory;
import com.jalnolin.application.station.customer.customerlist.CustomerInfoListPresenterModule_ProvideStationIdFactory;
import com.jalnolin.application.station.customer.customerlist.CustomerInfoListPresenter_Factory;
import com.jalnolin.application.station.customer.customerlist.CustomerInfoListPresenter_MembersInjector;
import com.jalnolin.application.station.customer.customers.CustomerInfosActivity;
import com.jalnolin.application.station.customer.customers.CustomerInfosComponent;
import com.jalnolin.application.station.customer.customers.CustomerInfosContract;
import com.jalnolin.application.station.customer.customers.CustomerInfosFragment;
import com.jalnolin.application.station.customer.customers.CustomerInfosFragment_MembersInjector;
import com.jalnolin.application.station.customer.customers.CustomerInfosPresenter;
import com.jalnolin.application.station.customer.customers.CustomerInfosPresenterModule;
import com.jalnolin.application.station.customer.customers.CustomerInfosPresenterModule_ProvideCustomerInfotViewFactory;
import com.jalnolin.application.station.customer.customers.CustomerInfosPresenterModule_ProvideStationIdFactory;
import com.jalnolin.application.station.customer.customers.CustomerInfosPresenter_Factory;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.dagger.ActivityModule_ProvideSupportFragmentManagerFactory;
import com.jalnolin.common.data.auth.AuthRepository;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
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
 * Root of the object graph. Nested components are inner classes, so they read the providers below
 * straight from this instance. Each nested component copies those references when its initialize()
 * runs, so these fields must already be set by then. A provider still null at that point stays
 * null inside every factory built from it.
 */
public final class DaggerMainApplicationComponent implements MainApplicationComponent {
  /**
   * App-wide providers that every nested component below shares. Swapping one here changes what
   * all of them receive.
   */
  private Provider<Context> contextProvider;
  private Provider<String> provideApiUrlProvider;
  private Provider<Integer> provideAppIdProvider;
  private Provider<UserDataStore> provideUserDataStoreProvider;
  private Provider<UserManager> provideUserManagerProvider;
  private Provider<AuthRepository> authRepositoryProvider;
  private Provider<RxBus> rxBusProvider;
  private Provider<DataDictRepository> dataDictRepositoryProvider;
  private Provider<SysManRepository> sysManRepositoryProvider;
  private Provider<QiniuService> qiniuServiceProvider;

  /**
   * Per-user graph. The company manager, user id, permissions and repositories below are shared by
   * every nested component created from this instance.
   */
  private final class UserComponentImpl implements UserComponent {
    private Provider<PermissionsController> providePermissionsControllerProvider;
    private Provider<Long> provideUserIdProvider;
    private Provider<UserCompanyManager> provideCompanyManagerProvider;
    private Provider<EventsRepository> eventsRepositoryProvider;
    private Provider<StationsRepository> stationsRepositoryProvider;
    /**
     * The customer list and customer infos activities are injected through these user-level
     * injectors, not through their own components. Every component instance therefore shares the
     * same activity bindings.
     */
    private MembersInjector<CustomerInfoListActivity> customerInfoListActivityMembersInjector;
    private MembersInjector<CustomerInfosActivity> customerInfosActivityMembersInjector;

    /**
     * Holds one employee-edit screen's graph. The DoubleCheck providers here memoize per instance,
     * so a new component gives a fresh presenter and fresh module values.
     */
    private final class EditEmployeeComponentImpl implements EditEmployeeComponent {
      private final EditEmployeePresenterModule editEmployeePresenterModule;
      private final ActivityModule activityModule;
      private Provider<EditEmployeeContract.View> provideEditContractViewProvider;
      private Provider<Long> provideStationIdProvider;
      private Provider<FragmentManager> provideSupportFragmentManagerProvider;
      private Provider<EditEmployeePresenter> editEmployeePresenterProvider;
      private MembersInjector<EditEmployeeActivity> editEmployeeActivityMembersInjector;

      /**
       * Order matters: each factory receives the current value of the provider fields it is
       * passed. The view, station id and fragment manager providers must be assigned before the
       * presenter factory is created, and the presenter before the activity injector.
       */
      private void initialize() {
        this.provideEditContractViewProvider =
            DoubleCheck.provider(
                EditEmployeePresenterModule_ProvideEditContractViewFactory.create(
                    editEmployeePresenterModule));
        this.provideStationIdProvider =
            DoubleCheck.provider(
                EditEmployeePresenterModule_ProvideStationIdFactory.create(
                    editEmployeePresenterModule));
        this.provideSupportFragmentManagerProvider =
            DoubleCheck.provider(
                ActivityModule_ProvideSupportFragmentManagerFactory.create(activityModule));
        // Wrapped in DoubleCheck, so the activity and anything else asking this component share
        // one presenter instance. It is built on the first get(), not here.
        this.editEmployeePresenterProvider =
            DoubleCheck.provider(
                EditEmployeePresenter_Factory.create(
                    qiniuServiceProvider,
                    provideEditContractViewProvider,
                    provideStationIdProvider,
                    provideUserDataStoreProvider,
                    provideSupportFragmentManagerProvider,
                    dataDictRepositoryProvider,
                    stationsRepositoryProvider,
                    providePermissionsControllerProvider,
                    sysManRepositoryProvider,
                    provideAppIdProvider,
                    provideUserIdProvider,
                    provideCompanyManagerProvider));
        // The activity injector receives the memoized presenter provider, so injecting the
        // activity twice hands it the same presenter.
        this.editEmployeeActivityMembersInjector =
            EditEmployeeActivity_MembersInjector.create(
                provideUserManagerProvider, provideApiUrlProvider, editEmployeePresenterProvider);
      }

      @Override
      public void inject(EditEmployeeActivity activity) {
        editEmployeeActivityMembersInjector.injectMembers(activity);
      }

      /**
       * The fragment has no injected members in this graph. This call leaves it untouched, and it
       * gets the presenter some other way.
       */
      @Override
      public void inject(EditEmployeeFragment fragment) {
        MembersInjectors.<EditEmployeeFragment>noOp().injectMembers(fragment);
      }
    }

    /**
     * Customer-list screen graph. The station id and view are memoized per instance, but the
     * presenter is not.
     */
    private final class CustomerInfoListComponentImpl implements CustomerInfoListComponent {
      private final CustomerInfoListPresenterModule customerInfoListPresenterModule;
      private final ActivityModule activityModule;
      private MembersInjector<CustomerInfoListPresenter> customerInfoListPresenterMembersInjector;
      private Provider<Long> provideStationIdProvider;
      private Provider<CustomerInfoListContract.View> CustomerInfoListContractProvider;
      private Provider<CustomerInfoListPresenter> customerInfoListPresenterProvider;
      private MembersInjector<CustomerInfoListFragment> customerInfoListFragmentMembersInjector;

      /**
       * Both modules are required. Preconditions.checkNotNull throws NullPointerException on null
       * here, before any provider is built.
       */
      private CustomerInfoListComponentImpl(
          CustomerInfoListPresenterModule customerInfoListPresenterModuleParam,
          ActivityModule activityModuleParam) {
        this.customerInfoListPresenterModule =
            Preconditions.checkNotNull(customerInfoListPresenterModuleParam);
        this.activityModule = Preconditions.checkNotNull(activityModuleParam);
        initialize();
      }

      private void initialize() {
        // Built before the presenter factory, which takes this injector to fill the presenter's
        // app-id member after construction.
        this.customerInfoListPresenterMembersInjector =
            CustomerInfoListPresenter_MembersInjector.create(provideAppIdProvider);
        this.provideStationIdProvider =
            DoubleCheck.provider(
                CustomerInfoListPresenterModule_ProvideStationIdFactory.create(
                    customerInfoListPresenterModule));
        this.CustomerInfoListContractProvider =
            DoubleCheck.provider(
                CustomerInfoListPresenterModule_CustomerInfoListContractFactory.create(
                    customerInfoListPresenterModule));
        // Not wrapped in DoubleCheck, so every get() builds a new presenter. Each injected
        // fragment gets its own instance, while all of them share this component's station id and
        // view.
        this.customerInfoListPresenterProvider =
            CustomerInfoListPresenter_Factory.create(
                customerInfoListPresenterMembersInjector,
                provideStationIdProvider,
                qiniuServiceProvider,
                CustomerInfoListContractProvider,
                stationsRepositoryProvider,
                sysManRepositoryProvider,
                provideCompanyManagerProvider);
        this.customerInfoListFragmentMembersInjector =
            CustomerInfoListFragment_MembersInjector.create(customerInfoListPresenterProvider);
      }

      /**
       * Uses the user-level injector, not one built from this component's modules.
       */
      @Override
      public void inject(CustomerInfoListActivity infosActivity) {
        customerInfoListActivityMembersInjector.injectMembers(infosActivity);
      }

      @Override
      public void inject(CustomerInfoListFragment infosFragment) {
        customerInfoListFragmentMembersInjector.injectMembers(infosFragment);
      }
    }

    /**
     * Customer-infos screen graph. The station id and view are memoized per instance, and the
     * presenter is created anew on each get().
     */
    private final class CustomerInfosComponentImpl implements CustomerInfosComponent {
      private final CustomerInfosPresenterModule customerInfosPresenterModule;
      private final ActivityModule activityModule;
      private Provider<CustomerInfosContract.View> provideCustomerInfotViewProvider;
      private Provider<Long> provideStationIdProvider;
      private Provider<CustomerInfosPresenter> customerInfosPresenterProvider;
      private MembersInjector<CustomerInfosFragment> customerInfosFragmentMembersInjector;

      private CustomerInfosComponentImpl(
          CustomerInfosPresenterModule customerInfosPresenterModuleParam,
          ActivityModule activityModuleParam) {
        this.customerInfosPresenterModule =
            Preconditions.checkNotNull(customerInfosPresenterModuleParam);
        this.activityModule = Preconditions.checkNotNull(activityModuleParam);
        initialize();
      }

      private void initialize() {
        // The station id is assigned first because both the presenter factory and the fragment
        // injector take it. The fragment therefore sees the same memoized id the presenter was
        // built with.
        this.provideStationIdProvider =
            DoubleCheck.provider(
                CustomerInfosPresenterModule_ProvideStationIdFactory.create(
                    customerInfosPresenterModule));
        this.provideCustomerInfotViewProvider =
            DoubleCheck.provider(
                CustomerInfosPresenterModule_ProvideCustomerInfotViewFactory.create(
                    customerInfosPresenterModule));
        // Unscoped. Injecting two fragments from the same component yields two presenters sharing
        // one station id and one view.
        this.customerInfosPresenterProvider =
            CustomerInfosPresenter_Factory.create(
                provideStationIdProvider,
                qiniuServiceProvider,
                provideCustomerInfotViewProvider,
                stationsRepositoryProvider,
                contextProvider);
        this.customerInfosFragmentMembersInjector =
            CustomerInfosFragment_MembersInjector.create(
                customerInfosPresenterProvider, provideStationIdProvider);
      }

      @Override
      public void inject(CustomerInfosActivity infosActivity) {
        customerInfosActivityMembersInjector.injectMembers(infosActivity);
      }

      @Override
      public void inject(CustomerInfosFragment infosFragment) {
        customerInfosFragmentMembersInjector.injectMembers(infosFragment);
      }
    }

    /**
     * Role-edit graph. Name, permission, push-event string, role id and the system flag come from
     * the module and are memoized for this instance. They are read once on first use, and every
     * presenter and child component here sees the same values.
     */
    private final class RoleEditSubComponentImpl implements RoleEditSubComponent {
      private final RoleEditSubModule roleEditSubModule;
      private Provider<String> provideRoleNameProvider;
      private Provider<String> provideRolePermissionProvider;
      private Provider<String> provideRolePushevtProvider;
      private Provider<Integer> provideRoleIdProvider;
      private Provider<Integer> provideIsSysProvider;
      private MembersInjector<RoleEditSubFragment> roleEditSubFragmentMembersInjector;
      private MembersInjector<RoleEditActivity> roleEditActivityMembersInjector;
      private Provider<RoleEditSubPresenter> roleEditSubPresenterProvider;
      private Provider<RoleTreePermissionPresenter> roleTreePermissionPresenterProvider;
      private Provider<RoleTreeEventEditPresenter> roleTreeEventEditPresenterProvider;

      private RoleEditSubComponentImpl(
          RoleEditSubModule roleEditSubModuleParam) {
        // Throws NullPointerException on a null module, so a role-edit component cannot exist
        // without its role values.
        this.roleEditSubModule = Preconditions.checkNotNull(roleEditSubModuleParam);
        initialize();
      }

      private void initialize() {
        this.roleEditActivityMembersInjector =
            RoleEditActivity_MembersInjector.create(provideUserManagerProvider, provideApiUrlProvider);
        this.roleEditSubFragmentMembersInjector =
            RoleEditSubFragment_MembersInjector.create(rxBusProvider);
        // These role providers must be assigned before the presenter factories below, which
        // capture them. The child components also read provideRoleIdProvider from this instance
        // later.
        this.provideRoleNameProvider =
            DoubleCheck.provider(RoleEditSubModule_ProvideRoleNameFactory.create(roleEditSubModule));
        this.provideRolePermissionProvider =
            DoubleCheck.provider(
                RoleEditSubModule_ProvideRolePermissionFactory.create(roleEditSubModule));
        this.provideRolePushevtProvider =
            DoubleCheck.provider(
                RoleEditSubModule_ProvideRolePushevtFactory.create(roleEditSubModule));
        this.provideRoleIdProvider =
            DoubleCheck.provider(RoleEditSubModule_ProvideRoleIdFactory.create(roleEditSubModule));
        this.provideIsSysProvider =
            DoubleCheck.provider(RoleEditSubModule_ProvideIsSysFactory.create(roleEditSubModule));
        // Unscoped: each providesAuthorityPresenter() call returns a new presenter over the same
        // memoized role values.
        this.roleEditSubPresenterProvider =
            RoleEditSubPresenter_Factory.create(
                MembersInjectors.<RoleEditSubPresenter>noOp(),
                authRepositoryProvider,
                provideRoleNameProvider,
                provideRolePermissionProvider,
                provideRolePushevtProvider,
                provideRoleIdProvider,
                provideIsSysProvider);
        // This presenter depends on the company manager and auth repository only, not on the role
        // values.
        this.roleTreePermissionPresenterProvider =
            RoleTreePermissionPresenter_Factory.create(
                MembersInjectors.<RoleTreePermissionPresenter>noOp(),
                authRepositoryProvider,
                provideCompanyManagerProvider);
        // Takes the same dependencies as RoleEventAuthorityPresenter, so both see the same role id
        // from this component.
        this.roleTreeEventEditPresenterProvider =
            RoleTreeEventEditPresenter_Factory.create(
                provideRoleIdProvider,
                authRepositoryProvider,
                eventsRepositoryProvider,
                dataDictRepositoryProvider);
      }

      @Override
      public void inject(RoleEditActivity activity) {
        roleEditActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(RoleEditSubFragment fragment) {
        roleEditSubFragmentMembersInjector.injectMembers(fragment);
      }

      /**
       * Returns a new instance on every call, because the provider is not memoized. Callers that
       * need one shared presenter must keep the returned value.
       */
      @Override
      public RoleEditSubPresenter providesAuthorityPresenter() {
        return roleEditSubPresenterProvider.get();
      }

      @Override
      public RoleTreePermissionPresenter roleTreePermissionPresenter() {
        return roleTreePermissionPresenterProvider.get();
      }

      @Override
      public RoleTreeEventEditPresenter roleTreeEventEditPresenter() {
        return roleTreeEventEditPresenterProvider.get();
      }

      /**
       * A new child component on every call. Its providers close over this component's role id, rx
       * bus and repositories, so every child shares the same role.
       */
      @Override
      public RoleEventAuthorityComponent roleEventAuthorityComponent() {
        return new RoleEventAuthorityComponentImpl();
      }

      @Override
      public RoleOperationAuthorityComponent roleOperationAuthorityComponent() {
        return new RoleOperationAuthorityComponentImpl();
      }

      /**
       * Event-authority child graph. It owns no module and reads everything from the enclosing
       * role-edit and user components.
       */
      private final class RoleEventAuthorityComponentImpl implements RoleEventAuthorityComponent {
        private MembersInjector<RoleEventAuthorityFragment> roleEventAuthorityFragmentMembersInjector;
        private MembersInjector<PushevtAdapter> pushevtAdapterMembersInjector;
        private Provider<RoleEventAuthorityPresenter> roleEventAuthorityPresenterProvider;

        private RoleEventAuthorityComponentImpl() {
          initialize();
        }

        /**
         * The fragment and adapter both get the app-wide rx bus, so events posted by one reach the
         * other.
         */
        private void initialize() {
          this.roleEventAuthorityFragmentMembersInjector =
              RoleEventAuthorityFragment_MembersInjector.create(rxBusProvider);
          this.pushevtAdapterMembersInjector = PushevtAdapter_MembersInjector.create(rxBusProvider);
          this.roleEventAuthorityPresenterProvider =
              RoleEventAuthorityPresenter_Factory.create(
                  MembersInjectors.<RoleEventAuthorityPresenter>noOp(),
                  provideRoleIdProvider,
                  authRepositoryProvider,
                  eventsRepositoryProvider,
                  dataDictRepositoryProvider);
        }

        @Override
        public void inject(RoleEventAuthorityFragment fragment) {
          roleEventAuthorityFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(PushevtAdapter adapter) {
          pushevtAdapterMembersInjector.injectMembers(adapter);
        }

        /**
         * Unscoped: each call builds a new presenter for the enclosing component's role id.
         */
        @Override
        public RoleEventAuthorityPresenter providesRoleEventAuthorityPresenter() {
          return roleEventAuthorityPresenterProvider.get();
        }
      }

      /**
       * Operation-authority child graph, built the same way as the event-authority one. It owns no
       * module and shares the parent's role id and rx bus.
       */
      private final class RoleOperationAuthorityComponentImpl
          implements RoleOperationAuthorityComponent {
        private MembersInjector<RoleOperationAuthorityFragment>
            roleOperationAuthorityFragmentMembersInjector;
        private MembersInjector<AuthorityAdapter> authorityAdapterMembersInjector;
        private Provider<RoleOperationAuthorityPresenter> roleOperationAuthorityPresenterProvider;

        private RoleOperationAuthorityComponentImpl() {
          initialize();
        }

        private void initialize() {
          this.roleOperationAuthorityFragmentMembersInjector =
              RoleOperationAuthorityFragment_MembersInjector.create(rxBusProvider);
          this.authorityAdapterMembersInjector = AuthorityAdapter_MembersInjector.create(rxBusProvider);
          this.roleOperationAuthorityPresenterProvider =
              RoleOperationAuthorityPresenter_Factory.create(
                  MembersInjectors.<RoleOperationAuthorityPresenter>noOp(),
                  authRepositoryProvider,
                  provideRoleIdProvider);
        }

        @Override
        public void inject(RoleOperationAuthorityFragment fragment) {
          roleOperationAuthorityFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(AuthorityAdapter fragment) {
          authorityAdapterMembersInjector.injectMembers(fragment);
        }

        /**
         * Unscoped: each call returns a new presenter over the same role id.
         */
        @Override
        public RoleOperationAuthorityPresenter providesRoleOperationAuthorityPresenter() {
          return roleOperationAuthorityPresenterProvider.get();
        }
      }
    }

    private final class AuthorityComponentImpl implements AuthorityComponent {
      private MembersInjector<AuthorityActivity> authorityActivityMembersInjector;
      private Provider<AuthorityPresenter> authorityPresenterProvider;
    }
  }
}
