/*
 * Holds a playback URL and a list of recorded segments, each with begin and end time strings and a
 * size.
 */
package com.jalnolin.common.model;

import java.io.Serializable;
import java.util.List;

public class HkPlayBackRecord implements Serializable{
    public String url;

    public List<RecordDate> list;
    public class RecordDate implements Serializable{
        public String beginTime;
        public String endTime;
        public long size;
    }
}
