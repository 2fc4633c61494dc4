package com.jalnolin.common.data.hisdata;

import com.jalnolin.common.model.HisDataItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Request bodies of the "hisdata" path. Dates are yyyymmdd (months yyyymm) numbers.
 */
public class HisDataRequest {

    /**
     * Stored values of the points ids of type rdptype between start and end; flag -1 asks for
     * every kind of value.
     */
    public static class ValOfPoints {
        public int rdptype;
        public List<Integer> ids = new ArrayList<>();
        public int start;
        public int end;
        public int flag;
    }

    /**
     * Corrected analog values of one point.
     */
    public static class UpdateVal {
        public long rdpid;
        public int workspace;
        public List<HisDataItem> items;
    }

    /**
     * Corrected accumulated values of one point; period is 3 for meter marks, 2 hourly, 100 daily
     * and 101 monthly values.
     */
    public static class UpdateValAcc {
        public long rdpid;
        public int workspace;
        public int period;
        public List<HisDataItem> items;
    }

    public static UpdateVal updateAnaVal(long rdpId, int workspace, List<HisDataItem> items) {
        UpdateVal body = new UpdateVal();
        body.rdpid = rdpId;
        body.workspace = workspace;
        body.items = items;
        return body;
    }

    private static UpdateValAcc updateAccVal(int period, long rdpId, int workspace, List<HisDataItem> items) {
        UpdateValAcc body = new UpdateValAcc();
        body.period = period;
        body.rdpid = rdpId;
        body.workspace = workspace;
        body.items = items;
        return body;
    }

    public static UpdateValAcc updateAccMarkVal(long rdpId, int workspace, List<HisDataItem> items) {
        return updateAccVal(3, rdpId, workspace, items);
    }

    public static UpdateValAcc updateAccValOfHour(long rdpId, int workspace, List<HisDataItem> items) {
        return updateAccVal(2, rdpId, workspace, items);
    }

    public static UpdateValAcc updateAccValOfDay(long rdpId, int workspace, List<HisDataItem> items) {
        return updateAccVal(100, rdpId, workspace, items);
    }

    public static UpdateValAcc updateAccValOfMonth(long rdpId, int workspace, List<HisDataItem> items) {
        return updateAccVal(101, rdpId, workspace, items);
    }

    /**
     * Event statistics of a station between two days: stat 0 all, 1 total, 2 not freed, 3 not
     * confirmed; type names the period the counts are grouped by.
     */
    public static class HisevtStat {
        public int start_ymd;
        public int end_ymd;
        public long company;
        public int station;
        public int workspace;
        public List<Integer> event_types;
        public int stat;
        public String type;

        public HisevtStat(int startYmd, int endYmd, long company, int station, int workspace,
                          List<Integer> eventTypes, int stat, String type) {
            this.start_ymd = startYmd;
            this.end_ymd = endYmd;
            this.company = company;
            this.station = station;
            this.workspace = workspace;
            this.event_types = eventTypes;
            this.stat = stat;
            this.type = type;
        }
    }

    /**
     * Event counts of each month of a year.
     */
    public static class HisEventCountByYear {
        public long company;
        public int station;
        public int workspace;
        public List<Integer> event_types;
        public int year;

        public HisEventCountByYear(long company, int station, int workspace, List<Integer> eventTypes, int year) {
            this.company = company;
            this.station = station;
            this.workspace = workspace;
            this.event_types = eventTypes;
            this.year = year;
        }
    }

    /**
     * Event statistics of one month: stat 0 all, 1 counts, 2 counts per type.
     */
    public static class HisEventCountByMonth {
        public long company;
        public int station;
        public int workspace;
        public List<Integer> event_types;
        public int month;
        public int stat;

        public HisEventCountByMonth(long company, int station, int workspace, List<Integer> eventTypes, int month, int stat) {
            this.company = company;
            this.station = station;
            this.workspace = workspace;
            this.event_types = eventTypes;
            this.month = month;
            this.stat = stat;
        }
    }
}
