package com.jalnolin.application.workorder.defectselect;

import com.jalnolin.common.model.DefectBean;
import com.jalnolin.common.widget.screenview.defectscreen.DefectScreen;

import java.util.ArrayList;

/**
 * The defect picker's state: the time range (milliseconds), the filter of the dropdown, the
 * defects listed and the ones ticked.
 */
public class DefectSelectBean {

    public long startTime;
    public long endTime;
    public DefectScreen defectScreen = new DefectScreen();
    public ArrayList<DefectBean> list = new ArrayList<>();
    public ArrayList<DefectBean> listChecked = new ArrayList<>();
}
