/*
 * Keeps one lazily created instance holding two LoginInfo references, the selected channel index
 * and a channel count; callers store values through setters and read the same references back,
 * with no checks or copies.
 */
package cn.com.zalrifen.vedio;

// 保存登录信息及当前选中通道的单例
public class DataForSqcto {
    private static DataForSqcto instance = null;
    private LoginInfo mLoginInfo;
    private int index;// 当前点击的是第几路,以区分看哪一路
    private int channalNum;
    private LoginInfo mLoginInfo_ALL;


    public LoginInfo getmLoginInfo_ALL() {
        return mLoginInfo_ALL;
    }

    public void setmLoginInfo_ALL(LoginInfo mLoginInfo_ALL) {
        this.mLoginInfo_ALL = mLoginInfo_ALL;
    }

    /**
     * The first call creates the instance and later calls return it; until set, the LoginInfo
     * fields are null and the ints 0.
     */
    public static DataForSqcto getInstance() {
        if (instance == null) {
            instance = new DataForSqcto();
        }
        return instance;
    }




    public void setmLoginInfo(LoginInfo mLoginInfo) {
        this.mLoginInfo = mLoginInfo;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public LoginInfo getMloginInfo() {
        return mLoginInfo;
    }

    public int getChannalNum() {
        return channalNum;
    }

    public void setChannalNum(int channalNum) {
        this.channalNum = channalNum;
    }
}
