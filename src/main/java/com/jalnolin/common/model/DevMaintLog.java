/*
 * Plain data record of a maintenance log entry: content, time, image key, types, user, device.
 */
package com.jalnolin.common.model;

public class DevMaintLog {

    public String content;
    public long date_time;
    public String img_key;
    public int log_type;
    public String usr_name;
    public int dev_type;
    public long dev_id;
}
