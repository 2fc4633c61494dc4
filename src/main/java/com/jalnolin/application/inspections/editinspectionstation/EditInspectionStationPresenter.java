package com.jalnolin.application.inspections.editinspectionstation;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

/**
 * The presenter the DI root makes for editing a route's stations; it holds the bus the station changes go out on.
 * No screen of this program shows it.
 */
public class EditInspectionStationPresenter {
    private final RxBus mRxBus;

    @Inject
    public EditInspectionStationPresenter(RxBus rxBus) {
        mRxBus = rxBus;
    }
}
