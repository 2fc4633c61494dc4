/*
 * Loads the trouble history in two steps and writes the results into one Container that is also
 * handed to the view. Query must run first. It reads the current company id, then combines the
 * description dictionary, the system model list and the add permission for that company. It fills
 * company, desc and typeSparry, reports the permission, and then calls getNewListData.
 * getNewListData reads company, stationId and the range from the Container, so calling it before
 * Query sends company 0. Both steps subscribe on the io scheduler, deliver on the main thread and
 * touch the view only while it is attached.
 */
package com.jalnolin.application.trouble.historysearch;

import android.app.Application;

import com.jalnolin.application.R;
import com.jalnolin.common.data.datadictionary.DataDictItem;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.objectmodel.ObjectModelRepository;
import com.jalnolin.common.data.trouble.TroubleRepository;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.Trouble;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.screenview.defectscreen.DefectScreen;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func4;
import rx.schedulers.Schedulers;

/**
 * The trouble history: the company's troubles of the Container's station and range, newest first,
 * with the description and device type names the rows show.
 */
public class TroubleHistoryPresenter extends MvpBasePresenter<TroubleHistoryView> {
    private static final Logger mLogger = Logger.getLogger(TroubleHistoryPresenter.class);
    private final Container mContainer;
    private final TroubleRepository mTroubleRepository;
    private final UserCompanyManager mUserCompanyManager;
    private final PermissionsController mPermissionsController;
    private final DataDictRepository mDataDictRepository;
    private final ObjectModelRepository mObjectModelRepository;

    /**
     * The four status strings are resolved here, once per presenter, and stored in the Container
     * for the rows to read.
     */
    @Inject
    public TroubleHistoryPresenter(Container container, TroubleRepository troubleRepository, DevicesRepository devicesRepository,
                                   UserCompanyManager userCompanyManager, PermissionsController permissionsController,
                                   DataDictRepository dataDictRepository, Application application,
                                   ObjectModelRepository objectModelRepository) {
        mContainer = container;
        mTroubleRepository = troubleRepository;
        mUserCompanyManager = userCompanyManager;
        mPermissionsController = permissionsController;
        mDataDictRepository = dataDictRepository;
        mObjectModelRepository = objectModelRepository;
        mContainer.notRelieveString = application.getString(R.string.trouble_not_relieve);
        mContainer.relieveString = application.getString(R.string.trouble_relieve);
        mContainer.prospectString = application.getString(R.string.trouble_prospect);
        mContainer.notProspectString = application.getString(R.string.trouble_not_prospect);
    }

    public Container getContainer() {
        return mContainer;
    }

    /** The dropdown of the history filters only by station and range. */
    public Observable<DefectScreen> getDropDownData() {
        // Emits one default DefectScreen and then completes.
        return Observable.just(new DefectScreen());
    }

    /**
     * The first load: the company, the description and device type names and whether the user may
     * report troubles, then the list.
     */
    public void Query() {
        // Each company id that is emitted runs the zip below and, if it succeeds, a list load.
        mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(final Long company) {
                        // zip waits for one item from each of the four sources before calling the
                        // function. If any source fails, onError runs and no list is loaded; if
                        // one completes without an item, nothing is emitted. just(company) carries
                        // the id into the function alongside the results.
                        return Observable.zip(mDataDictRepository.codeList("biz_trouble", "info"),
                                mObjectModelRepository.getSysModeList(1), mPermissionsController.canAddTrouble(company),
                                Observable.just(company),
                                new Func4<List<DataDictItem>, List<DialogItem>, Boolean, Long, Boolean>() {
                                    @Override
                                    public Boolean call(List<DataDictItem> desc, List<DialogItem> types, Boolean canAdd, Long company) {
                                        // This runs on the io thread, so the Container is written
                                        // before onNext is delivered on the main thread.
                                        mContainer.company = company;
                                        // The maps are cleared before they are refilled, so a
                                        // repeated Query leaves no stale entries.
                                        mContainer.desc.clear();
                                        // A null list counts as empty; for items with the same
                                        // codeValue, the last one wins, because put replaces the
                                        // earlier entry.
                                        for (int i = 0; desc != null && i < desc.size(); i++) {
                                            mContainer.desc.put(desc.get(i).codeValue, desc.get(i));
                                        }
                                        mContainer.typeSparry.clear();
                                        for (int i = 0; types != null && i < types.size(); i++) {
                                            // The key is the long id cast to int, which keeps its
                                            // low 32 bits.
                                            mContainer.typeSparry.put((int) types.get(i).id, types.get(i));
                                        }
                                        // A null permission counts as false.
                                        return canAdd != null && canAdd;
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean canAdd) {
                        if (isViewAttached()) {
                            getView().setCanAddTrouble(canAdd);
                        }
                        // The list load runs whether or not a view is attached.
                        getNewListData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            // false tells the Mosby view that this failure did not come from
                            // pull-to-refresh.
                            getView().showError(e, false);
                        }
                    }
                });
    }

    /** The list of the Container's station and range (sent in seconds), newest found first. */
    public void getNewListData() {
        // The range is sent in seconds by integer division, so an end of 1500000000999 ms goes out
        // as 1500000000.
        mTroubleRepository.troubleList(mContainer.company, mContainer.stationId, mContainer.start / 1000, mContainer.end / 1000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Trouble>>(mLogger) {
                    @Override
                    public void onNext(List<Trouble> troubles) {
                        // Refilled in place because troubleList is final and the view was given
                        // this same Container.
                        mContainer.troubleList.clear();
                        if (troubles != null) {
                            mContainer.troubleList.addAll(troubles);
                        }
                        // Sorted by find_date, newest first, so find dates 5, 9 and 7 end up as 9,
                        // 7, 5. Equal dates keep the repository's order because Collections.sort
                        // is stable.
                        Collections.sort(mContainer.troubleList, new Comparator<Trouble>() {
                            @Override
                            public int compare(Trouble lhs, Trouble rhs) {
                                return Long.compare(rhs.find_date, lhs.find_date);
                            }
                        });
                        // The Container is updated even with no view attached; the view gets it
                        // only while attached.
                        if (isViewAttached()) {
                            getView().showContent();
                            getView().setData(mContainer);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            // false marks this as an ordinary load failure rather than a
                            // pull-to-refresh one.
                            getView().showError(e, false);
                        }
                    }
                });
    }
}
