// Stand-in for the EZVIZ UI kit (com.jalnolin.com.ezvizuikit, a camera player over the EZVIZ SDK with native code, not served): tells a listener when the activity's window changes size.
package com.jalnolin.com.ezvizuikit.open;

import android.app.Activity;
import android.view.View;

public class WindowSizeChangeNotifier {

    public interface OnWindowSizeChangedListener {
        void onWindowSizeChanged(int w, int h, int oldW, int oldH);
    }

    public WindowSizeChangeNotifier(Activity activity, final OnWindowSizeChangedListener listener) {
        activity.getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int w = right - left, h = bottom - top, oldW = oldRight - oldLeft, oldH = oldBottom - oldTop;
                if (w != oldW || h != oldH) {
                    listener.onWindowSizeChanged(w, h, oldW, oldH);
                }
            }
        });
    }
}
