/*
 * Loads a device's live point readings in three kinds (ANA, DIG and ACC), shows them on a
 * DeviceRealDataView and keeps them current. loadData first loads the unit, type and category
 * tables into the presenter's sparse maps. loadPureData then zips the three point loaders with the
 * current company id; each loader turns point definitions plus one snapshot of readings into
 * sorted display items with group headers. A second zip reads the permissions that set canRefresh,
 * showUpdateTime and remoteControl, after which the joined list goes to the view and subScribeData
 * opens one live stream per kind that had readings. Each live update edits the stored items in
 * place and posts a fresh ANA, DIG, ACC concatenation, while postAddSpeed and remoteControlResult
 * send requests through the real-data repository.
 */
package com.jalnolin.application.device.v2.realdata;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.util.SparseArray;

import com.jalnolin.common.dagger.qualifiers.DeviceId;
import com.jalnolin.common.dagger.qualifiers.DeviceType;
import com.jalnolin.common.dagger.qualifiers.StationId;
import com.jalnolin.common.dagger.qualifiers.User;
import com.jalnolin.common.dagger.qualifiers.Workspace;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.meas.MeasRepository;
import com.jalnolin.common.data.realdata.RealData;
import com.jalnolin.common.data.realdata.RealDataRepository;
import com.jalnolin.common.data.realdata.YK;
import com.jalnolin.common.model.DasAccInfo;
import com.jalnolin.common.model.DasfInfo;
import com.jalnolin.common.model.DasiInfo;
import com.jalnolin.common.model.EmRdpStatDesc;
import com.jalnolin.common.model.InfoCategoryDef;
import com.jalnolin.common.model.InfoTypeDef;
import com.jalnolin.common.model.PointInfo;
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

// Point types: 0x01F4 analog (ANA), 0x01F5 digital (DIG), 0x01F6 accumulator (ACC).
public class DeviceRealDataPresenter extends MvpBasePresenter<DeviceRealDataView> {

    /**
     * Formats reading stamps, which the code treats as seconds and multiplies by 1000 before
     * formatting; a stamp of 60 becomes 60000 milliseconds. It is used both in the loaders and in
     * the live update handlers.
     */
    SimpleDateFormat format = new SimpleDateFormat("yy/MM/dd HH:mm:ss", Locale.CHINESE);
    private final long mDevId;
    private final int mDevType;
    public static final String KEY_ID = "id";
    public static final String DEVICE_TYPE = "device_type";
    private final Logger mLogger = Logger.getLogger(getClass());
    /**
     * The joined list from the first stage of loadPureData, kept so the permission stage can hand
     * it to the view once canRefresh is known.
     */
    private List<DeviceRealDataItem> mResult;
    private final DataDictRepository mDbDefRepository;
    private final DevicesRepository mDevicesRepository;
    private final RealDataRepository mRealDataRepository;
    int mWorkspace;
    private final MeasRepository mMeasRepository;
    private Long mCompany;
    private final PermissionsController mPermissionsController;
    private final UserCompanyManager mUserCompanyManager;
    SysUser mSysUser;
    private final long mStationId;
    /**
     * Per-kind item lists from the last load, group headers included. The live subscriptions
     * change these item objects in place and addallData joins the three, so every list the view
     * receives after an update is rebuilt from these.
     */
    private List<DeviceRealDataItem> realDataItemsANA;
    private List<DeviceRealDataItem> realDataItemsDIG;
    private List<DeviceRealDataItem> realDataItemsACC;
    private List<DeviceRealDataItem> realDataItemsOther;
    boolean showUpdateTime = false;
    boolean remoteControl = false;
    /**
     * When non-null, the fallback loaders use the cached definition list instead of asking
     * DevicesRepository for the device's definitions; the sort in each loader then reorders the
     * cached list itself.
     */
    List<DasfInfo> mDasfInfoList;
    List<DasAccInfo> mDasAccInfoList;
    List<DasiInfo> mDasiInfoList;

    /**
     * Passed to startAccelerateAna by postAddSpeed.
     */
    public static final int LAST_ADD_SPEED = 15;
    /**
     * Comma-separated field lists for the live subscriptions; subScribeData picks the _STAMP
     * variant of each kind only when showUpdateTime is true, so stamps are requested only when
     * they will be shown.
     */
    private final static String SUB_FIELD = "id,value";
    private final static String SUB_FIELD_STAMP = "id,value,stamp";
    private final static String SUB_DIG_FIELD = "id,value,measure";
    private final static String SUB_DIG_FIELD_STAMP = "id,value,stamp,measure";
    private final static String SUB_ACC_FIELD = "id,markvalue";
    private final static String SUB_ACC_FIELD_STAMP = "id,markvalue,markstamp";
    /**
     * Field list for the ACC snapshot queries in both ACC loaders; ACC readings are read through
     * markvalue and markstamp rather than value and stamp.
     */
    private static final String[] value = {"id", "markvalue", "markstamp"};

    /**
     * Set from the permission stage of loadPureData; it stays false until that stage emits.
     */
    private Boolean canRefresh = false;
    /**
     * Raw readings from the last snapshot of each kind. subScribeData takes the ids to subscribe
     * from these, so a kind whose snapshot was null or empty gets no live stream.
     */
    private List<RealData> realDataListANA;
    private List<RealData> realDataListDIG;
    private List<RealData> realDataListACC;
    /**
     * Dictionary lookups handed to getUnitDefTables in loadData and read by every item builder;
     * type and unit maps use int keys, the category map long keys.
     */
    SparseArray<InfoTypeDef> idTypeDefMap = new SparseArray<>();
    LongSparseArray<InfoCategoryDef> idCategoryDefMap = new LongSparseArray<>();
    SparseArray<UnitDimensionDef> idUnitDefMap = new SparseArray<>();
    /**
     * Readings by point id from the last snapshots. Entries are only added or replaced in this
     * class, so a reload overwrites matching ids and keeps the rest.
     */
    LongSparseArray<RealData> anaRealMap = new LongSparseArray<>();
    LongSparseArray<RealData> digRealMap = new LongSparseArray<>();
    LongSparseArray<RealData> accRealMap = new LongSparseArray<>();

    /**
     * State descriptions grouped by EmRdpStatDesc.id, each key holding every row with that id; the
     * DIG builders look a list up by a category's digstat_id.
     */
    SparseArray<List<EmRdpStatDesc>> emRdpDesMap = new SparseArray<>();
    /**
     * Each DIG point's description set by point id, so live updates pick the description as
     * loadDIG does.
     */
    LongSparseArray<List<EmRdpStatDesc>> digDescMap = new LongSparseArray<>();

    /**
     * Only stores its injected values; nothing is fetched until loadData. deviceType and deviceId
     * choose the device whose definitions the fallback loaders request, workspace and stationId
     * scope the queries, and sysUser supplies the phone used as checker and operator in
     * remoteControlResult.
     */
    @Inject DeviceRealDataPresenter(@DeviceType int deviceType, @DeviceId long deviceId,
                                    @Workspace int workspace, @User SysUser sysUser,
                                    DevicesRepository devicesRepository,
                                    DataDictRepository dbDefRepository,
                                    RealDataRepository realDataRepository,
                                    @StationId long stationId,
                                    PermissionsController permissionsController,
                                    UserCompanyManager userCompanyManager,
                                    MeasRepository measRepository) {
        mDevType = deviceType;
        mDevId = deviceId;
        mWorkspace = workspace;
        mDevicesRepository = devicesRepository;
        mDbDefRepository = dbDefRepository;
        mRealDataRepository = realDataRepository;
        mStationId = stationId;
        mPermissionsController = permissionsController;
        mUserCompanyManager = userCompanyManager;
        mSysUser = sysUser;

        mMeasRepository = measRepository;
    }

    public void loadData(boolean pullToRefresh) {
        // Returns at once without an attached view, because every later step reports to it.
        if (getView() == null || !isViewAttached()) {

            return;
        }
        getView().showLoading(pullToRefresh);
        // The item builders resolve categories, types and units through these three maps, so point
        // loading starts only after this emits true. The tables load on an io thread and the
        // result is handled on the main thread.
        DeviceRealDataUtil.getUnitDefTables(mLogger, idUnitDefMap, idTypeDefMap,
                idCategoryDefMap, mDbDefRepository)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A false result and an error both end in the same fixed, non-refresh
                        // error on the view.
                        if (aBoolean) {

                            loadPureData();
                        } else if (DeviceRealDataPresenter.this.isViewAttached()) {

                            DeviceRealDataPresenter.this.getView().showError(new Exception("数据单位失败"), false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        super.onError(e);
                        if (DeviceRealDataPresenter.this.isViewAttached()) {

                            DeviceRealDataPresenter.this.getView().showError(new Exception("数据单位失败"), false);
                        }
                    }
                });
    }

    /**
     * Runs in two stages on io threads: first the items and the company id, then the permissions
     * that depend on that company id. The view is touched only back on the main thread.
     */
    private void loadPureData() {
        Observable<Long> companyObserver = mUserCompanyManager.currentCompanyId();
        // loadANA, loadDIG and loadACC are called while this chain is built, on the calling
        // thread, so their getView().pointsByType calls run there; only the returned Observables
        // run on io. zip waits for one list from each and the company id, and an error in any of
        // them goes to onError below.
        Observable.zip(loadANA(), loadDIG(), loadACC(), companyObserver, new Func4<List<DeviceRealDataItem>, List<DeviceRealDataItem>, List<DeviceRealDataItem>, Long, List<DeviceRealDataItem>>() {
            @Override
            public List<DeviceRealDataItem> call(List<DeviceRealDataItem> deviceRealDataItems, List<DeviceRealDataItem> deviceRealDataItems2, List<DeviceRealDataItem> deviceRealDataItems3, Long aLong) {
                // The per-kind lists are stored before joining because the live subscriptions
                // later update exactly these item objects.
                realDataItemsANA = deviceRealDataItems;
                realDataItemsDIG = deviceRealDataItems2;
                realDataItemsACC = deviceRealDataItems3;
                mCompany = aLong;
                return addallData();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<List<DeviceRealDataItem>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<DeviceRealDataItem> deviceRealDataItems) {
                        mResult = deviceRealDataItems;
                        // mCompany was set by the previous zip of this same pass, so all three
                        // permission calls use that company.
                        Observable<Boolean> observable1 = mPermissionsController.accelerateData(mCompany);
                        Observable<Integer> observable2 = mRealDataRepository.getSubtypeByStation(mStationId);
                        Observable<Boolean> observable3 = mPermissionsController.showDeviceUploadTime(mCompany);
                        Observable<Boolean> remoteControlObser = mPermissionsController.remoteControl(mCompany);
                        return Observable.zip(observable1, observable2, observable3, remoteControlObser, new Func4<Boolean, Integer, Boolean, Boolean, Boolean>() {
                            @Override
                            public Boolean call(Boolean aBoolean, Integer integer, Boolean showUploadData, Boolean remoteControlResult) {
                                // A null permission flag counts as false for both upload time
                                // display and remote control.
                                showUpdateTime = showUploadData == null ? false : showUploadData;
                                remoteControl = remoteControlResult == null ? false : remoteControlResult;
                                // Refresh is allowed only when acceleration is permitted and the
                                // station subtype is exactly 0x0004. For example, true with
                                // subtype 4 gives true, true with subtype 2 gives false, and a
                                // null from either source gives false.
                                return (aBoolean != null && integer != null && aBoolean && 0x0004 == integer) ? true : false;
                            }
                        });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean canRefresh) {
                        // Stored before the attachment check, so getCanRefresh reflects the result
                        // even if the view detached meanwhile.
                        DeviceRealDataPresenter.this.canRefresh = canRefresh;
                        if (isViewAttached()) {
                            // An empty joined list, for instance when the view asked for no points
                            // of any kind, is shown as a fixed error instead of an empty screen.
                            if (mResult == null || mResult.size() == 0) {
                                if (getView() != null && isViewAttached()) {

                                    getView().showError(new Exception("无数据"), false);
                                }
                            } else {
                                if (getView() != null && isViewAttached()) {

                                    getView().setData(mResult);
                                    getView().showContent();
                                    // Live subscriptions start only once the first full list is on
                                    // screen, and they read the realDataList fields the loaders
                                    // filled in this same pass.
                                    subScribeData();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Any failure in the loaders, the company id or the permission calls ends
                        // here with one fixed message.
                        if (isViewAttached()) {

                            getView().showError(new Exception("数据获取失败"), false);
                        }
                    }
                });
    }

    /**
     * Joins the three per-kind lists in the order ANA, DIG, ACC, skipping any that is null. Each
     * call returns a new LinkedList, but the items inside are the same objects as in the stored
     * lists, group headers included, so the result is ready to display as it is.
     */
    private List<DeviceRealDataItem> addallData() {
        List<DeviceRealDataItem> result = new LinkedList<>();
        if (realDataItemsANA != null) {

            result.addAll(realDataItemsANA);
        }
        if (realDataItemsDIG != null) {

            result.addAll(realDataItemsDIG);
        }
        if (realDataItemsACC != null) {

            result.addAll(realDataItemsACC);
        }
        // Serializes the whole list to JSON on every call, which includes every live update.
        mLogger.debug(new Gson().toJson(result));
        return result;
    }

    /**
     * Has three cases. A non-null, empty id list from the view gives an empty list; a non-empty
     * one loads point definitions for exactly those ids; null falls back to all of the device's
     * DasfInfo definitions. getView() is used without a check, so the view must be attached when
     * this is called.
     */
    Observable<List<DeviceRealDataItem>> loadANA() {
        final List<Long> ids = getView().pointsByType(0x01F4);
        if (ids != null) {
            if (ids.size() == 0) {

                return Observable.just(Collections.<DeviceRealDataItem>emptyList());
            } else if (ids.size() > 0) {

                // points_info2 takes a primitive array, so the boxed ids are copied in order.
                long[] dasfIds = new long[ids.size()];
                for (int i = 0; i < ids.size(); i++) {

                    dasfIds[i] = ids.get(i);
                }
                return mMeasRepository.points_info2(0x01F4, dasfIds).flatMap(new Func1<List<PointInfo>, Observable<List<DeviceRealDataItem>>>() {
                    @Override
                    public Observable<List<DeviceRealDataItem>> call(List<PointInfo> pointInfos) {
                        return loadAnaByPointIds(pointInfos, ids);
                    }
                });
            }
        }
        // Fallback when the view names no points: the cached mDasfInfoList if set, otherwise the
        // device's list from DevicesRepository.
        return (mDasfInfoList == null ? mDevicesRepository.dasfInfoListOfDevice(mDevType, mDevId)
                : Observable.just(mDasfInfoList)).flatMap(new Func1<List<DasfInfo>, Observable<List<DeviceRealDataItem>>>() {
            @Override
            public Observable<List<DeviceRealDataItem>> call(List<DasfInfo> dasfInfos) {
                List<Long> ids = new ArrayList<>();
                // Sorts ascending by id. For ids 7 and 3 the difference is 4, positive, so 3 comes
                // first; the snapshot is then requested in that order.
                Collections.sort(dasfInfos, new Comparator<DasfInfo>() {
                    @Override
                    public int compare(DasfInfo lhs, DasfInfo rhs) {
                        return (int) (lhs.dasf_info_id - rhs.dasf_info_id);
                    }
                });
                for (DasfInfo dasfInfo : dasfInfos) {
                    ids.add(dasfInfo.dasf_info_id);
                }
                return loadAnaByIds(dasfInfos, ids);
            }
        });
    }

    /**
     * Builds ANA items from point definitions fetched for ids the view chose. Zipping with a
     * constant just(true) pairs each snapshot o5 emits with true, so the result is simply a
     * mapping of each snapshot to items.
     */
    private Observable<List<DeviceRealDataItem>> loadAnaByPointIds(final List<PointInfo> dasfInfos,
                                                                   final List<Long> ids) {
        Observable<List<RealData>> o5 = mRealDataRepository.queryPoints(0x01F4, mWorkspace, ids, null);
        Observable<Boolean> o4 = Observable.just(true);
        return Observable.zip(o4, o5, new Func2<Boolean, List<RealData>, List<DeviceRealDataItem>>() {
            @Override
            public List<DeviceRealDataItem> call(Boolean esmAnaDataDao, List<RealData> realDataList) {
                List<DeviceRealDataItem> result = new LinkedList<>();
                // Kept for subScribeData, which subscribes to the ids of these readings;
                // anaRealMap serves the lookups below.
                realDataListANA = realDataList;
                if (realDataList != null && realDataList.size() > 0) {

                    for (RealData ana : realDataList) {

                        anaRealMap.put(ana.id, ana);
                    }
                }
                for (PointInfo dasInfo : dasfInfos) {

                    DeviceRealDataItem item = new DeviceRealDataItem();
                    item.title = dasInfo.name;
                    item.itemType = 0x01F4;
                    item.sfreq = dasInfo.sfreq;
                    try {

                        // Grouping depends on what resolves. A category with a known type groups
                        // by that type and its name; a category whose type is unknown groups by
                        // the category's type id under the point's own name; no category groups by
                        // measure. In the last two cases the id is added to the title.
                        InfoCategoryDef infoCategoryDef = idCategoryDefMap.get(dasInfo.measure);
                        if (infoCategoryDef != null) {

                            InfoTypeDef infoTypeDef = idTypeDefMap.get((int) infoCategoryDef.info_type_def_id);
                            if (infoTypeDef != null) {

                                item.group = infoTypeDef.info_type_def_id;
                                item.groupName = infoTypeDef.infotypename;
                            } else {

                                // For a point named P with rdpid 12 the title becomes "P(12)", so
                                // points sharing a name stay distinguishable under their ad-hoc
                                // group.
                                item.title = String.format(Locale.US, "%s(%d)", dasInfo.name, dasInfo.rdpid);
                                item.group = (int) infoCategoryDef.info_type_def_id;
                                item.groupName = dasInfo.name;
                            }

                            if (dasInfo != null) {

                                // On this path unit and display rate come straight from the
                                // PointInfo, and only when the category resolved; otherwise they
                                // stay unset.
                                item.unit = dasInfo.unit;
                                item.display_rate = dasInfo.ratio;
                            }
                        } else {
                            item.title = String.format(Locale.US, "%s(%d)", dasInfo.name, dasInfo.rdpid);
                            item.group = (int) dasInfo.measure;
                            item.groupName = dasInfo.name;
                        }
                        item.id = dasInfo.rdpid;
                        // Locale.US keeps a dot as separator; a reading of 3.14159 shows "3.14",
                        // and a point with no reading in the snapshot shows "0.00".
                        item.value = String.format(Locale.US, "%.2f", getMapValue(anaRealMap, dasInfo.rdpid));
                        setStampValue(anaRealMap, dasInfo.rdpid,item);

                        // An item whose title is empty is dropped. An exception while building one
                        // item is logged and skips only that item; the loop continues with the
                        // next.
                        if (!item.title.equals("")) {

                            result.add(item);
                        }
                    } catch (Exception e) {

                        mLogger.error("", e);
                    }
                }
                // Runs over the kept items so each group gets its header before the list is
                // returned.
                sortAndGroup(result);
                return result;
            }
        });
    }

    /**
     * Same as loadAnaByPointIds but for the device's DasfInfo definitions, with ids taken from
     * dasf_info_id. Unit and display rate come from the UnitDimensionDef table instead of the
     * definition.
     */
    private Observable<List<DeviceRealDataItem>> loadAnaByIds(final List<DasfInfo> dasfInfos, final
    List<Long> ids) {
        Observable<List<RealData>> o5 = mRealDataRepository.queryPoints(0x01F4, mWorkspace, ids, null);
        Observable<Boolean> o4 = Observable.just(true);
        return Observable.zip(o4, o5, new Func2<Boolean, List<RealData>, List<DeviceRealDataItem>>() {
            @Override
            public List<DeviceRealDataItem> call(Boolean esmAnaDataDao, List<RealData> realDataList) {
                List<DeviceRealDataItem> result = new LinkedList<>();
                realDataListANA = realDataList;
                if (realDataList != null && realDataList.size() > 0) {

                    for (RealData ana : realDataList) {

                        anaRealMap.put(ana.id, ana);
                    }
                }
                for (DasfInfo dasInfo : dasfInfos) {

                    DeviceRealDataItem item = new DeviceRealDataItem();
                    item.title = dasInfo.dasfname;
                    item.itemType = 0x01F4;
                    item.sfreq = dasInfo.sfreq;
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
                            // Looked up only when the category resolved; an unknown unit id leaves
                            // unit and display rate unset.
                            UnitDimensionDef unitDimensionDef = idUnitDefMap.get(dasInfo.unit_dimension_def_id);
                            if (unitDimensionDef != null) {

                                item.unit = unitDimensionDef.unitdimensionname;
                                item.display_rate = unitDimensionDef.display_rate;
                            }
                        } else {
                            item.title = String.format(Locale.US, "%s(%d)", dasInfo.dasfname, dasInfo.dasf_info_id);
                            // Without a category the group is the definition's own category id, so
                            // such points group together only when they share that id.
                            item.group = dasInfo.info_category_def_id;
                            item.groupName = dasInfo.dasfname;
                        }
                        item.id = dasInfo.dasf_info_id;
                        item.value = String.format(Locale.US, "%.2f", getMapValue(anaRealMap, dasInfo.dasf_info_id));
                        setStampValue(anaRealMap, dasInfo.dasf_info_id,item);

                        if (!item.title.equals("")) {

                            result.add(item);
                        }
                    } catch (Exception e) {

                        mLogger.error("", e);
                    }
                }
                sortAndGroup(result);
                return result;
            }
        });
    }

    /**
     * A missing reading yields 0, so a point with no snapshot entry and a true zero reading look
     * the same.
     */
    private float getMapValue(LongSparseArray<RealData> dataMap, long id) {
        RealData realData = dataMap.get(id);
        return realData == null ? 0f : realData.value;
    }

    /**
     * Leaves item.stamp untouched when there is no reading, time display is off or markstamp is 0.
     * Otherwise markstamp is treated as seconds; 60 becomes 60000 ms before formatting.
     */
    private void setMarkStampValue(LongSparseArray<RealData> dataMap, long id,DeviceRealDataItem item) {
        RealData realData = dataMap.get(id);
        if (realData == null || !showUpdateTime || 0.0f==realData.markstamp)
            return;
        item.stamp = format.format(realData.markstamp * 1000);
    }

    /**
     * Same rule as setMarkStampValue, but for the long stamp of ANA and DIG readings; a stamp of 0
     * means no time is shown.
     */
    private void setStampValue(LongSparseArray<RealData> dataMap, long id, DeviceRealDataItem item) {
        RealData realData = dataMap.get(id);
        if (realData == null || !showUpdateTime || 0L==realData.stamp)
            return;
        item.stamp = format.format(realData.stamp * 1000);
    }

    /**
     * Follows the same three cases as loadANA. Only the fallback path, which works from the
     * device's DasiInfo definitions, also records each point's description list in digDescMap for
     * the live updates.
     */
    Observable<List<DeviceRealDataItem>> loadDIG() {
        final List<Long> ids = getView().pointsByType(0x01F5);
        Observable<List<DeviceRealDataItem>> observable;
        if (ids != null) {
            if (ids.size() > 0) {

                long[] dasfIds = new long[ids.size()];
                for (int i = 0; i < ids.size(); i++) {

                    dasfIds[i] = ids.get(i);
                }
                observable = mMeasRepository.points_info2(0x01F5, dasfIds).flatMap(new Func1<List<PointInfo>, Observable<List<DeviceRealDataItem>>>() {
                    @Override
                    public Observable<List<DeviceRealDataItem>> call(List<PointInfo> pointInfos) {
                        return loadAnaByDigPointIds(pointInfos, ids);
                    }
                });
            } else {

                observable = Observable.just(Collections.<DeviceRealDataItem>emptyList());
            }
        } else {
            observable = (mDasiInfoList == null ?
                    mDevicesRepository.dasiInfoListOfDevice(mDevType, mDevId)
                    : Observable.just(mDasiInfoList)).flatMap(new Func1<List<DasiInfo>, Observable<List<DeviceRealDataItem>>>() {
                @Override
                public Observable<List<DeviceRealDataItem>> call(final List<DasiInfo> dasiInfos) {
                    List<Long> ids = new ArrayList<>();
                    Collections.sort(dasiInfos, new Comparator<DasiInfo>() {
                        @Override
                        public int compare(DasiInfo lhs, DasiInfo rhs) {
                            // Ascending by dasi_info_id, computed as in loadANA's sort.
                            return (int) (lhs.dasi_info_id - rhs.dasi_info_id);
                        }
                    });
                    for (DasiInfo dasfInfo : dasiInfos) {

                        ids.add(dasfInfo.dasi_info_id);
                    }
                    // DIG snapshots request all fields ("*"), while the ANA loaders pass null and
                    // the ACC loaders the id, markvalue and markstamp list.
                    Observable<List<RealData>> o4 = mRealDataRepository.queryPoints(0x01F5, mWorkspace, ids, new String[]{"*"});
                    Observable<List<EmRdpStatDesc>> o5 =
                            mDbDefRepository.getDao(EmRdpStatDesc.class);
                    // zip pairs the whole EmRdpStatDesc table with the snapshot, so both must emit
                    // before any item is built.
                    return Observable.zip(o5, o4, new Func2<List<EmRdpStatDesc>, List<RealData>, List<DeviceRealDataItem>>() {
                        @Override
                        public List<DeviceRealDataItem> call(List<EmRdpStatDesc> emRdpStatDescDao,
                                                             List<RealData> realDataList) {
                            List<DeviceRealDataItem> result = new LinkedList<>();

                            realDataListDIG = realDataList;
                            if (realDataList != null && realDataList.size() > 0) {

                                for (RealData dig : realDataList) {

                                    // Each reading goes through computeSupportDirectControl before
                                    // it is stored; the stored object is the one later attached to
                                    // item.realData.
                                    dig.computeSupportDirectControl();
                                    digRealMap.put(dig.id, dig);
                                }
                            }

                            List<EmRdpStatDesc> emRdpStatDescs;
                            try {

                                // Rows are appended to the list of their id: rows with ids 3, 3
                                // and 5 give key 3 two entries and key 5 one. Lists already
                                // present from an earlier load are extended, not replaced.
                                for (EmRdpStatDesc status : emRdpStatDescDao) {

                                    emRdpStatDescs = emRdpDesMap.get(status.id);
                                    if (emRdpStatDescs == null) {

                                        emRdpStatDescs = new ArrayList<>();
                                    }
                                    emRdpStatDescs.add(status);
                                    emRdpDesMap.put(status.id, emRdpStatDescs);
                                }
                            } catch (Exception e) {

                                mLogger.error("", e);
                            }
                            for (DasiInfo info : dasiInfos) {

                                DeviceRealDataItem item = new DeviceRealDataItem();
                                item.title = info.dasiname;
                                item.itemType = 0x01F5;
                                // The reading with two decimals, which a matching state
                                // description replaces.
                                item.value = String.format(Locale.US, "%.2f", getMapValue(digRealMap, info.dasi_info_id));
                                try {

                                    InfoCategoryDef infoCategoryDef =
                                            idCategoryDefMap.get(info.info_category_def_id);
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
                                        // Descriptions are looked up through the category's
                                        // digstat_id. The reading is compared with == as a float,
                                        // so only an exact match picks a description. With no
                                        // match, the reading stays.
                                        List<EmRdpStatDesc> emRdpStatDesc =
                                                emRdpDesMap.get((int) infoCategoryDef.digstat_id);
                                        // Stored even when null, so a live update for this point
                                        // finds the same list, or the same absence, that was used
                                        // here.
                                        digDescMap.put(info.dasi_info_id, emRdpStatDesc);
                                        if (emRdpStatDesc != null)
                                            for (EmRdpStatDesc rdpStatDesc : emRdpStatDesc) {

                                                // For example, a reading of 1.0 and a row with
                                                // dig_val 1 make the item show that row's
                                                // digval_desc, and the loop stops at the first
                                                // matching row.
                                                if (rdpStatDesc.dig_val == getMapValue(digRealMap, info.dasi_info_id)) {

                                                    item.value = rdpStatDesc.digval_desc;
                                                    break;
                                                }
                                            }
                                    } else {
                                        item.title = String.format(Locale.US, "%s(%d)", info.dasiname, info.dasi_info_id);
                                        item.group = info.info_category_def_id;
                                        item.groupName = info.dasiname;
                                    }

                                    setStampValue(digRealMap, info.dasi_info_id,item);
                                    // item.realData is the reading object whose id, substation and
                                    // workspace remoteControlResult reads; it stays unset when the
                                    // snapshot has no reading for this point.
                                    RealData realData = digRealMap.get(info.dasi_info_id);
                                    if (realData != null) {

                                        item.realData = realData;
                                    }
                                    item.id = info.dasi_info_id;
                                    if (!item.title.equals("")) {

                                        result.add(item);
                                    }
                                } catch (Exception e) {

                                    mLogger.error("", e);
                                }
                            }
                            sortAndGroup(result);
                            return result;
                        }
                    });
                }
            });
        }
        return observable;
    }

    /**
     * Builds DIG items from point definitions the view chose, like loadDIG's fallback, with two
     * differences. A matching description goes to valueDesc while value becomes the matching
     * dig_val as a plain string, and digDescMap is not filled, so live updates for these points
     * show only the formatted reading.
     */
    private Observable<List<DeviceRealDataItem>> loadAnaByDigPointIds(final List<PointInfo>
                                                                              dasiInfos,
                                                                      final List<Long> ids) {
        Observable<List<RealData>> o4 = mRealDataRepository.queryPoints(0x01F5, mWorkspace, ids,
                new String[]{"*"});
        Observable<List<EmRdpStatDesc>> o5 =
                mDbDefRepository.getDao(EmRdpStatDesc.class);
        return Observable.zip(o5, o4, new Func2<List<EmRdpStatDesc>, List<RealData>, List<DeviceRealDataItem>>() {
            @Override
            public List<DeviceRealDataItem> call(List<EmRdpStatDesc> emRdpStatDescDao,
                                                 List<RealData> realDataList) {
                List<DeviceRealDataItem> result = new LinkedList<>();

                // Kept for subScribeData, which subscribes to the ids of these readings.
                realDataListDIG = realDataList;
                if (realDataList != null && realDataList.size() > 0) {

                    for (RealData dig : realDataList) {

                        dig.computeSupportDirectControl();
                        digRealMap.put(dig.id, dig);
                    }
                }

                List<EmRdpStatDesc> emRdpStatDescs;
                try {

                    // Appends the description rows by id as the fallback path does, using the same
                    // shared map.
                    for (EmRdpStatDesc status : emRdpStatDescDao) {

                        emRdpStatDescs = emRdpDesMap.get(status.id);
                        if (emRdpStatDescs == null) {

                            emRdpStatDescs = new ArrayList<>();
                        }
                        emRdpStatDescs.add(status);
                        emRdpDesMap.put(status.id, emRdpStatDescs);
                    }
                } catch (Exception e) {

                    mLogger.error("", e);
                }
                for (PointInfo info : dasiInfos) {

                    DeviceRealDataItem item = new DeviceRealDataItem();
                    item.title = info.name;
                    item.itemType = 0x01F5;
                    // The reading with two decimals, which a matching state value replaces.
                    item.value = String.format(Locale.US, "%.2f", getMapValue(digRealMap, info.rdpid));
                    try {

                        InfoCategoryDef infoCategoryDef =
                                idCategoryDefMap.get(info.measure);
                        if (infoCategoryDef != null) {

                            InfoTypeDef infoTypeDef = idTypeDefMap.get((int) infoCategoryDef.info_type_def_id);
                            if (infoTypeDef != null) {

                                item.group = infoTypeDef.info_type_def_id;
                                item.groupName = infoTypeDef.infotypename;
                            } else {

                                item.title = String.format(Locale.US, "%s(%d)", info.name,
                                        info.rdpid);
                                item.group = (int) infoCategoryDef.info_type_def_id;
                                item.groupName = info.name;
                            }
                            List<EmRdpStatDesc> emRdpStatDesc =
                                    emRdpDesMap.get((int) infoCategoryDef.digstat_id);
                            if (emRdpStatDesc != null)
                                for (EmRdpStatDesc rdpStatDesc : emRdpStatDesc) {

                                    if (rdpStatDesc.dig_val == getMapValue(digRealMap, info.rdpid)) {

                                        item.valueDesc = rdpStatDesc.digval_desc;
                                        // The "" concatenation gives Java's default string form of
                                        // dig_val, not the two-decimal format set above.
                                        item.value = rdpStatDesc.dig_val + "";
                                        break;
                                    }
                                }
                        } else {
                            item.title = String.format(Locale.US, "%s(%d)", info.name, info.rdpid);
                            item.group = (int) info.measure;
                            item.groupName = info.name;
                        }

                        // The stamp is set after the value, and only under the rules of
                        // setStampValue.
                        setStampValue(digRealMap, info.rdpid,item);
                        RealData realData = digRealMap.get(info.rdpid);
                        if (realData != null) {

                            item.realData = realData;
                        }
                        item.id = info.rdpid;
                        if (!item.title.equals("")) {

                            result.add(item);
                        }
                    } catch (Exception e) {

                        mLogger.error("", e);
                    }
                }
                sortAndGroup(result);
                return result;
            }
        });
    }

    /**
     * Same three cases as loadANA for ACC points. The values shown are markvalue and markstamp,
     * read through getAccMapValue and setMarkStampValue.
     */
    Observable<List<DeviceRealDataItem>> loadACC() {
        final List<Long> ids = getView().pointsByType(0x01F6);
        Observable<List<DeviceRealDataItem>> observable;
        if (ids != null) {
            if (ids.size() > 0) {

                long[] dasfIds = new long[ids.size()];
                for (int i = 0; i < ids.size(); i++) {

                    dasfIds[i] = ids.get(i);
                }
                observable = mMeasRepository.points_info2(0x01F6, dasfIds).flatMap(new Func1<List<PointInfo>, Observable<List<DeviceRealDataItem>>>() {
                    @Override
                    public Observable<List<DeviceRealDataItem>> call(List<PointInfo> pointInfos) {
                        return loadAnaByAccPointIds(pointInfos, ids);
                    }
                });
            } else {

                observable = Observable.just(Collections.<DeviceRealDataItem>emptyList());
            }
        } else {
            observable = (mDasAccInfoList == null ? mDevicesRepository.dasAccInfoListOfDevice(mDevType, mDevId)
                    : Observable.just(mDasAccInfoList)).flatMap(new Func1<List<DasAccInfo>, Observable<List<DeviceRealDataItem>>>() {
                @Override
                public Observable<List<DeviceRealDataItem>> call(final List<DasAccInfo> dasAccInfos) {
                    List<Long> ids = new ArrayList<>();
                    Collections.sort(dasAccInfos, new Comparator<DasAccInfo>() {
                        @Override
                        public int compare(DasAccInfo lhs, DasAccInfo rhs) {
                            // Ascending by the DasAccInfo id, computed like the other fallback
                            // sorts.
                            return (int) (lhs.id - rhs.id);
                        }
                    });
                    for (DasAccInfo info : dasAccInfos) {

                        ids.add(info.id);
                    }
                    Observable<Boolean> o4 = Observable.just(true);
                    // The ACC snapshot asks only for id, markvalue and markstamp.
                    Observable<List<RealData>> o5 = mRealDataRepository.queryPoints(0x01F6, mWorkspace, ids, value);
                    return Observable.zip(o4, o5, new Func2<Boolean, List<RealData>, List<DeviceRealDataItem>>() {
                        @Override
                        public List<DeviceRealDataItem> call(Boolean esmAnaDataDao,
                                                             List<RealData> realDataList) {
                            List<DeviceRealDataItem> result = new LinkedList<>();

                            // Kept for subScribeData, which subscribes to the ids of these
                            // readings.
                            realDataListACC = realDataList;
                            if (realDataList != null && realDataList.size() > 0) {

                                for (RealData acc : realDataList) {

                                    accRealMap.put(acc.id, acc);
                                }
                            }
                            for (DasAccInfo info : dasAccInfos) {

                                DeviceRealDataItem item = new DeviceRealDataItem();
                                item.title = info.accname;
                                item.itemType = 0x01F6;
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
                                        // As in loadAnaByIds, unit and display rate come from the
                                        // unit table and only when the category resolved.
                                        UnitDimensionDef unitDimensionDef =
                                                idUnitDefMap.get(info.unit_dimension_def_id);
                                        if (unitDimensionDef != null) {

                                            item.unit = unitDimensionDef.unitdimensionname;
                                            item.display_rate = unitDimensionDef.display_rate;
                                        }
                                    } else {
                                        item.title = String.format(Locale.US, "%s(%d)", info.accname, info.id);
                                        item.group = (int) info.info_category_def_id;
                                        item.groupName = info.accname;
                                    }
                                    // A point with no reading shows "0.00", built from markvalue,
                                    // not value.
                                    item.value = String.format(Locale.US, "%.2f", getAccMapValue(accRealMap, info.id));
                                    setMarkStampValue(accRealMap, info.id,item);

                                    item.id = info.id;
                                    if (!item.title.equals("")) {

                                        result.add(item);
                                    }
                                } catch (Exception e) {

                                    mLogger.error("", e);
                                }
                            }
                            sortAndGroup(result);
                            return result;
                        }
                    });
                }
            });
        }
        return observable;
    }

    /**
     * Builds ACC items from point definitions fetched for ids the view chose. The reading and unit
     * rules match loadACC, except that unit and display rate come from the PointInfo.
     */
    private Observable<List<DeviceRealDataItem>> loadAnaByAccPointIds(final List<PointInfo> pointInfos, final List<Long> ids) {
        Observable<Boolean> o4 = Observable.just(true);
        Observable<List<RealData>> o5 = mRealDataRepository.queryPoints(0x01F6, mWorkspace, ids, value);
        return Observable.zip(o4, o5, new Func2<Boolean, List<RealData>, List<DeviceRealDataItem>>() {
            @Override
            public List<DeviceRealDataItem> call(Boolean esmAnaDataDao,
                                                 List<RealData> realDataList) {
                List<DeviceRealDataItem> result = new LinkedList<>();

                realDataListACC = realDataList;
                if (realDataList != null && realDataList.size() > 0) {

                    for (RealData acc : realDataList) {

                        accRealMap.put(acc.id, acc);
                    }
                }
                for (PointInfo info : pointInfos) {

                    DeviceRealDataItem item = new DeviceRealDataItem();
                    item.title = info.name;
                    item.itemType = 0x01F6;
                    item.sfreq = info.sfreq;
                    try {

                        InfoCategoryDef infoCategoryDef = idCategoryDefMap.get(info.measure);
                        if (infoCategoryDef != null) {

                            InfoTypeDef infoTypeDef = idTypeDefMap.get((int) infoCategoryDef.info_type_def_id);
                            if (infoTypeDef != null) {

                                item.group = infoTypeDef.info_type_def_id;
                                item.groupName = infoTypeDef.infotypename;
                            } else {

                                item.title = String.format(Locale.US, "%s(%d)", info.name, info.rdpid);
                                item.group = (int) infoCategoryDef.info_type_def_id;
                                item.groupName = info.name;
                            }
                            // Set only when the category resolved; points without a category keep
                            // unit and display rate unset.
                            item.unit = info.unit;
                            item.display_rate = info.ratio;
                        } else {
                            item.title = String.format(Locale.US, "%s(%d)", info.name, info.rdpid);
                            item.group = (int) info.measure;
                            item.groupName = info.name;
                        }
                        // markvalue formatted with two decimals; a missing reading shows "0.00".
                        item.value = String.format(Locale.US, "%.2f", getAccMapValue(accRealMap, info.rdpid));
                        setMarkStampValue(accRealMap, info.rdpid,item);
                        item.id = info.rdpid;
                        if (!item.title.equals("")) {

                            result.add(item);
                        }
                    } catch (Exception e) {

                        mLogger.error("", e);
                    }
                }
                sortAndGroup(result);
                return result;
            }
        });
    }

    /**
     * Reads markvalue, the ACC counterpart of getMapValue; a missing reading yields 0.
     */
    private float getAccMapValue(LongSparseArray<RealData> dataMap, long id) {
        RealData realData = dataMap.get(id);
        return realData == null ? 0f : realData.markvalue;
    }

    private float getACCValue(List<RealData> dataList, long id) {
        if (dataList == null) return 0f;
        for (RealData data : dataList) {

            if (data.id == id) {

                return data.markvalue;
            }
        }
        return 0f;
    }

    // Sorts by group and inserts a group header item before each run of the same group.
    void sortAndGroup(List<DeviceRealDataItem> result) {
        // Ascending by group. Collections.sort is stable, so items in one group keep their earlier
        // order, which on the fallback paths is the id order.
        Collections.sort(result, new Comparator<DeviceRealDataItem>() {
            @Override
            public int compare(DeviceRealDataItem lhs, DeviceRealDataItem rhs) {
                return lhs.group - rhs.group;
            }
        });
        // Walks backwards so an insertion at i shifts only items already visited, and index i - 1
        // still names the next item to check. For groups [2, 2, 5]: at i = 2 the previous group
        // differs, giving [2, 2, H5, 5]; at i = 1 nothing changes; at i = 0 a header goes first,
        // giving [H2, 2, 2, H5, 5].
        for (int i = result.size() - 1; i >= 0; i--) {

            DeviceRealDataItem item = result.get(i);
            // Existing header items never trigger another header. A new header takes the group
            // name of the first item of its run.
            if (DeviceRealDataItem.Type.TYPE_DATA_GROUP != item.type)
                if (i == 0) {

                    DeviceRealDataItem group = new DeviceRealDataItem();
                    group.title = item.groupName;
                    group.group = item.group;
                    group.type = DeviceRealDataItem.Type.TYPE_DATA_GROUP;
                    result.add(i, group);
                } else {

                    DeviceRealDataItem lastItem = result.get(i - 1);
                    if (lastItem.group != item.group) {

                        DeviceRealDataItem group = new DeviceRealDataItem();
                        group.title = item.groupName;
                        group.group = item.group;
                        group.type = DeviceRealDataItem.Type.TYPE_DATA_GROUP;
                        result.add(i, group);
                    }
                }
        }
    }

    private float getValue(List<RealData> dataList, long id) {
        if (dataList == null) return 0f;
        for (RealData data : dataList) {

            if (data.id == id) {

                return data.value;
            }
        }
        return 0f;
    }

    /**
     * Starts the given activity with extras for the chosen point: its id, sample frequency,
     * display rate and the presenter's workspace. chartype is always 1, and the short kind code is
     * widened to int for dasType.
     */
    public void toActivity(double display_rato, int sfreq, Context context, Class activity, short acc, long id) {
        Intent intent = new Intent(context, activity);
        Bundle bundle = new Bundle();
        bundle.putInt("sfreq", sfreq);
        bundle.putLong("history_line_chart_id", id);
        bundle.putInt("chartype", 1);
        bundle.putInt("dasType", acc);
        bundle.putInt("workspace", mWorkspace);
        bundle.putDouble("display_rato", display_rato);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void postAddSpeed() {
        if (getView() != null || isViewAttached()) {

            // Asks the repository to accelerate ANA data for this workspace and station, using
            // LAST_ADD_SPEED. The view gets one of two fixed dialog messages depending on whether
            // the result is true, and showContent runs after either message and after an error.
            mRealDataRepository.startAccelerateAna(mWorkspace, mStationId, LAST_ADD_SPEED)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                        @Override
                        public void onNext(Boolean realDatas) {
                            if (getView() != null && isViewAttached()) {
                                if (realDatas != null && realDatas) {

                                    getView().dialog("加速成功");
                                } else {

                                    getView().dialog("未加速");
                                }
                                getView().showContent();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                            super.onError(e);
                            if (getView() != null && isViewAttached()) getView().showContent();
                        }
                    });
        }
    }

    /**
     * Prepares the live streams off the main thread, then subscribes each on the main thread. It
     * runs after the first list is shown, so realDataList and showUpdateTime already hold this
     * pass's values.
     */
    private void subScribeData() {
        // The single "" emission only moves the building of the stream map onto a new thread.
        Observable.just("").observeOn(Schedulers.newThread()).flatMap(new Func1<String, Observable<HashMap<Integer,
                Observable<List<RealData>>>>>() {
            @Override
            public Observable<HashMap<Integer, Observable<List<RealData>>>> call(String s) {
                String field = SUB_FIELD;
                if (showUpdateTime) {

                    field = SUB_FIELD_STAMP;
                }
                mLogger.error("订阅准备中");
                HashMap<Integer, Observable<List<RealData>>> hash = new HashMap<>();
                int[] idListANA;
                Observable<List<RealData>> o1, o2, o3;
                // For each kind with readings, the reading ids are cast to int because
                // realDataObservable takes an int array. The field list includes stamps only when
                // showUpdateTime is true.
                if (realDataListANA != null && !realDataListANA.isEmpty()) {

                    idListANA = new int[realDataListANA.size()];
                    for (int i = 0; i < realDataListANA.size(); i++) {

                        idListANA[i] = (int) realDataListANA.get(i).id;
                    }
                    o1 = mRealDataRepository.realDataObservable(0x01F4, "", field,
                            "id", mWorkspace, idListANA);
                    // Keys 0, 1 and 2 stand for ANA, DIG and ACC; a kind without readings has no
                    // key.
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
                    o2 = mRealDataRepository.realDataObservable(0x01F5, "", fielddig,
                            "id", mWorkspace, idListDIG);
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
                    o3 = mRealDataRepository.realDataObservable(0x01F6, "", fieldacc,
                            "id", mWorkspace, idListACC);
                    hash.put(2, o3);
                }
                return Observable.just(hash);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<HashMap<Integer, Observable<List<RealData>>>>(mLogger) {

                    @Override
                    public void onNext(HashMap<Integer, Observable<List<RealData>>> list) {

                        // HashMap.get gives null for a missing kind, which each subScribeData
                        // method treats as nothing to subscribe. showUpdateTime is passed as it is
                        // at this moment.
                        subScribeDataANA(list.get(0), showUpdateTime);
                        subScribeDataDIG(list.get(1), showUpdateTime);
                        subScribeDataACC(list.get(2), showUpdateTime);
                    }
                });
    }

    /**
     * Each update is matched to items by id with a nested loop, costing items × readings
     * comparisons. The items in realDataItemsACC are changed in place on the main thread. A
     * fresh ANA+DIG+ACC list is then built and posted to the view. A null or empty update returns
     * null instead of an Observable.
     */
    private void subScribeDataACC(Observable<List<RealData>> listObservable, final boolean showUpdateTime) {
        mLogger.error("即将订阅ACC");
        if (listObservable != null)
            listObservable
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<List<RealData>, Observable<List<DeviceRealDataItem>>>() {
                        @Override
                        public Observable<List<DeviceRealDataItem>> call(List<RealData> realDatas) {
                            mLogger.error("成功订阅ACC");
                            if (realDatas != null && !realDatas.isEmpty()) {
                                for (int i = 0; i < realDataItemsACC.size(); i++) {

                                    for (int j = 0; j < realDatas.size(); j++) {

                                        if (realDataItemsACC.get(i).id == realDatas.get(j).id) {

                                            // Only ACC items whose id matches the reading change;
                                            // markvalue is shown with two decimals.
                                            realDataItemsACC.get(i).value = String.format(Locale.US, "%.2f", realDatas.get(j).markvalue);
                                            // With time display off or a markstamp of 0 the item
                                            // keeps its previous stamp.
                                            if (showUpdateTime&&0.0f!=realDatas.get(j).markstamp) {
                                                realDataItemsACC.get(i).stamp = format.format(realDatas.get(j).markstamp * 1000);
                                                mLogger.error(realDatas.get(j).markstamp);
                                            }
                                        }
                                    }
                                }
                                // Posts the joined list of all three kinds, so one ACC update also
                                // reposts the current ANA and DIG items.
                                return Observable.just(addallData());
                            }
                            return null;
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<List<DeviceRealDataItem>>(mLogger) {
                        @Override
                        public void onNext(List<DeviceRealDataItem> data) {

                            nofityData(data);
                        }
                    });
    }

    /**
     * Opens the live DIG stream. For each non-empty update, matching items get a new stamp, when
     * enabled, and a new value, and the joined list is posted; a null stream is skipped.
     */
    private void subScribeDataDIG(Observable<List<RealData>> listObservable, final boolean showUpdateTime) {
        mLogger.error("即将订阅DIG ");
        if (listObservable != null)
            listObservable
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<List<RealData>, Observable<List<DeviceRealDataItem>>>() {
                        @Override
                        public Observable<List<DeviceRealDataItem>> call(final List<RealData> realDatas) {
                            mLogger.error("成功订阅DIG");
                            if (realDatas != null && !realDatas.isEmpty()) {
                                for (int i = 0; i < realDataItemsDIG.size(); i++) {

                                    for (int j = 0; j < realDatas.size(); j++) {

                                        if (realDataItemsDIG.get(i).id == realDatas.get(j).id) {

                                            // A stamp of 0 or disabled time display keeps the
                                            // previous stamp.
                                            if (showUpdateTime&&0L!=realDatas.get(j).stamp) {

                                                realDataItemsDIG.get(i).stamp = format.format(realDatas.get(j).stamp * 1000);
                                            }
                                            // As in loadDIG, the value is the state description
                                            // of the new reading, or the reading with two decimals
                                            // (1.0 becomes "1.00") when no description matches.
                                            realDataItemsDIG.get(i).value = String.format(Locale.US, "%.2f", realDatas.get(j).value);
                                            // digDescMap is filled only by loadDIG's fallback
                                            // path, so items built by loadAnaByDigPointIds find no
                                            // list and keep the formatted reading.
                                            List<EmRdpStatDesc> emRdpStatDesc = digDescMap.get(realDatas.get(j).id);
                                            if (emRdpStatDesc != null)
                                                for (EmRdpStatDesc rdpStatDesc : emRdpStatDesc) {

                                                    if (rdpStatDesc.dig_val == realDatas.get(j).value) {

                                                        realDataItemsDIG.get(i).value = rdpStatDesc.digval_desc;
                                                        break;
                                                    }
                                                }

                                        }
                                    }
                                }
                                // Like the other streams, reposts all three kinds after any DIG
                                // update.
                                return Observable.just(addallData());
                            }
                            return null;
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<DeviceRealDataItem>>(mLogger) {
                @Override
                public void onNext(List<DeviceRealDataItem> data) {

                    nofityData(data);
                }
            });
    }

    /**
     * A null or empty list is ignored, so the view keeps what it showed before; otherwise the
     * whole list replaces the view's data.
     */
    private void nofityData(List<DeviceRealDataItem> data) {
        if (!isViewAttached() || data == null || data.size() == 0) {

            return;
        } else {

            getView().setData(data);
        }
    }

    /**
     * Opens the live ANA stream the same way as the DIG one. Matching items get the new value with
     * two decimals and, when enabled and non-zero, a new stamp before the joined list is posted.
     */
    private void subScribeDataANA(Observable<List<RealData>> listObservable, final boolean
            showUpdateTime) {
        mLogger.error("即将订阅ANA");
        if (listObservable != null) {

            listObservable
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()).
                    flatMap(new Func1<List<RealData>, Observable<List<DeviceRealDataItem>>>() {

                        @Override
                        public Observable<List<DeviceRealDataItem>> call(final List<RealData> realDatas) {

                            mLogger.error("成功订阅ANA");
                            if (realDatas != null && !realDatas.isEmpty()) {
                                for (int i = 0; i < realDataItemsANA.size(); i++) {

                                    for (int j = 0; j < realDatas.size(); j++) {

                                        if (realDataItemsANA.get(i).id == realDatas.get(j).id) {

                                            // Only items whose id equals the reading's id change;
                                            // each update costs items × readings comparisons.
                                            realDataItemsANA.get(i).value = String.format(Locale.US, "%.2f", realDatas.get(j).value);
                                            if (showUpdateTime&&0L!=realDatas.get(j).stamp) {

                                                realDataItemsANA.get(i).stamp = format.format(realDatas.get(j).stamp * 1000);
                                            }
                                        }
                                    }
                                }
                                return Observable.just(addallData());
                            }
                            return null;
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<DeviceRealDataItem>>(mLogger) {
                @Override
                public void onNext(List<DeviceRealDataItem> data) {

                    nofityData(data);
                }
            });
        }
    }

    /**
     * This presenter keeps no handle on the live subscriptions, so stopping them goes through this
     * repository flag.
     */
    public void cancleSubscribe() {
        mRealDataRepository.setCancledSubscribe(true);
    }

    public Boolean getCanRefresh() {
        // false until the permission stage of loadPureData has emitted.
        return canRefresh;
    }

    public boolean getShowTimeStap() {

        // The value from the last permission stage; it also decides which field lists
        // subScribeData requests.
        return showUpdateTime;
    }

    /**
     * Builds a remote-control request for one DIG reading, using the user's phone and the given
     * password as both checker and operator. The object id, station and workspace come from the
     * reading.
     */
    public Observable<CommonResponse> remoteControlResult(String pwd, RealData realData, int value) {
        YK yk = new YK();
        yk.checkman = mSysUser.phone;
        yk.checkmanpwd = pwd;
        yk.objid = realData.id;
        yk.operman = mSysUser.phone;
        yk.opermanpwd = pwd;
        yk.opertype = 0x00;
        yk.station = realData.substation;
        yk.workspace = realData.workspace;
        // Sends the opposite of the given state: 0 becomes 1, and any other value, such as 1 or 2,
        // becomes 0.
        yk.value = value == 0x00 ? 0x01 : 0x00;
        // The request runs on an io thread once the caller subscribes, and its response arrives on
        // the main thread.
        return mRealDataRepository.yk(yk)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
