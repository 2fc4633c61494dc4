/*
 * Produces a fresh HistoryBarCharPresenter on every get(). It calls each of the nine providers
 * once, in constructor order, builds the presenter, and runs the members injector on it before
 * returning. The id, data type, user id and workspace arrive boxed and are unboxed at the
 * constructor call, so a provider returning null throws a NullPointerException there. create only
 * wraps the constructor. No instance is kept between calls, so whether presenters share a
 * repository depends on the providers passed in.
 */
package com.jalnolin.application.chart.historybarcharts;

import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.hisdata.HisDataRepository;
import com.jalnolin.common.data.meas.MeasRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class HistoryBarCharPresenter_Factory implements Factory<HistoryBarCharPresenter> {
  /**
   * Applied after construction, so field or method injection sees a presenter that already holds
   * all nine constructor values.
   */
  private final MembersInjector<HistoryBarCharPresenter> historyBarCharPresenterMembersInjector;

  /**
   * Position matters among these four: id and user id are both Long, and data type and workspace
   * are both Integer. Swapping two of them would still compile but would pass the wrong values
   * into the presenter.
   */
  private final Provider<Long> idProvider;

  private final Provider<Integer> dasTypeProvider;

  private final Provider<Long> userIdProvider;

  private final Provider<Integer> workspaceProvider;

  private final Provider<HisDataRepository> hisDataRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<MeasRepository> measRepositoryProvider;

  public HistoryBarCharPresenter_Factory(
      MembersInjector<HistoryBarCharPresenter> historyBarCharPresenterMembersInjector,
      Provider<Long> idProvider,
      Provider<Integer> dasTypeProvider,
      Provider<Long> userIdProvider,
      Provider<Integer> workspaceProvider,
      Provider<HisDataRepository> hisDataRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<MeasRepository> measRepositoryProvider) {
    // The asserts run only with assertions enabled. Without them a null argument is stored and
    // only fails once get() calls it.
    assert historyBarCharPresenterMembersInjector != null;
    this.historyBarCharPresenterMembersInjector = historyBarCharPresenterMembersInjector;
    assert idProvider != null;
    this.idProvider = idProvider;
    assert dasTypeProvider != null;
    this.dasTypeProvider = dasTypeProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert workspaceProvider != null;
    this.workspaceProvider = workspaceProvider;
    assert hisDataRepositoryProvider != null;
    this.hisDataRepositoryProvider = hisDataRepositoryProvider;
    assert devicesRepositoryProvider != null;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert measRepositoryProvider != null;
    this.measRepositoryProvider = measRepositoryProvider;
  }

  @Override
  public HistoryBarCharPresenter get() {
    // Every provider is queried again on each call; nothing from an earlier presenter is reused.
    return MembersInjectors.injectMembers(
        historyBarCharPresenterMembersInjector,
        new HistoryBarCharPresenter(idProvider.get(), dasTypeProvider.get(), userIdProvider.get(), workspaceProvider.get(), hisDataRepositoryProvider.get(), devicesRepositoryProvider.get(), permissionsControllerProvider.get(), userCompanyManagerProvider.get(), measRepositoryProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor, where same-typed providers are
   * told apart only by position.
   */
  public static Factory<HistoryBarCharPresenter> create(
      MembersInjector<HistoryBarCharPresenter> historyBarCharPresenterMembersInjector,
      Provider<Long> idProvider,
      Provider<Integer> dasTypeProvider,
      Provider<Long> userIdProvider,
      Provider<Integer> workspaceProvider,
      Provider<HisDataRepository> hisDataRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<MeasRepository> measRepositoryProvider) {
    return new HistoryBarCharPresenter_Factory(historyBarCharPresenterMembersInjector, idProvider, dasTypeProvider, userIdProvider, workspaceProvider, hisDataRepositoryProvider, devicesRepositoryProvider, permissionsControllerProvider, userCompanyManagerProvider, measRepositoryProvider);
  }
}
