package com.jalnolin.common.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The month reports of one station, as the report list shows them under the station's name.
 */
public class MonthReportGroup {
    public int id;
    public String name;
    public List<MonthReport> child = new ArrayList<>();

    /** Groups the reports by station, in the order the stations first appear. */
    public static List<MonthReportGroup> byStation(List<MonthReport> reports) {
        Map<Long, MonthReportGroup> groups = new LinkedHashMap<>();
        if (reports != null) {
            for (MonthReport report : reports) {
                MonthReportGroup group = groups.get(report.station_id);
                if (group == null) {
                    group = new MonthReportGroup();
                    group.id = (int) report.station_id;
                    group.name = report.station_name;
                    groups.put(report.station_id, group);
                }
                group.child.add(report);
            }
        }
        return new ArrayList<>(groups.values());
    }
}
