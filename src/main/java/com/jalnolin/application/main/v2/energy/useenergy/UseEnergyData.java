package com.jalnolin.application.main.v2.energy.useenergy;

import com.jalnolin.common.model.HisDataItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The energy use of one station for each period the energy page shows: the period's values, the
 * same values of the period before, the highest load, the period's total and its yyyymmdd bounds.
 * An empty list means the period is not loaded yet.
 */
public class UseEnergyData {
    public int ymdToday;
    public float accValueToday;
    public float accValueYestoday;
    public List<HisDataItem> valueListToday = new ArrayList<>();
    public List<HisDataItem> valueListYestoday = new ArrayList<>();
    public List<HisDataItem> ANAListToday = new ArrayList<>();

    public int ymdWeekStart;
    public int ymdWeekEnd;
    public float accValueWeek;
    public List<HisDataItem> valueListWeek = new ArrayList<>();
    public List<HisDataItem> valueListWeekLast = new ArrayList<>();
    public List<HisDataItem> ANAListWeekLast = new ArrayList<>();

    public int ymdMonthStart;
    public int ymdMonthEnd;
    public float accValueMonth;
    public List<HisDataItem> valueListMonth = new ArrayList<>();
    public List<HisDataItem> valueListMonthLast = new ArrayList<>();
    public List<HisDataItem> ANAListMonthLast = new ArrayList<>();

    public int ymdYearStart;
    public int ymdYearEnd;
    public float accValueYear;
    public List<HisDataItem> valueListYear = new ArrayList<>();
    public List<HisDataItem> valueListYearLast = new ArrayList<>();
    public List<HisDataItem> ANAListYearLast = new ArrayList<>();

    public int ymdCustomStart;
    public int ymdCustomEnd;
    public int ymdCustomStartLast;
    public int ymdCustomEndLast;
    public float accValueCustom;
    public List<HisDataItem> valueListCustom = new ArrayList<>();
    public List<HisDataItem> valueListCustomLast = new ArrayList<>();
    public List<HisDataItem> ANAListCustomLast = new ArrayList<>();

    /**
     * (today - yesterday) / yesterday, or -1 when yesterday used nothing.
     */
    public float compareYestoday = -1;
    /**
     * The carbon emitted today more than yesterday (negative when less).
     */
    public float wasteCarbon;
}
