/*
 * Builds MessageManager instances for Dagger from six providers: user id, preferences, RxBus, user
 * database helper, data dictionary repository and MessageDelegate. The constructor only stores the
 * providers. Each get() draws one value from every provider and constructs a new MessageManager,
 * so whether the delegate or database helper is shared depends on how the component scopes those
 * providers. create is a static shorthand for the constructor.
 */
package com.jalnolin.common.app.service.core.message;

import android.content.SharedPreferences;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.db.UserDatabaseHelper;
import me.yokeyword.rxbus.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageManager_Factory implements Factory<MessageManager> {
  private final Provider<Long> userIdProvider;
  private final Provider<SharedPreferences> prefProvider;
  private final Provider<RxBus> rxBusProvider;
  private final Provider<UserDatabaseHelper> databaseHelperProvider;
  private final Provider<DataDictRepository> dataDictRepositoryProvider;
  private final Provider<MessageDelegate> msgDelegateProvider;

  public MessageManager_Factory(
      Provider<Long> userIdProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<RxBus> rxBusProvider,
      Provider<UserDatabaseHelper> databaseHelperProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<MessageDelegate> msgDelegateProvider) {
    // These checks run only with assertions enabled; without them, a null provider surfaces as an
    // exception on the first get().
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert prefProvider != null;
    this.prefProvider = prefProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
    assert msgDelegateProvider != null;
    this.msgDelegateProvider = msgDelegateProvider;
  }

  @Override
  public MessageManager get() {
    // Arguments follow the MessageManager constructor's order exactly; reordering the providers
    // here would pass the wrong values, since several could only be caught by type.
    return new MessageManager(userIdProvider.get(), prefProvider.get(), rxBusProvider.get(), databaseHelperProvider.get(), dataDictRepositoryProvider.get(), msgDelegateProvider.get());
  }

  public static Factory<MessageManager> create(
      Provider<Long> userIdProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<RxBus> rxBusProvider,
      Provider<UserDatabaseHelper> databaseHelperProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<MessageDelegate> msgDelegateProvider) {
    return new MessageManager_Factory(userIdProvider, prefProvider, rxBusProvider, databaseHelperProvider, dataDictRepositoryProvider, msgDelegateProvider);
  }
}
