package cn.com.zalrifen.vedio.interfaces;

/**
 * Told the talk-back state: 1 talking, 3 or 5 closed, -1 unavailable.
 */
public interface DuiJiangStatuChangeListener {
    void getCurDuiJiangStatu(int statu);
}
