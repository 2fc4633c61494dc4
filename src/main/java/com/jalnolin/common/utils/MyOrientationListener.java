/*
 * Listens to the device orientation sensor and reports the azimuth to a single callback. A report
 * is made only when the reading differs by more than one degree from the previous sensor event.
 * start() registers with the SensorManager and stop() unregisters. The callback may be set before
 * or after start().
 */
package com.jalnolin.common.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 手机朝向 (方位角) 的变化, 用于在地图上转动"我的位置"
 */
public class MyOrientationListener implements SensorEventListener {

    public interface OnOrientationListener {
        void onOrientationChanged(float x);
    }

    private final Context mContext;
    private SensorManager mSensorManager;
    private OnOrientationListener mOnOrientationListener;
    /**
     * Azimuth from the previous event, updated on every event whether or not the callback fired;
     * it starts at 0.
     */
    private float mLastX;

    public MyOrientationListener(Context context) {
        mContext = context;
    }

    public void setmOnOrientationListener(OnOrientationListener listener) {
        mOnOrientationListener = listener;
    }

    @SuppressWarnings("deprecation")
    public void start() {
        // TYPE_ORIENTATION is deprecated, hence the suppression; without the service or the
        // sensor, start() does nothing.
        mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        if (mSensorManager != null) {
            Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            if (sensor != null) {
                mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    /**
     * Before start() the manager is null and nothing happens.
     */
    public void stop() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        // values[0] is the azimuth in degrees. Slow turns of under one degree per event never
        // fire, because mLastX follows every event, and a jump from 359 to 0 counts as a change of
        // 359.
        if (Math.abs(x - mLastX) > 1.0 && mOnOrientationListener != null) {
            mOnOrientationListener.onOrientationChanged(x);
        }
        mLastX = x;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
