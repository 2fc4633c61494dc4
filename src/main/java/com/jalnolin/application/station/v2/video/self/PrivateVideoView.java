/*
 * View contract driven by the presenter: inherited loading, error and camera-list callbacks, plus
 * setUrl for live streams and setPlayBack for recordings.
 */
package com.jalnolin.application.station.v2.video.self;

import com.jalnolin.common.model.HkCameraInfo;
import com.jalnolin.common.model.HkPlayBackRecord;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

public interface PrivateVideoView extends MvpLceView<List<HkCameraInfo>> {
    void setPlayBack(HkPlayBackRecord hkPlayBackRecord);

    void setUrl(HkCameraInfo currrentCameraInfo);
}
