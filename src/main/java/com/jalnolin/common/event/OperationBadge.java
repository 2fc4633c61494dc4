/*
 * Holds one immutable show flag set by the only constructor.
 */
package com.jalnolin.common.event;

public class OperationBadge {

    public final boolean show;

    public OperationBadge(boolean show) {
        this.show = show;
    }
}
