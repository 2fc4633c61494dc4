package com.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import cn.com.zalrifen.vedio.interfaces.CompleteScreenShotListener;

/**
 * The picture of the stream player: shows the last rendered frame (RGB pixels of the video size)
 * scaled to the view.
 */
public class GlLivePreview extends View {
    private Bitmap mFrame;
    private int mGLWidth, mGLHeight;
    private CompleteScreenShotListener mCompleteScreenShotListener;

    public GlLivePreview(Context context) {
        super(context);
    }

    public int getGLWidth() {
        return mGLWidth;
    }

    public int getGLHeight() {
        return mGLHeight;
    }

    public void setCompleteScreenShotListener(CompleteScreenShotListener listener) {
        mCompleteScreenShotListener = listener;
    }

    /**
     * Takes a frame from any thread and shows it on the next draw.
     */
    public void showFrame(int[] pixels, int width, int height) {
        Bitmap frame = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        synchronized (this) {
            mFrame = frame;
            mGLWidth = width;
            mGLHeight = height;
        }
        postInvalidate();
    }

    /**
     * Stops showing the stream; clear also drops the last frame.
     */
    public void stop(boolean clear) {
        if (clear) {
            synchronized (this) {
                mFrame = null;
            }
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap frame;
        synchronized (this) {
            frame = mFrame;
        }
        if (frame != null) {
            canvas.drawBitmap(frame, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
    }
}
