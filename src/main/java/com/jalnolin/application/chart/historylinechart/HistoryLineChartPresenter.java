/*
 * Loads history for one analog measurement into the activity's shared HistoryLineChartMode, then
 * hands that mode to the view. loadData runs first: loadDataByType sets preset ranges, full name
 * and edit permission, then hourly values for yesterday and today go to setData. Later range or
 * density changes use loadDataByInstant or loadDataByTag. Both rewrite the same mode's series and
 * reach setReData through show. The load methods subscribe on the io scheduler and observe on the
 * main thread, and they check that the view is attached before each view call.
 */
package com.jalnolin.application.chart.historylinechart;

import com.jalnolin.common.dagger.qualifiers.DeviceId;
import com.jalnolin.common.dagger.qualifiers.DeviceType;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.dagger.qualifiers.Workspace;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.hisdata.HisDataRepository;
import com.jalnolin.common.data.meas.MeasRepository;
import com.jalnolin.common.model.HisDataItem;
import com.jalnolin.common.model.PointInfo;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * History of one analog measurement: instantaneous values at a density, or the daily or monthly
 * average, maximum and minimum.
 */
public class HistoryLineChartPresenter extends MvpBasePresenter<HistoryLineChartView> {

    /**
     * Given to every SimpleSubscriber created below.
     */
    private final Logger mLogger = Logger.getLogger(getClass());

    /**
     * Measurement id used for the point info, the full name and every history query.
     */
    private final long mId;
    /**
     * Used only for the points_info2 lookup.
     */
    private final int mDasType;
    private final long mUserId;
    /**
     * Sent with every history query.
     */
    private final int mWorkspace;
    private final HisDataRepository mHisDataRepository;
    private final DevicesRepository mDevicesRepository;
    private final PermissionsController mPermissionsController;
    private final UserCompanyManager mUserCompanyManager;
    private final MeasRepository mMeasRepository;

    @Inject
    public HistoryLineChartPresenter(@DeviceId long id,
                                     @DeviceType int dasType,
                                     @UserId long userId,
                                     @Workspace int workspace,
                                     HisDataRepository hisDataRepository,
                                     DevicesRepository devicesRepository,
                                     PermissionsController permissionsController,
                                     UserCompanyManager userCompanyManager,
                                     MeasRepository measRepository) {
        mId = id;
        mDasType = dasType;
        mUserId = userId;
        mWorkspace = workspace;
        mHisDataRepository = hisDataRepository;
        mDevicesRepository = devicesRepository;
        mPermissionsController = permissionsController;
        mUserCompanyManager = userCompanyManager;
        mMeasRepository = measRepository;
    }

    public long getDasfId() {
        return mId;
    }

    public int getWokSpace() {
        return mWorkspace;
    }

    /**
     * The measurement's point info, whose sfreq is its storage interval in seconds.
     */
    public Observable<List<PointInfo>> getSfreq() {
        // The id array holds only this measurement; nothing subscribes here, so the caller chooses
        // the schedulers.
        return mMeasRepository.points_info2(mDasType, new long[]{mId});
    }

    /**
     * Sets the preset ranges, the measurement's full name and whether the user may edit values.
     */
    public Observable<Object> loadDataByType(HistoryLineChartActivity context) {
        // The mode belongs to the activity, so every load writes into the same object.
        final HistoryLineChartMode mode = context.getLineChartMode();
        // The ranges are recomputed from the current time on each call.
        mode.setTimes(Calendar.getInstance());
        // zip emits once both sources answer; because of the onErrorReturn calls, a failed name
        // lookup gives null and a failed permission check gives false, and neither failure stops
        // the page from loading.
        return Observable.zip(
                mDevicesRepository.dasFullNameLine(mId).onErrorReturn(e -> null),
                mUserCompanyManager.currentCompanyId().flatMap(mPermissionsController::canModifyAnaRealVal).onErrorReturn(e -> false),
                (name, canEdit) -> {
                    // May be null when the name lookup failed.
                    mode.dasaccFullName = name;
                    // A null permission result counts as no permission.
                    mode.canEdit = Boolean.TRUE.equals(canEdit);
                    // The cast makes the zip's result type match the declared Observable<Object>.
                    return (Object) mode;
                }).subscribeOn(Schedulers.io());
    }

    /**
     * The first load: the last 24 hours, hourly.
     */
    public void loadData(final HistoryLineChartActivity context) {
        // flatMap runs after the zip emits, so it reads the range setTimes has just set; 3600
        // seconds gives one point per hour.
        loadDataByType(context)
                .flatMap(o -> values(context.getLineChartMode().near48HourStart, context.getLineChartMode().near48HourEnd, 3600))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<HisDataItem>>(mLogger) {
                    // An error from either the setup zip or the value query ends up here.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            // false marks the error as not coming from pull-to-refresh, as in
                            // Mosby's MvpLceView.
                            getView().showError(e, false);
                        }
                    }

                    @Override
                    public void onNext(List<HisDataItem> items) {
                        // Read again from the activity, so it is the object loadDataByType filled.
                        HistoryLineChartMode mode = context.getLineChartMode();
                        // Clears the max and min series, so only this one line remains in the
                        // mode.
                        single(mode, items);
                        if (isViewAttached()) {
                            // Only this first load uses setData; every later load goes to
                            // setReData.
                            getView().setData(mode);
                            getView().showContent();
                        }
                    }
                });
    }

    /**
     * Instantaneous values between two days at interval seconds.
     */
    public void loadDataByInstant(final HistoryLineChartActivity context, int start, int end, int interval, int tag) {
        // Loading shows before the query is subscribed.
        if (isViewAttached()) {
            getView().showLoading();
        }
        // map writes the items into the mode before the result is observed on the main thread.
        show(context, values(start, end, interval).map(items -> {
            single(context.getLineChartMode(), items);
            return context.getLineChartMode();
        }));
    }

    /**
     * Average, maximum and minimum per day (tag 121) or per month (tag 122).
     */
    public void loadDataByTag(final HistoryLineChartActivity context, int start, int end, int tag) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // Captured once here; the zip lambda below writes into it.
        final HistoryLineChartMode mode = context.getLineChartMode();
        // Sends three requests, one per statistic. zip emits once all three answer, and a failure
        // in any one goes to show's onError.
        show(context, Observable.zip(stat(tag, start, end, "avg"), stat(tag, start, end, "max"), stat(tag, start, end, "min"),
                (avg, max, min) -> {
                    // avg, max and min fill series one, two and three, in that order.
                    mode.chartInfoOne = avg;
                    mode.chartInfoTwo = max;
                    mode.chartInfoThree = min;
                    // A new list holding the averages, so changing it does not change
                    // chartInfoOne's list.
                    mode.chartListDay = new ArrayList<>(avg);
                    return mode;
                }));
    }

    private Observable<List<HisDataItem>> values(int start, int end, int interval) {
        // The repository may return null; orEmpty turns it into an empty list, because new
        // ArrayList<>(null) in single would throw.
        return mHisDataRepository.getANAValue(mId, start, end, mWorkspace, interval).map(HistoryLineChartPresenter::orEmpty);
    }

    private Observable<List<HisDataItem>> stat(int tag, int start, int end, String type) {
        // Tag 122 asks for monthly statistics and any other tag, 121 included, asks for daily
        // ones; for example tag 121 with type "max" calls getANAByDay.
        return (tag == 122 ? mHisDataRepository.getANAByMonth(mId, start, end, mWorkspace, type)
                : mHisDataRepository.getANAByDay(mId, start, end, mWorkspace, type)).map(HistoryLineChartPresenter::orEmpty);
    }

    private static List<HisDataItem> orEmpty(List<HisDataItem> items) {
        return items == null ? new ArrayList<HisDataItem>() : items;
    }

    /**
     * Used by every load that returns one series; the two extra series become empty lists, so max
     * and min left from an earlier tag load do not stay in the mode.
     */
    private static void single(HistoryLineChartMode mode, List<HisDataItem> items) {
        mode.chartInfoOne = items;
        mode.chartInfoTwo = new ArrayList<>();
        mode.chartInfoThree = new ArrayList<>();
        // The edit screen gets a copy of the loaded items.
        mode.chartListDay = new ArrayList<>(items);
    }

    private void show(HistoryLineChartActivity context, Observable<HistoryLineChartMode> load) {
        // Observing on the main thread keeps the setReData call on the UI thread.
        load.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<HistoryLineChartMode>(mLogger) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showError(e, false);
                        }
                    }

                    @Override
                    public void onNext(HistoryLineChartMode mode) {
                        // A detached view drops the result, but the mode already holds it.
                        if (isViewAttached()) {
                            getView().setReData(mode);
                        }
                    }
                });
    }
}
