/*
 * Calls the server's ticket/ticket endpoint for operation tickets and keeps a local queue of
 * updates made while the device is offline. Each remote call goes through the Retrofit service
 * with an act value naming the operation, then unwraps the CommonResponse or passes it on. Updates
 * route through updateTicket. Offline, it stores the ticket as JSON in a LocalUpdate table.
 * Online, it schedules a resend of the queued records and then the new update on one single-thread
 * executor. Queued records are deleted only after the server reports success for them.
 */
package com.jalnolin.common.data.operticket;

import android.app.Application;

import com.jalnolin.common.dagger.scopes.PerUser;
import com.jalnolin.common.data.location.LocalUpdate;
import com.jalnolin.common.db.UserDatabaseHelper;
import com.jalnolin.common.model.OperTicket;
import com.jalnolin.common.model.OperTicketInfo;
import com.jalnolin.common.model.PhyNode;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.utils.NetWorkUtils;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * With the PerUser scope, the injector shares one instance, and so one executor, within that
 * scope.
 */
@PerUser
public class OperTicketRepository {
    private final Logger mLogger = Logger.getLogger(OperTicketRepository.class);

    OperTicketService mOperTicketService;

    private final UserDatabaseHelper mUserDatabaseHelper;
    private final Application application;

    @Inject
    OperTicketRepository(Retrofit retrofit, UserDatabaseHelper userDatabaseHelper, Application application) {
        mOperTicketService = retrofit.create(OperTicketService.class);

        mUserDatabaseHelper = userDatabaseHelper;
        this.application = application;
        // The executor is created per instance, so this repository's resends and new updates all
        // run on one ordered thread.
        singleThreadExecutor = Executors.newSingleThreadExecutor();

    }

    public Observable<List<OperTicketInfo>> queryTicket(int relUser, int company, long station,
                                                        boolean includeStep, OperTicketFileter operTicketFileter) {
        // The flag is always 1, includeStep is sent as 1 or 0, and the filter goes as the body.
        // For example, relUser 7, company 2, station 10 and includeStep true give
        // act=query&relUser=7&flag=1&company=2&station=10&includeStep=1.
        return mOperTicketService.queryTicket("query", relUser, 1, company,
                station, includeStep ? 1 : 0, operTicketFileter)
                .map(new Func1<CommonResponse<List<OperTicketInfo>>, List<OperTicketInfo>>() {
                    @Override
                    public List<OperTicketInfo> call(CommonResponse<List<OperTicketInfo>> listCommonResponse) {
                        return listCommonResponse.data;
                    }
                });
    }


    public Observable<OperTicketInfo> queryTicketInfo(int id) {
        return mOperTicketService.queryTicketInfo("ticket_info", id)
                .map(new Func1<CommonResponse<OperTicketInfo>, OperTicketInfo>() {
                    @Override
                    public OperTicketInfo call(CommonResponse<OperTicketInfo> listCommonResponse) {
                        return listCommonResponse.data;
                    }
                });
    }


    /**
     * The whole response is returned so callers can read its success flag; the map is an identity
     * step.
     */
    public Observable<CommonResponse> addTicket(OperTicket operTicket) {
        return mOperTicketService.addTicket("add", operTicket)
                .map(new Func1<CommonResponse, CommonResponse>() {
                    @Override
                    public CommonResponse call(CommonResponse commonResponse) {
                        return commonResponse;
                    }
                });
    }

    /**
     * Deletion is a GET with act=del, and the reply's payload is read as a PhyNode list.
     */
    public Observable<List<PhyNode>> delTicket(long ticket) {
        return mOperTicketService.delTicket("del", ticket)
                .map(new Func1<CommonResponse<List<PhyNode>>, List<PhyNode>>() {
                    @Override
                    public List<PhyNode> call(CommonResponse<List<PhyNode>> listCommonResponse) {
                        return listCommonResponse.data;
                    }
                });
    }

    /**
     * Sends the id and status as query values as well as the full ticket as the body. A ticket
     * with id 12 and status 3 posts to ticket/ticket?act=upd&ticket=12&status=3. This call goes
     * straight to the server and never uses the offline queue.
     */
    public Observable<CommonResponse> updTicket(OperTicket operTicket) {
        return mOperTicketService.updTicket("upd", operTicket.id, operTicket.status, operTicket)
                .map(new Func1<CommonResponse, CommonResponse>() {
                    @Override
                    public CommonResponse call(CommonResponse commonResponse) {
                        return commonResponse;
                    }
                });
    }

    /**
     * All three lifecycle calls do the same as updateTicket. The caller must set the new status on
     * the ticket first, since updTicket reads it from there.
     */
    public Observable<CommonResponse> startTicket(final OperTicket operTicket) {
        return updateTicket(operTicket);
    }

    public Observable<CommonResponse> openTicketTicket(final OperTicket operTicket) {
        return updateTicket(operTicket);
    }

    public Observable<CommonResponse> finishTicket(final OperTicket operTicket) {
        return updateTicket(operTicket);
    }

    /**
     * Online, this starts a background send of queued offline updates, and this update is sent
     * after them, so an older queued update can't overwrite it on the server. Offline, the ticket
     * is queued locally when the caller subscribes, and success only tells whether the local save
     * worked.
     */
    public Observable<CommonResponse> updateTicket(final OperTicket operTicket){
        Observable<CommonResponse> o;
        // Connectivity is checked when updateTicket is called, not on subscribe, so the route is
        // fixed at call time.
        if (NetWorkUtils.IsNetWorkEnable(application)) {

            // The resend pass is scheduled at once, even if the returned Observable is never
            // subscribed.
            uploadLocalUpd();

            // Two steps on the executor, as the pass above takes, so this is sent after its resends.
            o = Observable.just(operTicket).subscribeOn(Schedulers.from(singleThreadExecutor))
                    .observeOn(Schedulers.from(singleThreadExecutor))
                    .flatMap(new Func1<OperTicket, Observable<CommonResponse>>() {
                        @Override
                        public Observable<CommonResponse> call(OperTicket ticket) {
                            return updTicket(ticket);
                        }
                    });
        } else {
            //do local resave
            o = Observable.just("").map(new Func1<String, CommonResponse>() {
                @Override
                public CommonResponse call(String s) {
                    CommonResponse commonResponse = new CommonResponse();
                    // Success reflects only the local write; no server reply is involved.
                    commonResponse.success = saveLocalUpd(operTicket);
                    return commonResponse;
                }
            });
        }

        return o;
    }


    /**
     * Stores the ticket as a JSON row in the LocalUpdate table, creating the table on first use.
     * Any exception is logged and turned into false, so callers get only a flag.
     */
    public boolean saveLocalUpd(OperTicket operTicket){
        //do local resave
        boolean success = false;
        try {
            Dao<LocalUpdate,Long> dao = mUserDatabaseHelper.getDao(LocalUpdate.class);
            if(!dao.isTableExists()){
                TableUtils.createTableIfNotExists(dao.getConnectionSource(),LocalUpdate.class);
            }
            LocalUpdate l = new LocalUpdate();
            // The whole ticket is stored, so a later resend restores every field, not just id and
            // status.
            l.contenet = new Gson().toJson(operTicket);
            // Each call adds a new row. Saving the same ticket twice queues it twice, and both
            // rows are resent.
            dao.create(l);
            success = true;
        }catch (Exception e){
            mLogger.debug(e);
            success = false;
        }
        return success;
    }

    /**
     * Returns every queued row, creating the table if needed. On any error it returns an empty
     * list, so a failed read looks the same as an empty queue.
     */
    public List<LocalUpdate> getLocalUpd(){
        List<LocalUpdate> localUpds;
        try {
            Dao<LocalUpdate,Long> dao = mUserDatabaseHelper.getDao(LocalUpdate.class);
            if(!dao.isTableExists()){
                TableUtils.createTableIfNotExists(dao.getConnectionSource(),LocalUpdate.class);
            }
            localUpds = dao.queryForAll();
        } catch (Exception e) {
            mLogger.debug(e);
            localUpds = new ArrayList<>();
        }
        return localUpds;
    }

    /**
     * Shared by uploadLocalUpd and the online path of updateTicket; tasks on it run one at a time
     * in the order they were submitted.
     */
    ExecutorService singleThreadExecutor;
    /**
     * Reads all queued records on the executor thread, decodes each one back into an OperTicket
     * and resends it with updTicket. A record whose resend succeeds is removed from the table.
     */
    public void uploadLocalUpd(){
        // The empty string is a trigger, so the table read runs on the executor and not on the
        // caller's thread.
        Observable.just("").subscribeOn(Schedulers.from(singleThreadExecutor))
                .observeOn(Schedulers.from(singleThreadExecutor))
                .flatMap(new Func1<String, Observable<LocalUpdate>>() {
                    @Override
                    public Observable<LocalUpdate> call(String s) {
                        // An empty queue completes at once with nothing sent.
                        return Observable.from(getLocalUpd());
                    }
                })
                .flatMap(new Func1<LocalUpdate, Observable<?>>() {
                    @Override
                    public Observable<?> call(final LocalUpdate localUpdate) {
                        OperTicket operTicket = new Gson().fromJson(localUpdate.contenet,OperTicket.class);
                        // The decoded ticket supplies the id and status for the resend. An error
                        // from any resend ends the whole pass, leaving that record and any not yet
                        // resent in the table.
                        return updTicket(operTicket).doOnNext(new Action1<CommonResponse>() {
                            @Override
                            public void call(CommonResponse commonResponse) {
                                // A record the server took is removed, so it is not sent again.
                                if (commonResponse.success) {
                                    try {
                                        // A failed delete is only logged, so that record is sent
                                        // again on a later pass.
                                        mUserDatabaseHelper.getDao(LocalUpdate.class).delete(localUpdate);
                                    } catch (Exception e) {
                                        mLogger.debug(e);
                                    }
                                }
                            }
                        });
                    }
                }).observeOn(Schedulers.from(singleThreadExecutor))
                .subscribe(new SimpleSubscriber<Object>(mLogger){
                    @Override
                    public void onNext(Object o) {
                        // Logged for every server reply, whether or not it reported success.
                        mLogger.debug("operticket 上传成功");
                    }
                });
    }


    /**
     * All ticket calls share one path and differ by act and method; delTicket is the only GET.
     */
    interface OperTicketService {
        @POST("ticket/ticket") Observable<CommonResponse<List<OperTicketInfo>>> queryTicket(
                @Query("act") String act,
                @Query("relUser") long user,
                @Query("flag") long flag,
                @Query("company") long company,
                @Query("station") long station,
                @Query("includeStep") int includeStep,
                @Body OperTicketFileter operTicketFileter);

        @POST("ticket/ticket") Observable<CommonResponse<OperTicketInfo>> queryTicketInfo(
                @Query("act") String act,
                @Query("id") int id);


        @POST("ticket/ticket") Observable<CommonResponse> addTicket(
                @Query("act") String act,@Body OperTicket operTicket);

        @GET("ticket/ticket") Observable<CommonResponse<List<PhyNode>>> delTicket(
                @Query("act") String act, @Query("ticket") long ticket);

        @POST("ticket/ticket") Observable<CommonResponse> updTicket(
                @Query("act") String act, @Query("ticket") long ticket,
                @Query("status") int status, @Body OperTicket opertTicket);
    }

    /**
     * Sent as queryTicket's body; a new instance carries hasWorkOrder false, an empty status and
     * work_order -1 unless the caller sets them.
     */
    public static class OperTicketFileter{
        public boolean hasWorkOrder = false;
        public String status = "";
        public int work_order = -1;
    }
}
