/*
 * Supplies TroubleBuilderOrderPresenter objects to Dagger. It stores one Provider per constructor
 * argument plus a MembersInjector. On each get() it pulls a value from every provider, builds the
 * presenter with them, and then runs member injection on that new object. The static create method
 * only wraps the constructor, so both routes give the same factory.
 */
package com.jalnolin.application.workorder.workorderbuilder.trouble;

import android.app.Application;

import com.jalnolin.application.tourchekin.v2.CheckInUtils;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TroubleBuilderOrderPresenter_Factory implements Factory<TroubleBuilderOrderPresenter> {
  private final MembersInjector<TroubleBuilderOrderPresenter> troubleBuilderOrderPresenterMembersInjector;

  /**
   * Supplies the TroubleBuilderContainer that becomes the presenter's first constructor argument.
   */
  private final Provider<TroubleBuilderContainer> beanProvider;

  private final Provider<WorkOrderRepository> workOrderRepositoryProvider;

  private final Provider<QiniuService> qiniuServiceProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<SysManRepository> sysManRepositoryProvider;

  private final Provider<CheckInUtils> checkInUtilsProvider;

  private final Provider<Application> contextProvider;

  private final Provider<SysUser> sysUserProvider;

  public TroubleBuilderOrderPresenter_Factory(
      MembersInjector<TroubleBuilderOrderPresenter> troubleBuilderOrderPresenterMembersInjector,
      Provider<TroubleBuilderContainer> beanProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<CheckInUtils> checkInUtilsProvider,
      Provider<Application> contextProvider,
      Provider<SysUser> sysUserProvider) {
    // These asserts check for null only when assertions are enabled at run time. Otherwise the
    // argument is stored as given.
    assert troubleBuilderOrderPresenterMembersInjector != null;
    this.troubleBuilderOrderPresenterMembersInjector = troubleBuilderOrderPresenterMembersInjector;
    assert beanProvider != null;
    this.beanProvider = beanProvider;
    assert workOrderRepositoryProvider != null;
    this.workOrderRepositoryProvider = workOrderRepositoryProvider;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert sysManRepositoryProvider != null;
    this.sysManRepositoryProvider = sysManRepositoryProvider;
    assert checkInUtilsProvider != null;
    this.checkInUtilsProvider = checkInUtilsProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sysUserProvider != null;
    this.sysUserProvider = sysUserProvider;
  }

  @Override
  public TroubleBuilderOrderPresenter get() {
    // Every provider's get() is called on each call, in argument order, so whether two presenters
    // share a dependency depends on each provider's own scoping. Member injection runs only after
    // the constructor returns, so injected fields are not yet set inside the constructor.
    // injectMembers hands back the same instance it was given.
    return MembersInjectors.injectMembers(
        troubleBuilderOrderPresenterMembersInjector,
        new TroubleBuilderOrderPresenter(
            beanProvider.get(),
            workOrderRepositoryProvider.get(),
            qiniuServiceProvider.get(),
            dataDictRepositoryProvider.get(),
            userCompanyManagerProvider.get(),
            sysManRepositoryProvider.get(),
            checkInUtilsProvider.get(),
            contextProvider.get(),
            sysUserProvider.get()));
  }

  /**
   * Builds the factory the same way as the public constructor. The ten arguments must be in the
   * same order the constructor expects.
   */
  public static Factory<TroubleBuilderOrderPresenter> create(
      MembersInjector<TroubleBuilderOrderPresenter> troubleBuilderOrderPresenterMembersInjector,
      Provider<TroubleBuilderContainer> beanProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<CheckInUtils> checkInUtilsProvider,
      Provider<Application> contextProvider,
      Provider<SysUser> sysUserProvider) {
    return new TroubleBuilderOrderPresenter_Factory(
        troubleBuilderOrderPresenterMembersInjector, beanProvider, workOrderRepositoryProvider, qiniuServiceProvider, dataDictRepositoryProvider, userCompanyManagerProvider, sysManRepositoryProvider, checkInUtilsProvider, contextProvider, sysUserProvider);
  }
}
