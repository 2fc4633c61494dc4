/*
 * Loads a station's video list, sets up the EZOpenSDK with a token for the first entry's video
 * type, collects every camera of every listed device and drives live and recorded playback for the
 * selected camera. Lists and camera lookups come through VideoResponse observables. The results go
 * into one shared VideoBean, which is then handed to the view. SDK player events and this class's
 * own results arrive as Handler messages and are routed by handleMessage to the play, fail,
 * progress and replay handlers. loadData has to complete its chain, ending in getVideoList, before
 * the position-based reload, quality and replay methods have cameras and a player to work with.
 */
package com.jalnolin.application.station.v2.video.ready;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

import com.jalnolin.application.R;
import com.jalnolin.application.station.v2.video.ready.remoteplayback.VideoItem;
import com.jalnolin.common.dagger.qualifiers.StationId;
import com.jalnolin.common.data.videos.VideoResponse;
import com.jalnolin.common.model.VideoCamera;
import com.jalnolin.common.model.VideoInfo;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.errorlayer.ErrorLayer;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.EzvizAPI;
import com.videogo.openapi.bean.EZAlarmInfo;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZRecordFile;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

/**
 * Presenter and Handler.Callback at once: it is its own Handler's callback, so player messages and
 * messages it posts to itself land in handleMessage.
 */
public class StationVideoReadyPresenter extends MvpBasePresenter<StationVideoReadyView> implements MvpPresenter<StationVideoReadyView>, Handler.Callback {
    private static final Logger mLogger = Logger.getLogger(StationVideoReadyPresenter.class);
    /**
     * Injected station id; it scopes the video list request and the add-device and add-video
     * calls.
     */
    private final long mStationId;
    private final VideoResponse mVideoResponese;
    /**
     * Single mutable state object shared by every callback in this class and handed to the view
     * through getmVideoBean and setData; callbacks on io, new-thread and main threads all write
     * into it.
     */
    private final VideoBean mVideoBean;
    private final Application application;
    /**
     * Stays null if EZOpenSDK.getInstance throws in the constructor, because that exception is
     * only logged.
     */
    public EZOpenSDK ezOpenSDK;
    /**
     * Every player created here gets this handler through setHandler, so SDK playback events and
     * sendMessage calls all end in handleMessage.
     */
    public Handler mHandler;
    /**
     * Set once before the offDevice request is sent and never reset in this class, so that request
     * goes out at most once per presenter instance.
     */
    boolean isOffDevice = false;
    private final UserCompanyManager mUserCompanyManager;
    private final PermissionsController mPermissionsController;

    private List<EZCloudRecordFile> mEZCloudFileList = null;
    /**
     * getVideoList appends one offDevice observable per encrypted camera, and the list is zipped
     * after the last video has been processed.
     */
    List<Observable<CommonResponse>> isEncryptList = new ArrayList<>();

    /**
     * Shares a case in handleMessage with 100 and 205; the message object must be a Calendar, as
     * getRecordFile sends it.
     */
    public static final int MSG_SEARCH_CLOUD_FILE_SUCCUSS = 101;
    public static final int MSG_SEARCH_CLOUD_FILE_FAIL = 102;
    /**
     * Posted by setQualityMode after setVideoLevel returns, and handled by restarting live play.
     */
    public static final int MSG_SET_VEDIOMODE_SUCCESS = 105;
    /**
     * Posted by setQualityMode when setVideoLevel throws; it shares a case with 103, which reads
     * msg.obj as an ErrorInfo.
     */
    public static final int MSG_SET_VEDIOMODE_FAIL = 106;

    /**
     * Single-thread scheduler for quality changes, so concurrent setQualityMode calls run their
     * blocking setVideoLevel one after another; destroy shuts it down.
     */
    private ScheduledExecutorService mExecutor;
    /**
     * A second injected Application, used for SDK initLib and for the decrypt and save toasts; the
     * other one is used for strings and playback toasts.
     */
    private final Application mApplication;

    /**
     * Stores the dependencies, creates the empty VideoBean, takes the SDK singleton and builds the
     * handler and executor; nothing is loaded until loadData runs.
     */
    @Inject
    public StationVideoReadyPresenter(@StationId long stationId,
                                      VideoResponse videoResponese,
                                      Application application,
                                      UserCompanyManager userCompanyManager,
                                      PermissionsController permissionsController,
                                      Application mApplication) {
        mStationId = stationId;
        mVideoResponese = videoResponese;
        mVideoBean = new VideoBean();
        try {
            //初始化
            ezOpenSDK = EZOpenSDK.getInstance();
        } catch (Exception e) {
            mLogger.debug(e);
        }
        // new Handler(Callback) binds to the current thread's Looper, so the presenter must be
        // built on a thread that has one; all handleMessage calls then run on that thread.
        mHandler = new Handler(this);
        this.application = application;
        mUserCompanyManager = userCompanyManager;
        mPermissionsController = permissionsController;
        this.mApplication = mApplication;
        mExecutor = Executors.newSingleThreadScheduledExecutor();
    }

    /**
     * Returns the live shared bean, not a copy, so callers that change it change the presenter's
     * state too.
     */
    public VideoBean getmVideoBean() {
        return mVideoBean;
    }

    /**
     * Starts the load chain: permission check, station video list, then either a view switch or
     * the SDK token and camera setup that ends in getVideoList(0).
     */
    public void loadData(boolean pullToRefresh) {
        if (getView() == null || !isViewAttached()) {
            return;
        }
        // Runs in parallel with the list request; its result only toggles the options menu.
        getAddVideoPermission();
        Observable<List<VideoInfo>> videoListByStation = mVideoResponese.getVideoListByStation(mStationId);
        videoListByStation.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<VideoInfo>>(getClass()) {
                    @Override
                    public void onNext(List<VideoInfo> videoInfos) {
                        mVideoBean.videoInfos = videoInfos;
                        // Only the first entry's video_type chooses the route. Example: [type 5,
                        // type 2] opens the private fragment; [type 6] opens DaHua; [type 2] or
                        // [type 4] goes through the SDK path; an empty list, a null list or a
                        // first entry of type 1 calls toFragment.
                        if (videoInfos != null && !videoInfos.isEmpty() && mVideoBean.videoInfos.get(0).video_type != 1) {
                            if (!videoInfos.isEmpty() && mVideoBean.videoInfos.get(0).video_type == 5) {
                                getView().toPrivateFragment();
                            } else if (!videoInfos.isEmpty() && mVideoBean.videoInfos.get(0).video_type == 6) {
                                getView().toDaHuaFragment();
                            } else {
                                // Ends any previous SDK login before the token for this video type
                                // is fetched and set.
                                ezOpenSDK.logout();
                                // The token request is keyed by the first entry's video type, the
                                // same value that chooses the app key in initLib below.
                                Observable<String> safeToke = mVideoResponese.getSafeToke(videoInfos.get(0).video_type);
                                safeToke.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<String>(mLogger) {
                                    @Override
                                    public void onNext(String token) {
                                        if (getView() != null && isViewAttached()) {
                                            // The literal "-1" token is treated as the device
                                            // being offline and stops the chain there.
                                            if ("-1".equals(token)) {
                                                getView().showErrorText("设备不在线");
                                            } else {
                                                //init videoList
                                                if (mVideoBean.videoInfos != null && mVideoBean.videoInfos.size() != 0 && mVideoBean.videoInfos.get(0).video_type != 1) {
                                                    Observable.just(token)
                                                            .subscribeOn(Schedulers.newThread())
                                                            .observeOn(Schedulers.newThread())
                                                            .flatMap(new Func1<String, Observable<List<VideoCamera>>>() {
                                                                @Override
                                                                public Observable<List<VideoCamera>> call(String s) {
                                                                    try {
                                                                        // Types 4 and 2 each initialise the SDK with their
                                                                        // own app key; any other type skips initLib and
                                                                        // keeps the earlier initialisation.
                                                                        int video_type = mVideoBean.videoInfos.get(0).video_type;
                                                                        if (video_type == 4) {
                                                                            EZOpenSDK.initLib(mApplication, "YOUR_EZVIZ_APP_KEY_TYPE_4");
                                                                        } else if (video_type == 2) {
                                                                            EZOpenSDK.initLib(mApplication, "YOUR_EZVIZ_APP_KEY_TYPE_2");
                                                                        }
                                                                        EZOpenSDK.enableP2P(false);
                                                                        EZOpenSDK.showSDKLog(true);
                                                                        // The token is set here, before any player is
                                                                        // created from the cameras this chain loads.
                                                                        ezOpenSDK.setAccessToken(s);

                                                                    } catch (Exception e) {
                                                                        mLogger.debug(e);
                                                                    }
                                                                    // Looks up the cameras of the first video by its
                                                                    // name and type; the result feeds the next flatMap.
                                                                    return mVideoResponese.getCameraInfo(mVideoBean.videoInfos.get(0).video_name, mVideoBean.videoInfos.get(0).video_type);
                                                                }
                                                            })
                                                            .flatMap(new Func1<List<VideoCamera>, Observable<Boolean>>() {
                                                                @Override
                                                                public Observable<Boolean> call(List<VideoCamera> ezDeviceInfo) {
                                                                    // Stays null when the camera list is null or empty;
                                                                    // otherwise the bean records all cameras and takes
                                                                    // the first one as current.
                                                                    Observable<Boolean> observable = null;
                                                                    if (ezDeviceInfo != null && !ezDeviceInfo.isEmpty()) {
                                                                        // The many flag is true only when the device reports
                                                                        // more than one camera, e.g. two channels give true
                                                                        // and one gives false.
                                                                        mVideoBean.many = ezDeviceInfo.size() > 1;
                                                                        mVideoBean.ezDeviceInfo = ezDeviceInfo;
                                                                        mVideoBean.eZCameraInfo = mVideoBean.ezDeviceInfo.get(0);
                                                                        try {
                                                                            observable = Observable.just(true);
                                                                        } catch (Exception e) {
                                                                            mLogger.debug(e);
                                                                            observable = Observable.just(null);
                                                                        }
                                                                    }
                                                                    return observable;
                                                                }
                                                            })
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                                                                @Override
                                                                public void onNext(Boolean ezPlayer) {
                                                                    if (getView() == null || !isViewAttached()) {
                                                                        return;
                                                                    }
                                                                    // A null result or a missing camera list is shown as
                                                                    // a play failure, and no video list is built.
                                                                    if (ezPlayer == null || mVideoBean.ezDeviceInfo == null) {
                                                                        getView().showError(new Exception("播放失败"), false);
                                                                    } else {
                                                                        // Both collections are cleared before
                                                                        // getVideoList(0) rebuilds them, so a reload does
                                                                        // not keep the entries of the previous load.
                                                                        mVideoBean.cameraList.clear();
                                                                        mVideoBean.ezCameraList.clear();
                                                                        getVideoList(0);
                                                                    }
                                                                }

                                                                @Override
                                                                public void onError(Throwable e) {
                                                                    super.onError(e);
                                                                    if (getView() != null && isViewAttached()) {
                                                                        getView().showErrorText(e.getLocalizedMessage());
                                                                    }
                                                                }
                                                            });
                                                } else {
                                                    getView().toFragment();
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        if (getView() != null && isViewAttached()) {
                                            getView().showErrorText("设备不在线");
                                        }
                                    }
                                });
                            }
                        } else {
                            getView().toFragment();
                        }
                    }
                });
    }

    /**
     * Ignores every message once the view is detached or its activity is finishing. It always
     * returns false, so the Handler also runs its own handleMessage.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (getView() == null || !isViewAttached() || getView().getActivity() == null || getView().getActivity().isFinishing()) {
            return false;
        }
        switch (msg.what) {
            // Message 100 and MSG_SEARCH_CLOUD_FILE_SUCCUSS (101) share this branch: they make
            // sure a player exists, start playback if a record file is chosen, then update the
            // view with the bean.
            case 100:
            case MSG_SEARCH_CLOUD_FILE_SUCCUSS://搜索云录像成功
                handleSearchEZCloudFileSuccess((Calendar) msg.obj);
                getView().handleSearchDeviceFileSuccess(mVideoBean);
                getView().showSurfaceView();
                break;
            // The view status becomes 3 here; the quality labels are updated later on the main
            // thread.
            case 102:
                //视频播放成功
                handlePlaySuccess(msg);
                break;
            case 103:
            case MSG_SET_VEDIOMODE_FAIL: {
                // msg.obj must be an ErrorInfo or null; with null nothing is done for either code.
                ErrorInfo errorinfo = (ErrorInfo) msg.obj;
                if (errorinfo != null) {
                    try {
                        int code = errorinfo.errorCode;

                        // These two codes trigger the offDevice request. Every other code fails
                        // the live play (103) or restores quality switching.
                        if (code == 400035 || code == 400036) {
                            offDevice();
                        } else if (msg.what == 103) {
                            handlePlayFail(code, errorinfo);
                        } else {
                            handleSetVedioModeFail(msg.arg1);
                        }
                    } catch (Exception e) {
                        mLogger.debug(e);
                    }
                }
                break;
            }
            case MSG_SET_VEDIOMODE_SUCCESS:
                handleSetVedioModeSuccess();
                break;
            // Codes 125/214, 126/217 and 127/219 only move the loading bar, to 40, 60 and 80
            // percent.
            case 125:
            case 214:
                getView().updateLoadingProgress(40);
                break;
            case 126:
            case 217:
                getView().updateLoadingProgress(60);
                break;
            case 127:
            case 219:
                getView().updateLoadingProgress(80);
                break;
            // Ends recorded playback via handlePlayFinish.
            case 201:
                handlePlayFinish();
                break;
            // Handled the same way as 100 and 101; msg.obj must again be a Calendar.
            case 205:
                handleSearchEZCloudFileSuccess((Calendar) msg.obj);
                getView().handleSearchDeviceFileSuccess(mVideoBean);
                getView().showSurfaceView();
                break;
            // Codes 206 and 215 carry the error code in arg1 and an optional object in obj;
            // searchEZAlarmFile sends 206 with arg1 -1 and no object, or with the SDK code and an
            // ErrorInfo.
            case 206:
            case 215:
                handlePlayFail(msg.arg1, msg.obj);
                break;
            // arg1 is passed on as the error code in case the replay cannot be restarted.
            case 208:
                handleConnectionException(msg.arg1);
                break;
            case 216:
                handleSearchNoFile();
                break;
            default:
                break;
        }
        return false;
    }

    private void test() {
        Toast.makeText(mApplication, "视频解密成功", Toast.LENGTH_LONG).show();
        if (getView() != null) {
            getView().loadData(false);
        }
    }

    /**
     * Asks the server to clear encryption for the video at the view's current position, then
     * reloads the view on success; the position must index mVideoBean.videoInfos.
     */
    private void offDevice() {
        if (getView() != null && !isOffDevice) {
            isOffDevice = true;
            Toast.makeText(mApplication, "视频已加密,正在解密，请稍等", Toast.LENGTH_LONG).show();
            VideoInfo videoInfo = mVideoBean.videoInfos.get(getView().getPosition());
            // The request runs on io and the result is handled on the main thread, where the toast
            // and the view reload happen.
            mVideoResponese.offDevice(videoInfo.video_type, videoInfo.video_name, videoInfo.video_passwd).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<CommonResponse>(getClass()) {
                        @Override
                        public void onNext(CommonResponse aBoolean) {
                            // On success the whole view reloads through loadData; on failure only
                            // a toast with the server's msg is shown, and isOffDevice stays true.
                            if (aBoolean.success) {
                                Toast.makeText(mApplication, "视频解密成功", Toast.LENGTH_LONG).show();
                                if (getView() != null) {
                                    getView().loadData(false);
                                }
                            } else {
                                Toast.makeText(mApplication, "视频解密失败=>" + aBoolean.msg, Toast.LENGTH_LONG).show();
                            }
                        }
                    });
        }
    }

    /**
     * Restarts recorded playback 5 seconds past the last known play position; with no seek time on
     * the time bar it is handled as a play failure with arg1 as the code.
     */
    private void handleConnectionException(int errorCode) {
        Calendar startTime = Calendar.getInstance();
        Toast.makeText(application, "network connection exception, will restart playback", Toast.LENGTH_SHORT).show();
        Calendar seekTime = getView().getTimeBarSeekTime();
        if (seekTime == null) {
            handlePlayFail(errorCode, null);
        } else {
            // mPlayTime persists in the bean and grows by 5000 ms on each repeat. Example: the
            // first exception at OSD time 10:00:00 replays from 10:00:05, and the next from
            // 10:00:10. With no OSD time, the time bar's seek time plus 5000 ms is used.
            if (getmVideoBean().mPlayTime == 0) {
                Calendar osdTime = getmVideoBean().ezPlayer.getOSDTime();
                if (osdTime != null) {
                    getmVideoBean().mPlayTime = osdTime.getTimeInMillis() + 5000;
                } else {
                    getmVideoBean().mPlayTime = seekTime.getTimeInMillis() + 5000;
                }
            } else {
                getmVideoBean().mPlayTime += 5000;
            }
            startTime.setTimeInMillis(getmVideoBean().mPlayTime);
            mLogger.debug("handleConnectionException replay:" + startTime.toString());
            // Marks the view's timer subscription as stopped before stopping playback;
            // startRemotePlayBack only proceeds when the status is neither 1 nor 3.
            getView().setIsUnSuber(true);
            getView().stopRemotePlayBack();
            startRemotePlayBack(startTime);
            getView().startTime();
        }
    }

    /**
     * Maps an SDK error code to a message and stops recorded playback. obj only decides whether
     * the code is logged.
     */
    public void handlePlayFail(int errorCode, Object obj) {
        if (obj != null) {
            mLogger.debug("handlePlayFail:" + errorCode);
        }
        String txt = null;
        // 101011, 120005, 400035 and 400036 leave txt null, so the view gets a null error text.
        // Unknown codes get a generic tip built by Utils.getErrorTip from the code.
        switch (errorCode) {
            case 101011:
            case 120005:
            case 400035:
            case 400036:
                break;
            case 102003:
            case 380121:
                txt = application.getString(R.string.realplay_fail_device_not_exist);
                break;
            case 102009:
                txt = application.getString(R.string.realplay_fail_connect_device);
                break;
            // These five codes only log and return, so playback is not stopped and no text is
            // shown.
            case 110002:
            case 110003:
            case 120004:
            case 380128:
            case 380253:
                mLogger.debug("登录失效");
                return;
            case 380045:
                txt = application.getString(R.string.remoteplayback_over_link);
                break;
            case 380209:
                txt = application.getString(R.string.remoteplayback_connect_server_error);
                break;
            case 395410:
                txt = application.getString(R.string.device_is_full);
                break;
            case 400003:
                txt = application.getString(R.string.camera_not_online);
                break;
            case 400031:
                txt = application.getString(R.string.net_is_abnormal);
                break;
            default:
                txt = Utils.getErrorTip(application, R.string.remoteplayback_fail, errorCode);
                break;
        }

        // The stop is skipped when the view status is 2; for any other status the timer
        // subscription is marked stopped and playback is stopped.
        if (getView().getStatus() != 2) {
            getView().setIsUnSuber(true);
            getView().stopRemotePlayBack();
        }
        if (getView() != null && isViewAttached()) {
            getView().showErrorText(txt);
        }
    }

    /**
     * Marks the timer subscription as stopped before the view's finish handling runs.
     */
    private void handlePlayFinish() {
        //视频结束处理
        getView().setIsUnSuber(true);
        getView().playFinish();
    }

    private void handleSearchNoFile() {
        Toast.makeText(application, "没有获取到录像", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets status 3, then fills in the quality labels of the current camera on a later main-thread
     * pass.
     */
    private void handlePlaySuccess(Message msg) {
        getView().setStatus(3);
        // Observable.just("") with observeOn posts the work to the main thread instead of running
        // it inside handleMessage.
        Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<String>(mLogger) {
            @Override
            public void onNext(String s) {
                getView().showLoadView(View.GONE);//隐藏进度条（ui）
                if (getmVideoBean().eZCameraInfo != null) {
                    // A quality picked through setQualityMode wins over the camera's reported
                    // level. Example: reported FLUNET with no pick gives (false, false, true); a
                    // later BALANCED pick gives (false, true, false); any other level gives (true,
                    // false, false).
                    if (getmVideoBean().mCurrentQulityMode == null) {
                        if (getmVideoBean().eZCameraInfo.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.getVideoLevel()) {
                            getView().setTextPlayMode(false, false, true);
                        } else if (getmVideoBean().eZCameraInfo.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED.getVideoLevel()) {
                            getView().setTextPlayMode(false, true, false);
                        } else {
                            getView().setTextPlayMode(true, false, false);
                        }
                    } else {
                        if (getmVideoBean().mCurrentQulityMode == EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET) {
                            getView().setTextPlayMode(false, false, true);
                        } else if (getmVideoBean().mCurrentQulityMode == EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED) {
                            getView().setTextPlayMode(false, true, false);
                        } else {
                            getView().setTextPlayMode(true, false, false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Creates and binds a player if none exists. Playback starts only when the time bar has a seek
     * time and a record file was chosen by getRecordFile; seletedTime is not read here.
     */
    private void handleSearchEZCloudFileSuccess(Calendar seletedTime) {
        try {
            if (mVideoBean.ezPlayer == null) {
                mVideoBean.ezPlayer = EZOpenSDK.getInstance().createPlayer(mVideoBean.eZCameraInfo.getDeviceSerial(), mVideoBean.eZCameraInfo.getCameraNo());
                // If createPlayer returns null the method returns silently; the caller still
                // passes the bean to the view and shows the surface.
                if (mVideoBean.ezPlayer == null) {
                    return;
                }
                mVideoBean.ezPlayer.setHandler(mHandler);
                getView().setSurfaceHold(mVideoBean.ezPlayer);
            }
            if (getView().getTimeBarSeekTime() != null && mVideoBean.mAlarmRecordDeviceFile != null) {
                getView().setSurfaceHold(mVideoBean.ezPlayer);
                getView().startPlayBack();
                Calendar instance = Calendar.getInstance();
                // The playback start is the chosen file's start time, not the requested play time.
                instance.setTimeInMillis(mVideoBean.mAlarmRecordDeviceFile.getStartTime());
                mVideoBean.mPlayStartTime = instance;
            }
        } catch (Exception e) {
            mLogger.debug(e);
        }
    }

    /**
     * Applies a new quality only while status is 3: it stops live play, waits, then starts it
     * again and re-enables switching.
     */
    private void handleSetVedioModeSuccess() {
        if (getView().getStatus() == 3) {
            getView().showLoadView(View.VISIBLE);
            getView().stopRealPlay();
            // Blocks the handler's thread for 500 ms between the stop and the restart.
            // startRealPlay returns early while status is 1 or 3, so it restarts only if
            // stopRealPlay changed the status.
            SystemClock.sleep(500);
            startRealPlay();
            getView().showSurfaceView();
            getView().showContent();
            getView().startTime();
            getView().setSwitchQualityModeEnable(true);
        }
    }

    /**
     * Starts the live stream of the current camera unless status is already 1 or 3. A missing
     * network only shows a toast and does not change the status.
     */
    public void startRealPlay() {
        if (getView().getStatus() == 1 || getView().getStatus() == 3) {
            //已经播放出画面
            return;
        }
        if (!ConnectionDetector.isNetworkAvailable(application)) {
            Toast.makeText(application, application.getString(R.string.realplay_play_fail_becauseof_network), Toast.LENGTH_SHORT).show();
        } else {
            // Status 1 is set before the player is created, so another call made meanwhile returns
            // at the guard above.
            getView().setStatus(1);
            try {
                if (mVideoBean.eZCameraInfo != null) {
                    // An existing player is reused; a new one is created only when none exists for
                    // this bean.
                    if (mVideoBean.ezPlayer == null) {
                        mVideoBean.ezPlayer = ezOpenSDK.createPlayer(mVideoBean.eZCameraInfo.getDeviceSerial(), mVideoBean.eZCameraInfo.getCameraNo());
                    }
                    if (mVideoBean.ezPlayer != null) {
                        mVideoBean.ezPlayer.setHandler(mHandler);
                        getView().setSurfaceHold(mVideoBean.ezPlayer);
                        //开始播放直播流
                        mVideoBean.ezPlayer.startRealPlay();
                        getView().startTime();
                        getView().setIsUnSuber(false);
                    }
                }
            } catch (Exception e) {
                mLogger.debug(e);
            }
        }

    }

    /**
     * Shuts down the quality executor, clears the SDK token and the camera and alarm data, and
     * releases the player. Pending handler messages are removed only when a player exists.
     */
    public void destroy() {
        try {
            if (mExecutor != null) {
                mExecutor.shutdownNow();
            }
            // Clearing the token needs ezOpenSDK; if it is null the exception is caught and the
            // rest of the cleanup is skipped.
            ezOpenSDK.setAccessToken(null);
            mVideoBean.eZCameraInfo = null;
            mVideoBean.ezAlarmInfo = null;
            mVideoBean.ezDeviceInfo = null;
            if (mVideoBean.ezPlayer != null) {
                mHandler.removeCallbacksAndMessages(null);
                ezOpenSDK.releasePlayer(mVideoBean.ezPlayer);
                //释放播放器；作用：1、释放播放器；2、停止播放视频
            }
        } catch (Exception e) {
            mLogger.debug(e);
        }
    }

    /**
     * Gives the view the unchanged bean back and enables quality switching again; errorCode is not
     * read.
     */
    private void handleSetVedioModeFail(int errorCode) {
        if (getView() != null && isViewAttached()) {
            getView().setData(getmVideoBean());
            getView().setSwitchQualityModeEnable(true);
        }
    }

    /**
     * Switches to the video at position: it loads that video's cameras, makes the first one
     * current and creates a new player for it, then shows it. Positions at or above the list size
     * are ignored.
     */
    public void reloadVideoInfo(final int position) {
        if (position < mVideoBean.videoInfos.size()) {
            Observable.just(mVideoBean.videoInfos.get(position))
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Func1<VideoInfo, Observable<List<VideoCamera>>>() {
                        @Override
                        public Observable<List<VideoCamera>> call(VideoInfo videoInfo) {
                            return mVideoResponese.getCameraInfo(mVideoBean.videoInfos.get(position).video_name, mVideoBean.videoInfos.get(position).video_type);
                        }
                    })
                    .flatMap(new Func1<List<VideoCamera>, Observable<EZPlayer>>() {
                        @Override
                        public Observable<EZPlayer> call(List<VideoCamera> ezDeviceInfo) {
                            Observable<EZPlayer> observable = null;
                            // An empty camera list makes get(0) throw inside the operator, and
                            // RxJava routes that to the subscriber's onError instead of onNext.
                            mVideoBean.ezDeviceInfo = ezDeviceInfo;
                            mVideoBean.eZCameraInfo = mVideoBean.ezDeviceInfo.get(0);
                            try {
                                // If createPlayer throws, observable stays null and no player is
                                // set.
                                observable = Observable.just(ezOpenSDK.createPlayer(mVideoBean.eZCameraInfo.getDeviceSerial(), mVideoBean.eZCameraInfo.getCameraNo()));
                            } catch (Exception e) {
                                mLogger.debug(e);
                            }
                            return observable;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<EZPlayer>(mLogger) {
                        @Override
                        public void onNext(EZPlayer ezPlayer) {
                            if (getView() == null || !isViewAttached()) {
                                return;
                            }
                            if (ezPlayer == null || mVideoBean.ezDeviceInfo == null) {
                                getView().showError(new Exception("没有摄像头"), false);
                            } else {
                                // The handler is bound before the player is stored, so its events
                                // reach handleMessage as soon as the view uses it.
                                ezPlayer.setHandler(mHandler);
                                mVideoBean.ezPlayer = ezPlayer;
                                getView().setData(mVideoBean);
                                getView().showContent();
                            }
                        }
                    });
        }
    }

    /**
     * Changes the stream quality of the current camera. It needs network, and does nothing beyond
     * showing the loading view when no player exists.
     */
    public void setQualityMode(final EZConstants.EZVideoLevel mode) {
        if (!ConnectionDetector.isNetworkAvailable(application)) {
            Utils.showToast(application, R.string.realplay_set_fail_network);
        } else {
            getView().showLoadView(View.VISIBLE);
            if (mVideoBean.ezPlayer != null) {
                // Switching stays disabled until the executor callback finishes, which keeps the
                // user from starting a second change meanwhile.
                getView().setSwitchQualityModeEnable(false);
                Observable.just(mVideoBean.ezPlayer)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.from(mExecutor))
                        .subscribe(new SimpleSubscriber<EZPlayer>(mLogger) {
                            @Override
                            public void onNext(EZPlayer ezPlayer) {
                                if (ezPlayer != null) {
                                    try {
                                        ezOpenSDK.setVideoLevel(mVideoBean.eZCameraInfo.getDeviceSerial(), mVideoBean.eZCameraInfo.getCameraNo(), mode.getVideoLevel());
                                        // The mode is recorded only after setVideoLevel returns
                                        // without an exception, so handlePlaySuccess shows the
                                        // applied level.
                                        mVideoBean.mCurrentQulityMode = mode;

                                        Message msg = Message.obtain();
                                        msg.what = MSG_SET_VEDIOMODE_SUCCESS;
                                        mHandler.sendMessage(msg);
                                    } catch (Exception e) {
                                        mLogger.debug(e);
                                        Message msg = Message.obtain();
                                        msg.what = MSG_SET_VEDIOMODE_FAIL;
                                        mHandler.sendMessage(msg);
                                    }
                                    getView().setSwitchQualityModeEnable(true);
                                }
                            }
                        });
            }
        }
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Builds alarm info for the given time on a new thread, then asks the view on the main thread
     * to set up playback from the bean.
     */
    public void loadReplayData(final Calendar instance) {
        Observable.just("").observeOn(Schedulers.newThread())
                .flatMap(new Func1<String, Observable<EZAlarmInfo>>() {
                    private String dateStr;
                    private String dateStr1;

                    @Override
                    public Observable<EZAlarmInfo> call(String s) {
                        setEZAlarmInfo(instance);
                        return Observable.just(mVideoBean.ezAlarmInfo);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<EZAlarmInfo>(mLogger) {
                    @Override
                    public void onNext(EZAlarmInfo ezAlarmInfos) {
                        getView().initPlayBackView(mVideoBean);
                    }
                });
    }

    /**
     * Formats the time with SimpleDateFormat in the default locale and time zone, as
     * year-month-day hour:minute:second. The camera number falls back to 1 when no camera is
     * selected.
     */
    private void setEZAlarmInfo(Calendar instance) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format = sdf.format(new Date(instance.getTimeInMillis()));
        mVideoBean.ezAlarmInfo = new EZAlarmInfo();
        mVideoBean.ezAlarmInfo.setAlarmStartTime(format);
        if (mVideoBean.eZCameraInfo == null) {
            mVideoBean.ezAlarmInfo.setCameraNo(1);
        } else {
            mVideoBean.ezAlarmInfo.setCameraNo(mVideoBean.eZCameraInfo.getCameraNo());
        }
    }

    /**
     * Starts recorded playback unless status is 1 or 3. selectedTime is only logged; the search
     * window comes from the time bar's seek time.
     */
    public void startRemotePlayBack(Calendar selectedTime) {
        mLogger.error("startRemotePlayBack:" + selectedTime);
        if (getView().getStatus() == 1 || getView().getStatus() == 3) {
            //已经播放出画面
            return;
        }
        if (!ConnectionDetector.isNetworkAvailable(application)) {
            Toast.makeText(application, application.getString(R.string.remoteplayback_searchfile_fail_for_network), Toast.LENGTH_SHORT).show();
        } else {
            getView().setStatus(1);//设置播放状态
            getView().setRemotePlayBackLoadingUI();
            // mPlayRecordList is null only before the first search, since the search always
            // assigns a list even when nothing is found. Later calls play the cached list without
            // searching again.
            if (mVideoBean.mPlayRecordList == null) {
                searchEZAlarmFile(getView().getTimeBarSeekTime());
            } else {
                //非第一次播放则直接播放，不在搜索录像
                getView().startPlayBack();
            }
        }
    }

    /**
     * Takes a pooled Message and posts it to this presenter's handler; nothing is sent when
     * mHandler is null.
     */
    public void sendMessage(int msg, int arg1, Object obj) {
        if (mHandler != null) {
            Message message = Message.obtain();
            message.what = msg;
            message.arg1 = arg1;
            message.obj = obj;
            mHandler.sendMessage(message);
        }
    }

    public void sendMessage(int msg, int arg1) {
        if (mHandler != null) {
            Message message = Message.obtain();
            message.what = msg;
            message.arg1 = arg1;
            mHandler.sendMessage(message);
        }
    }

    /**
     * Searches all recordings of the selected day on a new thread, because the SDK record search
     * blocks.
     */
    private void searchEZAlarmFile(final Calendar seletedTime) {
        try {
            // The record search is a blocking SDK call, so it runs on its own thread. Any
            // exception other than the SDK's BaseException also ends as message 206.
            new Thread() {
                @Override
                public void run() {
                    try {
                        // Clones are used so the caller's Calendar is not changed. Example: a seek
                        // time of 14:30:12.345 gives a window from 00:00:00.345 to 23:59:59.345 of
                        // the same day, because milliseconds are not reset.
                        mVideoBean.selectStarttime = (Calendar) seletedTime.clone();
                        mVideoBean.selectEndTime = (Calendar) seletedTime.clone();

                        mVideoBean.selectStarttime.set(Calendar.HOUR_OF_DAY, 0);
                        mVideoBean.selectStarttime.set(Calendar.MINUTE, 0);
                        mVideoBean.selectStarttime.set(Calendar.SECOND, 0);

                        mVideoBean.selectEndTime.set(Calendar.HOUR_OF_DAY, 23);
                        mVideoBean.selectEndTime.set(Calendar.MINUTE, 59);
                        mVideoBean.selectEndTime.set(Calendar.SECOND, 59);
                        searchDeviceFilesByTime(mVideoBean.eZCameraInfo.getDeviceSerial(), mVideoBean.eZCameraInfo.getCameraNo(), mVideoBean.selectStarttime.getTimeInMillis(), mVideoBean.selectEndTime.getTimeInMillis(), 0);
                    } catch (Exception e) {
                        // A null seek time or camera also ends here, as message 206 with code -1,
                        // which handlePlayFail turns into the generic tip.
                        sendMessage(206, -1);
                    }
                }
            }.start();
        } catch (Exception e) {
            mLogger.debug(e);
        }
    }

    /**
     * Like reloadVideoInfo(int), but exceptions from createPlayer are not caught here, and success
     * calls initChannalPosition instead of setData and showContent.
     */
    public void reloadReVideoInfo(final int position) {
        if (position < mVideoBean.videoInfos.size()) {
            Observable.just(mVideoBean.videoInfos.get(position))
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Func1<VideoInfo, Observable<List<VideoCamera>>>() {
                        @Override
                        public Observable<List<VideoCamera>> call(VideoInfo videoInfo) {
                            return mVideoResponese.getCameraInfo(mVideoBean.videoInfos.get(position).video_name, videoInfo.video_type);
                        }
                    })
                    .flatMap(new Func1<List<VideoCamera>, Observable<EZPlayer>>() {
                        @Override
                        public Observable<EZPlayer> call(List<VideoCamera> ezDeviceInfo) {
                            mVideoBean.ezDeviceInfo = ezDeviceInfo;
                            mVideoBean.eZCameraInfo = mVideoBean.ezDeviceInfo.get(0);
                            return Observable.just(ezOpenSDK.createPlayer(mVideoBean.eZCameraInfo.getDeviceSerial(), mVideoBean.eZCameraInfo.getCameraNo()));
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<EZPlayer>(mLogger) {
                        @Override
                        public void onNext(EZPlayer ezPlayer) {
                            if (getView() == null || !isViewAttached()) {
                                return;
                            }
                            if (ezPlayer == null || mVideoBean.ezDeviceInfo == null) {
                                getView().showError(new Exception("没有摄像头"), false);
                            } else {
                                ezPlayer.setHandler(mHandler);
                                mVideoBean.ezPlayer = ezPlayer;
                                getView().initChannalPosition();
                            }
                        }
                    });
        }
    }

    /**
     * Sets status 4 even without a player; with one, the timer subscription is marked stopped
     * before the SDK pauses.
     */
    public void pauseRemotePlayBack() {
        getView().setStatus(4);//暂停状态
        if (mVideoBean.ezPlayer != null) {
            getView().setIsUnSuber(true);
            mVideoBean.ezPlayer.pausePlayback();
        }
    }

    /**
     * Sets status 3 even without a player; with one, playback resumes and the view timer restarts.
     */
    public void resumeRemotePlayBack() {
        getView().setStatus(3);//播放状态
        if (mVideoBean.ezPlayer != null) {
            mVideoBean.ezPlayer.resumePlayback();
            getView().startTime();
            getView().setIsUnSuber(false);
        }
    }

    /**
     * Finds every merged record file whose start-to-end range contains mPlayTime, ends included,
     * and posts a play message for each one.
     */
    public void getRecordFile() {
        if (mVideoBean.mPlayRecordList != null && mVideoBean.mPlayRecordList.size() > 0) {
            int size = mVideoBean.mPlayRecordList.size();
            for (int i = 0; i < size; i++) {
                EZRecordFile ezDeviceFile = mVideoBean.mPlayRecordList.get(i);
                // Files that touch are both matched. Example: one file ending at T and the next
                // starting at T both match mPlayTime T, so two messages are sent and the later
                // file is left in mAlarmRecordDeviceFile.
                if (mVideoBean.mPlayTime >= ezDeviceFile.getStartTime() && mVideoBean.mPlayTime <= ezDeviceFile.getEndTime()) {
                    mVideoBean.mAlarmRecordDeviceFile = ezDeviceFile;
                    // the handler reads the message object as a Calendar
                    Calendar fileStartTime = Calendar.getInstance();
                    fileStartTime.setTimeInMillis(ezDeviceFile.getStartTime());
                    sendMessage(MSG_SEARCH_CLOUD_FILE_SUCCUSS, 0, fileStartTime);
                }
            }
        }
    }

    /**
     * Registers a device with the station. A response containing "20017" asks the user before
     * adding the device to this station; any other response is shown as a toast and reloads the
     * view.
     */
    public void addDevice(final CharSequence title, final FragmentActivity activity, final String tvDeviceid, final String tvDeviceInfo, final int type) {
        mVideoResponese.addDeviceByStation(mStationId, tvDeviceid, tvDeviceInfo, type, title.toString()).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<String>(mLogger) {
            @Override
            public void onNext(String addVideo) {
                if (addVideo.contains("20017")) {
                    Rx.confirmationDialog(activity.getSupportFragmentManager(), "设备已注册,是否添加到当前站点?", activity.getApplicationContext().getString(R.string.cancel), activity.getApplicationContext().getString(R.string.confirm))
                            .subscribe(
                                    new SimpleSubscriber<Boolean>(mLogger) {
                                        @Override
                                        public void onNext(Boolean aBoolean) {
                                            // Only a confirmed dialog sends the second request;
                                            // cancelling does nothing more.
                                            if (aBoolean) {
                                                mVideoResponese.addDeviceToStation(mStationId, tvDeviceid, tvDeviceInfo, type, title.toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<String>(mLogger) {
                                                    @Override
                                                    public void onNext(String s) {
                                                        if (getView() != null) {
                                                            getView().unKownData(s);
                                                            getView().loadData(false);
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                    }
                            );
                } else {
                    Toast.makeText(activity, addVideo, Toast.LENGTH_LONG).show();
                    if (getView() != null) {
                        getView().unKownData(addVideo);
                        getView().loadData(false);
                    }
                }
            }
        });
    }

    /**
     * Resolves the current company, checks whether it may add videos and refreshes the options
     * menu; a null answer counts as false.
     */
    public void getAddVideoPermission() {
        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long company) {
                        return mPermissionsController.canAddVideo(company);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean o) {
                        getView().invalidateOptionMenu(o == null ? false : o);
                    }
                });
    }

    /**
     * Makes a camera from the collected lists current. item.type is used as the video-position key
     * of ezCameraList and item.position as the camera index within that video.
     */
    public void reloadVideoInfo(VideoItem item) {
        mVideoBean.eZCameraInfo = mVideoBean.ezCameraList.get(item.type).get(item.position);
        // Observable.just evaluates createPlayer right away on the calling thread; subscribeOn
        // moves only the delivery, not that call.
        Observable.just(ezOpenSDK.createPlayer(mVideoBean.eZCameraInfo.getDeviceSerial(), mVideoBean.eZCameraInfo.getCameraNo()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<EZPlayer>(mLogger) {
                    @Override
                    public void onNext(final EZPlayer ezPlayer) {
                        if (getView() == null || !isViewAttached()) {
                            return;
                        }
                        if (ezPlayer == null) {
                            getView().showError(new Exception("没有摄像头"), false);
                        } else {
                            ezPlayer.setHandler(mHandler);
                            mVideoBean.ezPlayer = ezPlayer;
                            getView().setData(mVideoBean);
                            getView().showContent();
                        }
                    }
                });
    }

    /**
     * Loads the cameras of each video one after another: each response starts the lookup for
     * position + 1, until the last video ends the chain with a view update.
     */
    public void getVideoList(final int position) {
        // Equal to position < size, so a call past the end does nothing and starts no update.
        if (position + 1 <= mVideoBean.videoInfos.size()) {
            final VideoInfo videoInfo = mVideoBean.videoInfos.get(position);
            mVideoResponese.getCameraInfo(videoInfo.video_name, videoInfo.video_type).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .subscribe(new SimpleSubscriber<List<VideoCamera>>(mLogger) {
                        @Override
                        public void onNext(List<VideoCamera> ezCameraInfos) {
                            if (ezCameraInfos != null && !ezCameraInfos.isEmpty()) {
                                // Cameras are stored under the video's position, and every camera
                                // adds a VideoItem(position, index) to the flat play list. Empty
                                // responses add nothing, but the recursion still continues.
                                mVideoBean.ezCameraList.put(position, ezCameraInfos);
                                for (int i = 0; i < ezCameraInfos.size(); i++) {
                                    // Every encrypted camera adds its own offDevice request, so a
                                    // device with two encrypted channels adds the same request
                                    // twice.
                                    if (ezCameraInfos.get(i).getIsEncrypt() == 1) {
                                        isEncryptList.add(mVideoResponese.offDevice(videoInfo.video_type, videoInfo.video_name, videoInfo.video_passwd));
                                    }
                                    mVideoBean.cameraList.add(new VideoItem(position, i));
                                }
                            }


                            // The next lookup starts from this io callback. Example: three videos
                            // run 0, 1, 2, and only the response for 2 updates the view.
                            if (position + 1 < mVideoBean.videoInfos.size()) {
                                getVideoList(position + 1);
                            } else {
                                if (isEncryptList.size() > 0) {
                                    // zip emits only after every collected request has emitted
                                    // once, so the view update waits for all decrypt requests to
                                    // answer.
                                    Observable.zip(isEncryptList, new FuncN<Object>() {
                                        @Override
                                        public Object call(Object... args) {
                                            return Arrays.asList(args);
                                        }
                                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Object>(mLogger) {
                                        @Override
                                        public void onNext(Object o) {
                                            if (getView() != null) {
                                                getView().setData(mVideoBean);
                                                getView().addPlayListView(mVideoBean.videoInfos);
                                                getView().showContent();
                                            }
                                        }
                                    });
                                } else if (getView() != null) {
                                    // With no encrypted cameras the update is posted straight to
                                    // the main thread; it is skipped if the view is gone at this
                                    // point.
                                    Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<String>(mLogger) {
                                        @Override
                                        public void onNext(String s) {
                                            getView().setData(mVideoBean);
                                            getView().addPlayListView(mVideoBean.videoInfos);
                                            getView().showContent();
                                        }
                                    });
                                }
                            }
                        }
                    });
        }
    }

    public long station() {
        return mStationId;
    }

    /**
     * Adds an existing device id to this station. The id string must parse as a long, or
     * Long.parseLong throws on the caller's thread. checked sends 1 and unchecked sends 2.
     */
    public void addVideoToStation(Editable text, String tvDeviceid, boolean checked, final String desc) {
        mVideoResponese.addVideoToStation(Long.parseLong(tvDeviceid), mStationId, checked ? 1 : 2, desc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<VideoInfo>(mLogger) {
                    @Override
                    public void onNext(VideoInfo videoInfo) {
                        if (videoInfo != null) {
                            Toast.makeText(mApplication, R.string.save_success, Toast.LENGTH_LONG).show();
                            // On a non-null result the whole list reloads through loadData; a null
                            // result only shows the failure toast.
                            loadData(false);
                        } else {
                            Toast.makeText(mApplication, R.string.save_fail, Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    public long getStationId() {
        return mStationId;
    }

    /**
     * Renames the current camera's channel; it needs a current camera and at least one video,
     * whose type is sent as the type.
     */
    public Observable<CommonResponse> updateDeviceChannalName(String deviceName) {
        return mVideoResponese.updateChannelName(deviceName, mVideoBean.eZCameraInfo.deviceSerial, mVideoBean.videoInfos.get(0).video_type, mVideoBean.eZCameraInfo.channelNo);
    }

    /**
     * Runs the blocking SDK record search, caches the raw files, builds the merged play list and
     * starts playback; called only from the search thread.
     */
    private List<EZRecordFile> searchDeviceFilesByTime(String deviceSerial, int cameraNo, long startTime, long endTime, int recordtype) {
        List<EZRecordFile> files = null;
        try {
            files = EzvizAPI.getInstance().searchRecordFilesByTime(deviceSerial, cameraNo, startTime, endTime, recordtype);
            mVideoBean.mPlayRecordList = new ArrayList<>();
            EZRecordFile copy = null;
            // mRecordFiles is reused and cleared, so it always holds only the latest search's
            // files.
            if (mVideoBean.mRecordFiles != null) {
                mVideoBean.mRecordFiles.clear();
            } else {
                mVideoBean.mRecordFiles = new ArrayList<>();
            }
            if (mVideoBean.mPlayRecordList != null) {
                mVideoBean.mPlayRecordList.clear();
            } else {
                mVideoBean.mPlayRecordList = new ArrayList<>();
            }
            if (files != null && files.size() > 0) {
                mVideoBean.mRecordFiles.addAll(files);
            }
            // merge consecutive files of record type 2 into one playback entry
            for (int i = 0; i < mVideoBean.mRecordFiles.size(); i++) {
                if (i == 0) {
                    // copy always holds the entry being built; it is added when the type changes
                    // and once more after the last file.
                    copy = copyEZRecordFile(mVideoBean.mRecordFiles.get(i));
                } else if (copy.getRecType() == mVideoBean.mRecordFiles.get(i).getRecType() && copy.getRecType() == 2) {
                    copy.setEndTime(mVideoBean.mRecordFiles.get(i).getEndTime());
                } else {
                    mVideoBean.mPlayRecordList.add(copy);
                    copy = copyEZRecordFile(mVideoBean.mRecordFiles.get(i));
                }
                if (i == mVideoBean.mRecordFiles.size() - 1) {
                    mVideoBean.mPlayRecordList.add(copy);
                }
            }
            // An empty result only shows an error text; startPlayBack is still called on the empty
            // list.
            if (mVideoBean.mRecordFiles == null || mVideoBean.mRecordFiles.size() <= 0) {
                getView().showErrorText("UE108(-1)");
            }
            getView().startPlayBack();
        } catch (BaseException e) {
            Message message = mHandler.obtainMessage();
            message.what = 206;
            ErrorInfo errorInfo = ErrorLayer.getErrorLayer(2, e.getErrorCode());
            message.arg1 = e.getErrorCode();
            message.obj = errorInfo;
            mHandler.sendMessage(message);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies seven fields into a new record, so merging end times changes only the play-list entry
     * and not the SDK's file in mRecordFiles.
     */
    private EZRecordFile copyEZRecordFile(EZRecordFile recordfile) {
        EZRecordFile recordFile = new EZRecordFile();
        recordFile.setEndTime(recordfile.getEndTime());
        recordFile.setRecType(recordfile.getRecType());
        recordFile.setCoverPic(recordfile.getCoverPic());
        recordFile.setFileId(recordfile.getFileId());
        recordFile.setDownloadPath(recordfile.getDownloadPath());
        recordFile.setEncryption(recordfile.getEncryption());
        recordFile.setStartTime(recordfile.getStartTime());
        return recordFile;
    }

    /**
     * Creates a new player for the current camera, binds the handler and attaches the given
     * surface. It needs eZCameraInfo to be set, and the new player replaces the stored one.
     */
    public void reCreateEzPlayer(SurfaceHolder mSurfaceVH) {
        if (getmVideoBean().ezPlayer != null) {
        }
        getmVideoBean().ezPlayer = EZOpenSDK.getInstance().createPlayer(getmVideoBean().eZCameraInfo.getDeviceSerial(), getmVideoBean().eZCameraInfo.getCameraNo());
        getmVideoBean().ezPlayer.setHandler(mHandler);
        getmVideoBean().ezPlayer.setSurfaceHold(mSurfaceVH);
    }
}
