package com.jalnolin.application.station.picker;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

/**
 * The station picker as its presenter sees it.
 */
public interface StationPickerView extends MvpLceView<StationPickerData> {
}
