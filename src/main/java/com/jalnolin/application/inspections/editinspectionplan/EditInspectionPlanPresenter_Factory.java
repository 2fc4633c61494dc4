/*
 * Builds EditInspectionPlanPresenter instances for Dagger. It keeps one Provider for each
 * constructor dependency, plus a MembersInjector. Each call to get draws a value from every
 * provider, constructs a new presenter, and runs members injection on it before returning it.
 * create is a static shortcut to the constructor with the same arguments.
 */
package com.jalnolin.application.inspections.editinspectionplan;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditInspectionPlanPresenter_Factory implements
		Factory<EditInspectionPlanPresenter> {
	/**
	 * Applied to every new presenter after construction, so any injectable fields or methods on
	 * the presenter are filled in before get returns.
	 */
	private final MembersInjector<EditInspectionPlanPresenter> editInspectionPlanPresenterMembersInjector;
	private final Provider<EditInspectionPlanBean> beanProvider;
	private final Provider<UserCompanyManager> userCompanyManagerProvider;
	private final Provider<SysManRepository> sysManRepositoryProvider;
	private final Provider<UserDataStore> userDataStoreProvider;
	private final Provider<InspectionRepository> inspectionRepositoryProvider;
	private final Provider<DataDictRepository> dataDictRepositoryProvider;
	private final Provider<StationsRepository> mStationsRepositoryProvider;
	private final Provider<PermissionsController> permissionsControllerProvider;

	public EditInspectionPlanPresenter_Factory(
			MembersInjector<EditInspectionPlanPresenter> editInspectionPlanPresenterMembersInjector,
			Provider<EditInspectionPlanBean> beanProvider,
			Provider<UserCompanyManager> userCompanyManagerProvider,
			Provider<SysManRepository> sysManRepositoryProvider,
			Provider<UserDataStore> userDataStoreProvider,
			Provider<InspectionRepository> inspectionRepositoryProvider,
			Provider<DataDictRepository> dataDictRepositoryProvider,
			Provider<StationsRepository> mStationsRepositoryProvider,
			Provider<PermissionsController> permissionsControllerProvider) {
		// These checks run only when assertions are enabled, for example with the JVM's -ea flag;
		// without them a null argument is stored and fails later inside get.
		assert editInspectionPlanPresenterMembersInjector != null;
		this.editInspectionPlanPresenterMembersInjector = editInspectionPlanPresenterMembersInjector;
		assert beanProvider != null;
		this.beanProvider = beanProvider;
		assert userCompanyManagerProvider != null;
		this.userCompanyManagerProvider = userCompanyManagerProvider;
		assert sysManRepositoryProvider != null;
		this.sysManRepositoryProvider = sysManRepositoryProvider;
		assert userDataStoreProvider != null;
		this.userDataStoreProvider = userDataStoreProvider;
		assert inspectionRepositoryProvider != null;
		this.inspectionRepositoryProvider = inspectionRepositoryProvider;
		assert dataDictRepositoryProvider != null;
		this.dataDictRepositoryProvider = dataDictRepositoryProvider;
		assert mStationsRepositoryProvider != null;
		this.mStationsRepositoryProvider = mStationsRepositoryProvider;
		assert permissionsControllerProvider != null;
		this.permissionsControllerProvider = permissionsControllerProvider;
	}

	@Override
	public EditInspectionPlanPresenter get() {
		return MembersInjectors
				.injectMembers(
						editInspectionPlanPresenterMembersInjector,
						new EditInspectionPlanPresenter(beanProvider.get(),
								userCompanyManagerProvider.get(),
								sysManRepositoryProvider.get(),
								userDataStoreProvider.get(),
								inspectionRepositoryProvider.get(),
								dataDictRepositoryProvider.get(),
								mStationsRepositoryProvider.get(),
								permissionsControllerProvider.get()));
	}

	/**
	 * Only forwards its arguments to the constructor; the providers are not called until get runs.
	 */
	public static Factory<EditInspectionPlanPresenter> create(
			MembersInjector<EditInspectionPlanPresenter> editInspectionPlanPresenterMembersInjector,
			Provider<EditInspectionPlanBean> beanProvider,
			Provider<UserCompanyManager> userCompanyManagerProvider,
			Provider<SysManRepository> sysManRepositoryProvider,
			Provider<UserDataStore> userDataStoreProvider,
			Provider<InspectionRepository> inspectionRepositoryProvider,
			Provider<DataDictRepository> dataDictRepositoryProvider,
			Provider<StationsRepository> mStationsRepositoryProvider,
			Provider<PermissionsController> permissionsControllerProvider) {
		return new EditInspectionPlanPresenter_Factory(
				editInspectionPlanPresenterMembersInjector, beanProvider,
				userCompanyManagerProvider, sysManRepositoryProvider,
				userDataStoreProvider, inspectionRepositoryProvider,
				dataDictRepositoryProvider, mStationsRepositoryProvider,
				permissionsControllerProvider);

	}
}
