package cn.com.zalrifen.vedio.interfaces;

/**
 * Told the recording state: 1 recording, 0 or 3 stopped, -1 unavailable.
 */
public interface DownLoadStatuChangeListener {
    void getCurDownLoadStatu(int statu);
}
