/*
 * Builds the heartbeat command as a compact JSON string whose only field is cmd.
 */
package com.jalnolin.common.app.service.core.message.entity;

import com.google.gson.JsonObject;

/**
 * 心跳: {"cmd":"ping"}, 服务器回 {"cmd":"pong"}
 */
public class CmdPing {

    public String toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("cmd", "ping");
        return json.toString();
    }
}
