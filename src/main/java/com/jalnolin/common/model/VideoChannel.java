/*
 * Channel record whose getChnSncode joins the device and channel codes into one string.
 */
package com.jalnolin.common.model;

@SuppressWarnings("unused")
public class VideoChannel {

    public String channel_name;
    public String channel_code;
    public String dev_name;
    public String dev_code;
    public String platform_ip;
    public String platform_user;
    public String platform_pwd;
    public int platform_sdk_port;

    /**
     * Concatenates dev_code, the fixed "$1$0$" and channel_code: dev_code "A" and channel_code "B"
     * give "A$1$0$B", and a null part appears as "null".
     */
    public String getChnSncode(){
        return dev_code + "$1$0$" + channel_code;
    }
}
