/*
 * Declares the contract for month-report and report-manual data. It covers listing reports by
 * company, customer and date range, listing customer stations, and adding, fetching and deleting
 * manual reports. Each result is an RxJava Observable, so callers choose the threading and when to
 * subscribe.
 */
package com.jalnolin.common.data.report;

import com.jalnolin.common.model.MonthReport;
import com.jalnolin.common.model.ReportManual;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.service.CommonResponse;

import java.util.List;

import rx.Observable;

public interface MonthReportDataSource {


    /**
     * startymd and endymd are plain ints, and the remote implementation sends them as query
     * parameters unchanged.
     */
    Observable<List<MonthReport>> monthReportListByCompany(long company, long customer, int startymd, int endymd);

    Observable<List<Station>> monthReportCustomerList(long company, long user, int apptype);

    Observable<List<MonthReport>> monthReportListOfCompany(long company, int start_ymd, int end_ymd);

    Observable<List<MonthReport>> monthReportList(long company, int apptype, long user);

    Observable<List<ReportManual>> getReportManual(long company, int apptype, int duty, int type, int start, int end);

    Observable<CommonResponse> addReportManual(ReportManual upload_file);

    Observable<CommonResponse> deleteReportManual(int id);

}
