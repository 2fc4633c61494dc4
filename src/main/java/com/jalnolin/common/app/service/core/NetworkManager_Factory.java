/*
 * Builds a NetworkManager from ten dependencies, each taken from its own provider. The constructor
 * and create only store the providers, and nothing is resolved until get(). Every get() pulls a
 * value from each provider and calls the NetworkManager constructor, so this factory keeps no
 * instance; within one component, the scoped provideNetworkManager binding in CoreServiceModule is
 * what hands the same manager out again.
 */
package com.jalnolin.common.app.service.core;

import android.app.Application;
import android.content.SharedPreferences;
import com.jalnolin.common.app.service.core.message.MessageManager;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.db.UserDatabaseHelper;
import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.user.UserManager;
import me.yokeyword.rxbus.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkManager_Factory implements Factory<NetworkManager> {
  /**
   * The server address arrives through a plain String provider, so which String it yields is
   * decided by the binding that feeds this factory.
   */
  private final Provider<String> wsServerUrlProvider;
  private final Provider<UserContext> userContextProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<MainRepository> mainRepositoryProvider;
  private final Provider<EventsRepository> eventsRepositoryProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<MessageManager> messageManagerProvider;
  private final Provider<Application> appProvider;
  private final Provider<UserDatabaseHelper> userDatabaseHelperProvider;
  private final Provider<RxBus> rxBusProvider;

  /**
   * Parameter order here matches create and the constructor call in get(); a new dependency has to
   * be added in all three places.
   */
  public NetworkManager_Factory(
      Provider<String> wsServerUrlProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserManager> userManagerProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MessageManager> messageManagerProvider,
      Provider<Application> appProvider,
      Provider<UserDatabaseHelper> userDatabaseHelperProvider,
      Provider<RxBus> rxBusProvider) {
    // These asserts run only with assertions enabled; without them a null provider is stored and
    // fails later, inside get().
    assert wsServerUrlProvider != null;
    this.wsServerUrlProvider = wsServerUrlProvider;
    assert userContextProvider != null;
    this.userContextProvider = userContextProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mainRepositoryProvider != null;
    this.mainRepositoryProvider = mainRepositoryProvider;
    assert eventsRepositoryProvider != null;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert messageManagerProvider != null;
    this.messageManagerProvider = messageManagerProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert userDatabaseHelperProvider != null;
    this.userDatabaseHelperProvider = userDatabaseHelperProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public NetworkManager get() {
    // Arguments follow the NetworkManager constructor's parameter order and are read left to
    // right, so on every call the URL is fetched first and the RxBus last.
    return new NetworkManager(wsServerUrlProvider.get(), userContextProvider.get(), userManagerProvider.get(), mainRepositoryProvider.get(), eventsRepositoryProvider.get(), sharedPreferencesProvider.get(), messageManagerProvider.get(), appProvider.get(), userDatabaseHelperProvider.get(), rxBusProvider.get());
  }

  public static Factory<NetworkManager> create(
      Provider<String> wsServerUrlProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserManager> userManagerProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MessageManager> messageManagerProvider,
      Provider<Application> appProvider,
      Provider<UserDatabaseHelper> userDatabaseHelperProvider,
      Provider<RxBus> rxBusProvider) {
    // Returns the same factory as calling the constructor directly, typed as
    // Factory<NetworkManager>.
    return new NetworkManager_Factory(wsServerUrlProvider, userContextProvider, userManagerProvider, mainRepositoryProvider, eventsRepositoryProvider, sharedPreferencesProvider, messageManagerProvider, appProvider, userDatabaseHelperProvider, rxBusProvider);
  }
}
