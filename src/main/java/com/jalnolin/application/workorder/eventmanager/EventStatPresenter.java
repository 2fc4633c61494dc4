/*
 * Drives the event statistics screen. It fills a shared EventStatBean with the company, event
 * types, station and per-chart periods, queries HisDataRepository for each chart, and hands the
 * results to an EventChartView as bar chart data with a total. The expected order is
 * setDefaultDatas and initPeriods first, then loadDatas, which chains company id, event groups and
 * station list before loading every chart. If initPeriods has not run by the time that chain
 * reaches loadAllChart, no chart loads. Queries run on the io scheduler and results arrive on the
 * Android main thread, with every view call guarded by isViewAttached. All subscriptions share one
 * CompositeSubscription that onDestroy clears.
 */
package com.jalnolin.application.workorder.eventmanager;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import com.jalnolin.application.R;
import com.jalnolin.application.main.v2.events.EventBean;
import com.jalnolin.common.chart.chartdatas.ChartDatas;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.data.hisdata.HisDataRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.model.CountHisEvt;
import com.jalnolin.common.model.CountNumber;
import com.jalnolin.common.model.EmEventGroup;
import com.jalnolin.common.model.HisEvtStatCount;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The event statistics of the company or of one station: events not freed and not confirmed by
 * station, the year's events by station and by month, and the month's events by type.
 */
public class EventStatPresenter extends MvpBasePresenter<EventChartView> {

    /**
     * Mutable state shared by all methods and passed whole to the view through setData. Its
     * periods map, current types and dictionary are read on every chart load.
     */
    private final EventStatBean mBean;
    private final UserCompanyManager mCompanyManager;
    private final StationsRepository mStationsRepository;
    private final EventsRepository mEventsRepository;
    /**
     * Used only for the event-group query.
     */
    private final long mUserId;
    private final HisDataRepository mHisDataRepository;
    private final Context mContext;
    /**
     * Holds every running load so that onDestroy can cancel them together.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    /**
     * Latest subscription per chart view id, so reloading one chart can cancel that chart's
     * earlier request.
     */
    private final SparseArray<Subscription> mChartSubscriptions = new SparseArray<>();
    /**
     * Starts empty, so loadAllChart does nothing until initPeriods supplies the chart ids.
     */
    private int[] mChartIds = new int[0];

    /**
     * EventStatPresenter_Factory calls this constructor, and userId arrives unboxed from its Long
     * provider.
     */
    @Inject
    public EventStatPresenter(EventStatBean bean, UserCompanyManager companyManager, StationsRepository stationsRepository,
                              EventsRepository eventsRepository, long userId, HisDataRepository hisDataRepository,
                              Context context) {
        mBean = bean;
        mCompanyManager = companyManager;
        mStationsRepository = stationsRepository;
        mEventsRepository = eventsRepository;
        mUserId = userId;
        mHisDataRepository = hisDataRepository;
        mContext = context;
    }

    /**
     * A screen opened for one station ("station", "station_name") shows only that station.
     */
    public void setDefaultDatas(Intent intent) {
        // getLongExtra returns -1 when the extra is absent, and the long is narrowed to int. Only
        // a positive id switches the screen to that station, so 0 or -1 leave the bean's station
        // as it was.
        int station = intent == null ? -1 : (int) intent.getLongExtra(EventStatFragment.STATION_ID, -1);
        if (station > 0) {
            mBean.setStationId(station);
            mBean.setStationName(intent.getStringExtra(EventStatFragment.STATION_NAME));
            // Locks the station choice so the station from the intent stays in use.
            if (isViewAttached()) getView().setStationEnable(false);
        }
        // Runs in both cases, so the view shows either the intent's name or whatever name the bean
        // already held.
        if (isViewAttached()) getView().setStationName(mBean.getStationName());
    }

    /**
     * Station charts start on this year; the others on the current year or month.
     */
    public void initPeriods(int[] chartIds) {
        // Stored as given for loadAllChart; the array is not copied.
        mChartIds = chartIds;
        Calendar now = Calendar.getInstance();
        String year = String.valueOf(now.get(Calendar.YEAR));
        // Month periods are the year followed by the zero-padded month: the third month gives the
        // year then "03". loadChart later parses this as one integer.
        String month = year + String.format("%02d", now.get(Calendar.MONTH) + 1);
        for (int chartId : chartIds) {
            // These two charts keep a period word rather than a number, because loadChart turns
            // the word into a date range through range().
            if (chartId == R.id.unfree_chart || chartId == R.id.unconfirmed_chart) {
                mBean.getPeriods().put(chartId, "year");
            } else if (chartId == R.id.annual_chart || chartId == R.id.closed_chart) {
                // A bare year string, parsed by loadChart as the year to query.
                mBean.getPeriods().put(chartId, year);
            } else {
                // Every other chart id, including any unknown one, gets the month period.
                mBean.getPeriods().put(chartId, month);
            }
        }
    }

    /**
     * Neither validates nor reloads; the new value applies on the next loadChart for that id. The
     * two station charts need one of range's words. The others need a number string, or
     * Integer.parseInt in loadChart throws NumberFormatException on the caller's thread.
     */
    public void setPeriod(int chartId, String period) {
        mBean.getPeriods().put(chartId, period);
    }

    /**
     * The id is narrowed to int as in setDefaultDatas. The workspace set here is what loadChart
     * sends with every query. A null station throws NullPointerException.
     */
    public void setCurrentStationInfo(Station station) {
        mBean.setCurrentStation(station);
        mBean.setStationId((int) station.id);
        mBean.setStationName(station.name);
        mBean.setWorkspace(station.workspace);
    }

    /**
     * Loads the company, its event groups (shown as choices) and its stations, then every chart.
     */
    public void loadDatas() {
        // The company is stored inside flatMap, before the group query, because loadStationCount
        // and every chart read it from the bean.
        mSubscriptions.add(mCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<List<EmEventGroup>>>() {
                    @Override
                    public Observable<List<EmEventGroup>> call(Long company) {
                        mBean.setCompany(company);
                        return mEventsRepository.getEventGroups(mUserId, company);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<EmEventGroup>>(getClass()) {
                    @Override
                    public void onNext(List<EmEventGroup> groups) {
                        // Example: rows (g1,t1), (g1,t2), (g2,t3) give byGroup g1→[t1,t2] and
                        // g2→[t3], plus two EventBeans in first-seen group order. Each type's
                        // description goes into the bean's dictionary, and a later duplicate type
                        // overwrites an earlier one.
                        ArrayList<EventBean> beans = new ArrayList<>();
                        SparseArray<List<Integer>> byGroup = new SparseArray<>();
                        // A null list still stores an empty grouping and an empty bean list, so
                        // changeEventType finds no group and the view gets an empty type list; the
                        // bean's event types are left as they were.
                        if (groups != null) {
                            mBean.setEventTypes(groups);
                            for (EmEventGroup group : groups) {
                                mBean.getmDict().put(group.event_type, group.event_type_desc);
                                List<Integer> types = byGroup.get(group.event_group);
                                if (types == null) {
                                    types = new ArrayList<>();
                                    byGroup.put(group.event_group, types);
                                    beans.add(new EventBean(group.event_group, group.event_group_desc));
                                }
                                types.add(group.event_type);
                            }
                        }
                        mBean.setEventTypesByGroup(byGroup);
                        mBean.setEventBeans(beans);
                        if (isViewAttached()) {
                            getView().showStationTypes(beans);
                            getView().setData(mBean);
                        }
                        // Reached only from onNext, so when the company or group query fails,
                        // neither stations nor charts load.
                        loadStationCount();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // false is Mosby's pull-to-refresh flag, so the error is reported as a
                        // plain load failure rather than a refresh failure.
                        if (isViewAttached()) getView().showError(e, false);
                    }
                }));
    }

    private void loadStationCount() {
        // Needs the company that loadDatas stored. No onError is overridden here, so failures go
        // to SimpleSubscriber's own handling and the charts are not loaded.
        mSubscriptions.add(mStationsRepository.getStationListOfCompany(mBean.getCompany(), true, "id, name, workspace")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Station>>(getClass()) {
                    @Override
                    public void onNext(List<Station> stations) {
                        mBean.setStationList(stations);
                        // A null list counts as 0 stations.
                        if (isViewAttached()) getView().showStationNum(stations == null ? 0 : stations.size());
                        // the charts read the workspace of the station from this list
                        loadAllChart(false);
                    }
                }));
    }

    /**
     * Toggles an event group in or out of the counted types.
     */
    public void changeEventType(Integer group) {
        // Example: with g1 holding [t1,t2] and current types [t1], not all are present, so both
        // are added and the list becomes [t1,t1,t2]. A second toggle finds all of them, and
        // removeAll drops every copy, leaving []. An unknown group changes nothing but still
        // reloads every chart, and a null group throws when unboxed for the SparseArray lookup.
        List<Integer> types = mBean.getEventTypesByGroup().get(group);
        if (types != null) {
            if (mBean.getCurrentType().containsAll(types)) {
                mBean.getCurrentType().removeAll(types);
            } else {
                mBean.getCurrentType().addAll(types);
            }
        }
        loadAllChart(false);
    }

    public void loadAllChart(boolean pullToRefresh) {
        // Each chart gets its own request, and results are shown as they arrive, in no fixed
        // order.
        for (int chartId : mChartIds) {
            loadChart(chartId, pullToRefresh);
        }
    }

    public void loadChart(final int chartId, boolean pullToRefresh) {
        String period = mBean.getPeriods().get(chartId);
        // A chart id with no period, because neither initPeriods nor setPeriod set one, is skipped
        // without any view update.
        if (period == null) {
            return;
        }
        long company = mBean.getCompany();
        // A negative station id is sent as 0.
        int station = Math.max(mBean.getStationId(), 0);
        int workspace = mBean.getWorkspace();
        List<Integer> types = mBean.getCurrentType();
        Observable<ChartDatas> chart;
        if (chartId == R.id.unfree_chart || chartId == R.id.unconfirmed_chart) {
            // The period word becomes a yyyyMMdd start and end through range(), and the word
            // itself is passed along as well.
            int[] range = range(period);
            Observable<List<CountNumber>> counts = chartId == R.id.unfree_chart
                    ? mHisDataRepository.evtUnfreeCountByStation(range[0], range[1], company, station, workspace, types, period)
                    : mHisDataRepository.evtUnconfirmCountByStation(range[0], range[1], company, station, workspace, types, period);
            chart = counts.map(EventStatPresenter::countChart);
        } else if (chartId == R.id.annual_chart) {
            // The remaining branches parse the period as an integer: a year for the annual and
            // closed charts, and yyyyMM for the others under initPeriods' defaults.
            chart = mHisDataRepository.evtTotalCountByStation(Integer.parseInt(period), company, station, workspace, types)
                    .map(EventStatPresenter::countChart);
        } else if (chartId == R.id.closed_chart) {
            chart = mHisDataRepository.evtStatByMonth(Integer.parseInt(period), company, station, workspace, types)
                    .map(EventStatPresenter::monthChart);
        } else if (chartId == R.id.event_distribution_chart) {
            chart = mHisDataRepository.evtTypeStatOfMonth(Integer.parseInt(period), company, station, workspace, types)
                    .map(this::typeChart);
        } else {
            // Any other chart id uses the month count query and charts its per-type list. A null
            // result becomes a null chart, which onNext shows with no data and no total.
            chart = mHisDataRepository.evtCountOfMonth(Integer.parseInt(period), company, station, workspace, types)
                    .map(new Func1<HisEvtStatCount, ChartDatas>() {
                        @Override
                        public ChartDatas call(HisEvtStatCount count) {
                            return typeChart(count == null ? null : count.evttype);
                        }
                    });
        }
        Subscription subscription = chart.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ChartDatas>(getClass()) {
                    @Override
                    public void onNext(ChartDatas chartDatas) {
                        if (isViewAttached()) {
                            getView().setRefreshing(false);
                            getView().showChart(chartId, chartDatas, total(chartDatas));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().setRefreshing(false);
                            // A failed query shows the chart with no data and no total instead of
                            // leaving the previous data in place.
                            getView().showChart(chartId, null, null);
                        }
                    }
                });
        // CompositeSubscription.remove also unsubscribes the removed subscription. An older
        // request for the same chart is therefore cancelled and cannot overwrite the newer result
        // by arriving late.
        Subscription previous = mChartSubscriptions.get(chartId);
        if (previous != null) {
            mSubscriptions.remove(previous);
        }
        mChartSubscriptions.put(chartId, subscription);
        mSubscriptions.add(subscription);
    }

    /**
     * The first and last day (yyyyMMdd) of this year, this month, or today.
     */
    static int[] range(String type) {
        // Dates are packed as year*10000 + month*100 + day, so the seventh day of the third month
        // adds 307 to year*10000.
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;
        int day = now.get(Calendar.DAY_OF_MONTH);
        switch (type) {
            case "day":
                return new int[]{year * 10000 + month * 100 + day, year * 10000 + month * 100 + day};
            case "month":
                // The end is the month's actual last day, which Calendar gives as 28 to 31, leap
                // years included.
                return new int[]{year * 10000 + month * 100 + 1, year * 10000 + month * 100 + now.getActualMaximum(Calendar.DAY_OF_MONTH)};
            // "year" and any other word fall back to the whole year, 0101 to 1231. A null type
            // would throw NullPointerException at the switch, which loadChart's null check
            // prevents.
            default:
                return new int[]{year * 10000 + 101, year * 10000 + 1231};
        }
    }

    /**
     * Bars sit at x = 0, 1, 2… in list order, and names keeps each label at the same index. An
     * empty list gives an empty data set whose total is "0".
     */
    private static ChartDatas countChart(List<CountNumber> counts) {
        if (counts == null) {
            return null;
        }
        List<BarEntry> entries = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < counts.size(); i++) {
            entries.add(new BarEntry(i, counts.get(i).count));
            names.add(counts.get(i).name);
        }
        return barChart(entries, names);
    }

    private static ChartDatas monthChart(List<CountHisEvt> months) {
        if (months == null) {
            return null;
        }
        List<BarEntry> entries = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < months.size(); i++) {
            CountHisEvt month = months.get(i);
            // Each month becomes one stacked bar of processed, freed and confirmed counts, in that
            // order; total reads only the first value.
            entries.add(new BarEntry(i, new float[]{month.processed, month.freed, month.confirmed}));
            names.add(String.valueOf(month.month));
        }
        return barChart(entries, names);
    }

    private ChartDatas typeChart(List<CountNumber> counts) {
        if (counts != null) {
            for (CountNumber count : counts) {
                if (count.name == null) {
                    // Only missing names are filled, in place on the given objects. The dictionary
                    // built in loadDatas supplies the description, and an id not in it, such as 5,
                    // is labelled "5".
                    count.name = mBean.getmDict().get((int) count.id, String.valueOf(count.id));
                }
            }
        }
        return countChart(counts);
    }

    private static ChartDatas barChart(List<BarEntry> entries, List<String> names) {
        CombinedData data = new CombinedData();
        // total() later reads this single set back as data set index 0.
        data.setData(new BarData(new BarDataSet(entries, "")));
        return new ChartDatas(data, names);
    }

    /**
     * The sum of the bars; for the month chart the events handled.
     */
    private static String total(ChartDatas chartDatas) {
        if (chartDatas == null) {
            return null;
        }
        int total = 0;
        // These casts hold only for data built by barChart: a CombinedData whose first bar set is
        // a BarDataSet.
        BarData bars = ((CombinedData) chartDatas.getChartDatas()).getBarData();
        for (BarEntry entry : ((BarDataSet) bars.getDataSetByIndex(0)).getValues()) {
            // Plain bars add their y value and stacked bars their first stack value, so month bars
            // [4,2,1] and [3,0,0] give "7". The compound += narrows each sum back to int, dropping
            // any fraction.
            total += entry.getYVals() == null ? entry.getY() : entry.getYVals()[0];
        }
        return String.valueOf(total);
    }

    public void onDestroy() {
        // clear() unsubscribes every load but, unlike unsubscribe(), leaves the composite usable,
        // so the presenter can start loading again afterwards.
        mSubscriptions.clear();
    }
}
