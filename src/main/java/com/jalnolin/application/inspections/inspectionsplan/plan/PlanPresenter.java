package com.jalnolin.application.inspections.inspectionsplan.plan;

import android.app.Application;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;

import javax.inject.Inject;

/**
 * The presenter the DI root makes for the plans of the inspection hub, with the bean the plans go in. No screen of
 * this program shows it.
 */
public class PlanPresenter {
    private final Application mApplication;
    private final PlanBean mBean;
    private final InspectionRepository mInspectionRepository;
    private final UserCompanyManager mUserCompanyManager;
    private final PermissionsController mPermissionsController;
    private final DataDictRepository mDataDictRepository;

    @Inject
    public PlanPresenter(Application application, PlanBean bean, InspectionRepository inspectionRepository, UserCompanyManager userCompanyManager,
                         PermissionsController permissionsController, DataDictRepository dataDictRepository) {
        mApplication = application;
        mBean = bean;
        mInspectionRepository = inspectionRepository;
        mUserCompanyManager = userCompanyManager;
        mPermissionsController = permissionsController;
        mDataDictRepository = dataDictRepository;
    }
}
