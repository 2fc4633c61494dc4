/*
 * Loads one defect and turns it into the three public lists the details screen shows. getData
 * reads the id from the fragment's arguments and fetches the defect. For a non-null defect it also
 * fetches the edit and audit permission checks, two dictionary code lists and a model list, and
 * combines them into display strings written onto the bean; all of this runs on the io scheduler.
 * The result arrives on the main thread, where defect is stored, fill() rebuilds strinfo, list and
 * imageKeys in place, and an attached view is told to reload. The permission getters stay false
 * until a load with a non-null defect sets them.
 */
package com.jalnolin.application.defect.defectdetails;

import android.app.Application;
import android.text.TextUtils;

import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.datadictionary.DataDictItem;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.data.objectmodel.ObjectModelRepository;
import com.jalnolin.common.model.DefectBean;
import com.jalnolin.common.model.DefectRecord;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * One defect (the fragment's "defect_id" argument): its rows, process records and photo keys, and
 * whether the user may edit or check (audit) it.
 */
public class DefectDetailsPresenter extends MvpBasePresenter<DefectDetailsView> {
    private static final Logger mLogger = Logger.getLogger(DefectDetailsPresenter.class);
    private final QiniuService mQiniuService;
    private final DefectRepository mDefectRepository;
    private final DataDictRepository mDataDictRepository;
    private final PermissionsController mPermissionsController;
    private final UserCompanyManager mUserCompanyManager;
    private final ObjectModelRepository mObjectModelRepository;

    public final List<TempBean> strinfo = new ArrayList<>();
    public final List<DefectRecord> list = new ArrayList<>();
    public final ArrayList<String> imageKeys = new ArrayList<>();
    /**
     * Null before the first load, after an error, or when the repository returned no defect.
     */
    public DefectBean defect;
    /**
     * Set only inside the zip function, so a load that returns no defect leaves the earlier values
     * in place.
     */
    private boolean canEditDefect;
    private boolean canCheck;

    @Inject
    public DefectDetailsPresenter(QiniuService qiniuService, DefectRepository defectRepository,
                                  DataDictRepository dataDictRepository, @UserId long userId,
                                  PermissionsController permissionsController, UserCompanyManager userCompanyManager,
                                  ObjectModelRepository objectModelRepository, Application application) {
        mQiniuService = qiniuService;
        mDefectRepository = defectRepository;
        mDataDictRepository = dataDictRepository;
        mPermissionsController = permissionsController;
        mUserCompanyManager = userCompanyManager;
        mObjectModelRepository = objectModelRepository;
    }

    /**
     * A row of the details: the property's name and its text.
     */
    public static class TempBean {
        public String property;
        public String text;

        public TempBean(String property, String text) {
            this.property = property;
            this.text = text;
        }
    }

    public DefectBean getDefectJs() {
        return defect;
    }

    public boolean getCanEditDefect() {
        return canEditDefect;
    }

    public boolean getCanCheck() {
        return canCheck;
    }

    public QiniuService qiniuService() {
        return mQiniuService;
    }

    void getData(DefectDetailsFragment fragment) {
        // A missing argument yields -1, which is passed to defectInfo unchanged.
        final long id = fragment.getArguments().getLong(DefectDetailsFragment.DEFECT_ID, -1);
        mDefectRepository.defectInfo(id)
                .flatMap(new Func1<DefectBean, Observable<DefectBean>>() {
                    @Override
                    public Observable<DefectBean> call(final DefectBean bean) {
                        // With no defect the permission and dictionary lookups are skipped, and
                        // null flows straight to onNext, which then empties the lists.
                        if (bean == null) {
                            return Observable.just(null);
                        }
                        // zip combines one item from each of the five sources; an error from any
                        // of them goes to onError instead of onNext.
                        return Observable.zip(mPermissionsController.canEditDefect(bean.company),
                                mPermissionsController.canAuditDefect(bean.company),
                                mDataDictRepository.codeList("biz_defect", "part"),
                                mDataDictRepository.codeList("biz_defect", "info"),
                                mObjectModelRepository.getSysModeList(1),
                                new rx.functions.Func5<Boolean, Boolean, List<DataDictItem>, List<DataDictItem>, List<DialogItem>, DefectBean>() {
                                    @Override
                                    public DefectBean call(Boolean edit, Boolean audit, List<DataDictItem> parts,
                                                           List<DataDictItem> infos, List<DialogItem> models) {
                                        // A null Boolean counts as no permission, e.g. edit = null
                                        // gives false, so unboxing never throws here.
                                        canEditDefect = edit != null && edit;
                                        canCheck = audit != null && audit;
                                        bean.partDisplay = display(parts, bean.part);
                                        bean.infoDisplay = display(infos, bean.info);
                                        // There is no break, so if several models share the id the
                                        // last name wins; with no match objTypeDisplay keeps
                                        // whatever the bean already held.
                                        for (DialogItem model : models == null ? new ArrayList<DialogItem>() : models) {
                                            if (model.id == bean.obj_type) {
                                                bean.objTypeDisplay = model.name;
                                            }
                                        }
                                        // Level and source go through the repository's
                                        // displayValue directly, not through the zipped code
                                        // lists.
                                        bean.levelDisplay = mDataDictRepository.displayValue("tb_defect_degree", bean.level);
                                        bean.sourceDisplay = mDataDictRepository.displayValue("tb_defect_source", bean.source);
                                        return bean;
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<DefectBean>(mLogger) {
                    @Override
                    public void onNext(DefectBean bean) {
                        // Runs on the main thread because of observeOn, so the lists the adapters
                        // hold are only changed on that thread.
                        defect = bean;
                        fill();
                        // The view may have detached while the request ran; then the data is still
                        // stored but nothing is redrawn.
                        if (isViewAttached()) {
                            getView().loadData(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After logging, defect is cleared but fill() is not called, so the three
                        // lists keep their previous contents.
                        super.onError(e);
                        defect = null;
                        if (isViewAttached()) {
                            getView().loadData(false);
                        }
                    }
                });
    }

    /**
     * Linear search for the first item whose codeValue equals code; e.g. items (1,"A") and (2,"B")
     * with code 2 give "B", while code 5 or a null list gives an empty string.
     */
    private static String display(List<DataDictItem> items, long code) {
        for (DataDictItem item : items == null ? new ArrayList<DataDictItem>() : items) {
            if (item.codeValue == code) {
                return item.dispValue;
            }
        }
        return "";
    }

    /** The rows, records and photo keys of the loaded defect; kept as the same lists the adapters hold. */
    private void fill() {
        strinfo.clear();
        list.clear();
        imageKeys.clear();
        if (defect == null) {
            return;
        }
        // Builds eleven rows, or ten when obj_type is 1 because the equipment-name row is then
        // left out; the order of these adds is the display order.
        strinfo.add(new TempBean("设备类型", defect.objTypeDisplay));
        if (defect.obj_type != 1) {
            strinfo.add(new TempBean("设备名称", defect.obj_name));
        }
        strinfo.add(new TempBean("缺陷部位", defect.partDisplay));
        strinfo.add(new TempBean("缺陷描述", defect.infoDisplay));
        strinfo.add(new TempBean("缺陷等级", defect.levelDisplay));
        strinfo.add(new TempBean("缺陷来源", defect.sourceDisplay));
        strinfo.add(new TempBean("补充说明", defect.more_info));
        strinfo.add(new TempBean("发现人", defect.find_username));
        // find_date is in seconds and is multiplied by 1000L to get milliseconds, e.g. 60 becomes
        // 60000; the long literal makes the multiplication long arithmetic even if the field is an
        // int.
        strinfo.add(new TempBean("发现时间", TimeUtils.timeFormat(defect.find_date * 1000L, "yyyy.MM.dd HH:mm:ss")));
        strinfo.add(new TempBean("登记人", defect.reg_username));
        strinfo.add(new TempBean("登记时间", TimeUtils.timeFormat(defect.reg_date * 1000L, "yyyy.MM.dd HH:mm:ss")));
        if (defect.records != null) {
            list.addAll(defect.records);
        }
        // Photos are one comma-separated string of keys; e.g. "k1,k2" gives two keys, and split
        // drops trailing empty parts, so "k1,k2," also gives two.
        if (!TextUtils.isEmpty(defect.photos)) {
            imageKeys.addAll(Arrays.asList(defect.photos.split(",")));
        }
    }
}
