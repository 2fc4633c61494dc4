/*
 * Plain holder that DefectChartPresenter fills and the chart screens read. All fields are public
 * and mutable; the lists start empty, while recyleData and defectCountBySourcePie start null.
 */
package com.jalnolin.application.defect.defectchart;

import android.util.SparseArray;

import com.jalnolin.common.model.DefectJsCount;
import com.jalnolin.common.model.DefectLine;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.Station;

import java.util.ArrayList;
import java.util.List;

/**
 * 缺陷统计页的数据。各图的时间区间以秒计；来源名称按来源代码 0 到 3 排列，对象类型名称按类型。
 */
public class DefectChartBean {
    public boolean canRegisterDefect;
    public List<DialogItem> temBeens = new ArrayList<>();
    /**
     * Object type names, keyed by the type id cast to int.
     */
    public SparseArray<String> temBeensObj = new SparseArray<>();

    public List<Station> stationList = new ArrayList<>();
    public DefectJsCount allDefectCountByStatus = new DefectJsCount();
    public List<DefectJsCount> unSolveListByStation = new ArrayList<>();
    /**
     * The presenter sets this to 25 rows of two strings, and only the first string of each row
     * carries a value.
     */
    public String[][] recyleData;
    public List<DefectLine> allCountListLineAndBar = new ArrayList<>();
    public List<DefectLine> solvedCountListLineAndBar = new ArrayList<>();
    public List<DefectLine> ratioCountListLineAndBar = new ArrayList<>();
    public List<DefectJsCount> equipPieData = new ArrayList<>();
    public DefectJsCount defectCountBySourcePie;

    /**
     * The presenter starts these at the current year; byStation counts up to one second before
     * barDateEnd, while the other ranges include their end.
     */
    public long barDateStart;
    public long barDateEnd;
    public long customLineStart;
    public long customLineEnd;
    public long customRecyleStart;
    public long customRecyleEnd;
    public long pieDateStart;
    public long pieDateEnd;
    public long pieEqDateStart;
    public long pieEqDateEnd;
}
