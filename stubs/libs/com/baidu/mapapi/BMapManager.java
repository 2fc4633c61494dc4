// Stand-in for the Baidu map SDK (a map renderer, not served): the SDK's application context, which the map SDK's start sets.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
