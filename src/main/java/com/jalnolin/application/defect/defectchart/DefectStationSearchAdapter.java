/*
 * Shows each Station in the platform's one-line text row; since no view binding is overridden, the
 * row text is the station's toString().
 */
package com.jalnolin.application.defect.defectchart;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.jalnolin.common.model.Station;

/**
 * 统计页按名称找电站时列出的电站。
 */
public class DefectStationSearchAdapter extends ArrayAdapter<Station> {

    public DefectStationSearchAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }
}
