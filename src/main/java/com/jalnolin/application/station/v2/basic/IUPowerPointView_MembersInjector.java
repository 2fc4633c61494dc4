/*
 * Fills the two repository fields of an IUPowerPointView from Dagger providers. The constructor,
 * or create(), stores one provider per repository. injectMembers then calls get() on both and
 * writes the results straight into the view's fields, while the two static methods each set one
 * field from a provider passed in. Because the fields are assigned directly, they must stay
 * visible to this package.
 */
package com.jalnolin.application.station.v2.basic;

import com.jalnolin.common.data.hisdata.HisDataRepository;
import com.jalnolin.common.data.meas.MeasRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IUPowerPointView_MembersInjector implements MembersInjector<IUPowerPointView> {
  private final Provider<HisDataRepository> hisDataRepositoryProvider;

  private final Provider<MeasRepository> measRepositoryProvider;

  public IUPowerPointView_MembersInjector(
      Provider<HisDataRepository> hisDataRepositoryProvider,
      Provider<MeasRepository> measRepositoryProvider) {
    // Java assertions are off unless enabled, so a null provider can be stored here without error
    // and only fail with a NullPointerException at its first get().
    assert hisDataRepositoryProvider != null;
    this.hisDataRepositoryProvider = hisDataRepositoryProvider;
    assert measRepositoryProvider != null;
    this.measRepositoryProvider = measRepositoryProvider;
  }

  public static MembersInjector<IUPowerPointView> create(
      Provider<HisDataRepository> hisDataRepositoryProvider,
      Provider<MeasRepository> measRepositoryProvider) {
    return new IUPowerPointView_MembersInjector(hisDataRepositoryProvider, measRepositoryProvider);
  }

  @Override
  public void injectMembers(IUPowerPointView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.hisDataRepository = hisDataRepositoryProvider.get();
      instance.measRepository = measRepositoryProvider.get();
    }
  }

  public static void injectHisDataRepository(
      IUPowerPointView instance, Provider<HisDataRepository> hisDataRepositoryProvider) {
    instance.hisDataRepository = hisDataRepositoryProvider.get();
  }

  public static void injectMeasRepository(
      IUPowerPointView instance, Provider<MeasRepository> measRepositoryProvider) {
    instance.measRepository = measRepositoryProvider.get();
  }
}
