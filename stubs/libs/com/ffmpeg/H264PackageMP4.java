// Stand-in for the vendor's native MP4 muxer (JNI, cannot load on the JVM): a plain one that opens no file, so
// Initialize returns the 0 handle that callers treat as "could not open"; the other calls do nothing.
package com.ffmpeg;

public class H264PackageMP4 {

    public static long Initialize(String path, int width, int height, int fps, int hasAudio) {
        return 0;
    }

    public static int PackageOneVideoFrame(long handle, byte[] frame, int from, int length, int keyFrame) {
        return -1;
    }

    public static int PackageOneAudioFrame(long handle, byte[] frame, int from, int length) {
        return -1;
    }

    public static int Destory(long handle) {
        return 0;
    }
}
