/*
 * Mosby content view for the error list that also reports its checkbox state and selected group,
 * which the presenter reads after an ignore change.
 */
package com.jalnolin.application.station.v2.assets.mcu.check;

import com.jalnolin.common.model.NodeError;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

public  interface NodeCheckErrorView extends MvpLceView<List<NodeError>>{
    boolean getIsChecked();
    NodeError.NodeErrorGroup getGroupItem();
}
