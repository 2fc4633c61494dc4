/*
 * Gson model of the server's reply once the connection opens; fields absent from the JSON keep
 * their defaults of false and 0.
 */
package com.jalnolin.common.app.service.core.message.entity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * 连接打开后服务器的应答: {"cmd":"resOnOpen","success":true,"errcode":0,"msgNo":..}
 * errcode 为 1 表示 clientid 无效
 */
public class CmdOnOpen {

    public boolean success;

    public int errcode;

    /**
     * 服务器上最新的消息序号
     */
    public long msgNo;

    public static CmdOnOpen fromJSON(JsonObject json) {
        return new Gson().fromJson(json, CmdOnOpen.class);
    }
}
