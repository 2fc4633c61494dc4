package com.jalnolin.common.utils;

import android.content.Context;
import android.view.View;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.model.LatLng;

/**
 * 地图标注的信息窗
 */
public class MapUtils {

    /** A window showing the view above the marker at the point; a tap on it goes to the listener. */
    public static InfoWindow setMarkInfoWindow(View view, Context context, LatLng latLng,
                                               InfoWindow.OnInfoWindowClickListener listener) {
        int yOffset = -(int) Utils.convertDpToPixel(30f, context);
        return new InfoWindow(BitmapDescriptorFactory.fromView(view), latLng, yOffset, listener);
    }
}
