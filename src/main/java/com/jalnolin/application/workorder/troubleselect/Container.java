package com.jalnolin.application.workorder.troubleselect;

import com.jalnolin.common.model.TroubleDisplay;
import com.jalnolin.common.widget.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The trouble picker's state: the station and time range (milliseconds) of the query, the ids
 * the work order already holds, the troubles listed, the ones ticked and the status words of a row.
 */
public class Container {
    public long stationId;
    public String stationName;
    public ArrayList<Integer> troubleIdList = new ArrayList<>();
    public long start;
    public long end;
    public final List<TroubleDisplay> troubleList = new ArrayList<>();
    public final ArrayList<TroubleDisplay> listChecked = new ArrayList<>();
    public CommonAdapter<TroubleDisplay> mAdapter;
    public String relieveString;
    public String notRelieveString;
    public String prospectString;
    public String notProspectString;
}
