/*
 * Loads and submits inspection work orders of task type 6. loaddata or loadWithNoData start one
 * load chain. In it, the type's options and the plan (if any) are awaited together, the work order
 * is set up and given the plan's team and user, and then company teams are fetched and shown.
 * loadRouteDatails fetches a route for the view's station display. addData sends one batch request
 * built from the work order plus the dates the view holds at that moment.
 */
package com.jalnolin.application.workorder.workorderbuilder.inspection;

import android.app.Application;

import com.jalnolin.application.tourchekin.v2.CheckInUtils;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderPresenter;
import com.jalnolin.common.dagger.qualifiers.User;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.model.InspectionPlanDetails;
import com.jalnolin.common.model.InspectionRoute;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.Team;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Builds inspection work orders (task type 6): one for each planned date of a plan's route.
 */
public class InspectionBuilderOrderPresenter extends WorkOrderBuilderPresenter<InspectionBuilderOrderView, InspectionBuilderContainer> {

    /**
     * Used both for fetching the options and for initialising the new work order.
     */
    public static final int TASK_TYPE = 6;

    private final InspectionRepository mInspectionRepository;

    @Inject
    public InspectionBuilderOrderPresenter(InspectionBuilderContainer bean, WorkOrderRepository workOrderRepository,
                                           QiniuService qiniuService, DataDictRepository dataDictRepository,
                                           UserCompanyManager userCompanyManager, SysManRepository sysManRepository,
                                           CheckInUtils checkInUtils, Application context, @User SysUser sysUser,
                                           InspectionRepository inspectionRepository) {
        // The context and checkInUtils go to the base class in the opposite order from this
        // constructor's parameters.
        super(bean, workOrderRepository, qiniuService, dataDictRepository, userCompanyManager, sysManRepository,
                context, checkInUtils, sysUser);
        mInspectionRepository = inspectionRepository;
    }

    @Override
    public Observable<Boolean> addData(int checkId) {
        // Only a positive check-in id is written; zero or less leaves check_in as it was.
        if (checkId > 0)
            mContainer.workOrder.check_in = checkId;
        // Reads the plan dates and pro data from the view at call time, so a view must be
        // attached.
        return mInspectionRepository.batchAddInspection(mContainer.workOrder, getView().getPlanDate(), getView().getProData());
    }

    /**
     * A new order without a plan: the route is picked on the page.
     */
    public void loadWithNoData() {
        // RxJava 1 lets null pass through just, so the zip still fires and the work order keeps
        // the team and user it was set up with.
        load(Observable.<InspectionPlanDetails>just(null));
    }

    /**
     * A new order for the plan: its route, team and people become the order's.
     */
    public void loaddata(int planId) {
        load(mInspectionRepository.getInspectionPlanDetails(planId));
    }

    private void load(Observable<InspectionPlanDetails> plan) {
        // With no attached view nothing is loaded and the loading state is never shown.
        if (getView() == null || !isViewAttached())
            return;
        getView().showLoading(false);
        // zip emits only after both sources emit; if either fails, the error skips the rest and
        // reaches onError.
        Observable.zip(getProOptionsData(TASK_TYPE), plan.subscribeOn(Schedulers.io()), (o, details) -> {
            // The work order is set up first, so the plan's team and user copied below are the
            // last values written.
            initWithNoDataWorkOrder(TASK_TYPE);
            mContainer.planDetails = details;
            if (details != null) {
                mContainer.workOrder.proc_team = details.proc_team;
                mContainer.workOrder.proc_user = details.proc_user;
            }
            return details;
        }).flatMap(new Func1<InspectionPlanDetails, Observable<List<Team>>>() {
            @Override
            public Observable<List<Team>> call(InspectionPlanDetails details) {
                return getCompanyTeam();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Team>>(getClass()) {
                    @Override
                    public void onNext(List<Team> teams) {
                        setTeamSuccessView(teams);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the options, the plan or the team fetch all end here and
                        // show the error view.
                        super.onError(e);
                        setErrorView(e);
                    }
                });
    }

    /**
     * The route of the plan picked, for its stations.
     */
    public void loadRouteDatails(int planId, int routeId) {
        // Only the route id is used to fetch the route.
        mInspectionRepository.getInspectionRouteDetail(routeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<InspectionRoute>(getClass()) {
                    @Override
                    public void onNext(InspectionRoute route) {
                        // A null route or a detached view leaves the page unchanged. Errors go to
                        // SimpleSubscriber's default handling, because onError isn't overridden.
                        if (route != null && getView() != null && isViewAttached()) {
                            getView().setRouteDetails(route);
                        }
                    }
                });
    }
}
