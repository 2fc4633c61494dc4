package com.jalnolin.application.station.smartnode;

import java.util.ArrayList;
import java.util.List;

/**
 * What the smart node screen lists: the SIM card rows, the node rows, and whether the node's remote access
 * addresses may be shown.
 */
public class SmartNodeBean {
    public final List<TempIteam> simList = new ArrayList<>();
    public final List<TempIteam> phyList = new ArrayList<>();
    public boolean showIp;
}
