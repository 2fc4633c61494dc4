/*
 * Drives a station camera screen with a live mode and a playback mode, built on an EZUIPlayer view
 * whose camera info comes from the VideoBean held by the presenter. The presenter loads data and
 * reports back through the view interface, for example through setData, initPlayBackView and
 * handleSearchDeviceFileSuccess. Button handlers switch the mode, the quality level, the playback
 * day and the camera. Camera switches go through a PublishSubject that is buffered for one second,
 * so a burst of taps becomes one reload at the current position. Whether btn_play or btn_replay is
 * selected decides which branch most handlers take, and mStatus tracks the play state that the
 * stop and pause helpers use.
 */
package com.jalnolin.application.station.v2.video.ready;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Optional;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

import com.jalnolin.application.R;
import com.jalnolin.application.station.v2.StationActivityV2;
import com.jalnolin.application.station.v2.video.dahua.StationDaHuaVideoFragment;
import com.jalnolin.application.station.v2.video.manager.StationVideoManagerActivity;
import com.jalnolin.application.station.v2.video.ready.remoteplayback.AudioPlayUtil;
import com.jalnolin.application.station.v2.video.ready.remoteplayback.RemoteFileTimeBar;
import com.jalnolin.application.station.v2.video.ready.remoteplayback.VideoItem;
import com.jalnolin.application.station.v2.video.self.PrivateVideoFragment;
import com.jalnolin.application.station.v2.video.v48.VideoFullScreenActivity;
import com.jalnolin.com.ezvizuikit.open.EZUIError;
import com.jalnolin.com.ezvizuikit.open.EZUIPlayer;
import com.jalnolin.com.ezvizuikit.open.WindowSizeChangeNotifier;
import com.jalnolin.com.ezvizuikit.open.timeshaftbar.TimerShaftBar;
import com.jalnolin.com.ezvizuikit.open.timeshaftbar.TimerShaftRegionItem;
import com.jalnolin.common.model.VideoInfo;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZRecordFile;
import com.videogo.util.LocalInfo;
import com.videogo.util.Utils;
import com.videogo.widget.TimeBarHorizontalScrollView;
import com.zxing.activity.ScanActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Serves as the MVP view and also as the listener for the surface, time-bar scroll, player and
 * window-size events. All these callbacks therefore land on this one instance and share its
 * fields, such as position, date and mStatus.
 */
public class StationVideoReadyFragment extends MvpLceFragment<SurfaceView, VideoBean, StationVideoReadyView, StationVideoReadyPresenter> implements StationVideoReadyView, SurfaceHolder.Callback, View.OnClickListener, TimeBarHorizontalScrollView.TimeScrollBarScrollListener, EZUIPlayer.EZUIPlayerCallBack, WindowSizeChangeNotifier.OnWindowSizeChangedListener, EZUIPlayer.OnChageWindowOrientation {
    int mPosition = 0;
    /**
     * The day shown in tvDate during playback. It is reset to the current moment whenever playback
     * mode opens or the camera changes, and it keeps that time of day. The arrow buttons then move
     * it by whole days before it is passed to changeDateReplay.
     */
    Calendar date;
    /**
     * Set in onStop only when the player was neither stopped nor paused. onResume clears it and
     * restarts playback once.
     */
    private boolean isResumePlay;
    /**
     * Set by initPlayBackView to the alarm start time minus five seconds. getTimeBarSeekTime
     * clones it, so that method must not run before initPlayBackView has set it.
     */
    private Calendar mAlarmStartTime;
    /**
     * Equals mAlarmStartTime plus ALARM_MAX_DURATION seconds. For example, an alarm at 10:00:00
     * gives a start of 09:59:55 and a stop of 10:00:40.
     */
    private Calendar mAlarmStopTime;
    // 监控显示通道号
    @Nullable
    @BindView(R.id.channal_num) TextView channal_num;
    /**
     * Passed unchanged to RemoteFileTimeBar.pos2Calendar when the scroll offset is converted into
     * a time.
     */
    private int mOrientation = 1;
    @Nullable @BindView(R.id.iv_sqcto_talk) ImageView iv_sqcto_talk;
    @Nullable @BindView(R.id.tv_timer) TextView tvTimer;
    @Nullable @BindView(R.id.iv_sqcto_ptz) ImageView iv_sqcto_ptz;
    @Nullable @BindView(R.id.iv_sqcto_download) ImageView iv_sqcto_download;
    @Nullable @BindView(R.id.iv_sqcto_replay) ImageView iv_sqcto_replay;
    @Nullable @BindView(R.id.tableRow1) LinearLayout tableRow1;
    @Nullable @BindView(R.id.tableRow2) LinearLayout tableRow2;
    @Nullable @BindView(R.id.tableRow11) LinearLayout tableRow11;
    @Nullable @BindView(R.id.tableRow3) LinearLayout tableRow3;
    // 时间轴
    @Nullable @BindView(R.id.remoteplayback_timebar) TimeBarHorizontalScrollView mRemotePlayBackTimeBar;
    // 播放中时间轴
    @Nullable @BindView(R.id.remoteplayback_timebar_rl) RelativeLayout mRemotePlayBackTimeBarRl;
    // 详细时间轴
    @Nullable @BindView(R.id.remoteplayback_file_time_bar) RemoteFileTimeBar mRemoteFileTimeBar;
    // 时间轴显示 时间
    @Nullable @BindView(R.id.remoteplayback_time_tv) TextView mRemotePlayBackTimeTv;
    // 三级跳转 时间轴
    @Nullable @BindView(R.id.timershaft_bar) TimerShaftBar mTimerShaftBar;
    @Nullable @BindView(R.id.btn_play) TextView btn_play;
    @Nullable @BindView(R.id.btn_replay) TextView btn_replay;
    @Nullable @BindView(R.id.play_stop_start) ImageView play_stop_start;
    /**
     * Filled by getWindowInfo. initBackView uses it only when it is non-null, to set the width of
     * the file time bar.
     */
    private LocalInfo mLocalInfo;


    @Nullable @BindView(R.id.ll_date) LinearLayout llDate;
    @Nullable @BindView(R.id.iv_arrow_left) ImageView ivArrowLeft;
    @Nullable @BindView(R.id.tv_date) TextView tvDate;
    @Nullable @BindView(R.id.iv_arrow_right) ImageView ivArrowRight;
    @Nullable @BindView(R.id.loading_view) ProgressBar loading_View;
    @Nullable @BindView(R.id.remoteplayback_loading_tv) TextView mRemotePlayBackLoadingTv;
    @Nullable @BindView(R.id.contentView) LinearLayout mContentView;
    @Nullable @BindView(R.id.startselect) TextView startselect;
    @Nullable @BindView(R.id.endselect) TextView endselect;
    /**
     * Carries camera-switch requests. It is rebuilt on every view creation and completed in
     * onDestroy. Only the arrival of an event matters; the subscriber reads the position field,
     * not the value that was emitted.
     */
    private PublishSubject<Integer> mSwitchObserver;
    public static int SCAN_MODEL_VALUE = 1002;
    private Logger mLogger = Logger.getLogger(getClass());
    @Nullable @BindView(R.id.realplay_sv) EZUIPlayer mSurfaceView;
    /**
     * The fragment's own record of the play state, kept apart from mSurfaceView.getStatus().
     * stopRealPlay and stopRemotePlayBack set it to STOP, pauseStop sets it to PAUSE, and the
     * presenter can set it through setStatus.
     */
    private int mStatus = EZUIPlayer.STATUS_STOP;
    private boolean mIsOnStop;
    /**
     * Cleared by startTime and set by onScrollStop when the user finishes dragging the time bar.
     */
    private boolean isUnSubscribe = false;
    /**
     * Index into cameraList of the camera being shown. changeVideo moves it by one, and onClick
     * sets it from a 1-based tag. setData, getTimer and the switch subscriber read it to pick the
     * camera entry.
     */
    private int position = 0;
    /**
     * Channel index that is shown 1-based in channal_num, so a value of 0 is displayed as "1".
     */
    private int positionchannal = 0;
    /**
     * videos[1] is the middle label and shows the current camera as a 1-based number.
     */
    @Nullable @BindViews({R.id.video_1, R.id.video_2, R.id.video_3}) TextView[] videos;
    /**
     * The last cumulative stream byte count seen. The two flow-text updaters subtract it from the
     * new count to get the bytes since their previous call, then store the new count here.
     */
    private long mStreamFlow = 0;
    @Nullable @BindView(R.id.playinclude) View playinclude;
    @Nullable @BindView(R.id.replayinclude) View replayinclude;
    private AudioPlayUtil mAudioPlayUtil;
    @Nullable @BindView(R.id.video_pre) TextView video_pre;
    @Nullable @BindView(R.id.video_middle) TextView video_middle;
    @Nullable @BindView(R.id.video_next) TextView video_next;

    @Nullable @BindView(R.id.channal_next) TextView channal_next;
    @Nullable @BindView(R.id.channal_pre) TextView channal_pre;

    /**
     * Cancelled in onDestroy when it is non-null.
     */
    private CountDownTimer start;
    private Subscription subscribe;
    private int tag;
    private Observable<Boolean> timer;
    /**
     * Rebuilt in onPrepared from the player's record list and handed to mTimerShaftBar.
     */
    private ArrayList<TimerShaftRegionItem> mTimeShaftItems;
    /**
     * Permission flag set through invalidateOptionMenu. It shows or hides the delete menu item and
     * decides whether a long press on the camera name opens a rename dialog or a refusal dialog.
     */
    private boolean canAddVideo = false;
    /**
     * createPresenter sets this from the host activity. When it is true, onViewCreated starts
     * loading at once; otherwise loading waits for setUserVisibleHint(true).
     */
    private boolean isCustomer = true;
    /**
     * onCreateOptionsMenu builds the menu only while this is true, so a hidden page does not
     * replace the visible page's menu.
     */
    private boolean isUserVisible = false;
    /**
     * Makes visibleView do its one-time setup and data load only once per created view.
     * onViewCreated resets it to false.
     */
    private boolean alreadyLoad = false;
    /**
     * Start of the first record file and end of the last one in epoch milliseconds, captured in
     * onPrepared during playback. Both stay 0 until then, and horizontal passes them to the
     * full-screen activity.
     */
    private long startTime = 0;
    private long endTime = 0;
    /**
     * 回播查询最大时间
     */
    public static final int ALARM_MAX_DURATION = 45;
    @Nullable @BindView(R.id.camera_name) TextView camera_name;
    @Nullable
    @BindView(R.id.videoreplay) TextView videoreplay;

    /**
     * Returns a new fragment with no arguments. This is an instance method, so the caller needs an
     * existing instance to call it.
     */
    public Fragment newInstnce() {
        return new StationVideoReadyFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with attachToRoot set to false, because the fragment manager attaches the
        // returned view itself.
        return inflater.inflate(R.layout.fragment_station_video_ready, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // ButterKnife must bind before any @BindView field is used. mSurfaceView and
        // mTimerShaftBar are dereferenced below without null checks, so the layout must contain
        // them even though the fields are marked @Nullable.
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        // Recreates the switch subject so that a view recreated after onDestroyView gets a fresh,
        // live stream.
        onCreatePubshObserver();
        alreadyLoad = false;
        // isCustomer has already been set by createPresenter. The standalone activity loads
        // immediately, while pages inside StationActivityV2 wait until they become visible.
        if (isCustomer) {
            visibleView();
        }
        mSurfaceView.touchVoice(iv_sqcto_talk);
        // Starts a left PTZ move at speed 1 on an io thread, keeping the SDK call off the main
        // thread. Any exception becomes false, and the result is ignored.
        view.findViewById(R.id.btn_heigh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Observable.just("").subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(new Func1<String, Observable<?>>() {
                        @Override
                        public Observable<?> call(String s) {
                            try {
                                boolean success = EZOpenSDK.getInstance().controlPTZ(presenter.getmVideoBean().eZCameraInfo.getDeviceSerial(), presenter.getmVideoBean().eZCameraInfo.getCameraNo(), EZConstants.EZPTZCommand.EZPTZCommandLeft, EZConstants.EZPTZAction.EZPTZActionSTART, 1);
                                return Observable.just(success);
                            } catch (Exception e) {
                                return Observable.just(false);
                            }
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Object>(mLogger) {
                        @Override
                        public void onNext(Object o) {

                        }
                    });
                } catch (Exception e) {

                }
            }
        });
        // Same as the left button, but sends the Right command with the START action.
        view.findViewById(R.id.btn_low).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Observable.just("").subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(new Func1<String, Observable<?>>() {
                        @Override
                        public Observable<?> call(String s) {
                            try {
                                boolean success = EZOpenSDK.getInstance().controlPTZ(presenter.getmVideoBean().eZCameraInfo.getDeviceSerial(), presenter.getmVideoBean().eZCameraInfo.getCameraNo(), EZConstants.EZPTZCommand.EZPTZCommandRight, EZConstants.EZPTZAction.EZPTZActionSTART, 1);
                                return Observable.just(success);
                            } catch (Exception e) {
                                return Observable.just(false);
                            }
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Object>(mLogger) {
                        @Override
                        public void onNext(Object o) {

                        }
                    });
                } catch (Exception e) {

                }
            }
        });
        // Sends the STOP action with the Left command and the same serial, channel and speed as
        // the move buttons. Errors inside the flatMap become false; errors while building the
        // chain are logged.
        view.findViewById(R.id.btn_stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Observable.just("").subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(new Func1<String, Observable<?>>() {
                        @Override
                        public Observable<?> call(String s) {
                            try {
                                boolean success = EZOpenSDK.getInstance().controlPTZ(presenter.getmVideoBean().eZCameraInfo.getDeviceSerial(), presenter.getmVideoBean().eZCameraInfo.getCameraNo(), EZConstants.EZPTZCommand.EZPTZCommandLeft, EZConstants.EZPTZAction.EZPTZActionSTOP, 1);
                                return Observable.just(success);
                            } catch (Exception e) {

                                return Observable.just(false);
                            }
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Object>(mLogger) {
                        @Override
                        public void onNext(Object o) {

                        }
                    });
                } catch (Exception e) {
                    mLogger.error(e.getMessage());
                }
            }
        });
        // Registers this fragment so that window size changes reach onWindowSizeChanged, which
        // resizes the player surface.
        new WindowSizeChangeNotifier(getActivity(), this);
        mSurfaceView.setOnChageWindowOrientation(this);

        // Dragging the timer shaft seeks playback to the chosen moment straight away, with no
        // debounce. A press without a move does nothing.
        mTimerShaftBar.setTimerShaftLayoutListener(new TimerShaftBar.TimerShaftBarListener() {
            @Override
            public void onTimerShaftBarPosChanged(Calendar calendar) {
                mSurfaceView.seekPlayback(calendar);
            }

            @Override
            public void onTimerShaftBarDown() {

            }
        });
    }

    /**
     * Builds a black, full-size RelativeLayout with a ProgressBar centered in it, using the
     * progress drawable. visibleView installs it as the player's loading view.
     */
    private View initProgressBar() {
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        relativeLayout.setBackgroundColor(Color.parseColor("#000000"));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        relativeLayout.setLayoutParams(lp);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        ProgressBar mProgressBar = new ProgressBar(getContext());
        mProgressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress));
        relativeLayout.addView(mProgressBar, rlp);
        return relativeLayout;
    }

    private void onCreatePubshObserver() {
        // Completing the old subject ends its buffered chain before the replacement is created, so
        // no second subscriber keeps reacting to switches.
        if (mSwitchObserver != null && !mSwitchObserver.hasCompleted()) {
            mSwitchObserver.onCompleted();
        }
        mSwitchObserver = PublishSubject.create();
        // buffer(1000 ms, 10) emits one list every second, or earlier once 10 events pile up. For
        // example, three taps within one second give a single list of size 3 and so a single
        // reload at the final position. Idle seconds produce empty lists, and the filter drops
        // them.
        mSwitchObserver
                .buffer(1000, TimeUnit.MILLISECONDS, 10)
                .subscribeOn(Schedulers.newThread())
                .filter(new Func1<List<Integer>, Boolean>() {
                    @Override
                    public Boolean call(List<Integer> integers) {
                        if (integers.size() == 0) {
                            return false;
                        }
                        // Lets the list through only when position is a valid index, so for a
                        // cameraList of size 4 the position must be between 0 and 3.
                        return integers.size() > 0
                                && presenter.getmVideoBean().cameraList.size() - 1 >= position;

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Integer>>(mLogger) {
                    @Override
                    public void onNext(List<Integer> osition) {
                        try {
                            if (getActivity() != null) {
                                // Resolves the camera through two lists: the cameraList item gives
                                // a group index (type) and an index within that group inside
                                // ezCameraList.
                                VideoItem videoItem = presenter.getmVideoBean().cameraList.get(position);
                                presenter.getmVideoBean().eZCameraInfo = presenter.getmVideoBean().ezCameraList.get(videoItem.type).get(videoItem.position);

                                showloadView();

                                // Live mode only marks the camera type as 1. Playback mode resets
                                // the time bar and the date to today, redraws the file bar from
                                // the bean's selected range, asks the presenter to reload this
                                // item, and marks the type as 2.
                                if (btn_play.isSelected()) {
                                    presenter.getmVideoBean().eZCameraInfo.type = 1;
                                } else if (btn_replay.isSelected()) {
                                    initBackView();
                                    tvDate.setText(String.format(Locale.US, "%04d-%02d-%02d", Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
                                    date = Calendar.getInstance();
                                    mRemoteFileTimeBar.drawFileLayout(presenter.getmVideoBean().mRecordFiles, null, presenter.getmVideoBean().selectStarttime, presenter.getmVideoBean().selectEndTime);
                                    presenter.reloadVideoInfo(videoItem);
                                    presenter.getmVideoBean().eZCameraInfo.type = 2;
                                }
                                // Applies the updated bean to the player and the labels, in the
                                // same way as a fresh load.
                                setData(presenter.getmVideoBean());
                            }
                        } catch (Exception e) {
                            // The exception is caught here so that it does not reach the Rx
                            // subscriber, which would end the subscription and ignore later camera
                            // switches.
                            mLogger.error("", e);
                        }


                    }
                });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisible = isVisibleToUser;
        if (isVisibleToUser) {
            visibleView();
            if (getActivity() != null) {
                getActivity().invalidateOptionsMenu();
            }
        }
    }

    /**
     * Marks which of the three quality buttons matches the stored level of the current camera.
     * Fluent selects video_next, balanced selects video_middle, and any other value selects
     * video_pre.
     */
    public void initVideoLevel() {
        if (presenter.getmVideoBean().eZCameraInfo.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.getVideoLevel()) {
            setTextPlayMode(false, false, true);
        } else if (presenter.getmVideoBean().eZCameraInfo.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED.getVideoLevel()) {
            setTextPlayMode(false, true, false);
        } else {
            setTextPlayMode(true, false, false);
        }
    }

    /**
     * One-time setup for this view: it keeps the screen on, installs the loading view and player
     * callback, hides the playback time bar, selects live mode, records screen metrics and starts
     * loading. getWindowInfo must run before any initBackView call that needs the width from
     * mLocalInfo.
     */
    private void visibleView() {
        if (!alreadyLoad) {
            alreadyLoad = true;
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            mSurfaceView.setLoadingView(initProgressBar());
            mSurfaceView.setCallBack(this);
            mRemotePlayBackTimeBarRl.setVisibility(View.GONE);
            mRemotePlayBackTimeBar.setTimeScrollBarScrollListener(this);
            initView();
            getWindowInfo();
            loadData(false);
        }
    }

    /**
     * streamFlow is a cumulative byte count. For example, a previous count of 10240 and a current
     * count of 30720 give 20480 bytes, shown as "20.00 k/s". A drop in the count (a reset) is
     * clamped to 0 rather than shown as negative.
     */
    private void updateRealPlayFlowTv(long streamFlow) {
        long streamFlowUnit = streamFlow - mStreamFlow;
        if (streamFlowUnit < 0) {
            streamFlowUnit = 0;
        }
        float fKBUnit = ((streamFlowUnit) / 1024f);
        String descUnit = String.format("%.2f k/s ", fKBUnit);

        tvTimer.setText(descUnit);
        tvTimer.setVisibility(View.VISIBLE);

        mStreamFlow = streamFlow;
    }

    /**
     * Opens the full-screen player only when a camera has been resolved.
     */
    @OnClick(R.id.iv_sqcto_ptz) void clickIvSqctoPtz() {
        if (presenter.getmVideoBean().eZCameraInfo != null) {
            horizontal();
        }
    }

    /**
     * The camera, voice and recording buttons each hand the click to the player, which manages the
     * state of the passed icon.
     */
    @OnClick(R.id.iv_sqcto_replay) void clickIv_sqcto_replay() {
        mSurfaceView.clickCamera();
    }

    @OnClick(R.id.iv_sqcto_talk) void click_iv_sqcto_talk() {
        mSurfaceView.clickVoice(iv_sqcto_talk);
    }

    @OnClick(R.id.iv_sqcto_download) void click_iv_sqcto_download() {
        mSurfaceView.clickVideo(iv_sqcto_download);
    }

    /**
     * Starts in live mode. Many later branches depend on these two selected states.
     */
    private void initView() {
        btn_play.setSelected(true);
        btn_replay.setSelected(false);

    }

    @Optional @OnClick({R.id.channal_next, R.id.channal_pre}) void onCLickChannal(View view) {
    }

    /**
     * In live mode this toggles between stop and start. In playback mode it pauses, resumes or
     * starts depending on the player's status. Every branch hides the play overlay and the error
     * text, and only the live start shows the spinner.
     */
    @Optional @OnClick(R.id.reload) void reLoad(View view) {
        if (!btn_replay.isSelected()) {
            if (mSurfaceView.getStatus() == EZUIPlayer.STATUS_PLAY) {
                mSurfaceView.stopPlay();
                play_stop_start.setVisibility(View.VISIBLE);
                loading_View.setVisibility(View.GONE);
                mRemotePlayBackLoadingTv.setVisibility(View.GONE);
            } else if (mSurfaceView.getStatus() == EZUIPlayer.STATUS_STOP) {
                play_stop_start.setVisibility(View.GONE);
                loading_View.setVisibility(View.VISIBLE);
                mRemotePlayBackLoadingTv.setVisibility(View.GONE);
                mSurfaceView.startPlay();
            }

        } else {
            if (mSurfaceView.getStatus() == EZUIPlayer.STATUS_PLAY) {
                mSurfaceView.pausePlay();
                play_stop_start.setVisibility(View.GONE);
                loading_View.setVisibility(View.GONE);
                mRemotePlayBackLoadingTv.setVisibility(View.GONE);
            } else if (mSurfaceView.getStatus() == EZUIPlayer.STATUS_PAUSE) {
                mSurfaceView.resumePlay();
                play_stop_start.setVisibility(View.GONE);
                loading_View.setVisibility(View.GONE);
                mRemotePlayBackLoadingTv.setVisibility(View.GONE);
            } else if (mSurfaceView.getStatus() == EZUIPlayer.STATUS_STOP) {
                mSurfaceView.startPlay();
                play_stop_start.setVisibility(View.GONE);
                loading_View.setVisibility(View.GONE);
                mRemotePlayBackLoadingTv.setVisibility(View.GONE);
            }
        }
    }

    @Optional @OnClick({R.id.video_1, R.id.video_3}) void changeVideo(View view) {
        // Drops the cached record list so the next camera does not reuse the previous camera's
        // playback files.
        if (this.presenter.getmVideoBean().mPlayRecordList != null) {
            this.presenter.getmVideoBean().mPlayRecordList = null;
        }
        if (presenter.getmVideoBean().cameraList.size() == 0) {
            return;
        }
        switch (view.getId()) {
            // For example, at position 3 the label becomes "3" and position becomes 2; the label
            // shows the new position in 1-based form. At position 0 the switch is refused with a
            // toast.
            case R.id.video_1:
                if (position == 0) {
                    Toast.makeText(getContext(), "没有更多设备", Toast.LENGTH_SHORT).show();
                    return;
                }
                videos[1].setText(String.valueOf(position));
                position--;
                break;
            case R.id.video_3:

                // At the last index the switch is refused. Otherwise, for example, position 1
                // becomes 2 and the label shows "3".
                if (position == presenter.getmVideoBean().cameraList.size() - 1) {
                    Toast.makeText(getContext(), "没有更多设备", Toast.LENGTH_SHORT).show();
                    return;
                }

                position++;
                videos[1].setText(String.valueOf(position + 1));

        }
        // Queues the switch. The buffered subscriber reloads once per second at whatever position
        // holds then.
        mSwitchObserver.onNext(position);
    }

    /**
     * Stops whichever mode is active, but only if mStatus is not already STOP, then hides both the
     * spinner and the play overlay.
     */
    private void stopPlay() {
        if (mStatus != EZUIPlayer.STATUS_STOP) {
            setIsUnSuber(true);
            if (btn_play.isSelected()) {
                stopRealPlay();
            } else {
                stopRemotePlayBack();
            }
            mStatus = EZUIPlayer.STATUS_STOP;
        }
        loading_View.setVisibility(View.GONE);
        play_stop_start.bringToFront();
        play_stop_start.setVisibility(View.GONE);
    }

    /**
     * Resets the playback time bar to its left end and the time label to "00:00:00". The file bar
     * spans six screen widths, for example 6480 px on a 1080 px screen, and it is not resized when
     * mLocalInfo is null.
     */
    private void initBackView() {
        mRemotePlayBackTimeBar.smoothScrollTo(0, 0);
        if (mLocalInfo != null) {
            mRemoteFileTimeBar.setX(0, mLocalInfo.getScreenWidth() * 6);
        }
        mRemotePlayBackTimeTv.setText("00:00:00");
        mRemotePlayBackTimeTv.setClickable(false);
    }

    /**
     * Records PAUSE before asking the SDK player to pause, so mStatus changes even when no player
     * exists.
     */
    private void pauseRemotePlayBack() {
        mStatus = EZUIPlayer.STATUS_PAUSE;
        if (presenter.getmVideoBean().ezPlayer != null) {
            presenter.getmVideoBean().ezPlayer.pausePlayback();
        }
    }

    /**
     * 回放
     *
     * @param view
     */
    @Optional @OnClick(R.id.btn_replay) void rePlay(View view) {
        // Does nothing when playback mode is already selected. Otherwise it hides the live-only
        // rows and the talk icon, shows the date row and the time bar for today, and gives the
        // player the camera info with type 2. When there is no camera info, a dialog is shown and
        // confirming it reloads all data.
        if (!btn_replay.isSelected()) {
            btn_play.setSelected(false);
            btn_replay.setSelected(true);
            tableRow2.setVisibility(View.GONE);
            tableRow3.setVisibility(View.GONE);
            iv_sqcto_talk.setVisibility(View.GONE);
            mSurfaceView.setVisibleControlView(false);
            initBackView();
            tvDate.setText(String.format(Locale.US, "%04d-%02d-%02d", Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
            date = Calendar.getInstance();
            llDate.setVisibility(View.VISIBLE);
            mRemotePlayBackTimeBarRl.setVisibility(View.VISIBLE);
            if (presenter.getmVideoBean().eZCameraInfo != null && presenter.getmVideoBean() != null) {
                presenter.getmVideoBean().eZCameraInfo.type = 2;
                mSurfaceView.setCameraInfo(presenter.getmVideoBean().eZCameraInfo);
                mSurfaceView.setCallBack(this);
            } else {
                Rx.confirmationSingleDialog(getChildFragmentManager(), "摄像头数据异常!", getString(R.string.confirm))
                        .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                loadData(false);
                            }
                        });
            }
        }
    }

    /**
     * 直播
     *
     * @param view
     */
    @Optional @OnClick(R.id.btn_play) void location(View view) {
        // Reverses rePlay's view changes and gives the player the camera info with type 1. Unlike
        // rePlay, it does nothing else when the camera info is missing.
        if (!btn_play.isSelected()) {
            btn_play.setSelected(true);
            btn_replay.setSelected(false);
            mSurfaceView.setVisibleControlView(true);
            tableRow2.setVisibility(View.VISIBLE);
            tableRow3.setVisibility(View.VISIBLE);
            llDate.setVisibility(View.GONE);
            mRemotePlayBackTimeBarRl.setVisibility(View.GONE);
            if (presenter.getmVideoBean() != null && presenter.getmVideoBean().eZCameraInfo != null) {
                presenter.getmVideoBean().eZCameraInfo.type = 1;
                mSurfaceView.setCameraInfo(presenter.getmVideoBean().eZCameraInfo);
                mSurfaceView.setCallBack(this);
            }
        }
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    @Override
    public StationVideoReadyPresenter createPresenter() {
        StationVideoReadyPresenter presenter = null;
        if (getActivity() instanceof StationActivityV2) {
            isCustomer = false;
            presenter = ((StationActivityV2) getActivity()).stationComponent().stationVideoReadyComponent().presenter();
        } else if (getActivity() instanceof StationVideoReadyActivity) {
            isCustomer = true;
            presenter = ((StationVideoReadyActivity) getActivity()).getComponent().presenter();
        }
        return presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        mSurfaceView.setVisibility(View.VISIBLE);
        mIsOnStop = false;
        if (isResumePlay) {
            isResumePlay = false;
            mSurfaceView.startPlay();
        }
    }

    @Override
    public void setData(VideoBean data) {
        if (data.videoInfos.size() == 0) {
            Toast.makeText(getContext(), "站点没有摄像头", Toast.LENGTH_SHORT).show();
            return;
        }
        getTimer(data);
        int post = 0;
        if (!presenter.getmVideoBean().cameraList.isEmpty()) {
            VideoItem videoItem = presenter.getmVideoBean().cameraList.get(position);

            post = videoItem.type;
            if (videoItem.type + 1 > data.videoInfos.size()) {
                post = 0;
            }
        }
        int video_type = data.videoInfos.get(post).video_type;
        // Types 2 and 4 play in the embedded player, with the camera type taken from the selected
        // mode. The camera name is shown only when data.many is set. Any other type goes to
        // toFragment.
        switch (video_type) {
            case 2:
            case 4:
                if (btn_play.isSelected()) {
                    presenter.getmVideoBean().eZCameraInfo.type = 1;
                } else {

                    presenter.getmVideoBean().eZCameraInfo.type = 2;
                }
                mSurfaceView.setCameraInfo(presenter.getmVideoBean().eZCameraInfo);
                mSurfaceView.setCallBack(this);
                if (data.many) {
                    camera_name.setText(data.eZCameraInfo.channelName);
                    camera_name.setVisibility(View.VISIBLE);
                } else {
                    camera_name.setVisibility(View.GONE);
                }
                initVideoLevel();
                break;

            default:
                toFragment();
                break;
        }

        showContent();
        showLoadView(View.GONE);
    }

    /**
     * A long press opens either a refusal dialog or a rename dialog, depending on canAddVideo. A
     * non-empty name is sent to the server and stored locally only when the response reports
     * success. Returning true consumes the long press.
     */
    @OnLongClick(R.id.camera_name) boolean changeVideoName() {
        if (!canAddVideo) {
            Rx.confirmationDialog(getChildFragmentManager(), "没有摄像头管理权限")
                    .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                        @Override
                        public void onNext(Boolean aBoolean) {

                        }
                    });
        } else {
            Rx.inputDialog(getChildFragmentManager(), "修改摄像头名称", "", "请输入名字", getString(R.string.confirm))
                    .subscribe(new SimpleSubscriber<String>(mLogger) {
                        @Override
                        public void onNext(String deviceName) {
                            if (!TextUtils.isEmpty(deviceName)) {
                                presenter.updateDeviceChannalName(deviceName)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new SimpleSubscriber<CommonResponse>(mLogger) {
                                            @Override
                                            public void onNext(CommonResponse commonResponse) {
                                                if (commonResponse.success) {
                                                    Toast.makeText(getContext(), "修改成功", Toast.LENGTH_SHORT).show();
                                                    presenter.getmVideoBean().eZCameraInfo.channelName = deviceName;
                                                    camera_name.setText(deviceName);
                                                } else {
                                                    Toast.makeText(getContext(), commonResponse.msg, Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        });
                            } else {
                                Toast.makeText(getContext(), "名字不能为空", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
        return true;
    }

    /**
     * Chooses the videoInfos index the same way setData does, with an added bounds check on
     * position, and reads that entry's video_play_time multiplied by 1000 into a long.
     */
    private void getTimer(VideoBean data) {
        int post = 0;
        if (!presenter.getmVideoBean().cameraList.isEmpty() && position < presenter.getmVideoBean().cameraList.size()) {
            VideoItem videoItem = presenter.getmVideoBean().cameraList.get(position);

            post = videoItem.type;
            if (videoItem.type + 1 > data.videoInfos.size()) {
                post = 0;
            }
        }
        if (data.videoInfos.get(post).video_play_time != 0) {
            long participate = data.videoInfos.get(post).video_play_time * 1000L;
        }
    }

    /**
     * 播放/暂停切换
     */
    @Optional @OnClick(R.id.play_stop_start) void stoPlay(View view) {
        // In live mode this cycles pause, resume and start according to the player status. In
        // playback mode it only stops or starts, which is the reverse pairing of reLoad.
        play_stop_start.setVisibility(View.GONE);
        if (btn_play.isSelected()) {
            if (mSurfaceView.getStatus() == EZUIPlayer.STATUS_PLAY) {
                mSurfaceView.pausePlay();
            } else if (mSurfaceView.getStatus() == EZUIPlayer.STATUS_PAUSE) {
                mSurfaceView.resumePlay();
            } else if (mSurfaceView.getStatus() == EZUIPlayer.STATUS_STOP) {
                mSurfaceView.startPlay();
            }
        } else {
            if (mSurfaceView.getStatus() == EZUIPlayer.STATUS_PLAY) {
                mSurfaceView.stopPlay();
            } else if (mSurfaceView.getStatus() == EZUIPlayer.STATUS_STOP) {
                mSurfaceView.startPlay();
            }

        }

    }

    /**
     * 切换流畅模式
     */
    @Optional @OnClick({R.id.video_pre, R.id.video_middle, R.id.video_next}) void setPlayMode(View view) {
        // The button is selected before the SDK answers. On success the new level is stored on the
        // camera info; on failure initVideoLevel restores the selection from the stored level.
        // finalLevel exists because the anonymous subscriber can only capture an effectively final
        // variable.
        setIsUnSuber(true);
        EZConstants.EZVideoLevel level = EZConstants.EZVideoLevel.VIDEO_LEVEL_HD;
        switch (view.getId()) {
            case R.id.video_pre:
                setTextPlayMode(true, false, false);
                level = EZConstants.EZVideoLevel.VIDEO_LEVEL_HD;
                break;
            case R.id.video_middle:
                setTextPlayMode(false, true, false);

                level = EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED;
                break;
            case R.id.video_next:
                setTextPlayMode(false, false, true);

                level = EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET;
                break;
        }
        EZConstants.EZVideoLevel finalLevel = level;
        mSurfaceView.setVideoLevel(level.getVideoLevel()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Boolean>(mLogger) {
            @Override
            public void onNext(Boolean aBoolean) {
                Toast.makeText(getContext(), aBoolean ? "切换成功" : "切换失败", Toast.LENGTH_SHORT).show();
                if (aBoolean) {
                    presenter.getmVideoBean().eZCameraInfo.videoLevel = finalLevel.getVideoLevel();
                } else {
                    initVideoLevel();
                }
            }
        });

    }

    @Override
    public void setTextPlayMode(boolean pre, boolean mid, boolean next) {
        video_pre.setSelected(pre);
        video_middle.setSelected(mid);
        video_next.setSelected(next);
    }

    @Override
    public void toFragment() {
        showLoadView(View.GONE);

    }

    @Override
    public void toPrivateFragment() {

        showLoadView(View.GONE);
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.video_fragment, Fragment.instantiate(getContext(), PrivateVideoFragment.class.getName()), "video_hk");
        fragmentTransaction.commitAllowingStateLoss();

    }

    @Override
    public void toDaHuaFragment() {
        showLoadView(View.GONE);
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.video_fragment, Fragment.instantiate(getContext(), StationDaHuaVideoFragment.class.getName()), "video_dh");
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void showErrorText(final String s) {
        mRemotePlayBackLoadingTv.post(new Runnable() {
            @Override
            public void run() {
                mRemotePlayBackLoadingTv.setText(s);
                mRemotePlayBackLoadingTv.bringToFront();
                mRemotePlayBackLoadingTv.setVisibility(View.VISIBLE);
                loading_View.setVisibility(View.GONE);
                play_stop_start.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public boolean getPlayIsSelect() {
        return btn_play.isSelected();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        mRemotePlayBackLoadingTv.setVisibility(View.GONE);
        super.showLoading(pullToRefresh);
    }

    @Override
    public void showContent() {
        super.showContent();
    }

    @Override
    public void startTime() {
        isUnSubscribe = false;
    }

    /**
     * 回播切换时间
     *
     * @param view
     */
    @Optional @OnClick({R.id.iv_arrow_left, R.id.iv_arrow_right}) void setReplayByDate(View view) {
        // The left arrow always moves back 24 hours (86,400,000 ms, which fits in an int). The
        // right arrow refuses when the next day would be later than now. For example, a date of
        // today at 09:00 with now at 10:00 is refused, while yesterday at 09:00 moves to today.
        // Each accepted move stops playback, clears the record list, resets the bar and reloads
        // the day.
        if (view.getId() == R.id.iv_arrow_left) {
            setIsUnSuber(true);
            stopRemotePlayBack();
            long timeInMillis = date.getTimeInMillis();
            date.setTimeInMillis(timeInMillis - 1000 * 60 * 60 * 24);
            tvDate.setText(String.format(Locale.US, "%04d-%02d-%02d", date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH)));
            presenter.getmVideoBean().mPlayRecordList = null;
            initBackView();
            changeDateReplay(date);
        } else if (view.getId() == R.id.iv_arrow_right) {
            stopRemotePlayBack();
            long timeInMillis = date.getTimeInMillis();
            if (timeInMillis + 1000 * 60 * 60 * 24 > Calendar.getInstance().getTimeInMillis()) {
                Toast.makeText(getContext(), R.string.message_is_new, Toast.LENGTH_SHORT).show();
            } else {
                date.setTimeInMillis(timeInMillis + 1000 * 60 * 60 * 24);
                tvDate.setText(String.format(Locale.US, "%04d-%02d-%02d", date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH)));
                setIsUnSuber(true);
                presenter.getmVideoBean().mPlayRecordList = null;
                initBackView();
                changeDateReplay(date);
            }
        }
    }

    public void changeDateReplay(Calendar date) {
        // Works on clones so that the shared date is not changed. The day runs from 00:00:00 to
        // 23:59:59, and both ends are stored on the camera info before it is handed to the player
        // again.
        Calendar startCalendar = (Calendar) date.clone();
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        presenter.getmVideoBean().eZCameraInfo.startTime = startCalendar;
        Calendar endCalendar = (Calendar) date.clone();
        endCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endCalendar.set(Calendar.MINUTE, 59);
        endCalendar.set(Calendar.SECOND, 59);
        presenter.getmVideoBean().eZCameraInfo.endTime = endCalendar;
        mSurfaceView.setCameraInfo(presenter.getmVideoBean().eZCameraInfo);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (isUserVisible) {
            menu.clear();
            inflater.inflate(R.menu.base_video_fragmnet, menu);
            MenuItem item_write = menu.findItem(R.id.menu_write);
            MenuItem menu_shape = menu.findItem(R.id.menu_shape);
            MenuItem menu_delete = menu.findItem(R.id.menu_delete);
            item_write.setVisible(true);
            menu_shape.setVisible(true);
            menu_delete.setVisible(canAddVideo);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == R.id.menu_write) {
            // In the add dialog, the verification-code row appears only while rb_yingshiyun is
            // checked. The description starts as the activity title.
            View view = View.inflate(getContext(), R.layout.add_video, null);
            final EditText tv_device_id = (EditText) view.findViewById(R.id.tv_device_id);
            RadioGroup group = (RadioGroup) view.findViewById(R.id.rg_type);
            RadioButton button = (RadioButton) view.findViewById(R.id.rb_eliuyun);
            final RadioButton rbYingShiYun = (RadioButton) view.findViewById(R.id.rb_yingshiyun);
            final EditText tvDeviceDesc = (EditText) view.findViewById(R.id.tv_device_desc);
            final LinearLayout valiteCode = (LinearLayout) view.findViewById(R.id.valite_code);
            final EditText etValiteCode = (EditText) view.findViewById(R.id.et_valite_code);
            tvDeviceDesc.setText(getActivity().getTitle());
            rbYingShiYun.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        valiteCode.setVisibility(View.VISIBLE);
                    } else {
                        valiteCode.setVisibility(View.GONE);
                    }
                }
            });
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setView(view);
            builder.setTitle("添加设备");
            builder.setCancelable(true);
            builder.setPositiveButton("添加", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String tvDeviceid = tv_device_id.getText().toString();
                    // An id shorter than 3 characters is rejected, and so is a missing code while
                    // rb_yingshiyun is checked. A valid entry is sent to presenter.addDevice with
                    // the fixed type argument 4.
                    if (tvDeviceid.length() < 3) {
                        unKownData("请输入有效的数据");
                    } else if (rbYingShiYun.isChecked() && (etValiteCode.getText() == null || etValiteCode.getText().length() == 0)) {
                        unKownData("请输入有效的验证码");
                    } else {
                        presenter.addDevice(tvDeviceDesc.getText(), getActivity(), tvDeviceid, etValiteCode.getText().toString(), 4);
                    }
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.show();
            handled = true;
        } else if (item.getItemId() == R.id.menu_shape) {
            // Starts a scan with model 1005 and passes the scanned text to resultQrNew.
            QrManager.getInstance().init(QrConfig.newBuilder().setScanModel(1005).create()).startScan(getActivity(), new QrManager.OnScanResultCallback() {
                @Override
                public void onScanSuccess(ScanResult result) {
                    //deviceId + 验证码
                    resultQrNew(result.content);

                }
            }, ScanActivity.class);
            handled = true;
        } else if (item.getItemId() == R.id.menu_delete) {
            // Passes the station id as the "station" extra to the manager screen.
            Intent intent = new Intent(getContext(), StationVideoManagerActivity.class);
            intent.putExtra("station", presenter.getStationId());
            startActivity(intent);
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void unKownData(String msg) {
        Rx.confirmationSingleDialog(getChildFragmentManager(), msg, getString(R.string.ok))
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                });
    }

    private void resultQrNew(String mQrCode) {
        // Splits the scanned text on carriage returns and needs at least three parts, using parts
        // 1 and 2 as the device id and the code. For example, "x\rDEV1\rC9" adds device DEV1 with
        // code C9. Empty text or fewer parts shows the error dialog.
        if (TextUtils.isEmpty(mQrCode)) {
            unKownData("数据异常");
        } else {
            String[] mData = mQrCode.split("\\r");
            if (mData.length > 0 && mData.length >= 3) {
                presenter.addDevice(getActivity().getTitle(), getActivity(), mData[1], mData[2], 4);
            } else {
                unKownData("数据异常");
            }
        }
    }

    @Override
    public void initPlayBackView(VideoBean mVideoBean) {
        loading_View.setVisibility(View.VISIBLE);
        mAlarmStartTime = Utils.parseTimeToCalendar(mVideoBean.ezAlarmInfo.getAlarmStartTime());
        // 发生前5秒
        mAlarmStartTime.add(Calendar.SECOND, -5);
        mAlarmStopTime = (Calendar) mAlarmStartTime.clone();
        mAlarmStopTime.add(Calendar.SECOND, ALARM_MAX_DURATION);
        getTimer(mVideoBean);
        if (mStatus == EZUIPlayer.STATUS_INIT || mStatus == EZUIPlayer.STATUS_PAUSE) {
            presenter.startRemotePlayBack(getTimeBarSeekTime());
            startTime();
        } else {
            if (mStatus != EZUIPlayer.STATUS_STOP) {
                setIsUnSuber(true);
                stopRemotePlayBack();
            }
            presenter.startRemotePlayBack(getTimeBarSeekTime());
            startTime();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void showReplayUi() {
        play_stop_start.setVisibility(View.GONE);
    }

    @Override
    public void setRemotePlayBackLoadingUI() {

        play_stop_start.setVisibility(View.GONE);

    }

    @Override
    public Calendar getTimeBarSeekTime() {
        Calendar seletedTime = (Calendar) mAlarmStartTime.clone();
        return seletedTime;
    }

    @Override
    public void handleSearchDeviceFileSuccess(VideoBean mVideoBean) {
        if (mVideoBean.mRecordFiles != null && mVideoBean.mRecordFiles.size() > 0) {
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            start.setTimeInMillis(mVideoBean.mRecordFiles.get(0).getStartTime());
            end.setTimeInMillis(mVideoBean.mRecordFiles.get(mVideoBean.mRecordFiles.size() - 1).getEndTime());
            mRemoteFileTimeBar.drawFileLayout(mVideoBean.mRecordFiles, null, start, end);
        } else {
            showError(new Exception("没有查找到录像"), false);
        }
    }

    @Override
    public void showSurfaceView() {
        loading_View.setVisibility(View.GONE);
        setIsUnSuber(false);
        startTime();
    }

    @Override
    public void showLoadView(int visible) {
        loading_View.bringToFront();
        loading_View.setVisibility(visible);
        if (visible == View.VISIBLE) {
            mRemotePlayBackLoadingTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void setVideoLevelHith() {
        video_next.performClick();
    }

    @Override
    public void addPlayListView(List<VideoInfo> videoInfos) {
    }


    @Override
    public void playFinish() {
        loading_View.setVisibility(View.GONE);
        mRemotePlayBackLoadingTv.setText("没有更多视频了");
        mRemotePlayBackLoadingTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void invalidateOptionMenu(boolean b) {
        canAddVideo = b;
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void initChannalPosition() {
        positionchannal = 0;
        channal_num.setText(String.valueOf(positionchannal + 1));
    }

    @Override
    public void setSwitchQualityModeEnable(boolean enable) {
        Observable.just(enable).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Boolean>(mLogger) {
            @Override
            public void onNext(Boolean enable) {
                video_middle.setEnabled(enable);
                video_next.setEnabled(enable);
                video_pre.setEnabled(enable);
            }
        });
    }

    @Override
    public void offSuccessRePlay() {
        mSwitchObserver.onNext(position);
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void startPlayBack() {
    }

    /**
     * Returns the index of the first record whose end time is later than calendar, and stores that
     * record as mAlarmRecordDeviceFile. For example, with records ending at 10:00 and 11:00, a
     * time of 10:30 gives 1. A time exactly equal to an end is skipped, and an empty or null list
     * gives -1.
     */
    private int getCurrentIndex(Calendar calendar) {
        if (presenter.getmVideoBean().mPlayRecordList == null || presenter.getmVideoBean().mPlayRecordList.size() <= 0) {
            return -1;
        }
        for (int i = 0; i < presenter.getmVideoBean().mPlayRecordList.size(); i++) {
            EZRecordFile recordFile = presenter.getmVideoBean().mPlayRecordList.get(i);
            if (calendar.getTimeInMillis() > recordFile.getEndTime()) {
                continue;
            }
            if (calendar.getTimeInMillis() < recordFile.getEndTime()) {
                presenter.getmVideoBean().mAlarmRecordDeviceFile = recordFile;
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds a radio item whose label and tag are both i, with the width of video_pre, a height of
     * 30 dp and 15 dp margins. onClick subtracts 1 from the tag, so i is a 1-based camera number.
     */
    private View createItemView(int i) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(video_pre.getWidth(), Utils.dip2px(getContext(), 30));
        int left = Utils.dip2px(getContext(), 15);
        layoutParams.setMargins(left, left, left, left);
        View view = View.inflate(getActivity(), R.layout.video_list_item, null);
        RadioButton textView = (RadioButton) view.findViewById(R.id.video_item);
        textView.setText(String.valueOf(i));
        textView.setTag(i);
        textView.setOnClickListener(this);
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * Hides the error view and shows the spinner before asking the presenter to load; setData or
     * the error callback ends that state.
     */
    @Override public void loadData(boolean pullToRefresh) {
        errorView.setVisibility(View.GONE);
        showloadView();
        presenter.loadData(pullToRefresh);

    }

    /**
     * Shows only the spinner, in front of the surface, and hides the play overlay and the error
     * text.
     */
    private void showloadView() {
        loading_View.bringToFront();
        loading_View.setVisibility(View.VISIBLE);
        play_stop_start.setVisibility(View.GONE);
        mRemotePlayBackLoadingTv.setVisibility(View.GONE);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (presenter.getmVideoBean().ezPlayer != null) {
            presenter.getmVideoBean().ezPlayer.setSurfaceHold(surfaceHolder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    /**
     * Shows the bytes since the last update in k/s with a negative delta clamped to 0, as
     * updateRealPlayFlowTv does. It also formats the running total as GB from 1 GiB (1,073,741,824
     * bytes) upward and as MB below that; for example, 5,242,880 bytes gives "5.00 MB".
     */
    private void updateRemotePlayBackFlowTv(long streamFlow) {
        long streamFlowUnit = streamFlow - mStreamFlow;
        if (streamFlowUnit < 0) {
            streamFlowUnit = 0;
        }
        float fKBUnit = ((streamFlowUnit) / 1024f);
        String descUnit = String.format("%.2f k/s ", fKBUnit);
        String descMsg = null;
        if (streamFlow >= 1 * 1024 * 1024 * 1024) {
            float fGB = (streamFlow / (float) (1024 * 1024 * 1024)) * 1.0f;
            descMsg = String.format("%.2f GB ", fGB);
        } else {
            float fMB = (streamFlow / (float) (1024 * 1024)) * 1.0f;
            descMsg = String.format("%.2f MB ", fMB);
        }
        tvTimer.setText(descUnit);

        mStreamFlow = streamFlow;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (presenter.getmVideoBean().ezPlayer != null) {
            presenter.getmVideoBean().ezPlayer.setSurfaceHold(null);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        pauseStop();
        if (mSurfaceView.getStatus() != EZUIPlayer.STATUS_STOP && mSurfaceView.getStatus() != EZUIPlayer.STATUS_PAUSE) {
            isResumePlay = true;
        }
        mSurfaceView.stopPlay();

    }

    /**
     * Like stopPlay, but playback mode pauses through the presenter and mStatus becomes PAUSE
     * rather than STOP.
     */
    private void pauseStop() {
        if (mStatus != EZUIPlayer.STATUS_STOP) {
            setIsUnSuber(true);
            if (btn_play.isSelected()) {
                stopRealPlay();
            } else {
                presenter.pauseRemotePlayBack();
            }
            mStatus = EZUIPlayer.STATUS_PAUSE;
        }
        loading_View.setVisibility(View.GONE);
        play_stop_start.bringToFront();
        play_stop_start.setVisibility(View.GONE);
    }

    /**
     * 停止回播
     */
    @Override
    public void stopRemotePlayBack() {
        // Marks STOP first, then stops live play, playback, voice talk and local recording on the
        // SDK player when one exists.
        mStatus = EZUIPlayer.STATUS_STOP;
        if (presenter.getmVideoBean().ezPlayer != null) {
            presenter.getmVideoBean().ezPlayer.stopRealPlay();
            presenter.getmVideoBean().ezPlayer.stopPlayback();
            presenter.getmVideoBean().ezPlayer.stopVoiceTalk();
            presenter.getmVideoBean().ezPlayer.stopLocalRecord();
        }
    }

    @Override
    public void setIsUnSuber(boolean b) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSwitchObserver != null && !mSwitchObserver.hasCompleted()) {
            mSwitchObserver.onCompleted();
        }
        mSwitchObserver = null;
        if (start != null) {
            start.cancel();
        }
        if (mSurfaceView != null) {
            mSurfaceView.destroyDrawingCache();
        }
        presenter.destroy();
        mSurfaceView.stopPlay();

    }

    @Override
    public void onClick(View v) {
        position = (int) v.getTag();
        position = position - 1;
        showloadView();
        if (btn_play.isSelected()) {
            stopRealPlay();
            presenter.reloadVideoInfo(position);
        } else if (btn_replay.isSelected()) {
            this.presenter.getmVideoBean().mPlayRecordList = null;
            stopRemotePlayBack();
            initBackView();
            tvDate.setText(String.format(Locale.US, "%04d-%02d-%02d", Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
            date = Calendar.getInstance();
            mRemoteFileTimeBar.drawFileLayout(presenter.getmVideoBean().mRecordFiles, null, presenter.getmVideoBean().selectStarttime, presenter.getmVideoBean().selectEndTime);
            presenter.reloadReVideoInfo(position);
            presenter.loadReplayData(Calendar.getInstance());
        }
    }

    @Override
    public void updateLoadingProgress(int progress) {

    }

    /**
     * 停止直播
     */
    @Override
    public void stopRealPlay() {
        // Marks STOP before stopping the SDK live stream, if one exists.
        mStatus = EZUIPlayer.STATUS_STOP;
        if (presenter.getmVideoBean().ezPlayer != null) {
            presenter.getmVideoBean().ezPlayer.stopRealPlay();
        }
    }

    @Override
    public void startRealPlay() {
    }

    @Override
    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    @Override
    public void setSurfaceHold(EZPlayer ezPlayer) {

    }

    @Override
    public int getStatus() {
        return mStatus;
    }

    @Override
    public void onScrollChanged(int left, int top, int oldLeft, int oldTop, HorizontalScrollView scrollView) {
        if (presenter.getmVideoBean().eZCameraInfo != null) {
            Calendar startCalendar = mRemoteFileTimeBar.pos2Calendar(left, mOrientation);
            if (startCalendar != null) {
                presenter.getmVideoBean().mPlayTime = startCalendar.getTimeInMillis();
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");

                mRemotePlayBackTimeTv.setText(sdf.format(presenter.getmVideoBean().mPlayTime));
            } else {
                mLogger.error("变化时间为NULL");
            }
        }
    }

    @Override
    public void onScrollStart(HorizontalScrollView horizontalScrollView) {

    }

    @Override
    public void onScrollStop(HorizontalScrollView horizontalScrollView) {
        if (presenter.getmVideoBean().eZCameraInfo != null) {
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(presenter.getmVideoBean().mPlayTime);
            isUnSubscribe = true;
            play_stop_start.setVisibility(View.GONE);
            loading_View.setVisibility(View.VISIBLE);
            mRemotePlayBackLoadingTv.setVisibility(View.GONE);
            showLoadView(View.VISIBLE);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(presenter.getmVideoBean().mPlayTime);
            mSurfaceView.seekPlayback(calendar);
        }
    }

    public void getWindowInfo() {
        // Stores the screen size in LocalInfo and sets a navigation bar height of 25 dp rounded
        // up. For example, a density of 2.75 gives 68.75, stored as 69 px.
        mAudioPlayUtil = AudioPlayUtil.getInstance(presenter.getApplication());
        mLocalInfo = LocalInfo.getInstance();
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);

        if (mLocalInfo != null) {
            mLocalInfo.setScreenWidthHeight(metric.widthPixels, metric.heightPixels);
            mLocalInfo.setNavigationBarHeight((int) Math.ceil(25 * getResources().getDisplayMetrics().density));
        }
    }

    @Override public void onPlaySuccess() {
        // Syncs the timer shaft with the player. The talk icon shows only in live mode when the
        // device supports talk.
        mTimerShaftBar.setRefereshPlayTimeWithPlayer();
        iv_sqcto_talk.setVisibility(btn_play.isSelected() && mSurfaceView.isSupportTalk() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPlayFail(EZUIError ezError) {
        if (ezError.getErrorString().equals("UE104")) {

        } else if (ezError.getErrorString().equalsIgnoreCase("UE108")) {
            Toast.makeText(getContext(), getString(R.string.string_not_found_recordfile), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onVideoSizeChange(int width, int height) {

    }

    @Override
    public void onPrepared() {
        if (btn_replay.isSelected()) {
            if (mSurfaceView == null) return;
            ArrayList<EZRecordFile> mlist = (ArrayList<EZRecordFile>) mSurfaceView.getPlayList();

            if (mlist != null && mlist.size() > 0) {

                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                startTime = ((EZRecordFile) mSurfaceView.getPlayList().get(0)).getStartTime();
                start.setTimeInMillis(startTime);
                endTime = ((EZRecordFile) mSurfaceView.getPlayList().get(mSurfaceView.getPlayList().size() - 1)).getEndTime();
                end.setTimeInMillis(endTime);
                mTimeShaftItems = new ArrayList<>();
                for (int i = 0; i < mlist.size(); i++) {
                    TimerShaftRegionItem timeShaftItem =
                            new TimerShaftRegionItem(mlist.get(i).getStartTime(),
                                    mlist.get(i).getEndTime(), mlist.get(i).getRecType());
                    mTimeShaftItems.add(timeShaftItem);
                }

                mTimerShaftBar.setTimeShaftItems(mTimeShaftItems);
            }
        }
        mSurfaceView.startPlay();
    }

    @Override
    public void onPlayTime(Calendar calendar) {
        if (calendar != null) {
            mRemoteFileTimeBar.setPlayCalendar(calendar);
        }
    }

    @Override
    public void onPlayFinish() {

    }

    @Override public void onWindowSizeChanged(int w, int h, int oldW, int oldH) {
        // Resizes the player surface to the activity when both still exist.
        if (mSurfaceView != null && getActivity() != null) {
            mSurfaceView.setSurfaceSize(getActivity());
        }
    }

    /**
     * Opens the full-screen player for the current camera with the playback range from onPrepared,
     * which is 0 to 0 before any playback has been prepared.
     */
    @Override public void horizontal() {
        if (getActivity() == null) {
            return;
        }
        VideoFullScreenActivity.startVideoFullScreenActivity(getContext(), presenter.getmVideoBean().eZCameraInfo, startTime, endTime);
    }

    @Override public void vertical() {
        if (getActivity() == null) {
            return;
        }
    }
}
