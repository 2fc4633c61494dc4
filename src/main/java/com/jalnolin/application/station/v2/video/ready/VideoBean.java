/*
 * Holds the state shared by the video screen for one station: cameras and their info, the active
 * EZPlayer, picture quality, alarm data, and the playback time range and record files. Apart from
 * many, its fields are package-private, so only code in this package reads or writes them.
 */
package com.jalnolin.application.station.v2.video.ready;

import android.support.v4.util.LongSparseArray;
import android.support.v4.util.SparseArrayCompat;

import com.jalnolin.application.station.v2.video.ready.remoteplayback.VideoItem;
import com.jalnolin.common.model.VideoCamera;
import com.jalnolin.common.model.VideoInfo;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZAlarmInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.openapi.bean.EZRecordFile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class VideoBean {
    /**
     * Camera lists keyed by an int; the key's meaning is set by the code that fills it.
     */
    SparseArrayCompat<List<VideoCamera>> ezCameraList = new SparseArrayCompat<>();
    List<VideoCamera> ezDeviceInfo;
    public boolean many = false;
    EZPlayer ezPlayer;
    VideoCamera eZCameraInfo;
    List<VideoItem> cameraList = new ArrayList<>();
    List<VideoInfo> videoInfos;

    /**
     * 视频分辨率
     **/
    EZConstants.EZVideoLevel mCurrentQulityMode;

    /**
     * 告警信息
     **/
    EZAlarmInfo ezAlarmInfo;
    /**
     * 告警录像设备的File
     **/
    EZRecordFile mAlarmRecordDeviceFile;
    // ==========================================================
    // 回放相关
    long mPlayTime;        // 上次回放播放的时间
    Calendar mPlayStartTime;    // 回放起始时间
    ArrayList<EZRecordFile> mRecordFiles;
    ArrayList<EZRecordFile> mPlayRecordList;
    LongSparseArray<EZDeviceRecordFile> mEZDeviceFileMap;

    /**
     * A start and end pair kept apart from mPlayStartTime; both stay null until assigned.
     */
    Calendar selectStarttime;
    Calendar selectEndTime;


}
