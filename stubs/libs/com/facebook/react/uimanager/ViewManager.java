// Stand-in for React Native (a JavaScript engine with native code that cannot load on the JVM): makes native views for JavaScript.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class ViewManager<T extends View, C extends ReactShadowNode> {
    public abstract String getName();
}
