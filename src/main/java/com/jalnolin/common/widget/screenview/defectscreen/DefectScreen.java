package com.jalnolin.common.widget.screenview.defectscreen;

import android.support.v4.app.FragmentManager;

import com.jalnolin.application.defect.defectquery.TemBeans;

import java.util.ArrayList;
import java.util.List;

/**
 * The defect and trouble filter that DefectDropdownLayout edits: the station shown, the time range
 * (milliseconds), the level, status and overdue options with the ones picked, and the fragment
 * manager that hosts the date picker.
 */
public class DefectScreen {
    public String stationName;
    public long start;
    public long end;
    public FragmentManager fragmentManager;
    public List<TemBeans> levelListBean = new ArrayList<>();
    public List<TemBeans> statusListBean = new ArrayList<>();
    public List<TemBeans> overDueBean = new ArrayList<>();
    public List<TemBeans> levelChecked = new ArrayList<>();
    public List<TemBeans> overDueChecked = new ArrayList<>();

    /** The ids of the picked levels joined with commas, e.g. "0,2"; empty when none is picked. */
    public String getLevelList() {
        return join(levelChecked);
    }

    /** The ids of the picked overdue states joined with commas; empty when none is picked. */
    public String getOverDueList() {
        return join(overDueChecked);
    }

    private static String join(List<TemBeans> beans) {
        StringBuilder ids = new StringBuilder();
        for (TemBeans bean : beans) {
            if (ids.length() > 0) ids.append(',');
            ids.append(bean.id);
        }
        return ids.toString();
    }
}
