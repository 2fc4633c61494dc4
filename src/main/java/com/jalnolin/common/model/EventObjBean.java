/*
 * Groups several events under one Event and derives confirm and free states from their procstatus
 * bit flags; every query goes through count, which counts events with both a given flag bit and a
 * given state bit set.
 */
package com.jalnolin.common.model;

import com.jalnolin.common.model.msg.Event;
import java.util.ArrayList;
import java.util.List;

public class EventObjBean extends Event {

    public EventObjBean() {
    }

    public EventObjBean(Event event) {
        super(event);
    }

    public ArrayList<Event> events;
    public int unConfirmedCount;
    public int unRead;

    public boolean isConfirm() {
        // True only when at least one event needs confirming and all such are confirmed; e.g. 3
        // needing and 3 confirmed gives true, 0 needing gives false.
        return count(PROC_NEED_CONFIRM, PROC_NEED_CONFIRM) > 0 && count(PROC_NEED_CONFIRM, PROC_CONFIRMED) == count(PROC_NEED_CONFIRM, PROC_NEED_CONFIRM);
    }

    public boolean isFree() {
        return count(PROC_NEED_FREE, PROC_NEED_FREE) > 0 && count(PROC_NEED_FREE, PROC_FREED) == count(PROC_NEED_FREE, PROC_NEED_FREE);
    }

    public boolean isUnConfirm() {
        // Zero events needing confirmation gives false, so isConfirm and isUnConfirm can both be
        // false.
        return count(PROC_NEED_CONFIRM, PROC_CONFIRMED) < count(PROC_NEED_CONFIRM, PROC_NEED_CONFIRM);
    }

    public boolean isUnFree() {
        return count(PROC_NEED_FREE, PROC_FREED) < count(PROC_NEED_FREE, PROC_NEED_FREE);
    }

    public boolean isUnNeedConfirm() {
        return count(PROC_NEED_CONFIRM, PROC_NEED_CONFIRM) == 0;
    }

    public boolean unNeedFree() {
        return count(PROC_NEED_FREE, PROC_NEED_FREE) == 0;
    }

    private int count(int flag, int state) {
        int n = 0;
        if (events != null) {
            for (Event event : events) {
                Integer proc = event.procstatus;
                // A null events list or a null procstatus adds nothing to the count.
                if (proc != null && (proc & flag) != 0 && (proc & state) != 0) {
                    n++;
                }
            }
        }
        return n;
    }
}
