/*
 * Contract the screen's presenter uses to drive the video UI, on top of the loading, content and
 * error states of Mosby's MvpLceView with VideoBean as the content model. It covers starting and
 * stopping live preview and recorded playback, loading progress, play-mode and quality toggles,
 * channel position, time bar seeking and switching to other fragments.
 */
package com.jalnolin.application.station.v2.video.ready;

import android.app.Activity;

import com.jalnolin.common.model.VideoInfo;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.videogo.openapi.EZPlayer;

import java.util.Calendar;
import java.util.List;

public interface StationVideoReadyView extends MvpLceView<VideoBean> {

    int getStatus();

    void setStatus(int status);

    int getPosition();

    public void setTextPlayMode(boolean isOpen, boolean isSmall, boolean isBig);

    Calendar getTimeBarSeekTime();

    boolean getPlayIsSelect();

    void showSurfaceView();

    void initChannalPosition();

    void setVideoLevelHith();

    void showErrorText(String message);

    void setSurfaceHold(EZPlayer player);

    /**
     * 开始实时预览
     */
    void startRealPlay();

    /**
     * 停止实时预览
     */
    void stopRealPlay();

    /**
     * 开始录像回放
     */
    void startPlayBack();

    /**
     * 停止录像回放
     */
    void stopRemotePlayBack();

    /**
     * 更新加载进度
     */
    void updateLoadingProgress(int progress);

    /**
     * 加载录像
     */
    void showLoadView(int vis);

    /**
     * 初始化录像
     */
    void initPlayBackView(VideoBean bean);

    void showReplayUi();

    void startTime();

    /**
     * Each of these three switches the screen to a different fragment; the caller decides which
     * one applies.
     */
    void toFragment();
    void toPrivateFragment();
    void toDaHuaFragment();

    void unKownData(String cid);

    void offSuccessRePlay();

    void playFinish();

    void handleSearchDeviceFileSuccess(VideoBean bean);

    void addPlayListView(List<VideoInfo> info);

    public void setIsUnSuber(boolean isUnSuber);

    public void setRemotePlayBackLoadingUI();

    /**
     * Exposes the hosting Activity to callers that only hold this interface.
     */
    public Activity getActivity();

    /**
     * 刷新标题栏
     */
    void invalidateOptionMenu(boolean visible);

    public void setSwitchQualityModeEnable(boolean enabled);
}
