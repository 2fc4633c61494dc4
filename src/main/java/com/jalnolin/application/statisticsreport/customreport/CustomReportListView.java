/*
 * View contract for the list: load-content-error with untyped data, plus a callback for edit
 * permission.
 */
package com.jalnolin.application.statisticsreport.customreport;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

public interface CustomReportListView extends MvpLceView<Object> {
    void setCanEdit(Boolean canEdit);

}
