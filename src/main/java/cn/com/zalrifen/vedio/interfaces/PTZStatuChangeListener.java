package cn.com.zalrifen.vedio.interfaces;

/**
 * Told the PTZ state: 1 on, 0 off, -1 unavailable.
 */
public interface PTZStatuChangeListener {
    void getPTZStatu(int statu);
}
