/*
 * State of the history page, shared between its presenter and view. The presenter fills the four
 * status strings when it is constructed, fills company and both maps on the first load, and
 * refills troubleList on each list load. stationId, start and end are read as the query filter.
 */
package com.jalnolin.application.trouble.historysearch;

import android.util.SparseArray;

import com.jalnolin.common.data.datadictionary.DataDictItem;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.Trouble;
import com.jalnolin.common.widget.screenview.defectscreen.DefectScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * 故障历史的数据：筛选（电站、时间区间，毫秒）、企业、查到的故障，以及描述和设备类型的名称、状态文字。
 */
public class Container {
    public final List<Trouble> troubleList = new ArrayList<>();
    /** 故障描述字典，按 codeValue。 */
    public final SparseArray<DataDictItem> desc = new SparseArray<>();
    /** 设备类型，按类型。 */
    public final SparseArray<DialogItem> typeSparry = new SparseArray<>();
    public String notRelieveString;
    public String relieveString;
    public String prospectString;
    public String notProspectString;
    public String stationName;
    /**
     * Starts at -1 and is passed to troubleList unchanged.
     */
    public long stationId = -1;
    /**
     * start and end both begin at 0; getNewListData sends them divided by 1000, so 1500000000999
     * becomes 1500000000.
     */
    public long start;
    public long end;
    public long company;
    public DefectScreen screen;
}
