/*
 * Fills the injectable fields of a CheckInListActivity from four Dagger providers that are held
 * from construction. The user manager is set through BaseUserActivity_MembersInjector, so the
 * superclass field is filled the same way as in other user activities. The API URI, the check-in
 * repository and the Qiniu service are then read from their providers and written straight into
 * the activity's fields.
 */
package com.jalnolin.application.tourchekin.v2;

import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckInListActivity_MembersInjector implements MembersInjector<CheckInListActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<String> mApiUriProvider;

  private final Provider<TourCheckInRepository> mTourCheckInRepositoryProvider;

  private final Provider<QiniuService> mQiniuServiceProvider;

  public CheckInListActivity_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<TourCheckInRepository> mTourCheckInRepositoryProvider,
      Provider<QiniuService> mQiniuServiceProvider) {
    // These asserts check the providers only when the JVM runs with assertions enabled; otherwise
    // a null provider is stored and fails later, inside injectMembers.
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
    assert mTourCheckInRepositoryProvider != null;
    this.mTourCheckInRepositoryProvider = mTourCheckInRepositoryProvider;
    assert mQiniuServiceProvider != null;
    this.mQiniuServiceProvider = mQiniuServiceProvider;
  }

  public static MembersInjector<CheckInListActivity> create(Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<TourCheckInRepository> mTourCheckInRepositoryProvider,
      Provider<QiniuService> mQiniuServiceProvider) {
    return new CheckInListActivity_MembersInjector(userManagerProvider, mApiUriProvider, mTourCheckInRepositoryProvider, mQiniuServiceProvider);
  }

  @Override
  public void injectMembers(CheckInListActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass field is filled first, then the three fields this activity declares.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    instance.mApiUri = mApiUriProvider.get();
    instance.mTourCheckInRepository = mTourCheckInRepositoryProvider.get();
    instance.mQiniuService = mQiniuServiceProvider.get();
  }
}
