/*
 * Carries one immutable boolean, show, fixed at construction time.
 */
package com.jalnolin.common.event;

public class NofityBadgeDot {

    public final boolean show;

    public NofityBadgeDot(boolean show) {
        this.show = show;
    }
}
