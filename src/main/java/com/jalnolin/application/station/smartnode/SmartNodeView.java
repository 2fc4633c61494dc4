package com.jalnolin.application.station.smartnode;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.jalnolin.common.data.realdata.RealData;

public interface SmartNodeView extends MvpLceView<SmartNodeBean> {

    /** A node's real-time data has arrived. */
    void notifyPhyNode(RealData realData);
}
