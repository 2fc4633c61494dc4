// Stand-in for the Hikvision video player (a camera device SDK with native code, not served): makes players. There is no camera here: a player starts nothing, and each start fails with the
// last error set to -1.
package com.hikvision.open.hikvideoplayer;

import android.graphics.SurfaceTexture;

public class HikVideoPlayerFactory {

    /**
     * Ignores both arguments and does nothing here; the SDK's initLib sets up its native library.
     */
    public static void initLib(String appLogPath, boolean printLog) {
    }

    public static HikVideoPlayer provideHikVideoPlayer() {
        return new HikVideoPlayer() {
            private static final int NO_DEVICE = -1;
            private int lastError;

            private boolean fail() {
                lastError = NO_DEVICE;
                return false;
            }

            // Drops the texture, so nothing is drawn; the SDK's player renders video onto it.
            @Override
            public void setSurfaceTexture(SurfaceTexture texture) {
            }

            @Override
            public boolean startRealPlay(String url, HikVideoPlayerCallback callback) {
                return fail();
            }

            @Override
            public boolean startPlayback(String url, String startTime, String endTime, HikVideoPlayerCallback callback) {
                return fail();
            }

            @Override
            public boolean seekAbsPlayback(String time, HikVideoPlayerCallback callback) {
                return fail();
            }

            @Override
            public boolean stopPlay() {
                return true;
            }

            @Override
            public boolean startVoiceTalk(String url, HikVideoPlayerCallback.VoiceTalkCallback callback) {
                return fail();
            }

            @Override
            public boolean stopVoiceTalk() {
                return true;
            }

            @Override
            public boolean startRecord(String path) {
                return fail();
            }

            @Override
            public boolean stopRecord() {
                return true;
            }

            @Override
            public boolean capturePicture(String path) {
                return fail();
            }

            @Override
            public int getLastError() {
                return lastError;
            }
        };
    }
}
