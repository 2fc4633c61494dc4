// Stand-in for the vendor's native H.264 decoder (JNI, cannot load on the JVM): a plain one that decodes
// nothing. Each decode reports failure (-1), the picture size stays 0 and the pixel calls leave the buffers
// as they are.
package com.ffmpeg;

public class H264Decode {

    public static int DecodeOneFrameToYUV(int channel, byte[] frame, int from, int length, int index) {
        return -1;
    }

    public static int GetWidth(int channel) {
        return 0;
    }

    public static int GetHeight(int channel) {
        return 0;
    }

    public static void ConvertYUVToRGB(int channel, int[] pixels, int width, int height, int index) {
    }

    public static void GetYUVPixels(int channel, int index, byte[] y, byte[] u, byte[] v) {
    }
}
