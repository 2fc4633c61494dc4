/*
 * Mutable holder for server URLs, host, port, cookies and flags, filled and read by callers
 * directly through public fields. Its two graph methods decide whether graphVersion selects the
 * "leaflet" graph.
 */
package com.jalnolin.common.app;

import java.util.List;

import okhttp3.Cookie;

public class AppConfig {

    public String api_url;
    public String msg_url;
    public String host;
    public String getGraph_url() {
        return graph_url;
    }

    public short port;
    public String res_url;
    public String graph_url;
    public String graphVersion;
    /**
     * Starts as null, so readers must check for null before iterating.
     */
    public List<Cookie> cookies = null;
    public int log_http;
    public boolean isNewGraph() {
        return isLeftLetGraph(graphVersion);
    }
    public static boolean isLeftLetGraph(String graphVersion){
        // Calling equals on the literal makes a null graphVersion return false instead of
        // throwing. The match is case-sensitive, so "Leaflet" gives false.
        return "leaflet".equals(graphVersion);
    }
    public boolean debug;
}
