/*
 * Carries an event id with its new procstatus and level; syncData copies over only the values that
 * are present.
 */
package com.jalnolin.common.model.msg;

/**
 * 事件状态的同步: 处理状态变化后的事件
 */
public class SyncEvt {

    public long id;

    public Integer procstatus;

    public Integer event_level;

    /**
     * 把同步来的状态写入本地保存的事件
     */
    public void syncData(Event event) {
        // A null means the value was not sent, so the local value is kept. id is not compared with
        // event.id here.
        if (procstatus != null) {
            event.procstatus = procstatus;
        }
        if (event_level != null) {
            event.event_level = event_level;
        }
    }

    @Override
    public String toString() {
        return "SyncEvt{id=" + id + ", procstatus=" + procstatus + ", event_level=" + event_level + "}";
    }
}
