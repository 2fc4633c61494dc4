/*
 * Binds DefectChartBean; each call of the method returns a new bean with empty lists and zero time
 * fields.
 */
package com.jalnolin.application.defect;

import com.jalnolin.application.defect.defectchart.DefectChartBean;

import dagger.Module;
import dagger.Provides;

/**
 * 缺陷管理：统计页的数据在这里建一次，整个界面共用。
 */
@Module
public class DefectManagerModule {

    @Provides
    DefectChartBean provideDefectChartBean() {
        return new DefectChartBean();
    }
}
