/*
 * Fills the injectable fields of a YunXinLoginActivity from four providers. The user manager is
 * set through the base activity's injector, then mApiUri, yunXinResponse and mSysUser are set
 * directly. An injector is built through create or the constructor, which asserts each provider is
 * non-null. injectMembers calls get on each provider every time it runs, so each activity gets
 * whatever the provider yields at that moment. The static inject methods set one field each.
 */
package com.jalnolin.application.yunxin;

import com.jalnolin.common.data.yunxin.remote.YunXinRemoteDataSource;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YunXinLoginActivity_MembersInjector implements MembersInjector<YunXinLoginActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<String> mApiUriProvider;

  private final Provider<YunXinRemoteDataSource> yunXinResponseProvider;

  private final Provider<SysUser> mSysUserProvider;

  public YunXinLoginActivity_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<YunXinRemoteDataSource> yunXinResponseProvider,
      Provider<SysUser> mSysUserProvider) {
    // These asserts check only when Java assertions are enabled. Otherwise a null provider fails
    // later, at its first get.
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
    assert yunXinResponseProvider != null;
    this.yunXinResponseProvider = yunXinResponseProvider;
    assert mSysUserProvider != null;
    this.mSysUserProvider = mSysUserProvider;
  }

  /**
   * Same as calling the constructor. The arguments are passed in the same order.
   */
  public static MembersInjector<YunXinLoginActivity> create(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<YunXinRemoteDataSource> yunXinResponseProvider,
      Provider<SysUser> mSysUserProvider) {
    return new YunXinLoginActivity_MembersInjector(
        userManagerProvider, mApiUriProvider, yunXinResponseProvider, mSysUserProvider);
  }

  /**
   * A null instance throws NullPointerException before any field is touched. The base-class field
   * is filled before the activity's own fields.
   */
  @Override
  public void injectMembers(YunXinLoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the provider itself rather than a value, so the base injector decides when get is
    // called.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    instance.mApiUri = mApiUriProvider.get();
    instance.yunXinResponse = yunXinResponseProvider.get();
    instance.mSysUser = mSysUserProvider.get();
  }

  /**
   * Sets only yunXinResponse and leaves the activity's other injected fields as they are.
   */
  public static void injectYunXinResponse(
      YunXinLoginActivity instance, Provider<YunXinRemoteDataSource> yunXinResponseProvider) {
    instance.yunXinResponse = yunXinResponseProvider.get();
  }

  public static void injectMSysUser(
      YunXinLoginActivity instance, Provider<SysUser> mSysUserProvider) {
    instance.mSysUser = mSysUserProvider.get();
  }
}
