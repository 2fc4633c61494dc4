package cn.com.zalrifen.vedio.interfaces;

/**
 * Told the picture size once the first frame of a stream is decoded.
 */
public interface OnGetRealVideoWHListener {
    void getVideoWidthAndHeight(int width, int height);
}
