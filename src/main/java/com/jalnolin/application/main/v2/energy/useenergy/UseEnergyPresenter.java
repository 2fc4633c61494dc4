/*
 * Fetches a station's kWh for one window and for the window before it, plus the station's load
 * series, and stores them in the shared UseEnergyData before handing that object to the view.
 * loadData and loadDataByType both go through load. load takes its date bounds either from the
 * custom fields already in the data or from periodOf, and runs three repository queries off the
 * main thread. On the main thread, fill writes the lists and totals into the fields for the chosen
 * density. The view reads those results from the same holder that getData returns.
 */
package com.jalnolin.application.main.v2.energy.useenergy;

import com.jalnolin.application.main.v2.energy.EnergyControlFragment;
import com.jalnolin.common.data.hisdata.HisDataRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.model.HisDataItem;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

/**
 * Loads the energy use of the energy tab's station: the kWh of a period against the period before
 * (hourly for a day, daily for a week or month, monthly for a year) and the station's highest load.
 */
public class UseEnergyPresenter extends MvpBasePresenter<UseEnergyView> {

    private static final Logger mLogger = Logger.getLogger(UseEnergyPresenter.class);
    /**
     * First argument of every repository call in this class.
     */
    private static final int STATION_TYPE = 1;
    /**
     * Given only to the three load queries, each time together with the string "max".
     */
    private static final int MEAS_MAX_LOAD = 52;
    /**
     * kg of CO2 per kWh, as the page's header uses it.
     */
    private static final float CARBON_PER_KWH = 0.404f;

    /**
     * The one holder the presenter fills and the view is handed. fill swaps in new lists instead
     * of changing old ones, and each density writes its own fields, so one load leaves the other
     * densities' results alone.
     */
    private final UseEnergyData mData;
    private final HisDataRepository mHisDataRepository;

    @Inject
    UseEnergyPresenter(UseEnergyData useEnergyData, HisDataRepository hisDataRepository,
                       StationsRepository stationsRepository, UserCompanyManager userCompanyManager) {
        mData = useEnergyData;
        mHisDataRepository = hisDataRepository;
    }

    /**
     * Returns the live holder itself, so a caller sees the writes of later loads without asking
     * again.
     */
    public UseEnergyData getData() {
        return mData;
    }

    /**
     * Loads today against yesterday for the tab's station and clears the other periods, which
     * load when their button is pressed.
     */
    void loadData(boolean pullToRefresh, EnergyControlFragment parent) {
        Calendar calendar = Calendar.getInstance();
        mData.ymdToday = ymd(calendar);
        // Empty lists, not null, so anything reading the week, month or year series before its
        // button loads finds no entries instead of values from an earlier load.
        mData.valueListWeek = new ArrayList<>();
        mData.valueListMonth = new ArrayList<>();
        mData.valueListYear = new ArrayList<>();
        // The only call passing compare as true, so today-against-yesterday is refreshed only
        // here; isNew false makes periodOf pick today and yesterday.
        load(false, UseEnergyFragment.TimeDensity.TIME_DENSITY_DAY, parent.getStation(), true);
    }

    /**
     * isNew: the window in ymdCustomStart..End against ymdCustomStartLast..EndLast, at the given
     * density; otherwise the current period of that density.
     */
    void loadDataByType(boolean isNew, UseEnergyFragment.TimeDensity density, EnergyControlFragment parent) {
        // compare is false here, so setCompareElec is never called from this path. With isNew
        // true, the caller must first set the four ymdCustom bounds in the data.
        load(isNew, density.TIME_DENSITY_TYPE, parent.getStation(), false);
    }

    /**
     * Does nothing without an attached view. Otherwise, every path that shows loading ends in
     * closeLoading, in onNext or onError, if the view is still attached then.
     */
    private void load(final boolean isNew, final int density, Station station, final boolean compare) {
        if (getView() == null || !isViewAttached()) {
            return;
        }
        // Without a station no request goes out and the data stays as it was; only the loading
        // indicator is closed.
        if (station == null) {
            getView().closeLoading();
            return;
        }
        // Bucket size for both kWh queries: "hour" for a day, "month" for a year, and "day" for
        // any other density, which covers week and month.
        final String type = density == UseEnergyFragment.TimeDensity.TIME_DENSITY_DAY ? "hour"
                : density == UseEnergyFragment.TimeDensity.TIME_DENSITY_YEAR ? "month" : "day";
        // Always {start, end, lastStart, lastEnd} as yyyymmdd ints. The custom path reads these
        // bounds from the data, while periodOf also writes the current period's bounds into it.
        int[] range = isNew ? new int[]{mData.ymdCustomStart, mData.ymdCustomEnd, mData.ymdCustomStartLast, mData.ymdCustomEndLast}
                : periodOf(density);
        // The load series covers only the current window, range[0] to range[1]. Its query is
        // chosen by density, and only the day query takes the extra 3600 argument.
        Observable<List<HisDataItem>> ana;
        if (density == UseEnergyFragment.TimeDensity.TIME_DENSITY_DAY) {
            ana = mHisDataRepository.getANAValueObj(STATION_TYPE, station.id, range[0], range[1], station.workspace, MEAS_MAX_LOAD, "max", 3600);
        } else if (density == UseEnergyFragment.TimeDensity.TIME_DENSITY_YEAR) {
            ana = mHisDataRepository.getANAOfObjMonth(STATION_TYPE, station.id, range[0], range[1], station.workspace, MEAS_MAX_LOAD, "max");
        } else {
            ana = mHisDataRepository.getANAOfObjDay(STATION_TYPE, station.id, range[0], range[1], station.workspace, MEAS_MAX_LOAD, "max");
        }
        getView().showLoading();
        // zip combines the current kWh, previous kWh and load lists, so onNext runs only once all
        // three have emitted, and a failure in any one sends the whole load to onError.
        Observable.zip(
                mHisDataRepository.getKWHByObj(STATION_TYPE, station.id, range[0], range[1], station.workspace, type),
                mHisDataRepository.getKWHByObj(STATION_TYPE, station.id, range[2], range[3], station.workspace, type),
                ana,
                new Func3<List<HisDataItem>, List<HisDataItem>, List<HisDataItem>, List<List<HisDataItem>>>() {
                    @Override
                    public List<List<HisDataItem>> call(List<HisDataItem> values, List<HisDataItem> lastValues, List<HisDataItem> loads) {
                        // A null list from any query becomes empty, so fill and sum never see null
                        // and an empty window sums to 0.
                        values = values == null ? new ArrayList<HisDataItem>() : values;
                        lastValues = lastValues == null ? new ArrayList<HisDataItem>() : lastValues;
                        loads = loads == null ? new ArrayList<HisDataItem>() : loads;
                        // The order current, previous, loads is the order onNext reads back by
                        // index 0, 1 and 2.
                        return Arrays.asList(values, lastValues, loads);
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<List<HisDataItem>>>(mLogger) {
                    @Override
                    public void onNext(List<List<HisDataItem>> lists) {
                        // The data is written before the attachment check, so results still reach
                        // the holder if the view detached during the request.
                        fill(isNew, density, lists.get(0), lists.get(1), lists.get(2));
                        if (getView() == null || !isViewAttached()) return;
                        getView().closeLoading();
                        if (isNew) {
                            getView().setNewData(mData);
                        } else {
                            getView().setData(mData);
                        }
                        if (compare) {
                            getView().setCompareElec(mData);
                        }
                        getView().showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // SimpleSubscriber's own error handling runs first; false is the
                        // pullToRefresh flag of showError.
                        super.onError(e);
                        if (getView() != null && isViewAttached()) {
                            getView().closeLoading();
                            getView().showError(e, false);
                        }
                    }
                });
    }

    /**
     * isNew is tested before density, so for a custom window the density only picks the bucket
     * size and load query, never the target fields. Only the day branch computes yesterday's
     * total, the change ratio and the carbon figure.
     */
    private void fill(boolean isNew, int density, List<HisDataItem> values, List<HisDataItem> lastValues, List<HisDataItem> loads) {
        float total = sum(values);
        if (isNew) {
            mData.valueListCustom = values;
            mData.valueListCustomLast = lastValues;
            mData.ANAListCustomLast = loads;
            mData.accValueCustom = total;
        } else if (density == UseEnergyFragment.TimeDensity.TIME_DENSITY_DAY) {
            mData.valueListToday = values;
            mData.valueListYestoday = lastValues;
            mData.ANAListToday = loads;
            mData.accValueToday = total;
            mData.accValueYestoday = sum(lastValues);
            // Relative change against yesterday; a zero yesterday gives -1 instead of dividing by
            // zero. Example: today 120 kWh against yesterday 100 kWh gives (120 - 100) / 100 =
            // 0.2.
            mData.compareYestoday = mData.accValueYestoday == 0 ? -1
                    : (total - mData.accValueYestoday) / mData.accValueYestoday;
            // The kWh above yesterday times 0.404: with 120 and 100 that is 20 * 0.404 = 8.08. The
            // result turns negative when today used less.
            mData.wasteCarbon = (total - mData.accValueYestoday) * CARBON_PER_KWH;
        } else if (density == UseEnergyFragment.TimeDensity.TIME_DENSITY_WEEK) {
            mData.valueListWeek = values;
            mData.valueListWeekLast = lastValues;
            mData.ANAListWeekLast = loads;
            mData.accValueWeek = total;
        } else if (density == UseEnergyFragment.TimeDensity.TIME_DENSITY_MONTH) {
            mData.valueListMonth = values;
            mData.valueListMonthLast = lastValues;
            mData.ANAListMonthLast = loads;
            mData.accValueMonth = total;
        } else {
            mData.valueListYear = values;
            mData.valueListYearLast = lastValues;
            mData.ANAListYearLast = loads;
            mData.accValueYear = total;
        }
    }

    /**
     * The current period of a density and the period before it, as {start, end, lastStart,
     * lastEnd}; it also records the current period's bounds in the data.
     */
    private int[] periodOf(int density) {
        // All four calendars start at the current moment. The day density only moves the previous
        // pair back one day, so each window is a single date: today, then yesterday.
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        Calendar lastStart = Calendar.getInstance();
        Calendar lastEnd = Calendar.getInstance();
        if (density == UseEnergyFragment.TimeDensity.TIME_DENSITY_DAY) {
            lastStart.add(Calendar.DATE, -1);
            lastEnd.add(Calendar.DATE, -1);
        } else if (density == UseEnergyFragment.TimeDensity.TIME_DENSITY_WEEK) {
            // Monday is made the first day before DAY_OF_WEEK is set, so the result stays inside a
            // Monday-to-Sunday week; on a Sunday, start becomes the Monday six days earlier.
            start.setFirstDayOfWeek(Calendar.MONDAY);
            start.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            // end and both previous bounds are copied from start, giving Sunday (start + 6), the
            // previous Monday (start - 7) and the previous Sunday (start - 1).
            end.setTimeInMillis(start.getTimeInMillis());
            end.add(Calendar.DATE, 6);
            lastStart.setTimeInMillis(start.getTimeInMillis());
            lastStart.add(Calendar.DATE, -7);
            lastEnd.setTimeInMillis(start.getTimeInMillis());
            lastEnd.add(Calendar.DATE, -1);
            mData.ymdWeekStart = ymd(start);
            mData.ymdWeekEnd = ymd(end);
        } else if (density == UseEnergyFragment.TimeDensity.TIME_DENSITY_MONTH) {
            start.set(Calendar.DATE, 1);
            end.set(Calendar.DATE, end.getActualMaximum(Calendar.DATE));
            // Day 1 is set before stepping back a month. Otherwise, from the 31st, adding -1 month
            // would clamp to the last day of a shorter month instead of its first.
            lastStart.set(Calendar.DATE, 1);
            lastStart.add(Calendar.MONTH, -1);
            // The day before this month's first is the previous month's last day, whatever that
            // month's length.
            lastEnd.setTimeInMillis(start.getTimeInMillis());
            lastEnd.add(Calendar.DATE, -1);
            mData.ymdMonthStart = ymd(start);
            mData.ymdMonthEnd = ymd(end);
        } else {
            // The year runs from day 1 to December 31; the previous pair is both bounds moved back
            // one year.
            start.set(Calendar.DAY_OF_YEAR, 1);
            end.set(Calendar.MONTH, Calendar.DECEMBER);
            end.set(Calendar.DATE, 31);
            lastStart.setTimeInMillis(start.getTimeInMillis());
            lastStart.add(Calendar.YEAR, -1);
            lastEnd.setTimeInMillis(end.getTimeInMillis());
            lastEnd.add(Calendar.YEAR, -1);
            mData.ymdYearStart = ymd(start);
            mData.ymdYearEnd = ymd(end);
        }
        return new int[]{ymd(start), ymd(end), ymd(lastStart), ymd(lastEnd)};
    }

    /**
     * Encodes a date as yyyymmdd. Calendar.MONTH counts from 0, hence the + 1, so month index 11
     * with day 31 adds 1231 to year * 10000.
     */
    private static int ymd(Calendar calendar) {
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DATE);
    }

    /**
     * Adds each item's value as a float; an empty list gives 0. The list must not be null, which
     * load's zip step ensures.
     */
    private static float sum(List<HisDataItem> items) {
        float sum = 0;
        for (HisDataItem item : items) {
            sum += item.getValue();
        }
        return sum;
    }
}
