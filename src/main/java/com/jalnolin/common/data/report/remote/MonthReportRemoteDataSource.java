/*
 * Fetches month reports, customer stations and report manuals over HTTP through a Retrofit
 * interface built once in the constructor. Every call targets the same relative path, report, and
 * names the operation with an act query parameter, so the server dispatches on that string.
 * Listing methods unwrap the CommonResponse envelope with a map step and pass on only its data
 * field, while add and delete hand back the whole envelope. Requests run when the returned
 * Observable is subscribed, and network or parse failures arrive as onError.
 */
package com.jalnolin.common.data.report.remote;

import com.jalnolin.common.data.report.MonthReportDataSource;
import com.jalnolin.common.model.MonthReport;
import com.jalnolin.common.model.ReportManual;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.service.CommonResponse;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class MonthReportRemoteDataSource implements MonthReportDataSource {
    private final MonthReportService monthReportService;

    @Inject
    public MonthReportRemoteDataSource(Retrofit retrofit) {
        // Retrofit builds the service proxy from the annotated interface below, using the injected
        // instance's base URL and converters; building it once avoids repeating that work on every
        // call.
        this.monthReportService = retrofit.create(MonthReportService.class);
    }

    @Override
    public Observable<List<MonthReport>> monthReportListByCompany(long company, long customer, int startymd, int endymd) {
        // Sends act=month_report_list_by_company with company, customer, startymd and endymd as
        // query parameters. The map drops success and msg, so a response whose data is null is
        // emitted as null.
        return monthReportService.month_report_list_by_company("month_report_list_by_company", company, customer, startymd, endymd)
                .map(new Func1<CommonResponse<List<MonthReport>>, List<MonthReport>>() {
                    @Override
                    public List<MonthReport> call(CommonResponse<List<MonthReport>> repose) {
                        return repose.data;
                    }
                });
    }

    @Override
    public Observable<List<Station>> monthReportCustomerList(long company, long user, int apptype) {
        // Uses the same unwrapping as above, but yields Station objects selected by company, user
        // and apptype.
        return monthReportService.month_report_customer_list("month_report_customer_list", company, user, apptype).map(new Func1<CommonResponse<List<Station>>, List<Station>>() {
            @Override
            public List<Station> call(CommonResponse<List<Station>> listCommonResponse) {
                return listCommonResponse.data;
            }
        });
    }

    @Override
    public Observable<List<MonthReport>> monthReportListOfCompany(long company, int start_ymd, int end_ymd) {
        // Has no customer filter; the range goes out as startymd and endymd although the Java
        // parameters use underscores.
        return monthReportService.month_report_list_of_company("month_report_list_of_company", company, start_ymd, end_ymd)
                .map(new Func1<CommonResponse<List<MonthReport>>, List<MonthReport>>() {
                    @Override
                    public List<MonthReport> call(CommonResponse<List<MonthReport>> response) {
                        return response.data;
                    }
                });
    }

    @Override
    public Observable<List<MonthReport>> monthReportList(long company, int apptype, long user) {
        return monthReportService.month_report_list("month_report_list", company, apptype, user)
                .map(new Func1<CommonResponse<List<MonthReport>>, List<MonthReport>>() {
                    @Override
                    public List<MonthReport> call(CommonResponse<List<MonthReport>> response) {
                        return response.data;
                    }
                });
    }


    @Override
    public Observable<List<ReportManual>> getReportManual(long company, int apptype, int duty, int type, int start, int end) {
        // Always sends includeSub=1, which callers cannot change; duty, type, start and end go
        // through untouched.
        return monthReportService.get_report_manual("get_report_manual", company, apptype,1, duty, type, start, end)
                .map(new Func1<CommonResponse<List<ReportManual>>, List<ReportManual>>() {
                    @Override
                    public List<ReportManual> call(CommonResponse<List<ReportManual>> listCommonResponse) {
                        return listCommonResponse.data;
                    }
                });
    }

    @Override
    public Observable<CommonResponse> addReportManual(ReportManual upload_file) {
        // Posts the ReportManual as the request body, encoded by the Retrofit converter, with
        // act=upload_report_manual in the query string.
        return monthReportService.upload_report_manual("upload_report_manual", upload_file);
    }

    @Override
    public Observable<CommonResponse> deleteReportManual(int id) {
        // Resolves to the two-argument overload because the arguments are a String and an int, so
        // the request carries only act and id.
        return monthReportService.delete_report_manual("delete_report_manual", id);
    }

    interface MonthReportService {
        @GET("report")
        Observable<CommonResponse<List<MonthReport>>> month_report_list_by_company(
                @Query("act") String act,
                @Query("company") long company,
                @Query("customer") long customer,
                @Query("startymd") int startymd,
                @Query("endymd") int endymd);

        @GET("report")
        Observable<CommonResponse<List<Station>>> month_report_customer_list(
                @Query("act") String act,
                @Query("company") long company,
                @Query("user") long user,
                @Query("apptype") int apptype);

        @GET("report")
        Observable<CommonResponse<List<MonthReport>>> month_report_list_of_company(
                @Query("act") String act,
                @Query("company") long company,
                @Query("startymd") int startymd,
                @Query("endymd") int endymd);

        @GET("report")
        Observable<CommonResponse<List<MonthReport>>> month_report_list(
                @Query("act") String act,
                @Query("company") long company,
                @Query("apptype") int apptype,
                @Query("user") long user);

        @GET("report")
        Observable<CommonResponse<List<ReportManual>>> get_report_manual(
                @Query("act") String act,
                @Query("company") long company,
                @Query("apptype") int apptype,
                @Query("includeSub") int includeSub,
                @Query("duty") int duty,
                @Query("type") int type,
                @Query("start") int start,
                @Query("end") int end
        );
        @GET("report")
        Observable<CommonResponse<List<MonthReport>>> delete_report_manual(
                @Query("act") String act,
                @Query("company") long company,
                @Query("apptype") int apptype,
                @Query("user") long user);
        /**
         * Java allows two methods named delete_report_manual because their parameter lists differ;
         * this one, taking act and id, is the one called above.
         */
        @GET("report")
        Observable<CommonResponse> delete_report_manual(
                @Query("act") String act,
                @Query("id") int db_id

        );

        @POST("report")
        Observable<CommonResponse> upload_report_manual(
                @Query("act") String act,
                @Body ReportManual file);




    }

}
