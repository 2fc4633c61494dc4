/*
 * Mutable query state passed to the presenter with each Query. The fragment writes the range from
 * its pickers and reads part and description labels from the two maps.
 */
package com.jalnolin.application.defect.defectquery;

import android.util.SparseArray;

import com.jalnolin.common.data.datadictionary.DataDictItem;
import com.jalnolin.common.model.DefectJs;

import java.util.List;

/**
 * 缺陷查询的状态：查到的缺陷，部位和描述字典（按 codeValue），以及时间区间（毫秒）。
 */
public class DefectQueryTemBean {
    public List<DefectJs> defects;
    public SparseArray<DataDictItem> part = new SparseArray<>();
    public SparseArray<DataDictItem> desc = new SparseArray<>();
    public long start_time;
    public long end_time;
}
