package com.jalnolin.application.chart.editdata;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * The edit screen: told when the changed values are saved or could not be.
 */
public interface EditChartView extends MvpView {
    void saved();

    void saveFailed();
}
