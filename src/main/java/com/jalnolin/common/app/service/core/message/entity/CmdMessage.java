/*
 * Gson model of a pushed msg command. fromJSON maps the envelope's id, no, type and raw data
 * object; the is* methods compare type with the three constants; and each get* method decodes data
 * into Event, Sync or Notify and then copies the envelope's id and no onto the result.
 */
package com.jalnolin.common.app.service.core.message.entity;

import com.jalnolin.common.model.msg.Event;
import com.jalnolin.common.model.msg.Notify;
import com.jalnolin.common.model.msg.Sync;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * 服务器推送的消息: {"cmd":"msg","id":..,"no":..,"type":"event"|"sync"|"notify","data":{..}}
 */
public class CmdMessage {

    public static final String TYPE_EVENT = "event";
    public static final String TYPE_SYNC = "sync";
    public static final String TYPE_NOTIFY = "notify";

    /**
     * A single shared Gson instance serves every parse in this class.
     */
    private static final Gson GSON = new Gson();

    public Long id;

    public Long no;

    public String type;

    public JsonObject data;

    public static CmdMessage fromJSON(JsonObject json) {
        return GSON.fromJson(json, CmdMessage.class);
    }

    public boolean isEvent() {
        return TYPE_EVENT.equals(type);
    }

    public boolean isSync() {
        return TYPE_SYNC.equals(type);
    }

    public boolean isNotify() {
        return TYPE_NOTIFY.equals(type);
    }

    public Event getEvent() {
        // data is decoded without checking type, so call the matching is* method first. The
        // envelope's id and no overwrite any values decoded from data.
        Event event = GSON.fromJson(data, Event.class);
        event.id = id;
        event.no = no;
        return event;
    }

    public Sync getSync() {
        Sync sync = GSON.fromJson(data, Sync.class);
        sync.id = id;
        sync.no = no;
        return sync;
    }

    public Notify getNotify() {
        Notify notify = GSON.fromJson(data, Notify.class);
        notify.id = id;
        notify.no = no;
        return notify;
    }
}
