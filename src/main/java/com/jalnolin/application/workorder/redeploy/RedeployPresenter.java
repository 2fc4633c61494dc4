/*
 * Supports handing a work order on. loadData fills the team picker list from the current company's
 * teams, getProcUsers parses the order's current handlers, and sendWorkOrder saves the edited
 * order before sending it. The team list is held in mTeamDialog, which stays null until loadData's
 * query emits.
 */
package com.jalnolin.application.workorder.redeploy;

import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.Team;
import com.jalnolin.common.model.WorkOrder;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Hands a work order to another team and other people: the company's teams to pick from, and the
 * order sent to the people picked.
 */
public class RedeployPresenter extends MvpBasePresenter<RedeployView> {

    private final SysManRepository mSysManRepository;
    private final UserCompanyManager mUserCompanyManager;
    private final long mUserId;
    private final WorkOrderRepository mWorkOrderRepository;
    private List<DialogItem> mTeamDialog;

    @Inject
    public RedeployPresenter(SysManRepository sysManRepository, UserCompanyManager userCompanyManager, @UserId long userId,
                             WorkOrderRepository workOrderRepository) {
        mSysManRepository = sysManRepository;
        mUserCompanyManager = userCompanyManager;
        mUserId = userId;
        mWorkOrderRepository = workOrderRepository;
    }

    public void loadData(WorkOrder workOrder) {
        // Resolves the current company first and then asks for its teams; the teams arrive on the
        // main thread.
        mUserCompanyManager.currentCompanyId()
                .flatMap(company -> mSysManRepository.teamListOfCompany(company))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Team>>(getClass()) {
                    @Override
                    public void onNext(List<Team> teams) {
                        List<DialogItem> items = new ArrayList<>();
                        if (teams != null) {
                            for (Team team : teams) {
                                items.add(new DialogItem(team.id, team.name));
                            }
                        }
                        // The list is stored even when no view is attached, so getTeamDialog can
                        // still return it later.
                        mTeamDialog = items;
                        // An empty list, including one built from a null team result, tells the
                        // view there is no team to pick.
                        if (items.isEmpty() && isViewAttached()) {
                            getView().showEmptyTeam();
                        }
                    }
                });
    }

    /**
     * The teams to pick from; null until they are loaded.
     */
    public List<DialogItem> getTeamDialog() {
        return mTeamDialog;
    }

    /**
     * The ids of the people the order is handed to now.
     */
    public ArrayList<Integer> getProcUsers(WorkOrder workOrder) {
        ArrayList<Integer> ids = new ArrayList<>();
        if (workOrder.proc_user != null) {
            // Entries are trimmed and blank ones skipped, so "3, 7,,9" gives [3, 7, 9]; a
            // non-numeric entry throws NumberFormatException.
            for (String id : workOrder.proc_user.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(Integer.valueOf(id.trim()));
                }
            }
        }
        return ids;
    }

    /**
     * Saves the new team and sends the order to the people picked.
     */
    public Observable<Boolean> sendWorkOrder(WorkOrder workOrder) {
        return mWorkOrderRepository.edit(workOrder)
                .flatMap(saved -> saved != null && saved ? mWorkOrderRepository.send(workOrder.id, workOrder.proc_user) : Observable.just(false))
                .subscribeOn(Schedulers.io());
    }
}
