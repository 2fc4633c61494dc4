package com.jalnolin.application.station.v2.video.ready.remoteplayback;

/**
 * One camera of the station's camera list: type is the index of its video account (device) in
 * the station's video list, position its index among that account's cameras.
 */
public class VideoItem {
    public final int type;
    public final int position;

    public VideoItem(int type, int position) {
        this.type = type;
        this.position = position;
    }
}
