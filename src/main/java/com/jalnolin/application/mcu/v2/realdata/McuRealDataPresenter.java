/*
 * Loads the live readings of one MCU's three point kinds (ANA points from DasfInfo, DIG points
 * from DasiInfo, ACC points from DasAccInfo), turns them into grouped list items for the view, and
 * then keeps those items current from live subscriptions. loadData first fills the unit, type and
 * category maps, and only then calls loadPureData, because every item builder looks its group and
 * unit up in those maps. loadPureData zips the three loaders with the current company id and
 * stores each kind's items in its own field. It then runs the permission checks that set
 * showUpdateTime and remoteControl, shows the merged list and calls subScribeData. Each live
 * update patches the stored items in place and pushes a freshly merged list to the view, so the
 * item lists, real-data maps and description maps are shared by the load path and the update path.
 */
package com.jalnolin.application.mcu.v2.realdata;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.util.SparseArray;

import com.jalnolin.application.device.v2.realdata.DeviceRealDataUtil;
import com.jalnolin.common.dagger.qualifiers.McuId;
import com.jalnolin.common.dagger.qualifiers.StationId;
import com.jalnolin.common.dagger.qualifiers.User;
import com.jalnolin.common.dagger.qualifiers.Workspace;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.realdata.RealData;
import com.jalnolin.common.data.realdata.RealDataRepository;
import com.jalnolin.common.data.realdata.YK;
import com.jalnolin.common.model.DasAccInfo;
import com.jalnolin.common.model.DasfInfo;
import com.jalnolin.common.model.DasiInfo;
import com.jalnolin.common.model.EmRdpStatDesc;
import com.jalnolin.common.model.InfoCategoryDef;
import com.jalnolin.common.model.InfoTypeDef;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.UnitDimensionDef;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func4;
import rx.schedulers.Schedulers;

public class McuRealDataPresenter extends MvpBasePresenter<McuRealDataView> {
    /**
     * Field lists sent with each live subscription, chosen per kind. The _STAMP variants are used
     * when showUpdateTime is true. DIG also asks for measure, and ACC reads markvalue and
     * markstamp in place of value and stamp.
     */
    private static final String SUB_FIELD = "id,value";
    private static final String SUB_FIELD_STAMP = "id,value,stamp";
    private static final String SUB_DIG_FIELD = "id,value,measure";
    private static final String SUB_DIG_FIELD_STAMP = "id,value,stamp,measure";
    private static final String SUB_ACC_FIELD = "id,markvalue";
    private static final String SUB_ACC_FIELD_STAMP = "id,markvalue,markstamp";
    /**
     * Passed as the key argument of every realDataObservable call.
     */
    public static final String KEY_ID = "id";
    /**
     * Passed as the third argument of startAccelerateAna in postAddSpeed.
     */
    public static final int LAST_ADD_SPEED = 10;
    private final Logger mLogger = Logger.getLogger(getClass());

    /**
     * Selects whose DasfInfo, DasiInfo and DasAccInfo lists the three loaders fetch.
     */
    private final long mMcuInfoId;
    /**
     * Sent with every point query and subscription, and put into the bundle that toActivity
     * builds.
     */
    int mWorkspace;
    private final RealDataRepository mRealDataRepository;
    private final DataDictRepository mDbDefRepository;
    private final DevicesRepository mDevicesRepository;
    private final long mStationId;
    private final UserCompanyManager mUserCompanyManager;
    private final PermissionsController mPermissionsController;

    /**
     * Formats update stamps after they are multiplied by 1000, so stamps are taken as seconds and
     * formatted as milliseconds. For example, a stamp of 1 becomes 1000 ms before formatting. The
     * pattern uses a two-digit year and is shared by every kind's update handler.
     */
    SimpleDateFormat format = new SimpleDateFormat("yy/MM/dd HH:mm:ss", Locale.CHINESE);

    /**
     * Built by Dagger. The qualifiers pick which long or int binding feeds the MCU id, the
     * workspace, the station id and the user.
     */
    @Inject
    McuRealDataPresenter(@McuId long mcuInfoId, @Workspace int workspace, DevicesRepository devicesRepository, DataDictRepository dbDefRepository, RealDataRepository realDataRepository, @StationId long stationId, @User SysUser sysUser, UserCompanyManager userCompanyManager, PermissionsController permissionsController) {
        this.mMcuInfoId = mcuInfoId;
        this.mWorkspace = workspace;
        this.mDevicesRepository = devicesRepository;
        this.mDbDefRepository = dbDefRepository;
        this.mRealDataRepository = realDataRepository;
        this.mStationId = stationId;
        this.mUserCompanyManager = userCompanyManager;
        this.mPermissionsController = permissionsController;
        this.mSysUser = sysUser;
    }

    /*存储mcu下的所有点的信息*/
    List<DasfInfo> mDasfInfoList;
    /**
     * When any of these lists is non-null, its loader uses it through Observable.just and skips
     * the repository query for that kind.
     */
    List<DasiInfo> mDasiInfoList;
    List<DasAccInfo> mDasAccInfoList;
    /**
     * The phone of this user is written as both the operator and the checker of a remote-control
     * command.
     */
    SysUser mSysUser;
    /*其他所有表*/
    SparseArray<InfoTypeDef> idTypeDefMap = new SparseArray<>();
    /**
     * Filled by DeviceRealDataUtil.getUnitDefTables before any loader runs. Categories are keyed
     * by long, and types and units by int, which is why the loaders cast info_type_def_id to int.
     */
    LongSparseArray<InfoCategoryDef> idCategoryDefMap = new LongSparseArray<>();
    SparseArray<UnitDimensionDef> idUnitDefMap = new SparseArray<>();
    /*当前页面的实时数据 realdata*/
    LongSparseArray<RealData> anaRealMap = new LongSparseArray<>();
    /**
     * Point id to the last RealData returned by the initial query. put replaces an entry with the
     * same id, and nothing here clears these maps, so ids from earlier loads stay.
     */
    LongSparseArray<RealData> digRealMap = new LongSparseArray<>();
    LongSparseArray<RealData> accRealMap = new LongSparseArray<>();
    /*映射关系*/
    SparseArray<List<EmRdpStatDesc>> emRdpDesMap = new SparseArray<>();
    /*Each DIG point's description set by point id, so live updates pick the description as loadDIG does*/
    LongSparseArray<List<EmRdpStatDesc>> digDescMap = new LongSparseArray<>();

    /**
     * Returns at once when no view is present. Otherwise it shows the loading state, loads the
     * definition tables on the io scheduler and, back on the main thread, starts loadPureData only
     * when the tables report true.
     */
    public void loadData(final boolean pullToRefresh) {
        if (getView() == null) {
            return;
        }
        if (isViewAttached()) {
            getView().showLoading(pullToRefresh);
            DeviceRealDataUtil.getUnitDefTables(mLogger, idUnitDefMap, idTypeDefMap, idCategoryDefMap, mDbDefRepository)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                        @Override
                        public void onNext(Boolean o) {
                            // A false result takes the same error path as a thrown error, with
                            // pullToRefresh false, so the view shows the error as a full-page
                            // state.
                            if (o) {
                                loadPureData(pullToRefresh);
                            } else {
                                if (isViewAttached())
                                    getView().showError(new Exception("数据单位失败"), false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (isViewAttached())
                                getView().showError(new Exception("数据单位失败"), false);
                        }
                    });
        }
    }

    /**
     * Written inside the first zip and read by the flatMap that follows it. That works because the
     * flatMap only runs after the zip has emitted.
     */
    private Long mCompany;
    /**
     * Stays null until the first loadPureData result arrives in onNext.
     */
    private Boolean mCanRefresh;

    /**
     * Builds all items and decides the view flags in two chained steps: first the data zip, then
     * the permission zip, with a single delivery on the main thread.
     */
    public void loadPureData(final boolean pullToRefresh) {
        Observable<Long> o4 = mUserCompanyManager.currentCompanyId();
        // zip emits once, when all four sources have produced a value. An error from any loader,
        // or from the company lookup, goes straight to onError, and if any source completes
        // without a value, nothing is emitted at all.
        Observable.zip(loadANA(), loadDIG(), loadACC(), o4, new Func4<List<McuRealDataItem>, List<McuRealDataItem>, List<McuRealDataItem>, Long, List<McuRealDataItem>>() {

            @Override
            public List<McuRealDataItem> call(List<McuRealDataItem> McuRealDataItems1, List<McuRealDataItem> McuRealDataItems2, List<McuRealDataItem> McuRealDataItems3, Long company) {
                // These fields are kept because the live update handlers patch these same item
                // objects later.
                realDataItemsANA = McuRealDataItems1;
                realDataItemsDIG = McuRealDataItems2;
                realDataItemsACC = McuRealDataItems3;
                mCompany = company;
                return addallData();
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .flatMap(new Func1<List<McuRealDataItem>, Observable<Boolean>>() {


                    @Override
                    public Observable<Boolean> call(List<McuRealDataItem> mcuRealDataItems) {
                        // Kept in a field because the flatMap below turns the stream into a
                        // Boolean, and onNext still needs the items.
                        mResult = mcuRealDataItems;
                        Observable<Boolean> observable1 = mPermissionsController.accelerateData(mCompany);
                        Observable<Integer> observable2 = mRealDataRepository.getSubtypeByStation(mStationId);
                        Observable<Boolean> observable3 = mPermissionsController.showDeviceUploadTime(mCompany);
                        Observable<Boolean> remoteControlObser = mPermissionsController.remoteControl(mCompany);
                        // Waits for all four permission and subtype sources. The Boolean it emits
                        // becomes mCanRefresh, and the two view flags are written as side effects.
                        return Observable.zip(observable1, observable2, observable3, remoteControlObser, new Func4<Boolean, Integer, Boolean, Boolean, Boolean>() {

                            @Override
                            public Boolean call(Boolean aBoolean, Integer integer, Boolean showUploadData, Boolean remoteControlResult) {
                                // A null permission result counts as false.
                                showUpdateTime = (showUploadData == null) ? false : showUploadData.booleanValue();
                                remoteControl = (remoteControlResult == null) ? false : remoteControlResult.booleanValue();
                                //是否可加速
                                boolean can = aBoolean != null && integer != null && aBoolean && 4 == integer;
                                return can ? true : false;
                            }
                        });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean canRefresh) {
                        // Stored before the view check, so getCanRefresh reflects the result even
                        // when the view has already gone.
                        mCanRefresh = canRefresh;
                        if (getView() == null || !isViewAttached()) {
                            return;
                        }
                        // An empty merged list shows an error and starts no live subscription.
                        if (mResult == null || mResult.size() == 0) {
                            getView().showError(new Exception("无数据"), false);
                            return;
                        }
                        getView().setData(mResult);
                        getView().showContent();
                        // Called only after the loaders have run, because subScribeData builds its
                        // id arrays from the realDataList fields that the loaders set.
                        subScribeData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null || !isViewAttached()) {
                            return;
                        }
                        getView().showError(new Exception("数据获取失败"), pullToRefresh);
                    }
                });
    }

    /**
     * Builds the live subscriptions off the main thread and then hands them to the per-kind
     * subscribers on the main thread.
     */
    private void subScribeData() {
        // The empty-string value only triggers the chain, so the map below is built on a new
        // thread.
        Observable.just("").observeOn(Schedulers.newThread())
                .flatMap(new Func1<String, Observable<HashMap<Integer, Observable<List<RealData>>>>>() {
                    @Override
                    public Observable<HashMap<Integer, Observable<List<RealData>>>> call(String s) {
                        mLogger.error("订阅准备中");
                        // Chosen once per call, so a later change to showUpdateTime only takes
                        // effect on the next subScribeData.
                        String field = SUB_FIELD;
                        if (showUpdateTime) {
                            field = SUB_FIELD_STAMP;
                        }
                        //realDataListANA
                        HashMap<Integer, Observable<List<RealData>>> hash = new HashMap<>();
                        // Subscription ids come from the points the initial query returned, not
                        // from the info lists. A point with no initial real data therefore gets no
                        // live updates. Each long id is narrowed to int.
                        if (realDataListANA != null && !realDataListANA.isEmpty()) {
                            int[] idListANA = new int[realDataListANA.size()];
                            for (int i = 0; i < realDataListANA.size(); i++) {
                                idListANA[i] = (int) realDataListANA.get(i).id;
                            }
                            // Kind codes 500, 501 and 502 are the same codes the loaders pass to
                            // queryPoints and store as itemType for ANA, DIG and ACC.
                            Observable<List<RealData>> o1 = mRealDataRepository.realDataObservable(500, "", field, KEY_ID, mWorkspace, idListANA);
                            hash.put(0, o1);
                        }
                        if (realDataListDIG != null && !realDataListDIG.isEmpty()) {
                            int[] idListDIG = new int[realDataListDIG.size()];
                            for (int i = 0; i < realDataListDIG.size(); i++) {
                                idListDIG[i] = (int) realDataListDIG.get(i).id;
                            }
                            String fielddig = SUB_DIG_FIELD;
                            if (showUpdateTime) {
                                fielddig = SUB_DIG_FIELD_STAMP;
                            }
                            Observable<List<RealData>> o2 = mRealDataRepository.realDataObservable(501, "", fielddig, KEY_ID, mWorkspace, idListDIG);
                            hash.put(1, o2);
                        }
                        if (realDataListACC != null && !realDataListACC.isEmpty()) {
                            int[] idListACC = new int[realDataListACC.size()];
                            for (int i = 0; i < realDataListACC.size(); i++) {
                                idListACC[i] = (int) realDataListACC.get(i).id;
                            }
                            String fieldacc = SUB_ACC_FIELD;
                            if (showUpdateTime) {
                                fieldacc = SUB_ACC_FIELD_STAMP;
                            }
                            Observable<List<RealData>> o3 = mRealDataRepository.realDataObservable(502, "", fieldacc, KEY_ID, mWorkspace, idListACC);
                            hash.put(2, o3);
                        }
                        return Observable.just(hash);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<HashMap<Integer, Observable<List<RealData>>>>(mLogger) {
                    @Override
                    public void onNext(HashMap<Integer, Observable<List<RealData>>> list) {
                        // A kind whose list was empty has no key in the map, so get returns null
                        // and that subscriber does nothing.
                        subScribeDataANA(list.get(0), showUpdateTime);
                        subScribeDataDIG(list.get(1), showUpdateTime);
                        subScribeDataACC(list.get(2), showUpdateTime);
                    }
                });
    }

    /**
     * Subscribes to DIG updates. Each emission patches realDataItemsDIG in place, and the view
     * then receives the full merged list of all three kinds.
     */
    private void subScribeDataDIG(Observable<List<RealData>> listObservable, final boolean showUpdateTime) {
        mLogger.error("即将订阅DIG ");
        if (listObservable != null) {
            // observeOn moves each update to the main thread before the patch loop runs, so the
            // item lists and format are written there.
            listObservable.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<List<RealData>, Observable<List<McuRealDataItem>>>() {
                        @Override
                        public Observable<List<McuRealDataItem>> call(List<RealData> realDatas) {
                            mLogger.error("成功订阅DIG");
                            Observable<List<McuRealDataItem>> observable = null;
                            if (realDatas != null && !realDatas.isEmpty()) {
                                // Every item is compared with every update, so the cost is items ×
                                // updates. Matches are written into the item in place, and values
                                // from earlier updates stay. As in loadDIG, the value shown is the
                                // state description of the new value, or the raw value as text when
                                // no description matches.
                                for (int i = 0; i < realDataItemsDIG.size(); i++) {
                                    for (int j = 0; j < realDatas.size(); j++) {
                                        if (realDataItemsDIG.get(i).devId == realDatas.get(j).id) {
                                            realDataItemsDIG.get(i).value = String.valueOf(realDatas.get(j).value);
                                            // digDescMap holds whatever loadDIG stored for this
                                            // point. A point whose category was missing at load
                                            // time has no entry, so the raw value stays.
                                            List<EmRdpStatDesc> emRdpStatDesc = digDescMap.get(realDatas.get(j).id);
                                            if (emRdpStatDesc != null) {
                                                for (EmRdpStatDesc rdpStatDesc : emRdpStatDesc) {
                                                    if (rdpStatDesc.dig_val == realDatas.get(j).value) {
                                                        realDataItemsDIG.get(i).value = rdpStatDesc.digval_desc;
                                                        break;
                                                    }
                                                }
                                            }
                                            // A stamp of 0 leaves the item's earlier stamp in
                                            // place.
                                            if (showUpdateTime && 0l != realDatas.get(j).stamp) {

                                                realDataItemsDIG.get(i).stamp = format.format(realDatas.get(j).stamp * 1000l);

                                            }
                                        }
                                    }
                                }
                                // Merges all three kinds again, so a DIG update also re-sends the
                                // current ANA and ACC items.
                                observable = Observable.just(addallData());
                            }
                            return observable;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<List<McuRealDataItem>>(mLogger) {
                        @Override
                        public void onNext(List<McuRealDataItem> data) {
                            nofityData(data);
                        }
                    });
        }
    }

    /**
     * Subscribes to ACC updates. It works the same way as the DIG handler but writes markvalue
     * with two decimals and takes its time from markstamp.
     */
    private void subScribeDataACC(Observable<List<RealData>> listObservable, final boolean showUpdateTime) {
        mLogger.error("即将订阅ACC");
        if (listObservable != null) {
            listObservable.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<List<RealData>, Observable<List<McuRealDataItem>>>() {
                        @Override
                        public Observable<List<McuRealDataItem>> call(List<RealData> realDatas) {
                            mLogger.error("成功订阅ACC");
                            Observable<List<McuRealDataItem>> observable = null;
                            if (realDatas != null && !realDatas.isEmpty()) {
                                for (int i = 0; i < realDataItemsACC.size(); i++) {
                                    for (int j = 0; j < realDatas.size(); j++) {
                                        // Every ACC item is compared against every update, and a
                                        // matching item is overwritten in place.
                                        if (realDataItemsACC.get(i).devId == realDatas.get(j).id) {
                                            // Locale.US keeps a dot as the decimal mark on any
                                            // device locale. For example, 3.14159 becomes "3.14".
                                            realDataItemsACC.get(i).value = String.format(Locale.US, "%.2f", realDatas.get(j).markvalue);
                                            // A markstamp of 0 keeps the earlier stamp.
                                            if (showUpdateTime && 0 != realDatas.get(j).markstamp) {
                                                realDataItemsACC.get(i).stamp = format.format(realDatas.get(j).markstamp * 1000);

                                            }
                                        }
                                    }
                                }
                                observable = Observable.just(addallData());
                            }
                            return observable;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<List<McuRealDataItem>>(mLogger) {
                        @Override
                        public void onNext(List<McuRealDataItem> data) {
                            nofityData(data);
                        }
                    });
        }
    }

    /**
     * Drops updates that arrive after the view detaches, and drops empty lists, so the view never
     * receives an empty list from an update.
     */
    private void nofityData(List<McuRealDataItem> data) {
        if (!isViewAttached() || data == null || data.size() == 0) {
            return;
        }
        getView().setData(data);
    }


    /**
     * Subscribes to ANA updates. Values are written with two decimals, and the time comes from
     * stamp.
     */
    private void subScribeDataANA(Observable<List<RealData>> listObservable, final boolean showUpdateTime) {
        mLogger.error("即将订阅ANA");
        if (listObservable != null) {
            listObservable.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<List<RealData>, Observable<List<McuRealDataItem>>>() {
                        @Override
                        public Observable<List<McuRealDataItem>> call(List<RealData> realDatas) {
                            mLogger.error("成功订阅ANA");
                            Observable<List<McuRealDataItem>> observable = null;
                            if (realDatas != null && !realDatas.isEmpty()) {
                                for (int i = 0; i < realDataItemsANA.size(); i++) {
                                    for (int j = 0; j < realDatas.size(); j++) {
                                        // Items are matched to updates by point id. Each match
                                        // overwrites the value, and the stamp too when it is
                                        // non-zero.
                                        if (realDataItemsANA.get(i).devId == realDatas.get(j).id) {
                                            realDataItemsANA.get(i).value = String.format(Locale.US, "%.2f", realDatas.get(j).value);
                                            if (showUpdateTime && 0l != realDatas.get(j).stamp) {
                                                realDataItemsANA.get(i).stamp = format.format(realDatas.get(j).stamp * 1000l);
                                            }
                                        }
                                    }
                                }
                                observable = Observable.just(addallData());
                            }
                            return observable;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<List<McuRealDataItem>>(mLogger) {
                        @Override
                        public void onNext(List<McuRealDataItem> data) {
                            nofityData(data);
                        }
                    });
        }
    }

    /**
     * One list per kind, each already sorted and headed by sortAndGroup. Live updates change these
     * objects in place, and addallData copies only the references, so a patch shows in every later
     * merge.
     */
    private List<McuRealDataItem> realDataItemsANA ;
    private List<McuRealDataItem> realDataItemsDIG ;
    private List<McuRealDataItem> realDataItemsACC ;
    /**
     * The merged list from the initial load, handed to the view in loadPureData's onNext.
     */
    private List<McuRealDataItem> mResult ;
    /**
     * Raw real data returned by each kind's initial query. subScribeData reads the ids from these
     * lists.
     */
    private List<RealData> realDataListANA;
    private List<RealData> realDataListDIG;
    private List<RealData> realDataListACC;

    /**
     * Builds a new list on each call, with ANA first, then DIG, then ACC, and skips any kind that
     * is still null. Each kind keeps its own group headers, so a group id found in two kinds gets
     * a header in each section.
     */
    private List<McuRealDataItem> addallData() {
        List<McuRealDataItem> result = new LinkedList<>();
        if (realDataItemsANA != null)
            result.addAll(realDataItemsANA);
        if (realDataItemsDIG != null)
            result.addAll(realDataItemsDIG);
        if (realDataItemsACC != null)
            result.addAll(realDataItemsACC);
        return result;
    }

    /**
     * Loads ANA points: the cached list or a repository query, then one real-data query for all
     * point ids, then one item per point.
     */
    Observable<List<McuRealDataItem>> loadANA() {
        Observable<List<DasfInfo>> o1 = mDasfInfoList == null ? mDevicesRepository.dasfInfoListOfMcu(mMcuInfoId) : Observable.just(mDasfInfoList);
        return o1.flatMap(new Func1<List<DasfInfo>, Observable<List<McuRealDataItem>>>() {
            @Override
            public Observable<List<McuRealDataItem>> call(final List<DasfInfo> dasfInfos) {
                List<Long> ids = new ArrayList<>();
                //重新排序
                Collections.sort(dasfInfos, new Comparator<DasfInfo>() {
                    @Override
                    public int compare(DasfInfo lhs, DasfInfo rhs) {
                        return (int) (lhs.dasf_info_id - rhs.dasf_info_id);
                    }
                });
                for (DasfInfo dasfInfo : dasfInfos) {
                    ids.add(dasfInfo.dasf_info_id);//id
                }

                // A constant source. Zipping with it just maps the single queryPoints result into
                // items.
                Observable<Boolean> o4 = Observable.just(true);
                // A null field array here, while loadDIG asks for "*" and loadACC asks for id and
                // markvalue.
                Observable<List<RealData>> o5 = mRealDataRepository.queryPoints(500, mWorkspace, ids, null);
                return Observable.zip(o4, o5, new Func2<Boolean, List<RealData>, List<McuRealDataItem>>() {
                    @Override
                    public List<McuRealDataItem> call(Boolean place, List<RealData> realDataList) {
                        List<McuRealDataItem> result = new LinkedList<>();
                        // Assigned before the items are built. This is the list subScribeData
                        // later reads its subscription ids from.
                        realDataListANA = realDataList;//赋值。
                        if (realDataList != null && realDataList.size() > 0) {
                            for (RealData ana : realDataList) {
                                anaRealMap.put(ana.id, ana);
                            }
                        }
                        for (DasfInfo dasInfo : dasfInfos) {
                            McuRealDataItem item = new McuRealDataItem();
                            item.title = dasInfo.dasfname;
                            item.itemType = 500;
                            item.sfreq = dasInfo.sfreq;
                            // The group comes from the type definition reached through the point's
                            // category. When the type is missing, the category's type id becomes
                            // the group. When the category is missing too, the point's own
                            // category id does. In both fallback cases the title becomes
                            // "name(id)" and the group name is the point name. For example, a
                            // point named P with id 12 is titled "P(12)".
                            try {
                                InfoCategoryDef infoCategoryDef = idCategoryDefMap.get(dasInfo.info_category_def_id);
                                if (infoCategoryDef != null) {
                                    InfoTypeDef infoTypeDef = idTypeDefMap.get((int) infoCategoryDef.info_type_def_id);
                                    if (infoTypeDef != null) {
                                        item.group = infoTypeDef.info_type_def_id;
                                        item.groupName = infoTypeDef.infotypename;
                                    } else {
                                        item.title = String.format(Locale.US, "%s(%d)", dasInfo.dasfname, dasInfo.dasf_info_id);
                                        item.group = (int) infoCategoryDef.info_type_def_id;
                                        item.groupName = dasInfo.dasfname;
                                    }

                                    // Units and display_rate are only looked up when the category
                                    // exists. Otherwise the item keeps McuRealDataItem's defaults.
                                    UnitDimensionDef unitDimensionDef = idUnitDefMap.get(dasInfo.unit_dimension_def_id);
                                    if (unitDimensionDef != null) {
                                        item.unit = unitDimensionDef.unitdimensionname;
                                        item.display_rate = unitDimensionDef.display_rate;
                                    }

                                } else {
                                    item.title = String.format(Locale.US, "%s(%d)", dasInfo.dasfname, dasInfo.dasf_info_id);
                                    item.group = dasInfo.info_category_def_id;
                                    item.groupName = dasInfo.dasfname;
                                }
                                // Writes a stamp only if showUpdateTime is already true. On the
                                // first load it is still false, because the permission step that
                                // sets it runs after the loaders.
                                setStampValue(anaRealMap, dasInfo.dasf_info_id, item);
                                // A point with no real data shows "0.00".
                                item.value = String.format(Locale.US, "%.2f", getMapValue(anaRealMap, dasInfo.dasf_info_id));
                                item.devId = dasInfo.dasf_info_id;
                                // Ids below 1 and empty titles are dropped. A null point name
                                // throws here, the catch below logs it, and only that point is
                                // skipped.
                                if (item.devId >= 1l && !item.title.equals("")) {
                                    result.add(item);
                                }
                            } catch (Exception e) {
                                mLogger.error("", e);
                            }
                        }
                        // Groups this kind's items before they are merged with the other kinds.
                        sortAndGroup(result);
                        //排序规则
                        return result;
                    }
                });
            }
        });
    }

    /**
     * Returns 0 for an id with no real data, so a missing point reads as zero.
     */
    private float getMapValue(LongSparseArray<RealData> dataMap, long id) {
        RealData realData = dataMap.get(id);
        return null == realData ? 0f : realData.value;
    }

    /**
     * Loads DIG points together with every EmRdpStatDesc row. It also records each point's
     * description set in digDescMap for the live updates.
     */
    Observable<List<McuRealDataItem>> loadDIG() {
        Observable<List<DasiInfo>> o1 = mDasiInfoList == null ? mDevicesRepository.dasiInfoListOfMcu(mMcuInfoId) : Observable.just(mDasiInfoList);
        return o1.flatMap(new Func1<List<DasiInfo>, Observable<List<McuRealDataItem>>>() {
            @Override
            public Observable<List<McuRealDataItem>> call(final List<DasiInfo> dasiInfos) {
                List<Long> ids = new ArrayList<>();
                //重新排序
                Collections.sort(dasiInfos, new Comparator<DasiInfo>() {
                    @Override
                    public int compare(DasiInfo lhs, DasiInfo rhs) {
                        return (int) (lhs.dasi_info_id - rhs.dasi_info_id);
                    }
                });
                for (DasiInfo dasfInfo : dasiInfos) {
                    ids.add(dasfInfo.dasi_info_id);//id
                }
                // Asks for every field, so that each RealData carries what
                // computeSupportDirectControl and item.realData need.
                Observable<List<RealData>> o4 = mRealDataRepository.queryPoints(501, mWorkspace, ids, new String[]{"*"});
                Observable<List<EmRdpStatDesc>> o5 = mDbDefRepository.getDao(EmRdpStatDesc.class);
                return Observable.zip(o4, o5, new Func2<List<RealData>, List<EmRdpStatDesc>, List<McuRealDataItem>>() {
                    @Override
                    public List<McuRealDataItem> call(List<RealData> realDataList, List<EmRdpStatDesc> emRdpStatDescDao) {
                        List<McuRealDataItem> result = new LinkedList<>();
                        realDataListDIG = realDataList;//赋值
                        if (realDataList != null && realDataList.size() > 0) {
                            String s = new Gson().toJson(realDataList);
                            mLogger.debug("dig-realData==" + s);
                            for (RealData dig : realDataList) {
                                // Called on each DIG point before it is cached, so the RealData
                                // attached to an item below has already been computed.
                                dig.computeSupportDirectControl();
                                digRealMap.put(dig.id, dig);
                            }
                        }
                        try {
                            // Groups the description rows by id. An exception stops the grouping
                            // but not the item building, which then uses whatever lists were
                            // filled.
                            for (EmRdpStatDesc desc : emRdpStatDescDao) {
                                List<EmRdpStatDesc> emRdpStatDescs = emRdpDesMap.get(desc.id);
                                if (emRdpStatDescs == null) {
                                    emRdpStatDescs = new ArrayList<>();
                                }
                                emRdpStatDescs.add(desc);
                                emRdpDesMap.put(desc.id, emRdpStatDescs);
                            }
                        } catch (Exception e) {
                            mLogger.error("", e);
                        }

                        for (DasiInfo info : dasiInfos) {
                            McuRealDataItem item = new McuRealDataItem();
                            item.title = info.dasiname;
                            item.itemType = 501;
                            // The reading as text, which a matching state description replaces.
                            item.value = String.valueOf(getMapValue(digRealMap, info.dasi_info_id));
                            try {
                                InfoCategoryDef infoCategoryDef = idCategoryDefMap.get(info.info_category_def_id);
                                if (infoCategoryDef != null) {
                                    InfoTypeDef infoTypeDef = idTypeDefMap.get((int) infoCategoryDef.info_type_def_id);
                                    if (infoTypeDef != null) {
                                        item.group = infoTypeDef.info_type_def_id;
                                        item.groupName = infoTypeDef.infotypename;
                                    } else {
                                        item.title = String.format(Locale.US, "%s(%d)", info.dasiname, info.dasi_info_id);
                                        item.group = (int) infoCategoryDef.info_type_def_id;
                                        item.groupName = info.dasiname;
                                    }
                                    // digstat_id selects the description set. The value shown is
                                    // the description whose dig_val equals the point's current
                                    // value, which is 0 when the point has no real data. With no
                                    // match, the reading stays.
                                    List<EmRdpStatDesc> emRdpStatDesc = emRdpDesMap.get((int) infoCategoryDef.digstat_id);
                                    // A null set is stored too, and for such a point the live
                                    // updates keep the raw value.
                                    digDescMap.put(info.dasi_info_id, emRdpStatDesc);
                                    if (emRdpStatDesc != null) {
                                        for (EmRdpStatDesc rdpStatDesc : emRdpStatDesc) {
                                            // Compares floats exactly. A point with no real data
                                            // compares as 0, so a description with dig_val 0 is
                                            // shown for it.
                                            if (rdpStatDesc.dig_val == getMapValue(digRealMap, info.dasi_info_id)) {
                                                item.value = rdpStatDesc.digval_desc;
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    item.title = String.format(Locale.US, "%s(%d)", info.dasiname, info.dasi_info_id);
                                    item.group = info.info_category_def_id;
                                    item.groupName = info.dasiname;
                                }
                                setStampValue(digRealMap, info.dasi_info_id, item);

                                // Attached only when the point had real data, so item.realData may
                                // stay null.
                                RealData realData = digRealMap.get(info.dasi_info_id);
                                if (realData != null) {
                                    item.realData = realData;
                                }
                                item.devId = info.dasi_info_id;
                                if (item.devId >= 1l && !item.title.equals("")) {
                                    result.add(item);
                                }
                            } catch (Exception e) {
                                mLogger.error("", e);
                            }
                        }
                        sortAndGroup(result);
                        //排序规则
                        return result;
                    }
                });
            }
        });
    }

    /**
     * Fields requested by the ACC point query in loadACC.
     */
    private static final String[] value = new String[]{"id", "markvalue"};

    /**
     * Loads ACC points in the same shape as loadANA, but keyed by DasAccInfo.id and shown from
     * markvalue and markstamp.
     */
    Observable<List<McuRealDataItem>> loadACC() {
        Observable<List<DasAccInfo>> o1 = mDasAccInfoList == null ? mDevicesRepository.dasAccInfoListOfMcu(mMcuInfoId) : Observable.just(mDasAccInfoList);
        return o1.flatMap(new Func1<List<DasAccInfo>, Observable<List<McuRealDataItem>>>() {
            @Override
            public Observable<List<McuRealDataItem>> call(final List<DasAccInfo> dasAccInfos) {
                List<Long> ids = new ArrayList<>();
                //重新排序
                Collections.sort(dasAccInfos, new Comparator<DasAccInfo>() {
                    @Override
                    public int compare(DasAccInfo lhs, DasAccInfo rhs) {
                        return (int) (lhs.id - rhs.id);
                    }
                });
                for (DasAccInfo info : dasAccInfos) {
                    ids.add(info.id);//id
                }
                Observable<Boolean> o4 = Observable.just(true);
                Observable<List<RealData>> o5 = mRealDataRepository.queryPoints(502, mWorkspace, ids, value);
                return Observable.zip(o4, o5, new Func2<Boolean, List<RealData>, List<McuRealDataItem>>() {
                    @Override
                    public List<McuRealDataItem> call(Boolean place, List<RealData> realDataList) {
                        List<McuRealDataItem> result = new LinkedList<>();
                        realDataListACC = realDataList;//赋值
                        if (realDataList != null && realDataList.size() > 0) {
                            for (RealData acc : realDataList) {
                                accRealMap.put(acc.id, acc);
                            }
                        }
                        for (DasAccInfo info : dasAccInfos) {
                            McuRealDataItem item = new McuRealDataItem();
                            item.title = info.accname;
                            item.itemType = 502;
                            item.sfreq = info.sfreq;
                            try {
                                InfoCategoryDef infoCategoryDef = idCategoryDefMap.get(info.info_category_def_id);
                                if (infoCategoryDef != null) {
                                    InfoTypeDef infoTypeDef = idTypeDefMap.get((int) infoCategoryDef.info_type_def_id);
                                    if (infoTypeDef != null) {
                                        item.group = infoTypeDef.info_type_def_id;
                                        item.groupName = infoTypeDef.infotypename;
                                    } else {
                                        item.title = String.format(Locale.US, "%s(%d)", info.accname, info.id);
                                        item.group = (int) infoCategoryDef.info_type_def_id;
                                        item.groupName = info.accname;
                                    }

                                    UnitDimensionDef unitDimensionDef = idUnitDefMap.get(info.unit_dimension_def_id);
                                    if (unitDimensionDef != null) {
                                        item.unit = unitDimensionDef.unitdimensionname;
                                        item.display_rate = unitDimensionDef.display_rate;
                                    }
                                } else {
                                    item.title = String.format(Locale.US, "%s(%d)", info.accname, info.id);
                                    // Without a category, the group is the point's own category id
                                    // narrowed to int.
                                    item.group = (int) info.info_category_def_id;
                                    item.groupName = info.accname;
                                }
                                // Uses markstamp, and only when showUpdateTime is true at this
                                // moment.
                                setMarkStampValue(accRealMap, info.id, item);
                                // A point with no real data shows "0.00".
                                item.value = String.format(Locale.US, "%.2f", getAccMapValue(accRealMap, info.id));
                                item.devId = info.id;
                                if (item.devId >= 1l && !item.title.equals("")) {
                                    result.add(item);
                                }

                            } catch (Exception e) {
                                mLogger.error("", e);
                            }

                        }
                        sortAndGroup(result);
                        //排序规则
                        return result;
                    }
                });
            }
        });
    }

    /**
     * Returns 0 when the id has no entry, and otherwise the markvalue.
     */
    private float getAccMapValue(LongSparseArray<RealData> dataMap, long id) {
        RealData realData = dataMap.get(id);
        return null == realData ? 0f : realData.markvalue;
    }

    /**
     * Linear scan of a list for the first RealData with the id, logging its markvalue. Returns 0
     * when the list is null or has no match.
     */
    private float getACCValue(List<RealData> dataList, long id) {
        float value = 0;
        if (dataList != null) {
            for (RealData data : dataList) {
                if (data.id == id) {
                    mLogger.error("id==" + id + "==value==" + data.markvalue);
                    value = data.markvalue;
                    break;
                }
            }
        }
        return value;
    }

    /**
     * Sorts the items by group and then inserts a header item before the first item of each group
     * run. Collections.sort is stable, so items inside a group keep their id order. The walk runs
     * from the end, so an insert at index i only moves items that were already visited. For
     * example, groups [1,1,2]: at i=2 the previous group differs, giving [1,1,H2,2]; at i=1
     * nothing changes; at i=0 a header goes in front, giving [H1,1,1,H2,2].
     */
    void sortAndGroup(List<McuRealDataItem> result) {
        Collections.sort(result, new Comparator<McuRealDataItem>() {
            @Override
            public int compare(McuRealDataItem lhs, McuRealDataItem rhs) {
                return lhs.group - rhs.group;
            }
        });

        for (int i = result.size() - 1; i >= 0; i--) {
            McuRealDataItem item = result.get(i);
            // Headers are skipped, so items already inserted are never compared as data.
            if (McuRealDataItem.Type.TYPE_DATA_GROUP == item.type) continue;
            else {
                if (i == 0) {
                    McuRealDataItem group = new McuRealDataItem();
                    // The header takes its title from the first item of the run. Items in one
                    // group with different group names show only that first name.
                    group.title = item.groupName;
                    group.group = item.group;
                    group.type = McuRealDataItem.Type.TYPE_DATA_GROUP;
                    result.add(i, group);
                } else {
                    McuRealDataItem lastItem = result.get(i - 1);
                    if (lastItem.group != item.group) {
                        McuRealDataItem group = new McuRealDataItem();
                        group.title = item.groupName;
                        group.group = item.group;
                        group.type = McuRealDataItem.Type.TYPE_DATA_GROUP;
                        result.add(i, group);
                    }
                }
            }
        }
    }

    /**
     * Linear scan for the first RealData with the id, returning its value, or 0 when the list is
     * null or has no match.
     */
    private float getValue(List<RealData> dataList, long id) {
        float value = 0;
        if (dataList != null) {
            for (RealData data : dataList) {
                if (data.id == id) {
                    value = data.value;
                    break;
                }
            }
        }
        return value;
    }

    /**
     * Opens the given activity with the point id, its sfreq, the kind passed as acc, and this
     * presenter's workspace. The chart type is fixed at 1.
     */
    public void toActivity(int sfreq, Activity content, Class activity, short acc, long devId) {
        Intent intent = new Intent(content, activity);
        Bundle bundle = new Bundle();
        bundle.putInt("sfreq", sfreq);
        bundle.putLong("history_line_chart_id", devId);
        bundle.putInt("chartype", 1);
        bundle.putInt("dasType", acc);
        bundle.putInt("workspace", mWorkspace);
        intent.putExtras(bundle);
        content.startActivity(intent);
    }

    /**
     * Sends the acceleration request for this station. A true result shows the success dialog, and
     * a false or null result shows the failure dialog. An error only restores the content view.
     */
    public void postAddSpeed() {
        // Returns early only when getView() is null and no view is attached at the same time.
        if (getView() == null && !isViewAttached()) {
            return;
        }

        mRealDataRepository.startAccelerateAna(mWorkspace, mStationId, LAST_ADD_SPEED)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean realDatas) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (realDatas != null && realDatas) {
                            getView().dialog("加速指令成功发出");
                        } else {
                            getView().dialog("加速指令发送失败");
                        }
                        getView().showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showContent();
                    }
                });
    }

    /**
     * Only sets the repository's cancel flag. The Rx subscriptions made here are not unsubscribed
     * by this method.
     */
    public void cancleSubscribe() {
        mRealDataRepository.setCancledSubscribe(true);
    }

    /**
     * Call it only after loadPureData has delivered a result, because unboxing a null mCanRefresh
     * throws NullPointerException.
     */
    public boolean getCanRefresh() {
        return mCanRefresh;
    }

    /**
     * Set from the remoteControl permission during loadPureData. It stays false until that step
     * runs, and a null permission result also leaves it false.
     */
    boolean remoteControl = false;

    /**
     * Reflects the permission from the last loadPureData, and is false before the first one.
     */
    public boolean getShowTimeStap() {
        return showUpdateTime;
    }

    /**
     * Writes the formatted markstamp only when the point exists, showUpdateTime is true and
     * markstamp is non-zero.
     */
    private void setMarkStampValue(LongSparseArray<RealData> dataMap, long id, McuRealDataItem item) {
        RealData realData = dataMap.get(id);
        if (null != realData && showUpdateTime && 0f != realData.markstamp) {
            item.stamp = format.format(realData.markstamp * 1000);
        }
    }

    /**
     * Writes the formatted stamp only when the point exists, showUpdateTime is true and stamp is
     * non-zero. Otherwise the item keeps its stamp.
     */
    private void setStampValue(LongSparseArray<RealData> dataMap, long id, McuRealDataItem item) {
        RealData realData = dataMap.get(id);
        if (null != realData && showUpdateTime && 0l != realData.stamp) {
            item.stamp = format.format(realData.stamp * 1000l);
        }
    }

    /**
     * Set on a background thread inside loadPureData. It is read by the loaders, by subScribeData
     * and by the update handlers.
     */
    private boolean showUpdateTime;

    /**
     * Builds a remote-control command for one point, using the current user's phone and the given
     * password for both operator and checker, with the station and workspace taken from the
     * RealData. The result is delivered on the main thread.
     */
    public Observable<CommonResponse> remoteControlResult(String pwd, RealData realData, int value) {
        YK yk = new YK();
        yk.checkman = mSysUser.phone;
        yk.checkmanpwd = pwd;
        yk.objid = realData.id;
        yk.operman = mSysUser.phone;
        yk.opermanpwd = pwd;
        yk.opertype = 0;
        yk.station = realData.substation;
        yk.workspace = realData.workspace;
        // Sends the opposite of the given state: 0 becomes 1, and any other value, for example 1
        // or 5, becomes 0.
        yk.value = (value == 0) ? 1 : 0;
        return mRealDataRepository.yk(yk).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
