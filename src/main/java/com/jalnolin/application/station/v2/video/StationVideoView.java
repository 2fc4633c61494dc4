package com.jalnolin.application.station.v2.video;

import cn.com.zalrifen.vedio.LoginInfo;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

/**
 * Legacy stream video page: the content is the login answer of the video platform.
 */
public interface StationVideoView extends MvpLceView<LoginInfo> {

    void startPlay();

    void stopPlay();

    void setReplay();

    /**
     * Tells the page whether the user may add a camera to the station.
     */
    void invalidateOptionMenu(boolean b);
}
