/*
 * Supplies the defect given at construction, the same instance on every call, and a new
 * DefectCheckBean on each call to providesDefectChectBean.
 */
package com.jalnolin.application.defect.defectcheck;

import com.jalnolin.common.model.DefectBean;

import dagger.Module;
import dagger.Provides;

/**
 * 审核的缺陷（打开页面时的 extra "defectbean"）和审核页的数据。
 */
@Module
public class DefectCheckModule {
    private final DefectBean defect;

    public DefectCheckModule(DefectBean defect) {
        this.defect = defect;
    }

    @Provides
    DefectBean proidesDefectJs() {
        return defect;
    }

    @Provides
    DefectCheckBean providesDefectChectBean() {
        return new DefectCheckBean();
    }
}
