/*
 * Plays one camera's live stream or recorded playback on a TextureView through a HikVideoPlayer,
 * and lets the user switch camera, quality and playback day, capture snapshots, record clips and
 * send pan, tilt and zoom commands. The presenter supplies the camera list, stream URLs and
 * playback records, and hands them back through setData, setUrl and setPlayBack, which start the
 * player. Player callbacks can arrive off the UI thread, so they are posted to it before they
 * update mPlayerStatus and the loading and error views. Capture, recording and joystick commands
 * act only while mPlayerStatus is SUCCESS. Camera and quality switches go through a PublishSubject
 * that gathers rapid taps and reloads only the last position. The surface listener does the first
 * load when the texture appears, restarts a stopped stream, and on pause stops a playing one.
 */
package com.jalnolin.application.station.v2.video.self;

import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.application.station.v2.StationActivityV2;
import com.jalnolin.application.station.v2.video.ready.remoteplayback.RemoteFileTimeBar;
import com.jalnolin.application.station.v2.video.self.fullscreen.PrivateVideoFullActivity;
import com.jalnolin.com.ezvizuikit.open.JoystickView;
import com.jalnolin.com.ezvizuikit.open.timeshaftbar.TimerShaftBar;
import com.jalnolin.com.ezvizuikit.open.timeshaftbar.TimerShaftRegionItem;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.data.videos.VideoResponse;
import com.jalnolin.common.model.HkCameraInfo;
import com.jalnolin.common.model.HkPlayBackRecord;
import com.jalnolin.common.utils.FileUtils;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.ShareUtil;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.StringUtils;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.hikvision.open.hikvideoplayer.HikVideoPlayer;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerCallback;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory;
import com.videogo.widget.TimeBarHorizontalScrollView;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Mosby LCE fragment whose content is the camera list; it is also its own listener for joystick
 * moves, voice talk status, player status and surface texture events.
 */
public class PrivateVideoFragment extends MvpLceFragment<LinearLayout, List<HkCameraInfo>, PrivateVideoView, PrivateVideoPresenter>
    implements PrivateVideoView, JoystickView.OnJoystickMoveListener, HikVideoPlayerCallback.VoiceTalkCallback, TextureView.SurfaceTextureListener, HikVideoPlayerCallback {
    public static final int ALARM_MAX_DURATION = 45;
    @Nullable
    @BindView(R.id.iv_sqcto_download)
    ImageView iv_sqcto_download;
    @Nullable @BindView(R.id.iv_sqcto_ptz) ImageView iv_sqcto_ptz;
    @Nullable @BindView(R.id.iv_sqcto_replay) ImageView iv_sqcto_replay;
    @Nullable @BindView(R.id.iv_sqcto_talk) ImageView iv_sqcto_talk;
    @Nullable @BindView(R.id.play_stop_start) ImageView play_stop_start;
    @Nullable @BindView(R.id.realplay_sv) TextureView mSurfaceView;
    /*云台控制控件*/
    @Nullable @BindView(R.id.joystickView) JoystickView joystickView;
    @Nullable @BindView(R.id.tv_timer) TextView tvTimer;
    @Nullable @BindView(R.id.iv_arrow_left) ImageView ivArrowLeft;
    @Nullable @BindView(R.id.iv_arrow_right) ImageView ivArrowRight;
    @Nullable @BindView(R.id.tv_date) TextView tvDate;
    @Nullable @BindView(R.id.ll_date) LinearLayout llDate;
    @Nullable @BindView(R.id.loading_view) ProgressBar loading_View;//进度条
    /**
     * The fragment's own record of the player state. IDLE lasts until the first load. STOPPING
     * marks a stream stopped on purpose, which onSurfaceTextureAvailable reads as "restart the
     * last mode". SUCCESS, FAILED and EXCEPTION are set from player callbacks.
     */
    public enum PlayerStatus {
        IDLE, LOADING, SUCCESS, STOPPING, FAILED, EXCEPTION, FINISH
    }
    @Nullable @BindView(R.id.remoteplayback_time_tv) TextView mRemotePlayBackTimeTv;
    @Nullable @BindView(R.id.remoteplayback_file_time_bar) RemoteFileTimeBar mRemoteFileTimeBar;
    @Nullable @BindView(R.id.remoteplayback_loading_tv) TextView mRemotePlayBackLoadingTv;
    @Nullable @BindView(R.id.contentView) LinearLayout mContentView;
    @Nullable @BindView(R.id.remoteplayback_timebar) TimeBarHorizontalScrollView mRemotePlayBackTimeBar;
    @Nullable @BindView(R.id.btn_replay) TextView btn_replay;
    @Nullable @BindView(R.id.btn_play) TextView btn_play;
    @Nullable @BindView(R.id.videoreplay) TextView videoreplay;
    @Nullable @BindView(R.id.ib_add) ImageView ib_add;
    @Nullable @BindView(R.id.ib_low) ImageView ib_low;
    @Nullable @BindView(R.id.remoteplayback_timebar_rl) RelativeLayout mRemotePlayBackTimeBarRl;
    @Nullable @BindView(R.id.tableRow3) LinearLayout tableRow3;
    @Nullable @BindView(R.id.tableRow2) LinearLayout tableRow2;
    @Nullable @BindView(R.id.tableRow1) LinearLayout tableRow1;
    @Nullable @BindView(R.id.tableRow11) LinearLayout tableRow11;
    /**
     * Read on the UI thread and by the joystick handler; written by stopRemotePlayBack,
     * onSurfaceTextureDestroyed and the status callbacks.
     */
    private PlayerStatus mPlayerStatus = PlayerStatus.IDLE;
    HikVideoPlayer mPlayer;
    /**
     * Zero-based index into presenter.getHkCameraInfos(); the middle channel label shows position
     * + 1.
     */
    int position = 0;//当前播放第几个摄像头
    private int mOrientation = 1;

    /**
     * Passed to presenter.loadCameraUrl and presenter.playback, so any change takes effect only
     * after a reload.
     */
    private int videoQuality = 1;//视频清晰度 默认高清1.标清0
    private boolean isUserVisible = false;//切换界面是否可见
    private PublishSubject<Integer> mSwitchObserver, mSwitchDateObserver;//切换视频流或者更换摄像头操作
    private Subscription mSwitchSubscription, mSwitchDateSubscription;
    /**
     * Null until the replay button is first pressed; the arrow buttons then move it a day at a
     * time, and setUrl reuses it to reload records while in playback mode.
     */
    private Calendar date;//设置切换日期对象
    private boolean mRecording = false;//是否正在录像
    /**
     * Kept from the start click to the stop click so the stop dialog can show and share the same
     * file.
     */
    private String localRecordPath;
    /**
     * Decides which mode setUrl and onSurfaceTextureAvailable restart, and whether a SUCCESS
     * callback also positions the time shaft.
     */
    private boolean isPlayBack = false;
    /**
     * Last PTZ action and command sent by the joystick, compared against each new move so repeats
     * are not resent; they are read and written on an io thread inside a block synchronized on the
     * fragment.
     */
    private VideoResponse.HKAction ezptzAction;
    private VideoResponse.HKCommond ezptzCommand;
    /*视屏回放相关变量*/
    private HkPlayBackRecord.RecordDate beginDate;
    private ArrayList<TimerShaftRegionItem> mTimeShaftItems;
    @Nullable @BindView(R.id.timershaft_bar) TimerShaftBar mTimerShaftBar;
    /**
     * Single time-shaft region spanning all segments of the record; seeks outside it are refused.
     * Null until a record with segments arrives, and then kept until the next such record.
     */
    private TimerShaftRegionItem timeShaftItem;
    @Nullable @BindView(R.id.endselect) TextView endselect;
    @Nullable @BindView(R.id.startselect) TextView startselect;
    @Nullable @BindView(R.id.channal_pre) TextView channal_pre;
    @Nullable @BindView(R.id.channal_num) TextView channal_num;
    @Nullable @BindView(R.id.channal_next) TextView channal_next;
    @Nullable @BindView(R.id.playinclude) View playinclude;
    @Nullable @BindView(R.id.replayinclude) View replayinclude;
    @Nullable @BindView(R.id.video_pre) TextView video_pre;
    @Nullable @BindView(R.id.video_next) TextView video_next;
    @Nullable @BindView(R.id.video_middle) TextView video_middle;
    @Nullable @BindView(R.id.camera_name) TextView camera_name;
    @Nullable @BindViews({ R.id.video_1, R.id.video_2, R.id.video_3 }) TextView[] videos;
    /**
     * Time to start playback from. setPlayBack and time-shaft drags set it, and a SUCCESS callback
     * in playback mode moves the time shaft to it.
     */
    Calendar beginCalendar = Calendar.getInstance();

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hk_video_layout, container, false);
    }

    @Override public PrivateVideoPresenter createPresenter() {
        // The presenter comes from StationActivityV2's component graph; under any other activity
        // this returns null.
        return (getActivity() instanceof StationActivityV2) ? ((StationActivityV2) getActivity()).stationComponent()
                .privateVideoComponent()
                .presenter() : null;
    }

    /**
     * Besides the LCE switch, hides the fragment's own spinner and the error text that showError
     * puts up.
     */
    @Override public void showContent() {
        super.showContent();
        loading_View.setVisibility(View.GONE);
        mRemotePlayBackLoadingTv.setVisibility(View.GONE);
    }

    /**
     * Requires a non-empty cameraUrl even in playback mode; playback opens the full-screen screen
     * with the current record, live mode with the camera info.
     */
    @OnClick(R.id.iv_sqcto_ptz) void clickiv_sqcto_ptz() {
        if (presenter.getCurrrentCameraInfo() != null && !TextUtils.isEmpty(
            presenter.getCurrrentCameraInfo().cameraUrl)) {
            if (isPlayBack) {
                PrivateVideoFullActivity.toPlayBack(getContext(), presenter.getHkPlayBackRecord());
            } else {
                PrivateVideoFullActivity.to(getContext(), presenter.getCurrrentCameraInfo());
            }
        } else {
            Toast.makeText(getContext(), "摄像头地址为空", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.iv_sqcto_replay) void click_iv_sqcto_replay() {
        executeCaptureEvent();
    }

    @OnClick(R.id.iv_sqcto_download) void click_iv_sqcto_download() {
        executeRecordEvent();
    }

    /**
     * Toggles recording. A start counts only when startRecord returns true, so a failed start
     * leaves the flag and button unset; a stop always clears both and then offers the file.
     */
    private void executeRecordEvent() {
        if (mPlayerStatus != PlayerStatus.SUCCESS) {
            Rx.confirmationSingleDialogShow(getChildFragmentManager(), "没有视频在播放",
                getString(R.string.ok));
            return;
        }
        if (!mRecording) {//开始录像
            localRecordPath = FileUtils.getLocalRecordPath(getContext());
            if (mPlayer.startRecord(localRecordPath)) {
                mRecording = true;
                iv_sqcto_download.setSelected(true);
                Toast.makeText(getContext(), "正在录像中...", Toast.LENGTH_SHORT).show();
            }
        } else {//停止录像，弹出框保存分享
            // Only a false answer from the dialog shares the clip; the file stays on storage
            // either way.
            mPlayer.stopRecord();
            mRecording = false;
            iv_sqcto_download.setSelected(false);
            Rx.confirmationDialog(getChildFragmentManager(),
                "录像保存在SD卡:" + FileUtils.getSDPath(localRecordPath),
                getString(R.string.share), getString(R.string.save))
                .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                    @Override public void onNext(Boolean aBoolean) {
                        if (!aBoolean) {
                            ShareUtil.shareVideo(getContext(), new File(localRecordPath),
                                getActivity().getTitle().toString());
                        }
                    }
                });
        }
    }

    /**
     * Takes a snapshot of the playing stream. The capture runs on an io thread and yields the
     * path, or null on failure; back on the main thread an empty result shows a failure dialog,
     * otherwise a share-or-save dialog.
     */
    private void executeCaptureEvent() {
        if (mPlayerStatus != PlayerStatus.SUCCESS) {
            Toast.makeText(getContext(), "没有播放视频", Toast.LENGTH_SHORT).show();
            return;
        }
        Observable.just("").map(new Func1<String, String>() {
            @Override public String call(String s) {
                String capturePath = FileUtils.getCaptureImagePath(getActivity());
                boolean result = mPlayer.capturePicture(capturePath);
                return result ? capturePath : null;
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleSubscriber<String>(getClass()) {
                @Override public void onNext(final String captureImagePath) {

                    if (!TextUtils.isEmpty(captureImagePath)) {
                        Rx.confirmationDialog(getChildFragmentManager(),
                            "截图保存在SD卡:" + FileUtils.getSDPath(captureImagePath),
                            getString(R.string.share), getString(R.string.save))
                            .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                                @Override public void onNext(Boolean aBoolean) {
                                    if (!aBoolean) {
                                        ShareUtil.shareImage(getActivity(),
                                            new File(captureImagePath),
                                            getActivity().getTitle().toString());
                                    }
                                }
                            });
                    } else {
                        Rx.confirmationSingleDialogShow(getChildFragmentManager(), "抓图失败",
                            getString(R.string.ok));
                    }
                }
            });
    }

    /**
     * Binding has to come before any view access below. The player is created once per view, and
     * the surface listener set here triggers the first load once the texture is ready.
     */
    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        ButterKnife.bind(this, view);
        mRemotePlayBackTimeBarRl.setVisibility(View.GONE);//隐藏回放view
        mPlayer = HikVideoPlayerFactory.provideHikVideoPlayer();
        mSurfaceView.setSurfaceTextureListener(this);
        tableRow2.setVisibility(View.VISIBLE);
        tableRow3.setVisibility(View.GONE);
        video_middle.setVisibility(View.INVISIBLE);
        initQuality();
        getActivity().invalidateOptionsMenu();
        isUserVisible = true;//fragment可见
        visibleView();
        // Must run before any quality, camera or date click, since those push into
        // mSwitchObserver.
        onCreatePubshObserver();
        joystickView.setOnJoystickMoveListener(this, 100);
        // A drag sets beginCalendar and seeks to that moment. Example: with a region of 08:00 to
        // 14:30, dropping at 15:00 shows an error and does not seek, while 10:00 seeks there. With
        // no region yet, every drop seeks.
        mTimerShaftBar.setTimerShaftLayoutListener(new TimerShaftBar.TimerShaftBarListener() {
            @Override public void onTimerShaftBarPosChanged(final Calendar calendar) {
                beginCalendar = calendar;
                if (timeShaftItem != null
                    && (calendar.getTimeInMillis() < timeShaftItem.getStartTime() || calendar.getTimeInMillis() > timeShaftItem
                    .getEndTime())) {
                    showError(new Exception("没有录像"), false);
                    return;
                }
                final String start = TimeUtils.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(calendar);
                showLoading(false);
                // The seek runs on a new thread, off the UI thread; a failure is reported through
                // onPlayerStatus, which posts back to the UI thread.
                new Thread(new Runnable() {
                    @Override public void run() {
                        if (!mPlayer.seekAbsPlayback(start, PrivateVideoFragment.this)) {
                            onPlayerStatus(Status.FAILED, mPlayer.getLastError());
                        }
                    }
                }).start();
            }

            @Override public void onTimerShaftBarDown() {
            }
        });
    }

    /**
     * Marks the button for the current quality: 0 selects video_pre, 1 selects video_next.
     */
    public void initQuality() {
        video_pre.setSelected(videoQuality == 0);
        video_next.setSelected(videoQuality == 1);
    }

    /**
     * While the fragment is visible it clears the menu, so no activity menu items show over the
     * video.
     */
    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (isUserVisible) {
            menu.clear();
        }
    }

    /**
     * Setting the quality alone does nothing; pushing the current position makes the debounced
     * subject reload the URL at the new quality.
     */
    @OnClick(R.id.video_pre) void click_video_pre() {
        videoQuality = 0;
        initQuality();
        mSwitchObserver.onNext(position);
    }

    @OnClick(R.id.video_next) void click_video_next() {
        videoQuality = 1;
        initQuality();
        mSwitchObserver.onNext(position);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getMessage();
    }

    /**
     * Tracks visibility so setData starts playing only when the user can see the fragment.
     */
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisible = isVisibleToUser;
    }

    private void visibleView() {
        btn_play.setSelected(true);
        joystickView.setVisibility(View.VISIBLE);
        btn_replay.setVisibility(View.VISIBLE);
    }

    /**
     * The mode flag is set before the camera check, so it stays true even when the dialog shows.
     * Otherwise the date resets to today, live play stops, and the presenter is asked for the
     * day's records, which come back through setPlayBack.
     */
    @OnClick(R.id.btn_replay) void click_btn_replay() {
        isPlayBack = true;
        if (presenter.getCurrrentCameraInfo() == null) {//没有摄像头
            Rx.confirmationSingleDialogShow(getChildFragmentManager(), "没有摄像头",
                getString(R.string.ok));
        } else {
            tvDate.setText(String.format(Locale.US, "%04d-%02d-%02d",
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH) + 1,
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
            date = Calendar.getInstance();
            showVisible(true);
            stopRemotePlayBack();
            presenter.playback(TimeUtils.getCalendarBeginTime(date),
                TimeUtils.getCalendarEndTime(date), videoQuality);
        }
    }

    /**
     * The parameter shadows the isPlayBack field; this method only switches views between live and
     * playback layouts, and callers set the field themselves.
     */
    public void showVisible(boolean isPlayBack) {
        btn_replay.setSelected(isPlayBack);
        btn_play.setSelected(!isPlayBack);
        iv_sqcto_talk.setVisibility(isPlayBack ? View.GONE : View.VISIBLE);
        mRemotePlayBackTimeBarRl.setVisibility(isPlayBack ? View.VISIBLE : View.GONE);
        llDate.setVisibility(isPlayBack ? View.VISIBLE : View.GONE);
        tableRow2.setVisibility(isPlayBack ? View.GONE : View.VISIBLE);
        tableRow3.setVisibility(View.GONE);
        joystickView.setVisibility(isPlayBack ? View.GONE : View.VISIBLE);
        ib_add.setVisibility(isPlayBack ? View.GONE : View.VISIBLE);
        ib_low.setVisibility(!isPlayBack ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns to live mode; setUrl then shows a dialog if there is no current camera, otherwise
     * starts the live stream.
     */
    @OnClick(R.id.btn_play) void click_btn_play() {
        isPlayBack = false;
        showVisible(false);
        stopRemotePlayBack();
        setUrl(presenter.getCurrrentCameraInfo());
    }

    /**
     * Steps the playback day by 86,400,000 ms. Forward steps are refused when the new time would
     * pass now. Example: with date at yesterday 10:00 and now 15:00, the step gives today 10:00
     * and is allowed; one more step would be tomorrow 10:00 and shows a toast instead.
     */
    @Optional @OnClick({ R.id.iv_arrow_left, R.id.iv_arrow_right }) void setReplayByDate(View v) {
        if (v.getId() == R.id.iv_arrow_left) {
            stopRemotePlayBack();
            long dateMillis = date.getTimeInMillis();
            date.setTimeInMillis(dateMillis - (1000 * 60 * 60 * 24));
            tvDate.setText(String.format(Locale.US, "%04d-%02d-%02d", date.get(Calendar.YEAR),
                date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH)));
            initBackView();
        } else if (v.getId() == R.id.iv_arrow_right) {
            long dateMillis = date.getTimeInMillis();
            if (!((dateMillis + (1000 * 60 * 60 * 24)) > Calendar.getInstance().getTimeInMillis())) {
                stopRemotePlayBack();
                date.setTimeInMillis(dateMillis + (1000 * 60 * 60 * 24));
                tvDate.setText(String.format(Locale.US, "%04d-%02d-%02d", date.get(Calendar.YEAR),
                    date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH)));
                initBackView();
            } else {
                Toast.makeText(getContext(), R.string.message_is_new, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The reload goes through loadCameraUrl, and setUrl, seeing playback mode, fetches records
        // for the new date.
        mSwitchObserver.onNext(position);//日期切换时也重新播放视频
    }

    private void initBackView() {

    }

    /**
     * Requests the records for the day bounds of the given date; the results arrive through
     * setPlayBack.
     */
    public void changeDateReplay(final Calendar date) {
        presenter.playback(TimeUtils.getCalendarBeginTime(date), TimeUtils.getCalendarEndTime(date),
            videoQuality);
    }

    /**
     * Starting a new stream also ends any recording, so one clip never spans two streams; the flag
     * and button are reset with it.
     */
    @Override public void showLoading(boolean pullToRefresh) {
        mRemotePlayBackLoadingTv.setVisibility(View.GONE);
        loading_View.bringToFront();
        errorView.setVisibility(View.GONE);
        loading_View.setVisibility(View.VISIBLE);
        mPlayer.stopRecord();
        mRecording = false;
        iv_sqcto_download.setSelected(false);
    }

    /**
     * STOPPING is set first so that onSurfaceTextureAvailable restarts playback rather than
     * reloading data. Play, recording and voice talk are all stopped.
     */
    public void stopRemotePlayBack() {
        mPlayerStatus = PlayerStatus.STOPPING;
        if (mPlayer != null) {
            mPlayer.stopPlay();
            mPlayer.stopRecord();
            mPlayer.stopVoiceTalk();
        }
    }

    /**
     * Zoom in at speed 2 with preset index 1; controlcontrol follows the start with a stop.
     */
    @OnClick(R.id.ib_add) void clickZoomIn() {
        controlcontrol(VideoResponse.HKAction.START, VideoResponse.HKCommond.ZOOM_IN, 2, 1);
    }

    /**
     * Sends one PTZ command on an io thread. A successful START shows a toast and then sends a
     * STOP with the same command, speed and preset 500 ms later, so each tap moves the lens for
     * about half a second. A successful STOP shows nothing; any error shows a toast.
     */
    public void controlcontrol(final VideoResponse.HKAction action,
        final VideoResponse.HKCommond command, final int speed, final int presetIndex) {
        presenter.control(action, command, speed, presetIndex)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                @Override public void onNext(Boolean aBoolean) {
                    if (action == VideoResponse.HKAction.START) {
                        Toast.makeText(getContext(), "指令发送成功", Toast.LENGTH_SHORT).show();
                        // stop the started command after a short delay
                        getView().postDelayed(new Runnable() {
                            @Override public void run() {
                                controlcontrol(VideoResponse.HKAction.STOP, command, speed,
                                    presetIndex);
                            }
                        }, 500);
                    }
                }

                @Override public void onError(Throwable e) {
                    super.onError(e);
                    Toast.makeText(getContext(), "设备不支持或发送失败", Toast.LENGTH_SHORT).show();
                }
            });
    }

    @OnClick(R.id.ib_low) void clickZoomOut() {
        controlcontrol(VideoResponse.HKAction.START, VideoResponse.HKCommond.ZOOM_OUT, 2, 1);
    }

    /**
     * buffer(1000 ms, 10) emits a list every second, or sooner once 10 values pile up, and emits
     * empty lists while idle; the filter drops those. Only the last value is used. Example: three
     * taps that push 1, 2 and 3 within a second give one list [1, 2, 3] and one load of camera 3.
     */
    private void onCreatePubshObserver() {
        mSwitchObserver = PublishSubject.create();
        mSwitchSubscription = mSwitchObserver.buffer(1000, TimeUnit.MILLISECONDS, 10)
            .subscribeOn(Schedulers.io())
            .filter(new Func1<List<Integer>, Boolean>() {
                @Override public Boolean call(List<Integer> positionList) {
                    if (positionList.size() == 0) {
                        return false;
                    }
                    // The bounds check reads the field position, not the buffered values, and runs
                    // on an io thread.
                    return positionList.size() > 0
                        && (presenter.getHkCameraInfos().size() - 1 >= position);
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleSubscriber<List<Integer>>(getClass()) {
                @Override public void onNext(List<Integer> positions) {
                    try {
                        if (positions.size() != 0) {
                            // The loaded URL comes back through setUrl, which in playback mode
                            // reloads records instead of starting live play.
                            position = positions.get(positions.size() - 1);
                            if (getActivity() != null) {
                                presenter.loadCameraUrl(videoQuality, position);
                            }
                        }
                    } catch (Exception e) {
                        mLogger.error("", e);
                    }
                }
            });
        //日期切换
        mSwitchDateObserver = PublishSubject.create();
        // Same gathering pattern with a 1.5 s window; each non-empty batch reloads records for the
        // current date once.
        mSwitchDateSubscription = mSwitchDateObserver.buffer(1500, TimeUnit.MILLISECONDS, 10)
            .subscribeOn(Schedulers.io())
            .filter(new Func1<List<Integer>, Boolean>() {
                @Override public Boolean call(List<Integer> positionList) {
                    if (positionList.size() == 0) {
                        return false;
                    }
                    return positionList.size() > 0
                        && (presenter.getHkCameraInfos().size() - 1 >= position);
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleSubscriber<List<Integer>>(getClass()) {
                @Override public void onNext(List<Integer> positions) {
                    try {
                        changeDateReplay(date);
                    } catch (Exception e) {
                        mLogger.error("", e);
                    }
                }
            });
    }

    /**
     * video_1 steps to the previous camera, video_3 to the next. Both keep position between 0 and
     * the list size minus 1, and toast at either end. The middle label always ends up showing the
     * new position + 1: going back from 2 writes "2" and leaves position at 1.
     */
    @Optional @OnClick({ R.id.video_1, R.id.video_3 }) void changeVideo(View v) {
        if (presenter.getHkCameraInfos() == null) {
            Toast.makeText(getContext(), "没有设备", Toast.LENGTH_SHORT).show();
            return;
        }
        if (presenter.getHkCameraInfos().size() == 0) {
            return;
        }
        switch (v.getId()) {
            case R.id.video_1:
                if (position != 0) {//第二个往前换
                    videos[1].setText(String.valueOf(position));
                    position--;
                } else {
                    Toast.makeText(getContext(), "没有更多设备", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case R.id.video_3:
                if (position < presenter.getHkCameraInfos().size() - 1) {//第二个往后换
                    position++;
                    videos[1].setText(String.valueOf(position + 1));
                } else {
                    Toast.makeText(getContext(), "没有更多设备", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
        }
        // Reloads through the debounced subject, so quick taps load only the final camera.
        mSwitchObserver.onNext(position);
    }

    /**
     * Receives the camera list from the presenter. A null or empty list shows an error; otherwise
     * the current position plays if the fragment is visible.
     */
    @Override public void setData(List<HkCameraInfo> data) {
        if (data != null && data.size() != 0) {
            if (isUserVisible) {
                presenter.loadCameraUrl(videoQuality, position);
            }
        } else {
            showError(new Exception("没有摄像头"), false);
        }
    }

    @Override public void loadData(boolean pullToRefresh) {
        presenter.loadData(pullToRefresh);
    }

    /**
     * Called when a camera URL is loaded and from the play button and surface restarts. The name
     * update is posted to the view's queue.
     */
    @Override public void setUrl(final HkCameraInfo hkCameraInfo) {
        if (hkCameraInfo == null) {
            Rx.confirmationSingleDialogShow(getChildFragmentManager(), "没有摄像头",
                getString(R.string.ok));
            return;
        } else {
            camera_name.post(new Runnable() {
                @Override
                public void run() {
                    camera_name.setText(hkCameraInfo.cameraName);
                }
            });
        }
        // In playback mode the URL is not played; the records for date are fetched again instead.
        if (isPlayBack) {
            stopRemotePlayBack();
            presenter.playback(TimeUtils.getCalendarBeginTime(date),
                TimeUtils.getCalendarEndTime(date), videoQuality);
        } else {
            contentView.setVisibility(View.VISIBLE);
            showLoading(false);
            // The surface texture must be handed to the player before startRealPlay.
            mPlayer.setSurfaceTexture(mSurfaceView.getSurfaceTexture());
            mPlayer.startRealPlay(hkCameraInfo.cameraUrl, this);//实时预览
            isPlayBack = false;
        }
    }

    /**
     * Plays the presenter's record. The time shaft gets one region from the first segment's
     * beginTime to the last segment's endTime, so gaps between segments fall inside it. Example:
     * segments 08:00 to 09:00 and 13:00 to 14:30 give a region of 08:00 to 14:30.
     */
    @Override public void setPlayBack(final HkPlayBackRecord hkPlayBackRecord) {
        isPlayBack = true;
        if (hkPlayBackRecord == null) {
            Rx.confirmationSingleDialogShow(getChildFragmentManager(), "回放地址为空",
                getString(R.string.ok));
            return;
        }
        // Both ends default to now; a missing time, or an empty or null segment list, keeps that
        // default and leaves the time shaft and timeShaftItem as they were.
        beginCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        if (hkPlayBackRecord.list != null && !hkPlayBackRecord.list.isEmpty()) {
            beginDate = hkPlayBackRecord.list.get(0);
            if (!StringUtils.isEmpty(beginDate.beginTime)) {
                beginCalendar = TimeUtils.yyyy_MM_dd_T_HH_mm_SSSZToCalendar(beginDate.beginTime);
            }
            HkPlayBackRecord.RecordDate endDate =
                hkPlayBackRecord.list.get(hkPlayBackRecord.list.size() - 1);
            if (!StringUtils.isEmpty(endDate.endTime)) {
                endCalendar = TimeUtils.yyyy_MM_dd_T_HH_mm_SSSZToCalendar(endDate.endTime);
            }
            mTimeShaftItems = new ArrayList<>();
            timeShaftItem =
                new TimerShaftRegionItem(beginCalendar.getTimeInMillis(), endCalendar.getTimeInMillis(),
                    2);
            mTimeShaftItems.add(timeShaftItem);
            mTimerShaftBar.setTimeShaftItems(mTimeShaftItems);
        }
        final String beginTime = TimeUtils.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(beginCalendar);
        final String endTime = TimeUtils.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(endCalendar);
        // startPlayback runs on a new thread and reports failure through onPlayerStatus; success
        // is reported by the player's own callback.
        new Thread(new Runnable() {
            @Override public void run() {
                if (!mPlayer.startPlayback(hkPlayBackRecord.url, beginTime, endTime,
                    PrivateVideoFragment.this)) {
                    onPlayerStatus(Status.FAILED, mPlayer.getLastError());
                }
            }
        }).start();
    }

    /**
     * Maps joystick directions 1 to 8 to RIGHT, RIGHT_UP, UP, LEFT_UP, LEFT, LEFT_DOWN, DOWN and
     * RIGHT_DOWN; any other value sends STOP with the default LEFT command. Holding a direction
     * sends START once, and repeated stops are skipped as well. Commands use speed 20 and preset
     * index 1. When the player is not in SUCCESS, each move shows a toast and nothing is sent.
     */
    @Override public void onValueChanged(int angle, int power, final int direction) {
        try {
            if (mPlayerStatus != PlayerStatus.SUCCESS) {
                Toast.makeText(getContext(), "播放器已停止播放", Toast.LENGTH_SHORT).show();
                return;
            }
            Observable.just("")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<?>>() {
                    @Override public Observable<?> call(String s) {
                        try {
                            VideoResponse.HKAction newEzptzAction = VideoResponse.HKAction.START;
                            VideoResponse.HKCommond newEzptzCommand = VideoResponse.HKCommond.LEFT;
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
                                default:
                                    newEzptzAction = VideoResponse.HKAction.STOP;
                                    break;
                            }
                            // skip sending when the command has not changed
                            synchronized (PrivateVideoFragment.this) {
                                if (ezptzCommand == newEzptzCommand && ezptzAction == newEzptzAction) {
                                    return Observable.just(false);
                                }
                                ezptzCommand = newEzptzCommand;
                                ezptzAction = newEzptzAction;
                            }
                            return presenter.control(newEzptzAction, newEzptzCommand, 20, 1);
                        } catch (Exception e) {
                            return Observable.just(false);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>(getClass()) {
                    @Override public void onNext(Object o) {
                    }
                    @Override public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(getContext(), "设备不支持或发送失败", Toast.LENGTH_SHORT).show();
                    }
                });
        } catch (Exception e) {
            System.out.print(e.getMessage());
        }
    }
    /**
     * If the texture is still available on resume, no new available callback will come, so the
     * handler is invoked directly to restart playback.
     */
    @Override public void onResume() {
        super.onResume();
        if (mSurfaceView.isAvailable()) {
            onSurfaceTextureAvailable(mSurfaceView.getSurfaceTexture(), mSurfaceView.getWidth(),
                mSurfaceView.getHeight());
        }
    }
    /**
     * Reuses the destroyed handler so a playing stream stops and is marked STOPPING, which lets
     * onResume restart it.
     */
    @Override public void onPause() {
        super.onPause();
        if (mSurfaceView.isAvailable()) {
            onSurfaceTextureDestroyed(mSurfaceView.getSurfaceTexture());
        }
    }

    /**
     * STOPPING restarts the last mode for the current camera, and IDLE does the first data load.
     * In FAILED, EXCEPTION or SUCCESS nothing happens, so a failed stream waits for a user action.
     */
    @Override public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (mPlayerStatus == PlayerStatus.STOPPING) {
            HkCameraInfo hkCameraInfo = presenter.getCurrrentCameraInfo();
            if (hkCameraInfo != null) {
                if (isPlayBack) {
                    setPlayBack(presenter.getHkPlayBackRecord());
                } else {
                    setUrl(hkCameraInfo);
                }
            }
        } else if (mPlayerStatus == PlayerStatus.IDLE) {
            loadData(false);
        }
    }

    /**
     * Ends both subscriptions so their buffers stop calling the presenter once the views are gone.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        if (mSwitchSubscription != null) {
            mSwitchSubscription.unsubscribe();
        }
        if (mSwitchDateSubscription != null) {
            mSwitchDateSubscription.unsubscribe();
        }
    }

    @Override public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
        int height) {

    }

    /**
     * Stops play only when it is SUCCESS. Returning false means the TextureView does not release
     * the SurfaceTexture itself.
     */
    @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mPlayerStatus == PlayerStatus.SUCCESS) {
            mPlayerStatus = PlayerStatus.STOPPING;
            mPlayer.stopPlay();
        }
        return false;
    }

    @Override public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Called from player threads and from this fragment's worker threads, so all state changes are
     * posted to the UI thread, and skipped once the fragment has no activity. Error codes are
     * shown in hex: 23 shows as "17", -1 as "ffffffff". Any other status is ignored.
     */
    @Override public void onPlayerStatus(@NonNull final Status status, final int errorCode) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override public void run() {
                    switch (status) {
                        case SUCCESS:
                            mPlayerStatus = PlayerStatus.SUCCESS;
                            if (isPlayBack) {
                                mTimerShaftBar.setRefereshPlayTimeWithPlayer();//根据播放器播放时间刷新时间轴
                                mTimerShaftBar.setPlayCalendar(beginCalendar);
                            }
                            showContent();
                            break;
                        case FAILED:
                            mPlayerStatus = PlayerStatus.FAILED;
                            showError(
                                new Exception(MessageFormat.format("预览失败，错误码：{0}", Integer.toHexString(errorCode))),
                                false);

                            break;
                        case EXCEPTION:
                            mPlayerStatus = PlayerStatus.EXCEPTION;
                            // On a stream exception the player is stopped, leaving mPlayerStatus
                            // at EXCEPTION, so a new surface does not restart it.
                            mPlayer.stopPlay();
                            showError(new Exception(MessageFormat.format("取流发生异常，错误码：{0}",
                                Integer.toHexString(errorCode))), false);

                            break;
                    }
                }
            });
        }
    }

    //------------------------------------------------音频对讲相关方法-----------------------------
    @OnClick(R.id.iv_sqcto_talk) void click_iv_sqcto_talk() {
        // Does nothing when there is no current camera.
        HkCameraInfo hkCameraInfo = presenter.getCurrrentCameraInfo();
        if (hkCameraInfo != null) {
            startVoiceTalk(hkCameraInfo);
        }
    }

    /**
     * Ignores the camera and only shows a "not supported" toast.
     */
    private void startVoiceTalk(HkCameraInfo hkCameraInfo) {
        Toast.makeText(getContext(), "暂不支持", Toast.LENGTH_SHORT).show();
    }

    /**
     * Talk callbacks are posted to the UI thread. A talk failure or exception also stops the
     * stream through stopRemotePlayBack, but then sets mPlayerStatus to STOPPING, so the next
     * available surface restarts it.
     */
    @Override public void onTalkStatus(@NonNull final Status status, final int errorCode) {
        getActivity().runOnUiThread(new Runnable() {
            @Override public void run() {
                switch (status) {
                    case SUCCESS:
                        showContent();
                        break;

                    case FAILED:
                        mPlayerStatus = PlayerStatus.FAILED;
                        stopRemotePlayBack();
                        showError(
                            new Exception(MessageFormat.format("播放失败，错误码：{0}", Integer.toHexString(errorCode))),
                            false);

                        break;

                    case EXCEPTION:
                        mPlayerStatus = PlayerStatus.EXCEPTION;
                        stopRemotePlayBack();
                        showError(
                            new Exception(MessageFormat.format("播放异常，错误码：{0}", Integer.toHexString(errorCode))),
                            false);
                        break;
                    default:
                            break;
                }
            }
        });
    }

    /**
     * Replaces the LCE error view: both spinners are hidden and the message goes in the playback
     * text view, brought to the front. mPlayerStatus is left as it is.
     */
    @Override public void showError(Throwable e, boolean pullToRefresh) {
        loadingView.setVisibility(View.GONE);
        loading_View.setVisibility(View.GONE);
        mRemotePlayBackLoadingTv.bringToFront();
        mRemotePlayBackLoadingTv.setText("播放出错" + e.getMessage());
        mRemotePlayBackLoadingTv.setVisibility(View.VISIBLE);
    }
}
