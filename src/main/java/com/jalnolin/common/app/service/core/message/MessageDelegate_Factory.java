/*
 * Builds MessageDelegate instances for Dagger. The constructor keeps one provider per dependency,
 * and each get() asks every provider for a value and constructs a new MessageDelegate from those
 * values. Any sharing of instances therefore comes from the providers or the component's scoping,
 * not from this class. create is a static shorthand for the constructor.
 */
package com.jalnolin.common.app.service.core.message;

import android.app.Application;
import android.content.SharedPreferences;
import com.jalnolin.common.badgetree.BadgeNumberManager;
import me.yokeyword.rxbus.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageDelegate_Factory implements Factory<MessageDelegate> {
  private final Provider<Application> applicationProvider;
  private final Provider<SharedPreferences> prefProvider;
  private final Provider<RxBus> rxBusProvider;
  private final Provider<BadgeNumberManager> badgeNumberManagerProvider;

  public MessageDelegate_Factory(
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<RxBus> rxBusProvider,
      Provider<BadgeNumberManager> badgeNumberManagerProvider) {
    // Null providers are rejected here only when assertions are enabled; otherwise a null provider
    // fails on the first get().
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert prefProvider != null;
    this.prefProvider = prefProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert badgeNumberManagerProvider != null;
    this.badgeNumberManagerProvider = badgeNumberManagerProvider;
  }

  @Override
  public MessageDelegate get() {
    // Arguments follow the constructor's order: application, preferences, bus, badge manager.
    return new MessageDelegate(applicationProvider.get(), prefProvider.get(), rxBusProvider.get(), badgeNumberManagerProvider.get());
  }

  public static Factory<MessageDelegate> create(
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> prefProvider,
      Provider<RxBus> rxBusProvider,
      Provider<BadgeNumberManager> badgeNumberManagerProvider) {
    return new MessageDelegate_Factory(applicationProvider, prefProvider, rxBusProvider, badgeNumberManagerProvider);
  }
}
