package cn.com.zalrifen.vedio.interfaces;

/**
 * Told the path of a screenshot once it is saved.
 */
public interface CompleteScreenShotListener {
    void hadScreenShot(String path);
}
