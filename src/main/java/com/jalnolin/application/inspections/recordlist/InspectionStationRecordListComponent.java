package com.jalnolin.application.inspections.recordlist;

import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

/**
 * One per InspectionStationRecordListActivity; the record list takes its presenter from it.
 */
@PerActivity
@Subcomponent(modules = InspectionStationRecordListModule.class)
public interface InspectionStationRecordListComponent {
    InspectionStationRecordListPresenter presenter();
}
