/*
 * Fills NoticeFragment's two @Inject fields, mDataDictRepository and mRxBus, from providers fixed
 * at construction. injectMembers rejects a null fragment and then reads each provider once, while
 * the static helpers each set a single field from a provider passed per call.
 */
package com.jalnolin.application.main.v2.events.notice;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import dagger.MembersInjector;
import javax.inject.Provider;
import me.yokeyword.rxbus.RxBus;

public final class NoticeFragment_MembersInjector implements MembersInjector<NoticeFragment> {
  private final Provider<DataDictRepository> mDataDictRepositoryProvider;

  private final Provider<RxBus> mRxBusProvider;

  public NoticeFragment_MembersInjector(
      Provider<DataDictRepository> mDataDictRepositoryProvider,
      Provider<RxBus> mRxBusProvider) {
    assert mDataDictRepositoryProvider != null;
    this.mDataDictRepositoryProvider = mDataDictRepositoryProvider;
    assert mRxBusProvider != null;
    this.mRxBusProvider = mRxBusProvider;
  }

  public static MembersInjector<NoticeFragment> create(
      Provider<DataDictRepository> mDataDictRepositoryProvider,
      Provider<RxBus> mRxBusProvider) {
    return new NoticeFragment_MembersInjector(mDataDictRepositoryProvider, mRxBusProvider);
  }

  @Override
  public void injectMembers(NoticeFragment instance) {
    // A null fragment fails here with a clear message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the package-private fields directly, so this class has to stay in NoticeFragment's
    // package.
    instance.mDataDictRepository = mDataDictRepositoryProvider.get();
    instance.mRxBus = mRxBusProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers make no null check on the instance.
   */
  public static void injectMDataDictRepository(NoticeFragment instance, Provider<DataDictRepository> mDataDictRepositoryProvider) {
    instance.mDataDictRepository = mDataDictRepositoryProvider.get();
  }

  public static void injectMRxBus(NoticeFragment instance, Provider<RxBus> mRxBusProvider) {
    instance.mRxBus = mRxBusProvider.get();
  }
}
