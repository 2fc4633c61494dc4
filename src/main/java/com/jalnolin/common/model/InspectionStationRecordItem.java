/*
 * Adds list-item fields to an inspection record: station name, work order, ids, code and upload
 * date.
 */
package com.jalnolin.common.model;

public class InspectionStationRecordItem extends InspectionStationRecord {
    public String station_name;
    public long work_order;
    public String multi_id;
    public long date_id;
    public String code;
    public long upload_date;
}
