/*
 * Builds a MainPresenter for dependency injection. Each get() call takes one value from each of
 * nine providers, passes them to the MainPresenter constructor, then runs the members injector on
 * the new object and returns it. The factory keeps no instance of its own, so whether two get()
 * calls share a presenter depends on how the caller scopes this factory. The static create method
 * builds the factory from the same ten inputs in the same order as the constructor.
 */
package com.jalnolin.application.main.v2;

import android.support.v7.app.AppCompatActivity;

import com.jalnolin.common.app.AppConfig;
import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.data.operticket.OperTicketRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * Runs after construction to fill the presenter's injected fields and methods, so those members
   * are still unset while the MainPresenter constructor executes.
   */
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;
  private final Provider<RxBus> rxBusProvider;
  private final Provider<String> apiProvider;
  private final Provider<AppConfig> appConfigProvider;
  private final Provider<AppCompatActivity> activityProvider;
  private final Provider<StationsRepository> mStationsRepositoryProvider;
  private final Provider<MainContainer> mainContainerProvider;
  private final Provider<BadgeNumberManager> mBadgeNumberManagerProvider;
  private final Provider<OperTicketRepository> operTicketRepositoryProvider;
  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<RxBus> rxBusProvider,
      Provider<String> apiProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<StationsRepository> mStationsRepositoryProvider,
      Provider<MainContainer> mainContainerProvider,
      Provider<BadgeNumberManager> mBadgeNumberManagerProvider,
      Provider<OperTicketRepository> operTicketRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider) {
    // These asserts only fire when the JVM runs with assertions enabled; without them a null
    // provider is stored as is and fails with a NullPointerException on the first get().
    assert mainPresenterMembersInjector != null;
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert mStationsRepositoryProvider != null;
    this.mStationsRepositoryProvider = mStationsRepositoryProvider;
    assert mainContainerProvider != null;
    this.mainContainerProvider = mainContainerProvider;
    assert mBadgeNumberManagerProvider != null;
    this.mBadgeNumberManagerProvider = mBadgeNumberManagerProvider;
    assert operTicketRepositoryProvider != null;
    this.operTicketRepositoryProvider = operTicketRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
  }

  @Override
  public MainPresenter get() {
    // Providers are read in constructor-parameter order on every call.
    // MembersInjectors.injectMembers hands the new presenter to the injector and returns that same
    // instance, so the caller gets a fully injected object.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector,
        new MainPresenter(
            rxBusProvider.get(),
            apiProvider.get(),
            appConfigProvider.get(),
            activityProvider.get(),
            mStationsRepositoryProvider.get(),
            mainContainerProvider.get(),
            mBadgeNumberManagerProvider.get(),
            operTicketRepositoryProvider.get(),
            userCompanyManagerProvider.get()));
  }

  /**
   * Passes its ten arguments straight to the constructor and returns the result typed as the
   * Factory interface, so callers depend only on get().
   */
  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<RxBus> rxBusProvider,
      Provider<String> apiProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<StationsRepository> mStationsRepositoryProvider,
      Provider<MainContainer> mainContainerProvider,
      Provider<BadgeNumberManager> mBadgeNumberManagerProvider,
      Provider<OperTicketRepository> operTicketRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider) {
    return new MainPresenter_Factory(
        mainPresenterMembersInjector,
        rxBusProvider,
        apiProvider,
        appConfigProvider,
        activityProvider,
        mStationsRepositoryProvider,
        mainContainerProvider,
        mBadgeNumberManagerProvider,
        operTicketRepositoryProvider,
        userCompanyManagerProvider);
  }
}
