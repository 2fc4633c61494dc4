package com.jalnolin.common.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The inspection records of one station, as the inspection record report shows them under the station's name.
 */
public class StatisticInspectionRecordGroup {
    public long station;
    public String station_name;
    public List<InspectionStationRecordItem> stations = new ArrayList<>();

    /** Groups the records by station, in the order the stations first appear. */
    public static List<StatisticInspectionRecordGroup> byStation(List<InspectionStationRecordItem> records) {
        Map<Long, StatisticInspectionRecordGroup> groups = new LinkedHashMap<>();
        if (records != null) {
            for (InspectionStationRecordItem record : records) {
                StatisticInspectionRecordGroup group = groups.get(record.station);
                if (group == null) {
                    group = new StatisticInspectionRecordGroup();
                    group.station = record.station;
                    group.station_name = record.station_name;
                    groups.put(record.station, group);
                }
                group.stations.add(record);
            }
        }
        return new ArrayList<>(groups.values());
    }
}
