/*
 * Runs the defect query screen: it loads code dictionaries, the company id and system models, then
 * queries defects with the chosen filters and hands the sorted list to the attached view. Query
 * fills the part and desc tables in the caller's DefectQueryTemBean and the shared sysModelMap,
 * which getSysModelValue reads. Query also records the defect-registration permission that
 * canRegisterDefect returns. getStationInfo sets the default time range on the fragment's bean
 * before asking the view to initialise. saveSearchHistory and deleteSearchHistory keep a station
 * history in shared preferences for each company and user, and getDropDownData builds the
 * dropdown's filter choices.
 */
package com.jalnolin.application.defect.defectquery;

import android.content.Context;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.util.SparseArray;

import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.datadictionary.DataDictItem;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.objectmodel.ObjectModelRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.model.DefectJs;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.screenview.defectscreen.DefectScreen;
import com.jalnolin.schedule.commonutils.SharePreferenceUtil;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func4;
import rx.schedulers.Schedulers;

public class DefectQueryPresenter extends MvpBasePresenter<DefectQueryView> implements MvpPresenter<DefectQueryView> {
    /**
     * Handed to every SimpleSubscriber in this class so subscription errors go to this logger.
     */
    public static final Logger mLogger = Logger.getLogger(DefectQueryPresenter.class);
    private final DefectRepository mDefectRepository;
    private final DataDictRepository mDataDictRepository;
    private final DevicesRepository mDevicesRepository;
    private final UserCompanyManager mUserCompanyManager;
    private final PermissionsController permissionsController;
    private final long userId;
    private long safe_run_time = -2;
    private final StationsRepository mStationsRepository;
    /**
     * Written on an io thread inside Query when the permission result is zipped with the defects;
     * false until the first Query delivers.
     */
    private boolean canRegisterDefect = false;
    private final ObjectModelRepository mObjectModelRepository;
    /**
     * Maps system-model ids to names; Query only adds or overwrites entries and nothing removes
     * them, so ids loaded by earlier queries stay available.
     */
    private LongSparseArray<String> sysModelMap = new LongSparseArray<>();

    @Inject
    public DefectQueryPresenter(DefectRepository defectRepository, StationsRepository stationsRepository,
                                DataDictRepository dataDictRepository, @UserId long userId,
                                DevicesRepository devicesRepository, UserCompanyManager userCompanyManager,
                                ObjectModelRepository objectModelRepository, PermissionsController permissionsController) {
        this.mDefectRepository = defectRepository;
        this.userId = userId;
        this.mStationsRepository = stationsRepository;
        this.mDataDictRepository = dataDictRepository;
        this.mDevicesRepository = devicesRepository;
        this.mUserCompanyManager = userCompanyManager;
        this.permissionsController = permissionsController;
        mObjectModelRepository = objectModelRepository;
    }

    /**
     * After this call temBean.defects is a fresh, empty list rather than null.
     */
    void initData(DefectQueryFragment fragment) {
        fragment.temBean.defects = new ArrayList<>();
    }

    /**
     * Results come back only through QueryData: sorted on success, or an empty list on error.
     */
    void Query(final DefectQueryTemBean temBean, final long safe_run, final List<Integer> defect_status_position, final List<Integer> defect_degree_position, final long startTime, final long endTime,final List<Integer> overDue) {
        // Without an attached view the query is skipped entirely, so showLoadingView is never
        // called on a detached view.
        if (getView() == null || !isViewAttached()) {
            return;
        }
        getView().showLoadingView();

        Observable<List<DataDictItem>> part =
                mDataDictRepository.codeList("biz_defect", "part");
        Observable<List<DataDictItem>> desc =
                mDataDictRepository.codeList("biz_defect", "info");
        Observable<Long> companyId = mUserCompanyManager.currentCompanyId();

        Observable<List<DialogItem>> sysModeList = mObjectModelRepository.getSysModeList(1);
        // zip waits for one item from each of the four sources; the combined item is only the
        // company id, while the dictionaries and models are stored as side effects.
        Observable.zip(part, desc, companyId, sysModeList,
                new Func4<List<DataDictItem>, List<DataDictItem>, Long, List<DialogItem>, Long>() {
                    @Override
                    public Long call(List<DataDictItem> list1, List<DataDictItem> additionalData, Long aLong, List<DialogItem> sysModel) {
                        // Fresh tables are built on each query so codes from an earlier result do
                        // not linger; items sharing a codeValue overwrite each other, and the last
                        // one wins.
                        temBean.part = new SparseArray<>();
                        temBean.desc = new SparseArray<>();
                        if (list1 != null) {
                            for (DataDictItem dataDictItem : list1) {
                                temBean.part.put(dataDictItem.codeValue, dataDictItem);
                            }
                        }
                        if (additionalData != null) {
                            for (DataDictItem dataDictItem : additionalData) {
                                temBean.desc.put(dataDictItem.codeValue, dataDictItem);
                            }
                        }
                        for (DialogItem dialogItem : sysModel) {
                            sysModelMap.put(dialogItem.id, dialogItem.name);
                        }
                        // The company id passed on is the one that both the defect query and the
                        // permission check below use.
                        return aLong;
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<List<DefectJs>>>() {
                    @Override
                    public Observable<List<DefectJs>> call(Long aLong) {

                        // Filter lists are joined with commas; for example, status positions [1,
                        // 3] become "1,3". The times go as decimal strings, and -1L and the empty
                        // strings fill the remaining parameter slots.
                        Observable<List<DefectJs>> defects = mDefectRepository.getDefects(safe_run, -1L, aLong
                                , TextUtils.join(",", defect_status_position.toArray())
                                , TextUtils.join(",", defect_degree_position.toArray()), "" + startTime, "" + endTime, "", "",TextUtils.join(",",overDue.toArray()));

                        Observable<Boolean> booleanObservable = permissionsController.canRegisterDefect(aLong);
                        Observable<List<DefectJs>> listObservable =
                                Observable.zip(defects, booleanObservable, new Func2<List<DefectJs>, Boolean, List<DefectJs>>() {
                                    @Override
                                    public List<DefectJs> call(List<DefectJs> defectJses, Boolean aBoolean) {
                                        canRegisterDefect = aBoolean == null ? false : aBoolean;
                                        return defectJses;
                                    }
                                });
                        return listObservable;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<DefectJs>>(mLogger) {
            @Override
            public void onNext(List<DefectJs> defectJses) {
                // The view may detach while the request runs, so it is checked again before use.
                if (getView() == null || !isViewAttached())
                    return;
                // newest find date first
                Collections.sort(defectJses, new Comparator<DefectJs>() {
                    @Override
                    public int compare(DefectJs lhs, DefectJs rhs) {
                        // For example, find dates 200 and 100 give Long.compare(100, 200) < 0, so
                        // the defect dated 200 sorts first.
                        long l1 = lhs.find_date;
                        long r1 = rhs.find_date;
                        return Long.compare(r1, l1);
                    }
                });
                getView().QueryData(defectJses);
            }

            @Override
            public void onError(Throwable e) {
                // After the base handler runs, an attached view still receives a result, an empty
                // list, just as it would on success.
                super.onError(e);
                if (getView() == null || !isViewAttached())
                    return;
                getView().QueryData(new ArrayList<DefectJs>());
            }
        });
    }

    public String getSysModelValue(long id) {
        // An id that no Query has loaded returns the fixed default label passed here.
        return sysModelMap.get(id, "未知");
    }

    /**
     * The history key joins the company id and user id; for example, company 5 and user 7 give
     * "5#7", so each user keeps a separate list for each company.
     */
    void saveSearchHistory(final Context context, final Station station) {

        final Observable<Long> defect_status = mUserCompanyManager.currentCompanyId();
        defect_status.subscribeOn(Schedulers.newThread()).observeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber<Long>(mLogger) {
                    @Override
                    public void onNext(Long aLong) {

                        final Gson gson2 = new Gson();
                        String key = aLong + "#" + userId;
                        String hisStationsString = SharePreferenceUtil.getHisStationsString(context, String.valueOf(key));
                        List<Station> list = gson2.fromJson(hisStationsString, new TypeToken<List<Station>>() {
                        }.getType());

                        // The station is put at the front only if the list does not already
                        // contain it; contains relies on Station.equals to detect a repeat.
                        if (!list.contains(station))
                            list.add(0, station);
                        // The whole updated list is written back as JSON under the same key.
                        SharePreferenceUtil.saveHisStationsString(context, String.valueOf(key), gson2.toJson(list));

                    }
                });
    }

    /**
     * Clears history by storing an empty JSON list under the current company's key for this user;
     * lists kept under other companies are left unchanged.
     */
    public void deleteSearchHistory(final Context context) {
        final Observable<Long> defect_status = mUserCompanyManager.currentCompanyId();
        defect_status.subscribeOn(Schedulers.newThread()).observeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber<Long>(mLogger) {
                    @Override
                    public void onNext(Long aLong) {

                        final Gson gson2 = new Gson();
                        String key = aLong + "#" + userId;
                        List<Station> list = new ArrayList<>();
                        SharePreferenceUtil.saveHisStationsString(context, String.valueOf(key), gson2.toJson(list));

                    }
                });
    }

    /**
     * Once the station loads, the bean's time range and the station label are set on the main
     * thread, and initView runs last so the view starts with both in place.
     */
    void getStationInfo(final long station_id, final DefectQueryFragment fragment, long startTime) {
        mStationsRepository.stationInfo(station_id)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Station>() {
                    @Override
                    public void call(Station station) {
                        if (getView() == null || !isViewAttached()) {
                            return;
                        }
                        final Calendar cal = Calendar.getInstance();
                        // End time is today at 23:59:59 in the default time zone.
                        cal.set(Calendar.HOUR_OF_DAY, 23);// 控制时
                        cal.set(Calendar.MINUTE, 59);// 控制分
                        cal.set(Calendar.SECOND, 59);// 控制秒
                        fragment.temBean.end_time = cal.getTimeInMillis();

                        final int month = Calendar.getInstance().get(Calendar.DATE) - 1;

                        final Calendar c2 = Calendar.getInstance();
                        c2.get(Calendar.DATE);
                        // start of the same month one year earlier
                        cal.set(cal.get(Calendar.YEAR) - 1, cal.get(Calendar.MONTH), 1, 0, 0, 0);


                        // cal is reused, so end_time must be read before the set above changes it;
                        // for example, a day in month M of year Y gives day 1 of month M in year
                        // Y-1 at 00:00:00.
                        fragment.temBean.start_time = cal.getTimeInMillis();

                        // A station_id of -1 gets the fixed label instead of the loaded station's
                        // name.
                        if (station_id == -1) {
                            getView().setStationName("全部");

                        } else {
                            getView().setStationName(station.name);
                        }
                        getView().initView();
                    }
                });
    }

    /**
     * Returns the value Query last recorded; false before any Query has delivered its results.
     */
    public boolean canRegisterDefect() {
        return canRegisterDefect;
    }

    public Observable<DefectScreen> getDropDownData() {
        // The single item only starts the chain; the dictionary lookups inside flatMap run on the
        // io scheduler.
        return Observable.just(" ").observeOn(Schedulers.io()).flatMap(new Func1<String, Observable<DefectScreen>>() {
            @Override
            public Observable<DefectScreen> call(String s) {
                DefectScreen defect = new DefectScreen();
                // Each option pairs a code string with its dictionary display text, looked up by
                // the numeric value for that option.
                defect.levelListBean.add(new TemBeans("0", mDataDictRepository.displayValue("tb_defect_degree", 0L)));
                defect.levelListBean.add(new TemBeans("1", mDataDictRepository.displayValue("tb_defect_degree", 1L)));
                defect.levelListBean.add(new TemBeans("2", mDataDictRepository.displayValue("tb_defect_degree", 2L)));

                defect.statusListBean.add(new TemBeans(String.valueOf(0), mDataDictRepository.displayValue("tb_status", 0L)));
                // A status code can join several values, as in "1,3", and codes can overlap
                // between options: 0 appears in both "0" and "0,1".
                defect.statusListBean.add(new TemBeans(String.valueOf(1) + ",3", mDataDictRepository.displayValue("tb_status", 1L)));
                defect.statusListBean.add(new TemBeans(String.valueOf(0) + ",1", mDataDictRepository.displayValue("tb_status", 2L)));
                defect.statusListBean.add(new TemBeans("3", mDataDictRepository.displayValue("tb_status", 3L)));

                // Overdue options follow the same pattern, with codes "0" and "1" taken from their
                // own dictionary.
                defect.overDueBean.add(new TemBeans("0",mDataDictRepository.displayValue("biz_work_order_overdue_judge",0L)));
                defect.overDueBean.add(new TemBeans("1",mDataDictRepository.displayValue("biz_work_order_overdue_judge",1L)));
                return Observable.just(defect);
            }
        }).map(new Func1<DefectScreen, DefectScreen>() {
            @Override
            public DefectScreen call(DefectScreen defectScreen) {
                return defectScreen;
            }
        });
    }
}
