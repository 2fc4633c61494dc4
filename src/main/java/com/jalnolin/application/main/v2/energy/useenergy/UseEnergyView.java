package com.jalnolin.application.main.v2.energy.useenergy;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

interface UseEnergyView extends MvpLceView<UseEnergyData> {

    void showLoading();

    void closeLoading();

    /**
     * Shows data loaded for a window the user picked or paged to.
     */
    void setNewData(UseEnergyData data);

    /**
     * Shows today's use against yesterday's.
     */
    void setCompareElec(UseEnergyData data);

    boolean getSureButtonIsVisible();
}
