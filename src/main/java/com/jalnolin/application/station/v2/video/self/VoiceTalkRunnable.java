/*
 * Starts voice talk on the fragment's player using the camera's cameraUrl, and reports the result
 * through onTalkStatus: SUCCESS with code -1, or FAILED with the player's last error, posted there
 * to the UI thread.
 */
package com.jalnolin.application.station.v2.video.self;

import com.jalnolin.common.model.HkCameraInfo;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerCallback;

class VoiceTalkRunnable implements Runnable {
    final PrivateVideoFragment fragment;
    final HkCameraInfo hkCameraInfo;

    VoiceTalkRunnable(PrivateVideoFragment fragment, HkCameraInfo hkCameraInfo) {
        this.fragment = fragment;
        this.hkCameraInfo = hkCameraInfo;
    }

    @Override public void run() {
        if (fragment.mPlayer.startVoiceTalk(hkCameraInfo.cameraUrl, fragment)) {
            fragment.onTalkStatus(HikVideoPlayerCallback.Status.SUCCESS, -1);
        } else {
            fragment.onTalkStatus(HikVideoPlayerCallback.Status.FAILED, fragment.mPlayer.getLastError());
        }
    }
}
