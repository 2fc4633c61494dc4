/*
 * Holds one feedback entry as public fields, with time() for display.
 */
package com.jalnolin.common.model;

import com.jalnolin.common.app.imageselector.utils.TimeUtils;

import java.io.Serializable;

public class FeedBack implements Serializable {
    public int id;
    public long user;
    public long company;
    public String content;
    public String imgurl;
    public long last_modified;

    /**
     * Treats last_modified as seconds and scales it by 1000 to milliseconds before formatting.
     */
    public String time() {
        return TimeUtils.timeFormat(last_modified * 1000, "yyyy-MM-dd HH:mm:ss");
    }


}
