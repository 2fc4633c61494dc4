/*
 * Dagger factory for CheckInListPresenter. get() pulls one value from each provider, passes them
 * to the @Inject constructor and then runs the members injector on the new object. Providers are
 * stored rather than values, so every get() asks each of them again.
 */
package com.jalnolin.application.tourchekin.v2.statistic.checkinlist;

import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CheckInListPresenter_Factory implements Factory<CheckInListPresenter> {
  private final MembersInjector<CheckInListPresenter> checkInListPresenterMembersInjector;

  private final Provider<QiniuService> qiniuServiceProvider;

  private final Provider<TourCheckInRepository> tourCheckInRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<Long> userIdProvider;

  public CheckInListPresenter_Factory(
      MembersInjector<CheckInListPresenter> checkInListPresenterMembersInjector,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<TourCheckInRepository> tourCheckInRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<Long> userIdProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider shows up later
    // as a NullPointerException inside get().
    assert checkInListPresenterMembersInjector != null;
    this.checkInListPresenterMembersInjector = checkInListPresenterMembersInjector;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
    assert tourCheckInRepositoryProvider != null;
    this.tourCheckInRepositoryProvider = tourCheckInRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public CheckInListPresenter get() {
    // Arguments are fetched in the constructor's parameter order. Member injection happens after
    // construction, so injected fields and methods are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(checkInListPresenterMembersInjector, new CheckInListPresenter(qiniuServiceProvider.get(), tourCheckInRepositoryProvider.get(), userCompanyManagerProvider.get(), userIdProvider.get()));
  }

  /**
   * Only wraps the providers; no presenter is built until get() is called.
   */
  public static Factory<CheckInListPresenter> create(
      MembersInjector<CheckInListPresenter> checkInListPresenterMembersInjector,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<TourCheckInRepository> tourCheckInRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<Long> userIdProvider) {
    return new CheckInListPresenter_Factory(checkInListPresenterMembersInjector, qiniuServiceProvider, tourCheckInRepositoryProvider, userCompanyManagerProvider, userIdProvider);
  }
}
