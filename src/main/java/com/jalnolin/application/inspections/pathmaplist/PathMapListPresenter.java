/*
 * Loads the current company's inspection routes and the user's right to add inspections, writes
 * both into the injected Container, and hands that container to the attached list view. The
 * company id is fetched first. Then the routes and the permission are fetched together and
 * combined, and the result is applied on the main thread. The same Container instance is refilled
 * on every load, so the view always receives one object.
 */
package com.jalnolin.application.inspections.pathmaplist;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.model.InspectionRoute;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import org.apache.log4j.Logger;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Loads the company's routes with their stations into the container.
 */
public class PathMapListPresenter extends MvpBasePresenter<PathMapListView> {
    private final Logger mLogger = Logger.getLogger(PathMapListPresenter.class);
    private final Container mContainer;
    private final DataDictRepository mDataDictRepository;
    private final PermissionsController mPermissionsController;
    private final UserCompanyManager mUserCompanyManager;
    private final InspectionRepository mInspectionRepository;

    @Inject
    public PathMapListPresenter(Container container, DataDictRepository dataDictRepository,
                                PermissionsController permissionsController, UserCompanyManager userCompanyManager,
                                InspectionRepository inspectionRepository) {
        mContainer = container;
        mDataDictRepository = dataDictRepository;
        mPermissionsController = permissionsController;
        mUserCompanyManager = userCompanyManager;
        mInspectionRepository = inspectionRepository;
    }

    public Container getmContainer() {
        return mContainer;
    }

    /**
     * @param hasChange a route was changed: the page shown is kept
     */
    public void loaddata(final boolean hasChange, boolean pullToRefresh) {
        // Loading is shown only while a view is attached. A detached presenter still runs the load
        // and updates the container.
        if (isViewAttached()) {
            getView().showLoading(pullToRefresh);
        }
        mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<List<InspectionRoute>>>() {
                    @Override
                    public Observable<List<InspectionRoute>> call(Long company) {
                        // Zip waits for both the route list and the permission answer and pairs
                        // them. The permission is stored on the container here, so it is already
                        // set when onNext passes the container to the view.
                        return Observable.zip(mInspectionRepository.getInspectionRouteList(company),
                                mPermissionsController.canAddInspection(company),
                                new Func2<List<InspectionRoute>, Boolean, List<InspectionRoute>>() {
                                    @Override
                                    public List<InspectionRoute> call(List<InspectionRoute> routes, Boolean canAdd) {
                                        // A null answer counts as no permission.
                                        mContainer.addInspection = Boolean.TRUE.equals(canAdd);
                                        return routes;
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<InspectionRoute>>(mLogger) {
                    @Override
                    public void onNext(List<InspectionRoute> routes) {
                        // The list is cleared before it is refilled, so a null route list leaves
                        // it empty rather than keeping the old routes.
                        mContainer.routeList.clear();
                        if (routes != null) {
                            mContainer.routeList.addAll(routes);
                        }
                        // The page index survives only a reload after a change, and only if it is
                        // still in range. With hasChange true, position 3 and three routes, 3 >= 3
                        // resets it to 0. A plain reload always starts at 0. Only position changes
                        // here; itemData keeps its previous value.
                        if (!hasChange || mContainer.position >= mContainer.routeList.size()) {
                            mContainer.position = 0;
                        }
                        if (isViewAttached()) {
                            getView().setData(mContainer);
                            getView().showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the container keeps its previous routes, and the view shows
                        // the error as not coming from pull-to-refresh.
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showError(e, false);
                        }
                    }
                });
    }
}
