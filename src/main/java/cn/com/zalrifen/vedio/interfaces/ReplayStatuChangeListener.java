package cn.com.zalrifen.vedio.interfaces;

/**
 * Told whether a replay may be started (0) or runs (1), for the channel at position.
 */
public interface ReplayStatuChangeListener {
    void getCurReplayStatu(int statu, int position);
}
