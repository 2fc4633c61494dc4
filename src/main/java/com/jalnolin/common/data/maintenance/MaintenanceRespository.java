/*
 * Repository for maintenance plans that wraps a Retrofit service over the v2/maintenance endpoints
 * for adding, listing, fetching, deleting, updating and auditing plans. Write calls hand back the
 * server's CommonResponse envelope unchanged, while list and info unwrap its data field. Each list
 * overload fills the service's full parameter set, supplying empty strings or zeros for filters it
 * does not accept. Each list overload then runs setDevices, so every returned plan that has
 * devices carries a computed content device before subscribers see it.
 */
package com.jalnolin.common.data.maintenance;

import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.model.Maintenance;
import com.jalnolin.common.service.CommonResponse;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

@PerApp
public class MaintenanceRespository {

    private final MaintenanceService mMaintenanceService;

    @Inject
    MaintenanceRespository(Retrofit retrofit) {
        mMaintenanceService = retrofit.create(MaintenanceService.class);
    }

    /**
     * Add, delete, update and audit return the Retrofit Observable directly, so callers read
     * success and data from the envelope themselves.
     */
    public Observable<CommonResponse<Boolean>> add(Maintenance.Add add) {
        return mMaintenanceService.add(add);
    }

    /**
     * This overload filters by unbinds and sends status and audit as empty strings, with devid and
     * devtype as 0. For example, list(1, 5, 9, 0, 10, 3, 2, 1) requests v2/maintenance/list/1/5/9
     * with start=0, end=10, objid=3, objtype=2, unbinds=1, devid=0, devtype=0 and empty status and
     * audit.
     */
    public Observable<List<Maintenance.PlanList>> list(int apptype, int company, int

            user, int start, int end, int objid, int objtype, int unbinds) {
        return mMaintenanceService.list(apptype, company, user, start, end, objid, objtype, "", "", unbinds, 0
                , 0).map
                (new Func1<CommonResponse<List<Maintenance.PlanList>>,
                        List<Maintenance.PlanList>>() {
                    @Override
                    public List<Maintenance.PlanList> call(CommonResponse<List<Maintenance.PlanList>> listCommonResponse) {
                        setDevices(listCommonResponse);
                        return listCommonResponse.data;
                    }
                });
    }

    /**
     * Takes status and device filters without an audit filter, so audit goes out empty and unbinds
     * as 0.
     */
    public Observable<List<Maintenance.PlanList>> list(int apptype, int company, int

            user, int start, int end, int objid, int objtype, String status, int
                                                               devId, int devType) {
        return mMaintenanceService.list(apptype, company, user, start, end, objid, objtype, status, "", 0, devId,
                devType)
                .map(new Func1<CommonResponse<List<Maintenance.PlanList>>, List<Maintenance.PlanList>>() {
                    @Override
                    public List<Maintenance.PlanList> call(CommonResponse<List<Maintenance.PlanList>> listCommonResponse) {
                        setDevices(listCommonResponse);
                        return listCommonResponse.data;
                    }
                });
    }

    /**
     * Takes the fullest filter set; only unbinds is fixed, at 0.
     */
    public Observable<List<Maintenance.PlanList>> list(int apptype, int company, int

            user, int start, int end, int objid, int objtype, String status,
                                                       String audit, int devId, int devType) {
        return mMaintenanceService.list(apptype, company, user, start, end, objid, objtype, status, audit, 0, devId,
                devType)
                .map(new Func1<CommonResponse<List<Maintenance.PlanList>>, List<Maintenance.PlanList>>() {
                    @Override
                    public List<Maintenance.PlanList> call(CommonResponse<List<Maintenance.PlanList>> listCommonResponse) {
                        setDevices(listCommonResponse);
                        return listCommonResponse.data;
                    }
                });
    }

    /**
     * Mutates the plans inside the response in place before the list mappings return data. A null
     * data list is skipped, and plans whose devices are null keep their content device unchanged.
     */
    public void setDevices(CommonResponse<List<Maintenance.PlanList>> listCommonResponse) {
        if (listCommonResponse.data != null) {
            for (Maintenance.PlanList datum : listCommonResponse.data) {
                if (datum.getDevices() != null) {
                    datum.setContentDevice(Maintenance.Helper.INSTANCE.planDeviceContent(datum.getDevices()));
                }
            }
        }
    }

    public Observable<Maintenance.PlanInfo> info(int id) {
        // Emits the data field without checking the success flag.
        return mMaintenanceService.info(id).map(new Func1<CommonResponse<Maintenance.PlanInfo>, Maintenance.PlanInfo>() {
            @Override
            public Maintenance.PlanInfo call(CommonResponse<Maintenance.PlanInfo> planInfoCommonResponse) {
                return planInfoCommonResponse.data;
            }
        });
    }

    public Observable<CommonResponse<Object>> delete(int id) {
        return mMaintenanceService.delete(id);
    }

    public Observable<CommonResponse<Boolean>> update(Maintenance.Update update) {
        return mMaintenanceService.update(update);
    }

    public Observable<CommonResponse<Object>> audit(Maintenance.PlanAudit planAudit) {
        return mMaintenanceService.audit(planAudit);
    }

    /**
     * Apptype, company and user are path segments, while the remaining filters are query
     * parameters. The id sits in the path for info and delete.
     */
    interface MaintenanceService {

        @POST("v2/maintenance/add")
        Observable<CommonResponse<Boolean>> add(@Body Maintenance.Add addBody);

        @GET("v2/maintenance/list/{apptype}/{company}/{user}")
        Observable<CommonResponse<List<Maintenance.PlanList>>>
        list(@Path("apptype") int apptype, @Path("company") int

                company, @Path("user") int user, @Query("start") int
                                                     start, @Query("end") int end, @Query("objid") int objid, @Query("objtype") int
                                                     objtype, @Query("status") String status, @Query("audit") String audit, @Query("unbinds") int
                                                     unbinds, @Query("devid") int devId, @Query("devtype") int devType);

        @GET("v2/maintenance/{id}")
        Observable<CommonResponse<Maintenance.PlanInfo>> info(@Path("id") int id);

        @DELETE("v2/maintenance/{id}")
        Observable<CommonResponse<Object>> delete(@Path("id") int id);

        @PUT("v2/maintenance/update")
        Observable<CommonResponse<Boolean>> update(@Body Maintenance.Update updateBody);

        @PUT("v2/maintenance/audit")
        Observable<CommonResponse<Object>> audit(@Body Maintenance.PlanAudit planAudit);

    }
}
