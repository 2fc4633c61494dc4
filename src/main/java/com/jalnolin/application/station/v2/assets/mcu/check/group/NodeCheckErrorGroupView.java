/*
 * Mosby LCE view contract whose content is a list of error groups; it adds no methods beyond
 * loading, content, error and setData.
 */
package com.jalnolin.application.station.v2.assets.mcu.check.group;

import com.jalnolin.common.model.NodeError;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

public interface NodeCheckErrorGroupView extends MvpLceView<List<NodeError.NodeErrorGroup>> {
}
