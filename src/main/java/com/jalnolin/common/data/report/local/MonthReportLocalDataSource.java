/*
 * Fulfils the month-report data-source contract for the Local qualifier, with an empty injectable
 * constructor and no state. Every method returns null instead of an Observable, and the
 * repository's methods all go to the remote source, so nothing here is reached through the
 * repository.
 */
package com.jalnolin.common.data.report.local;

import com.jalnolin.common.data.report.MonthReportDataSource;
import com.jalnolin.common.model.MonthReport;
import com.jalnolin.common.model.ReportManual;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.service.CommonResponse;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class MonthReportLocalDataSource implements MonthReportDataSource {


    /**
     * Needs no dependencies, which lets Dagger build it on demand for the Local binding.
     */
    @Inject
    public MonthReportLocalDataSource() {

    }


    @Override
    public Observable<List<MonthReport>> monthReportListByCompany(long company, long customer, int startymd, int endymd) {
        return null;
    }

    @Override
    public Observable<List<Station>> monthReportCustomerList(long company, long user, int apptype) {
        return null;
    }

    @Override
    public Observable<List<MonthReport>> monthReportListOfCompany(long company, int start_ymd, int end_ymd) {
        return null;
    }

    @Override
    public Observable<List<MonthReport>> monthReportList(long company, int apptype, long user) {
        return null;
    }

    @Override
    public Observable<List<ReportManual>> getReportManual(long company, int apptype, int duty, int type, int start, int end) {
        return null;
    }

    @Override
    public Observable<CommonResponse> addReportManual(ReportManual upload_file) {
        return null;
    }

    /**
     * Takes the same int id as the remote delete but does not use it.
     */
    @Override
    public Observable<CommonResponse> deleteReportManual(int id) {
        return null;
    }
}
