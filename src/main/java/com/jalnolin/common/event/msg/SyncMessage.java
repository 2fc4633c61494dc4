/*
 * Wraps one Sync value, stored at construction and returned as is.
 */
package com.jalnolin.common.event.msg;

import com.jalnolin.common.model.msg.Sync;

/**
 * 非事件的同步消息
 */
public class SyncMessage {

    private final Sync mSync;

    public SyncMessage(Sync sync) {
        mSync = sync;
    }

    public Sync getSync() {
        return mSync;
    }
}
