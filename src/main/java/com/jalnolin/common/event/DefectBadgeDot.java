/*
 * Carries one immutable boolean, show, fixed when the event is built.
 */
package com.jalnolin.common.event;

public class DefectBadgeDot {

    public final boolean show;

    public DefectBadgeDot(boolean show) {
        this.show = show;
    }
}
