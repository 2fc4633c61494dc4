/*
 * Fills the injected fields of DefectManagerActivity from four providers: the user manager through
 * the base activity's injector, then the API URI string, the RxBus and the BadgeNumberManager.
 * create builds an injector from those providers, injectMembers sets all four fields in that
 * order, and the two static helpers each set a single field.
 */
package com.jalnolin.application.defect;

import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

public final class DefectManagerActivity_MembersInjector implements MembersInjector<DefectManagerActivity> {
  private final Provider<UserManager> userManagerProvider;
  private final Provider<String> mApiUriProvider;
  private final Provider<RxBus> rxBusProvider;
  private final Provider<BadgeNumberManager> mBadgeNumberManagerProvider;

  /**
   * The asserts reject null providers only when assertions are enabled; otherwise a null provider
   * is stored and fails later at get().
   */
  public DefectManagerActivity_MembersInjector(Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider, Provider<RxBus> rxBusProvider, Provider<BadgeNumberManager> mBadgeNumberManagerProvider) {  
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert mBadgeNumberManagerProvider != null;
    this.mBadgeNumberManagerProvider = mBadgeNumberManagerProvider;
  }

  public static MembersInjector<DefectManagerActivity> create(Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider, Provider<RxBus> rxBusProvider, Provider<BadgeNumberManager> mBadgeNumberManagerProvider) {  
      return new DefectManagerActivity_MembersInjector(userManagerProvider, mApiUriProvider, rxBusProvider, mBadgeNumberManagerProvider);
  }

  /**
   * Each field is set from its provider's get() at call time; a null instance throws
   * NullPointerException before any field is touched.
   */
  @Override
  public void injectMembers(DefectManagerActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    instance.mApiUri = mApiUriProvider.get();
    instance.rxBus = rxBusProvider.get();
    instance.mBadgeNumberManager = mBadgeNumberManagerProvider.get();
  }

  /**
   * Sets only rxBus, for callers that inject this one field on its own.
   */
  public static void injectRxBus(DefectManagerActivity instance, Provider<RxBus> rxBusProvider) {  
    instance.rxBus = rxBusProvider.get();
  }

  public static void injectMBadgeNumberManager(DefectManagerActivity instance, Provider<BadgeNumberManager> mBadgeNumberManagerProvider) {  
    instance.mBadgeNumberManager = mBadgeNumberManagerProvider.get();
  }
}
