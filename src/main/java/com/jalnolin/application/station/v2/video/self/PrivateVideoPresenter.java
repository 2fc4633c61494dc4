/*
 * Presenter that loads the cameras for the injected station id, tracks which camera is selected,
 * and asks VideoResponse for live stream URLs, PTZ control and playback records. Each network call
 * runs on the io scheduler, delivers on the main thread, and rechecks getView() in its callbacks
 * because the view may detach meanwhile. loadData must deliver a non-empty list first: it fills
 * hkCameraInfos and currrentCameraInfo, which loadCameraUrl, control and playback rely on. The
 * getters expose that state to the view.
 */
package com.jalnolin.application.station.v2.video.self;

import com.jalnolin.common.dagger.qualifiers.StationId;
import com.jalnolin.common.data.videos.VideoResponse;
import com.jalnolin.common.model.HkCameraInfo;
import com.jalnolin.common.model.HkPlayBackRecord;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PrivateVideoPresenter extends MvpBasePresenter<PrivateVideoView> {
    private final VideoResponse mVideoResponse;
    private final long stationId;
    /**
     * Null until loadData receives a non-empty list; each later successful load replaces the whole
     * list.
     */
    private List<HkCameraInfo> hkCameraInfos;
    /**
     * Set to the first camera by loadData and moved by loadCameraUrl; control and playback both
     * act on it.
     */
    private HkCameraInfo currrentCameraInfo;
    /**
     * Holds only the latest record with a non-empty url; error responses leave the previous one in
     * place.
     */
    private HkPlayBackRecord hkPlayBackRecord;

    public HkPlayBackRecord getHkPlayBackRecord() {
        return hkPlayBackRecord;
    }

    public List<HkCameraInfo> getHkCameraInfos() {
        return hkCameraInfos;
    }

    public HkCameraInfo getCurrrentCameraInfo() {
        return currrentCameraInfo;
    }

    @Inject
    PrivateVideoPresenter(VideoResponse videoResponse, @StationId long stationId) {
        mVideoResponse = videoResponse;
        this.stationId = stationId;
        // Initialises the player library every time a presenter is constructed.
        HikVideoPlayerFactory.initLib(null, true);
    }

    /**
     * Does nothing when no view is attached. A null or empty camera list becomes a showError with
     * a fixed message and leaves the earlier list and selection untouched.
     */
    public void loadData(final boolean pullToRefresh) {
        if (getView() != null) {
            getView().showLoading(pullToRefresh);
            mVideoResponse.getHkCamerasByStation(stationId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<List<HkCameraInfo>>(getClass()) {
                        @Override
                        public void onNext(List<HkCameraInfo> hkCameraInfos) {
                            if (getView() != null) {
                                if (hkCameraInfos == null || hkCameraInfos.size() <= 0) {
                                    getView().showError(new Exception("没有摄像头"), true);
                                } else {
                                    PrivateVideoPresenter.this.hkCameraInfos = hkCameraInfos;
                                    // Each successful load selects camera 0 again, discarding any
                                    // selection made through loadCameraUrl.
                                    currrentCameraInfo = hkCameraInfos.get(0);
                                    getView().setData(hkCameraInfos);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (getView() != null) {
                                getView().showError(new Exception(e.getMessage()), true);
                            }
                        }
                    });
        }
    }

    /**
     * Precondition: currrentCameraInfo must be set, otherwise the dereference throws
     * NullPointerException. No schedulers are applied here, so the caller picks threads when it
     * subscribes.
     */
    public Observable<Boolean> control(VideoResponse.HKAction action, VideoResponse.HKCommond command, int speed,
            int presetIndex) {
        return mVideoResponse.control(currrentCameraInfo
                .cameraIndexCode, action, command, speed, presetIndex);
    }

    /**
     * Silently ignored when no view is attached, no list is loaded, or position is outside
     * 0..size-1; with three cameras, position 3 shows no loading and sends no request.
     */
    public void loadCameraUrl(int videoQuality, int position) {
        if (getView() != null) {
            if (hkCameraInfos != null && position >= 0 && position < hkCameraInfos.size()) {
                currrentCameraInfo = hkCameraInfos.get(position);
                // The request's camera is captured so a late reply can be matched: select camera
                // 0, then 1, and if camera 0's URL arrives last it is stored on camera 0 but
                // setUrl is not called.
                final HkCameraInfo requestedCameraInfo = currrentCameraInfo;
                getView().showLoading(true);
                mVideoResponse.getHkCameraUrl(videoQuality, currrentCameraInfo.cameraIndexCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<String>(getClass()) {
                            @Override
                            public void onNext(String url) {
                                if (getView() != null) {
                                    requestedCameraInfo.cameraUrl = url;
                                    if (requestedCameraInfo == currrentCameraInfo) {
                                        getView().setUrl(requestedCameraInfo);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                if (getView() != null) {
                                    getView().showError(new Exception(e.getMessage()), true);
                                }
                            }
                        });
            }
        }

    }

    /**
     * start and end go unchanged to hkPlayBackList; with no camera selected or no view attached
     * nothing happens. showLoading(false) marks this as a non-pull-to-refresh load.
     */
    public void playback(int start, int end, int videoQuality) {
        if (currrentCameraInfo != null && getView() != null) {
            getView().showLoading(false);
            mVideoResponse.hkPlayBackList(currrentCameraInfo.cameraIndexCode, start, end, videoQuality)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<HkPlayBackRecord>(getClass()) {
                        @Override
                        public void onNext(HkPlayBackRecord hkPlayBackRecord) {
                            if (getView() != null) {
                                // A record with a null or empty url counts as an error, so
                                // setPlayBack only ever receives a usable url.
                                if (hkPlayBackRecord.url == null || hkPlayBackRecord.url.isEmpty()) {
                                    getView().showError(new Exception("录像地址为空"), false);
                                } else {
                                    PrivateVideoPresenter.this.hkPlayBackRecord = hkPlayBackRecord;
                                    getView().setPlayBack(hkPlayBackRecord);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (getView() != null) {
                                // Any failure is shown with a fixed message; the original error
                                // text is not passed to the view.
                                getView().showError(new Exception("没有找到录像"), false);
                            }
                        }
                    });
        }
    }
}
