/*
 * Shows a station's camera feed in a MyRelativeLayout and lets the user switch channels, jump to
 * preset points, run timed replays and trigger PTZ, talk and download. The presenter comes from
 * the host activity's component and loads a LoginInfo, which reaches setData; setData totals the
 * channels and restarts live playback. Every playback change on mLiveView follows the same order:
 * stopPlay, setPlay with a mode, any parameters, then startPlay. Channel button taps go through a
 * PublishSubject that batches them per second, and status callbacks from the live view set the
 * level and enabled state of the toolbar icons.
 */
package com.jalnolin.application.station.v2.video;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import cn.com.zalrifen.vedio.CamProperty;
import cn.com.zalrifen.vedio.DataForSqcto;
import cn.com.zalrifen.vedio.DeviceInfo;
import cn.com.zalrifen.vedio.LoginInfo;
import cn.com.zalrifen.vedio.interfaces.CompleteScreenShotListener;
import cn.com.zalrifen.vedio.interfaces.DownLoadStatuChangeListener;
import cn.com.zalrifen.vedio.interfaces.DuiJiangStatuChangeListener;
import cn.com.zalrifen.vedio.interfaces.PTZStatuChangeListener;
import cn.com.zalrifen.vedio.interfaces.ReplayStatuChangeListener;

import com.common.view.MyRelativeLayout;
import com.jalnolin.application.R;
import com.jalnolin.application.station.v2.StationActivityV2;
import com.jalnolin.application.station.v2.video.ready.StationVideoReadyActivity;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;
import com.shjl.android.client.service.DateDialogActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Serves as the Mosby view and as the listener for all five status callbacks of mLiveView, which
 * setOnclick registers.
 */
public class StationVideoFragment extends MvpLceFragment<LinearLayout, LoginInfo, StationVideoView, StationVideoPresenter> implements
        StationVideoView, CompleteScreenShotListener, DuiJiangStatuChangeListener, DownLoadStatuChangeListener, PTZStatuChangeListener, ReplayStatuChangeListener{

    /**
     * All views are bound by ButterKnife in onViewCreated and are null before that, so no method
     * that touches them may run earlier.
     */
    @Nullable
    @BindView(R.id.contentView)
    LinearLayout mContentView;
    @BindView(R.id.fg_vedio_sqcto)
    @Nullable
    MyRelativeLayout mLiveView;

    @Nullable
    @BindView(R.id.channal_pre)
    TextView channal_pre;

    @Nullable
    @BindView(R.id.channal_next)
    TextView channal_next;

    @Nullable
    @BindView(R.id.channal_num)
    TextView channal_num;

    @Nullable
    @BindView(R.id.channal_seekbar)
    SeekBar channal_seekbar;

    @Nullable
    @BindView(R.id.tableRow11)
    LinearLayout tableRow11;

    @Nullable
    @BindView(R.id.iv_sqcto_ptz)
    ImageView iv_sqcto_ptz;

    @Nullable
    @BindView(R.id.iv_sqcto_replay)
    ImageView iv_sqcto_replay;

    @Nullable
    @BindView(R.id.iv_sqcto_talk)
    ImageView iv_sqcto_talk;

    @Nullable
    @BindView(R.id.iv_sqcto_download)
    ImageView iv_sqcto_download;

    /**
     * Three channel buttons: video_next highlights the one whose index equals mPosition, and the
     * video_1/video_3 handler rewrites the middle one's text.
     */
    @Nullable
    @BindViews({R.id.video_1, R.id.video_2, R.id.video_3})
    TextView videos[];


    @Nullable
    @BindView(R.id.btn_play)
    TextView btn_play;
    @Nullable
    @BindView(R.id.btn_replay)
    TextView btn_replay;
    @Nullable
    @BindView(R.id.playinclude)
    View playinclude;
    @Nullable
    @BindView(R.id.replayinclude)
    View replayinclude;

    @Nullable
    @BindView(R.id.startselect)
    TextView startselect;

    @Nullable
    @BindView(R.id.endselect)
    TextView endselect;

    @Nullable
    @BindView(R.id.videoreplay)
    TextView videoreplay;


    @Nullable
    @BindView(R.id.video_pre)
    TextView video_pre;


    @Nullable
    @BindView(R.id.video_next)
    TextView video_next;

    /**
     * Zero-based channel index that startPlay writes to DataForSqcto; the video_pre/video_next
     * listeners and the video_1/video_3 handler move it.
     */
    int mPosition = 0;
    private boolean isUserVisible = false;

    /**
     * Built in onViewCreated and dropped in onDestroyView; channel button taps push into it.
     */
    private PublishSubject<Integer> mSwitchObserver;

    private Logger mLogger = Logger.getLogger(getClass());
    private boolean canAddVideo = false;

    StationVideoComponent mStationVideoComponent;

    private LoginInfo mLoginInfo;

    /**
     * Current preset number. It starts at 0, the minus button keeps it at 1 or more, and the live
     * view is sent preset + 299, so preset 1 sends 300.
     */
    int preset = 0;

    /**
     * Replay bounds as yyyyMMddHHmm00 digit strings, filled by onActivityResult; while either is
     * empty, videoreplay refuses to start.
     */
    private String startymd = "";
    private String endymd = "";

    /**
     * Total channel count across all devices, computed in setData and used as the upper limit by
     * the video_3 handler.
     */
    private int channelSize;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_station_video, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first because every setup call below dereferences bound views.
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        // The subject is created before any click listener exists that could push into it.
        onCreatePublishScribe();
        setOnclick();
        videoLocation();
        replayaction();
        presetPoint();
        switchPanel();
        // The live view starts in real-time mode, then loadData asks the presenter for the login
        // data that later drives playback.
        mLiveView.setPlay(CamProperty.TYPE_PLAY.REAL_TIME);
        loadData(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // While this page is visible, it removes every item already in the menu so that no other
        // options show over the video.
        if(isUserVisible){
            menu.clear();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisible = isVisibleToUser;

        // Rebuilding the menu makes onCreateOptionsMenu run again with the updated isUserVisible
        // flag.
        if (isVisibleToUser && getActivity() != null){
            getActivity().invalidateOptionsMenu();
        }

    }


    private void onCreatePublishScribe() {
        mSwitchObserver = PublishSubject.create();
        // Collects taps into lists that are emitted every second, or sooner once 10 taps pile up,
        // so a burst of taps causes only one restart.
        mSwitchObserver
                .buffer(1000, TimeUnit.MILLISECONDS, 10)
                .subscribeOn(Schedulers.newThread())
                .filter(new Func1<List<Integer>, Boolean>() {
                    @Override
                    public Boolean call(List<Integer> positionList) {
                        // Windows with no taps produce empty lists; dropping them keeps an idle
                        // stream from restarting playback every second.
                        return positionList.size() > 0;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Integer>>(mLogger) {
                    @Override
                    public void onNext(List<Integer> position) {
                        try {
                            // A batch can arrive after the fragment has left its activity; in that
                            // case the batch is skipped.
                            if(getActivity() != null){
                                startPlay();
                             }
                        } catch (Exception e) {
                            mLogger.error("", e);
                        }
                    }
                });
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getLocalizedMessage();
    }

    @Override
    public
    @NonNull
    StationVideoPresenter createPresenter() {
        // The component is taken from whichever of the two host activities holds this fragment, so
        // this fragment needs one of them as its host.
        if(getActivity() instanceof StationActivityV2) {
            mStationVideoComponent = ((StationActivityV2)getActivity()).stationComponent().stationVideoComponent();
        }else if(getActivity() instanceof StationVideoReadyActivity){
            mStationVideoComponent = ((StationVideoReadyActivity)getActivity()).getComponent().stationVideoComponent();
        }
        return mStationVideoComponent.presenter();
    }

    @Override
    public void startPlay() {
        // Restarts the stream in a fixed order: stop, real-time mode, channel, start. The channel
        // goes into the shared DataForSqcto instance before startPlay so that it is set when
        // playback begins.
        if (mLiveView != null){
            mLiveView.stopPlay();
            mLiveView.setPlay(CamProperty.TYPE_PLAY.REAL_TIME);
            DataForSqcto.getInstance().setChannalNum(mPosition);
            mLiveView.startPlay();
        }
    }

    @Override
    public void stopPlay() {
        if (mLiveView != null)
        mLiveView.stopPlay();
    }

    @Override
    public void setReplay() {
        // type_play is raised before the mode is chosen, so the first replay uses case 1, the next
        // ones case 2, then 3, then 0, and so on.
        type_play++;
        setReplay(CamProperty.TYPE_PLAY.REPLAY_LOCATION_NEWPROCOTOL);
    }

    @Override
    public void invalidateOptionMenu(boolean b) {
        // Stores the flag and asks the activity to rebuild its menu; getActivity() is used
        // unchecked, so the fragment must be attached.
        canAddVideo = b;
        getActivity().invalidateOptionsMenu();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Playback follows the resume/pause cycle: leaving the screen stops the stream and coming
        // back restarts it on mPosition.
        startPlay();
    }


    @Override
    public void onPause() {
        super.onPause();
        stopPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mLiveView!=null)mLiveView.stopPlay();
        // Completing the subject ends the buffered subscription, so no pending batch can restart
        // playback after the views are gone.
        if (mSwitchObserver != null && !mSwitchObserver.hasCompleted())
            mSwitchObserver.onCompleted();
        mSwitchObserver = null;
    }

    private void switchPanel(){

        // The live tab starts out highlighted. Each tab button shows its own panel, hides the
        // other and swaps the orange and grey text colours.
        btn_play.setTextColor(ContextCompat.getColor(getContext(),R.color.bg_orange));
        btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playinclude.setVisibility(View.VISIBLE);
                replayinclude.setVisibility(View.GONE);
                btn_play.setTextColor(ContextCompat.getColor(getContext(),R.color.bg_orange));
                btn_replay.setTextColor(Color.parseColor("#FF636363"));
            }
        });
        btn_replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playinclude.setVisibility(View.GONE);
                replayinclude.setVisibility(View.VISIBLE);
                btn_play.setTextColor(Color.parseColor("#FF636363"));
                btn_replay.setTextColor(ContextCompat.getColor(getContext(),R.color.bg_orange));

            }
        });
    }
    private void videoLocation(){
        video_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one channel and stops at 0. It leaves the button highlight as it is
                // and calls startPlay directly instead of going through the subject.
                mPosition = mPosition - 1;
                if (mPosition < 0) {
                    mPosition = 0;
                 }
                try {
                    startPlay();
                } catch (Exception e) {
                    mLogger.error("", e);
                }

            }
        });

        video_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no devices loaded there is no channel count to step against.
                if (mLoginInfo == null || mLoginInfo.devices == null || mLoginInfo.devices.isEmpty()) {
                    return;
                }
                // The limit counts only the first device's channels: with 4 channels, mPosition
                // can reach 3 at most.
                int channelsize = mLoginInfo.devices.get(0).channels.size();
                if(mPosition+1 <= channelsize-1 ){
                    mPosition = mPosition + 1;
                    // Highlights the button at mPosition; for positions of 3 or more no button
                    // matches, so all three show as unselected.
                    for (int i = 0; i < videos.length; i++) {
                        if (i == mPosition) {
                            videos[i].setBackgroundResource(R.drawable.bg_type_yellow);
                            videos[i].setTextColor(getResources().getColor(R.color.white));
                        } else {
                            videos[i].setBackgroundResource(R.drawable.bg_type_write);
                            videos[i].setTextColor(getResources().getColor(R.color.gray));

                        }
                     }

                    try {
                        startPlay();
                    } catch (Exception e) {
                        mLogger.error("", e);
                    }
                }
            }
        });
    }

    @OnClick({R.id.video_1, R.id.video_3})
    @Optional
    void onClick(View view) {
        // Steps mPosition and shows it one-based on the middle button. From 2, video_1 writes "2"
        // and moves to 1; from 1, video_3 moves to 2 and writes "3". At either end it shows a
        // toast and pushes nothing.
        switch (view.getId()) {

            case R.id.video_1:
                if (mPosition == 0) {
                    Toast.makeText(getContext(), "没有更多设备", Toast.LENGTH_SHORT).show();
                    return;
                }
                videos[1].setText(String.valueOf(mPosition));
                mPosition--;
                break;
            case R.id.video_3:
                if (mPosition == channelSize - 1) {
                    Toast.makeText(getContext(), "没有更多设备", Toast.LENGTH_SHORT).show();
                    return;
                }
                mPosition++;
                videos[1].setText(String.valueOf(mPosition + 1));
                break;
        }
        // Goes through the subject instead of calling startPlay, so taps are batched per second.
        mSwitchObserver.onNext(mPosition);
    }

    private void presetPoint(){
        channal_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preset = preset - 1;
                // The minus button never goes below 1. The plus button has no upper limit here,
                // although the seekbar clamps its own progress to its max.
                if(preset < 1 ){
                    preset = 1;
                }
                try {
                    // Updates the label and seekbar, then restarts real-time playback at the
                    // preset point; preset 3 sends 302.
                    channal_num.setText(String.valueOf(preset));
                    channal_seekbar.setProgress(preset);
                    mLiveView.stopPlay();
                    mLiveView.setPlay(CamProperty.TYPE_PLAY.REAL_TIME);
                    mLiveView.setPresetPoints(preset + 299);
                    mLiveView.startPlay();
                } catch (Exception e) {
                    mLogger.error("", e);
                }
            }
        });
        channal_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preset = preset + 1;

                try {
                    channal_num.setText(String.valueOf(preset));
                    channal_seekbar.setProgress(preset);
                    mLiveView.stopPlay();
                    mLiveView.setPlay(CamProperty.TYPE_PLAY.REAL_TIME);
                    mLiveView.setPresetPoints(preset + 299);
                    mLiveView.startPlay();
                    } catch (Exception e) {
                    mLogger.error("", e);
                }
            }
        });

        // Dragging the seekbar takes the same restart path when the thumb is released.
        channal_seekbar.setOnSeekBarChangeListener(new SeekBarChangeListener());
     }

     /**
      * Keeps the data for video_next and sums the channels of all devices: devices with 4 and 2
      * channels give 6, and null data or a null device list gives 0. Playback then restarts on the
      * current mPosition.
      */
     @Override
    public void setData(LoginInfo data) {
        mLoginInfo = data;
        channelSize=0;
        if(data!=null && data.devices!=null) {
            for(DeviceInfo item : data.devices){
                channelSize+= item.channels.size();
            }
        }
        startPlay();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Does nothing while the presenter does not exist yet.
        if(presenter!=null)
            presenter.loadVideoInfo();
    }

    //回放播放
    private void replayaction(){

        // Each picker uses the same number as its type extra and its request code;
        // onActivityResult relies on these numbers to tell start from end.
        startselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("type", 10012);
                intent.setClass(getContext(), DateDialogActivity.class);
                startActivityForResult(intent, 10012);
            }
        });


        endselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("type", 10013);
                intent.setClass(getContext(), DateDialogActivity.class);
                startActivityForResult(intent, 10013);
            }
        });

        videoreplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Replay needs both times. If start is not strictly before end, compared as
                // 14-digit numbers, nothing happens and no message is shown.
                if (!TextUtils.isEmpty(startymd) && !TextUtils.isEmpty(endymd)) {
                    if (Long.valueOf(startymd) < Long.valueOf(endymd))
                        setReplay();
                    } else {
                    Toast.makeText(getActivity(), "请选择开始时间和结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }

            }
        });

    }

    /**
     * Counts replay requests; its value modulo 4 picks the replay mode.
     */
    int type_play = 0;

    /**
     * The mode comes from type_play % 4: 0 picks shared, 1 local new protocol and 2 cloud, while 3
     * makes no setPlay call. The start and end strings are applied after the mode and before
     * startPlay.
     */
    private void setReplay(CamProperty.TYPE_PLAY type){
        mLiveView.stopPlay();
        switch (type_play%4){
            case 0:
                mLiveView.setPlay(CamProperty.TYPE_PLAY.REPLAY_SHARE);
                break;
            case 1:
                mLiveView.setPlay(CamProperty.TYPE_PLAY.REPLAY_LOCATION_NEWPROCOTOL);
                break;
            case 2:
                mLiveView.setPlay(CamProperty.TYPE_PLAY.REPLAY_COLUD);
                break;

        }

        mLiveView.setStartTime(startymd);
        mLiveView.setEndTime(endymd);
        mLiveView.startPlay();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two date-picker request codes are handled; a picker that returns no data leaves
        // both bounds unchanged.
        if (10012 == requestCode || 10013 == requestCode) {
            if (data == null) {
                return;
            }
            // Extras that are missing read as 0.
            int iyear = data.getIntExtra("year", 0);
            int imonth = data.getIntExtra("month", 0);
            int iday = data.getIntExtra("day", 0);

            int ihour = data.getIntExtra("hour", 0);
            int iminu = data.getIntExtra("minu", 0);

            String year = String.valueOf(iyear);
            // Pads single digits to two, so month 3 and minute 5 become "03" and "05"; this keeps
            // every field two digits wide, so videoreplay can compare the strings as numbers.
            String month = String.valueOf(imonth < 10 ? "0" + imonth : imonth);
            String day = String.valueOf(iday < 10 ? "0" + iday : iday);

            String hour = String.valueOf(ihour < 10 ? "0" + ihour : ihour);
            String minu = String.valueOf(iminu < 10 ? "0" + iminu : iminu);

            // The bound to set is chosen by resultCode, not requestCode, so the picker must return
            // its type value as the result code; any other result code changes neither bound.
            if (resultCode == 10012) {
                startymd = year + month + day + hour + minu + "00";
                startselect.setText(String.format("%s-%s-%s %s:%s:00", year, month, day, hour, minu));
             }
            if (resultCode == 10013) {
                endymd = year + month + day + hour + minu + "00";
                endselect.setText(String.format("%s-%s-%s %s:%s:00", year, month, day, hour, minu));
             }

        }

    }

    @Override
    public void hadScreenShot(String path) {

    }

    @Override
    public void getPTZStatu(final int statu) {
        // Switches to the UI thread before touching the icon and skips the update when detached.
        // Status 1 gives level 0 and status 0 gives level 1, both enabled; -1 gives level 2 and
        // disables the icon; other values change nothing.
        if(getActivity()!=null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (statu) {
                        case 1:
                            iv_sqcto_ptz.getDrawable().setLevel(0);
                            iv_sqcto_ptz.setEnabled(true);
                            break;
                        case 0:
                            iv_sqcto_ptz.getDrawable().setLevel(1);
                            iv_sqcto_ptz.setEnabled(true);
                            break;
                        case -1:
                            iv_sqcto_ptz.getDrawable().setLevel(2);
                            iv_sqcto_ptz.setEnabled(false);
                            break;
                    }
                }
            });
    }

    @Override
    public void getCurDownLoadStatu(int statu) {
        // Updates the view without switching threads. 1 gives level 1; 0 or 3 give level 0; -1
        // gives level 2 and disables the icon; other values are ignored.
        switch (statu) {
            case 1:
                iv_sqcto_download.getDrawable().setLevel(1);
                iv_sqcto_download.setEnabled(true);
                break;
            case 3:
            case 0:
                iv_sqcto_download.getDrawable().setLevel(0);
                iv_sqcto_download.setEnabled(true);
                break;
            case -1:
                iv_sqcto_download.getDrawable().setLevel(2);
                iv_sqcto_download.setEnabled(false);
                break;
        }
    }

    @Override
    public void getCurDuiJiangStatu(int statu) {
        // 3 or 5 give level 0; 1 gives level 1; -1 gives level 2 and disables the icon; other
        // values are ignored.
        switch (statu) {
            case 5:
            case 3:
                iv_sqcto_talk.getDrawable().setLevel(0);
                iv_sqcto_talk.setEnabled(true);
                break;
            case 1:
                iv_sqcto_talk.getDrawable().setLevel(1);
                iv_sqcto_talk.setEnabled(true);
                break;
            case -1:
                iv_sqcto_talk.getDrawable().setLevel(2);
                iv_sqcto_talk.setEnabled(false);
                break;
        }
    }

    @Override
    public void getCurReplayStatu(int statu, int position) {
        // Enables the replay icon on 0 and disables it on 1; other values are ignored.
        switch (statu) {
            case 0:
                iv_sqcto_replay.setEnabled(true);
                break;
            case 1:
                iv_sqcto_replay.setEnabled(false);
                break;
        }
    }

    public void setOnclick() {
        // Registers this fragment for every status callback of the live view, then wires the PTZ,
        // talk and download icons to open those modes on it.
        mLiveView.getGlLivePreview().setCompleteScreenShotListener(this);
        mLiveView.setDuiJiangStatuChangeListener(this);
        mLiveView.setPTZStatuChangeListener(this);
        mLiveView.setDownLoadStatuChangeListener(this);
        mLiveView.setReplayStatuChangeListener(this);
        iv_sqcto_ptz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLiveView.openPTZ();
            }
        });
        iv_sqcto_replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        iv_sqcto_talk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLiveView.openDuiJiang();
            }
        });
        iv_sqcto_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLiveView.openDownLoad();
            }
        });
    }

   /**
    * Drives the preset from the seekbar: changes made by the user update only the label and
    * preset, and playback restarts once, on release.
    */
   class SeekBarChangeListener implements android.widget.SeekBar.OnSeekBarChangeListener{

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
            if(b){//说明当前进度是由用户主动操作调整的，而非自动调整的
                channal_num.setText(String.valueOf(progress));
                preset = progress;

            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

            // On release, restarts real-time playback at preset point progress + 299, so progress
            // 5 sends 304.
            int progress = seekBar.getProgress();
            channal_num.setText(String.valueOf(progress));
            mLiveView.stopPlay();
            mLiveView.setPlay(CamProperty.TYPE_PLAY.REAL_TIME);
            mLiveView.setPresetPoints(progress + 299);
            mLiveView.startPlay();
        }
    }

}
