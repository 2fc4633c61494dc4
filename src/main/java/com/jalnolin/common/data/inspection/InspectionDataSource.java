/*
 * Declares the inspection operations a caller can use without knowing where the data lives.
 * InspectionRemoteDataSource has methods with the same names and parameters for all but four of
 * them. Of those four, InspectionLocalDataSource has every one except
 * inspectionStationRecordTotalList. Neither class declares that it implements this interface.
 */
package com.jalnolin.common.data.inspection;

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
import java.util.List;
import rx.Observable;

/**
 * Inspection routes, plans and the station records made on inspection rounds; every call returns
 * an Rx Observable.
 */
public interface InspectionDataSource {

    Observable<List<InspectionPlanDate>> getInspectionPlanDate(long routeId, int year, int month);

    Observable<List<InspectionPlanDate>> getInspectionPlanDateByPlan(long planId, int year, int month);

    /**
     * A Boolean from the remote source is false both for an unsuccessful reply and for a null one,
     * so callers cannot tell the two apart.
     */
    Observable<Boolean> editInspectionPlanDate(InspectionPlanDetails planDetails);

    Observable<InspectionRoute> getInspectionRouteDetail(int route_id);

    Observable<Integer> addInspectionRoute(InspectionRoute route);

    Observable<Integer> addInspectionPlan(InspectionPlan inspectionPlan);

    Observable<List<InspectionPlanDetails>> getInspectionPlanList(long company_id);

    Observable<InspectionPlanDetails> getInspectionPlanDetails(int plan_id);

    Observable<List<InspectionRoute>> getInspectionRouteList(long company_id);

    Observable<List<InspectionRoute>> getInspectionRouteIdNameList(long company_id);

    Observable<Boolean> deleteRoute(int route_id);

    Observable<Boolean> deletePlan(int plan_id);

    Observable<Boolean> editRoute(InspectionRoute route);

    Observable<Boolean> editPlan(InspectionPlanDetails plan);

    /**
     * The remote source sends the order, the plan dates and the procs together in one request
     * body.
     */
    Observable<Boolean> batchAddInspection(WorkOrder order, List<InspectionPlanDate> plans, List<ProDate> procs);

    Observable<InspectionStationRecordDetails> inspectionStationRecordDetails(long recordId, long station);

    /**
     * The local source reads its stored copy, matched by recordId or by date_id, sets isLocal on
     * it, and emits null when nothing is stored.
     */
    Observable<InspectionStationRecordDetails> inspectionStationRecordTotalDetails(long recordId, long station, long date_id, boolean isLocal);

    Observable<InspectionStationRecordDetails> inspectionStationVoltInfo(long stationId);

    /**
     * The first time the local source stores a record, it sets date_id on the passed object to the
     * current time in milliseconds, and later calls find the same row by that date_id.
     */
    Observable<Boolean> updateInspectionStationRecord(InspectionStationRecordDetails body);

    Observable<InspectionStationRecordDetails> startStationRecord(InspectionStationRecordDetails inspectionStationRecord, TourChecKInAdd tourChecKInAdd);

    Observable<Boolean> finishStationRecord(InspectionStationRecordDetails inspectionStationRecord);

    Observable<Boolean> deleteStationRecord(long id);

    /**
     * Removes the device copy matched by id or date_id and emits false when none is stored;
     * deleteStationRecord(long) above is the server-side removal.
     */
    Observable<Boolean> deleteStationRecord(long id, long date_id, boolean isLocal);

    Observable<List<InspectionStationRecordItem>> inspectionStationRecordList(String status, long company, long station, long create_user, long proc_user, long team, long create_date_start, long create_date_end, long proc_start, long proc_end);

    Observable<List<InspectionStationRecordItem>> inspectionStationRecordTotalList(String status, long company, long station, long create_user, long proc_user, long team, long create_date_start, long create_date_end, long proc_start, long proc_end);

    Observable<Boolean> updateInspectionOrder(List<InspectionDevice> itemDevice);

    Observable<List<InspectionStationRecordItem>> inspectionRecordListByCustomer(long company, int startYmd, int endYmd, String customers);

    /**
     * For the local source, a user of 0 or less or a station below 1 widens the search to all
     * users or all stations, while company must match exactly.
     */
    Observable<List<LocalInspectionRecord>> getLocalInspectionStationRecords(long user, long company, long station);

    Observable<List<InspectionPlanVo>> getInspectionPlanVoList(int company, String user, String team, long startDate, String planId, int type);

    Observable<InspectionStatisticEx> getInspectionStatistic(long company, String teams, String user, int statisType, long startDate, long endDate);

    Observable<List<InspectionStatisticList>> getInspectionStatisticList(long company, String teams, String user, int statisType, long startDate, long endDate);

    Observable<List<InspectionResultVo>> getInspectionResultVo(String recordIds);

    Observable<List<InspectionUserOnline>> getInspectionUserOnline(long company);
}
