/*
 * Serves inspection routes, plans, schedules, station records and statistics to callers as RxJava
 * Observables, and forwards most calls unchanged to the remote data source. Station records are
 * handled differently. Their details and list are built by zipping a local and a remote query and
 * merging the two results. Updates, finishes and deletes write to local storage and to the server
 * in an order that depends on network state and on whether the record has a server id. Reading
 * stored records through getLocalInspectionStationRecords also starts a background pass that sends
 * records the server has not accepted, uploads their image files and writes the returned URIs back
 * locally.
 */
package com.jalnolin.common.data.inspection;

import android.app.Application;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.jalnolin.common.dagger.qualifiers.Local;
import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.dagger.scopes.PerUser;
import com.jalnolin.common.data.inspection.local.InspectionLocalDataSource;
import com.jalnolin.common.data.inspection.remote.InspectionRemoteDataSource;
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
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.utils.NetWorkUtils;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

@PerUser
public class InspectionRepository implements InspectionDataSource {
    private final InspectionLocalDataSource mInspectionLocalDataSource;
    private final InspectionRemoteDataSource mInspectionRemoteDataSource;
    /**
     * Used only for the network check made by the update, finish and upload methods.
     */
    private final Application mContext;
    private final Logger mLogger;
    /**
     * Used only by uploadRecords, to send a record's pending image files and receive their URIs.
     */
    private final QiniuService mQiniuService;

    @Inject
    public InspectionRepository(@Local InspectionLocalDataSource inspectionLocalDataSource, @Remote InspectionRemoteDataSource inspectionRemoteDataSource, QiniuService qiniuService, Application context, Logger logger) {
        mInspectionLocalDataSource = inspectionLocalDataSource;
        mInspectionRemoteDataSource = inspectionRemoteDataSource;
        mContext = context;
        mLogger = logger;
        mQiniuService = qiniuService;
    }

    /**
     * Plan dates, routes and plans, down to batchAddInspection, are read and written on the server
     * only; the local data source is never consulted.
     */
    @Override
    public Observable<List<InspectionPlanDate>> getInspectionPlanDate(long routeId, int year, int month) {
        return mInspectionRemoteDataSource.getInspectionPlanDate(routeId, year, month);
    }

    @Override
    public Observable<List<InspectionPlanDate>> getInspectionPlanDateByPlan(long planId, int year, int month) {
        return mInspectionRemoteDataSource.getInspectionPlanDateByPlan(planId, year, month);
    }

    @Override
    public Observable<Boolean> editInspectionPlanDate(InspectionPlanDetails planDetails) {
        return mInspectionRemoteDataSource.editInspectionPlanDate(planDetails);
    }

    @Override
    public Observable<InspectionRoute> getInspectionRouteDetail(int route_id) {
        return mInspectionRemoteDataSource.getInspectionRouteDetail(route_id);
    }

    @Override
    public Observable<Integer> addInspectionRoute(InspectionRoute route) {
        return mInspectionRemoteDataSource.addInspectionRoute(route);
    }

    @Override
    public Observable<Integer> addInspectionPlan(InspectionPlan inspectionPlan) {
        return mInspectionRemoteDataSource.addInspectionPlan(inspectionPlan);
    }

    @Override
    public Observable<List<InspectionPlanDetails>> getInspectionPlanList(long company_id) {
        return mInspectionRemoteDataSource.getInspectionPlanList(company_id);
    }

    @Override
    public Observable<InspectionPlanDetails> getInspectionPlanDetails(int plan_id) {
        return mInspectionRemoteDataSource.getInspectionPlanDetails(plan_id);
    }

    @Override
    public Observable<List<InspectionRoute>> getInspectionRouteList(long company_id) {
        return mInspectionRemoteDataSource.getInspectionRouteList(company_id);
    }

    @Override
    public Observable<List<InspectionRoute>> getInspectionRouteIdNameList(long company_id){
        return mInspectionRemoteDataSource.getInspectionRouteIdNameList(company_id);
    }

    @Override
    public Observable<Boolean> deleteRoute(int route_id) {
        return mInspectionRemoteDataSource.deleteRoute(route_id);
    }

    @Override
    public Observable<Boolean> deletePlan(int plan_id) {
        return mInspectionRemoteDataSource.deletePlan(plan_id);
    }

    @Override
    public Observable<Boolean> editRoute(InspectionRoute route) {
        return mInspectionRemoteDataSource.editRoute(route);
    }

    @Override
    public Observable<Boolean> editPlan(InspectionPlanDetails plan) {
        return mInspectionRemoteDataSource.editPlan(plan);
    }

    @Override
    public Observable<Boolean> batchAddInspection(WorkOrder order, List<InspectionPlanDate> plans, List<ProDate> procs) {
        return mInspectionRemoteDataSource.batchAddInspection(order, plans, procs);
    }

    /**
     * Server-only view of one station record; inspectionStationRecordTotalDetails is the variant
     * that merges in the locally stored copy.
     */
    @Override
    public Observable<InspectionStationRecordDetails> inspectionStationRecordDetails(long recordId, long station) {
        return mInspectionRemoteDataSource.inspectionStationRecordDetails(recordId, station);
    }

    /**
     * A recordId above 0 means the record has a server id, so the local and server copies are
     * zipped; zip emits only after both sources have emitted and pairs their first items. A
     * recordId of 0 or below means the record exists only locally, so the local copy alone is
     * returned, with its check fields reset.
     */
    @Override
    public Observable<InspectionStationRecordDetails> inspectionStationRecordTotalDetails(final long recordId, final long station, final long date_id, final boolean isLocal) {
        Observable<InspectionStationRecordDetails> observable;
        if (recordId > 0) {
            Observable<InspectionStationRecordDetails> localRecordDetail = mInspectionLocalDataSource.inspectionStationRecordTotalDetails(recordId, station, date_id, isLocal);
            Observable<InspectionStationRecordDetails> remoteRecordDetail = mInspectionRemoteDataSource.inspectionStationRecordDetails(recordId, station);
            // A record missing on the server is removed locally; otherwise the local copy takes the server's check and defect data
            observable = Observable.zip(localRecordDetail, remoteRecordDetail, new Func2<InspectionStationRecordDetails, InspectionStationRecordDetails, InspectionStationRecordDetails>() {
                @Override
                public InspectionStationRecordDetails call(InspectionStationRecordDetails recordDetails, InspectionStationRecordDetails stationRecordDetails) {
                    // In this case the zip emits null. The local delete runs in its own
                    // subscription, so its outcome is only logged and is not awaited before the
                    // null is emitted.
                    if (stationRecordDetails == null) {
                        mInspectionLocalDataSource.deleteStationRecord(recordId, date_id, isLocal).subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    mLogger.debug("删除成功");
                                }
                            }
                        });
                        return null;
                    } else {
                        // Every other field keeps its local value, and the result is flagged
                        // isLocal; with no local copy, the server object is emitted unchanged.
                        if (recordDetails != null) {
                            recordDetails.check_info = stationRecordDetails.check_info;
                            recordDetails.defect_info = stationRecordDetails.defect_info;
                            recordDetails.check_routes = stationRecordDetails.check_routes;
                            recordDetails.isLocal = true;
                        } else {
                            recordDetails = stationRecordDetails;
                        }
                        return recordDetails;
                    }

                }
            });
        } else {
            // A local-only record has no server check yet, so check_id becomes -1, check_info null
            // and check_routes an empty list rather than null, so iterating the routes needs no
            // null test.
            observable = mInspectionLocalDataSource.inspectionStationRecordTotalDetails(recordId, station, date_id, isLocal).map(new Func1<InspectionStationRecordDetails, InspectionStationRecordDetails>() {
                @Override
                public InspectionStationRecordDetails call(InspectionStationRecordDetails recordDetails) {
                    recordDetails.check_id = -1;
                    recordDetails.check_info = null;
                    recordDetails.check_routes = new ArrayList<>();
                    return recordDetails;
                }
            });

        }
        return observable;
    }

    /**
     * Voltage info for a station comes from the server only.
     */
    @Override
    public Observable<InspectionStationRecordDetails> inspectionStationVoltInfo(long stationId) {
        return mInspectionRemoteDataSource.inspectionStationVoltInfo(stationId);
    }

    /**
     * Both observables are built before branching, and the network check runs when this method is
     * called, not when the result is subscribed. Online, the chain subscribes localRes, then
     * remoteRes, then sets save_local to the server's answer and subscribes localRes a second
     * time. The emitted Boolean is therefore the result of that second local write, and the stored
     * copy carries the server's answer. Offline, only the local write runs, with save_local false.
     */
    @Override
    public Observable<Boolean> updateInspectionStationRecord(final InspectionStationRecordDetails body) {
        final Observable<Boolean> remoteRes = mInspectionRemoteDataSource.updateInspectionStationRecord(body);//网络
        final Observable<Boolean> localRes = mInspectionLocalDataSource.updateInspectionStationRecord(body);//本地
        // Cleared before any subscription, so an offline save and the first local write of an
        // online save both store save_local as false.
        body.save_local = false;
        return NetWorkUtils.IsNetWorkEnable(mContext) ? localRes.flatMap(new Func1<Boolean, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Boolean aBoolean) {
                return remoteRes;
            }
        }).flatMap(new Func1<Boolean, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Boolean aBoolean) {
                // True only if the server call emitted true; this is the value the second local
                // write persists.
                body.save_local = aBoolean;
                return localRes;
            }
        }).map(new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean aBoolean) {
                return aBoolean;
            }
        }) : localRes.map(new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean aBoolean) {
                return aBoolean;
            }
        });
    }

    /**
     * Starting a station record is a server-only call, unlike finishing it, which also writes
     * locally.
     */
    @Override
    public Observable<InspectionStationRecordDetails> startStationRecord(InspectionStationRecordDetails inspectionStationRecord, TourChecKInAdd tourChecKInAdd) {
        return mInspectionRemoteDataSource.startStationRecord(inspectionStationRecord, tourChecKInAdd);
    }

    /**
     * Follows the same order as updateInspectionStationRecord, but the middle step calls the
     * server's finish endpoint. Online, the order is local write, finish, then a second local
     * write with save_local set to the finish result; offline, only the local write runs.
     */
    @Override
    public Observable<Boolean> finishStationRecord(final InspectionStationRecordDetails inspectionStationRecord) {
        final Observable<Boolean> localRes = mInspectionLocalDataSource.updateInspectionStationRecord(inspectionStationRecord);//本地
        final Observable<Boolean> remoteRes = mInspectionRemoteDataSource.finishStationRecord(inspectionStationRecord);
        inspectionStationRecord.save_local = false;
        return NetWorkUtils.IsNetWorkEnable(mContext) ? localRes.flatMap(new Func1<Boolean, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Boolean aBoolean) {
                return remoteRes;
            }
        }).flatMap(new Func1<Boolean, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Boolean aBoolean) {
                inspectionStationRecord.save_local = aBoolean;
                return localRes;
            }
        }).map(new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean aBoolean) {
                return aBoolean;
            }
        }) : localRes.map(new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean aBoolean) {
                return aBoolean;
            }
        });
    }

    /**
     * Deletes by server id only and leaves local storage untouched; the three-argument overload
     * also handles local copies.
     */
    @Override
    public Observable<Boolean> deleteStationRecord(long id) {
        return mInspectionRemoteDataSource.deleteStationRecord(id);
    }

    /**
     * With isLocal and a positive id, the record has both a local and a server copy. The server
     * delete runs first on an io thread, and the local copy is removed only if the server returned
     * true; otherwise false is emitted and the local copy stays. With isLocal and an id of 0 or
     * below, the record never reached the server, so only the local copy is deleted. Without
     * isLocal, only the server copy is deleted.
     */
    @Override
    public Observable<Boolean> deleteStationRecord(final long id, final long date_id, final boolean isLocal) {
        if (isLocal) {
            if (id > 0) {
                return mInspectionRemoteDataSource.deleteStationRecord(id).subscribeOn(Schedulers.io()).flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean aBoolean) {
                        return aBoolean ? mInspectionLocalDataSource.deleteStationRecord(id, date_id, isLocal) : Observable.just(false);
                    }
                });
            } else {
                return mInspectionLocalDataSource.deleteStationRecord(id, date_id, isLocal);
            }
        } else {
            return mInspectionRemoteDataSource.deleteStationRecord(id);
        }
    }


    /**
     * Server-only list; inspectionStationRecordTotalList adds locally stored records to the same
     * query.
     */
    @Override
    public Observable<List<InspectionStationRecordItem>> inspectionStationRecordList(String status, long company, long station, long create_user, long proc_user, long team, long create_date_start, long create_date_end, long proc_start, long proc_end) {
        return mInspectionRemoteDataSource.inspectionStationRecordList(status, company, station, create_user, proc_user, team, create_date_start, create_date_end, proc_start, proc_end);
    }

    /**
     * Merges the server list with locally stored records into one list sorted by start_date,
     * newest first. The server query passes -1 where create_user would go, while the local query
     * is filtered by create_user, company and station.
     */
    @Override
    public Observable<List<InspectionStationRecordItem>> inspectionStationRecordTotalList(String status, final long company, long station, long create_user, long proc_user, long team, long create_date_start, long create_date_end, final long proc_start, final long proc_end) {
        Observable<List<InspectionStationRecordItem>> remoteRecords = mInspectionRemoteDataSource.inspectionStationRecordList(status, company, station, -1, proc_user, team, create_date_start, create_date_end, proc_start, proc_end);
        Observable<List<LocalInspectionRecord>> localRecords = getLocalInspectionStationRecords(create_user, company, station);

        return Observable.zip(remoteRecords, localRecords, new Func2<List<InspectionStationRecordItem>, List<LocalInspectionRecord>, List<InspectionStationRecordItem>>() {
            @Override
            public List<InspectionStationRecordItem> call(List<InspectionStationRecordItem> remoteList, List<LocalInspectionRecord> localInspectionRecords) {
                List<InspectionStationRecordItem> result = new ArrayList<InspectionStationRecordItem>();
                // Keyed by server id. LongSparseArray keeps its keys in ascending order, which is
                // the order in which server items are appended before the final sort.
                LongSparseArray<InspectionStationRecordItem> idMap = new LongSparseArray<InspectionStationRecordItem>();
                if (remoteList != null && remoteList.size() > 0) {
                    for (InspectionStationRecordItem item : remoteList) {
                        idMap.put(item.id, item);
                    }
                }
                // localInspectionRecords is used without a null check, so the local source must
                // emit a list, possibly an empty one.
                if (localInspectionRecords.size() > 0) {
                    Gson gson = new Gson();
                    for (LocalInspectionRecord item : localInspectionRecords) {
                        // Each local row stores the record as JSON in data; upload_date and
                        // multi_id are taken from the row itself, not from the JSON.
                        InspectionStationRecordItem itemRecord = gson.fromJson(item.data, InspectionStationRecordItem.class);
                        itemRecord.upload_date = item.upload_date;
                        itemRecord.multi_id = item.getMultid();
                        // Local records with an id of 0 or below are skipped here, so records
                        // without a server id never appear in this list.
                        if (itemRecord.id > 0) {
                            // Local copies replace the matching server records
                            if (idMap.size() > 0 && idMap.indexOfKey(itemRecord.id) >= 0) {
                                idMap.put(itemRecord.id, itemRecord);
                            } else if (proc_start > 0 && proc_end > 0) {
                                if (itemRecord.start_date >= proc_start && itemRecord.start_date <= proc_end) {
                                    result.add(itemRecord);
                                }
                            } else {
                                result.add(itemRecord);
                            }
                        }
                    }
                }
                int mapSize = idMap.size();

                // Server items, including those replaced by local copies, are appended after the
                // unmatched local records; the sort below sets the final order.
                for (int i = 0; i < mapSize; i++) {
                    result.add(idMap.get(idMap.keyAt(i)));
                }
                Collections.sort(result, new Comparator<InspectionStationRecordItem>() {
                    @Override
                    public int compare(InspectionStationRecordItem detail, InspectionStationRecordItem detail2) {
                        long a1 = detail.start_date;
                        long a2 = detail2.start_date;
                        // Subtracting a1 from a2 puts the larger start_date first, so the newest
                        // record leads.
                        return (int) (a2 - a1);
                    }
                });
                return result;
            }
        });
    }

    /**
     * Device order and customer record lists go to the server only.
     */
    @Override
    public Observable<Boolean> updateInspectionOrder(List<InspectionDevice> itemDevice) {
        return mInspectionRemoteDataSource.updateInspectionOrder(itemDevice);
    }

    @Override
    public Observable<List<InspectionStationRecordItem>> inspectionRecordListByCustomer(long company, int startYmd, int endYmd, String customers) {
        return mInspectionRemoteDataSource.inspectionRecordListByCustomer(company, startYmd, endYmd, customers);
    }

    /**
     * Every read of local records also queues them for upload. uploadRecords sorts a copy, so the
     * list emitted is not changed by it.
     */
    @Override
    public Observable<List<LocalInspectionRecord>> getLocalInspectionStationRecords(long user, long company, long station) {
        Observable<List<LocalInspectionRecord>> local = mInspectionLocalDataSource.getLocalInspectionStationRecords(user, company, station);
        // observeOn moves the map, and with it the start of uploadRecords, onto an io thread; the
        // list is emitted downstream on that thread as well.
        return local.observeOn(Schedulers.io()).map(new Func1<List<LocalInspectionRecord>, List<LocalInspectionRecord>>() {
            @Override
            public List<LocalInspectionRecord> call(List<LocalInspectionRecord> localInspectionRecords) {
                uploadRecords(new ArrayList<LocalInspectionRecord>(localInspectionRecords));
                return localInspectionRecords;
            }
        });
    }

    /**
     * Runs on Schedulers.io() and returns at once. The list passed in is sorted in place, so
     * callers hand over a copy, as getLocalInspectionStationRecords does. For each record, the
     * pass prunes image paths whose files are gone and sends records whose upload_date is 0 to the
     * server. After the server accepts a record, the pass starts its image uploads. A record the
     * server rejects is deleted locally.
     */
    public void uploadRecords(final List<LocalInspectionRecord> localInspectionRecords) {
        Observable.just(localInspectionRecords).subscribeOn(Schedulers.io()).subscribe(new SimpleSubscriber<List<LocalInspectionRecord>>(mLogger) {
            @Override
            public void onNext(List<LocalInspectionRecord> localInspectionRecords) {
                try {
                    // Sorted by add_date ascending, so the server calls are started for the oldest
                    // records first.
                    Collections.sort(localInspectionRecords, new Comparator<LocalInspectionRecord>() {
                        @Override
                        public int compare(LocalInspectionRecord o1, LocalInspectionRecord o2) {
                            long a1 = o1.add_date;
                            long a2 = o2.add_date;
                            return (int) (a1 - a2);
                        }
                    });
                    Gson gson = new Gson();
                    // One Calendar is created per pass, so every record stamped in this pass gets
                    // the same upload_date: the pass's start time in seconds.
                    Calendar calendar = Calendar.getInstance();
                    for (final LocalInspectionRecord item : localInspectionRecords) {
                        final InspectionStationRecordDetails records = gson.fromJson(item.data, InspectionStationRecordDetails.class);
                        // AtomicBoolean gives the anonymous subscriber a final holder it can read
                        // after the server call returns. It ends false if any image is neither
                        // marked successful nor missing from disk.
                        final AtomicBoolean isAllUpload = new AtomicBoolean(true);
                        if (!TextUtils.isEmpty(records.imageFilePaths)) {
                            String[] imgeFilePathList = records.imageFilePaths.split(",");
                            for (int i = 0; i < imgeFilePathList.length; i++) {
                                File cacheFile = new File(imgeFilePathList[i]);
                                // Paths for which isSuccess is true are skipped. A path whose file
                                // is gone is cut from imageFilePaths: with "a.jpg,b.jpg,c.jpg" and
                                // b.jpg missing at i=1, ",b.jpg" is removed, leaving
                                // "a.jpg,c.jpg". A path whose file still exists counts as a
                                // pending upload.
                                if (!InspectionStationRecordDetails.isSuccess(imgeFilePathList[i])) {
                                    if (!cacheFile.exists()) {
                                        records.imageFilePaths = records.imageFilePaths.replace((i == 0 ? "" : ",") + imgeFilePathList[i], "");
                                    } else {
                                        isAllUpload.set(false);
                                    }
                                }
                            }
                        }
                        // The pending-image state is stored on the row before the server call is
                        // made.
                        item.setUploadImage(isAllUpload.get());

                        // upload_date stays 0 until a server save succeeds with no image pending,
                        // so such records are sent again on each pass made while online.
                        if (item.upload_date == 0 && records != null && NetWorkUtils.IsNetWorkEnable(mContext)) {
                            // The pruned imageFilePaths go to the server, but item.data keeps the
                            // unpruned JSON. This callback runs later on an io thread, outside the
                            // surrounding try.
                            mInspectionRemoteDataSource.updateInspectionStationRecord(records).observeOn(Schedulers.io()).subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                                @Override
                                public void onNext(Boolean aBoolean) {
                                    if (aBoolean) {
                                        // upload_date is stamped only when no image was pending,
                                        // so a record with pending images is sent to the server
                                        // again on a later pass.
                                        if (isAllUpload.get()) {
                                            item.upload_date = calendar.getTimeInMillis() / 1000;
                                            mInspectionLocalDataSource.updateInspectionStationRecord(item);
                                        }
                                        // Decoded again from item.data instead of reusing the
                                        // pruned object. Each onComplete below updates this fresh
                                        // copy and writes its imageFilePaths and photos back under
                                        // the row's multi id.
                                        InspectionStationRecordDetails records = new Gson().fromJson(item.data, InspectionStationRecordDetails.class);
                                        if (!TextUtils.isEmpty(records.imageFilePaths)) {
                                            String[] imgeFilePathList = records.imageFilePaths.split(",");
                                            for (int i = 0; i < imgeFilePathList.length; i++) {
                                                File cacheFile = new File(imgeFilePathList[i]);
                                                if (!InspectionStationRecordDetails.isSuccess(imgeFilePathList[i])) {
                                                    if (!cacheFile.exists()) {
                                                        records.imageFilePaths = records.imageFilePaths.replace((i == 0 ? "" : ",") + imgeFilePathList[i], "");
                                                    } else {
                                                        // Each pending file is uploaded separately. Only
                                                        // onComplete acts: it replaces the local path with
                                                        // the returned URI and saves the paths and photos
                                                        // locally. Errors, cancellation and network loss
                                                        // leave records.imageFilePaths unchanged.
                                                        mQiniuService.upload(cacheFile, new QiniuService.UploadHandler() {
                                                            @Override
                                                            public void onStart() {

                                                            }

                                                            @Override
                                                            public void onComplete(File file, String uri) {
                                                                records.replaceImageFilePathUploadSuccess(cacheFile.getAbsolutePath(), uri);
                                                                mInspectionLocalDataSource.updateInspectionStationRecordImageUri(item.getMultid(), records.imageFilePaths, records.photos);
                                                            }

                                                            @Override
                                                            public void onProgress(File file, double percent) {

                                                            }

                                                            @Override
                                                            public void onCanceled() {

                                                            }

                                                            @Override
                                                            public void onError() {

                                                            }

                                                            @Override
                                                            public boolean isCancelled() {
                                                                // Returning false means these uploads are never
                                                                // cancelled from this side.
                                                                return false;
                                                            }

                                                            @Override
                                                            public void onTokenBroken() {
                                                                // Only logged; the file's path is left as it was.
                                                                mLogger.debug("骑牛token失效");
                                                            }

                                                            @Override
                                                            public void onNetworkBroken() {

                                                            }
                                                        });
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // A false answer from the server deletes the local copy by
                                        // id and date with isLocal true, and the result of that
                                        // delete is ignored.
                                        mInspectionLocalDataSource.deleteStationRecord(item.id, item.date_id, true).subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                                            @Override
                                            public void onNext(Boolean aBoolean) {

                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Catches failures in sorting, decoding and pruning for the whole pass, so an
                    // exception on one record stops the records after it in this pass.
                    mLogger.debug(e);
                }
            }
        });
    }

    /**
     * Plan summaries, statistics, results and online users, to the end of the class, are read from
     * the server only.
     */
    @Override
    public Observable<List<InspectionPlanVo>> getInspectionPlanVoList(int company, String user, String team, long startDate, String planId, int type) {
        return mInspectionRemoteDataSource.getInspectionPlanVoList(company, user, team, startDate, planId, type);
    }

    @Override
    public Observable<InspectionStatisticEx> getInspectionStatistic(long company, String teams, String user, int statisType, long startDate, long endDate) {
        return mInspectionRemoteDataSource.getInspectionStatistic(company, teams, user, statisType, startDate, endDate);
    }

    @Override
    public Observable<List<InspectionStatisticList>> getInspectionStatisticList(long company, String teams, String user, int statisType, long startDate, long endDate) {
        return mInspectionRemoteDataSource.getInspectionStatisticList(company, teams, user, statisType, startDate, endDate);
    }

    @Override
    public Observable<List<InspectionResultVo>> getInspectionResultVo(String recordIds) {
        return mInspectionRemoteDataSource.getInspectionResultVo(recordIds);
    }

    @Override
    public Observable<List<InspectionUserOnline>> getInspectionUserOnline(long company) {
        return mInspectionRemoteDataSource.getInspectionUserOnline(company);
    }
}
