/*
 * Dagger factory that builds a new NodeCheckErrorPresenter on each get call. It pulls one value
 * from each stored Provider and passes them to the constructor in its parameter order. It then
 * hands the new instance to the members injector before returning it, so construction always comes
 * first and member injection second.
 */
package com.jalnolin.application.station.v2.assets.mcu.check;

import android.app.Application;

import com.jalnolin.common.data.dataset.DataSetRepository;
import com.jalnolin.common.data.datcheck.DatCheckResponse;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.station.StationsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NodeCheckErrorPresenter_Factory implements Factory<NodeCheckErrorPresenter> {
  /**
   * Applied in get to each freshly constructed presenter, after its constructor has run.
   */
  private final MembersInjector<NodeCheckErrorPresenter> nodeCheckErrorPresenterMembersInjector;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<DatCheckResponse> datCheckResponseProvider;

  private final Provider<DataSetRepository> dataSetRepositoryProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The asserts reject null arguments only when the JVM runs with assertions enabled. Otherwise a
   * null is stored and fails later, when get calls it.
   */
  public NodeCheckErrorPresenter_Factory(
      MembersInjector<NodeCheckErrorPresenter> nodeCheckErrorPresenterMembersInjector,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<DatCheckResponse> datCheckResponseProvider,
      Provider<DataSetRepository> dataSetRepositoryProvider,
      Provider<Application> applicationProvider) {
    assert nodeCheckErrorPresenterMembersInjector != null;
    this.nodeCheckErrorPresenterMembersInjector = nodeCheckErrorPresenterMembersInjector;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    assert devicesRepositoryProvider != null;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    assert datCheckResponseProvider != null;
    this.datCheckResponseProvider = datCheckResponseProvider;
    assert dataSetRepositoryProvider != null;
    this.dataSetRepositoryProvider = dataSetRepositoryProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NodeCheckErrorPresenter get() {
    // Each call asks every Provider again, so whether presenters share a repository or application
    // instance depends on how those providers are scoped.
    return MembersInjectors.injectMembers(
        nodeCheckErrorPresenterMembersInjector,
        new NodeCheckErrorPresenter(
            stationsRepositoryProvider.get(),
            devicesRepositoryProvider.get(),
            datCheckResponseProvider.get(),
            dataSetRepositoryProvider.get(),
            applicationProvider.get()));
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order and
   * returning the new factory.
   */
  public static Factory<NodeCheckErrorPresenter> create(
      MembersInjector<NodeCheckErrorPresenter> nodeCheckErrorPresenterMembersInjector,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<DatCheckResponse> datCheckResponseProvider,
      Provider<DataSetRepository> dataSetRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new NodeCheckErrorPresenter_Factory(
        nodeCheckErrorPresenterMembersInjector,
        stationsRepositoryProvider,
        devicesRepositoryProvider,
        datCheckResponseProvider,
        dataSetRepositoryProvider,
        applicationProvider);
  }
}
