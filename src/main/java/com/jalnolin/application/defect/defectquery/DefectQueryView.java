/*
 * Implemented by the query fragment, which passes itself to the presenter to receive the loading
 * state, the results and the station name.
 */
package com.jalnolin.application.defect.defectquery;

import com.jalnolin.common.model.DefectJs;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

public interface DefectQueryView extends MvpView {

    void showLoadingView();

    void QueryData(List<DefectJs> defects);

    void setStationName(String name);

    void initView();
}
