/*
 * Loads month reports for the fragment through RxJava chains. Each chain resolves the current
 * company id on an IO thread, queries the repository, and delivers the result on the main thread.
 * A non-empty result replaces the contents of monthReportList in place; that is the same list
 * object the fragment's adapter shows. A null or empty result goes to the view as an error. The
 * station field is shared with the fragment: loaddata fills it from saved preferences or from the
 * first returned station, and the fragment edits it through getDialogData.
 */
package com.jalnolin.application.statisticsreport.monthreport;

import android.content.Context;

import com.jalnolin.common.dagger.qualifiers.AppType;
import com.jalnolin.common.dagger.qualifiers.ServerUrl;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.report.MonthReportRepository;
import com.jalnolin.common.model.Customer;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.MonthReport;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.schedule.commonutils.SharePreferenceUtil;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MonthReportPresenter extends MvpBasePresenter<MonthReportView> implements MvpPresenter<MonthReportView> {
    private final Logger mLogger = Logger.getLogger(MonthReportPresenter.class);
    private final UserCompanyManager mUserCompanyManager;

    private final MonthReportRepository mMonthReportRepository;
    /**
     * Never reassigned, only cleared and refilled, because the view's adapter holds this same
     * list.
     */
    private List<MonthReport> monthReportList= new ArrayList<>();
    private final int appType;
    private final long userId;
    /**
     * Base address for report resources; the fragment uses it to build detail URLs.
     */
    private final String mResApi;
    private List<MonthReport> monthReports;
    private Long company;
    private String spIdStr;
    private String spNameStr;
    private List<Customer> customers;


    @Inject
    public MonthReportPresenter(UserCompanyManager userCompanyManager, MonthReportRepository monthReportRepository, @UserId long userId, @AppType int appType, @ServerUrl("res") String resApi) {
        this.mUserCompanyManager = userCompanyManager;
        this.mMonthReportRepository = monthReportRepository;
        this.appType = appType;
        this.userId = userId;
        mResApi = resApi;
    }
    public List<MonthReport> getMonthReportList() {
        return monthReportList;
    }
    /**
     * Unlike loadDataByCustomer, this path picks the station itself: a station id saved under
     * per-company, per-user keys, or else the first station the repository returns.
     */
    public void loaddata(final Context context, final int start, final int end, boolean pullToRefresh) {
        if (getView() == null || !isViewAttached()) {
            return;
        }
        getView().showLoading(false);
        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<List<MonthReport>>>() {
                    @Override
                    public Observable<List<MonthReport>> call(final Long company) {
                        MonthReportPresenter.this.company = company;
                        // Keys combine company and user; company 5 and user 7 give rpt5#7id and
                        // rpt5#7name, so each pairing keeps its own saved station.
                        spIdStr = "rpt" + company + "#" + userId + "id";
                        spNameStr = "rpt" + company + "#" + userId + "name";
                        String id = SharePreferenceUtil.getString(context, spIdStr, "-1");
                        final String name = SharePreferenceUtil.getString(context, spNameStr, "");
                        Observable<List<MonthReport>> flatMap = null;
                        // "-1" is the default that is returned when no id has been saved.
                        if (id.equals("-1")) {
                            Observable<List<Station>> customerList = mMonthReportRepository.monthReportCustomerList(company, userId, appType);
                           flatMap = customerList
                                    .flatMap(new Func1<List<Station>, Observable<List<MonthReport>>>() {
                                        @Override
                                        public Observable<List<MonthReport>> call(List<Station> customers) {
                                            Observable<List<MonthReport>> listObservable;
                                            // A null or empty station list emits null, which
                                            // onNext turns into the no-report error.
                                            if (customers != null && customers.size() > 0) {
                                                station = customers.get(0);
                                                listObservable = mMonthReportRepository.monthReportListByCompany(company, station.id,  start, end);
                                            } else {
                                                listObservable = Observable.just(null);
                                            }
                                            return listObservable;
                                        }
                                    });
                        } else {
                            // A saved id that is not a number makes parseLong throw inside the
                            // chain.
                            final long stationId = Long.parseLong(id);
                            flatMap = Observable.just(stationId)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnNext(new Action1<Long>() {
                                        @Override
                                        public void call(Long ignored) {
                                            station.id = stationId;
                                            station.name = name;
                                        }
                                    })
                                    .observeOn(Schedulers.io())
                                    .flatMap(new Func1<Long, Observable<List<MonthReport>>>() {
                                        @Override
                                        public Observable<List<MonthReport>> call(Long ignored) {
                                            return mMonthReportRepository.monthReportListByCompany(company, stationId,  start, end);
                                        }
                                    });
                        }
                        return flatMap;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<MonthReport>>(mLogger) {
                    @Override
                    public void onNext(List<MonthReport> monthReports) {
                        if (getView() == null || !isViewAttached()) {
                            return;
                        }
                        // The station is pushed to the view even when the result turns out to be
                        // empty.
                        getView().setCustomerName(station);
                        if (monthReports == null || monthReports.size() == 0) {
                            getView().showError(new Exception("无月报"), false);
                        } else {
                            monthReportList.clear();
                            monthReportList.addAll(monthReports);
                            getView().setData(monthReports);
                            getView().showContent();
                        }
                    }
                });
    }
    List<DialogItem> dialogModeList = new ArrayList<>();
    /**
     * A mutable station returned by getDialogData; both this class and the fragment write its id
     * and name.
     */
    Station station = new Station();

    public Station getDialogData() {
        return station;
    }
    /**
     * Loads reports for the given station id and yyyymm bounds, such as 201901 to 201912 for one
     * year; it does not touch the station field or preferences.
     */
    public void loadDataByCustomer(final long id, final int start, final int end) {
        getView().showLoading(false);
        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<List<MonthReport>>>() {
                    @Override
                    public Observable<List<MonthReport>> call(final Long company) {
                        return mMonthReportRepository.monthReportListByCompany(company, id,  start, end);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<MonthReport>>(mLogger) {
                    @Override
                    public void onNext(List<MonthReport> monthReports) {
                        if (getView() == null || !isViewAttached()) {
                            return;
                        }
                        // Empty results are handled as in loaddata, but the station shown in the
                        // view is not updated here.
                        if (monthReports == null || monthReports.size() == 0) {
                            getView().showError(new Exception("无月报"), false);
                        } else {
                            monthReportList.clear();
                            monthReportList.addAll(monthReports);
                            getView().setData(monthReportList);
                            getView().showContent();
                        }
                    }
                });
    }

    public void saveCustomer(final Context context) {
    }

    public String getResApi() {
        return mResApi;
    }

}
