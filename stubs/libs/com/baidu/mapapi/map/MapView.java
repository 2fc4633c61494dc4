// Stand-in for the Baidu map SDK (a map renderer, not served): the map view: a plain view holding its BaiduMap, with one plain child where the map would draw.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
        com.baidu.mapapi.BMapManager.init(context);
        setBackgroundColor(0xFFE8E4DA);
        addView(new View(context));
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        com.baidu.mapapi.BMapManager.init(context);
        setBackgroundColor(0xFFE8E4DA);
        addView(new View(context));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void showZoomControls(boolean show) {
    }

    public void showScaleControl(boolean show) {
    }
}
