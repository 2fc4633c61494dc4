// Stand-in for React Native (a JavaScript engine with native code that cannot load on the JVM): recognizes the double tap on R that reloads JavaScript in development; nothing is reloaded here.
package com.facebook.react.devsupport;

import android.view.View;

public class DoubleTapReloadRecognizer {
    public boolean didDoubleTapR(int keyCode, View view) {
        return false;
    }
}
