/*
 * Wraps an immutable int id, read back through getmId().
 */
package com.jalnolin.common.event;

public class MenuItemEvent {

    private final int mId;

    public MenuItemEvent(int id) {
        mId = id;
    }

    public int getmId() {
        return mId;
    }
}
