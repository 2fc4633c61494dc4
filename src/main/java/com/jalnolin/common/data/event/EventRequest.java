package com.jalnolin.common.data.event;

import com.jalnolin.common.model.msg.Event;

import java.util.List;

/**
 * Request bodies of the "event" path.
 */
public class EventRequest {

    /**
     * procstatus bits: an event is freed (its cause removed) and confirmed (seen by a user).
     */
    public static final int STATUS_FREE = 0x08;
    public static final int STATUS_CONFIRM = 0x02;

    /**
     * The new processing status of one event.
     */
    public static class UpdateStatus {
        public long id;
        public int procstatus;

        UpdateStatus(Event event, int bits) {
            Integer current = event.procstatus;
            id = event.id;
            procstatus = (current == null || current < 0 ? 0 : current) | bits;
        }
    }

    public static UpdateStatus confirmEvent(Event event) {
        return new UpdateStatus(event, STATUS_CONFIRM);
    }

    public static UpdateStatus freeEvent(Event event) {
        return new UpdateStatus(event, STATUS_FREE);
    }

    public static UpdateStatus freeAndConfirmEvent(Event event) {
        return new UpdateStatus(event, STATUS_FREE | STATUS_CONFIRM);
    }

    public static class UpdateStatusList {
        public long user;
        public List<UpdateStatus> events;
    }

    /**
     * Filters of the historic event list; empty lists do not filter. Dates are yyyymmdd.
     */
    public static class HisEventList {
        public long company;
        public List<Long> stations;
        public List<Integer> workspaces;
        public List<Integer> event_types;
        public List<Integer> levels;
        public List<Integer> status;
        public int start_ymd;
        public int end_ymd;
        public int start;
        public int size;
        public int flag;
        public int sort;
    }

    public static class UnFreeCount {
        public long station;
        public List<Integer> workspaces;
        public List<Integer> event_types;
    }
}
