/*
 * Carries the data of a successful event_record reply. QueryRecord holds a status, the event's
 * processing records, and the contacts and phone numbers of the staff who operate and run the
 * station. Its plain getters return the stored fields as they are.
 */
package com.jalnolin.common.data.event;

import com.jalnolin.common.model.EventRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Response bodies of the "event" path.
 */
public class EventResponse {

    /**
     * The processing records of one event and the people who run and maintain its station.
     */
    public static class QueryRecord {
        public Integer status;
        /**
         * A QueryRecord built in code starts with an empty list, so callers of getRecords get no
         * records rather than null.
         */
        public List<EventRecord> records = new ArrayList<>();
        public String op_company;
        public String contact;
        public String op_tel;
        public String run_contact;
        public String run_tel;

        public Integer getStatus() {
            return status;
        }

        public List<EventRecord> getRecords() {
            return records;
        }

        public String getOp_company() {
            return op_company;
        }

        public String getContact() {
            return contact;
        }

        public String getOpTel() {
            return op_tel;
        }

        public String getRunContact() {
            return run_contact;
        }

        public String getRunTel() {
            return run_tel;
        }
    }
}
