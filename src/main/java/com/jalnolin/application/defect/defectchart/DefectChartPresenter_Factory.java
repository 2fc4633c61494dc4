/*
 * Builds DefectChartPresenter instances for Dagger's object graph. The constructor keeps one
 * members injector and nine providers; each get() pulls a value from every provider, passes them
 * to the presenter constructor in a fixed order, then runs member injection on the new object.
 * create() is a static shortcut to the same constructor. Nothing is cached, so every get() yields
 * a separate presenter, while whether the injected dependencies are shared depends on the
 * providers.
 */
package com.jalnolin.application.defect.defectchart;

import android.app.Application;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.data.objectmodel.ObjectModelRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DefectChartPresenter_Factory implements Factory<DefectChartPresenter> {
  /**
   * Applies the presenter's field and method injection after construction;
   * MembersInjectors.injectMembers hands back the same instance it was given.
   */
  private final MembersInjector<DefectChartPresenter> defectChartPresenterMembersInjector;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  private final Provider<DefectRepository> defectRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<DefectChartBean> defectChartBeanProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Long> userIdProvider;

  private final Provider<ObjectModelRepository> objectModelRepositoryProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  /**
   * Every argument is required, and the order here is also the order in which get() passes the
   * provided values on.
   */
  public DefectChartPresenter_Factory(
      MembersInjector<DefectChartPresenter> defectChartPresenterMembersInjector,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<DefectRepository> defectRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<DefectChartBean> defectChartBeanProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<Long> userIdProvider,
      Provider<ObjectModelRepository> objectModelRepositoryProvider,
      Provider<PermissionsController> permissionsControllerProvider) {
    // These assert statements run only when the JVM has assertions enabled; otherwise a null
    // argument is stored as is and fails only when get() first calls it.
    assert defectChartPresenterMembersInjector != null;
    this.defectChartPresenterMembersInjector = defectChartPresenterMembersInjector;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    assert defectRepositoryProvider != null;
    this.defectRepositoryProvider = defectRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert defectChartBeanProvider != null;
    this.defectChartBeanProvider = defectChartBeanProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert objectModelRepositoryProvider != null;
    this.objectModelRepositoryProvider = objectModelRepositoryProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
  }

  @Override
  public DefectChartPresenter get() {
    // Each provider is asked once per presenter, in argument order. The order must match
    // DefectChartPresenter's constructor, so changing that constructor means changing this call,
    // the fields and both signatures below.
    return MembersInjectors.injectMembers(
        defectChartPresenterMembersInjector,
        new DefectChartPresenter(stationsRepositoryProvider.get(), defectRepositoryProvider.get(), userCompanyManagerProvider.get(), defectChartBeanProvider.get(), dataDictRepositoryProvider.get(), applicationProvider.get(), userIdProvider.get(), objectModelRepositoryProvider.get(), permissionsControllerProvider.get()));
  }

  /**
   * Equivalent to calling the constructor; code wiring the graph uses this in place of new.
   */
  public static Factory<DefectChartPresenter> create(
      MembersInjector<DefectChartPresenter> defectChartPresenterMembersInjector,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<DefectRepository> defectRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<DefectChartBean> defectChartBeanProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<Long> userIdProvider,
      Provider<ObjectModelRepository> objectModelRepositoryProvider,
      Provider<PermissionsController> permissionsControllerProvider) {
    return new DefectChartPresenter_Factory(defectChartPresenterMembersInjector, stationsRepositoryProvider, defectRepositoryProvider, userCompanyManagerProvider, defectChartBeanProvider, dataDictRepositoryProvider, applicationProvider, userIdProvider, objectModelRepositoryProvider, permissionsControllerProvider);
  }
}
