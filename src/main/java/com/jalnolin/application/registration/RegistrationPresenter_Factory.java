/*
 * Keeps one provider for each RegistrationPresenter constructor argument plus a members injector,
 * and reads none of them until get, so the factory can be wired before any of their values exist.
 * Each get pulls a fresh value from every provider and builds a new presenter. It returns the
 * presenter only after the injector has run on it.
 */
package com.jalnolin.application.registration;

import android.accounts.AccountManager;

import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.thirdparty.sms.SmsService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a RegistrationPresenter from its providers and then runs member injection on the new
 * instance, which sets the prefilled account and hands the presenter to the view.
 */
public final class RegistrationPresenter_Factory implements Factory<RegistrationPresenter> {
  /**
   * Runs only after the constructor returns, so fields it fills are still unset while the
   * constructor body runs.
   */
  private final MembersInjector<RegistrationPresenter> registrationPresenterMembersInjector;

  private final Provider<RegistrationContract.View> viewProvider;

  private final Provider<Integer> modeProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<SmsService> smsServiceProvider;

  private final Provider<SysManRepository> sysManRepositoryProvider;

  public RegistrationPresenter_Factory(
      MembersInjector<RegistrationPresenter> registrationPresenterMembersInjector,
      Provider<RegistrationContract.View> viewProvider,
      Provider<Integer> modeProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<SmsService> smsServiceProvider,
      Provider<SysManRepository> sysManRepositoryProvider) {
    // These checks act only with assertions enabled; otherwise a null provider is stored and fails
    // later, at get, with a NullPointerException.
    assert registrationPresenterMembersInjector != null;
    this.registrationPresenterMembersInjector = registrationPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modeProvider != null;
    this.modeProvider = modeProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert smsServiceProvider != null;
    this.smsServiceProvider = smsServiceProvider;
    assert sysManRepositoryProvider != null;
    this.sysManRepositoryProvider = sysManRepositoryProvider;
  }

  @Override
  public RegistrationPresenter get() {
    // The providers are read left to right into the constructor, then injectMembers runs on the
    // finished object and the same instance is returned.
    return MembersInjectors.injectMembers(
        registrationPresenterMembersInjector,
        new RegistrationPresenter(
            viewProvider.get(),
            modeProvider.get(),
            accountManagerProvider.get(),
            smsServiceProvider.get(),
            sysManRepositoryProvider.get()));
  }

  /**
   * Forwards to the constructor and adds no caching or scoping, so each get on the returned
   * factory builds a new presenter.
   */
  public static Factory<RegistrationPresenter> create(
      MembersInjector<RegistrationPresenter> registrationPresenterMembersInjector,
      Provider<RegistrationContract.View> viewProvider,
      Provider<Integer> modeProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<SmsService> smsServiceProvider,
      Provider<SysManRepository> sysManRepositoryProvider) {
    return new RegistrationPresenter_Factory(
        registrationPresenterMembersInjector,
        viewProvider,
        modeProvider,
        accountManagerProvider,
        smsServiceProvider,
        sysManRepositoryProvider);
  }
}
