package com.jalnolin.application.statisticsreport.inspectionrecord;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.jalnolin.common.model.StatisticInspectionRecordGroup;

import java.util.List;

/**
 * A month's inspection records, grouped by station; getCusmtoerId is the station they are asked for (below 1:
 * the whole company).
 */
public interface InspectionRecordView extends MvpLceView<List<StatisticInspectionRecordGroup>> {
    long getCusmtoerId();
}
