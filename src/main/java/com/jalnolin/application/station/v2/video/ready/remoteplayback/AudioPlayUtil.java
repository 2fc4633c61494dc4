package com.jalnolin.application.station.v2.video.ready.remoteplayback;

import android.app.Application;

/**
 * The sound helper of the playback page, one for the application.
 */
public class AudioPlayUtil {
    private static AudioPlayUtil sInstance;
    private AudioPlayUtil() {
    }

    public static synchronized AudioPlayUtil getInstance(Application application) {
        if (sInstance == null) {
            sInstance = new AudioPlayUtil();
        }
        return sInstance;
    }
}
