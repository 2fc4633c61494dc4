/*
 * Fills a CompanyStructureActivity's injected fields through Dagger's MembersInjector. The
 * UserManager is set through the base class's injector, then the API URI and the presenter are
 * each fetched from their providers when injectMembers runs. create is a static factory for the
 * injector. injectMPresenter sets only the presenter on a given instance.
 */
package com.jalnolin.application.company.companyStructure;

import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyStructureActivity_MembersInjector implements MembersInjector<CompanyStructureActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<String> mApiUriProvider;

  private final Provider<CompanyStructurePresenter> mPresenterProvider;

  /**
   * The asserts check only when assertions are enabled; otherwise a null provider is stored and
   * fails at injection.
   */
  public CompanyStructureActivity_MembersInjector(Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider, Provider<CompanyStructurePresenter> mPresenterProvider) {  assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CompanyStructureActivity> create(Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider, Provider<CompanyStructurePresenter> mPresenterProvider) {
    return new CompanyStructureActivity_MembersInjector(userManagerProvider, mApiUriProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CompanyStructureActivity instance) {
    // A null target fails with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    instance.mApiUri = mApiUriProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(CompanyStructureActivity instance, Provider<CompanyStructurePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
