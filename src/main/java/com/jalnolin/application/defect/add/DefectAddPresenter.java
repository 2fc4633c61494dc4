/*
 * Drives the add-defect screen of an MVP view. It loads lookup data for the form: defect sources
 * from the data dictionary, defect types, device parts and descriptions, device lists, and station
 * and node info. It also submits, edits and deletes defects, uploads and shows images, keeps
 * station search history per company and user in shared preferences, and builds an SMS
 * notification. Most methods subscribe to a repository Observable on a background scheduler,
 * switch to the main thread, and check again that the view is still attached before calling
 * DefectAddView, because a result can arrive after the view detaches. Defect sources and types are
 * cached in fields after loading. The current company id from UserCompanyManager is resolved first
 * wherever a request or a preference key depends on it.
 */
package com.jalnolin.application.defect.add;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.jalnolin.application.R;
import com.jalnolin.application.defect.DefectCommBean;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.datadictionary.DataDictDataSource;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.objectmodel.ObjectModelRepository;
import com.jalnolin.common.data.phynode.PhyNodeRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.event.DefectQueryRefresh;
import com.jalnolin.common.model.DefectBean;
import com.jalnolin.common.model.DefectDesc;
import com.jalnolin.common.model.DefectJs;
import com.jalnolin.common.model.DeviceDetail;
import com.jalnolin.common.model.Device_part;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.NodeStationInfo;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.thirdparty.sms.SmsService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserDataStore;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.schedule.commonutils.SharePreferenceUtil;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DefectAddPresenter extends MvpBasePresenter<DefectAddView> {
    /**
     * Shared logger handed to every SimpleSubscriber below; getDeviceDetail also logs errors to it
     * directly.
     */
    public static final Logger mLogger = Logger.getLogger(DefectAddPresenter.class);
    /**
     * Passed as the last argument of getStationListOfUserCompany in getStationOfCompany.
     */
    public static final String ID_NAME = "id,name";
    private Object stationOfCompany;
    /**
     * Defect sources converted from the "tb_defect_source" dictionary. initDefectSource or
     * getDefectSource fills it, and getDefectSource reuses it while it is non-null.
     */
    private List<DefectCommBean> sources = null;
    /**
     * Types from the first successful getSysModeList load; while this is null, each getDefectType
     * call issues a new request.
     */
    private List<DialogItem> defectType = null;
    private final StationsRepository mStationsRepository;
    private final DataDictRepository mDataDictRepository;
    private final DevicesRepository mDevicesRepository;
    private final DefectRepository mDefectRepository;
    private final SysManRepository mSysManRepository;
    private final UserCompanyManager mUserCompanyManager;
    private final PhyNodeRepository phyNodeRepository;
    private QiniuService mQiniuService;
    private ObjectModelRepository mObjectModelRepository;
    private final long userId;
    private final RxBus mRxBus;
    /**
     * Snapshot of the user taken once at construction; sendSmsTemplate reads its name and phone,
     * so later changes in UserDataStore are not seen here.
     */
    private final SysUser mSysUser;
    private final SmsService mSmsService;

    /**
     * Parameter order must match the arguments DefectAddPresenter_Factory.get() passes; the
     * injected long user id keys the search history and the employee-info request.
     */
    @Inject
    public DefectAddPresenter(StationsRepository stationsRepository, DataDictRepository DataDictRepository, DevicesRepository devicesRepository,
                              UserCompanyManager userCompanyManager, QiniuService qiniuService,
                              SysManRepository sysManRepository,
                              @UserId long mUserId,
                              ObjectModelRepository objectModelRepository,
                              DefectRepository mDefectRepository,
                              RxBus rxBus,
                              SmsService smsService,
                              PhyNodeRepository phyNodeRepository,
                              UserDataStore userDataStore) {
        this.mObjectModelRepository = objectModelRepository;
        this.mDataDictRepository = DataDictRepository;
        this.mStationsRepository = stationsRepository;
        this.mDevicesRepository = devicesRepository;
        this.mDefectRepository = mDefectRepository;
        this.mSysManRepository = sysManRepository;
        this.mQiniuService = qiniuService;
        this.mUserCompanyManager = userCompanyManager;
        this.userId = mUserId;
        this.mRxBus = rxBus;
        this.mSysUser = userDataStore.getUser();
        this.mSmsService = smsService;
        this.phyNodeRepository = phyNodeRepository;
    }

    /**
     * Sets the default defect source from the dictionary first, then starts the asynchronous
     * request for the current user's info.
     */
    void start(Context context) {
        initDefectSource();
        getUserInfo();
    }

    void getDefectSource() {
        // The dictionary read and the view callback below are synchronous, so without an attached
        // view there is nothing to deliver to.
        if (getView() == null || !isViewAttached()) {
            return;
        }
        // The first call reads the dictionary and caches the result; later calls reuse the cached
        // list. initDefectSource also refills it.
        if (sources == null) {
            List<? extends DataDictDataSource.IDomainItem> sourceDataDict = mDataDictRepository.domains("tb_defect_source");
            sources = toCommBean(sourceDataDict);
            getView().setDefectSource(sources);
        } else {
            getView().setDefectSource(sources);
        }
    }

    void getDefectType() {
        if (getView() == null || !isViewAttached()) {
            return;
        }
        // The Observable is built on every call but subscribed only when no types are cached yet.
        Observable<List<DialogItem>> sysMode = mObjectModelRepository.getSysModeList(1);
        if (defectType == null) {
            sysMode.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<List<DialogItem>>(mLogger) {
                        @Override
                        public void onNext(List<DialogItem> dialogItems) {
                            // Cached before the view check, so a result that arrives after the
                            // view detaches still serves the next call.
                            defectType = dialogItems;
                            if (getView() == null || !isViewAttached()) {
                                return;
                            }
                            getView().setDefectType(defectType);
                        }
                    });
        } else {
            getView().setDefectType(defectType);
        }
    }

    /**
     * Always rereads the dictionary, overwrites any cached sources and gives the first entry to
     * the view as the default. The dictionary must hold at least one entry, since get(0) throws on
     * an empty list.
     */
    void initDefectSource() {
        if (getView() == null || !isViewAttached()) {
            return;
        }
        List<? extends DataDictDataSource.IDomainItem> sourceDataDict = mDataDictRepository.domains("tb_defect_source");
        sources = toCommBean(sourceDataDict);
        getView().setDefaultSource(sources.get(0));
    }

    /**
     * Loads the parts for a device and subtype and passes the list to the view. On failure only
     * SimpleSubscriber's handling runs, so the view gets no callback.
     */
    void getDefectPart(long device_id, long subtype) {
        mDefectRepository.devicePartByDeviceId(device_id, subtype)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Device_part>>(mLogger) {
                    @Override
                    public void onNext(List<Device_part> temBeen) {
                        if (getView() == null || !isViewAttached()) {
                            return;
                        }
                        getView().setDefectPart(temBeen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Same pattern as getDefectPart, keyed by the chosen part id; failures give the view no
     * callback.
     */
    void getDefectDescribe(long part_id) {
        mDefectRepository.getDefectDescByDevicePart(part_id).
                subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<DefectDesc>>(mLogger){
                    @Override
                    public void onNext(List<DefectDesc> temBeen) {
                        if (getView() == null || !isViewAttached()) {
                            return;
                        }
                        getView().setDefectDescribe(temBeen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Two-step submit: resolves the current company id, writes it into the caller's DefectBean,
     * then sends the defect. The second request starts inside the first onNext, which runs on an
     * io thread.
     */
    void addDefect(final DefectBean defect){
        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber<Long>(mLogger){
                    @Override
                    public void onNext(Long aLong){
                        // Mutates the passed-in bean, so the caller's object carries the company
                        // id from here on.
                        defect.company = aLong;
                        mDefectRepository.addDefect(defect)
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SimpleSubscriber<DefectJs>(mLogger){
                                    @Override
                                    public void onNext(DefectJs defectJs){
                                        if (getView() == null || !isViewAttached()) {
                                            return;
                                        }
                                        // A null response counts as failure. A non-null one first
                                        // posts DefectQueryRefresh on the bus so subscribers can
                                        // reload, then reports success with the returned defect.
                                        if(defectJs!=null) {

                                            mRxBus.post(new DefectQueryRefresh());

                                            getView().addSuccess(true, defectJs);
                                        }else{
                                            getView().addSuccess(false, null);
                                        }
                                    }

                                    // Request errors also reach the view as a failure, after the
                                    // base handler has run.
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        if (getView() == null || !isViewAttached()) {
                                            return;
                                        }
                                        getView().addSuccess(false, null);
                                    }
                                });
                    }
                });
    }

    /**
     * Both ids arrive as strings and are parsed with Long.valueOf before the request, so
     * non-numeric input throws NumberFormatException to the caller instead of reaching onError.
     * The id is passed first and the type second.
     */
    void getDeviceDetail(String obj_type, String obj_id) {
        mDevicesRepository.qrcode_info(Long.valueOf(obj_id), Long.valueOf(obj_type))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<DeviceDetail>(mLogger) {
                    @Override
                    public void onNext(DeviceDetail deviceDetail) {
                        if (getView() == null || !isViewAttached()) {
                            return;
                        }
                        getView().setDeviceInfo(deviceDetail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLogger.error(e);
                        if (getView() == null || !isViewAttached()) {
                            return;
                        }
                        // A failed lookup shows the same snackbar message that getDevListByType
                        // uses.
                        getView().showSnackbar(R.string.dialog_qr_binding_8);
                    }
                });
    }

    /**
     * Picks one of three outcomes from the node lookup. A null result shows an error message. A
     * non-zero substation sends the view to that station, e.g. substation 12 calls skipStation(12,
     * station name). Zero asks the view to bind the original node id.
     */
    void query_node(final int node) {
        mStationsRepository.queryNode(node)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<NodeStationInfo>(mLogger) {
                    @Override
                    public void onNext(NodeStationInfo nodeStationInfo) {
                        if (getView() == null || !isViewAttached()) {
                            return;
                        }
                        if (nodeStationInfo == null) {
                            getView().showError("查询错误请重试！");
                        } else if (nodeStationInfo.getSubstation() != 0) {
                            getView().skipStation(nodeStationInfo.getSubstation(), nodeStationInfo.getStation_name());
                        } else {
                            getView().bindingStationNode(node);
                        }
                    }
                });
    }

    /**
     * The long type is narrowed with an (int) cast, so it must fit in int range. Errors show a
     * snackbar.
     */
    void getDevListByType(long type, long station_id) {
        mDevicesRepository.getDevListByType((int) type, station_id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<DefectCommBean>>(mLogger) {
                    @Override
                    public void onNext(List<DefectCommBean> data) {
                        if (getView() == null || !isViewAttached()) {
                            return;
                        }
                        getView().setDevList(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getView() == null || !isViewAttached()) {
                            return;
                        }
                        getView().showSnackbar(R.string.dialog_qr_binding_8);
                    }
                });
    }

    /**
     * Asks the repository to bind the node to the station and reports the response's success flag
     * to the view. No onError is overridden, so a failed request gives the view no callback.
     */
    void rel_node_station(int node_id,long station_id){
        phyNodeRepository.bindPhynode(node_id,station_id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<CommonResponse>(mLogger){
                    @Override
                    public void onNext(CommonResponse nodeStation) {
                        if (getView() == null || !isViewAttached()) {
                            return;
                        }
                        if(nodeStation.success) {
                            getView().bindingSuccess(true);
                        }else{
                            getView().bindingSuccess(false);
                        }
                    }
                });
    }

    /**
     * Converts dictionary items to DefectCommBean in the same order, narrowing each codeValue to
     * int; e.g. an item with code 3 becomes DefectCommBean(3, its display text). An empty input
     * gives an empty list.
     */
    List<DefectCommBean> toCommBean(List<? extends DataDictDataSource.IDomainItem> iDefectItems) {
        List<DefectCommBean> temBeens = new ArrayList<>();
        for (DataDictDataSource.IDomainItem iDefectItem : iDefectItems) {
            temBeens.add(new DefectCommBean((int) iDefectItem.codeValue(), iDefectItem.displayValue()));
        }
        return temBeens;
    }

    /**
     * The view is checked before uploading because upload needs its fragment manager. The callback
     * checks again because it fires later, and it adds the uploaded name as an image key.
     */
    public void handleCropResult(@NonNull File croppedFileUri) throws IOException {
        if (getView() == null || !isViewAttached()) {
            return;
        }
        if (croppedFileUri != null) {
            mLogger.debug(croppedFileUri.toString());
            mQiniuService.upload(croppedFileUri, getView().getFragmanger(), new QiniuService.CompleteHandler() {
                @Override
                public void onComplete(File file, String name) {
                    if (getView() == null || !isViewAttached()) {
                        return;
                    }
                    getView().addImageKey(name);
                }
            });
        } else {
            // A null file shows a snackbar instead of starting an upload.
            getView().showSnackbar(R.string.toast_cannot_retrieve_cropped_image);
        }
    }

    /**
     * A non-empty key makes the ImageView visible, while an empty key leaves its visibility as it
     * was; the load is requested in both cases.
     */
    public void loadImageInto(final Context context, String imageKey, final ImageView imageView) {
        if (!TextUtils.isEmpty(imageKey)) {
            imageView.setVisibility(View.VISIBLE);
        }
        mQiniuService.loadImage(imageKey, imageView);
    }

    /**
     * Exposes the same service instance this presenter uses for uploads and image loading.
     */
    public QiniuService qiniuService() {
        return mQiniuService;
    }

    /**
     * Stores station history under the key "company#userId", e.g. company 5 and user 42 give
     * "5#42". Runs on an io thread, reads the stored JSON list, updates it and writes it back.
     */
    void saveSearchHistory(final Context context, final Station station) {
        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber<Long>(mLogger) {
                    @Override
                    public void onNext(Long company) {
                        Gson gson = new Gson();
                        String key = company + "#" + userId;
                        List<Station> stations = gson.fromJson(SharePreferenceUtil.getHisStationsString(context, String.valueOf(key)), new TypeToken<List<Station>>() {
                        }.getType());
                        // Membership uses Station.equals. A new station goes to the front, and a
                        // station already in the list keeps its place instead of moving up.
                        if (!stations.contains(station)) {
                            stations.add(0, station);
                        }
                        SharePreferenceUtil.saveHisStationsString(context, String.valueOf(key), gson.toJson(stations));
                    }
                });
    }

    /**
     * Clears the history for the current company and user. It stores an empty JSON array "[]"
     * under the same key instead of removing the key, so later reads still parse to an empty list.
     */
    public void deleteSearchHistory(final Context context) {
        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber<Long>(mLogger) {
                    @Override
                    public void onNext(Long company) {
                        Gson gson = new Gson();
                        String key = company + "#" + userId;
                        List<Station> stations = new ArrayList<>();
                        SharePreferenceUtil.saveHisStationsString(context, String.valueOf(key), gson.toJson(stations));
                    }
                });
    }

    /**
     * Fetches employee info for the injected user id and passes it to the view; the mSysUser
     * snapshot is not updated.
     */
    void getUserInfo() {
        mSysManRepository.employInfo(this.userId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<SysUser>(mLogger) {
                    @Override
                    public void onNext(SysUser sysUser) {
                        if (getView() == null || !isViewAttached()) {
                            return;
                        }
                        getView().setCurrUser(sysUser);
                    }
                });
    }

    /**
     * Sends the edit with a fixed second argument of 1 and hands the returned flag, true or false,
     * straight to the view.
     */
    public void editDefect(final DefectBean defect) {
        mDefectRepository.updateDefect(defect, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (getView() == null || !isViewAttached()) {
                            return;
                        }
                        getView().setEidtDefect(aBoolean);
                    }

                });
    }

    /**
     * Only a true result reaches the view; a false response leaves the view unchanged.
     */
    void detele(final long id){
        mDefectRepository.deleteDefect(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger){
                    @Override
                    public void onNext(Boolean aBoolean){
                        if(getView()==null||!isViewAttached()){
                            return;
                        }
                        if(aBoolean) {
                            getView().setDelDefect();
                        }
                    }
                });
    }

    /**
     * 发送短信通知
     */
    public Observable<Boolean> sendSmsTemplate(String phoneNumber,String content) {

        // Nothing is sent until the caller subscribes. Sender name and phone come from the
        // snapshot taken at construction. The timestamp is taken when this method is called, not
        // on subscription, and is formatted with the pattern yyyy.MM.dd HH:mm:ss.
        return mSmsService.notificationAddDefect(phoneNumber, mSysUser.name, mSysUser.phone, TimeUtils.timeFormat(Calendar.getInstance().getTimeInMillis(), "yyyy.MM.dd HH:mm:ss"), content);
    }

    /**
     * Resolves the company id on an io thread, then flatMaps it to the station-list request. There
     * is no observeOn, so the caller must move results to the main thread before touching views;
     * nothing runs until subscribed.
     */
    public Observable<List<Station>> getStationOfCompany() {
        return mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<List<Station>>>() {
                    @Override
                    public Observable<List<Station>> call(Long company) {
                        return mStationsRepository.getStationListOfUserCompany(company, false, -1, ID_NAME);
                    }
                });
    }
}
