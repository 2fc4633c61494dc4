package com.jalnolin.application.statisticsreport.operationstatistic;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.jalnolin.common.model.CompanyStructure;
import com.jalnolin.common.model.Statistics;

import java.util.List;

/**
 * Operation statistics: one row per person of the company or of the team chosen.
 */
public interface StatisticsView extends MvpLceView<List<Statistics>> {
    void setTeam(List<CompanyStructure.Bean> teams);
}
