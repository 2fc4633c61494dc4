// Stand-in for the EZVIZ UI kit (com.jalnolin.com.ezvizuikit, a camera player over the EZVIZ SDK with native code, not served): the PTZ joystick. A touch gives its angle, its power (0-100) and one of eight directions counter-clockwise from 1 (right); lifting the finger gives direction 0.
package com.jalnolin.com.ezvizuikit.open;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class JoystickView extends View {

    public interface OnJoystickMoveListener {
        void onValueChanged(int angle, int power, int direction);
    }

    private OnJoystickMoveListener listener;

    public JoystickView(Context context) {
        super(context);
    }

    public JoystickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnJoystickMoveListener(OnJoystickMoveListener listener, long repeatInterval) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            listener.onValueChanged(0, 0, 0);
            return true;
        }
        float dx = event.getX() - getWidth() / 2f;
        float dy = getHeight() / 2f - event.getY();
        float radius = Math.max(1, Math.min(getWidth(), getHeight()) / 2f);
        int angle = (int) Math.round((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        int power = (int) Math.min(100, 100 * Math.hypot(dx, dy) / radius);
        listener.onValueChanged(angle, power, power == 0 ? 0 : (int) (((angle + 22.5) % 360) / 45) + 1);
        return true;
    }
}
