// Stand-in for the EZVIZ SDK (a camera device SDK with native code, not served): a camera player. There is no camera here: playing and recording start nothing and report false.
package com.videogo.openapi;

import android.os.Handler;
import android.view.SurfaceHolder;

import java.util.Calendar;

public class EZPlayer {
    final String deviceSerial;
    final int cameraNo;
    private Handler handler;
    private SurfaceHolder surfaceHolder;

    EZPlayer(String deviceSerial, int cameraNo) {
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setSurfaceHold(SurfaceHolder holder) {
        surfaceHolder = holder;
    }

    public boolean startRealPlay() {
        return false;
    }

    public boolean stopRealPlay() {
        return true;
    }

    public boolean pausePlayback() {
        return false;
    }

    public boolean resumePlayback() {
        return false;
    }

    public boolean stopPlayback() {
        return true;
    }

    public boolean stopLocalRecord() {
        return true;
    }

    public boolean stopVoiceTalk() {
        return true;
    }

    /** The time shown in the picture; null while nothing plays. */
    public Calendar getOSDTime() {
        return null;
    }
}
