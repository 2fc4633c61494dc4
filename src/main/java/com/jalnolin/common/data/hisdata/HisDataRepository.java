/*
 * Wraps the historical-data HTTP endpoints in RxJava Observables so callers receive payloads
 * instead of CommonResponse envelopes. The constructor asks the injected Retrofit for an
 * implementation of the nested HisDataService interface. Each public method then builds query
 * values or a HisDataRequest body, calls one service method, and maps the envelope either to its
 * data field or to its success flag. Every request goes to the same relative path and is told
 * apart only by the act query value, so each act string and its service method must stay paired.
 * The two nested enums supply the integer codes that choose which event statistics a request asks
 * for.
 */
package com.jalnolin.common.data.hisdata;

import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.model.CountHisEvt;
import com.jalnolin.common.model.CountNumber;
import com.jalnolin.common.model.HisDataItem;
import com.jalnolin.common.model.HisEvtStat;
import com.jalnolin.common.model.HisEvtStatCount;
import com.jalnolin.common.model.HisEvtStatCountOfMonth;
import com.jalnolin.common.model.ObjHisDataItem;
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
 * The scope annotation lets Dagger share one instance inside the component that carries this
 * scope, so the service proxy is built once per such component rather than per injection.
 */
@PerApp
public class HisDataRepository
{

    /**
     * These values are sent as the type query or body field of event statistics requests. The
     * Of-Year, Of-Month and Of-Day wrappers pass them through, and the whole-year calls send
     * EVENT_PERIOD_YEAR.
     */
    public static final String EVENT_PERIOD_YEAR = "year";
    public static final String EVENT_PERIOD_MONTH = "month";
    public static final String EVENT_PERIOD_DAY = "day";

    /**
     * Proxy produced by Retrofit from HisDataService; every public method goes through it, so they
     * all share the base URL, client and converters of the injected Retrofit.
     */
    private final HisDataService mHisDataService;

    private final Logger mLogger;

    /**
     * The constructor is package-private, so code outside this package gets instances only through
     * Dagger injection.
     */
    @Inject
    HisDataRepository(Retrofit retrofit, Logger logger)
    {
        // create returns a dynamic proxy whose method calls become HTTP requests described by the
        // annotations on HisDataService; no request is sent until a returned Observable is
        // subscribed.
        mHisDataService = retrofit.create(HisDataService.class);
        mLogger = logger;
    }

    public Observable<List<HisDataItem>> valOfPoints(HisDataRequest.ValOfPoints body)
    {
        // This is the only data read sent as a POST body, which the caller prepares as a
        // ValOfPoints. The mapping ignores success, so a decoded response with success false still
        // emits whatever its data field holds, possibly null.
        return mHisDataService.val_of_points("val_of_points", body)
                .map(new Func1<CommonResponse<List<HisDataItem>>, List<HisDataItem>>()
                {
                    @Override
                    public List<HisDataItem> call(CommonResponse<List<HisDataItem>>
                                                          response)
                    {
                        return response.data;
                    }
                });
    }

    /**
     * 获取电站发电量数据
     *
     * @param objtype
     * @param objid
     * @param startymd
     * @param endymd
     */
    public Observable<List<HisDataItem>> getKWHByObj(int objtype, long objid, int startymd, int endymd, int workspace, String type)
    {
        // Delegates with isMark false, so the request goes out through the seven-argument
        // getAccValObj with mark=0 and terminal=0.
        return getAccValObj(objtype, objid, startymd, endymd, workspace, type, false);
    }

    /**
     * The seven-argument form matches the eight-argument overload except that terminal is always
     * sent as 0.
     */
    public Observable<List<HisDataItem>> getAccValObj(int objtype, long objid, int startymd, int endymd, int workspace, String type, boolean isMark)
    {
        // The meas value 205 and interval 3600 are fixed here rather than taken from callers. The
        // boolean is sent as 1 or 0 because the query parameter is an int, and the int startymd
        // and endymd are widened to the long start and end parameters.
        return mHisDataService.acc_val_obj("acc_val_obj", objtype,
                objid, 205, startymd, endymd, workspace, type,
                isMark ? 1 : 0, 3600, 0)
                .map(new Func1<CommonResponse<List<HisDataItem>>, List<HisDataItem>>()
                {
                    @Override
                    public List<HisDataItem> call(CommonResponse<List<HisDataItem>> jsonArrayCommonResponse)
                    {
                        // Unlike most mappings in this class, this one checks the envelope. A null
                        // response or success false emits null instead of data, so subscribers
                        // must handle a null list as well as an empty one.
                        return jsonArrayCommonResponse == null || !jsonArrayCommonResponse.success ? null : jsonArrayCommonResponse.data;
                    }
                });
    }

    /**
     * Sends the same request as the seven-argument overload but with a terminal chosen by the
     * caller; passing terminal 0 produces exactly the other overload's request.
     */
    public Observable<List<HisDataItem>> getAccValObj(int objtype, long objid, int startymd, int endymd, int workspace, String type, boolean isMark, int terminal)
    {
        return mHisDataService.acc_val_obj("acc_val_obj", objtype,
                objid, 205, startymd, endymd, workspace, type,
                isMark ? 1 : 0, 3600, terminal)
                .map(new Func1<CommonResponse<List<HisDataItem>>, List<HisDataItem>>()
                {
                    @Override
                    public List<HisDataItem> call(CommonResponse<List<HisDataItem>> jsonArrayCommonResponse)
                    {
                        // Uses the same rule as the other overload: a null envelope or success
                        // false both emit null.
                        return jsonArrayCommonResponse == null || !jsonArrayCommonResponse.success ? null : jsonArrayCommonResponse.data;
                    }
                });
    }

    public Observable<List<HisDataItem>> getANAValue(long ids, int start, int end, int workspace, int interval)
    {
        // Sends act ana_val with real fixed at 1, and the int start and end are widened to long
        // query values. An HTTP error status reaches onError through the Retrofit RxJava adapter
        // before this mapping runs.
        return mHisDataService.ana_value("ana_val", ids, start, end, workspace, interval,
                1).map(new Func1<CommonResponse<List<HisDataItem>>, List<HisDataItem>>()
        {
            @Override
            public List<HisDataItem> call(CommonResponse<List<HisDataItem>> listCommonResponse)
            {
                // Returns data as received and does not consult success.
                return listCommonResponse.data;
            }
        });
    }

    /**
     * @param ids
     * @param start
     * @param end
     * @param workspace
     * @param type
     */
    public Observable<List<HisDataItem>> getANAByDay(long ids, long start, long end, int workspace, String type)
    {
        // The day and month variants differ only in their act value. Both send real=1 and pass
        // type through unchanged.
        return mHisDataService.ana_of_day("ana_of_day", ids, start, end, workspace, type, 1)
                .map(new Func1<CommonResponse<List<HisDataItem>>, List<HisDataItem>>()
                {
                    @Override
                    public List<HisDataItem> call(CommonResponse<List<HisDataItem>> listCommonResponse)
                    {
                        // The list comes straight from data whatever the success flag says.
                        return listCommonResponse.data;
                    }
                });
    }

    public Observable<List<HisDataItem>> getANAByMonth(long ids, long start, long end, int workspace, String type)
    {
        // Takes the same parameters as getANAByDay; only the act sent, ana_of_month, differs.
        return mHisDataService.ana_of_month("ana_of_month", ids, start, end, workspace, type, 1)
                .map(new Func1<CommonResponse<List<HisDataItem>>, List<HisDataItem>>()
                {
                    @Override
                    public List<HisDataItem> call(CommonResponse<List<HisDataItem>> listCommonResponse)
                    {
                        return listCommonResponse.data;
                    }
                });
    }

    /**
     * 获得指定id的累加value
     *
     * @param ids
     * @param start
     * @param end
     * @param workspace
     * @param type
     * @param interval
     */
    public Observable<List<HisDataItem>> getACCValue(long ids, long start, long end, int workspace, String type, int interval)
    {
        // Delegates with ismark false, so the request carries mark=0 and the interval is passed on
        // unchanged.
        return getACCValueOfMark(ids, start, end, workspace, type, interval, false);
    }

    /**
     * Takes the same inputs as getACCValue plus a flag; true sends mark=1 and false sends mark=0.
     */
    public Observable<List<HisDataItem>> getACCValueOfMark(long ids, long start, long end, int workspace, String type, int interval, boolean ismark)
    {
        // Unlike getAccValObj, this call sends no meas and no objtype, identifies the target by
        // ids, and takes interval from the caller.
        return mHisDataService.acc_val("acc_val", ids, start, end, workspace, type,
                interval, ismark ? 1 : 0)
                .map(new Func1<CommonResponse<List<HisDataItem>>, List<HisDataItem>>()
                {
                    @Override
                    public List<HisDataItem> call(CommonResponse<List<HisDataItem>> listCommonResponse)
                    {
                        // Returns data directly without reading success.
                        return listCommonResponse.data;
                    }
                });
    }

    public Observable<List<HisDataItem>> getANAOfObjMonth(int objType, long ids, int start, int end,
                                                          int workspace, int meas, String type)
    {
        // Sends objType and ids as the objtype and objid queries, with meas chosen by the caller
        // and real fixed at 1. The int start and end are widened to long.
        return mHisDataService.ana_of_obj_month("ana_of_obj_month", objType, ids, start,
                end, workspace, meas, type, 1)
                .map(new Func1<CommonResponse<List<HisDataItem>>, List<HisDataItem>>()
                {
                    @Override
                    public List<HisDataItem> call(CommonResponse<List<HisDataItem>> listCommonResponse)
                    {
                        return listCommonResponse.data;
                    }
                });
    }

    public Observable<List<HisDataItem>> getANAOfObjDay(int objType, long ids, int start, int end, int workspace,
                                                        int meas, String type)
    {
        // Sends the same parameters as getANAOfObjMonth; only the act value ana_of_obj_day
        // differs.
        return mHisDataService.ana_of_obj_day("ana_of_obj_day", objType, ids, start, end,
                workspace, meas, type, 1)
                .map(new Func1<CommonResponse<List<HisDataItem>>, List<HisDataItem>>()
                {
                    @Override
                    public List<HisDataItem> call(CommonResponse<List<HisDataItem>> listCommonResponse)
                    {
                        return listCommonResponse.data;
                    }
                });
    }

    public Observable<List<HisDataItem>> getANAValueObj(int objType, long ids, int start, int end, int workspace, int meas, String type, int interval)
    {
        // Adds a caller-chosen interval to the object query set; real stays fixed at 1.
        return mHisDataService.ana_val_obj("ana_val_obj", objType, ids, start, end, workspace,
                meas, type, interval, 1)
                .map(new Func1<CommonResponse<List<HisDataItem>>, List<HisDataItem>>()
                {
                    @Override
                    public List<HisDataItem> call(CommonResponse<List<HisDataItem>> listCommonResponse)
                    {
                        return listCommonResponse.data;
                    }
                });
    }

    public Observable<List<ObjHisDataItem>> getANAObjHisdata(int objType, long ids, int start, int end, int workspace, int meas, String type, int interval)
    {
        // Sends exactly the same act and query values as getANAValueObj; the only difference is
        // that the reply is decoded into ObjHisDataItem elements. Changing the act in one of the
        // two makes them ask for different data.
        return mHisDataService.ana_val_obj_("ana_val_obj", objType, ids, start, end, workspace,
                meas, type, interval, 1)
                .map(new Func1<CommonResponse<List<ObjHisDataItem>>, List<ObjHisDataItem>>()
                {
                    @Override
                    public List<ObjHisDataItem> call(CommonResponse<List<ObjHisDataItem>> listCommonResponse)
                    {
                        return listCommonResponse.data;
                    }
                });
    }

    public Observable<Boolean> updateAnaVal(long user, long rdpId, int wks, List<HisDataItem> items)
    {
        // The body's static type UpdateVal makes the call below resolve to the first update_val
        // overload at compile time.
        HisDataRequest.UpdateVal updateVal = HisDataRequest.updateAnaVal(rdpId, wks, items);
        return mHisDataService.update_val("update_val", user, updateVal).map(new Func1<CommonResponse<Boolean>, Boolean>()
        {
            @Override
            public Boolean call(CommonResponse<Boolean> response)
            {
                // Emits false for a null envelope and for success false. The Boolean inside data
                // is never read, so only the envelope flag decides the result.
                return response != null && response.success;
            }
        });
    }

    public Observable<Boolean> updateAccVal(int flag, long user, long rdpId, int wks, List<HisDataItem> items)
    {
        // Starts as null because only four flag values assign it. For any other flag, null is what
        // gets handed to update_val as the body.
        HisDataRequest.UpdateValAcc updateVal = null;
        // The switch has no default branch and maps only 3, 2, 100 and 101 to a factory. For
        // example, flag 1 matches no case and the request is built with updateVal still null.
        switch (flag)
        {
            case 3:
                updateVal = HisDataRequest.updateAccMarkVal(rdpId, wks, items);
                break;
            case 2:
                updateVal = HisDataRequest.updateAccValOfHour(rdpId, wks, items);
                break;
            case 100:
                updateVal = HisDataRequest.updateAccValOfDay(rdpId, wks, items);
                break;
            case 101:
                updateVal = HisDataRequest.updateAccValOfMonth(rdpId, wks, items);
                break;
        }
        // Because updateVal is declared as UpdateValAcc, this resolves to the second update_val
        // overload even when the value is null.
        return mHisDataService.update_val("update_val", user, updateVal).map(new Func1<CommonResponse<Boolean>, Boolean>()
        {
            @Override
            public Boolean call(CommonResponse<Boolean> response)
            {
                // As in updateAnaVal, the result depends only on the envelope's success flag.
                return response != null && response.success;
            }
        });
    }

    public Observable<List<CountNumber>> evtUnfreeCountByStation(int startYmd, int endYmd, long company, int station, int workspace, List<Integer> evtTypes, String type)
    {
        // Builds a HisevtStat body that carries the UNFREE code 2 along with the date range, scope
        // ids, event types and period type.
        HisDataRequest.HisevtStat body = new HisDataRequest.HisevtStat(startYmd, endYmd, company, station,
                workspace, evtTypes, EVT_STAT.UNFREE.getValue(), type);
        return mHisDataService.hisevt_stat("hisevt_stat", body)
                .map(new Func1<CommonResponse<HisEvtStat>, List<CountNumber>>()
                {
                    @Override
                    public List<CountNumber> call(CommonResponse<HisEvtStat> response)
                    {
                        // Takes the unfree list straight from data; success is not consulted here.
                        return response.data.unfree;
                    }
                });
    }

    public Observable<List<CountNumber>> evtUnfreeCountByStationOfYear(int startYmd, int endYmd, long company, int station, int workspace, List<Integer> evtTypes)
    {
        // Each wrapper fixes type to its matching EVENT_PERIOD constant and passes startYmd and
        // endYmd through unchanged.
        return evtUnfreeCountByStation(startYmd, endYmd, company, station, workspace, evtTypes, EVENT_PERIOD_YEAR);
    }

    public Observable<List<CountNumber>> evtUnfreeCountByStationOfMonth(int startYmd, int endYmd, long company, int station, int workspace, List<Integer> evtTypes)
    {
        return evtUnfreeCountByStation(startYmd, endYmd, company, station, workspace, evtTypes, EVENT_PERIOD_MONTH);
    }

    public Observable<List<CountNumber>> evtUnfreeCountByStationOfDay(int startYmd, int endYmd, long company, int station, int workspace, List<Integer> evtTypes)
    {
        return evtUnfreeCountByStation(startYmd, endYmd, company, station, workspace, evtTypes, EVENT_PERIOD_DAY);
    }

    public Observable<List<CountNumber>> evtUnconfirmCountByStation(int startYmd, int endYmd, long company, int station, int workspace, List<Integer> evtTypes, String type)
    {
        // Builds the same request shape as evtUnfreeCountByStation but with the UNCONFIRM code 3.
        HisDataRequest.HisevtStat body = new HisDataRequest.HisevtStat(startYmd, endYmd, company, station,
                workspace, evtTypes, EVT_STAT.UNCONFIRM.getValue(), type);
        return mHisDataService.hisevt_stat("hisevt_stat", body)
                .map(new Func1<CommonResponse<HisEvtStat>, List<CountNumber>>()
                {
                    @Override
                    public List<CountNumber> call(CommonResponse<HisEvtStat> response)
                    {
                        // Emits null when success is false or data is missing; otherwise it emits
                        // the unconfirm list.
                        return response.success && response.data != null ? response.data.unconfirm : null;
                    }
                });
    }

    public Observable<List<CountNumber>> evtUnconfirmCountByStationOfYear(int startYmd, int endYmd, long company, int station, int workspace, List<Integer> evtTypes)
    {
        // The wrappers mirror those of the unfree count and differ only in the period constant.
        return evtUnconfirmCountByStation(startYmd, endYmd, company, station, workspace, evtTypes, EVENT_PERIOD_YEAR);
    }

    public Observable<List<CountNumber>> evtUnconfirmCountByStationOfMonth(int startYmd, int endYmd, long company, int station, int workspace, List<Integer> evtTypes)
    {
        return evtUnconfirmCountByStation(startYmd, endYmd, company, station, workspace, evtTypes, EVENT_PERIOD_MONTH);
    }

    public Observable<List<CountNumber>> evtUnconfirmCountByStationOfDay(int startYmd, int endYmd, long company, int station, int workspace, List<Integer> evtTypes)
    {
        return evtUnconfirmCountByStation(startYmd, endYmd, company, station, workspace, evtTypes, EVENT_PERIOD_DAY);
    }

    public Observable<List<CountNumber>> evtTotalCountByStation(int year, long company, int station, int workspace, List<Integer> evtTypes)
    {
        // year * 10000 + 101 turns a four-digit year into a yyyymmdd integer for the first of
        // January, the year's digits followed by 0101, and + 1231 gives the thirty-first of
        // December. int overflow would need a year above 214748.
        HisDataRequest.HisevtStat body = new HisDataRequest.HisevtStat(year * 10000 + 101, year * 10000 + 1231, company, station,
                workspace, evtTypes, EVT_STAT.TOTAL.getValue(), EVENT_PERIOD_YEAR);
        return mHisDataService.hisevt_stat("hisevt_stat", body)
                .map(new Func1<CommonResponse<HisEvtStat>, List<CountNumber>>()
                {
                    @Override
                    public List<CountNumber> call(CommonResponse<HisEvtStat> response)
                    {
                        // Emits null on failure or missing data, otherwise the total list.
                        return response.success && response.data != null ? response.data.total : null;
                    }
                });
    }

    public Observable<HisEvtStat> evtStatByStation(int year, long company, int station, int workspace, List<Integer> evtTypes)
    {
        // Covers the same whole-year range as evtTotalCountByStation but sends the ALL code 0. It
        // returns the full HisEvtStat so callers can read every list from one request.
        HisDataRequest.HisevtStat body = new HisDataRequest.HisevtStat(year * 10000 + 101, year * 10000 + 1231, company, station,
                workspace, evtTypes, EVT_STAT.ALL.getValue(), EVENT_PERIOD_YEAR);
        return mHisDataService.hisevt_stat("hisevt_stat", body)
                .map(new Func1<CommonResponse<HisEvtStat>, HisEvtStat>()
                {
                    @Override
                    public HisEvtStat call(CommonResponse<HisEvtStat> response)
                    {
                        // The payload is passed on as is, with no success check.
                        return response.data;
                    }
                });
    }

    public Observable<List<CountHisEvt>> evtStatByMonth(int year, long company, int station, int workspace, List<Integer> evtTypes)
    {
        // The year is carried inside the body instead of being converted to a yyyymmdd range, and
        // the reply is a list of CountHisEvt rather than a HisEvtStat.
        HisDataRequest.HisEventCountByYear body = new HisDataRequest.HisEventCountByYear(company, station, workspace, evtTypes, year);
        return mHisDataService.hisevt_stat_by_month("hisevt_stat_by_month", body)
                .map(new Func1<CommonResponse<List<CountHisEvt>>, List<CountHisEvt>>()
                {
                    @Override
                    public List<CountHisEvt> call(CommonResponse<List<CountHisEvt>> response)
                    {
                        return response.data;
                    }
                });
    }

    public Observable<HisEvtStatCountOfMonth> evtStatOfMonth(int month, long company, int station, int workspace, List<Integer> evtTypes)
    {
        // Three methods post a HisEventCountByMonth to the same act and differ only in the
        // EVT_STAT_OF_MONTH code and in what they keep from the reply. This one sends ALL, code 0,
        // and returns the whole payload.
        HisDataRequest.HisEventCountByMonth body = new HisDataRequest.HisEventCountByMonth(company, station, workspace, evtTypes, month, EVT_STAT_OF_MONTH.ALL.getValue());
        return mHisDataService.hisevt_stat_of_month("hisevt_stat_of_month", body)
                .map(new Func1<CommonResponse<HisEvtStatCountOfMonth>, HisEvtStatCountOfMonth>()
                {
                    @Override
                    public HisEvtStatCountOfMonth call(CommonResponse<HisEvtStatCountOfMonth> response)
                    {
                        return response.data;
                    }
                });
    }

    public Observable<HisEvtStatCount> evtCountOfMonth(int month, long company, int station, int workspace, List<Integer> evtTypes)
    {
        // Sends COUNT, code 1, through the same endpoint as evtStatOfMonth.
        HisDataRequest.HisEventCountByMonth body = new HisDataRequest.HisEventCountByMonth(company, station, workspace, evtTypes, month,
                EVT_STAT_OF_MONTH.COUNT.getValue());
        return mHisDataService.hisevt_stat_of_month("hisevt_stat_of_month", body)
                .map(new Func1<CommonResponse<HisEvtStatCountOfMonth>, HisEvtStatCount>()
                {
                    @Override
                    public HisEvtStatCount call(CommonResponse<HisEvtStatCountOfMonth> response)
                    {
                        // Java accepts returning the HisEvtStatCountOfMonth payload where
                        // HisEvtStatCount is expected, so the former must be the same type as the
                        // latter or a subtype of it. Callers see the result only through the
                        // HisEvtStatCount type.
                        return response.data;
                    }
                });
    }

    public Observable<List<CountNumber>> evtTypeStatOfMonth(int month, long company, int station, int workspace, List<Integer> evtTypes)
    {
        // Sends TYPE, code 2, and keeps only the evttype list from the reply.
        HisDataRequest.HisEventCountByMonth body = new HisDataRequest.HisEventCountByMonth(company, station, workspace, evtTypes, month,
                EVT_STAT_OF_MONTH.TYPE.getValue());
        return mHisDataService.hisevt_stat_of_month("hisevt_stat_of_month", body)
                .map(new Func1<CommonResponse<HisEvtStatCountOfMonth>, List<CountNumber>>()
                {
                    @Override
                    public List<CountNumber> call(CommonResponse<HisEvtStatCountOfMonth> response)
                    {
                        // Emits null when success is false or data is missing.
                        return response.success && response.data != null ? response.data.evttype : null;
                    }
                });
    }

    /**
     * Every method targets the relative path hisdata and names the server operation in its first
     * argument, the act query. The three event-statistics calls, val_of_points and update_val are
     * POSTs whose HisDataRequest bodies go through the Retrofit instance's converter; the rest are
     * GETs that carry everything in query parameters.
     */
    interface HisDataService
    {
        /**
         * The unfree, unconfirm, total and full statistics calls all share this method; the stat
         * code inside the body decides which lists the server fills.
         */
        @POST("hisdata")
        Observable<CommonResponse<HisEvtStat>> hisevt_stat(@Query("act") String act, @Body HisDataRequest.HisevtStat body);

        @POST("hisdata")
        Observable<CommonResponse<List<CountHisEvt>>> hisevt_stat_by_month(@Query("act") String act, @Body HisDataRequest.HisEventCountByYear body);

        @POST("hisdata")
        Observable<CommonResponse<HisEvtStatCountOfMonth>> hisevt_stat_of_month(@Query("act") String act, @Body HisDataRequest.HisEventCountByMonth body);

        @POST("hisdata")
        Observable<CommonResponse<List<HisDataItem>>> val_of_points(@Query("act") String act, @Body HisDataRequest.ValOfPoints body);

        /**
         * start and end are declared long while the public callers pass int, so Java widens them.
         * All eleven values, including the fixed meas and interval, go out as query parameters.
         */
        @GET("hisdata")
        Observable<CommonResponse<List<HisDataItem>>> acc_val_obj(@Query("act") String act,
                                                                  @Query("objtype") int objtype,
                                                                  @Query("objid") long objid,
                                                                  @Query("meas") int meas,
                                                                  @Query("start") long start,
                                                                  @Query("end") long end,
                                                                  @Query("workspace") int workspace,
                                                                  @Query("type") String type,
                                                                  @Query("mark") int mark,
                                                                  @Query("interval") int interval,
                                                                  @Query("terminal") int terminal);

        /**
         * The act value ana_val passed by getANAValue differs from this method's name; the string
         * sent is what the server sees.
         */
        @GET("hisdata")
        Observable<CommonResponse<List<HisDataItem>>> ana_value(@Query("act") String act,
                                                                @Query("ids") long ids,
                                                                @Query("start") long start,
                                                                @Query("end") long end,
                                                                @Query("workspace") int workspace,
                                                                @Query("interval") int interval,
                                                                @Query("real") int real);

        @GET("hisdata")
        Observable<CommonResponse<List<HisDataItem>>> ana_of_day(@Query("act") String act,
                                                                 @Query("ids") long ids,
                                                                 @Query("start") long start,
                                                                 @Query("end") long end,
                                                                 @Query("workspace") int workspace,
                                                                 @Query("type") String type,
                                                                 @Query("real") int real);

        @GET("hisdata")
        Observable<CommonResponse<List<HisDataItem>>> ana_of_month(@Query("act") String act,
                                                                   @Query("ids") long ids,
                                                                   @Query("start") long start,
                                                                   @Query("end") long end,
                                                                   @Query("workspace") int workspace,
                                                                   @Query("type") String type,
                                                                   @Query("real") int real);

        /**
         * mark receives only 0 or 1 from getACCValueOfMark.
         */
        @GET("hisdata")
        Observable<CommonResponse<List<HisDataItem>>> acc_val(@Query("act") String act,
                                                              @Query("ids") long ids,
                                                              @Query("start") long start,
                                                              @Query("end") long end,
                                                              @Query("workspace") int workspace,
                                                              @Query("type") String type,
                                                              @Query("interval") int interval,
                                                              @Query("mark") int mark);

        @GET("hisdata")
        Observable<CommonResponse<List<HisDataItem>>> ana_of_obj_month(@Query("act") String act,
                                                                       @Query("objtype") int objtype,
                                                                       @Query("objid") long objid,
                                                                       @Query("start") long start,
                                                                       @Query("end") long end,
                                                                       @Query("workspace") int workspace,
                                                                       @Query("meas") int meas,
                                                                       @Query("type") String type,
                                                                       @Query("real") int real);

        @GET("hisdata")
        Observable<CommonResponse<List<HisDataItem>>> ana_of_obj_day(@Query("act") String act,
                                                                     @Query("objtype") int objtype,
                                                                     @Query("objid") long objid,
                                                                     @Query("start") long start,
                                                                     @Query("end") long end,
                                                                     @Query("workspace") int workspace,
                                                                     @Query("meas") int meas,
                                                                     @Query("type") String type,
                                                                     @Query("real") int real);

        /**
         * Has the same query set as ana_val_obj_, and the public callers pass the same act to
         * both.
         */
        @GET("hisdata")
        Observable<CommonResponse<List<HisDataItem>>> ana_val_obj(@Query("act") String act,
                                                                  @Query("objtype") int objtype,
                                                                  @Query("objid") long objid,
                                                                  @Query("start") long start,
                                                                  @Query("end") long end,
                                                                  @Query("workspace") int workspace,
                                                                  @Query("meas") int meas,
                                                                  @Query("type") String type,
                                                                  @Query("interval") int interval,
                                                                  @Query("real") int real);

        /**
         * 返回类型有区别
         *
         * @param act
         * @param objtype
         * @param objid
         * @param start
         * @param end
         * @param workspace
         * @param meas
         * @param type
         * @param interval
         * @param real
         * @return
         */
        @GET("hisdata")
        Observable<CommonResponse<List<ObjHisDataItem>>> ana_val_obj_(@Query("act") String act,
                                                                      @Query("objtype") int objtype,
                                                                      @Query("objid") long objid,
                                                                      @Query("start") long start,
                                                                      @Query("end") long end,
                                                                      @Query("workspace") int workspace,
                                                                      @Query("meas") int meas,
                                                                      @Query("type") String type,
                                                                      @Query("interval") int interval,
                                                                      @Query("real") int real);


        /**
         * Two overloads share this name, act and path. Java chooses between them at compile time
         * from the body's static type, UpdateVal or UpdateValAcc.
         */
        @POST("hisdata")
        Observable<CommonResponse<Boolean>> update_val(@Query("act") String act, @Query("user") long user, @Body HisDataRequest.UpdateVal body);

        @POST("hisdata")
        Observable<CommonResponse<Boolean>> update_val(@Query("act") String act, @Query("user") long user, @Body HisDataRequest.UpdateValAcc body);

    }

    /**
     * Integer codes sent as the stat field of HisevtStat bodies. getValue returns the number given
     * to each constant, not its ordinal, so reordering the constants keeps the values sent while
     * changing the numbers does not.
     */
    enum EVT_STAT
    {
        ALL(0),
        TOTAL(1),
        UNFREE(2),
        UNCONFIRM(3);
        /**
         * Assigned once in the constructor and never changed anywhere in this class.
         */
        private int value;

        EVT_STAT(int value)
        {
            this.value = value;
        }

        public int getValue()
        {
            return value;
        }
    }

    /**
     * Codes for HisEventCountByMonth bodies: evtStatOfMonth uses ALL, evtCountOfMonth uses COUNT
     * and evtTypeStatOfMonth uses TYPE. As with EVT_STAT, getValue returns the explicit number
     * rather than the ordinal.
     */
    enum EVT_STAT_OF_MONTH
    {
        ALL(0),
        COUNT(1),
        TYPE(2);
        private int value;

        EVT_STAT_OF_MONTH(int value)
        {
            this.value = value;
        }

        public int getValue()
        {
            return value;
        }
    }


}
