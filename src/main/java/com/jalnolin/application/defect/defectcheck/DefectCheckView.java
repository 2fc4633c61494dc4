/*
 * Callbacks for the defect check screen: show details, report save and delete results.
 */
package com.jalnolin.application.defect.defectcheck;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface DefectCheckView extends MvpView {

    void showInfo();

    void saved(boolean success);

    void deleted(boolean success);
}
