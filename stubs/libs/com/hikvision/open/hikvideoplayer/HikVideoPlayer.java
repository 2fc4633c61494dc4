// Stand-in for the Hikvision video player (a camera device SDK with native code, not served): a player.
package com.hikvision.open.hikvideoplayer;

import android.graphics.SurfaceTexture;

public interface HikVideoPlayer {
    void setSurfaceTexture(SurfaceTexture texture);

    boolean startRealPlay(String url, HikVideoPlayerCallback callback);

    boolean startPlayback(String url, String startTime, String endTime, HikVideoPlayerCallback callback);

    boolean seekAbsPlayback(String time, HikVideoPlayerCallback callback);

    boolean stopPlay();

    boolean startVoiceTalk(String url, HikVideoPlayerCallback.VoiceTalkCallback callback);

    boolean stopVoiceTalk();

    boolean startRecord(String path);

    boolean stopRecord();

    boolean capturePicture(String path);

    int getLastError();
}
