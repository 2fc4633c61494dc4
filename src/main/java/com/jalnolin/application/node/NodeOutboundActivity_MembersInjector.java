/*
 * Fills NodeOutboundActivity's injected fields from Dagger providers. It is built with one
 * Provider per field. Each injectMembers call sets the base class's user manager, the API URI and
 * the three repositories. The static helpers each set a single repository field from a given
 * provider.
 */
package com.jalnolin.application.node;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.phynode.PhyNodeRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so values are fetched at injection time, once per
 * injectMembers call.
 */
public final class NodeOutboundActivity_MembersInjector implements MembersInjector<NodeOutboundActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<String> mApiUriProvider;

  private final Provider<DataDictRepository> mDataDictRepositoryProvider;

  private final Provider<PhyNodeRepository> mPhyNodeRepositoryProvider;

  private final Provider<StationsRepository> mStationsRepositoryProvider;

  public NodeOutboundActivity_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<DataDictRepository> mDataDictRepositoryProvider,
      Provider<PhyNodeRepository> mPhyNodeRepositoryProvider,
      Provider<StationsRepository> mStationsRepositoryProvider) {
    // The asserts check for null providers only when Java assertions are enabled. Otherwise a null
    // provider surfaces as a NullPointerException when injectMembers calls it.
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
    assert mDataDictRepositoryProvider != null;
    this.mDataDictRepositoryProvider = mDataDictRepositoryProvider;
    assert mPhyNodeRepositoryProvider != null;
    this.mPhyNodeRepositoryProvider = mPhyNodeRepositoryProvider;
    assert mStationsRepositoryProvider != null;
    this.mStationsRepositoryProvider = mStationsRepositoryProvider;
  }

  public static MembersInjector<NodeOutboundActivity> create(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<DataDictRepository> mDataDictRepositoryProvider,
      Provider<PhyNodeRepository> mPhyNodeRepositoryProvider,
      Provider<StationsRepository> mStationsRepositoryProvider) {
    return new NodeOutboundActivity_MembersInjector(userManagerProvider, mApiUriProvider, mDataDictRepositoryProvider, mPhyNodeRepositoryProvider, mStationsRepositoryProvider);
  }

  /**
   * A null instance throws before any provider is called. The base-class user manager is injected
   * through the base injector first, then this class's fields.
   */
  @Override
  public void injectMembers(NodeOutboundActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    // mApiUri is not declared in NodeOutboundActivity, so it is inherited and set directly here.
    instance.mApiUri = mApiUriProvider.get();
    instance.mDataDictRepository = mDataDictRepositoryProvider.get();
    instance.mPhyNodeRepository = mPhyNodeRepositoryProvider.get();
    instance.mStationsRepository = mStationsRepositoryProvider.get();
  }

  /**
   * Each static helper sets only its own repository field and leaves the others as they were.
   */
  public static void injectMDataDictRepository(NodeOutboundActivity instance, Provider<DataDictRepository> mDataDictRepositoryProvider) {
    instance.mDataDictRepository = mDataDictRepositoryProvider.get();
  }

  public static void injectMPhyNodeRepository(NodeOutboundActivity instance, Provider<PhyNodeRepository> mPhyNodeRepositoryProvider) {
    instance.mPhyNodeRepository = mPhyNodeRepositoryProvider.get();
  }

  public static void injectMStationsRepository(NodeOutboundActivity instance, Provider<StationsRepository> mStationsRepositoryProvider) {
    instance.mStationsRepository = mStationsRepositoryProvider.get();
  }
}
