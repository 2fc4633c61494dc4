/*
 * Turns a time into a Calendar, optionally fetches that month's planned days from
 * InspectionRepository on the io scheduler, and has showMonth lay the month out as 42 day numbers
 * plus week-day names for the attached view. Results are kept in mPlanDates, which
 * getArrayDateList filters afterwards. A failed load, or a call without a plan, still draws the
 * month, just unmarked.
 */
package com.jalnolin.application.inspections.dateplan;

import android.app.Application;

import com.jalnolin.application.R;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.model.InspectionPlanDate;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lays out a month (six weeks from the Sunday before its first day) and loads the days planned in it, by plan or by
 * route.
 */
public class DatePlanPresenter extends MvpBasePresenter<DatePlanView> {
    /**
     * Six rows of seven days; showMonth pads with next month's days up to this count.
     */
    private static final int CELLS = 42;
    private final Logger mLogger = Logger.getLogger(DatePlanPresenter.class);
    private final Application mApplication;
    private final InspectionRepository mInspectionRepository;
    /**
     * Holds the last successful load. An error or a plan-less call leaves it unchanged.
     */
    private final List<InspectionPlanDate> mPlanDates = new ArrayList<>();

    @Inject
    public DatePlanPresenter(Application application, InspectionRepository inspectionRepository) {
        mApplication = application;
        mInspectionRepository = inspectionRepository;
    }

    /** The month of the given time (milliseconds), with no plans. */
    public void start(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        showMonth(calendar, null);
    }

    /** The month of date (seconds; now when below 1) with the days of the plan (none when planId is below 1). */
    public void loaddate(int planId, int date) {
        // Dates are in seconds, so "now" is the current milliseconds divided by 1000; for example,
        // date 0 shows the current month.
        Calendar calendar = calendarOf(date < 1 ? (int) (System.currentTimeMillis() / 1000) : date);
        if (planId > 0) {
            // Calendar.MONTH is zero-based, so +1 sends the repository a month from 1 to 12.
            load(calendar, mInspectionRepository.getInspectionPlanDateByPlan(planId, calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1));
        } else {
            showMonth(calendar, null);
        }
    }

    /**
     * Identical to loaddate, including its rule for a date below 1.
     */
    public void loaddateByPlanId(int planId, int date) {
        loaddate(planId, date);
    }

    /** The month of date (seconds) with the days of every plan of the route. */
    public void loaddateByRoutId(int routeId, int date) {
        // Unlike loaddate, a date below 1 is not replaced by now: 0 shows the epoch's month in the
        // device time zone.
        Calendar calendar = calendarOf(date);
        load(calendar, mInspectionRepository.getInspectionPlanDate(routeId, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1));
    }

    /** The loaded days of the plan (of every plan when planId is below 1). */
    public ArrayList<InspectionPlanDate> getArrayDateList(int planId) {
        ArrayList<InspectionPlanDate> list = new ArrayList<>();
        for (InspectionPlanDate item : mPlanDates) {
            if (planId < 1 || item.plan == planId) {
                list.add(item);
            }
        }
        return list;
    }

    private Calendar calendarOf(int seconds) {
        Calendar calendar = Calendar.getInstance();
        // 1000L widens the product to long; an int product would overflow for any time past about
        // 25 days after the epoch.
        calendar.setTimeInMillis(seconds * 1000L);
        return calendar;
    }

    private void load(final Calendar calendar, Observable<List<InspectionPlanDate>> dates) {
        // The query is subscribed on io, and results are observed on the main thread, where the
        // view may be updated.
        dates.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<InspectionPlanDate>>(mLogger) {
                    @Override
                    public void onNext(List<InspectionPlanDate> planDates) {
                        // Cleared first so that only this month's rows remain; a null result
                        // leaves the list empty.
                        mPlanDates.clear();
                        if (planDates != null) {
                            mPlanDates.addAll(planDates);
                        }
                        showMonth(calendar, mPlanDates);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base error handling, the month is still drawn, but without
                        // plan markings.
                        showMonth(calendar, null);
                    }
                });
    }

    private void showMonth(Calendar month, List<InspectionPlanDate> planDates) {
        // A result can arrive after the view has detached, and getView() would then be null.
        if (!isViewAttached()) {
            return;
        }
        Calendar first = (Calendar) month.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Leading cells from the previous month, for example 3 when the 1st is a Wednesday
        // (DAY_OF_WEEK 4, minus SUNDAY 1).
        int lastPosition = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar previous = (Calendar) first.clone();
        previous.add(Calendar.MONTH, -1);
        int previousDays = previous.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<Integer> numbers = new ArrayList<>();
        // Counts up to the previous month's last day; for example, with 3 leading cells and a
        // 28-day February, it adds 26, 27 and 28.
        for (int i = lastPosition; i > 0; i--) {
            numbers.add(previousDays - i + 1);
        }
        for (int day = 1; day <= days; day++) {
            numbers.add(day);
        }
        // Fills the remaining cells with 1, 2, …; for example, 3 leading cells plus 31 days is 34,
        // so 1 to 8 are added.
        for (int day = 1; numbers.size() < CELLS; day++) {
            numbers.add(day);
        }
        String[] head = mApplication.getResources().getStringArray(R.array.week_day_names);
        getView().setDate(first.get(Calendar.YEAR), first.get(Calendar.MONTH) + 1);
        if (planDates == null) {
            // lastPosition + days is the first cell after the month, the view's exclusive
            // nextPosition.
            getView().setData(lastPosition, lastPosition + days, numbers, head);
        } else {
            getView().setData(lastPosition, lastPosition + days, numbers, head, planDates);
        }
    }
}
