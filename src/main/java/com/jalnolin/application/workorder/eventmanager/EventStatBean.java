/*
 * Holds the state of the event statistics screen: the chosen station and its workspace, the event
 * type selections, the per-chart settings and data, and the chart queries still running. Every
 * accessor hands out or replaces the live field directly. Because of that, lists and maps taken
 * from a getter and changed elsewhere are seen by every holder of this object. getCurrentStation
 * and getWorkspace resolve lazily from stationList by stationId and cache the result, so
 * stationList must be set before either is first called. Running queries are kept as
 * ProcessingSubscription entries, each pairing an Rx Subscription with the chart settings it was
 * started for.
 */
package com.jalnolin.application.workorder.eventmanager;

import android.util.SparseArray;

import com.jalnolin.application.main.v2.events.EventBean;
import com.jalnolin.common.chart.chartdatas.ChartDatas;
import com.jalnolin.common.model.EmEventGroup;
import com.jalnolin.common.model.Station;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class EventStatBean {
    public static final String PERIOD_YESTERDAY = "yesterday";
    public static final String PERIOD_TODAY = "today";
    public static final String PERIOD_THIS_WEEK = "this_week";
    public static final String PERIOD_THIS_MONTH = "this_month";
    public static final String PERIOD_YEAR = "year";
    public static final String PERIOD_THIS_YEAR = "this_year";
    /**
     * Lists all six period keys, but puts PERIOD_THIS_YEAR before PERIOD_YEAR, the reverse of
     * their declaration order, so code walking this array sees that order.
     */
    public static final String[] PERIOD_VALS = new String[]{
        PERIOD_YESTERDAY,
        PERIOD_TODAY,
        PERIOD_THIS_WEEK,
        PERIOD_THIS_MONTH,
        PERIOD_THIS_YEAR,
        PERIOD_YEAR,
    };

    /**
     * Starts at -1, paired with the default station name, until a station is set;
     * getCurrentStation and getWorkspace match this value against Station.id.
     */
    private int stationId = -1;
    private String stationName ="全部站点";
    private List<Integer> currentType = new ArrayList<>();
    private List<Integer> listType = new ArrayList<>();
    private SparseArray<String> mDict = new SparseArray<>();
    private List<EmEventGroup> eventTypes;
    private long company;
    private List<Station> stationList;
    /**
     * Per-chart settings and data. ChartBean.equals ignores eventTypes and chartDatas, so contains
     * or indexOf on this list finds an entry by its query settings alone.
     */
    private List<ChartBean> chartDatas;
    private HashMap<Integer, String> totalCountMap = new HashMap<Integer, String>();
    private HashMap<Integer, String> periods = new HashMap<Integer, String>();
    /**
     * Cache for getCurrentStation. Once filled it is returned as is, even if stationId later
     * changes, until setCurrentStation replaces or clears it.
     */
    private Station currentStation = null;
    private List<EventBean> eventBeans = new ArrayList<EventBean>();
    /**
     * Queries not yet finished, kept in insertion order. ProcessingSubscription.equals compares
     * chart ids only, so contains or remove(Object) on this list matches the first entry for the
     * same chart, whatever its period or station.
     */
    private LinkedList<ProcessingSubscription> currentProcessingSubs = new LinkedList<ProcessingSubscription>();

    /**
     * Describes one chart query and its result: the period, event group, event types, station and
     * workspace it was fetched for, plus the returned ChartDatas.
     */
    public static class ChartBean {
        private String period;
        private int chartId;
        private int group;
        private List<Integer> eventTypes;
        private int stationId;
        private int workspace;
        private ChartDatas chartDatas;

        public ChartBean(String period, int chartId, int group, List<Integer> eventTypes, int stationId, int workspace, ChartDatas chartDatas) {
            this.period = period;
            this.chartId = chartId;
            this.group = group;
            this.eventTypes = eventTypes;
            this.stationId = stationId;
            this.workspace = workspace;
            this.chartDatas = chartDatas;
        }

        /**
         * Sets only the chart id; every other field keeps its default, so period and both lists
         * are null and the ints are zero.
         */
        public ChartBean(int chartId) {
            this.chartId = chartId;
        }


        /**
         * Two beans are equal when period, chart id, group, station id and workspace all match. A
         * bean holding fresh chartDatas therefore still equals the one it replaces.
         */
        @Override
        public boolean equals(Object o) {
            if(!(o instanceof ChartBean))

                return false;
            ChartBean other = (ChartBean)o;
            return this.period.equals(other.period) && this.chartId == other.chartId && this.group == other.group && this.stationId == other.stationId && this.workspace == other.workspace;
        }

        /**
         * Uses only chartId, which equals also requires, so equal beans always share a hash; beans
         * for one chart with different periods land in the same bucket.
         */
        @Override
        public int hashCode() {
            return chartId;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public int getChartId() {
            return chartId;
        }

        public void setChartId(int chartId) {
            this.chartId = chartId;
        }

        public int getGroup() {
            return group;
        }

        public void setGroup(int group) {
            this.group = group;
        }

        public List<Integer> getEventTypes() {
            return eventTypes;
        }

        public void setEventTypes(List<Integer> eventTypes) {
            this.eventTypes = eventTypes;
        }

        public int getStationId() {
            return stationId;
        }

        public void setStationId(int stationId) {
            this.stationId = stationId;
        }

        public int getWorkspace() {
            return workspace;
        }

        public void setWorkspace(int workspace) {
            this.workspace = workspace;
        }

        public ChartDatas getChartDatas() {
            return chartDatas;
        }

        public void setChartDatas(ChartDatas chartDatas) {
            this.chartDatas = chartDatas;
        }
    }

    /**
     * 存储 Chart的查询 subscription.
     */
    public static class ProcessingSubscription {
        /**
         * Handle of the running Rx query; the constructor does not set it, so it stays null until
         * setSubscription is called.
         */
        Subscription subscription;
        /**
         * Counter shared by all instances; getAtomicId is synchronized, so concurrent constructors
         * take turns incrementing it.
         */
        private static Integer atomicId = 0;
        Integer processingSubId;
        Integer chartId;
        String period;
        int group;
        int stationId;
        int workspace;

        /**
         * Pre-increments, so the first id handed out is 1, then 2, 3 and so on.
         */
        public static synchronized Integer getAtomicId() {
            return ++atomicId;
        }

        /**
         * Only chart id and period are taken here; group, station id and workspace stay 0 until
         * their setters run. Each construction draws a new id.
         */
        public ProcessingSubscription(Integer chartId, String period) {
            this.chartId = chartId;
            this.period = period;
            this.processingSubId = getAtomicId();
        }

        public Subscription getSubscription() {
            return subscription;
        }

        public void setSubscription(Subscription subscription) {
            this.subscription = subscription;
        }

        /**
         * Compares by chart id only.
         */
        @Override
        public boolean equals(Object o) {
            ProcessingSubscription other = (ProcessingSubscription) o;
            return this.chartId.equals(other.getChartId());
        }
        /**
         * Stricter than equals: every field, including processingSubId, must match. This tells
         * apart two queries for the same chart and settings that were started at different times.
         */
        public boolean sameAs(Object o) {
            ProcessingSubscription other = (ProcessingSubscription) o;
            return this.processingSubId.equals(other.getProcessingSubId())
                    && this.chartId.equals(other.getChartId())
                    && this.period.equals(other.getPeriod())
                    && this.group == other.getGroup()
                    && this.stationId == other.getStationId()
                    && this.workspace == other.getWorkspace();
        }

        /**
         * Returns the sequence id drawn at construction.
         */
        @Override
        public int hashCode() {
            return this.processingSubId;
        }

        public Integer getProcessingSubId() {
            return processingSubId;
        }

        public Integer getChartId() {
            return chartId;
        }

        public void setChartId(Integer chartId) {
            this.chartId = chartId;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public int getGroup() {
            return group;
        }

        public void setGroup(int group) {
            this.group = group;
        }

        public int getStationId() {
            return stationId;
        }

        public void setStationId(int stationId) {
            this.stationId = stationId;
        }

        public int getWorkspace() {
            return workspace;
        }

        public void setWorkspace(int workspace) {
            this.workspace = workspace;
        }
    }

    /**
     * Zero marks the workspace as not yet resolved; getWorkspace then looks it up from
     * stationList.
     */
    private int workspace;
    private int currentTypeGroup;

    /**
     * Injectable through javax.inject; the chart list starts empty so callers can add to
     * getChartDatas() at once.
     */
    @Inject
    public EventStatBean() {
        chartDatas = new ArrayList<>();
    }

    public List<ChartBean> getChartDatas() {
        return chartDatas;
    }

    public void setChartDatas(List<ChartBean> chartDatas) {
        this.chartDatas = chartDatas;
    }

    public int getStationId() {
        return stationId;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public List<Integer> getCurrentType() {
        return currentType;
    }

    public void setCurrentType(List<Integer> currentType) {
        this.currentType = currentType;
    }

    public List<Integer> getListType() {
        return listType;
    }

    public void setListType(List<Integer> listType) {
        this.listType = listType;
    }

    public SparseArray<String> getmDict() {
        return mDict;
    }

    public void setmDict(SparseArray<String> mDict) {
        this.mDict = mDict;
    }

    public List<EmEventGroup> getEventTypes() {
        return eventTypes;
    }

    public void setEventTypes(List<EmEventGroup> eventTypes) {
        this.eventTypes = eventTypes;
    }

    public long getCompany() {
        return company;
    }

    public void setCompany(long company) {
        this.company = company;
    }

    public List<Station> getStationList() {
        return stationList;
    }

    public void setStationList(List<Station> stationList) {
        this.stationList = stationList;
    }

    public HashMap<Integer, String> getPeriods() {
        return periods;
    }

    public void setPeriods(HashMap<Integer, String> periods) {
        this.periods = periods;
    }

    /**
     * Searches stationList for the entry whose id equals stationId and caches it. Returns null
     * when none matches and leaves the cache empty, so the next call searches again. Example:
     * stationId 7 with a list holding station 7 returns that station, and later calls skip the
     * search.
     */
    public Station getCurrentStation() {
        if (currentStation == null) {
            for(Station station:stationList) {
                if(getStationId() == station.id) {
                    currentStation = station;
                    return currentStation;
                }
            }
            return null;
        } else {
            return currentStation;
        }
    }

    public void setCurrentStation(Station currentStation) {
        this.currentStation = currentStation;
    }

    public List<EventBean> getEventBeans() {
        return eventBeans;
    }

    public void setEventBeans(List<EventBean> eventBeans) {
        this.eventBeans = eventBeans;
    }

    public SparseArray<List<Integer>> getEventTypesByGroup() {
        return eventTypesByGroup;
    }

    public void setEventTypesByGroup(SparseArray<List<Integer>> eventTypesByGroup) {
        this.eventTypesByGroup = eventTypesByGroup;
    }

    /**
     * Declared after its accessors, but field initializers run at construction in textual order
     * before the constructor body, so it starts as an empty SparseArray.
     */
    private SparseArray<List<Integer>> eventTypesByGroup = new SparseArray<List<Integer>>();

    public LinkedList<ProcessingSubscription> getCurrentProcessingSubs() {
        return currentProcessingSubs;
    }

    public void setCurrentProcessingSubs(LinkedList<ProcessingSubscription> currentProcessingSubs) {
        this.currentProcessingSubs = currentProcessingSubs;
    }

    public HashMap<Integer, String> getTotalCountMap() {
        return totalCountMap;
    }

    public void setTotalCountMap(HashMap<Integer, String> totalCountMap) {
        this.totalCountMap = totalCountMap;
    }

    public int getCurrentTypeGroup() {
        return currentTypeGroup;
    }

    public void setCurrentTypeGroup(int currentTypeGroup) {
        this.currentTypeGroup = currentTypeGroup;
    }

    /**
     * Resolves the workspace of the station whose id equals stationId and caches it. If no station
     * matches, or the match has workspace 0, it returns 0 and searches again on the next call.
     * Example: stationId 7 whose station has workspace 3 returns 3 and keeps it.
     */
    public int getWorkspace() {
        if (workspace == 0){
            for(Station station:stationList) {
                if(getStationId() == station.id) {
                    this.workspace = station.workspace;
                    return this.workspace;
                }
            }
            return 0;
        } else {
            return workspace;
        }
    }

    public void setWorkspace(int workspace) {
        this.workspace = workspace;
    }
}
