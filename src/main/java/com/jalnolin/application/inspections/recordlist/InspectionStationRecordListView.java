package com.jalnolin.application.inspections.recordlist;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.jalnolin.common.model.InspectionStationRecordItem;

import java.util.List;

/**
 * A station's inspection records; setCanAdd tells whether the user may start a new record.
 */
public interface InspectionStationRecordListView extends MvpLceView<List<InspectionStationRecordItem>> {
    void setCanAdd(boolean enabled);
}
