/*
 * Carries one immutable boolean, show, fixed by the constructor.
 */
package com.jalnolin.common.event;

public class WorkOrderBadgeDot {

    public final boolean show;

    public WorkOrderBadgeDot(boolean show) {
        this.show = show;
    }
}
