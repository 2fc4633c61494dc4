/*
 * Builds a work order from an event. loadWithData loads the processing options for type 2, resets
 * the shared container's work order and event list, then loads the company teams and hands them to
 * the view on the main thread. addData then copies the first event's text into task_content,
 * attaches a check-in id when it is positive, and submits the work order with the event list
 * through the repository. addData therefore needs eventList to hold at least one entry, which
 * loadWithData only provides when it was given a non-null event.
 */
package com.jalnolin.application.workorder.workorderbuilder.event;

import android.app.Application;

import com.jalnolin.application.tourchekin.v2.CheckInUtils;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderPresenter;
import com.jalnolin.common.dagger.qualifiers.User;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.model.EventDisplay;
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

public class EventBuilderOrderPresenter extends WorkOrderBuilderPresenter<EventBuilderOrderView, EventBuilderContainer> {
    @Inject
    public EventBuilderOrderPresenter(EventBuilderContainer bean, WorkOrderRepository workOrderRepository,
                                      QiniuService qiniuService, DataDictRepository dataDictRepository, UserCompanyManager userCompanyManager,
                                      SysManRepository sysManRepository, CheckInUtils checkInUtils, Application context, @User SysUser sysUser) {
        super(bean, workOrderRepository, qiniuService, dataDictRepository, userCompanyManager, sysManRepository
                , context, checkInUtils, sysUser);
    }

    @Override
    public Observable<Boolean> addData(int checkId) {
        // Index 0 is read without a size check, so an empty eventList throws
        // IndexOutOfBoundsException here.
        mContainer.workOrder.task_content = mContainer.eventList.get(0).event_text;
        // Ids of zero or below leave check_in as it was.
        if (checkId > 0)
            mContainer.workOrder.check_in = checkId;
        return mWorkOrderRepository.add(mContainer.workOrder, mContainer.eventList);
    }

    /**
     * Same as loadWithData with no event, so eventList is left empty after loading.
     */
    public void loadNoData() {
        loadWithData(null);
    }

    public void loadWithData(final EventDisplay eventBean) {
        // Nothing is loaded or shown when no view is attached.
        if (getView() == null || !isViewAttached())
            return;
        getView().showLoading(false);
        getProOptionsData(2).flatMap(new Func1<Object, Observable<List<Team>>>() {
            @Override
            public Observable<List<Team>> call(Object proOptions) {
                // The reset runs inside flatMap, after the type 2 options have arrived, so the
                // work order is rebuilt before the teams request starts.
                initWithNoDataWorkOrder(2);
                // Clearing first means a repeated load never keeps an older event.
                mContainer.eventList.clear();
                if (eventBean != null)
                    mContainer.eventList.add(eventBean);
                return getCompanyTeam();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<Team>>(getClass()) {
            @Override
            public void onNext(List<Team> teams) {
                setTeamSuccessView(teams);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setErrorView(e);
            }
        });
    }
}
