/*
 * Shows one camera stream full screen in landscape, either as live view with pan, tilt and zoom
 * controls or as recorded playback on a timeline. The Intent extra that started the screen picks
 * the mode. onCreateImpl reads the extras and shows the matching controls, but play starts only
 * once the TextureView surface is available, from the listener or from onResume. The blocking
 * player start runs on a new thread. Player callbacks set mPlayerStatus on the UI thread; capture,
 * recording and joystick moves require it to be SUCCESS. onPause stops recording and play and sets
 * STOPPING, so the next available surface restarts the stream.
 */
package com.jalnolin.application.station.v2.video.self.fullscreen;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnolin.application.R;
import com.jalnolin.application.station.v2.video.self.PrivateVideoFragment;
import com.jalnolin.com.ezvizuikit.open.JoystickView;
import com.jalnolin.com.ezvizuikit.open.timeshaftbar.TimerShaftBar;
import com.jalnolin.com.ezvizuikit.open.timeshaftbar.TimerShaftRegionItem;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.data.videos.VideoResponse;
import com.jalnolin.common.model.HkCameraInfo;
import com.jalnolin.common.model.HkPlayBackRecord;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.FileUtils;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.StringUtils;
import com.jalnolin.common.widget.LoadingDialogView;
import com.hikvision.open.hikvideoplayer.HikVideoPlayer;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerCallback;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Full-screen Hikvision live view and playback Activity
 */
public class PrivateVideoFullActivity extends BaseUserActivity implements JoystickView.OnJoystickMoveListener, HikVideoPlayerCallback, TextureView.SurfaceTextureListener {
    /**
     * First record segment of the playback list; setPlayBack sets it and takes the playback start
     * time from it.
     */
    private HkPlayBackRecord.RecordDate beginDate;

    /**
     * True from a successful startRecord until stopRecord; it drives the selected state of the
     * download button, and onPause resets it.
     */
    private boolean mRecording;

    /**
     * Last joystick command and action sent to the camera; onValueChanged compares against them to
     * skip repeats, and they are written on io threads under the activity's lock.
     */
    private VideoResponse.HKCommond ezptzCommand;
    private VideoResponse.HKAction ezptzAction;
    /**
     * Filled by userComponent.inject in onUserComponentSetup; sends the pan, tilt and zoom control
     * requests.
     */
    @Inject
    VideoResponse videoResponse;

    @BindView(R.id.videoView)
    TextureView mSurfaceView;
    /**
     * These views are optional for binding, yet onCreateImpl calls methods on each of them without
     * checks, so activity_private_video_full must define all of them.
     */
    @Nullable
    @BindView(R.id.timershaft_bar)
    TimerShaftBar timershaft_bar;
    @Nullable
    @BindView(R.id.ib_low)
    ImageView ib_low;
    @Nullable
    @BindView(R.id.ib_add)
    ImageView ib_add;
    @Nullable
    @BindView(R.id.iv_sqcto_ptz)
    ImageView iv_sqcto_ptz;
    @Nullable
    @BindView(R.id.iv_sqcto_replay)
    ImageView iv_sqcto_replay;
    @Nullable
    @BindView(R.id.iv_sqcto_download)
    ImageView iv_sqcto_download;
    @Nullable
    @BindView(R.id.linear_timershaft_bar)
    LinearLayout linear_timershaft_bar;
    @Nullable
    @BindView(R.id.joystickView)
    JoystickView joystickView;
    @Nullable
    @BindView(R.id.iv_sqcto_talk)
    ImageView iv_sqcto_talk;
    /**
     * Raw Intent extras; whichever is non-null selects live or playback mode, and
     * onSurfaceTextureAvailable prefers url when both are set.
     */
    private Serializable url;
    private Serializable playBackRecord;

    /**
     * Starts IDLE; onPlayerStatus sets SUCCESS, FAILED or EXCEPTION and onPause sets STOPPING; a
     * start happens only from IDLE or STOPPING.
     */
    private PrivateVideoFragment.PlayerStatus mPlayerStatus;

    private LoadingDialogView mLoadView;
    private HikVideoPlayer mPlayer;
    private String localRecordPath;
    /**
     * Set only by setUrl, so it stays null in playback mode and controlcontrol then sends nothing.
     */
    private HkCameraInfo cameraUrl;

    /**
     * Playback position: the range start from setPlayBack, then each timeline drag; it is handed
     * to the timeline on each SUCCESS.
     */
    private Calendar beginCalendar;
    private HkPlayBackRecord hkPlayBackRecord;
    /**
     * One region spanning the first segment's start to the last segment's end; drags outside it
     * are rejected.
     */
    private TimerShaftRegionItem timeShaftItem;
    private ArrayList<TimerShaftRegionItem> mTimeShaftItems;

    public static final String PLAY_BACK = "playBack";

    /**
     * Opens live mode; the camera travels as the "url" extra.
     */
    public static void to(Context context, HkCameraInfo cameraInfo) {
        Intent intent = new Intent(context, PrivateVideoFullActivity.class);
        intent.putExtra("url", cameraInfo);
        context.startActivity(intent);
    }

    /**
     * Opens playback mode under the PLAY_BACK extra.
     */
    public static void toPlayBack(Context context, HkPlayBackRecord hkPlayBackRecord) {
        Intent intent = new Intent(context, PrivateVideoFullActivity.class);
        intent.putExtra(PLAY_BACK, hkPlayBackRecord);
        context.startActivity(intent);
    }

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        super.onUserComponentSetup(userComponent);
        userComponent.inject(this);
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a started user session nothing is set up: no layout, player, loading dialog or
        // surface listener.
        if (!isUserSessionStarted())
            return;
        setContentView(R.layout.activity_private_video_full);
        mLoadView = new LoadingDialogView.Builder(this).builderLoadingView(R.string.common_loadding);
        mPlayer = HikVideoPlayerFactory.provideHikVideoPlayer();
        url = this.getIntent().getSerializableExtra("url");
        playBackRecord = this.getIntent().getSerializableExtra(PLAY_BACK);
        mPlayerStatus = PrivateVideoFragment.PlayerStatus.IDLE;
        // Playback mode shows the timeline and hides the joystick, the zoom buttons and talk; live
        // mode does the reverse.
        if (playBackRecord != null) {
            hkPlayBackRecord = (HkPlayBackRecord) playBackRecord;
            linear_timershaft_bar.setVisibility(View.VISIBLE);
            joystickView.setVisibility(View.GONE);
            ib_add.setVisibility(View.GONE);
            ib_low.setVisibility(View.GONE);
            iv_sqcto_talk.setVisibility(View.GONE);
            timershaft_bar.setTimerShaftLayoutListener(new TimerShaftBar.TimerShaftBarListener() {
                @Override
                public void onTimerShaftBarDown() {
                }

                @Override
                public void onTimerShaftBarPosChanged(Calendar calendar) {
                    //定位为当前位置，并开始播放
                    beginCalendar = calendar;
                    // Compares epoch millis with the region bounds: for a region 08:00–10:00, a
                    // drag to 10:30 shows an error and does not seek. With no region (empty list)
                    // every drag seeks.
                    if (timeShaftItem != null && (calendar.getTimeInMillis()<timeShaftItem.getStartTime()||calendar.getTimeInMillis()>timeShaftItem.getEndTime())){
                        showError(new Exception("没有录像"), false);
                    }else {
                        String start = TimeUtils.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(calendar);
                        mLoadView.show();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The seek blocks, so it runs off the UI thread; a false result is
                                // reported as FAILED through the same callback path.
                                if (!mPlayer.seekAbsPlayback(start, PrivateVideoFullActivity.this)) {
                                    onPlayerStatus(Status.FAILED, mPlayer.getLastError());
                                }
                            }
                        }).start();
                    }
                }
            });

        } else {
            linear_timershaft_bar.setVisibility(View.GONE);
            joystickView.setVisibility(View.VISIBLE);
            ib_add.setVisibility(View.VISIBLE);
            ib_low.setVisibility(View.VISIBLE);
            iv_sqcto_talk.setVisibility(View.VISIBLE);
            joystickView.setOnJoystickMoveListener(this, 100);
        }
        // Registered last, so play begins only once the views above are configured and a surface
        // exists.
        mSurfaceView.setSurfaceTextureListener(this);
    }

    @Override
    protected void onSetupActionBar() {
    }

    /**
     * Both ends default to now. With a non-empty list, the start comes from the first segment and
     * the end from the last, and blank times keep now. For segments 08:00–09:00 and 13:00–14:00
     * this gives one region from 08:00 to 14:00, gap included.
     */
    public void setPlayBack() {
        beginCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        if (hkPlayBackRecord.list != null && !hkPlayBackRecord.list.isEmpty()) {
            //Item 列表
            beginDate = hkPlayBackRecord.list.get(0);
            if (!StringUtils.isEmpty(beginDate.beginTime)) {
                beginCalendar = TimeUtils.yyyy_MM_dd_T_HH_mm_SSSZToCalendar(beginDate.beginTime);
            }
            HkPlayBackRecord.RecordDate endDate = hkPlayBackRecord.list.get(hkPlayBackRecord.list.size() - 1);
            if (!StringUtils.isEmpty(endDate.endTime)) {
                endCalendar = TimeUtils.yyyy_MM_dd_T_HH_mm_SSSZToCalendar(endDate.endTime);
            }
            mTimeShaftItems = new ArrayList<>();
            timeShaftItem = new TimerShaftRegionItem(beginCalendar.getTimeInMillis(), endCalendar.getTimeInMillis(), 2);
            mTimeShaftItems.add(timeShaftItem);
            timershaft_bar.setTimeShaftItems(mTimeShaftItems);
        }
        // Formatted before the thread starts so the thread reads only final strings.
        final String beginTime = TimeUtils.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(beginCalendar);
        final String endTime = TimeUtils.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(endCalendar);

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The surface must be set on the player before startPlayback, which plays
                // hkPlayBackRecord.url over the range from beginTime to endTime.
                mPlayer.setSurfaceTexture(mSurfaceView.getSurfaceTexture());
                if (!mPlayer.startPlayback(hkPlayBackRecord.url, beginTime, endTime, PrivateVideoFullActivity.this)) {
                    onPlayerStatus(Status.FAILED, mPlayer.getLastError());
                }
            }
        }).start();
    }

    /**
     * Keeps the camera for later control requests; the loading dialog is dismissed in
     * onPlayerStatus whatever the outcome.
     */
    public void setUrl(HkCameraInfo url) {
        this.cameraUrl = url;
        mLoadView.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                mPlayer.setSurfaceTexture(mSurfaceView.getSurfaceTexture());
                if (!mPlayer.startRealPlay(url.cameraUrl, PrivateVideoFullActivity.this)) {
                    onPlayerStatus(Status.FAILED, mPlayer.getLastError());
                }
            }
        }).start();
    }

    @OnClick(R.id.ib_add)
        //焦距加
    void clickZoomIn() {
        // Sends START; controlcontrol then sends STOP for the same command 500 ms after success,
        // so each tap gives a short zoom.
        controlcontrol(VideoResponse.HKAction.START, VideoResponse.HKCommond.ZOOM_IN, 2, 1);
    }

    @OnClick(R.id.iv_sqcto_ptz)
        //停止播放
    void clickiv_sqcto_ptz() {
        // Finishing leads to onPause, which stops any recording and the stream.
        finish();
    }

    @OnClick(R.id.iv_sqcto_replay)
        //截屏
    void click_iv_sqcto_replay() {
        executeCaptureEvent();
    }

    @OnClick(R.id.iv_sqcto_download)
        //录像
    void click_iv_sqcto_download() {
        executeRecordEvent();
    }

    /**
     * Toggles recording. A failed startRecord leaves mRecording false with no message. On stop, a
     * dialog shows where the file is saved, and a false answer opens sharing of that file.
     */
    private void executeRecordEvent() {
        if (mPlayerStatus != PrivateVideoFragment.PlayerStatus.SUCCESS) {
            Rx.confirmationSingleDialogShow(getSupportFragmentManager(), "没有视频在播放", getString(R.string.ok));
            return;
        }
        if (!mRecording) {
            // A new path for each recording, kept so the stop branch can show and share the same
            // file.
            localRecordPath = FileUtils.getLocalRecordPath(this);
            if (mPlayer.startRecord(localRecordPath)) {
                mRecording = true;
                iv_sqcto_download.setSelected(true);
                Toast.makeText(getApplication(), "正在录像中...", Toast.LENGTH_SHORT).show();
            }
        } else {
            mPlayer.stopRecord();
            mRecording = false;
            iv_sqcto_download.setSelected(false);
            Rx.confirmationDialog(getSupportFragmentManager(), "录像保存在SD卡:" + FileUtils.getSDPath(localRecordPath),
                    getString(R.string.share), getString(R.string.save))
                    .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (!aBoolean) {
                                ShareActivity.shareVideo(PrivateVideoFullActivity.this, localRecordPath);
                            }
                        }
                    });
        }
    }

    /**
     * Requires a playing stream.
     */
    private void executeCaptureEvent() {
        if (mPlayerStatus != PrivateVideoFragment.PlayerStatus.SUCCESS) {
            Toast.makeText(this, "没有播放视频", Toast.LENGTH_SHORT).show();
            return;
        }
        // Captures on an io thread, then shows the result dialog on the main thread.
        Observable.just("")
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        String capturePath = FileUtils.getCaptureImagePath(PrivateVideoFullActivity.this);
                        boolean saveSuccess = mPlayer.capturePicture(capturePath);
                        // A null path marks failure; TextUtils.isEmpty treats null as empty and
                        // routes it to the failure dialog.
                        if (!saveSuccess)
                            capturePath = null;
                        return capturePath;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>(getClass()) {
                    @Override
                    public void onNext(final String capturePath) {
                        if (!TextUtils.isEmpty(capturePath)) {
                            Rx.confirmationDialog(getSupportFragmentManager(), "截图保存在SD卡:" + FileUtils.getSDPath(capturePath),
                                    getString(R.string.share), getString(R.string.save))
                                    .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                                        @Override
                                        public void onNext(Boolean aBoolean) {
                                            if (!aBoolean) {
                                                ShareActivity.shareImage(PrivateVideoFullActivity.this, capturePath);
                                            }
                                        }
                                    });
                        } else {
                            Rx.confirmationSingleDialogShow(getSupportFragmentManager(), "抓图失败", getString(R.string.ok));
                        }
                    }
                });
    }

    /**
     * Sends nothing when cameraUrl is null, as in playback mode. After a START succeeds it toasts
     * and posts, on joystickView's handler, the same command as STOP 500 ms later. For example,
     * zoom-in sends START ZOOM_IN at speed 2, then STOP ZOOM_IN at speed 2. A STOP result does
     * nothing more.
     */
    public void controlcontrol(final VideoResponse.HKAction action, final VideoResponse.HKCommond command, final int speed, final int presetIndex) {
        if (cameraUrl != null) {
            videoResponse.control(cameraUrl.cameraIndexCode, action, command, speed, presetIndex)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (action == VideoResponse.HKAction.START) {
                                Toast.makeText(getApplicationContext(), "指令发送成功", Toast.LENGTH_SHORT).show();
                                joystickView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        controlcontrol(VideoResponse.HKAction.STOP, command, speed, presetIndex);
                                    }
                                }, 500);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Toast.makeText(PrivateVideoFullActivity.this, "设备不支持或发送失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @OnClick(R.id.ib_low)
        //焦距减
    void clickZoomOut() {
        controlcontrol(VideoResponse.HKAction.START, VideoResponse.HKCommond.ZOOM_OUT, 2, 1);
    }

    /**
     * Joystick callback; ignored with a toast unless the stream is playing. Each direction code
     * becomes one control request at speed 20, sent on an io thread.
     */
    @Override
    public void onValueChanged(int angle, int power, int direction) {
        try {
            if (mPlayerStatus != PrivateVideoFragment.PlayerStatus.SUCCESS) {
                Toast.makeText(this, "播放器已停止播放", Toast.LENGTH_SHORT).show();
            } else {
                Observable.just("")
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .flatMap(new Func1<String, Observable<?>>() {
                            @Override
                            public Observable<?> call(String s) {
                                Observable<?> observable;
                                try {
                                    VideoResponse.HKAction newEzptzAction = VideoResponse.HKAction.START;
                                    VideoResponse.HKCommond newEzptzCommand = VideoResponse.HKCommond.LEFT;
                                    // joystick direction code -> PTZ command; any other code stops movement
                                    switch (direction) {
                                        case 1:
                                            newEzptzCommand = VideoResponse.HKCommond.RIGHT;
                                            break;
                                        case 2:
                                            newEzptzCommand = VideoResponse.HKCommond.RIGHT_UP;
                                            break;
                                        case 3:
                                            newEzptzCommand = VideoResponse.HKCommond.UP;
                                            break;
                                        case 4:
                                            newEzptzCommand = VideoResponse.HKCommond.LEFT_UP;
                                            break;
                                        case 5:
                                            newEzptzCommand = VideoResponse.HKCommond.LEFT;
                                            break;
                                        case 6:
                                            newEzptzCommand = VideoResponse.HKCommond.LEFT_DOWN;
                                            break;
                                        case 7:
                                            newEzptzCommand = VideoResponse.HKCommond.DOWN;
                                            break;
                                        case 8:
                                            newEzptzCommand = VideoResponse.HKCommond.RIGHT_DOWN;
                                            break;
                                        // Any other code sends STOP paired with LEFT, the
                                        // command's starting value.
                                        default:
                                            newEzptzAction = VideoResponse.HKAction.STOP;
                                    }
                                    // The compare-and-set is atomic across overlapping io threads,
                                    // so repeated reports of the same direction send one request.
                                    // Holding right sends START RIGHT once, not on every report.
                                    synchronized (PrivateVideoFullActivity.this) {
                                    if (ezptzCommand == newEzptzCommand && ezptzAction == newEzptzAction) {
                                        observable = Observable.just(false);
                                    } else {
                                        ezptzCommand = newEzptzCommand;
                                        ezptzAction = newEzptzAction;
                                        observable = videoResponse.control(cameraUrl.cameraIndexCode, ezptzAction, ezptzCommand, 20, 1);
                                    }
                                    }
                                } catch (Exception e) {
                                    // Any exception here, such as a missing camera, becomes a
                                    // false value, not an error; errors from the returned control
                                    // request still reach onError.
                                    observable = Observable.just(false);
                                }
                                return observable;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<Object>(getClass()) {
                            @Override
                            public void onNext(Object o) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Toast.makeText(PrivateVideoFullActivity.this, "设备不支持或发送失败", Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        } catch (Exception e) {
            // Failures outside the stream are only printed.
            System.out.print(e.getMessage());
        }
    }

    /**
     * Runs on player threads, and also directly from this class's own start and seek threads, so
     * state and views change inside runOnUiThread. Error codes print in hex, so 255 shows as "ff".
     */
    @Override
    public void onPlayerStatus(@NonNull final HikVideoPlayerCallback.Status status, final int errorCode) {
        mLoadView.dismiss();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (status) {
                    case SUCCESS:
                        mPlayerStatus = PrivateVideoFragment.PlayerStatus.SUCCESS;
                        // In playback the timeline follows the player's time, starting at
                        // beginCalendar.
                        if (hkPlayBackRecord != null) {
                            timershaft_bar.setRefereshPlayTimeWithPlayer();
                            timershaft_bar.setPlayCalendar(beginCalendar);
                        }
                        showContent();
                        break;
                    case FAILED:
                        mPlayerStatus = PrivateVideoFragment.PlayerStatus.FAILED;
                        showError(new Exception(MessageFormat.format("预览失败，错误码：{0}", Integer.toHexString(errorCode))), false);
                        break;
                    case EXCEPTION:
                        mPlayerStatus = PrivateVideoFragment.PlayerStatus.EXCEPTION;
                        // EXCEPTION stops play here, which is why onPause skips stopPlay for this
                        // status.
                        mPlayer.stopPlay();
                        showError(new Exception(MessageFormat.format("取流发生异常，错误码：{0}", Integer.toHexString(errorCode))), false);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Only dismisses the loading dialog.
     */
    public void showContent() {
        mLoadView.dismiss();
    }

    /**
     * Only dismisses the loading dialog.
     */
    public void showError(Exception e, boolean active) {
        mLoadView.dismiss();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Only IDLE or STOPPING may start play, so a surface that turns available while playing,
        // or after FAILED or EXCEPTION, starts nothing.
        if (mPlayerStatus == PrivateVideoFragment.PlayerStatus.STOPPING
                || mPlayerStatus == PrivateVideoFragment.PlayerStatus.IDLE) {
            if (url == null) {
                if (playBackRecord != null) {
                    setPlayBack();
                }
            } else {
                HkCameraInfo cameraInfo = (HkCameraInfo) url;
                setUrl(cameraInfo);
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false leaves the SurfaceTexture unreleased by the TextureView.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onResume() {
        super.onResume();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // A surface that survived the pause does not fire the listener again, so the start is
        // triggered by hand.
        if (mSurfaceView.isAvailable()) {
            onSurfaceTextureAvailable(mSurfaceView.getSurfaceTexture(), mSurfaceView.getWidth(), mSurfaceView.getHeight());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mSurfaceView.isAvailable()) {
            // Recording stops before the stream it records.
            if (mRecording) {
                mPlayer.stopRecord();
                mRecording = false;
                iv_sqcto_download.setSelected(false);
            }
            if (mPlayerStatus != PrivateVideoFragment.PlayerStatus.EXCEPTION) {
                mPlayer.stopPlay();
                // STOPPING lets the next onSurfaceTextureAvailable restart the stream.
                mPlayerStatus = PrivateVideoFragment.PlayerStatus.STOPPING;
            }
            onSurfaceTextureDestroyed(mSurfaceView.getSurfaceTexture());
        }
    }
}
