/*
 * Supplies the defect list's two inputs for injection: the station id as a Long and the intent's
 * extras Bundle, both fixed when the module is built.
 */
package com.jalnolin.application.defect.defectlist;

import android.os.Bundle;

import dagger.Module;
import dagger.Provides;

/**
 * 缺陷列表的条件：站点 id 和打开列表时带来的 extras（"defect_ids"，或 "start"、"end"、"status"）。
 */
@Module
public class DefectListModule {
    private final long station;
    private final Bundle bean;

    public DefectListModule(long station, Bundle bean) {
        this.station = station;
        this.bean = bean;
    }

    @Provides
    Long provideStaion() {
        return station;
    }

    @Provides
    Bundle provideBean() {
        return bean;
    }
}
