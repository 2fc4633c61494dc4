/*
 * Feeds the defect picker with dictionary display texts for the status and degree choices and for
 * the dropdown, and runs the defect query that fills the bean's list. The query chains the current
 * company id, a defect search filtered by level, overdue state and the bean's time range, and a
 * by-id lookup of the defects not yet held. It then zips the defects with the part and info code
 * lists to build display beans sorted newest first. Results reach the view on the main thread and
 * only while it is attached; getDropDownData() instead returns its Observable without a switch to
 * the main thread.
 */
package com.jalnolin.application.workorder.defectselect;

import android.app.Application;
import android.text.TextUtils;
import android.util.SparseArray;

import com.jalnolin.application.defect.defectquery.TemBean;
import com.jalnolin.application.defect.defectquery.TemBeans;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.datadictionary.DataDictItem;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.model.Defect;
import com.jalnolin.common.model.DefectBean;
import com.jalnolin.common.model.DefectJs;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.screenview.defectscreen.DefectScreen;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

/**
 * Finds the defects of a station (or of every station, -1) found in the bean's time range, less
 * the ones the work order already holds, with the texts the picker shows.
 */
public class DefectSelectPresenter extends MvpBasePresenter<DefectSelectView> {

    /**
     * Handed to every SimpleSubscriber in this class.
     */
    private static final Logger mLogger = Logger.getLogger(DefectSelectPresenter.class);

    /**
     * The picker's state, shared with the view through getBean() and setData(); each query result
     * replaces its list.
     */
    private final DefectSelectBean mBean;
    private final DefectRepository mDefectRepository;
    private final DataDictRepository mDataDictRepository;
    private final UserCompanyManager mUserCompanyManager;

    @Inject
    public DefectSelectPresenter(DefectSelectBean bean, DefectRepository defectRepository,
                                 DataDictRepository dataDictRepository, UserCompanyManager userCompanyManager,
                                 @UserId long userId, Application application) {
        mBean = bean;
        mDefectRepository = defectRepository;
        mDataDictRepository = dataDictRepository;
        mUserCompanyManager = userCompanyManager;
    }

    public DefectSelectBean getBean() {
        return mBean;
    }

    public void getdefect_Status() {
        // Codes 0 to 3 of the status domain; the list reaches the view on the main thread.
        dictItems("tb_status", 4).subscribe(new SimpleSubscriber<List<TemBean>>(mLogger) {
            @Override
            public void onNext(List<TemBean> temBeen) {
                if (isViewAttached()) {
                    getView().setStatus(temBeen);
                }
            }
        });
    }

    public void getdefect_Degree() {
        // Codes 0 to 2 of the degree domain.
        dictItems("tb_defect_degree", 3).subscribe(new SimpleSubscriber<List<TemBean>>(mLogger) {
            @Override
            public void onNext(List<TemBean> temBeen) {
                if (isViewAttached()) {
                    getView().setDefectDegree(temBeen);
                }
            }
        });
    }

    /**
     * The codes 0 to count - 1 of a domain with their display values.
     */
    private Observable<List<TemBean>> dictItems(final String domain, final int count) {
        // observeOn(io) moves the map and its dictionary reads off the caller's thread, and the
        // last observeOn brings the list back to the main thread. Example: count 3 gives TemBeans
        // with codes "0", "1" and "2", each with its display value, in that order.
        return Observable.just(domain).observeOn(Schedulers.io()).map(new Func1<String, List<TemBean>>() {
            @Override
            public List<TemBean> call(String s) {
                List<TemBean> list = new ArrayList<>();
                for (long code = 0; code < count; code++) {
                    list.add(new TemBean(String.valueOf(code), mDataDictRepository.displayValue(domain, code)));
                }
                return list;
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The level and overdue choices of the dropdown.
     */
    public Observable<DefectScreen> getDropDownData() {
        // The emitted string is ignored; it only starts the chain so the map runs on an io thread.
        // There is no switch back, so subscribers receive the DefectScreen on an io thread and
        // must move to the main thread themselves before touching views.
        return Observable.just(" ").observeOn(Schedulers.io()).map(new Func1<String, DefectScreen>() {
            @Override
            public DefectScreen call(String s) {
                DefectScreen screen = new DefectScreen();
                // Levels use codes 0 to 2 of the degree domain, and overdue choices use codes 0
                // and 1 of the overdue domain.
                for (long code = 0; code < 3; code++) {
                    screen.levelListBean.add(new TemBeans(String.valueOf(code), mDataDictRepository.displayValue("tb_defect_degree", code)));
                }
                for (long code = 0; code < 2; code++) {
                    screen.overDueBean.add(new TemBeans(String.valueOf(code), mDataDictRepository.displayValue("biz_work_order_overdue_judge", code)));
                }
                return screen;
            }
        });
    }

    public void loaddata(List<Integer> defectId, long station, boolean pullToRefresh) {
        // Empty level and overdue lists ask for every level and overdue state.
        query(defectId, station, "", "", pullToRefresh);
    }

    /**
     * level and overDue are comma separated code lists, empty for all.
     */
    public void Query(List<Integer> defectId, long station, String level, String overDue) {
        // Never a pull-to-refresh load.
        query(defectId, station, level, overDue, false);
    }

    private void query(final List<Integer> defectId, final long station, final String level, final String overDue,
                       boolean pullToRefresh) {
        if (isViewAttached()) {
            getView().showLoading(pullToRefresh);
        }
        // The time range is read once here, so bean changes after this call do not affect the
        // request already under way.
        final String start = String.valueOf(mBean.startTime);
        final String end = String.valueOf(mBean.endTime);
        Observable<List<Defect>> defects = mUserCompanyManager.currentCompanyId().observeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<List<DefectJs>>>() {
                    @Override
                    public Observable<List<DefectJs>> call(Long company) {
                        // Only the station, level, overdue and time range vary between queries;
                        // the zero and empty arguments are the same every time.
                        return mDefectRepository.getDefects(station, 0, company, "", level, start, end, "", "", overDue);
                    }
                })
                .flatMap(new Func1<List<DefectJs>, Observable<List<Defect>>>() {
                    @Override
                    public Observable<List<Defect>> call(List<DefectJs> defectJs) {
                        // Keeps only the defects the work order does not already hold. For
                        // example, found ids 3, 5 and 9 with defectId [5] leave 3 and 9, joined to
                        // "3,9" for the second request. A null first result counts as empty.
                        List<Long> ids = new ArrayList<>();
                        for (DefectJs js : defectJs == null ? new ArrayList<DefectJs>() : defectJs) {
                            if (!defectId.contains((int) js.id)) {
                                ids.add(js.id);
                            }
                        }
                        // With nothing left, the second request is skipped and an empty list flows
                        // on, which ends in the empty-result path of onNext.
                        if (ids.isEmpty()) {
                            return Observable.just((List<Defect>) new ArrayList<Defect>());
                        }
                        return mDefectRepository.defectListByIds(TextUtils.join(",", ids));
                    }
                });
        // zip waits for the defects and both biz_defect code lists, part and info, and combines
        // them once; an error in any of the three goes to onError. subscribeOn(io) below
        // subscribes all three sources on an io thread, and the result is delivered on the main
        // thread.
        Observable.zip(defects, mDataDictRepository.codeList("biz_defect", "part"), mDataDictRepository.codeList("biz_defect", "info"),
                new Func3<List<Defect>, List<DataDictItem>, List<DataDictItem>, List<DefectBean>>() {
                    @Override
                    public List<DefectBean> call(List<Defect> list, List<DataDictItem> parts, List<DataDictItem> infos) {
                        // Lookups below fall back to "", so a part or info code missing from the
                        // dictionary shows as empty text.
                        SparseArray<String> part = toMap(parts);
                        SparseArray<String> info = toMap(infos);
                        List<DefectBean> beans = new ArrayList<>();
                        for (Defect defect : list == null ? new ArrayList<Defect>() : list) {
                            DefectBean bean = new DefectBean(defect);
                            bean.levelDisplay = mDataDictRepository.displayValue("tb_defect_degree", bean.level);
                            bean.objTypeDisplay = bean.obj_name;
                            bean.partDisplay = part.get((int) bean.part, "");
                            bean.infoDisplay = info.get(bean.info, "");
                            // find_date is scaled by 1000, from seconds to milliseconds, before
                            // formatting; for example, 1 becomes 1000.
                            bean.findDateDisplay = TimeUtils.timeFormat(bean.find_date * 1000L, "yyyy.MM.dd HH:mm:ss");
                            // Example: part "A", info "B", more_info "C", obj_type 2, obj_name "X"
                            // and station "S" give "【S】X A B C". With obj_type 1 the name is left
                            // out, giving "【S】A B C".
                            String content = bean.partDisplay + " " + bean.infoDisplay + " " + bean.more_info;
                            if (bean.obj_type != 1) {
                                content = bean.obj_name + " " + content;
                            }
                            bean.contentText = String.format(Locale.US, "【%s】%s", bean.station_name, content);
                            beans.add(bean);
                        }
                        // newest find date first
                        Collections.sort(beans, new Comparator<DefectBean>() {
                            @Override
                            public int compare(DefectBean lhs, DefectBean rhs) {
                                // Long.compare avoids the overflow a subtraction could hit; with
                                // rhs first, find_date 200 sorts before 100.
                                return Long.compare(rhs.find_date, lhs.find_date);
                            }
                        });
                        return beans;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<DefectBean>>(mLogger) {
                    @Override
                    public void onNext(List<DefectBean> beans) {
                        // The bean's list is refilled even with no view attached, so a view that
                        // attaches later can read the latest result through getBean().
                        mBean.list.clear();
                        mBean.list.addAll(beans);
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().setData(mBean);
                        getView().showContent();
                        // An empty result still shows the content first, then calls the view's
                        // no-argument showError().
                        if (beans.isEmpty()) {
                            getView().showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view gets the error as a non-pull-to-refresh error state.
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showError(e, false);
                        }
                    }
                });
    }

    /**
     * Maps each item's codeValue to its dispValue. A later item with the same code replaces the
     * earlier one, and a null list gives an empty map.
     */
    private static SparseArray<String> toMap(List<DataDictItem> items) {
        SparseArray<String> map = new SparseArray<>();
        if (items != null) {
            for (DataDictItem item : items) {
                map.put(item.codeValue, item.dispValue);
            }
        }
        return map;
    }
}
