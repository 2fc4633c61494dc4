/*
 * Supplies the add/edit trouble screen with lookup data and performs create, update, delete, photo
 * upload and SMS notice for one trouble record. Most methods return Observables that the view
 * subscribes to, and the threads are chosen per call; a few methods read the data dictionary
 * synchronously. Shared state lives in the injected Container: cached type and source lists,
 * description maps filled by getTroubleDescribe, and the trouble that addTrouble, updataTrouble
 * and deleteTrouble act on. The view must fill that trouble before calling them. Some lookups
 * return null instead of an Observable when no view is attached.
 */
package com.jalnolin.application.trouble.add;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.jalnolin.application.defect.DefectCommBean;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.data.datadictionary.DataDictDataSource;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.meas.MeasRepository;
import com.jalnolin.common.data.objectmodel.ObjectModelRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.trouble.TroubleRepository;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.PointInfo;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.Trouble;
import com.jalnolin.common.model.TroubleDesc;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.thirdparty.sms.SmsService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserDataStore;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Presenter for {@link AddTroubleFragment}
 */
public class AddTroublePresenter extends MvpBasePresenter<AddTroubleView> implements MvpPresenter<AddTroubleView> {
    /**
     * Data dictionary domain key read by getTroubleType.
     */
    public static final String TROUBLE_TYPE = "trouble_type";
    private final StationsRepository mStationsRepository;

    private final DataDictRepository mDataDictRepository;
    private final DevicesRepository mDevicesRepository;
    private final UserCompanyManager mUserCompanyManager;
    private final QiniuService mQiniuService;
    private final SysManRepository mSysManRepository;
    private final TroubleRepository mTroubleRepository;
    /**
     * Read once from UserDataStore in the constructor, so a user change after that is not seen by
     * getUser or by the SMS sender.
     */
    private final SysUser mSysUser;
    private final ObjectModelRepository mObjectModelRepository;
    private final SmsService mSmsService;
    private final LocationRepository mLocationRepository;
    private final Logger mLogger = Logger.getLogger(AddTroublePresenter.class);
    private final Container mContainer;
    private final MeasRepository mMeasRepository;

    @Inject
    public AddTroublePresenter(Container container, StationsRepository stationsRepository,
                               DataDictRepository dataDictRepository,
                               DevicesRepository devicesRepository,
                               UserCompanyManager userCompanyManager,
                               QiniuService qiniuService,
                               SysManRepository sysManRepository,
                               UserDataStore userDataStore, MeasRepository mMeasRepository, TroubleRepository troubleRepository,
                               LocationRepository locationRepository,
                               ObjectModelRepository objectModelRepository,
                               SmsService smsService) {
        this.mMeasRepository = mMeasRepository;
        mContainer = container;
        mStationsRepository = stationsRepository;
        mDataDictRepository = dataDictRepository;
        mDevicesRepository = devicesRepository;
        this.mUserCompanyManager = userCompanyManager;
        mQiniuService = qiniuService;
        mSysManRepository = sysManRepository;
        mTroubleRepository = troubleRepository;
        mSysUser = userDataStore.getUser();
        mObjectModelRepository = objectModelRepository;
        mSmsService = smsService;
        mLocationRepository = locationRepository;
    }

    /**
     * Returns null, not an empty Observable, when the view is detached, so callers must check for
     * null before subscribing. The dictionary is read on the calling thread because
     * Observable.just takes a list that is already computed. The result is cached in the
     * container, but an empty result is read again on the next call.
     */
    public Observable<List<DefectCommBean>> getTroubleType() {
        return getView() != null && isViewAttached() ?
                (mContainer.troubleTypeList.size() > 0 ? Observable.just(mContainer.troubleTypeList)
                        : Observable.just(mContainer.troubleTypeList = toCommBean(mDataDictRepository.domains(TROUBLE_TYPE)))) : null;
    }


    /**
     * 数据字典的IDomainItem 转换为 DefectBean
     */
    List<DefectCommBean> toCommBean(List<? extends DataDictDataSource.IDomainItem> iDefectItems) {
        // Keeps the input order, narrows each codeValue with an (int) cast, and returns an empty
        // list for empty input.
        List<DefectCommBean> temBeens = new ArrayList<>();
        for (DataDictDataSource.IDomainItem iDefectItem : iDefectItems) {
            temBeens.add(new DefectCommBean((int) iDefectItem.codeValue(), iDefectItem.displayValue()));
        }
        return temBeens;
    }

    public Container getContainer() {
        return mContainer;
    }

    /**
     * 查询设备类型
     */
    public Observable<List<DialogItem>> getDeviceType() {
        // Same null contract as getTroubleType. The Observable comes straight from the repository,
        // with no scheduler set here.
        return getView() != null && isViewAttached() ?
                mObjectModelRepository.getSysModeList(1) : null;
    }

    /**
     * 根据对象模型查询设备
     */
    Observable<List<DefectCommBean>> getDevListByType(long type, long station) {
        // type is narrowed to int for the repository. Work runs on a new thread and results arrive
        // on the main thread, so subscribers may touch views directly.
        return mDevicesRepository.getDevListByType((int) type, station).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询故障问题
     */
    Observable<List<TroubleDesc>> getTroubleDescribe() {
        // Both subscribe and observe run on the io scheduler, so the container maps below are
        // filled off the main thread. A subscriber must switch to the main thread before it
        // updates views.
        return mTroubleRepository.troubleDesc(-1).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(new Func1<List<TroubleDesc>, Observable<List<TroubleDesc>>>() {
            @Override
            public Observable<List<TroubleDesc>> call(List<TroubleDesc> troubleDescs) {
                if (troubleDescs != null) {
                    // infoDescMap and deviceTypeDialog are rebuilt from scratch, but descMap is
                    // not cleared. Lists from earlier calls stay, and the id check below keeps
                    // repeated calls from adding duplicates.
                    mContainer.infoDescMap.clear();
                    mContainer.deviceTypeDialog.clear();
                    List<Integer> objTypeList = new ArrayList<>();
                    // Example: descriptions (id 5, obj_type 3) and (id 7, obj_type 3) give one
                    // deviceTypeDialog item for type 3 and descMap[3] = [5, 7]. A third
                    // description with obj_type 4 adds a second dialog item and a new list.
                    for (TroubleDesc item : troubleDescs) {
                        mContainer.infoDescMap.put(item.id, item);
                        if (!objTypeList.contains(item.obj_type)) {
                            objTypeList.add(item.obj_type);
                            mContainer.deviceTypeDialog.add(new DialogItem(item.obj_type, item.obj_type_hidden));
                        }
                        List<DialogItem> dialogItems = mContainer.descMap.get(item.obj_type, new ArrayList<DialogItem>());
                        List<Integer> idList = new ArrayList<>();
                        for (DialogItem modeItem : dialogItems) {
                            idList.add((int) modeItem.id);
                        }
                        if (!idList.contains(item.id)) {
                            dialogItems.add(new DialogItem(item.id, item.name));
                        }
                        // Needed because a missing key returns a fresh default list that is not
                        // yet stored in the map.
                        mContainer.descMap.put(item.obj_type, dialogItems);
                    }
                }
                // A null list leaves the container untouched and is still emitted as null.
                return Observable.just(troubleDescs);
            }
        });
    }


    /**
     * Reads the dictionary synchronously on every call and overwrites the container's sourceList,
     * with no cache check as in getTroubleType.
     */
    List<DefectCommBean> getTroubleSource() {
        return mContainer.sourceList = toCommBean(mDataDictRepository.domains("tb_defect_source"));
    }

    /**
     * Gets the current company id on io, writes it into the shared trouble in the container, then
     * saves that trouble. The caller must fill the other trouble fields first and must move to the
     * main thread itself.
     */
    Observable<Trouble> addTrouble() {
        return mUserCompanyManager.currentCompanyId().subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<Trouble>>() {
                    @Override
                    public Observable<Trouble> call(Long aLong) {
                        mContainer.trouble.company = aLong;
                        return mTroubleRepository.addTrouble(mContainer.trouble);
                    }
                });
    }

    public SysUser getUser() {
        return mSysUser;
    }


    public QiniuService qiniuService() {
        return mQiniuService;
    }

    /**
     * cropping image complete activity result
     *
     * @param fragmentManager passed on to the Qiniu upload
     */
    public void handleCropResult(FragmentManager fragmentManager, @NonNull Intent result) throws IOException {
        // Does nothing when the view is detached, and shows no error message either.
        if (getView() != null && isViewAttached()) {
            final Uri croppedFileUri = UCrop.getOutput(result);
            if (croppedFileUri != null) {
                mLogger.debug(croppedFileUri.toString());
                final String downloadsDirectoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        .getAbsolutePath();
                // Prefixing the current time in milliseconds keeps copies of the same crop name
                // apart: time 1234 and segment crop.jpg give 1234_crop.jpg in Downloads.
                String filename = String.format(Locale.US, "%d_%s", Calendar.getInstance().getTimeInMillis(), croppedFileUri.getLastPathSegment());
                File saveFile = new File(downloadsDirectoryPath, filename);
                File outFile = new File(croppedFileUri.getPath());
                // try-with-resources closes both streams even if the copy fails. An IOException
                // goes to the caller, and the upload below is then skipped.
                try (FileInputStream inStream = new FileInputStream(outFile);
                     FileOutputStream outStream = new FileOutputStream(saveFile)) {
                    FileChannel inChannel = inStream.getChannel();
                    FileChannel outChannel = outStream.getChannel();
                    inChannel.transferTo(0, inChannel.size(), outChannel);
                }
                // The upload sends the cropped file itself, not the copy. The copy stays in
                // Downloads.
                mQiniuService.upload(outFile, fragmentManager, new QiniuService.CompleteHandler() {
                    @Override
                    public void onComplete(File f, String key) {
                        // Checked again because the upload finishes later, and the view may have
                        // detached by then.
                        if (getView() != null && isViewAttached()) {
                            getView().addImageKey(key);
                        }
                    }
                });
            } else {
                getView().showSnackbar(com.jalnolin.application.R.string.toast_cannot_retrieve_cropped_image);
            }
        }
    }

    public Observable<Boolean> deleteTrouble() {
        // This method and updataTrouble both act on the container's trouble, and delete uses only
        // its id. No scheduler is set, so callers choose the threads.
        return mTroubleRepository.deleteTroubleByID(mContainer.trouble.id);
    }

    public Observable<Boolean> updataTrouble() {
        return mTroubleRepository.updateTrouble(mContainer.trouble);
    }

    public DataDictRepository getDisplay() {
        return mDataDictRepository;
    }

    public Observable<Boolean> sendSmsTemplate(String phoneNumber, String content) {
        // The message joins the given content with the sender's name and phone from the cached
        // user and the current time in the pattern yyyy.MM.dd HH:mm:ss.
        return mSmsService.notificationAddTrouble(phoneNumber, mSysUser.name, mSysUser.phone, TimeUtils.timeFormat(Calendar.getInstance().getTimeInMillis(), "yyyy.MM.dd HH:mm:ss"), content);
    }

    /**
     * 获取测点信息
     */
    public Observable<List<PointInfo>> getPointInfo(long obj_id, int objType) {
        // Wraps the single object id in a one-element array for the repository. The data is
        // fetched on io and delivered on the main thread.
        return mMeasRepository.points_info2(objType, new long[]{obj_id}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public LocationRepository getLocationRepositoty() {
        return mLocationRepository;
    }
}
