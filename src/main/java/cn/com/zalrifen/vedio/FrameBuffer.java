/*
 * Buffers decoded video frames in three slots shared between a decoding side and a reading side.
 * decode has the native decoder fill slot decodeIndex and marks it prepared. render, getYUVBuf or
 * getYUVBufNew copy out the slot at renderIndex, as RGB into mPixels or as Y, U and V planes, and
 * clear its flag. The first successful decode fixes width and height, allocates every buffer and
 * reports the size to the listener, and until then every read returns false. If the next slot is
 * still prepared, decode returns false without decoding.
 */
package cn.com.zalrifen.vedio;

import android.util.Log;

import cn.com.zalrifen.vedio.interfaces.OnGetRealVideoWHListener;

import com.ffmpeg.H264Decode;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * FrameBuffer类表示视频图像缓冲区，初始化需要先解码出一帧, 以便计算图像的宽高. 在初始化后，用户可以调用getWidth()和getHeight()函数获得视频图像的宽高信息.
 */
public class FrameBuffer {
    private BufferData[] frames = new BufferData[FRAME_SIZE];
    private byte[] yCompontent, uCompontent, vCompontent;
    private int mHeight, mWidth;
    private int[] mPixels;
    /**
     * Index of the next slot to fill and, below, of the next slot to read; both wrap modulo
     * FRAME_SIZE.
     */
    private int decodeIndex = 0;
    private int renderIndex = 0;
    private int framesCount = 0;
    private static final int FRAME_SIZE = 3;
    private boolean isFirstDecodeSuccess = false;//分辨率第一次是否解码成功  true表示成功
    /**
     * Set last in initYUVBuffer, after every array exists, so the read methods and decode's second
     * branch pass only once buffers are allocated.
     */
    private AtomicBoolean initYUVBufferABoolean = new AtomicBoolean(false);
    /**
     * 实时视频在回调中获得视频的width和height
     */
    private OnGetRealVideoWHListener onGetRealVideoWHListener;

    public FrameBuffer(OnGetRealVideoWHListener onGetRealVideoWHListener) {
        // 在这里将回调的接口赋值
        this.onGetRealVideoWHListener = onGetRealVideoWHListener;
    }

    /**
     * Allocates only if absent, sized from the current width and height, which are 0 before the
     * first decode.
     */
    public void createPixelsData() {
        if (mPixels==null){
             mPixels = new int[mWidth * mHeight];}

    }

    public void releasePixelsData() {
        mPixels=null;
    }

    public void Destroy(int channel) {
        framesCount = 0;
    }

    /**
     * Get the video frame width.
     *
     * @return video frame width
     */
    public int getWidth() {
        return mWidth;
    }

    /**
     * Get the video frame height.
     *
     * @return video frame height
     */
    public int getHeight() {
        return mHeight;
    }

    /**
     * prepare is true from the moment a slot is decoded until a read method takes it.
     */
    class BufferData {
        private AtomicBoolean prepare = new AtomicBoolean(false);

        BufferData(int len){}
    }

    /**
     * len is width times height. Y gets one byte per pixel, U and V a quarter each, and mPixels
     * one int per pixel; e.g. 640x480 gives 307200 and 76800 bytes.
     */
    private void initYUVBuffer(int len) {
        for (int i = 0; i < FRAME_SIZE; i++) {
            frames[i] = new BufferData(len);
        }
        yCompontent = new byte[len];
        uCompontent = new byte[len / 4];
        vCompontent = new byte[len / 4];
        mPixels = new int[len];
        initYUVBufferABoolean.set(true);
    }

    public boolean decode(int channel, byte[] frameData, int from, int length) {
        boolean result = true;

        // Every frame goes through here until the first success; a failed first decode falls
        // through to the branch below, where the unset buffer flag makes decode return false.
        if (!isFirstDecodeSuccess) {
            int decoded = H264Decode.DecodeOneFrameToYUV(channel, frameData, from, length, decodeIndex);
            if (decoded >= 0) {
                mHeight = H264Decode.GetHeight(channel);
                mWidth = H264Decode.GetWidth(channel);
                Log.i("FrameBuffer", "mHeight=" + mHeight + ",mWidth=" + mWidth);
                initYUVBuffer(mHeight * mWidth);
                isFirstDecodeSuccess = true;
                frames[decodeIndex].prepare.set(true);
                decodeIndex = (decodeIndex + 1) % FRAME_SIZE;
                /**
                 * 实时视频在回调中获得视频的width和height
                 */
                if (onGetRealVideoWHListener != null) {
                    onGetRealVideoWHListener.getVideoWidthAndHeight(mWidth, mHeight);
                }
                return result;
            }
        }
        // A slot still prepared has not been read yet, so decode returns false and leaves it
        // intact.
        if (decodeIndex >= 0 && decodeIndex < FRAME_SIZE && initYUVBufferABoolean.get() && !frames[decodeIndex].prepare.get()) {
            Log.e("FrameBuffer->channel", "" + channel);
            Log.e("FrameBuffer->from", "" + from);
            Log.e("FrameBuffer->length", "" + length);
            Log.e("FrameBuffer->frames", "" + frames.length);
            Log.e("FrameBuffer->decodeI=", "" + decodeIndex);
            int decoded = H264Decode.DecodeOneFrameToYUV(channel, frameData, from, length, decodeIndex);
            // A failed decode here still returns true and does not advance decodeIndex, so the
            // same slot takes the next frame.
            if (decoded >= 0) {
                frames[decodeIndex].prepare.set(true);
                decodeIndex = (decodeIndex + 1) % FRAME_SIZE;
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Getting the YUV Pixel data to compute the RGB Pixel data.
     *
     * @param channel decoder channel
     * @return true if a frame was converted
     */
    public boolean render(int channel) {
        boolean result = false;
        // Needs the slot at renderIndex to be prepared; converts into the shared mPixels array,
        // which the next render overwrites.
        if (renderIndex >= 0 && renderIndex < FRAME_SIZE && initYUVBufferABoolean.get() && frames[renderIndex].prepare.get()) {
            H264Decode.ConvertYUVToRGB(channel, mPixels, mWidth, mHeight, renderIndex);
            frames[renderIndex].prepare.set(false);
            renderIndex = (renderIndex + 1) % FRAME_SIZE;
            result = true;
        }
        return result;
    }

    /**
     * Getting the YUV Pixel data of the next decoded frame.
     *
     * @param channel decoder channel
     * @return true if a frame was fetched
     */
    public boolean getYUVBuf(int channel) {
        boolean result = false;
        if (renderIndex >= 0 && renderIndex < FRAME_SIZE && initYUVBufferABoolean.get() && frames[renderIndex].prepare.get()) {
            H264Decode.GetYUVPixels(channel, renderIndex, yCompontent, uCompontent, vCompontent);
            frames[renderIndex].prepare.set(false);
            renderIndex = (renderIndex + 1) % FRAME_SIZE;
            result = true;
        }
        return result;
    }

    /**
     * 获得最新的一帧视频数据，跳过较旧的已解码帧
     *
     * @param channel
     * @return
     */
    public boolean getYUVBufNew(int channel) {
        boolean result = false;
        if (renderIndex >= 0 && renderIndex < FRAME_SIZE && initYUVBufferABoolean.get()) {
            int tmpIndex = -1;
            // Walks over consecutive prepared slots, at most all three, clearing each one passed
            // except the last. E.g. with slots 0 and 1 prepared and renderIndex 0, slot 0 is
            // cleared, slot 1 is fetched and renderIndex ends at 2.
            for (int i = 0; i < FRAME_SIZE && frames[renderIndex].prepare.get(); i++) {
                if (tmpIndex >= 0)
                    frames[tmpIndex].prepare.set(false);
                tmpIndex = renderIndex;
                renderIndex = (renderIndex + 1) % FRAME_SIZE;
            }
            if (tmpIndex >= 0) {
                H264Decode.GetYUVPixels(channel, tmpIndex, yCompontent, uCompontent, vCompontent);
                frames[tmpIndex].prepare.set(false);
                result = true;
            }
        }

        return result;
    }

    public int[] getPixelData() {
        return mPixels;
    }

    /**
     * @return Y分量
     */
    public byte[] getyCompontent() {
        return yCompontent;
    }

    /**
     * @return U分量
     */
    public byte[] getuCompontent() {
        return uCompontent;
    }

    /**
     * @return V分量
     */
    public byte[] getvCompontent() {
        return vCompontent;
    }
}
