/*
 * Video source record whose video_type takes one of the Video_Type constants.
 */
package com.jalnolin.common.model;

@SuppressWarnings("unused")
public class VideoInfo {

    public int video_info_id;
    public String video_name;
    public String video_passwd;
    public String video_desc;
    public int video_play_time;
    public String validateCode;

    public int substation_info_id;
    public int video_type; //1.ehiluyun 2.yingshi 4.hk

    /**
     * Constants for video_type, with values 1, 2 and 4, matching the comment on that field.
     */
    public static class Video_Type{
        public static final int VIEWO_ELIUYUN = 1;
        public static final int VIEWO_YINGSHI = 2;
        public static final int VIEWO_HK = 4;
    }
}
