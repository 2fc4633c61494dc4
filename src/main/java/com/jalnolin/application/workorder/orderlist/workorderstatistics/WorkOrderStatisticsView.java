/*
 * Statistics screen contract. Besides the whole-bean content, loading and error states from
 * MvpLceView, it has a setter and a loading indicator for each section, used when a single section
 * is reloaded.
 */
package com.jalnolin.application.workorder.orderlist.workorderstatistics;

import com.jalnolin.common.data.workorder.WorkOrderRequest;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

public interface WorkOrderStatisticsView extends MvpLceView<WorkOrderStatisticsBean> {

    void setPieTask(WorkOrderRequest.StatisticsByTask pieTaskCreater);

    void setCommbine(List<WorkOrderRequest.StatisticsRankByStatus> createCombineList,
                     List<WorkOrderRequest.StatisticsRankByStatus> finishCombineList,
                     List<WorkOrderRequest.StatisticsRankByStatus> finishRatioCombineList,
                     List<WorkOrderRequest.StatisticsRankByStatus> overDueCombineList);

    /**
     * Receives both the pending and the overdue bar lists.
     */
    void setBarData(List<WorkOrderRequest.StatisticsRankByTeam> barDataes);

    /**
     * Receives the bean after a team change, once the team-dependent sections have been reloaded.
     */
    void setDataByTeam(WorkOrderStatisticsBean data);

    void setRecyleView(WorkOrderStatisticsBean bean);

    void showRecyleLoad();

    void showLineLoad();

    void showPieTaskleLoad();

    void showBarLoad();
}
