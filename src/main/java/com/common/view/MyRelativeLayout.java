package com.common.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.zalrifen.vedio.CamProperty;
import cn.com.zalrifen.vedio.ChannelInfo;
import cn.com.zalrifen.vedio.DataForSqcto;
import cn.com.zalrifen.vedio.DeviceInfo;
import cn.com.zalrifen.vedio.EliuStreamParser;
import cn.com.zalrifen.vedio.FrameBuffer;
import cn.com.zalrifen.vedio.IEliumStreamListener;
import cn.com.zalrifen.vedio.LoginInfo;
import cn.com.zalrifen.vedio.PLAY_STATE;
import cn.com.zalrifen.vedio.interfaces.DownLoadStatuChangeListener;
import cn.com.zalrifen.vedio.interfaces.DuiJiangStatuChangeListener;
import cn.com.zalrifen.vedio.interfaces.OnGetRealVideoWHListener;
import cn.com.zalrifen.vedio.interfaces.PTZStatuChangeListener;
import cn.com.zalrifen.vedio.interfaces.ReplayStatuChangeListener;
import cn.com.zalrifen.vedio.utils.ELog;

import java.io.File;
import java.io.IOException;

/**
 * The stream player view. startPlay connects to the stream server of the channel that
 * DataForSqcto has selected (the channalNum-th channel over all devices of the signed-in account)
 * and plays it in the given mode; an EliuStreamParser receives the stream, a FrameBuffer decodes
 * it and the GlLivePreview shows it. A text line tells the player's state. Parsers post their
 * events to mHandler: 0 an error code in arg1, 4 start, 7 recording closed, 8 recording failed.
 */
public class MyRelativeLayout extends RelativeLayout implements IEliumStreamListener {

    /** Where a recording goes while isStore is on. */
    public static String path_MP4;
    public volatile boolean isStore = false;
    public volatile boolean mHavePTZ = false;

    public interface OnAudioChangeLinstener {
        void getCurVedio(boolean hasAudio);
    }

    private final GlLivePreview mGlLivePreview;
    private final TextView mStateView;
    private CamProperty.TYPE_PLAY mPlayType = CamProperty.TYPE_PLAY.REAL_TIME;
    private String mStartTime = "";
    private String mEndTime = "";
    private int mPresetPoints = 0;
    private EliuStreamParser mParser;
    private FrameBuffer mFrameBuffer;
    private DeviceInfo mDevice;
    private ChannelInfo mChannel;
    private OnAudioChangeLinstener mOnAudioChangeLinstener;
    private DuiJiangStatuChangeListener mDuiJiangListener;
    private PTZStatuChangeListener mPTZListener;
    private DownLoadStatuChangeListener mDownLoadListener;
    private ReplayStatuChangeListener mReplayListener;

    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    showState(msg.arg1 == 1010 ? "视频连接已断开" : "视频服务器返回错误: " + msg.arg1);
                    break;
                case 4:
                    startPlay();
                    break;
                case 7:
                    isStore = false;
                    if (mDownLoadListener != null) mDownLoadListener.getCurDownLoadStatu(msg.arg1 == -2 ? 3 : 0);
                    break;
                case 8:
                    isStore = false;
                    showState("录像文件无法创建");
                    if (mDownLoadListener != null) mDownLoadListener.getCurDownLoadStatu(0);
                    break;
            }
        }
    };

    public MyRelativeLayout(Context context) {
        this(context, null);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mGlLivePreview = new GlLivePreview(context);
        addView(mGlLivePreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mStateView = new TextView(context);
        mStateView.setTextColor(Color.WHITE);
        mStateView.setGravity(Gravity.CENTER);
        addView(mStateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public GlLivePreview getGlLivePreview() {
        return mGlLivePreview;
    }

    public void setPlay(CamProperty.TYPE_PLAY type) {
        mPlayType = type;
    }

    public void setStartTime(String startTime) {
        mStartTime = startTime;
    }

    public void setEndTime(String endTime) {
        mEndTime = endTime;
    }

    /**
     * Plays the next stream from a preset point (sent in place of the channel).
     */
    public void setPresetPoints(int presetPoints) {
        mPresetPoints = presetPoints;
    }

    public CharSequence getStateText() {
        return mStateView.getText();
    }

    private void showState(final String text) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mStateView.setText(text);
            }
        });
    }

    /**
     * Starts the selected channel's stream in the set mode; a running stream is stopped first.
     */
    public void startPlay() {
        stopPlay();
        LoginInfo loginInfo = DataForSqcto.getInstance().getMloginInfo();
        int wanted = DataForSqcto.getInstance().getChannalNum();
        mDevice = null;
        mChannel = null;
        if (loginInfo != null) {
            for (DeviceInfo device : loginInfo.devices) {
                if (wanted < device.channels.size()) {
                    mDevice = device;
                    mChannel = device.channels.get(wanted);
                    break;
                }
                wanted -= device.channels.size();
            }
        }
        if (mChannel == null) {
            showState("没有可播放的视频通道");
            return;
        }
        int channel = mPresetPoints > 0 ? mPresetPoints : Integer.parseInt(mChannel.id);
        mPresetPoints = 0;
        CamProperty property = new CamProperty(Integer.parseInt(mDevice.id), 0, channel, mChannel.hasaudio,
                mDevice.code, mDevice.acode, mDevice.ip, Integer.parseInt(mDevice.port), mChannel.thumbsName,
                mStartTime, mEndTime, (short) 0, mPlayType);
        final EliuStreamParser parser = new EliuStreamParser(property, this, this);
        mParser = parser;
        if (mPTZListener != null) mPTZListener.getPTZStatu(mChannel.hasptz ? (mHavePTZ ? 1 : 0) : -1);
        if (mDuiJiangListener != null) mDuiJiangListener.getCurDuiJiangStatu(mDevice.cantalk ? 3 : -1);
        showState("正在连接视频…");
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (parser.connect()) {
                    try {
                        parser.sendRequest();
                        parser.recvData();
                    } catch (IOException e) {
                        onRecvDataFail(ERROR.READ_VIDEO_DATA_FAIL);
                        if (mParser == parser) showState("视频数据接收失败");
                    }
                } else {
                    showState("视频连接失败");
                }
                parser.run();
            }
        }, "MyRelativeLayout-stream").start();
    }

    public void stopPlay() {
        final EliuStreamParser parser = mParser;
        mParser = null;
        if (parser != null) {
            // stop() waits for the decode and render threads, so it runs off the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    parser.stop();
                }
            }).start();
        }
        mGlLivePreview.stop(false);
    }

    /**
     * Called by the parser on each change of the stream's state.
     */
    public void onParserStateChanged(final PLAY_STATE state) {
        if (mReplayListener != null && mPlayType != CamProperty.TYPE_PLAY.REAL_TIME) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mReplayListener.getCurReplayStatu(state == PLAY_STATE.RECVINGDATA ? 1 : 0, DataForSqcto.getInstance().getChannalNum());
                }
            });
        }
    }

    public void setmHavePTZ(boolean havePTZ) {
        mHavePTZ = havePTZ;
        if (mPTZListener != null) mPTZListener.getPTZStatu(mChannel == null || !mChannel.hasptz ? -1 : (havePTZ ? 1 : 0));
    }

    /**
     * Turns the PTZ mode of a PTZ channel on or off.
     */
    public void openPTZ() {
        setmHavePTZ(mChannel != null && mChannel.hasptz && !mHavePTZ);
    }

    public void openDuiJiang() {
        openDuijiang();
    }

    /**
     * Talk-back would go through DuiJiangIO to the device's audio server, but no command for it is known (the code
     * names none): the listener hears that talk-back is not available.
     */
    public void openDuijiang() {
        if (mDuiJiangListener != null) mDuiJiangListener.getCurDuiJiangStatu(-1);
    }

    public void openDownLoad() {
        downLoad();
    }

    /**
     * Starts recording the playing stream to an MP4 file, or ends the recording.
     */
    public void downLoad() {
        if (!isStore) {
            File dir = new File(getContext().getFilesDir(), "Zalrifen");
            dir.mkdirs();
            path_MP4 = new File(dir, System.currentTimeMillis() + ".mp4").getAbsolutePath();
        }
        isStore = !isStore;
        if (mDownLoadListener != null) mDownLoadListener.getCurDownLoadStatu(isStore ? 1 : 0);
    }

    public OnAudioChangeLinstener getOnAudioChangeLinstener() {
        return mOnAudioChangeLinstener;
    }

    public void setOnAudioChangeLinstener(OnAudioChangeLinstener listener) {
        mOnAudioChangeLinstener = listener;
    }

    public void setDuiJiangStatuChangeListener(DuiJiangStatuChangeListener listener) {
        mDuiJiangListener = listener;
    }

    public void setPTZStatuChangeListener(PTZStatuChangeListener listener) {
        mPTZListener = listener;
    }

    public void setDownLoadStatuChangeListener(DownLoadStatuChangeListener listener) {
        mDownLoadListener = listener;
    }

    public void setReplayStatuChangeListener(ReplayStatuChangeListener listener) {
        mReplayListener = listener;
    }

    @Override
    public void onReady() {
        showState("正在加载视频…");
    }

    @Override
    public void onConnectServerResponse(boolean success, int code) {
        ELog.i("MyRelativeLayout", "server answer " + code);
    }

    @Override
    public void onVideoStart(int fps) {
        final EliuStreamParser parser = mParser;
        mFrameBuffer = new FrameBuffer(new OnGetRealVideoWHListener() {
            @Override
            public void getVideoWidthAndHeight(int width, int height) {
                if (parser != null) parser.setVideoWH(width, height);
            }
        });
        showState("");
    }

    @Override
    public boolean onDecodeVideoFrame(byte[] frame) {
        // Until a first frame decodes (and gives the picture size) undecodable frames are dropped.
        return mFrameBuffer.decode(0, frame, 0, frame.length) || mFrameBuffer.getWidth() == 0;
    }

    @Override
    public boolean onRenderVideoFrame() {
        FrameBuffer buffer = mFrameBuffer;
        if (buffer == null || !buffer.render(0)) {
            return false;
        }
        mGlLivePreview.showFrame(buffer.getPixelData(), buffer.getWidth(), buffer.getHeight());
        return true;
    }

    @Override
    public void onGetUnknowData(int type) {
        ELog.w("MyRelativeLayout", "unknown frame type " + type);
    }

    @Override
    public void onRecvDataFail(ERROR error) {
        ELog.w("MyRelativeLayout", "receive failed: " + error);
    }

    @Override
    public void onRecvStopNotify() {
        // A stream that ended by itself keeps the error it reported; one the user stopped says so.
        if (mParser == null) {
            showState("视频已停止");
        }
    }

    @Override
    public void onClear() {
        mGlLivePreview.stop(true);
    }
}
