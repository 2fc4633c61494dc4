/*
 * Holds the basic station page's data, which is passed whole to the view's setters. That data
 * covers the station and customer, month and year range bounds, electricity totals with their
 * history items, chart series by string key, demand info by long id, event groups and point info
 * by id. clear() resets only the four totals, the four history items and the demand map. Dates,
 * station, customer, chart series, permission flags, event groups and point info all survive it.
 */
package com.jalnolin.application.station.v2.basic;

import android.support.v4.util.LongSparseArray;

import com.jalnolin.common.model.Breaker;
import com.jalnolin.common.model.Customer;
import com.jalnolin.common.model.DemandInfo;
import com.jalnolin.common.model.EmEventGroup;
import com.jalnolin.common.model.HisDataItem;
import com.jalnolin.common.model.PhyNode;
import com.jalnolin.common.model.PointInfo;
import com.jalnolin.common.model.Station;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StationBasicContainer {
    static String ELECTRIC_QUANTITY_NOW_MONTH = "electric_quantity_now_month";
    static String ELECTRIC_QUANTITY_LAST_MONTH = "electric_quantity_last_month";
    static String ELECTRIC_QUANTITY_METER_NOW_MONTH = "electric_quantity_meter_now_month";
    static String ELECTRIC_QUANTITY_METER_LAST_MONTH = "electric_quantity_meter_last_month";
    static String LOAD_NOW_DAY_AVE = "load_now_day_ave";
    static String LOAD_LAST_DAY_AVE = "load_last_day_ave";
    static String LOAD_NOW_DAY_MAX = "load_now_day_max";
    static String LOAD_LAST_DAY_MAX = "load_last_day_max";
    static String DEMAND_NOW_DAY_AVE = "demand_now_day_ave_";
    static String DEMAND_LAST_DAY_AVE = "demand_last_day_ave_";
    static String DEMAND_NOW_DAY_MAX = "demand_now_day_max_";
    static String DEMAND_LAST_DAY_MAX = "demand_last_day_max_";

    int nowMonthStart = 0, nowMonthEnd = 0;
    int lastYearStart = 0, lastYearEnd = 0;
    int nowYearStart = 0, nowYearend = 0;
    int lastMonthStart = 0, lastMonthEnd = 0;
    public int today;//当前时间
    int yestoday;//昨天时间
    boolean lastMonthIsLastYear = false;
    /**
     * The station starts as an empty Station rather than null, while breaker, customer, phyNode,
     * listType and breakList stay null until something assigns them.
     */
    Station station = new Station();
    float nowMonthACC = 0;//当月总用电量(kw.h)
    float lastMonthACC = 0;
    float nowYearACC = 0;//当年总用电量(kw.h)
    float lastYearACC = 0;
    long company = 0;
    ArrayList<Integer> listType;
    Breaker breaker;
    String voltageLevel;//电压等级
    List<Breaker> breakList;
    public Customer customer;
    PhyNode phyNode;
    boolean canModifyStation = false;
    boolean canUpdataNodeData = false;
    /**
     * LinkedHashMap keeps insertion order, so chart series are iterated in the order they were
     * put.
     */
    Map<String, List<HisDataItem>> chartMap = new LinkedHashMap<>();
    LongSparseArray<DemandInfo> demandInfoMap = new LongSparseArray<>();
    boolean canEditDemand = false;
    HisDataItem nowMonthANA;    //此月用电量数据
    HisDataItem lastMonthANA;//本期与同期辅助比较数据
    HisDataItem nowYearANA;//本年用电量数据
    HisDataItem lastYearANA;//上年用电量数据
    public ArrayList<EmEventGroup> eventTypes = new ArrayList<>();
    /**
     * This is the framework android.util.LongSparseArray, a different class from the
     * support-library one used for demandInfoMap, so the two cannot be assigned to each other.
     */
    public android.util.LongSparseArray<PointInfo> pointIdMap = new android.util.LongSparseArray<>();
    public void clear(){
        nowMonthACC = 0;
        nowMonthANA = null;
        lastMonthANA = null;
        lastMonthACC = 0;
        nowYearACC = 0;
        nowYearANA = null;
        lastYearACC = 0;
        lastYearANA = null;
        demandInfoMap.clear();
    }
}
