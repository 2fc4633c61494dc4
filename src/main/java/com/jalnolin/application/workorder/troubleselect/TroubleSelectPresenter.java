/*
 * Loads the troubles a work order can still take: it reads the current company id, asks the
 * trouble repository for that company's troubles at the container's station within its time range,
 * and zips them with the trouble info dictionary to build display rows. Rows already on the order
 * are skipped, the rest get formatted texts and are sorted, then written into the shared Container
 * on the main thread and pushed to the attached view. The Container's status words are filled in
 * the constructor, so they are set before any load.
 */
package com.jalnolin.application.workorder.troubleselect;

import android.app.Application;
import android.util.SparseArray;

import com.jalnolin.application.R;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.data.datadictionary.DataDictItem;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.objectmodel.ObjectModelRepository;
import com.jalnolin.common.data.trouble.TroubleRepository;
import com.jalnolin.common.model.Trouble;
import com.jalnolin.common.model.TroubleDisplay;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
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
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Finds the troubles of the container's station (or of every station, -1) found in its time
 * range, less the ones the work order already holds, with the texts the picker shows.
 */
public class TroubleSelectPresenter extends MvpBasePresenter<TroubleSelectView> {

    private static final Logger mLogger = Logger.getLogger(TroubleSelectPresenter.class);

    /**
     * Shared with the view through getContainer(); stationId, start, end and troubleIdList must be
     * set on it before a load.
     */
    private final Container mContainer;
    private final TroubleRepository mTroubleRepository;
    private final UserCompanyManager mUserCompanyManager;
    private final DataDictRepository mDataDictRepository;

    @Inject
    public TroubleSelectPresenter(Container container, ObjectModelRepository objectModelRepository,
                                  TroubleRepository troubleRepository, UserCompanyManager userCompanyManager,
                                  DataDictRepository dataDictRepository, Application application) {
        mContainer = container;
        mTroubleRepository = troubleRepository;
        mUserCompanyManager = userCompanyManager;
        mDataDictRepository = dataDictRepository;
        // Resolved once from the application's resources when the presenter is built and stored as
        // plain strings in the Container.
        container.relieveString = application.getString(R.string.alreday_eliminate);
        container.notRelieveString = application.getString(R.string.not_eliminate);
        container.prospectString = application.getString(R.string.audit_done);
        container.notProspectString = application.getString(R.string.not_audit);
    }

    public Container getContainer() {
        return mContainer;
    }

    public void freshData() {
        // Non-pull variant: the view is told to show its full loading state rather than a refresh
        // indicator.
        loaddata(false);
    }

    public void loaddata(boolean pullToRefresh) {
        if (isViewAttached()) {
            getView().showLoading(pullToRefresh);
        }
        // The company id stream drives the query; each id it emits triggers one trouble lookup.
        Observable<List<Trouble>> troubles = mUserCompanyManager.currentCompanyId().observeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<List<Trouble>>>() {
                    @Override
                    public Observable<List<Trouble>> call(Long company) {
                        // The container holds milliseconds and the repository takes seconds;
                        // integer division truncates, e.g. 1,500,000,000,999 ms becomes
                        // 1,500,000,000 s.
                        return mTroubleRepository.troubleList(company, mContainer.stationId,
                                mContainer.start / 1000, mContainer.end / 1000);
                    }
                });
        // zip pairs the n-th trouble list with the n-th dictionary list, so a result is emitted
        // only when both streams have emitted.
        Observable.zip(troubles, mDataDictRepository.codeList("biz_trouble", "info"),
                new Func2<List<Trouble>, List<DataDictItem>, List<TroubleDisplay>>() {
                    @Override
                    public List<TroubleDisplay> call(List<Trouble> list, List<DataDictItem> infos) {
                        // Maps code value to display text; a null dictionary list leaves it empty,
                        // so every infoDisplay falls back to an empty string.
                        SparseArray<String> info = new SparseArray<>();
                        if (infos != null) {
                            for (DataDictItem item : infos) {
                                info.put(item.codeValue, item.dispValue);
                            }
                        }
                        List<TroubleDisplay> displays = new ArrayList<>();
                        // A null trouble list is treated as empty and yields an empty result.
                        for (Trouble trouble : list == null ? new ArrayList<Trouble>() : list) {
                            // The int cast boxes the id as Integer, matching troubleIdList's
                            // elements; a boxed Long would never equal one of them.
                            if (mContainer.troubleIdList.contains((int) trouble.id)) {
                                continue;
                            }
                            TroubleDisplay display = new TroubleDisplay(trouble);
                            display.typeDisplay = mDataDictRepository.displayValue("trouble_type", trouble.type);
                            display.infoDisplay = info.get(trouble.info, "");
                            // find_date is in seconds, so it is scaled to milliseconds before
                            // formatting.
                            display.findDateDisplay = TimeUtils.timeFormat(trouble.find_date * 1000L, "yyyy.MM.dd HH:mm:ss");
                            String content = display.infoDisplay + " " + display.more_info;
                            if (display.obj_type != 1) {
                                content = display.obj_name + " " + content;
                            }
                            display.contentText = String.format(Locale.US, "【%s】%s", display.station_name, content);
                            displays.add(display);
                        }
                        // newest find date first
                        Collections.sort(displays, new Comparator<TroubleDisplay>() {
                            @Override
                            public int compare(TroubleDisplay lhs, TroubleDisplay rhs) {
                                // Arguments are swapped for descending order; Collections.sort is
                                // stable, so rows with equal find dates keep their listing order.
                                return Long.compare(rhs.find_date, lhs.find_date);
                            }
                        });
                        return displays;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<TroubleDisplay>>(mLogger) {
                    @Override
                    public void onNext(List<TroubleDisplay> displays) {
                        // Cleared and refilled in place because the field is final; anything
                        // holding this list object sees the new rows.
                        mContainer.troubleList.clear();
                        mContainer.troubleList.addAll(displays);
                        // The view may have detached while the request ran; the rows still land in
                        // the container.
                        if (isViewAttached()) {
                            getView().setData(mContainer);
                            getView().showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            // Reported as a non-pull error whatever kind of load started it.
                            getView().showError(e, false);
                        }
                    }
                });
    }
}
