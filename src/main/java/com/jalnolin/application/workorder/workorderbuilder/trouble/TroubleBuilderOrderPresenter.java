/*
 * Holds the data logic for the trouble work-order builder. It prepares a fresh order, turns the
 * first trouble into the order's task text before saving, and decodes the order's vehicle string.
 * Its state lives in the shared container, which the fragment's list adapter also reads.
 */
package com.jalnolin.application.workorder.workorderbuilder.trouble;

import android.app.Application;

import com.jalnolin.application.tourchekin.v2.CheckInUtils;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderPresenter;
import com.jalnolin.common.dagger.qualifiers.User;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.Team;
import com.jalnolin.common.model.TroubleDisplay;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class TroubleBuilderOrderPresenter extends WorkOrderBuilderPresenter<TroubleBuilderOrderView, TroubleBuilderContainer> {

    @Inject
    public TroubleBuilderOrderPresenter(TroubleBuilderContainer bean, WorkOrderRepository workOrderRepository,
                                        QiniuService qiniuService, DataDictRepository dataDictRepository, UserCompanyManager userCompanyManager,
                                        SysManRepository sysManRepository, CheckInUtils checkInUtils, Application application,
                                        @User SysUser user) {
        super(bean, workOrderRepository, qiniuService, dataDictRepository, userCompanyManager, sysManRepository, application, checkInUtils, user);
    }

    @Override
    public Observable<Boolean> addData(int checkId) {
        // The task text comes from the first trouble only, so the list must not be empty here;
        // get(0) throws on an empty list.
        getWorkContentTrouble(mContainer.troubleList.get(0));
        // A check-in id of zero or less leaves the existing check_in value in place.
        if (checkId > 0) {
            mContainer.workOrder.check_in = checkId;
        }
        // The repository receives both the order and the full trouble list.
        return mWorkOrderRepository.add(mContainer.workOrder, mContainer.troubleList);
    }

    public void getWorkContentTrouble(TroubleDisplay troubleDisplay) {
        // Object type 1 leaves out obj_name, and any other type puts it first. The station name is
        // then added in brackets, and the same text is stored on both the trouble and the order.
        // For example, station S1, infoDisplay leak, more_info minor and type 1 give "【S1】leak
        // minor".
        if (troubleDisplay.obj_type == 1) {
            troubleDisplay.contentText = mContainer.workOrder.task_content = troubleDisplay.infoDisplay + " " +
                    troubleDisplay.more_info;
        } else {
            troubleDisplay.contentText = mContainer.workOrder.task_content = troubleDisplay.obj_name + " " +
                    troubleDisplay.infoDisplay + " " + troubleDisplay.more_info;
        }
        troubleDisplay.contentText = mContainer.workOrder.task_content = String.format(Locale.US, "【%s】%s", troubleDisplay.station_name, troubleDisplay.contentText);
    }

    // Prepares a new trouble work order, optionally seeded with the given trouble
    public void loadData(final TroubleDisplay troubleDisplay) {
        // Does nothing while no view is attached. Once the option data for type 3 arrives, the
        // order is reset, the trouble list is cleared and optionally seeded, and the company teams
        // are fetched. The team list is delivered on the main thread to setTeamSuccessView.
        if (getView() != null && isViewAttached()) {
            getView().showLoading(false);
            getProOptionsData(3).flatMap(new Func1<Object, Observable<List<Team>>>() {
                @Override
                public Observable<List<Team>> call(Object o) {
                    initWithNoDataWorkOrder(3);
                    mContainer.troubleList.clear();
                    if (troubleDisplay != null) {
                        // The seed trouble is kept both as troubleBean and as the only list entry.
                        mContainer.troubleBean = troubleDisplay;
                        mContainer.troubleList.add(troubleDisplay);
                    }
                    return getCompanyTeam();
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<Team>>(getClass()) {
                @Override
                public void onNext(List<Team> teams) {
                    setTeamSuccessView(teams);
                }
            });
        }
    }

    /**
     * Reverses the comma-joined format written by the fragment: "4,9" gives [4, 9], and a null or
     * empty string gives an empty list. A part that is not an integer makes parseInt throw
     * NumberFormatException.
     */
    public ArrayList<Integer> getVehicleIdList() {
        String carList = mContainer.workOrder.vehicle;
        ArrayList<Integer> idList = new ArrayList<>();
        if (carList != null && carList.length() != 0) {
            String[] str = carList.split(",");
            for (int i = 0; i < str.length; i++) {
                idList.add(Integer.parseInt(str[i]));
            }
        }
        return idList;
    }

}
