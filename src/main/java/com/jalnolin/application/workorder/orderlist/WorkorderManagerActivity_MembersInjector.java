/*
 * Fills a WorkorderManagerActivity's injected fields from three providers. The user manager goes
 * through the base-class injector, while the API URI string and the badge number manager are
 * assigned directly. The constructor and create only store the providers. Nothing is fetched until
 * injectMembers runs, and each run calls get() once on each provider.
 */
package com.jalnolin.application.workorder.orderlist;

import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkorderManagerActivity_MembersInjector
    implements MembersInjector<WorkorderManagerActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<String> mApiUriProvider;

  private final Provider<BadgeNumberManager> badgeNumberManagerProvider;

  public WorkorderManagerActivity_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<BadgeNumberManager> badgeNumberManagerProvider) {
    // These asserts reject a null provider only when the JVM runs with assertions enabled;
    // otherwise the null is stored and fails later at get().
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
    assert badgeNumberManagerProvider != null;
    this.badgeNumberManagerProvider = badgeNumberManagerProvider;
  }

  @Override
  public void injectMembers(WorkorderManagerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited user manager field is set by the base-class injector, which is handed the
    // provider itself rather than a fetched value.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    instance.mApiUri = mApiUriProvider.get();
    instance.badgeNumberManager = badgeNumberManagerProvider.get();
  }

  public static MembersInjector<WorkorderManagerActivity> create(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<BadgeNumberManager> badgeNumberManagerProvider) {
    return new WorkorderManagerActivity_MembersInjector(
        userManagerProvider, mApiUriProvider, badgeNumberManagerProvider);
  }

  /**
   * Sets only the badge number manager, calling get() on the given provider once.
   */
  public static void injectBadgeNumberManager(
      WorkorderManagerActivity instance, Provider<BadgeNumberManager> badgeNumberManagerProvider) {
    instance.badgeNumberManager = badgeNumberManagerProvider.get();
  }
}
