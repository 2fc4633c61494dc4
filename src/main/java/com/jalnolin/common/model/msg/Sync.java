/*
 * A sync message whose payload stays raw JSON until getEvt parses it.
 */
package com.jalnolin.common.model.msg;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * 同步消息: type 为 "evt" 时 data 是 {@link SyncEvt}
 */
public class Sync {

    public static final String TYPE_EVT = "evt";

    public long id;

    public long no;

    public String type;

    public JsonObject data;

    public boolean isEvt() {
        return TYPE_EVT.equals(type);
    }

    public SyncEvt getEvt() {
        // Parses again on every call with a new Gson and does not keep the result; a null data
        // gives null.
        return data == null ? null : new Gson().fromJson(data, SyncEvt.class);
    }
}
