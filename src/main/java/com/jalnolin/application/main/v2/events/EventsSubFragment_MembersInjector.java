/*
 * Sets the badgeNumberManager field of an EventsSubFragment from its provider. injectMembers does
 * this for a whole object. The static helper does the same single assignment for a caller that
 * holds only the provider.
 */
package com.jalnolin.application.main.v2.events;

import com.jalnolin.common.badgetree.BadgeNumberManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class EventsSubFragment_MembersInjector implements MembersInjector<EventsSubFragment> {
  private final Provider<BadgeNumberManager> badgeNumberManagerProvider;

  public EventsSubFragment_MembersInjector(
      Provider<BadgeNumberManager> badgeNumberManagerProvider) {
    assert badgeNumberManagerProvider != null;
    this.badgeNumberManagerProvider = badgeNumberManagerProvider;
  }

  public static MembersInjector<EventsSubFragment> create(
      Provider<BadgeNumberManager> badgeNumberManagerProvider) {
    return new EventsSubFragment_MembersInjector(badgeNumberManagerProvider);
  }

  @Override
  public void injectMembers(EventsSubFragment instance) {
    // A null fragment fails at once with this message, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.badgeNumberManager = badgeNumberManagerProvider.get();
  }

  /**
   * No null check here: a null instance throws on the field write itself.
   */
  public static void injectBadgeNumberManager(EventsSubFragment instance, Provider<BadgeNumberManager> badgeNumberManagerProvider) {
    instance.badgeNumberManager = badgeNumberManagerProvider.get();
  }
}
