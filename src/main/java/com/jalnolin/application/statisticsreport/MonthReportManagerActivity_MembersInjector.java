/*
 * Fills the activity's injected fields from six providers: the user manager through the base
 * activity's injector, then the api uri, company manager, report repository, user id and app type.
 * create wraps the constructor, injectMembers sets all fields at once, and the static inject
 * methods each set a single field. Each provider's get is called at injection time, so the
 * activity keeps the values obtained then.
 */
package com.jalnolin.application.statisticsreport;

import com.jalnolin.common.data.report.MonthReportRepository;
import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthReportManagerActivity_MembersInjector implements MembersInjector<MonthReportManagerActivity> {
  private final Provider<UserManager> userManagerProvider;
  private final Provider<String> mApiUriProvider;
  private final Provider<UserCompanyManager> mUserCompanyManagerProvider;
  private final Provider<MonthReportRepository> mMonthReportRepositoryProvider;
  private final Provider<Long> mUserIdProvider;
  private final Provider<Integer> mAppTypeProvider;

  public MonthReportManagerActivity_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider,
      Provider<MonthReportRepository> mMonthReportRepositoryProvider,
      Provider<Long> mUserIdProvider,
      Provider<Integer> mAppTypeProvider) {
    // These null checks run only when Java assertions are enabled.
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
    assert mUserCompanyManagerProvider != null;
    this.mUserCompanyManagerProvider = mUserCompanyManagerProvider;
    assert mMonthReportRepositoryProvider != null;
    this.mMonthReportRepositoryProvider = mMonthReportRepositoryProvider;
    assert mUserIdProvider != null;
    this.mUserIdProvider = mUserIdProvider;
    assert mAppTypeProvider != null;
    this.mAppTypeProvider = mAppTypeProvider;
  }

  public static MembersInjector<MonthReportManagerActivity> create(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider,
      Provider<MonthReportRepository> mMonthReportRepositoryProvider,
      Provider<Long> mUserIdProvider,
      Provider<Integer> mAppTypeProvider) {
    return new MonthReportManagerActivity_MembersInjector(
        userManagerProvider, 
        mApiUriProvider, 
        mUserCompanyManagerProvider, 
        mMonthReportRepositoryProvider, 
        mUserIdProvider, 
        mAppTypeProvider);
  }

  @Override
  public void injectMembers(MonthReportManagerActivity instance) {
    // A null target fails fast with NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The user manager goes through the base activity's injector, so the fields declared for that
    // class are filled the way it defines.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    instance.mApiUri = mApiUriProvider.get();
    instance.mUserCompanyManager = mUserCompanyManagerProvider.get();
    instance.mMonthReportRepository = mMonthReportRepositoryProvider.get();
    // The Long and Integer values are unboxed into primitive fields, so a null from either
    // provider would throw NullPointerException.
    instance.mUserId = mUserIdProvider.get();
    instance.mAppType = mAppTypeProvider.get();
  }

  /**
   * Single-field setters, each reading its provider once.
   */
  public static void injectMUserCompanyManager(
      MonthReportManagerActivity instance, Provider<UserCompanyManager> mUserCompanyManagerProvider) {
    instance.mUserCompanyManager = mUserCompanyManagerProvider.get();
  }

  public static void injectMMonthReportRepository(
      MonthReportManagerActivity instance, Provider<MonthReportRepository> mMonthReportRepositoryProvider) {
    instance.mMonthReportRepository = mMonthReportRepositoryProvider.get();
  }

  public static void injectMUserId(
      MonthReportManagerActivity instance, Provider<Long> mUserIdProvider) {
    instance.mUserId = mUserIdProvider.get();
  }

  public static void injectMAppType(
      MonthReportManagerActivity instance, Provider<Integer> mAppTypeProvider) {
    instance.mAppType = mAppTypeProvider.get();
  }
}
