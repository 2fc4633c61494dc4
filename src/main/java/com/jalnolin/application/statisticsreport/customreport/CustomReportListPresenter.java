/*
 * Fetches manual reports for a company and type, and whether the current user may edit reports,
 * and pushes both to the attached CustomReportListView. loadData starts two independent streams:
 * the report list, delivered through setData and showContent or through showError, and a
 * permission check, delivered through setCanEdit. Each callback checks getView again because the
 * view may have detached while the request ran. The presenter also builds download URLs for report
 * files and hands out a delete Observable, which the caller subscribes to.
 */
package com.jalnolin.application.statisticsreport.customreport;

import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.dagger.qualifiers.AppType;
import com.jalnolin.common.data.report.MonthReportRepository;
import com.jalnolin.common.data.resource.ResourceRepository;
import com.jalnolin.common.model.ReportManual;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CustomReportListPresenter extends MvpBasePresenter<CustomReportListView> {
    /**
     * Passed to the list subscriber so that its errors are logged under this class.
     */
    private Logger mLogger = Logger.getLogger(CustomReportListPresenter.class);
    private final MonthReportRepository reportRepository;
    private final UserCompanyManager userCompanyManager;
    private final int apptype;
    private final QiniuService qiniuService;
    private final ResourceRepository resourceRepository;
    private final PermissionsController permissionsController;

    @Inject
    CustomReportListPresenter(MonthReportRepository reportRepository,
                              QiniuService qiniuService,
                              ResourceRepository resourceRepository,
                              PermissionsController permissionsController,
                              UserCompanyManager userCompanyManager,
                              @AppType int apptype) {
        this.reportRepository = reportRepository;
        this.apptype = apptype;
        this.qiniuService = qiniuService;
        this.resourceRepository = resourceRepository;
        this.permissionsController = permissionsController;
        this.userCompanyManager= userCompanyManager;
    }

    public void loadData(long company,int type) {
        // With no view attached nothing is requested at all, so a call made before attach or after
        // detach is dropped.
        if (getView() != null) {
            getView().showLoading(true);
            // The last argument is today's date, formatted by TimeUtils.timeFormatYmd; -1 and 0
            // are passed as fixed values. The request runs on io and its result arrives on the
            // main thread, so the view calls are made on the UI thread.
            reportRepository.getReportManual(company, apptype, -1,type,0, TimeUtils.timeFormatYmd(System.currentTimeMillis()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<List<ReportManual>>(mLogger){
                        @Override
                        public void onNext(List<ReportManual> reportManuals) {
                            if (getView() != null){
                                getView().setData(reportManuals);
                                getView().showContent();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // super.onError handles the Throwable first, then the view is switched
                            // to its error state.
                            super.onError(e);
                            if (getView() != null){
                                getView().showError(e,true);
                            }
                        }
                    });
            // The permission check uses the current company from UserCompanyManager, not the
            // company argument, so the two streams can refer to different companies.
            userCompanyManager.currentCompanyId()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap(new Func1<Long, Observable<Boolean>>() {
                        @Override
                        public Observable<Boolean> call(Long company) {
                            // flatMap swaps the company id for the permission Observable, so only
                            // the Boolean reaches the subscriber.
                            return permissionsController.canEditReport(company);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                        @Override
                        public void onNext(Boolean canEdit){
                            if (getView() != null) {
                                getView().setCanEdit(canEdit);
                            }
                        }
                    });
        }
    }

    /**
     * The second observeOn wins, so the URL is always delivered on the main thread.
     */
    public Observable<String> qiniuDocUrl(String uri) {
        return qiniuService.buildUrl(uri, QiniuService.UrlType.FILE)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Synchronous; it uses the fixed "report-file" category. The fragment appends its own query
     * string to the result.
     */
    public String resourceDocUrl(String uri) {
        return resourceRepository.getDownloadUri("report-file",uri);
    }

    /**
     * Returned without subscribing, so nothing is deleted until the caller subscribes; the caller
     * also chooses the threads.
     */
    public Observable<CommonResponse> deleteReportManual(ReportManual reportManuals) {
        return reportRepository.deleteReportManual(reportManuals.id);
    }
}
