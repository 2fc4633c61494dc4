/*
 * Mosby loading-content-error view for defect selection: its content is a DefectSelectBean, and it
 * also receives status and defect-degree choice lists.
 */
package com.jalnolin.application.workorder.defectselect;

import com.jalnolin.application.defect.defectquery.TemBean;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

public interface DefectSelectView extends MvpLceView<DefectSelectBean> {

    void setStatus(List<TemBean> temBeen);

    void setDefectDegree(List<TemBean> temBeen);

    void setStartTime();

    /**
     * No defect in the range.
     */
    void showError();
}
