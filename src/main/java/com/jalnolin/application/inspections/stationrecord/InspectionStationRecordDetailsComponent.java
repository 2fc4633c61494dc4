package com.jalnolin.application.inspections.stationrecord;

import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

/**
 * One per InspectionStationRecordDetailsActivity; the record page takes its presenter from it.
 */
@PerActivity
@Subcomponent(modules = InspectionStationRecordDetailsModule.class)
public interface InspectionStationRecordDetailsComponent {
    InspectionStationRecordDetailsPresenter presenter();

    InspectionRecordDetailsPresenterKt presenterInspectionDetailsKt();
}
