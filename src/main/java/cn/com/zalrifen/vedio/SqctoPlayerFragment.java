/*
 * Hosts the video view in a fragment: each lifecycle path builds one MyRelativeLayout on first
 * use, and the playback controls, PTZ, talk and download calls all go to that layout or its GL
 * preview. When the fragment is created or the orientation changes, it sends a LANDSCAPE or
 * PORTRAIT code to mHandler. mHandler resizes the layout and tells the optional orientation
 * listener. The layout must exist before any control method runs, and the fragment must be
 * attached before portrait sizing, because that needs getActivity().
 */
package cn.com.zalrifen.vedio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.com.zalrifen.vedio.interfaces.DownLoadStatuChangeListener;
import cn.com.zalrifen.vedio.interfaces.DuiJiangStatuChangeListener;
import cn.com.zalrifen.vedio.interfaces.PTZStatuChangeListener;
import cn.com.zalrifen.vedio.utils.ELog;

import com.common.view.MyRelativeLayout;

/**
 * 类描述：承载播放视图的Fragment,把播放视图加进去
 * 启动视频流程:
 * 1.设置播放模式,SqctoPlayerFragment.setVedioType(TYPE_PLAY);
 * 2.都加载完毕了之后,调用SqctoPlayerFragment.startVedio()开始播放
 */
public class SqctoPlayerFragment extends Fragment implements
        DuiJiangStatuChangeListener, DownLoadStatuChangeListener, PTZStatuChangeListener
{
    /**
     * The single view this fragment shows; every control method and both handler branches
     * dereference it, so it must be set before they run.
     */
    private MyRelativeLayout layout;
    /**
     * Optional; both handler branches check it for null before calling it.
     */
    private OnScreenOritationHadChangedListener onScreenOritationHadChangedListener;


    @SuppressLint ("HandlerLeak")
    Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // Landscape fills the parent in both directions, while portrait keeps full width and
            // takes its height from getVedioHByScreen so the video keeps its aspect.
            switch (msg.what)
            {
                case LANDSCAPE:
                    ViewGroup.LayoutParams params = layout.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.FILL_PARENT;
                    params.width = ViewGroup.LayoutParams.FILL_PARENT;
                    layout.setLayoutParams(params);
                    if (onScreenOritationHadChangedListener != null)
                    onScreenOritationHadChangedListener.isLandscape();
                    break;
                case PORTRAIT:
                    ViewGroup.LayoutParams params2 = layout.getLayoutParams();
                    params2.width = ViewGroup.LayoutParams.FILL_PARENT;
                    params2.height = getVedioHByScreen();
                    layout.setLayoutParams(params2);
                    if (onScreenOritationHadChangedListener != null)
                    onScreenOritationHadChangedListener.isPortrait();
                    break;
            }
        }
    };

    private static final int LANDSCAPE = 0;
    private static final int PORTRAIT = 1;
    /**
     * Time of the last accepted talk request; it starts at 0, so the first openDuiJiang call
     * always passes the 2000 ms check.
     */
    private  long mBtnTouchDownTime;
    private  long mBtnTouchUpTime;
    private  long mBtnTimeSpace=2000;

    View inflate;

    /**
     * 使用带参构造方法直接new出来,使Fragment连接播放库
     */
    public SqctoPlayerFragment(Context context)
    {
        if(layout==null)
        {
            layout = new MyRelativeLayout(context);
        }
    }
    /**
     * The platform uses this empty constructor when it re-creates the fragment; the layout is then
     * built lazily by onAttach, onCreateView or getLayout.
     */
    public SqctoPlayerFragment()
    {
    }
    /**
     * Scales the video height so the video's longer side fits the screen's shorter side. If the GL
     * size is still 0, 1280x720 is used. Example: a 1080x1920 screen with 1280x720 video gives z =
     * 1080/1280 = 0.84375, and the height is 720*0.84375 = 607.5, cut to 607. When the screen's
     * short side is at least the video's long side, z is at least 1 and the video is scaled up.
     */
    public int getVedioHByScreen()
    {
        int videoH = layout.getGlLivePreview().getGLHeight();
        int videoW = layout.getGlLivePreview().getGLWidth();

        if (videoH == 0) videoH = 720;
        if (videoW == 0) videoW = 1280;

        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int displayH = outMetrics.heightPixels;
        int displayW = outMetrics.widthPixels;
        float x = displayH < displayW ? displayH : displayW;
        float y = videoH > videoW ? videoH : videoW;
        float z = x / y;
        ELog.i(getClass(), "videoH=" + videoH + ",videoW=" + videoW + ",displayH=" + displayH + ",displayW=" + displayW + ",videoH * z=" + (videoH * z));
        return (int) (videoH * z);
    }
    /**
     * 类描述：获取layout引用
     */
    public MyRelativeLayout getLayout()
    {
        // The same lazy creation as the lifecycle methods, so callers get a layout even before
        // onCreateView; this needs the fragment to be attached, since it uses getActivity().
        if(layout==null)layout = new MyRelativeLayout(getActivity());
        return layout;
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Reads the orientation from the current resources rather than newConfig. The call reaches
        // this method only when the host activity handles configuration changes itself; otherwise
        // the activity is rebuilt and onActivityCreated does the same sizing.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            ELog.i(getClass(), "orientation=LANDSCAPE");
            EMessage.obtain(mHandler, LANDSCAPE);
        } else
        {
            ELog.i(getClass(), "orientation=PORTRAIT");
            EMessage.obtain(mHandler, PORTRAIT);

        }
    }

    @Override
    public void onAttach(Activity activity)
    {
        // Creates the layout before super.onAttach so it is ready when onCreateView returns it.
        if(layout==null) layout = new MyRelativeLayout(getActivity());
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        if(layout==null) layout = new MyRelativeLayout(getActivity());
        return layout;
    }

    /**
     * 类描述：保持屏幕常亮,并按当前屏幕方向调整播放窗口
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //----------保持屏幕常亮----------
        getActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Sizes the layout for whatever orientation the fragment starts in, so it is correct
        // before the first configuration change.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            ELog.i(getClass(), "orientation=LANDSCAPE");
            EMessage.obtain(mHandler, LANDSCAPE);
        } else
        {
            ELog.i(getClass(), "orientation=PORTRAIT");
            EMessage.obtain(mHandler, PORTRAIT);
        }
    }

    /**
     * 类描述：停止视频
     */
    public void stopVedio()
    {
        layout.getGlLivePreview().stop(false);
    }

    /**
     * 类描述：重置设置模式
     */
    public void setVedioType(CamProperty.TYPE_PLAY type_play)
    {
        layout.setPlay(type_play);
    }
    /**
     * 类描述：开始视频
     */
    public void startVedio()
    {
        // Starting playback is handed to the layout's own handler as message code 4; the play type
        // from setVedioType should already be set.
        layout.mHandler.sendEmptyMessage(4);
    }
    /**
     * 类描述：调用下载录像函数
     */
    public void openDownLoad()
    {
        layout.downLoad();
    }
    /**
     * 类描述：将对讲状态置为开,两次调用间隔不足mBtnTimeSpace时忽略
     */
    public void openDuiJiang()
    {
        mBtnTouchDownTime = System.currentTimeMillis();
        // Example: an accepted call at t=0 sets the up time to 0; a call at t=1500 is dropped
        // because 1500 < 2000 and leaves the stored time alone, so a call at t=2100 is accepted.
        if(mBtnTouchDownTime-mBtnTouchUpTime>=mBtnTimeSpace)
        {
            mBtnTouchUpTime=mBtnTouchDownTime;
            layout.openDuijiang();
        }
    }
    /**
     * 类描述：恢复云台开关状态
     */
    public void openPTZ()
    {
        // Passes the layout's current PTZ flag back through its setter, so the setter's work runs
        // again without changing the value.
        layout.setmHavePTZ(layout.mHavePTZ);
    }
    /**
     * 类描述：更新最新的对讲状态
     */
    @Override
    public void getCurDuiJiangStatu(int statu)
    {
        ELog.i(TAG,"getCurDuiJiangStatu="+statu);
    }
    /**
     * 类描述：回调下载状态
     */
    @Override
    public void getCurDownLoadStatu(int statu)
    {
        ELog.i(TAG,"getCurDownLoadStatu="+statu);

    }

    /**
     * Log tag shared by the three status callbacks; it is an instance field, declared after its
     * first use.
     */
    public String TAG = "MySqctoPlayer";

    /**
     * 类描述：暂停时停止视频
     */
    @Override
    public void onPause()
    {
        super.onPause();
        // release musics or video
        EMessage.obtain(getLayout().mHandler, 7, -1, 0);
        layout.getGlLivePreview().stop(false);
    }
    /**
     * 类描述：云台开关状态回调
     */
    @Override
    public void getPTZStatu(int statu)
    {
    }
    /**
     * 类描述:全屏状态发生改变的时候回调
     */
    public  void setOnScreenOritationHadChangedListener(OnScreenOritationHadChangedListener onScreenOritationHadChangedListener)
    {
        this.onScreenOritationHadChangedListener = onScreenOritationHadChangedListener;
    }

    /**
     * 类描述:全屏状态发生改变的时候回调
     */
    public interface OnScreenOritationHadChangedListener
    {
        void isPortrait();

        void isLandscape();
    }
}
