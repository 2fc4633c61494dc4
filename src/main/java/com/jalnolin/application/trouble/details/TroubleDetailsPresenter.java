/*
 * Loads one trouble record for a details screen, resolves its dictionary labels and the user's
 * permissions, and hands the result to a view through a shared Container. loaddata zips the
 * current company id with two loaders: getInfoDesc fills the description dictionary, and
 * getTroubleDetails fills the record, its history list and its photo keys. Because of the zip,
 * getstrinfo runs only after both loaders have written into the container, and the permission
 * checks then run on the company id. getDetailsData reloads just the record and reuses whatever
 * dictionary an earlier load left behind.
 */
package com.jalnolin.application.trouble.details;

import android.app.Application;

import com.jalnolin.application.R;
import com.jalnolin.application.defect.defectcheck.TempBean;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.data.datadictionary.DataDictDataSource;
import com.jalnolin.common.data.datadictionary.DataDictItem;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.trouble.TroubleRepository;
import com.jalnolin.common.model.TroubleDetails;
import com.jalnolin.common.model.TroubleDisplay;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

public class TroubleDetailsPresenter extends MvpBasePresenter<TroubleDetailsView>
        implements MvpPresenter<TroubleDetailsView> {
    public static final String TROUBLE_TYPE = "trouble_type";
    /*
       事件来源
     */
    public static final String TB_DEFECT_SOURCE = "tb_defect_source";
    //对象类型：电站
    public static final int OBJ_STATION = 1;
    private final Logger mLogger = Logger.getLogger(TroubleDetailsPresenter.class);
    /**
     * Holder shared with the view: the loaders and getstrinfo fill it, then setData receives it
     * whole.
     */
    private final Container mContainer;
    private final TroubleRepository mTroubleRepository;
    private final QiniuService mQiniuService;
    private final DataDictRepository mDataDictRepository;
    private final Application mContext;
    private final UserCompanyManager mUserCompanyManager;
    private final PermissionsController mPermissionsController;


    /**
     * Supplied by dependency injection; the constructor only stores its arguments.
     */
    @Inject
    public TroubleDetailsPresenter(Container container,
                                   TroubleRepository troubleRepository,
                                   QiniuService qiniuService,
                                   DataDictRepository dataDictRepository,
                                   PermissionsController permissionsController,
                                   Application context,
                                   UserCompanyManager userCompanyManager) {
        mContainer = container;
        mTroubleRepository = troubleRepository;
        mQiniuService = qiniuService;
        mDataDictRepository = dataDictRepository;
        mPermissionsController = permissionsController;
        mContext = context;
        mUserCompanyManager = userCompanyManager;
    }

    public Container getContainer() {
        return mContainer;
    }

    public QiniuService qiniuService() {
        return mQiniuService;
    }

    public DataDictDataSource getDataDict() {
        return mDataDictRepository;
    }

    /**
     * Fetches the "info" codes of the "biz_trouble" dictionary and rebuilds the container's desc
     * map keyed by codeValue, so getstrinfo can turn a trouble's info code into its label. The
     * emitted value only signals completion: an empty string when the map was rebuilt, or null
     * when the list is null, in which case the old map is kept.
     */
    Observable<Object> getInfoDesc() {
        return mDataDictRepository
                .codeList("biz_trouble", "info")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<List<DataDictItem>, Observable<?>>() {
                    @Override
                    public Observable<?> call(List<DataDictItem> dataDictItems) {
                        Observable<?> data = null;
                        if (dataDictItems == null) {
                            data = Observable.just(null);
                        } else {
                            // Cleared first so codes that are no longer in the dictionary do not
                            // linger from a previous load; if a codeValue appears twice, the last
                            // item wins.
                            mContainer.desc.clear();
                            for (DataDictItem item : dataDictItems) {
                                mContainer.desc.put(item.codeValue, item);
                            }
                            data = Observable.just("");
                        }
                        return data;
                    }
                });
    }

    /**
     * Full load behind the loading indicator, done only while a view is attached. An error from
     * any of the three zipped sources or from the permission checks ends in setErrorView;
     * otherwise setSuccessData shows the container.
     */
    public void loaddata(boolean pullToRefresh) {
        if (getView() == null || !isViewAttached()) return;
        getView().showLoading(pullToRefresh);
        Observable<Long> company = mUserCompanyManager.currentCompanyId();
        // zip waits for one item from each source, and each loader emits only after writing into
        // the container, so the combiner sees both the record and the desc map filled. If the
        // record is null, getTroubleDetails errors and the whole zip fails.
        Observable<Boolean> mergeDesp = Observable.zip(company, getInfoDesc(), getTroubleDetails(),
                new Func3<Long, Object, Object, Long>() {
                    @Override
                    public Long call(Long aLong, Object o, Object o2) {
                        // The company id is stored before getstrinfo runs and is then passed on to
                        // the permission checks.
                        mContainer.company = aLong;
                        getstrinfo();
                        return aLong;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long companyid) {
                        Observable<Boolean> createUnsubscribe = mPermissionsController.canCreateWorkOrder(companyid);
                        Observable<Boolean> editTroubleUnsubscribe = mPermissionsController.canEditTrouble(companyid);
                        // Both checks must emit. A null answer is stored as false in the container
                        // flags, while the raw edit result is passed on and onNext ignores it.
                        return Observable.zip(editTroubleUnsubscribe, createUnsubscribe, new Func2<Boolean, Boolean, Boolean>() {
                            @Override
                            public Boolean call(Boolean editTroubleResult, Boolean workOrderResult) {
                                mContainer.EDITTROUBLE = (editTroubleResult == null) ? false : editTroubleResult;
                                mContainer.CREATE_WORKORDER = (workOrderResult == null) ? false : workOrderResult;
                                return editTroubleResult;
                            }
                        });
                    }
                });

        // Switches to the main thread because the subscriber touches the view.
        mergeDesp.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean hasPermission) {
                        setSuccessData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setErrorView();
                    }
                });
    }

    /**
     * Loads the trouble by mContainer.id, which must be set before the call. On success it wraps
     * the record in a TroubleDisplay and replaces hisList with its records and imageKeys with its
     * photos. A null result becomes an error carrying the localized data-failure message.
     */
    Observable<Object> getTroubleDetails() {
        return mTroubleRepository
                .troubleDetalisById(mContainer.id)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<TroubleDetails, Observable<?>>() {
                    @Override
                    public Observable<?> call(final TroubleDetails troubleDetails) {
                        Observable<?> data = null;
                        if (troubleDetails == null) {
                            data = Observable.error(new Exception(mContext
                                    .getString(R.string.exception_get_data_failure)));
                        } else {
                            mContainer.troubleDetails = new TroubleDisplay(troubleDetails);
                            mContainer.hisList.clear();
                            mContainer.hisList.addAll(troubleDetails.getRecords());
                            mContainer.imageKeys.clear();
                            // photos is a comma-separated key list, and an empty string adds
                            // nothing. For "k1,k2" two keys are added; String.split drops trailing
                            // empty pieces, so "k1," yields one key.
                            if (troubleDetails.photos.length() > 0) {
                                String[] images = troubleDetails.photos.split(",");
                                for (int i = 0; i < images.length; i++) {
                                    mContainer.imageKeys.add(images[i]);
                                }
                            }
                            data = Observable.just("");
                        }
                        return data;
                    }
                });
    }

    /**
     * Reloads only the record, without the dictionary or permissions, so it relies on the desc map
     * from an earlier loaddata; getstrinfo then runs on the main thread.
     */
    public void getDetailsData() {
        if (getView() == null || !isViewAttached()) return;
        getView().showLoading(false);
        getTroubleDetails()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>(mLogger) {
                    @Override
                    public void onNext(Object o) {
                        getstrinfo();
                        setSuccessData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setErrorView();
                    }
                });
    }

    /**
     * Both view helpers check attachment again because results arrive asynchronously and the view
     * may be gone by then.
     */
    private void setSuccessData() {
        if (getView() == null || !isViewAttached()) return;
        getView().setData(mContainer);
        getView().showContent();
    }

    private void setErrorView() {
        if (getView() == null || !isViewAttached()) return;
        getView().showError(new Exception(mContext
                .getString(R.string.exception_get_data_failure)), false);
    }

    /**
     * Rebuilds the label/value rows in strinfo and the display fields of troubleDetails. Rows come
     * in this order: type, device name (non-station objects only), description, source,
     * supplementary info. troubleDetails and the desc map must both be filled before this runs.
     */
    public void getstrinfo() {
        List<TempBean> strinfo = mContainer.strinfo;//显示信息
        TroubleDisplay troubleDetails = mContainer.troubleDetails;
        strinfo.clear();
        String trouble_type = mContext.getString(R.string.trouble_type);//事件类型
        troubleDetails.typeDisplay = mDataDictRepository
                .displayValue(TROUBLE_TYPE,
                        mContainer.troubleDetails.type);
        strinfo.add(new TempBean(trouble_type, troubleDetails.typeDisplay));

        // Station objects (obj_type equal to OBJ_STATION) get no device row; any other type shows
        // obj_name.
        if (mContainer.troubleDetails.obj_type != OBJ_STATION) {//如果是设备，则显示设备名称
            String device_name = mContext.getString(R.string.device_name);//设备名称
            String obj_name = mContainer.troubleDetails.obj_name;
            strinfo.add(new TempBean(device_name, obj_name));
        }
        // An info code missing from the desc map shows the literal "unknow" as its description.
        if (mContainer.desc.get(mContainer.troubleDetails.info) != null) {
            String trouble_desc = mContext.getString(R.string.trouble_desc);//事件描述
            troubleDetails.infoDisplay = mContainer.desc.get(troubleDetails.info).dispValue;
            strinfo.add(new TempBean(trouble_desc, troubleDetails.infoDisplay));
        } else {
            String trouble_desc = mContext.getString(R.string.trouble_desc);//事件描述
            mContainer.troubleDetails.infoDisplay = "unknow";
            strinfo.add(new TempBean(trouble_desc, "unknow"));
        }

        String trouble_source = mContext.getString(R.string.trouble_source);//事件来源
        troubleDetails.sourceDisplay = mDataDictRepository
                .displayValue(TB_DEFECT_SOURCE,
                        mContainer.troubleDetails.source);
        strinfo.add(new TempBean(trouble_source, troubleDetails.sourceDisplay));

        String supplentary_info = mContext.getString(R.string.supplementary_information);//补充信息
        String more_info = mContainer.troubleDetails.more_info;
        // The find_date set below is in seconds; multiplying by 1000L converts it to milliseconds
        // and keeps the product a long.
        strinfo.add(new TempBean(supplentary_info, more_info));
        //时间显示
        troubleDetails.findDateDisplay = TimeUtils.timeFormat(mContainer.troubleDetails
                .find_date * 1000L, "yyyy.MM.dd HH:mm:ss");

        //类型为电站或者其他类型
        if (troubleDetails.obj_type == 1) {
            // This is the station case (obj_type 1, the same value as OBJ_STATION): the text is
            // description plus more_info, with only a leading space when the description is
            // unknown. Other types put obj_name first and use an empty description when it is
            // unknown.
            if (mContainer.desc.get(troubleDetails.info) != null){
                troubleDetails.contentText = mContainer.desc.get(troubleDetails.info).dispValue + " " +
                        troubleDetails.more_info;
            } else {
                troubleDetails.contentText =  " " + troubleDetails.more_info;
            }
        } else {
            troubleDetails.contentText = troubleDetails.obj_name + " " +
                    (mContainer.desc.get(troubleDetails.info) == null ? "" : mContainer.desc.get(troubleDetails.info).dispValue) + " " +
                    troubleDetails.more_info;
        }

        // Prefixes the station name in brackets. For example, station "S1", obj_name "Inv3",
        // description "Overheat" and more_info "fan" give "【S1】Inv3 Overheat fan".
        troubleDetails.contentText = String.format(Locale.US, "【%s】%s", troubleDetails.station_name, troubleDetails.contentText);
    }

    /**
     * Returns null, not an Observable, when no record has been loaded, so callers must check
     * before subscribing.
     */
    public Observable<Boolean> delete() {
        return mContainer.troubleDetails == null ? null
                : mTroubleRepository.deleteTroubleByID(mContainer.troubleDetails.id);
    }


}
