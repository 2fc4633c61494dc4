/*
 * View contract for loading, content and error states, whose content is a list of
 * DeviceRealDataItem, with extra refresh, lookup, context and dialog hooks.
 */
package com.jalnolin.application.device.v2.realdata;

import android.content.Context;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

public interface DeviceRealDataView extends MvpLceView<List<DeviceRealDataItem>> {
    void setHideFresh(boolean flag);

    List<Long> pointsByType(int type);

    Context getContent();

    void dialog(String error);
}
