/*
 * Presenter for operation ticket orders that reads and writes the builder container shared with
 * its view. loadData shows loading and fetches process options for type 7. When they arrive, it
 * resets the order to a blank type 7 order and seeds the ticket list. It then fetches the company
 * teams and hands them to the view on the main thread. addData sends the order together with its
 * tickets to the repository.
 */
package com.jalnolin.application.workorder.workorderbuilder.operticket;

import android.app.Application;

import com.jalnolin.application.tourchekin.v2.CheckInUtils;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderPresenter;
import com.jalnolin.common.dagger.qualifiers.User;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.model.OperTicketInfo;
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

/**
 * Builds an operation ticket work order (task type 7) that executes the tickets picked.
 */
public class OperTicketBuilderOrderPresenter extends WorkOrderBuilderPresenter<OperTicketOrderView, OperTicketBuilderContainer> {

    /**
     * Used both to fetch process options and to initialise the blank order. The fragment's edit
     * path also uses it.
     */
    public static final int TASK_TYPE = 7;

    @Inject
    public OperTicketBuilderOrderPresenter(OperTicketBuilderContainer bean, WorkOrderRepository workOrderRepository,
                                           QiniuService qiniuService, DataDictRepository dataDictRepository,
                                           UserCompanyManager userCompanyManager, SysManRepository sysManRepository,
                                           Application context, CheckInUtils checkInUtils, @User SysUser sysUser) {
        super(bean, workOrderRepository, qiniuService, dataDictRepository, userCompanyManager, sysManRepository,
                context, checkInUtils, sysUser);
    }

    @Override
    public Observable<Boolean> addData(int checkId) {
        // Only a positive check-in id is stored. Zero or a negative value keeps the order's
        // current check_in.
        if (checkId > 0)
            mContainer.workOrder.check_in = checkId;
        // The order and its ticket list go to the repository in one call.
        return mWorkOrderRepository.add(mContainer.workOrder, mContainer.ticketList);
    }

    /**
     * A new order, for the ticket passed in when there is one: its content becomes the task.
     */
    public void loadData(final OperTicketInfo ticket) {
        // Without an attached view nothing is loaded and no loading state is shown.
        if (getView() == null || !isViewAttached())
            return;
        getView().showLoading(false);
        // flatMap makes the team fetch wait for the options. An options error skips the reset and
        // goes to onError. observeOn moves onNext and onError to the main thread because they
        // update views.
        getProOptionsData(TASK_TYPE).flatMap(new Func1<Object, Observable<List<Team>>>() {
            @Override
            public Observable<List<Team>> call(Object o) {
                // The ticket and its content are applied after this call, so they land on the
                // order that this call prepares.
                initWithNoDataWorkOrder(TASK_TYPE);
                // Cleared so a reload does not keep earlier tickets. A null ticket leaves the list
                // empty and task_content as the reset left it.
                mContainer.ticketList.clear();
                if (ticket != null) {
                    mContainer.ticketList.add(ticket);
                    mContainer.workOrder.task_content = ticket.content;
                }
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
                        // The base subscriber's error handling runs first, then the view switches
                        // to its error state.
                        super.onError(e);
                        setErrorView(e);
                    }
                });
    }
}
