/*
 * Supplies a CompanyMemberManagerActivity with its dependencies through Dagger's MembersInjector
 * contract. The UserManager is set through BaseUserActivity_MembersInjector, and the API URI
 * string is read from its provider each time injectMembers runs. create is a static factory that
 * builds the same injector from the two providers.
 */
package com.jalnolin.application.company.companyMemberList;

import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyMemberManagerActivity_MembersInjector implements MembersInjector<CompanyMemberManagerActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<String> mApiUriProvider;

  /**
   * The asserts check only when assertions are enabled; otherwise a null provider is stored and
   * fails later, at injection.
   */
  public CompanyMemberManagerActivity_MembersInjector(Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {  assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
  }

  public static MembersInjector<CompanyMemberManagerActivity> create(Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {
    return new CompanyMemberManagerActivity_MembersInjector(userManagerProvider, mApiUriProvider);
  }

  @Override
  public void injectMembers(CompanyMemberManagerActivity instance) {
    // A null target fails fast, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    instance.mApiUri = mApiUriProvider.get();
  }
}
