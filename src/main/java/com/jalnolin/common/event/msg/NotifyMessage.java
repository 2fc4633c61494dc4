/*
 * Carries notifications to add and to delete as two lists, stored by reference and returned
 * unchanged by the getters, so a null list passed in comes back null.
 */
package com.jalnolin.common.event.msg;

import com.jalnolin.common.model.msg.Notify;

import java.util.List;

/**
 * 通知消息变化: 新增、删除的通知
 */
public class NotifyMessage {

    private final List<Notify> mNotifiesToAdd;
    private final List<Notify> mNotifiesToDelete;

    public NotifyMessage(List<Notify> notifiesToAdd, List<Notify> notifiesToDelete) {
        mNotifiesToAdd = notifiesToAdd;
        mNotifiesToDelete = notifiesToDelete;
    }

    public List<Notify> getNotifiesToAdd() {
        return mNotifiesToAdd;
    }

    public List<Notify> getNotifiesToDelete() {
        return mNotifiesToDelete;
    }
}
