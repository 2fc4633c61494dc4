// Stand-in for the EZVIZ UI kit (com.jalnolin.com.ezvizuikit, a camera player over the EZVIZ SDK with native code, not served): the player view. It prepares a camera and plays it through the EZVIZ SDK stand-in, which has no camera: live play fails (UE101) and playback finds no record file (UE108). Snapshots, recording, talk and PTZ need the camera and do nothing.
package com.jalnolin.com.ezvizuikit.open;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.jalnolin.common.model.VideoCamera;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZRecordFile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

public class EZUIPlayer extends FrameLayout {
    public static final int STATUS_INIT = 0;
    public static final int STATUS_START = 1;
    public static final int STATUS_STOP = 2;
    public static final int STATUS_PLAY = 3;
    public static final int STATUS_PAUSE = 4;

    public interface EZUIPlayerCallBack {
        void onPlaySuccess();

        void onPlayFail(EZUIError error);

        void onVideoSizeChange(int width, int height);

        void onPrepared();

        void onPlayTime(Calendar calendar);

        void onPlayFinish();
    }

    public interface OnChageWindowOrientation {
        void horizontal();

        void vertical();
    }

    private EZUIPlayerCallBack callBack;
    private OnChageWindowOrientation onChageWindowOrientation;
    private VideoCamera cameraInfo;
    private EZPlayer player;
    private View loadingView;
    private int status = STATUS_INIT;
    private final List<EZRecordFile> playList = new ArrayList<>();

    public EZUIPlayer(Context context) {
        super(context);
    }

    public EZUIPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallBack(EZUIPlayerCallBack callBack) {
        this.callBack = callBack;
    }

    public void setOnChageWindowOrientation(OnChageWindowOrientation listener) {
        onChageWindowOrientation = listener;
    }

    /** Takes the camera to play; once prepared (on the next frame) the callback hears onPrepared. */
    public void setCameraInfo(VideoCamera camera) {
        cameraInfo = camera;
        status = STATUS_INIT;
        playList.clear();
        post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onPrepared();
                }
            }
        });
    }

    public void startPlay() {
        if (cameraInfo == null) {
            return;
        }
        status = STATUS_START;
        if (loadingView != null) {
            loadingView.setVisibility(VISIBLE);
        }
        if (player == null) {
            player = EZOpenSDK.getInstance().createPlayer(cameraInfo.getDeviceSerial(), cameraInfo.getCameraNo());
        }
        boolean playback = cameraInfo.type == 2;
        boolean started = !playback && player.startRealPlay();
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
        status = started ? STATUS_PLAY : STATUS_STOP;
        if (callBack == null) {
            return;
        }
        if (started) {
            callBack.onPlaySuccess();
        } else {
            callBack.onPlayFail(new EZUIError(playback ? EZUIError.UE_NO_RECORD : EZUIError.UE_PLAY_FAIL, -1));
        }
    }

    public void stopPlay() {
        if (player != null) {
            player.stopRealPlay();
            player.stopPlayback();
        }
        status = STATUS_STOP;
    }

    public void pausePlay() {
        if (status == STATUS_PLAY && player != null && player.pausePlayback()) {
            status = STATUS_PAUSE;
        }
    }

    public void resumePlay() {
        if (status == STATUS_PAUSE && player != null && player.resumePlayback()) {
            status = STATUS_PLAY;
        }
    }

    /**
     * The time is ignored in this stub: it only stops and restarts, so playback fails again with
     * UE108, while the kit seeks playback to the given moment.
     */
    public void seekPlayback(Calendar calendar) {
        stopPlay();
        startPlay();
    }

    public void releasePlayer() {
        stopPlay();
        if (player != null) {
            EZOpenSDK.getInstance().releasePlayer(player);
            player = null;
        }
    }

    public int getStatus() {
        return status;
    }

    /** The record files of the playback span: none without a camera. */
    public List getPlayList() {
        return playList;
    }

    public boolean isSupportTalk() {
        return false;
    }

    public Observable<Boolean> setVideoLevel(final int videoLevel) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return EZOpenSDK.getInstance().setVideoLevel(cameraInfo.getDeviceSerial(), cameraInfo.getCameraNo(), videoLevel);
            }
        });
    }

    public void setLoadingView(View view) {
        if (loadingView != null) {
            removeView(loadingView);
        }
        loadingView = view;
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDefaultLoadingView() {
        setLoadingView(new android.widget.ProgressBar(getContext()));
    }

    public void setSurfaceSize(Activity activity) {
        requestLayout();
    }

    public void setGoneMaxView() {
    }

    public void setJoyStickViewVisible(boolean visible) {
    }

    public void setVisibleControlView(boolean visible) {
    }

    public void touchJoySticKView(JoystickView joystickView) {
    }

    public void touchVoice(View view) {
    }

    public void clickVoice(View view) {
    }

    public void clickVideo(View view) {
    }

    public void clickCamera() {
    }
}
