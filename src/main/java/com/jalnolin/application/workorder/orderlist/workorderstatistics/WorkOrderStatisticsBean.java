package com.jalnolin.application.workorder.orderlist.workorderstatistics;

import com.jalnolin.common.data.workorder.WorkOrderRequest;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.Team;

import java.util.ArrayList;
import java.util.List;

/**
 * What the work order statistics page shows, and the team and time ranges (in seconds) that each
 * of its sections asks for. Team -1 stands for every team.
 */
public class WorkOrderStatisticsBean {
    public long team = -1;
    public List<Team> teams;
    public List<DialogItem> teamList = new ArrayList<>();
    public boolean canCreateWorkOrder;

    public List<WorkOrderRequest.StatisticsRankByTeam> waitExeBarList;
    public List<WorkOrderRequest.StatisticsRankByTeam> overDueBarlist;
    public long barTimeStart;
    public long barTimeEnd;

    public WorkOrderRequest.StatisticsByStatus pieTodayList;
    public long pieTodayTimeStart;
    public long pieTodayTimeEnd;

    public WorkOrderRequest.StatisticsByTask pieTaskCreater;
    public long pieStatusTimeStart;
    public long pieStatusTimeEnd;

    public List<WorkOrderRequest.StatisticsRankByStatus> createCombineList;
    public List<WorkOrderRequest.StatisticsRankByStatus> finishCombineList;
    public List<WorkOrderRequest.StatisticsRankByStatus> finishRatioCombineList;
    public List<WorkOrderRequest.StatisticsRankByStatus> overDueRatioCombineList;
    public long combineTimeStart;
    public long combineTimeEnd;

    /**
     * The grid of counts by task type: a title row, then this month (created, finished), this
     * year (created, finished), all (created, finished, finish rate) and overdue (count, ""). The
     * first column names the row.
     */
    public String[][] recyleTitle = new String[6][1];
    public String[][] recyleMonth = new String[6][2];
    public String[][] recyleYear = new String[6][2];
    public String[][] recyleAll = new String[6][3];
    public String[][] recyleOverDue = new String[6][2];
    public long recyleTimeStart;
    public long recyleTimeEnd;
    public long recyleYearStart;
    public long recyleYearEnd;
}
