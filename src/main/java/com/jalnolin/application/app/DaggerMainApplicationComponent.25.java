package com.jalnolin.application.app;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import com.jalnolin.application.authenticator.AuthenticatorComponent;
import com.jalnolin.application.authenticator.AuthenticatorModule;
import com.jalnolin.application.authenticator.forgetpass.ForgetPassComponent;
import com.jalnolin.application.authenticator.forgetpass.ForgetPassPresenter;
import com.jalnolin.application.authenticator.forgetpass.ForgetPassPresenter_Factory;
import com.jalnolin.application.authenticator.login.LoginComponent;
import com.jalnolin.application.authenticator.login.LoginPresenter;
import com.jalnolin.application.authenticator.login.LoginPresenter_Factory;
import com.jalnolin.application.authenticator.tryout.TryOutComponent;
import com.jalnolin.application.authenticator.tryout.TryOutPresenter;
import com.jalnolin.application.authenticator.tryout.TryOutPresenter_Factory;
import com.jalnolin.application.authenticator.vefitylogin.VerifyLoginComponent;
import com.jalnolin.application.authenticator.vefitylogin.VerifyLoginPresenter;
import com.jalnolin.application.authenticator.vefitylogin.VerifyLoginPresenter_Factory;
import com.jalnolin.application.bind.BindComponent;
import com.jalnolin.application.bind.BindMcuParamFragment;
import com.jalnolin.application.bind.BindMcuParamFragment_MembersInjector;
import com.jalnolin.application.bind.mcu.McuListByStationComponent;
import com.jalnolin.application.bind.mcu.McuListByStationFragment;
import com.jalnolin.application.bind.mcu.McuListByStationFragment_MembersInjector;
import com.jalnolin.application.registration.RegistrationActivity;
import com.jalnolin.application.registration.RegistrationActivity_MembersInjector;
import com.jalnolin.application.registration.RegistrationComponent;
import com.jalnolin.application.registration.RegistrationContract;
import com.jalnolin.application.registration.RegistrationPresenter;
import com.jalnolin.application.registration.RegistrationPresenterModule;
import com.jalnolin.application.registration.RegistrationPresenterModule_ProvideModeFactory;
import com.jalnolin.application.registration.RegistrationPresenterModule_ProvidePasswordFactory;
import com.jalnolin.application.registration.RegistrationPresenterModule_ProvideRegistrationContractViewFactory;
import com.jalnolin.application.registration.RegistrationPresenterModule_ProvideUserNameFactory;
import com.jalnolin.application.registration.RegistrationPresenter_Factory;
import com.jalnolin.application.registration.RegistrationPresenter_MembersInjector;
import com.jalnolin.application.station.v2.assets.mcu.check.NodeCheckErrorComponent;
import com.jalnolin.application.station.v2.assets.mcu.check.NodeCheckErrorPresenter;
import com.jalnolin.application.station.v2.assets.mcu.check.NodeCheckErrorPresenter_Factory;
import com.jalnolin.application.station.v2.assets.mcu.check.group.NodeCheckErrorGroupComponent;
import com.jalnolin.application.station.v2.assets.mcu.check.group.NodeCheckErrorGroupPresenter;
import com.jalnolin.application.station.v2.assets.mcu.check.group.NodeCheckErrorGroupPresenter_Factory;
import com.jalnolin.common.app.AppComponent;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.dagger.ActivityModule_ProvideActivityFactory;
import com.jalnolin.common.data.RepositoriesModule;
import com.jalnolin.common.data.auth.AuthRepositoryModule;
import com.jalnolin.common.data.datadictionary.DataDictRepositoryModule;
import com.jalnolin.common.data.dataset.DataSetRepository;
import com.jalnolin.common.data.datcheck.DatCheckResponse;
import com.jalnolin.common.data.defect.DefectRepositoryModule;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.device.DevicesRepositoryModule;
import com.jalnolin.common.data.event.EventsRepositoryModule;
import com.jalnolin.common.data.feedback.FeedbackRepositoryModule;
import com.jalnolin.common.data.graph.GraphRepositoryModule;
import com.jalnolin.common.data.inspection.InspectionModule;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.data.main.MainRepositoryModule;
import com.jalnolin.common.data.objectmodel.ObjectModelModule;
import com.jalnolin.common.data.report.MonthReportRepositoryModule;
import com.jalnolin.common.data.schedule.ScheduleRepositoryModule;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.station.StationsRepositoryModule;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.sysman.SysManRepositoryModule;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepositoryModule;
import com.jalnolin.common.data.trouble.TroubleRepositoryModule;
import com.jalnolin.common.data.vehicle.VehicleRepositoryModule;
import com.jalnolin.common.data.workorder.WorkOrderRepositoryModule;
import com.jalnolin.common.thirdparty.sms.SmsService;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.user.UserDataStore;
import com.jalnolin.common.user.UserModule;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for the application. Subcomponents are inner classes, so they read the app-wide
 * providers from this instance rather than receiving them as arguments.
 */
public final class DaggerMainApplicationComponent implements MainApplicationComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<DevicesRepository> devicesRepositoryProvider;

  private Provider<DatCheckResponse> datCheckResponseProvider;

  private Provider<DataSetRepository> dataSetRepositoryProvider;

  private Provider<MainRepository> mainRepositoryProvider;

  private Provider<SysManRepository> sysManRepositoryProvider;

  private Provider<SmsService> smsServiceProvider;

  private Provider<AccountManager> provideAccountManagerProvider;

  private Provider<LocationRepository> provideLocationRepositoryProvider;

  private Provider<UserDataStore> provideUserDataStoreProvider;

  /**
   * Collects modules before build(). Every setter rejects null with a NullPointerException, so
   * null cannot be used to fall back to a default module, and a second call to the same setter
   * replaces the first value.
   */
  public static final class Builder {
    private MainApplicationModule mainApplicationModule;

    private ScheduleRepositoryModule scheduleRepositoryModule;

    private TourCheckInRepositoryModule tourCheckInRepositoryModule;

    private DataDictRepositoryModule dataDictRepositoryModule;

    private GraphRepositoryModule graphRepositoryModule;

    private DevicesRepositoryModule devicesRepositoryModule;

    private MainRepositoryModule mainRepositoryModule;

    private SysManRepositoryModule sysManRepositoryModule;

    private AuthRepositoryModule authRepositoryModule;

    private DefectRepositoryModule defectRepositoryModule;

    private FeedbackRepositoryModule feedbackRepositoryModule;

    private ObjectModelModule objectModelModule;

    private WorkOrderRepositoryModule workOrderRepositoryModule;

    private MonthReportRepositoryModule monthReportRepositoryModule;

    private TroubleRepositoryModule troubleRepositoryModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Only MainApplicationModule and AppComponent are required; each other module left unset gets
     * a freshly constructed default instance.
     */
    public MainApplicationComponent build() {
      // This check runs before any defaults are filled in, so a missing MainApplicationModule
      // fails without touching the builder's state.
      if (mainApplicationModule == null) {
        throw new IllegalStateException(MainApplicationModule.class.getCanonicalName() + " must be set");
      }
      // Defaults are written back into the builder's own fields. If build() then fails on the
      // AppComponent check, a later retry reuses these same instances instead of creating new
      // ones.
      if (dataDictRepositoryModule == null) {
        this.dataDictRepositoryModule = new DataDictRepositoryModule();
      }
      if (graphRepositoryModule == null) {
        this.graphRepositoryModule = new GraphRepositoryModule();
      }
      if (scheduleRepositoryModule == null) {
        this.scheduleRepositoryModule = new ScheduleRepositoryModule();
      }
      if (tourCheckInRepositoryModule == null) {
        this.tourCheckInRepositoryModule = new TourCheckInRepositoryModule();
      }
      if (devicesRepositoryModule == null) {
        this.devicesRepositoryModule = new DevicesRepositoryModule();
      }
      if (sysManRepositoryModule == null) {
        this.sysManRepositoryModule = new SysManRepositoryModule();
      }
      if (defectRepositoryModule == null) {
        this.defectRepositoryModule = new DefectRepositoryModule();
      }
      if (authRepositoryModule == null) {
        this.authRepositoryModule = new AuthRepositoryModule();
      }
      if (mainRepositoryModule == null) {
        this.mainRepositoryModule = new MainRepositoryModule();
      }
      if (workOrderRepositoryModule == null) {
        this.workOrderRepositoryModule = new WorkOrderRepositoryModule();
      }
      if (monthReportRepositoryModule == null) {
        this.monthReportRepositoryModule = new MonthReportRepositoryModule();
      }
      if (troubleRepositoryModule == null) {
        this.troubleRepositoryModule = new TroubleRepositoryModule();
      }
      if (objectModelModule == null) {
        this.objectModelModule = new ObjectModelModule();
      }
      if (feedbackRepositoryModule == null) {
        this.feedbackRepositoryModule = new FeedbackRepositoryModule();
      }
      // Checked only after the defaults have been assigned, so failing here still leaves the
      // optional module fields populated.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The builder itself is passed on, so its module fields must all be non-null by this point,
      // which the checks and defaults above guarantee.
      return new DaggerMainApplicationComponent(this);
    }

    public Builder mainApplicationModule(MainApplicationModule mainApplicationModule) {
      this.mainApplicationModule = Preconditions.checkNotNull(mainApplicationModule);
      return this;
    }

    /**
     * The argument is null-checked and then dropped: it is stored nowhere, so calling this has no
     * effect on the built component beyond rejecting null.
     */
    @Deprecated
    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    /**
     * Optional. If this is never called, build() substitutes new ScheduleRepositoryModule().
     */
    public Builder scheduleRepositoryModule(ScheduleRepositoryModule scheduleRepositoryModule) {
      this.scheduleRepositoryModule = Preconditions.checkNotNull(scheduleRepositoryModule);
      return this;
    }

    public Builder tourCheckInRepositoryModule(
        TourCheckInRepositoryModule tourCheckInRepositoryModule) {
      this.tourCheckInRepositoryModule = Preconditions.checkNotNull(tourCheckInRepositoryModule);
      return this;
    }

    public Builder dataDictRepositoryModule(DataDictRepositoryModule dataDictRepositoryModule) {
      this.dataDictRepositoryModule = Preconditions.checkNotNull(dataDictRepositoryModule);
      return this;
    }

    public Builder graphRepositoryModule(GraphRepositoryModule graphRepositoryModule) {
      this.graphRepositoryModule = Preconditions.checkNotNull(graphRepositoryModule);
      return this;
    }

    public Builder devicesRepositoryModule(DevicesRepositoryModule devicesRepositoryModule) {
      this.devicesRepositoryModule = Preconditions.checkNotNull(devicesRepositoryModule);
      return this;
    }

    public Builder mainRepositoryModule(MainRepositoryModule mainRepositoryModule) {
      this.mainRepositoryModule = Preconditions.checkNotNull(mainRepositoryModule);
      return this;
    }

    public Builder sysManRepositoryModule(SysManRepositoryModule sysManRepositoryModule) {
      this.sysManRepositoryModule = Preconditions.checkNotNull(sysManRepositoryModule);
      return this;
    }

    public Builder authRepositoryModule(AuthRepositoryModule authRepositoryModule) {
      this.authRepositoryModule = Preconditions.checkNotNull(authRepositoryModule);
      return this;
    }

    public Builder defectRepositoryModule(DefectRepositoryModule defectRepositoryModule) {
      this.defectRepositoryModule = Preconditions.checkNotNull(defectRepositoryModule);
      return this;
    }

    public Builder feedbackRepositoryModule(FeedbackRepositoryModule feedbackRepositoryModule) {
      this.feedbackRepositoryModule = Preconditions.checkNotNull(feedbackRepositoryModule);
      return this;
    }

    public Builder workOrderRepositoryModule(WorkOrderRepositoryModule workOrderRepositoryModule) {
      this.workOrderRepositoryModule = Preconditions.checkNotNull(workOrderRepositoryModule);
      return this;
    }

    public Builder monthReportRepositoryModule(
        MonthReportRepositoryModule monthReportRepositoryModule) {
      this.monthReportRepositoryModule = Preconditions.checkNotNull(monthReportRepositoryModule);
      return this;
    }

    public Builder troubleRepositoryModule(TroubleRepositoryModule troubleRepositoryModule) {
      this.troubleRepositoryModule = Preconditions.checkNotNull(troubleRepositoryModule);
      return this;
    }

    public Builder objectModelModule(ObjectModelModule objectModelModule) {
      this.objectModelModule = Preconditions.checkNotNull(objectModelModule);
      return this;
    }

    /**
     * Required. If this is never called, build() throws IllegalStateException.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Per-user scope. Its nested components take stationsRepositoryProvider from this instance and
   * everything else from the enclosing application component.
   */
  private final class UserComponentImpl implements UserComponent {
    private Provider<StationsRepository> stationsRepositoryProvider;

    private UserComponentImpl(UserComponentBuilder builder) {
      // Runs only when Java assertions are enabled; otherwise a null builder passes through
      // unchecked.
      assert builder != null;
    }

    private final class NodeCheckErrorGroupComponentImpl implements NodeCheckErrorGroupComponent {
      private Provider<NodeCheckErrorGroupPresenter> nodeCheckErrorGroupPresenterProvider;

      @SuppressWarnings("unchecked")
      private void initialize() {

        this.nodeCheckErrorGroupPresenterProvider = NodeCheckErrorGroupPresenter_Factory.create(MembersInjectors.<NodeCheckErrorGroupPresenter>noOp(), UserComponentImpl.this.stationsRepositoryProvider, DaggerMainApplicationComponent.this.provideApplicationProvider);
      }

      @Override
      public NodeCheckErrorGroupPresenter presenter() {
        return nodeCheckErrorGroupPresenterProvider.get();
      }
    }

    private final class NodeCheckErrorComponentImpl implements NodeCheckErrorComponent {
      private Provider<NodeCheckErrorPresenter> nodeCheckErrorPresenterProvider;

      private NodeCheckErrorComponentImpl() {
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        // Each provider field is read once, when initialize() runs. A provider reassigned on the
        // outer component after this point is not seen by this factory.
        this.nodeCheckErrorPresenterProvider = NodeCheckErrorPresenter_Factory.create(MembersInjectors.<NodeCheckErrorPresenter>noOp(), UserComponentImpl.this.stationsRepositoryProvider, DaggerMainApplicationComponent.this.devicesRepositoryProvider, DaggerMainApplicationComponent.this.datCheckResponseProvider, DaggerMainApplicationComponent.this.dataSetRepositoryProvider, DaggerMainApplicationComponent.this.provideApplicationProvider);
      }

      @Override
      public NodeCheckErrorPresenter presenter() {
        // No DoubleCheck wrapping is applied to this provider, so it gets no caching here and each
        // call goes back through the factory.
        return nodeCheckErrorPresenterProvider.get();
      }
    }

    /**
     * Field injection only: this component sets fields on a fragment the caller already created
     * and never constructs one itself.
     */
    private final class McuListByStationComponentImpl implements McuListByStationComponent {
      private MembersInjector<McuListByStationFragment> mcuListByStationFragmentMembersInjector;

      private McuListByStationComponentImpl() {
        initialize();
      }

      private void initialize() {

        // The fragment's injected dependency comes from the application-wide devices repository
        // provider, not from anything in the user scope.
        this.mcuListByStationFragmentMembersInjector = McuListByStationFragment_MembersInjector.create(DaggerMainApplicationComponent.this.devicesRepositoryProvider);
      }

      @Override
      public void inject(McuListByStationFragment mcuListByStationFragment) {
        mcuListByStationFragmentMembersInjector.injectMembers(mcuListByStationFragment);
      }
    }

    /**
     * Same shape as McuListByStationComponentImpl, but for BindMcuParamFragment, and also backed
     * only by the devices repository provider.
     */
    private final class BindComponentImpl implements BindComponent {
      private MembersInjector<BindMcuParamFragment> bindMcuParamFragmentMembersInjector;

      private BindComponentImpl() {
        initialize();
      }

      private void initialize() {

        this.bindMcuParamFragmentMembersInjector = BindMcuParamFragment_MembersInjector.create(DaggerMainApplicationComponent.this.devicesRepositoryProvider);
      }

      @Override
      public void inject(BindMcuParamFragment bindMcuParamFragment) {
        bindMcuParamFragmentMembersInjector.injectMembers(bindMcuParamFragment);
      }
    }
  }

  /**
   * Builder for the per-user scope. Unlike the application builder it is an inner class, so the
   * component it builds is tied to this application component instance.
   */
  private final class UserComponentBuilder implements UserComponent.Builder {
    private EventsRepositoryModule eventsRepositoryModule;

    private InspectionModule inspectionModule;

    private StationsRepositoryModule stationsRepositoryModule;

    private UserModule userModule;

    private VehicleRepositoryModule vehicleRepositoryModule;

    @Override
    public UserComponent build() {
      // UserModule is the only required module here. The other four fall back to new default
      // instances.
      if (userModule == null) {
        throw new IllegalStateException(UserModule.class.getCanonicalName() + " must be set");
      }
      if (stationsRepositoryModule == null) {
        this.stationsRepositoryModule = new StationsRepositoryModule();
      }
      if (inspectionModule == null) {
        this.inspectionModule = new InspectionModule();
      }
      if (vehicleRepositoryModule == null) {
        this.vehicleRepositoryModule = new VehicleRepositoryModule();
      }
      if (eventsRepositoryModule == null) {
        this.eventsRepositoryModule = new EventsRepositoryModule();
      }
      return new UserComponentImpl(this);
    }

    /**
     * Rejects null with a NullPointerException. Calling it again replaces the module set earlier.
     */
    @Override
    public UserComponentBuilder userModule(UserModule module) {
      this.userModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Both modules are null-checked and kept for this component's lifetime. Each factory method
   * below returns a brand-new child component, so no presenter provider is shared between calls.
   */
  private final class AuthenticatorComponentImpl implements AuthenticatorComponent {
    private final ActivityModule activityModule;

    private final AuthenticatorModule authenticatorModule;

    /**
     * Fails fast with a NullPointerException on either null module instead of failing later when a
     * child component is used.
     */
    private AuthenticatorComponentImpl(
        AuthenticatorModule authenticatorModule, ActivityModule activityModule) {
      this.authenticatorModule = Preconditions.checkNotNull(authenticatorModule);
      this.activityModule = Preconditions.checkNotNull(activityModule);
    }

    @Override
    public LoginComponent loginComponent() {
      return new LoginComponentImpl();
    }

    @Override
    public ForgetPassComponent forgetPassComponent() {
      return new ForgetPassComponentImpl();
    }

    @Override
    public TryOutComponent tryOutComponent() {
      return new TryOutComponentImpl();
    }

    @Override
    public VerifyLoginComponent verifyLoginComponent() {
      return new VerifyLoginComponentImpl();
    }

    private final class LoginComponentImpl implements LoginComponent {
      private Provider<LoginPresenter> loginPresenterProvider;

      private LoginComponentImpl() {
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        // The no-op members injector means LoginPresenter receives everything through its
        // constructor and nothing through fields after construction.
        this.loginPresenterProvider = LoginPresenter_Factory.create(MembersInjectors.<LoginPresenter>noOp(), DaggerMainApplicationComponent.this.mainRepositoryProvider, DaggerMainApplicationComponent.this.provideUserDataStoreProvider, DaggerMainApplicationComponent.this.provideAccountManagerProvider, DaggerMainApplicationComponent.this.provideLocationRepositoryProvider);
      }

      @Override
      public LoginPresenter loginPresenter() {
        // No DoubleCheck wrapping is applied to this provider either, so repeated calls get no
        // caching here.
        return loginPresenterProvider.get();
      }
    }

    private final class ForgetPassComponentImpl implements ForgetPassComponent {
      private Provider<ForgetPassPresenter> forgetPassPresenterProvider;

      private ForgetPassComponentImpl() {
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        // The same account manager provider feeds the login, try-out and registration presenters,
        // so all of them see the same account-manager binding.
        this.forgetPassPresenterProvider = ForgetPassPresenter_Factory.create(MembersInjectors.<ForgetPassPresenter>noOp(), DaggerMainApplicationComponent.this.sysManRepositoryProvider, DaggerMainApplicationComponent.this.smsServiceProvider, DaggerMainApplicationComponent.this.provideAccountManagerProvider);
      }

      @Override
      public ForgetPassPresenter forgetPassPresenter() {
        return forgetPassPresenterProvider.get();
      }
    }

    private final class TryOutComponentImpl implements TryOutComponent {
      private Provider<TryOutPresenter> tryOutPresenterProvider;

      private TryOutComponentImpl() {
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        this.tryOutPresenterProvider = TryOutPresenter_Factory.create(MembersInjectors.<TryOutPresenter>noOp(), DaggerMainApplicationComponent.this.provideAccountManagerProvider, DaggerMainApplicationComponent.this.smsServiceProvider, DaggerMainApplicationComponent.this.provideUserDataStoreProvider, DaggerMainApplicationComponent.this.mainRepositoryProvider);
      }

      @Override
      public TryOutPresenter tryOutPresenter() {
        return tryOutPresenterProvider.get();
      }
    }

    private final class VerifyLoginComponentImpl implements VerifyLoginComponent {
      private Provider<VerifyLoginPresenter> verifyLoginPresenterProvider;

      private VerifyLoginComponentImpl() {
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        this.verifyLoginPresenterProvider = VerifyLoginPresenter_Factory.create(MembersInjectors.<VerifyLoginPresenter>noOp(), DaggerMainApplicationComponent.this.smsServiceProvider, DaggerMainApplicationComponent.this.mainRepositoryProvider, DaggerMainApplicationComponent.this.provideUserDataStoreProvider);
      }

      @Override
      public VerifyLoginPresenter presenter() {
        return verifyLoginPresenterProvider.get();
      }
    }
  }

  /**
   * Registration scope. The activity binding is cached for this instance, while the presenter
   * provider gets no caching here.
   */
  private final class RegistrationComponentImpl implements RegistrationComponent {
    private Provider<Activity> provideActivityProvider;

    private Provider<String> provideUserNameProvider;

    private Provider<String> providePasswordProvider;

    private Provider<RegistrationContract.View> provideRegistrationContractViewProvider;

    private Provider<Integer> provideModeProvider;

    private Provider<RegistrationPresenter> registrationPresenterProvider;

    private MembersInjector<RegistrationActivity> registrationActivityMembersInjector;

    private MembersInjector<RegistrationPresenter> registrationPresenterMembersInjector;

    private final RegistrationPresenterModule registrationPresenterModule;

    private final ActivityModule activityModule;

    /**
     * Both modules are null-checked before initialize() runs, because every factory created there
     * reads from them.
     */
    private RegistrationComponentImpl(
        RegistrationPresenterModule registrationPresenterModule,
        ActivityModule activityModule) {
      this.registrationPresenterModule = Preconditions.checkNotNull(registrationPresenterModule);
      this.activityModule = Preconditions.checkNotNull(activityModule);
      // Must run last in the constructor: initialize() needs both module fields to be assigned
      // already.
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // DoubleCheck memoizes the result, so every activity() call on this component returns the
      // same Activity instance.
      this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModule));

      this.provideUserNameProvider = RegistrationPresenterModule_ProvideUserNameFactory.create(registrationPresenterModule);

      this.providePasswordProvider = RegistrationPresenterModule_ProvidePasswordFactory.create(registrationPresenterModule);

      // Must be created before registrationPresenterProvider, which receives it. The user name and
      // password are injected into the presenter's fields after construction.
      this.registrationPresenterMembersInjector = RegistrationPresenter_MembersInjector.create(provideUserNameProvider, providePasswordProvider);

      this.provideRegistrationContractViewProvider = RegistrationPresenterModule_ProvideRegistrationContractViewFactory.create(registrationPresenterModule);

      this.provideModeProvider = RegistrationPresenterModule_ProvideModeFactory.create(registrationPresenterModule);

      // Order matters: this references registrationPresenterMembersInjector, the view provider and
      // the mode provider, so all three must be assigned above. Otherwise the factory would hold
      // null references.
      this.registrationPresenterProvider = RegistrationPresenter_Factory.create(registrationPresenterMembersInjector, provideRegistrationContractViewProvider, provideModeProvider, DaggerMainApplicationComponent.this.provideAccountManagerProvider, DaggerMainApplicationComponent.this.smsServiceProvider, DaggerMainApplicationComponent.this.sysManRepositoryProvider);

      // Built after the presenter provider because it wraps it; the activity receives its
      // presenter from that provider at injection time.
      this.registrationActivityMembersInjector = RegistrationActivity_MembersInjector.create(registrationPresenterProvider);
    }

    @Override
    public Activity activity() {
      return provideActivityProvider.get();
    }

    @Override
    public void inject(RegistrationActivity activity) {
      // Only sets the activity's fields. Call it before the activity first uses its presenter.
      registrationActivityMembersInjector.injectMembers(activity);
    }
  }
}
