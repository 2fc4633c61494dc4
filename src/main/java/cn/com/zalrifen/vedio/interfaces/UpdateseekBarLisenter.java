package cn.com.zalrifen.vedio.interfaces;

/**
 * Told each second of received video (25 frames).
 */
public interface UpdateseekBarLisenter {
    void updateOneSencond();
}
