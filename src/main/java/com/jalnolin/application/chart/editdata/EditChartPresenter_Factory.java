/*
 * Builds a new EditChartPresenter on each get(), taking the history repository and the user id
 * from their providers at that moment. create is equivalent to calling the constructor.
 */
package com.jalnolin.application.chart.editdata;

import com.jalnolin.common.data.hisdata.HisDataRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EditChartPresenter_Factory implements Factory<EditChartPresenter> {
  private final Provider<HisDataRepository> hisDataRepositoryProvider;

  private final Provider<Long> userIdProvider;

  public EditChartPresenter_Factory(
      Provider<HisDataRepository> hisDataRepositoryProvider, Provider<Long> userIdProvider) {
    // These checks run only with assertions enabled; a null provider otherwise surfaces in get().
    assert hisDataRepositoryProvider != null;
    this.hisDataRepositoryProvider = hisDataRepositoryProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public EditChartPresenter get() {
    // The Long from userIdProvider is unboxed for the constructor, so a null id throws a
    // NullPointerException here.
    return new EditChartPresenter(hisDataRepositoryProvider.get(), userIdProvider.get());
  }

  public static Factory<EditChartPresenter> create(
      Provider<HisDataRepository> hisDataRepositoryProvider, Provider<Long> userIdProvider) {
    return new EditChartPresenter_Factory(hisDataRepositoryProvider, userIdProvider);
  }
}
