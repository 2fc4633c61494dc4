// Stand-in for the Baidu map SDK (a map renderer, not served): the application context the SDK works with. The
// code never starts the SDK, so it is the context a map view was made with, or else the running application.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
    private static Context context;

    public static void init(Context anyContext) {
        if (context == null && anyContext != null) {
            context = anyContext.getApplicationContext() != null ? anyContext.getApplicationContext() : anyContext;
        }
    }

    public static Context getContext() {
        if (context == null) {
            try {
                init((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null));
            } catch (ReflectiveOperationException e) {
                // no application yet
            }
        }
        return context;
    }
}
