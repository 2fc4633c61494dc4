package com.jalnolin.common.model;

import java.util.ArrayList;

/**
 * One team's plan on a calendar day: its start (seconds), people and stations, and how many were inspected.
 */
public class InspectCalenderChild {
    public long inspectStartDate;
    public ArrayList<PlanStationVoMore> stationList;
    public String procUser = "";
    public String procUserName = "";
    public String procTeamName = "";
    public int procTeam;
    public int totalStationCount;
    public int inspectedStationCount;
}
