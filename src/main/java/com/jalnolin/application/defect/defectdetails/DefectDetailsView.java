/*
 * Load, content and error view for defect details, with hooks to set up, tear down, refresh
 * adapters and show errors.
 */
package com.jalnolin.application.defect.defectdetails;

import com.jalnolin.common.model.DefectBean;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

public interface DefectDetailsView extends MvpLceView<Object> {

    void initView();

    void deleteView();

    void notifyList2Adapter(DefectBean defect);

    void notifyListAdapter(DefectBean defect);

    void showErrorView();
}
