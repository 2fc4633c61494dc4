package com.jalnolin.application.inspections.inspectionsplan.path;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;

import javax.inject.Inject;

/**
 * The presenter the DI root makes for the routes of the inspection hub, with the bean the routes go in. No screen of
 * this program shows it.
 */
public class PathPresenter {
    private final PathBean mBean;
    private final InspectionRepository mInspectionRepository;
    private final UserCompanyManager mUserCompanyManager;
    private final PermissionsController mPermissionsController;
    private final DataDictRepository mDataDictRepository;

    @Inject
    public PathPresenter(PathBean bean, InspectionRepository inspectionRepository, UserCompanyManager userCompanyManager,
                         PermissionsController permissionsController, DataDictRepository dataDictRepository) {
        mBean = bean;
        mInspectionRepository = inspectionRepository;
        mUserCompanyManager = userCompanyManager;
        mPermissionsController = permissionsController;
        mDataDictRepository = dataDictRepository;
    }
}
