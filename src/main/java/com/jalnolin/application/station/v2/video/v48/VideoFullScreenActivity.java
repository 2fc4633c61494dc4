/*
 * Shows one VideoCamera full screen in an EZUIPlayer and wires the buttons and the timeline or
 * joystick around it. onCreateImpl reads the camera from the intent, sets up the views and then
 * hands the camera to the player. The player answers through the callback methods: onPrepared
 * fills the timeline for type 2 and starts playback, onPlayTime moves the timeline, and dragging
 * the timeline seeks the player. onStop stops playback and may set a flag so that onResume
 * restarts it, and onDestroy releases the player.
 */
package com.jalnolin.application.station.v2.video.v48;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.jalnolin.application.R;
import com.jalnolin.com.ezvizuikit.open.EZUIError;
import com.jalnolin.com.ezvizuikit.open.EZUIPlayer;
import com.jalnolin.com.ezvizuikit.open.JoystickView;
import com.jalnolin.com.ezvizuikit.open.timeshaftbar.TimerShaftBar;
import com.jalnolin.com.ezvizuikit.open.timeshaftbar.TimerShaftRegionItem;
import com.jalnolin.common.model.VideoCamera;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.videogo.openapi.bean.EZRecordFile;

import java.util.ArrayList;
import java.util.Calendar;

public class VideoFullScreenActivity extends BaseUserActivity implements EZUIPlayer.EZUIPlayerCallBack {
    public static final String CAMERA = "camera";
    public static final String PLAY_START_TIME = "play_start_time";
    public static final String PLAY_END_TIME = "play_end_time";

    /**
     * start and end are epoch milliseconds; onCreateImpl reads them back only for cameras of type
     * 2.
     */
    public static void startVideoFullScreenActivity(Context context, VideoCamera videoCamera, long start, long end) {
        Intent intent = new Intent(context, VideoFullScreenActivity.class);
        intent.putExtra(CAMERA, videoCamera);
        intent.putExtra(PLAY_START_TIME, start);
        intent.putExtra(PLAY_END_TIME, end);
        context.startActivity(intent);
    }

    private JoystickView mJoyStickView;
    private EZUIPlayer mEZUIPlayer;
    private View linear_timershaft_bar;
    private TimerShaftBar mTimerShaftBar;

    private View iv_sqcto_talk;


    /**
     * Set in onStop and used up in onResume, so playback restarts at most once per stop.
     */
    private boolean isResumePlay = false;


    /**
     * Rebuilt from the player's record files each time onPrepared gets a non-empty list.
     */
    private ArrayList<TimerShaftRegionItem> mTimeShaftItems;
    private VideoCamera videoCamera;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {

    }

    @Override
    protected void onSetupActionBar() {

    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Returning here skips setContentView, so mEZUIPlayer stays null; onStop and onDestroy
        // check for that.
        if (!isUserSessionStarted()) {
            return;
        }
        setContentView(R.layout.activity_play_back);
        // The camera extra must be present, since videoCamera.type is read below without a null
        // check.
        videoCamera = getIntent().getParcelableExtra(CAMERA);
        mJoyStickView = (JoystickView) findViewById(R.id.joy_stick_view);
        mEZUIPlayer = (EZUIPlayer) findViewById(R.id.player_ui);
        mEZUIPlayer.setGoneMaxView();
        mEZUIPlayer.setDefaultLoadingView();
        mEZUIPlayer.setJoyStickViewVisible(false);
        linear_timershaft_bar = findViewById(R.id.linear_timershaft_bar);
        mEZUIPlayer.setCallBack(this);

        // Type 2 shows the timeline and hides the joystick; any other type shows the joystick and
        // hands it to the player.
        if (videoCamera.type == 2) {
            linear_timershaft_bar.setVisibility(View.VISIBLE);
            mJoyStickView.setVisibility(View.GONE);
        } else {
            linear_timershaft_bar.setVisibility(View.GONE);
            mJoyStickView.setVisibility(View.VISIBLE);
            mEZUIPlayer.touchJoySticKView(mJoyStickView);
        }

        mTimerShaftBar = (TimerShaftBar) findViewById(R.id.timershaft_bar);
        // Moving the timeline seeks the player to the chosen time; a press alone does nothing.
        mTimerShaftBar.setTimerShaftLayoutListener(new TimerShaftBar.TimerShaftBarListener() {

            @Override
            public void onTimerShaftBarPosChanged(Calendar calendar) {
                mEZUIPlayer.seekPlayback(calendar);
            }

            @Override
            public void onTimerShaftBarDown() {
            }
        });

        iv_sqcto_talk = findViewById(R.id.iv_sqcto_talk);
        if (videoCamera.type == 2) {
            // A missing extra defaults to 0, so both times fall at the epoch. The end Calendar is
            // cloned from the start one, so it keeps the same settings and differs only in its
            // time.
            Calendar calendar = Calendar.getInstance();
            long start = getIntent().getLongExtra(PLAY_START_TIME, 0);
            long end = getIntent().getLongExtra(PLAY_END_TIME, 0);
            calendar.setTimeInMillis(start);
            videoCamera.startTime = calendar;
            Calendar calendarEnd = (Calendar) calendar.clone();
            calendarEnd.setTimeInMillis(end);
            videoCamera.endTime = calendarEnd;
            // For type 2 the player's control view and the talk button are hidden.
            mEZUIPlayer.setVisibleControlView(false);
            iv_sqcto_talk.setVisibility(View.GONE);
        } else {
            // Visibility follows isSupportTalk here and is checked again in onPlaySuccess.
            iv_sqcto_talk.setVisibility(mEZUIPlayer.isSupportTalk() ? View.VISIBLE : View.GONE);
        }
        // Must come after the start and end times are set on videoCamera, so the player receives
        // them.
        mEZUIPlayer.setCameraInfo(videoCamera);
        // In this screen the ptz button closes the activity.
        findViewById(R.id.iv_sqcto_ptz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_sqcto_replay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEZUIPlayer.clickCamera();
            }
        });
        iv_sqcto_talk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEZUIPlayer.clickVoice(iv_sqcto_talk);
            }
        });
        // The talk button gets both a click handler and the player's touch handling, and the
        // download view is handed to the player's clickVideo.
        mEZUIPlayer.touchVoice(iv_sqcto_talk);
        mEZUIPlayer.clickVideo(findViewById(R.id.iv_sqcto_download));
    }


    //回调信息
    @Override
    public void onPlaySuccess() {
        // Refreshes the timeline from the player and checks talk support again once playback has
        // started.
        mTimerShaftBar.setRefereshPlayTimeWithPlayer();
        iv_sqcto_talk.setVisibility(mEZUIPlayer.isSupportTalk() ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onPlayFail(EZUIError error) {
        String errorStr = error.getErrorString();
        // UE104 is matched case-sensitively and UE108 case-insensitively; any other error code
        // shows nothing.
        if (errorStr.equals("UE104")) {
            // network error: no message shown
        } else if (errorStr.equalsIgnoreCase("UE108")) {
            Toast.makeText(this, getString(R.string.string_not_found_recordfile),
                    Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public void onVideoSizeChange(int width, int height) {

    }

    @Override
    public void onPrepared() {
        // For type 2, each EZRecordFile becomes a timeline region made of its start time, end time
        // and record type. A null or empty list leaves the timeline as it was.
        if (videoCamera.type == 2) {//如果是回放
            ArrayList<EZRecordFile> mlist = (ArrayList<EZRecordFile>) mEZUIPlayer.getPlayList();

            if (mlist != null && mlist.size() > 0) {
                mTimeShaftItems = new ArrayList<TimerShaftRegionItem>();
                for (int i = 0; i < mlist.size(); i++) {
                    TimerShaftRegionItem timeShaftItem =
                            new
                                    TimerShaftRegionItem(mlist.get(i).getStartTime(),
                                    mlist.get(i).getEndTime(),
                                    mlist.get(i).getRecType());
                    mTimeShaftItems.add(timeShaftItem);
                }

                mTimerShaftBar.setTimeShaftItems(mTimeShaftItems);
            }

        }
        // Runs for every type, so playback starts once the player is prepared.
        mEZUIPlayer.startPlay();
    }

    @Override
    public void onPlayTime(Calendar calendar) {
        // A null time is ignored, and the timeline keeps its last position.
        if (calendar != null) {
            mTimerShaftBar.setPlayCalendar(calendar);
        }
    }

    @Override
    public void onPlayFinish() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before starting, so a later resume without a stop does not start
        // playback again.
        if (isResumePlay) {
            isResumePlay = false;
            mEZUIPlayer.startPlay();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Null when onCreateImpl returned early without a user session.
        if (mEZUIPlayer == null) {
            return;
        }
        // resume playback later unless the player is in status 2 or 4
        if (mEZUIPlayer.getStatus() != 2 && mEZUIPlayer.getStatus() !=
                4) {
            isResumePlay = true;
        }

        mEZUIPlayer.stopPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released only if the player was created in onCreateImpl.
        if (mEZUIPlayer != null) {
            mEZUIPlayer.releasePlayer();
        }
    }
}
