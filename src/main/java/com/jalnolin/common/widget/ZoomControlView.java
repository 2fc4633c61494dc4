/*
 * A vertical pair of buttons that animate a map's zoom level up or down by one, keeping the
 * current centre. The buttons do nothing until setMapView supplies the map.
 */
package com.jalnolin.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;

/**
 * Two buttons, "+" and "-", that zoom the map given to setMapView in and out by one level.
 */
public class ZoomControlView extends LinearLayout {
    private MapView mMapView;

    public ZoomControlView(Context context) {
        this(context, null);
    }

    public ZoomControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The step given to each button is added to the map's zoom when the button is clicked: +1
        // for "+", -1 for "-".
        addView(button("+", 1));
        addView(button("-", -1));
    }

    private Button button(String text, final int step) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                zoom(step);
            }
        });
        return button;
    }

    public void setMapView(MapView mapView) {
        mMapView = mapView;
    }

    /**
     * Clicks made before a map is set are ignored.
     */
    private void zoom(int step) {
        if (mMapView == null) return;
        MapStatus status = mMapView.getMap().getMapStatus();
        // The map's current target is passed back in, so only the zoom changes. For example, zoom
        // 15 becomes 16 on "+".
        mMapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(status.target, status.zoom + step));
    }
}
