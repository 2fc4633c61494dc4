/*
 * Presenter for a task type 4 work order. loadData loads the type 4 processing options, fills the
 * shared container's work order with defaults, then loads the company teams and hands them to the
 * view on the main thread. addData attaches a positive check-in id and submits the work order
 * together with the container's station list.
 */
package com.jalnolin.application.workorder.workorderbuilder.follow;

import android.app.Application;

import com.jalnolin.application.tourchekin.v2.CheckInUtils;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderPresenter;
import com.jalnolin.common.dagger.qualifiers.User;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.data.workorder.WorkOrderUtils;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.Team;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class FollowBuilderOrderPresenter extends WorkOrderBuilderPresenter<FollowBuilderOrderView, FollowBuilderContainer> {
    @Inject
    public FollowBuilderOrderPresenter(FollowBuilderContainer mContainer, WorkOrderRepository workOrderRepository,
                                       QiniuService qiniuService, DataDictRepository dataDictRepository, UserCompanyManager userCompanyManager,
                                       SysManRepository sysManRepository, CheckInUtils checkInUtils, Application context, @User SysUser sysUser) {
        super(mContainer, workOrderRepository, qiniuService, dataDictRepository, userCompanyManager, sysManRepository
                , context, checkInUtils, sysUser);
    }


    @Override
    public Observable<Boolean> addData(int checkId) {
        // Ids of zero or below keep any check_in that is already set.
        if (checkId > 0)
            mContainer.workOrder.check_in = checkId;
        return mWorkOrderRepository.add(mContainer.workOrder, mContainer.stationList);
    }

    public void loadData() {
        // Nothing loads when no view is attached.
        if (getView() == null || !isViewAttached())
            return;
        getView().showLoading(false);
        // Options for type 4 must load first, because initFollowData reads the first entry of
        // disposeIdeaList. This subscriber overrides only onNext.
        getProOptionsData(4).flatMap(new Func1<Object, Observable<List<Team>>>() {
            @Override
            public Observable<List<Team>> call(Object o) {
                initFollowData();
                return getCompanyTeam();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Team>>(getClass()) {
                    @Override
                    public void onNext(List<Team> teams) {
                        setTeamSuccessView(teams);
                    }
                });


    }

    private void initFollowData() {
        // Creator, code, dates and option are overwritten on every call, so running this on a
        // loaded order replaces those values.
        mContainer.workOrder.task_type = 4;
        mContainer.workOrder.code = WorkOrderUtils.workOrderCode(4);
        mContainer.workOrder.create_user = (int) mSysUser.id;
        mContainer.workOrder.create_username = mSysUser.name;
        // Throws if the options list is empty.
        mContainer.workOrder.proc_option = (int) mContainer.disposeIdeaList.get(0).id;
        Calendar calendar = Calendar.getInstance();
        // Times are stored as whole seconds in an int. For example, a clock reading of
        // 1,700,000,000,000 ms gives 1,700,000,000 for both create_date and proc_start_date.
        mContainer.workOrder.create_date = mContainer.workOrder.proc_start_date = (int) (calendar.getTimeInMillis() / 1000);
        // processing window ends one day after creation
        calendar.setTimeInMillis(calendar.getTimeInMillis() + 86400 * 1000);
        // Adding 86,400,000 ms turns the example above into a proc_end_date of 1,700,086,400.
        mContainer.workOrder.proc_end_date = (int) (calendar.getTimeInMillis() / 1000);
        // These text fields are set to empty strings, not null.
        mContainer.workOrder.more_option = "";
        mContainer.workOrder.proc_username = "";
    }
}
