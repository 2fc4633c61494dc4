/*
 * Fills a StationActivityV2's injected fields from three providers: the user manager through the
 * base activity's injector, the API URI string, and the stations repository. Each injectMembers
 * call takes a fresh get() from every provider, and create is a static shortcut to the
 * constructor.
 */
package com.jalnolin.application.station.v2;

import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationActivityV2_MembersInjector implements MembersInjector<StationActivityV2> {
  private final Provider<UserManager> userManagerProvider;
  private final Provider<String> mApiUriProvider;
  private final Provider<StationsRepository> mStationsRepositoryProvider;

  public StationActivityV2_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<StationsRepository> mStationsRepositoryProvider) {
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
    assert mStationsRepositoryProvider != null;
    this.mStationsRepositoryProvider = mStationsRepositoryProvider;
  }

  public static MembersInjector<StationActivityV2> create(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<StationsRepository> mStationsRepositoryProvider) {
    return new StationActivityV2_MembersInjector(
        userManagerProvider, mApiUriProvider, mStationsRepositoryProvider);
  }

  @Override
  public void injectMembers(StationActivityV2 instance) {
    if (instance == null) {
      // A null target fails before any provider is asked for a value.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is set through the base class's injector first, and then this class's
    // two fields are set.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    instance.mApiUri = mApiUriProvider.get();
    instance.mStationsRepository = mStationsRepositoryProvider.get();
  }

  /**
   * Sets only the repository field, for callers that inject that single member.
   */
  public static void injectMStationsRepository(
      StationActivityV2 instance, Provider<StationsRepository> mStationsRepositoryProvider) {
    instance.mStationsRepository = mStationsRepositoryProvider.get();
  }
}
