package com.jalnolin.application.mcu.v2.realdata;

import android.content.Context;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

/**
 * Loading/content/error view whose content is the MCU's real data items.
 */
public interface McuRealDataView extends MvpLceView<List<McuRealDataItem>> {
    void dialog(String message);

    Context getContent();
}
