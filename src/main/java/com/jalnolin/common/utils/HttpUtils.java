/*
 * Builds each service address from the app config's host and port plus a per-service path; the
 * message service uses ws and the other services use http.
 */
package com.jalnolin.common.utils;

import com.jalnolin.common.app.AppConfig;

/**
 * 由服务器设置拼出各个服务的地址
 */
public class HttpUtils {

    public static String getApiUrl(AppConfig appConfig) {
        return url("http://", appConfig, appConfig.api_url);
    }

    public static String getMsgUrl(AppConfig appConfig) {
        return url("ws://", appConfig, appConfig.msg_url);
    }

    public static String getResUrl(AppConfig appConfig) {
        return url("http://", appConfig, appConfig.res_url);
    }

    public static String getGraphUrl(AppConfig appConfig) {
        return url("http://", appConfig, appConfig.graph_url);
    }

    private static String url(String scheme, AppConfig appConfig, String path) {
        return scheme + appConfig.host + ":" + appConfig.port + "/" + path;
    }
}
