/*
 * Summarizes a list of events under one parent event by scanning that list: read and confirmation
 * state come from each event's read flag and procstatus bit mask, tested against the PROC_ flags
 * inherited from Event.
 */
package com.jalnolin.common.model;

import com.jalnolin.common.model.msg.Event;
import java.util.List;

public class EventSubBean extends Event {

    public String companyName;
    public List<Event> events;
    public long stationId;
    public String stationName;
    public int unConfirmedCount;
    public int unConfirmSize;

    public String getUnConfirmSize() {
        return String.valueOf(unConfirmSize);
    }

    public boolean isConfirm() {
        // True only when at least one event has the need-confirm bit and each of those also has
        // the confirmed bit; with none, this is false and isUnNeedConfirm is true.
        return count(PROC_NEED_CONFIRM, PROC_NEED_CONFIRM) > 0 && count(PROC_NEED_CONFIRM, PROC_CONFIRMED) == count(PROC_NEED_CONFIRM, PROC_NEED_CONFIRM);
    }

    public boolean isRead() {
        return !isUnRead();
    }

    public boolean isUnConfirm() {
        return count(PROC_NEED_CONFIRM, PROC_CONFIRMED) < count(PROC_NEED_CONFIRM, PROC_NEED_CONFIRM);
    }

    public boolean isUnNeedConfirm() {
        return count(PROC_NEED_CONFIRM, PROC_NEED_CONFIRM) == 0;
    }

    /**
     * A null or empty list, or one where every read is nonzero, counts as read.
     */
    public boolean isUnRead() {
        if (events != null) {
            for (Event event : events) {
                if (event.read == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Counts events whose procstatus shares a bit with flag and a bit with state; a null
     * procstatus never counts, and a null list gives 0.
     */
    private int count(int flag, int state) {
        int n = 0;
        if (events != null) {
            for (Event event : events) {
                Integer proc = event.procstatus;
                if (proc != null && (proc & flag) != 0 && (proc & state) != 0) {
                    n++;
                }
            }
        }
        return n;
    }
}
