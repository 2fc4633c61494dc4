/*
 * Serves every month-report request by delegating straight to the remote data source, which calls
 * the HTTP report endpoint. Each method returns the remote Observable unchanged, so nothing is
 * cached or merged here. No request is sent until a caller subscribes, and errors reach the
 * subscriber exactly as the remote source emits them.
 */
package com.jalnolin.common.data.report;

import com.jalnolin.common.dagger.qualifiers.Local;
import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.data.report.local.MonthReportLocalDataSource;
import com.jalnolin.common.data.report.remote.MonthReportRemoteDataSource;
import com.jalnolin.common.model.MonthReport;
import com.jalnolin.common.model.ReportManual;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.service.CommonResponse;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class MonthReportRepository implements MonthReportDataSource {

    private final MonthReportLocalDataSource monthReportLocalDataSource;

    private final MonthReportRemoteDataSource monthReportRemoteDataSource;

    /**
     * Dagger supplies both sources, told apart by the Remote and Local qualifiers; the parameter
     * order differs from the field order, which does not matter to injection.
     */
    @Inject
    public MonthReportRepository(@Remote MonthReportRemoteDataSource monthReportRemoteDataSource, @Local MonthReportLocalDataSource monthReportLocalDataSource) {
        this.monthReportLocalDataSource = monthReportLocalDataSource;
        this.monthReportRemoteDataSource = monthReportRemoteDataSource;
    }


    @Override
    public Observable<List<MonthReport>> monthReportListByCompany(long company, long customer, int startymd, int endymd) {
        return monthReportRemoteDataSource.monthReportListByCompany(company, customer, startymd, endymd);
    }

    @Override
    public Observable<List<Station>> monthReportCustomerList(long company, long user, int apptype) {
        return monthReportRemoteDataSource.monthReportCustomerList(company, user, apptype);
    }

    @Override
    public Observable<List<MonthReport>> monthReportListOfCompany(long company, int start_ymd, int end_ymd) {
        return monthReportRemoteDataSource.monthReportListOfCompany(company, start_ymd, end_ymd);
    }

    @Override
    public Observable<List<MonthReport>> monthReportList(long company, int apptype, long user) {
        return monthReportRemoteDataSource.monthReportList(company, apptype, user);
    }

    @Override
    public Observable<List<ReportManual>> getReportManual(long company, int apptype, int duty, int type, int start, int end) {
        // Passes start and end through as given; the remote source adds a fixed includeSub value
        // of its own.
        return monthReportRemoteDataSource.getReportManual(company, apptype, duty, type, start, end);
    }

    @Override
    public Observable<CommonResponse> addReportManual(ReportManual upload_file) {
        // Returns the whole CommonResponse rather than unwrapping data, so callers read success
        // themselves.
        return monthReportRemoteDataSource.addReportManual(upload_file);
    }

    @Override
    public Observable<CommonResponse> deleteReportManual(int id) {
        return monthReportRemoteDataSource.deleteReportManual(id);
    }
}
