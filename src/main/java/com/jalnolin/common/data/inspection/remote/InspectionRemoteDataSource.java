/*
 * Turns each data-source call into one Retrofit request on the relative path "inspection" and
 * unwraps the CommonResponse the server returns. The constructor builds an InspectionService proxy
 * once. Every public method passes its fixed act string and its arguments to the matching service
 * method, then maps the reply through data() for payloads or SUCCESS for changes. Reads go out as
 * GET with query parameters and most changes as POST with a body, but the three deletions use GET.
 * Only replies are mapped; a network or parsing error still reaches subscribers through onError,
 * because map only transforms emitted items.
 */
package com.jalnolin.common.data.inspection.remote;

import com.jalnolin.common.model.InspectionDevice;
import com.jalnolin.common.model.InspectionPlan;
import com.jalnolin.common.model.InspectionPlanDate;
import com.jalnolin.common.model.InspectionPlanDetails;
import com.jalnolin.common.model.InspectionPlanVo;
import com.jalnolin.common.model.InspectionResultVo;
import com.jalnolin.common.model.InspectionRoute;
import com.jalnolin.common.model.InspectionStationRecordDetails;
import com.jalnolin.common.model.InspectionStationRecordItem;
import com.jalnolin.common.model.InspectionStatisticEx;
import com.jalnolin.common.model.InspectionStatisticList;
import com.jalnolin.common.model.InspectionUserOnline;
import com.jalnolin.common.model.LocalInspectionRecord;
import com.jalnolin.common.model.ProDate;
import com.jalnolin.common.model.TourChecKInAdd;
import com.jalnolin.common.model.WorkOrder;
import com.jalnolin.common.service.CommonResponse;

import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

/**
 * Inspection routes, plans and records through the "inspection" path; act is the method's name
 * in snake case without "get". A failed response emits null (data) or false (changes), as the
 * other remote sources do.
 */
public class InspectionRemoteDataSource {

    /**
     * Retrofit proxy shared by every method; "inspection" is resolved against the base URL of the
     * injected Retrofit instance.
     */
    private final InspectionService mService;
    private final Logger mLogger;

    @Inject
    public InspectionRemoteDataSource(Retrofit retrofit, Logger logger) {
        // create() builds the proxy from the InspectionService annotations, so each service method
        // must keep its HTTP annotation and annotated parameters, or Retrofit rejects it when that
        // method is first used.
        mService = retrofit.create(InspectionService.class);
        mLogger = logger;
    }

    /**
     * A generic method rather than a constant, so each call site gets a Func1 typed for its own
     * payload. It yields data only when the response exists and success is true. A reply with
     * success false still gives null even if data is filled, while a successful empty list stays
     * an empty list, so failure and "none found" stay apart unless the server sends null data.
     */
    private static <T> Func1<CommonResponse<T>, T> data() {
        return response -> response != null && response.success ? response.data : null;
    }

    /**
     * Raw CommonResponse, so one constant fits every action whose reply data is not needed. The
     * data field is never read, so an action that returns something, such as an add, goes through
     * data() instead.
     */
    private static final Func1<CommonResponse, Boolean> SUCCESS =
            response -> response != null && response.success;

    /**
     * Nothing is sent until the returned Observable is subscribed, and each subscription sends the
     * request again.
     */
    public Observable<List<InspectionPlanDate>> getInspectionPlanDate(long routeId, int year, int month) {
        return mService.getInspectionPlanDate("inspection_plan_date", routeId, year, month).map(data());
    }

    public Observable<List<InspectionPlanDate>> getInspectionPlanDateByPlan(long planId, int year, int month) {
        return mService.getInspectionPlanDateByPlan("inspection_plan_date_by_plan", planId, year, month).map(data());
    }

    /**
     * Posts the whole plan details object; only the success flag of the reply is kept.
     */
    public Observable<Boolean> editInspectionPlanDate(InspectionPlanDetails planDetails) {
        return mService.editInspectionPlanDate("edit_inspection_plan_date", planDetails).map(SUCCESS);
    }

    public Observable<InspectionRoute> getInspectionRouteDetail(int route_id) {
        return mService.getInspectionRouteDetail("inspection_route_detail", route_id).map(data());
    }

    /**
     * Emits the Integer the server puts in data, or null when the reply is unsuccessful.
     */
    public Observable<Integer> addInspectionRoute(InspectionRoute route) {
        return mService.addInspectionRoute("add_inspection_route", route).map(data());
    }

    /**
     * Same shape as addInspectionRoute: the Integer from the reply's data.
     */
    public Observable<Integer> addInspectionPlan(InspectionPlan inspectionPlan) {
        return mService.addInspectionPlan("add_inspection_plan", inspectionPlan).map(data());
    }

    public Observable<List<InspectionPlanDetails>> getInspectionPlanList(long company_id) {
        return mService.getInspectionPlanList("inspection_plan_list", company_id).map(data());
    }

    public Observable<InspectionPlanDetails> getInspectionPlanDetails(int plan_id) {
        return mService.getInspectionPlanDetails("inspection_plan_details", plan_id).map(data());
    }

    public Observable<List<InspectionRoute>> getInspectionRouteList(long company_id) {
        return mService.getInspectionRouteList("inspection_route_list", company_id).map(data());
    }

    /**
     * Same query as getInspectionRouteList under a different act; what each list holds is decided
     * by the server.
     */
    public Observable<List<InspectionRoute>> getInspectionRouteIdNameList(long company_id) {
        return mService.getInspectionRouteIdNameList("inspection_route_id_name_list", company_id).map(data());
    }

    /**
     * The deletion goes out as GET with route_id in the query, not as POST or DELETE.
     */
    public Observable<Boolean> deleteRoute(int route_id) {
        return mService.deleteRoute("delete_route", route_id).map(SUCCESS);
    }

    public Observable<Boolean> deletePlan(int plan_id) {
        return mService.deletePlan("delete_plan", plan_id).map(SUCCESS);
    }

    public Observable<Boolean> editRoute(InspectionRoute route) {
        return mService.editRoute("edit_route", route).map(SUCCESS);
    }

    public Observable<Boolean> editPlan(InspectionPlanDetails plan) {
        return mService.editPlan("edit_plan", plan).map(SUCCESS);
    }

    /**
     * Packs the three arguments into one BatchAddInspectionBody, so the work order, plan dates and
     * procs reach the server in a single request. The lists are passed as given, not copied.
     */
    public Observable<Boolean> batchAddInspection(WorkOrder order, List<InspectionPlanDate> plans, List<ProDate> procs) {
        BatchAddInspectionBody body = new BatchAddInspectionBody();
        body.order = order;
        body.plans = plans;
        body.procs = procs;
        return mService.batchAddInspection("batch_add_inspection", body).map(SUCCESS);
    }

    public Observable<InspectionStationRecordDetails> inspectionStationRecordDetails(long recordId, long station) {
        return mService.inspectionStationRecordDetails("inspection_station_record_details", recordId, station).map(data());
    }

    /**
     * Returns the same record-details type as inspectionStationRecordDetails, but looked up by
     * station alone.
     */
    public Observable<InspectionStationRecordDetails> inspectionStationVoltInfo(long stationId) {
        return mService.inspectionStationVoltInfo("inspection_station_volt_info", stationId).map(data());
    }

    /**
     * Sends the full record as the body; the local source has a method of the same name that
     * stores the record on the device instead.
     */
    public Observable<Boolean> updateInspectionStationRecord(InspectionStationRecordDetails body) {
        return mService.updateInspectionStationRecord("update_inspection_station_record", body).map(SUCCESS);
    }

    /**
     * Wraps the record and the check-in into StartStationRecordBody. Unlike finishStationRecord,
     * it emits the record from the reply's data.
     */
    public Observable<InspectionStationRecordDetails> startStationRecord(InspectionStationRecordDetails inspectionStationRecord, TourChecKInAdd tourChecKInAdd) {
        StartStationRecordBody body = new StartStationRecordBody();
        body.record = inspectionStationRecord;
        body.check_in = tourChecKInAdd;
        return mService.startStationRecord("start_station_record", body).map(data());
    }

    public Observable<Boolean> finishStationRecord(InspectionStationRecordDetails inspectionStationRecord) {
        return mService.finishStationRecord("finish_station_record", inspectionStationRecord).map(SUCCESS);
    }

    /**
     * Only the server copy is deleted here; a copy kept on the device is removed by
     * InspectionLocalDataSource's three-argument deleteStationRecord.
     */
    public Observable<Boolean> deleteStationRecord(long id) {
        return mService.deleteStationRecord("delete_station_record", id).map(SUCCESS);
    }

    /**
     * All ten filters become query parameters. The numeric ones are primitives and so are always
     * sent, while Retrofit leaves status out of the URL when it is null.
     */
    public Observable<List<InspectionStationRecordItem>> inspectionStationRecordList(String status, long company, long station, long create_user, long proc_user, long team, long create_date_start, long create_date_end, long proc_start, long proc_end) {
        return mService.inspectionStationRecordList("inspection_station_record_list", status, company, station, create_user, proc_user, team, create_date_start, create_date_end, proc_start, proc_end).map(data());
    }

    public Observable<Boolean> updateInspectionOrder(List<InspectionDevice> itemDevice) {
        return mService.updateInspectionOrder("update_inspection_order", itemDevice).map(SUCCESS);
    }

    /**
     * The date range is given as two int values and customers as one string, all passed through
     * unchanged.
     */
    public Observable<List<InspectionStationRecordItem>> inspectionRecordListByCustomer(long company, int startYmd, int endYmd, String customers) {
        return mService.inspectionRecordListByCustomer("inspection_record_list_by_customer", company, startYmd, endYmd, customers).map(data());
    }

    /**
     * company is an int here, unlike the long used by the other calls; user, team and planId are
     * strings passed as given.
     */
    public Observable<List<InspectionPlanVo>> getInspectionPlanVoList(int company, String user, String team, long startDate, String planId, int type) {
        return mService.getInspectionPlanVoList("inspection_plan_vo_list", company, user, team, startDate, planId, type).map(data());
    }

    /**
     * Takes the same filters as getInspectionStatisticList; the two differ only in act and in the
     * shape of the data they emit.
     */
    public Observable<InspectionStatisticEx> getInspectionStatistic(long company, String teams, String user, int statisType, long startDate, long endDate) {
        return mService.getInspectionStatistic("inspection_statistic", company, teams, user, statisType, startDate, endDate).map(data());
    }

    public Observable<List<InspectionStatisticList>> getInspectionStatisticList(long company, String teams, String user, int statisType, long startDate, long endDate) {
        return mService.getInspectionStatisticList("inspection_statistic_list", company, teams, user, statisType, startDate, endDate).map(data());
    }

    /**
     * recordIds is one string sent as a single query value; it is neither split nor checked here.
     */
    public Observable<List<InspectionResultVo>> getInspectionResultVo(String recordIds) {
        return mService.getInspectionResultVo("inspection_result_vo", recordIds).map(data());
    }

    public Observable<List<InspectionUserOnline>> getInspectionUserOnline(long company) {
        return mService.getInspectionUserOnline("inspection_user_online", company).map(data());
    }

    /**
     * Body of batchAddInspection.
     */
    static class BatchAddInspectionBody {
        /**
         * Filled only by batchAddInspection, right before sending.
         */
        WorkOrder order;
        List<InspectionPlanDate> plans;
        List<ProDate> procs;
    }

    /**
     * Body of startStationRecord.
     */
    static class StartStationRecordBody {
        /**
         * Filled only by startStationRecord; check_in carries the TourChecKInAdd passed with the
         * record.
         */
        InspectionStationRecordDetails record;
        TourChecKInAdd check_in;
    }

    /**
     * Retrofit description of the endpoint. Every method targets the same relative path, and the
     * server tells actions apart by the act query parameter, which the outer class always passes
     * as a fixed string. Replies typed CommonResponse<T> carry a payload that data() extracts; raw
     * CommonResponse replies are only checked for success.
     */
    interface InspectionService {
        @GET("inspection")
        Observable<CommonResponse<List<InspectionPlanDate>>> getInspectionPlanDate(@Query("act") String act, @Query("routeId") long routeId, @Query("year") int year, @Query("month") int month);

        @GET("inspection")
        Observable<CommonResponse<List<InspectionPlanDate>>> getInspectionPlanDateByPlan(@Query("act") String act, @Query("planId") long planId, @Query("year") int year, @Query("month") int month);

        @POST("inspection")
        Observable<CommonResponse> editInspectionPlanDate(@Query("act") String act, @Body InspectionPlanDetails planDetails);

        @GET("inspection")
        Observable<CommonResponse<InspectionRoute>> getInspectionRouteDetail(@Query("act") String act, @Query("route_id") int route_id);

        @POST("inspection")
        Observable<CommonResponse<Integer>> addInspectionRoute(@Query("act") String act, @Body InspectionRoute route);

        @POST("inspection")
        Observable<CommonResponse<Integer>> addInspectionPlan(@Query("act") String act, @Body InspectionPlan inspectionPlan);

        @GET("inspection")
        Observable<CommonResponse<List<InspectionPlanDetails>>> getInspectionPlanList(@Query("act") String act, @Query("company_id") long company_id);

        @GET("inspection")
        Observable<CommonResponse<InspectionPlanDetails>> getInspectionPlanDetails(@Query("act") String act, @Query("plan_id") int plan_id);

        @GET("inspection")
        Observable<CommonResponse<List<InspectionRoute>>> getInspectionRouteList(@Query("act") String act, @Query("company_id") long company_id);

        @GET("inspection")
        Observable<CommonResponse<List<InspectionRoute>>> getInspectionRouteIdNameList(@Query("act") String act, @Query("company_id") long company_id);

        @GET("inspection")
        Observable<CommonResponse> deleteRoute(@Query("act") String act, @Query("route_id") int route_id);

        @GET("inspection")
        Observable<CommonResponse> deletePlan(@Query("act") String act, @Query("plan_id") int plan_id);

        @POST("inspection")
        Observable<CommonResponse> editRoute(@Query("act") String act, @Body InspectionRoute route);

        @POST("inspection")
        Observable<CommonResponse> editPlan(@Query("act") String act, @Body InspectionPlanDetails plan);

        @POST("inspection")
        Observable<CommonResponse> batchAddInspection(@Query("act") String act, @Body BatchAddInspectionBody body);

        @GET("inspection")
        Observable<CommonResponse<InspectionStationRecordDetails>> inspectionStationRecordDetails(@Query("act") String act, @Query("recordId") long recordId, @Query("station") long station);

        @GET("inspection")
        Observable<CommonResponse<InspectionStationRecordDetails>> inspectionStationVoltInfo(@Query("act") String act, @Query("stationId") long stationId);

        @POST("inspection")
        Observable<CommonResponse> updateInspectionStationRecord(@Query("act") String act, @Body InspectionStationRecordDetails body);

        @POST("inspection")
        Observable<CommonResponse<InspectionStationRecordDetails>> startStationRecord(@Query("act") String act, @Body StartStationRecordBody body);

        @POST("inspection")
        Observable<CommonResponse> finishStationRecord(@Query("act") String act, @Body InspectionStationRecordDetails inspectionStationRecord);

        /**
         * The query key here is id, while deleteRoute and deletePlan use route_id and plan_id.
         */
        @GET("inspection")
        Observable<CommonResponse> deleteStationRecord(@Query("act") String act, @Query("id") long id);

        /**
         * Parameter order must match the outer inspectionStationRecordList call exactly, because
         * many neighbouring parameters share the type long and a swap would still compile.
         */
        @GET("inspection")
        Observable<CommonResponse<List<InspectionStationRecordItem>>> inspectionStationRecordList(@Query("act") String act, @Query("status") String status, @Query("company") long company, @Query("station") long station, @Query("create_user") long create_user, @Query("proc_user") long proc_user, @Query("team") long team, @Query("create_date_start") long create_date_start, @Query("create_date_end") long create_date_end, @Query("proc_start") long proc_start, @Query("proc_end") long proc_end);

        /**
         * The body is a bare list of devices rather than a wrapper object.
         */
        @POST("inspection")
        Observable<CommonResponse> updateInspectionOrder(@Query("act") String act, @Body List<InspectionDevice> itemDevice);

        @GET("inspection")
        Observable<CommonResponse<List<InspectionStationRecordItem>>> inspectionRecordListByCustomer(@Query("act") String act, @Query("company") long company, @Query("startYmd") int startYmd, @Query("endYmd") int endYmd, @Query("customers") String customers);

        @GET("inspection")
        Observable<CommonResponse<List<InspectionPlanVo>>> getInspectionPlanVoList(@Query("act") String act, @Query("company") int company, @Query("user") String user, @Query("team") String team, @Query("startDate") long startDate, @Query("planId") String planId, @Query("type") int type);

        @GET("inspection")
        Observable<CommonResponse<InspectionStatisticEx>> getInspectionStatistic(@Query("act") String act, @Query("company") long company, @Query("teams") String teams, @Query("user") String user, @Query("statisType") int statisType, @Query("startDate") long startDate, @Query("endDate") long endDate);

        @GET("inspection")
        Observable<CommonResponse<List<InspectionStatisticList>>> getInspectionStatisticList(@Query("act") String act, @Query("company") long company, @Query("teams") String teams, @Query("user") String user, @Query("statisType") int statisType, @Query("startDate") long startDate, @Query("endDate") long endDate);

        @GET("inspection")
        Observable<CommonResponse<List<InspectionResultVo>>> getInspectionResultVo(@Query("act") String act, @Query("recordIds") String recordIds);

        @GET("inspection")
        Observable<CommonResponse<List<InspectionUserOnline>>> getInspectionUserOnline(@Query("act") String act, @Query("company") long company);
    }
}
