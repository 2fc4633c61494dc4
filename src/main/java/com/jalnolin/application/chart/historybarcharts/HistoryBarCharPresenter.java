/*
 * Loads accumulated history for one measurement into the activity's shared HistoryBarChartMode and
 * passes that object to the view. loadData first fills the mode's ranges, name and edit
 * permission, then fetches hourly values for the preset range and calls setData. loadDataByInstant
 * and loadDataByTag fetch another range and go through show, which calls setReData. Every fetch
 * goes through acc, which reads the view's mark flag when the request is built and turns a null
 * list into an empty one. single then stores the result as the only series. View calls happen on
 * the main thread and are skipped while no view is attached.
 */
package com.jalnolin.application.chart.historybarcharts;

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
 * History of one accumulated measurement: its use per interval, per day or per month, marked
 * (peak/valley) when the view asks for it.
 */
public class HistoryBarCharPresenter extends MvpBasePresenter<HistoryBarChartView> {

    private final Logger mLogger = Logger.getLogger(getClass());

    /**
     * Id, data type and workspace are fixed for the presenter's life. The data type is used only
     * in the point-info lookup, while every history fetch uses the id and workspace.
     */
    private final long mId;
    private final int mDasType;
    private final long mUserId;
    private final int mWorkspace;
    private final HisDataRepository mHisDataRepository;
    private final DevicesRepository mDevicesRepository;
    private final PermissionsController mPermissionsController;
    private final UserCompanyManager mUserCompanyManager;
    private final MeasRepository mMeasRepository;

    @Inject
    public HistoryBarCharPresenter(@DeviceId long id,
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
        return mMeasRepository.points_info2(mDasType, new long[]{mId});
    }

    /**
     * Sets the preset ranges, the measurement's full name and whether the user may edit values.
     */
    public Observable<Object> loadDataByType(HistoryBarChartActivity context) {
        final HistoryBarChartMode mode = context.getBarChartMode();
        // setTimes gets the current time on every call, so a repeated load moves the preset ranges
        // forward.
        mode.setTimes(Calendar.getInstance());
        // A failed name lookup yields null and a failed permission check yields false, so neither
        // error stops the zip. The permission is found by flat-mapping the current company id into
        // canModifyAccOfHour. Only subscribeOn is set here, and loadData adds the switch to the
        // main thread.
        return Observable.zip(
                mDevicesRepository.dasFullNameBar(mId).onErrorReturn(e -> null),
                mUserCompanyManager.currentCompanyId().flatMap(mPermissionsController::canModifyAccOfHour).onErrorReturn(e -> false),
                (name, canEdit) -> {
                    mode.dasaccFullName = name;
                    // Only Boolean.TRUE enables editing; null counts as false.
                    mode.canEdit = Boolean.TRUE.equals(canEdit);
                    // Cast so the combined result matches the declared Observable<Object>.
                    return (Object) mode;
                }).subscribeOn(Schedulers.io());
    }

    /**
     * The first load: the last 24 hours, hourly.
     */
    public void loadData(final HistoryBarChartActivity context) {
        // The hourly fetch starts only after zip emits, so it uses the near48HourStart and
        // near48HourEnd that setTimes has just written. 3600 is one hour in seconds.
        loadDataByType(context)
                .flatMap(o -> values(context.getBarChartMode().near48HourStart, context.getBarChartMode().near48HourEnd, 3600))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<HisDataItem>>(mLogger) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            // Errors from the zip are already replaced by defaults, so failures
                            // reaching this point come from the hourly fetch.
                            getView().showError(e, false);
                        }
                    }

                    @Override
                    public void onNext(List<HisDataItem> items) {
                        HistoryBarChartMode mode = context.getBarChartMode();
                        // The mode is filled on the main thread before the view receives it.
                        single(mode, items);
                        if (isViewAttached()) {
                            // The first load uses setData, while later loads use setReData through
                            // show.
                            getView().setData(mode);
                            getView().showContent();
                        }
                    }
                });
    }

    /**
     * Instantaneous values between two days at interval seconds.
     */
    public void loadDataByInstant(final HistoryBarChartActivity context, int start, int end, int interval, int tag) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // Goes through values, so the type sent is always "hour" with the given interval in
        // seconds, such as 3600 for hourly.
        show(context, values(start, end, interval).map(items -> {
            single(context.getBarChartMode(), items);
            return context.getBarChartMode();
        }));
    }

    /**
     * The use per day ("day") or per month ("month") between two days.
     */
    public void loadDataByTag(final HistoryBarChartActivity context, int start, int end, String type) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // Day and month queries pass an interval of 0.
        show(context, acc(start, end, type, 0).map(items -> {
            single(context.getBarChartMode(), items);
            return context.getBarChartMode();
        }));
    }

    private Observable<List<HisDataItem>> values(int start, int end, int interval) {
        return acc(start, end, "hour", interval);
    }

    private Observable<List<HisDataItem>> acc(int start, int end, String type, int interval) {
        // Read once, when the request is built. With no view attached, mark is false.
        boolean mark = isViewAttached() && getView().getMark();
        // The repository's null becomes an empty list, so single and the view never receive null.
        return mHisDataRepository.getACCValueOfMark(mId, start, end, mWorkspace, type, interval, mark).map(HistoryBarCharPresenter::orEmpty);
    }

    private static List<HisDataItem> orEmpty(List<HisDataItem> items) {
        return items == null ? new ArrayList<HisDataItem>() : items;
    }

    private static void single(HistoryBarChartMode mode, List<HisDataItem> items) {
        // The fetched list becomes the only series: the second and third are reset to empty lists.
        // chartListDay gets its own shallow copy, so changing that list does not change
        // chartInfoOne.
        mode.chartInfoOne = items;
        mode.chartInfoTwo = new ArrayList<>();
        mode.chartInfoThree = new ArrayList<>();
        mode.chartListDay = new ArrayList<>(items);
    }

    /**
     * Shared path for reloads: it subscribes on an IO thread, delivers on the main thread, and
     * calls setReData or showError(e, false).
     */
    private void show(HistoryBarChartActivity context, Observable<HistoryBarChartMode> load) {
        load.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<HistoryBarChartMode>(mLogger) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showError(e, false);
                        }
                    }

                    @Override
                    public void onNext(HistoryBarChartMode mode) {
                        if (isViewAttached()) {
                            getView().setReData(mode);
                        }
                    }
                });
    }
}
