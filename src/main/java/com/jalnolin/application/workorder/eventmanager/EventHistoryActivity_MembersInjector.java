/*
 * Fills the injectable fields of an EventHistoryActivity from three providers: the user manager
 * through the base activity's injector, then mApiUri and rxBus directly. Each provider's get() is
 * called once per injectMembers call.
 */
package com.jalnolin.application.workorder.eventmanager;

import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

public final class EventHistoryActivity_MembersInjector implements MembersInjector<EventHistoryActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<String> mApiUriProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * These null checks are asserts, so they run only when assertions are enabled; otherwise a null
   * provider fails later, inside injectMembers.
   */
  public EventHistoryActivity_MembersInjector(Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider, Provider<RxBus> rxBusProvider) {  
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<EventHistoryActivity> create(Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider, Provider<RxBus> rxBusProvider) {  
      return new EventHistoryActivity_MembersInjector(userManagerProvider, mApiUriProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(EventHistoryActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates the inherited user-manager field to BaseUserActivity_MembersInjector rather than
    // setting it here.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    instance.mApiUri = mApiUriProvider.get();
    instance.rxBus = rxBusProvider.get();
  }

  /**
   * Sets only rxBus and leaves the other injected fields untouched.
   */
  public static void injectRxBus(EventHistoryActivity instance, Provider<RxBus> rxBusProvider) {
    instance.rxBus = rxBusProvider.get();
  }
}
