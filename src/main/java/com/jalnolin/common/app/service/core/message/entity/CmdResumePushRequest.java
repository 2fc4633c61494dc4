/*
 * Serializes the resume-push command from the public msgNo and maxRetSize fields, which callers
 * set before calling toJson; unset fields are sent as 0.
 */
package com.jalnolin.common.app.service.core.message.entity;

import com.google.gson.JsonObject;

/**
 * 请求补发离线消息: {"cmd":"resumePushMessage","msgNo":..,"maxRetSize":..}
 * 服务器先回 {"cmd":"resResumePushMessage"}, 再逐条推送序号不小于 msgNo 的消息
 */
public class CmdResumePushRequest {

    public long msgNo;

    public int maxRetSize;

    public String toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("cmd", "resumePushMessage");
        json.addProperty("msgNo", msgNo);
        json.addProperty("maxRetSize", maxRetSize);
        return json.toString();
    }
}
