/*
 * Loads the work order lists behind one statistics figure, and the handling options that label
 * their rows. The company-scoped queries share ofCompany, which first resolves the current company
 * id and then runs the repository query on the io scheduler, delivering results on the main
 * thread. getProgressData replaces mProcOptions, which getSparseArray hands to the view, so
 * callers should read the options only after it emits.
 */
package com.jalnolin.application.workorder.orderlist.orderlistscreen;

import android.util.SparseArray;

import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.data.workorder.WorkOrderRequest;
import com.jalnolin.common.model.WorkOrder;
import com.jalnolin.common.model.WorkOrderProc;
import com.jalnolin.common.user.UserCompanyManager;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The work orders behind one figure of the statistics: a team's pending or overdue orders, today's
 * orders of a state, a task type's orders of a month, or orders by their ids.
 */
public class WorkOrderScreenListPresenter extends MvpBasePresenter<WorkOrderScreenListView> {

    /** Task type filter meaning every type. */
    private static final int ALL_TYPES = -1;

    private final DataDictRepository mDataDictRepository;
    private final WorkOrderRepository mWorkOrderRepository;
    private final UserCompanyManager mUserCompanyManager;
    private final long mUserId;
    /**
     * Starts empty so that getSparseArray has something to return before getProgressData emits.
     */
    private SparseArray<WorkOrderProc> mProcOptions = new SparseArray<>();

    @Inject
    public WorkOrderScreenListPresenter(DataDictRepository dataDictRepository, WorkOrderRepository workOrderRepository,
                                        UserCompanyManager userCompanyManager, @UserId long userId) {
        mDataDictRepository = dataDictRepository;
        mWorkOrderRepository = workOrderRepository;
        mUserCompanyManager = userCompanyManager;
        mUserId = userId;
    }

    public long getUserId() {
        return mUserId;
    }

    public DataDictRepository getDataDictRepository() {
        return mDataDictRepository;
    }

    public SparseArray<WorkOrderProc> getSparseArray() {
        return mProcOptions;
    }

    /**
     * The handling options the rows name; emits once when they are known.
     */
    public Observable<Object> getProgressData() {
        return mWorkOrderRepository.procOptions()
                .subscribeOn(Schedulers.io())
                .map(options -> {
                    // A null result becomes an empty array, so the field is never null.
                    mProcOptions = options == null ? new SparseArray<>() : options;
                    // The emitted value carries nothing; subscribers only wait for the emission.
                    // With only subscribeOn set, it also arrives on an io thread unless the caller
                    // adds observeOn.
                    return (Object) "";
                });
    }

    private Observable<List<WorkOrder>> ofCompany(final Func1<Long, Observable<List<WorkOrder>>> query) {
        // The query receives the company id, so each list is scoped to the user's current company.
        return mUserCompanyManager.currentCompanyId()
                .flatMap(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<WorkOrder>> loadListByTeamWateExe(final long team) {
        // Orders of the team that are not yet finished, of every task type, with no time range.
        return ofCompany(company -> mWorkOrderRepository.orderListByStatus(company, team,
                WorkOrderRequest.StatisticsStatus.STATUS_NOT_FINISH, ALL_TYPES));
    }

    public Observable<List<WorkOrder>> loadListOverdue(final long team, final long start, final long end) {
        // Overdue orders of the team within start and end, in seconds as the statistics bean keeps
        // them.
        return ofCompany(company -> mWorkOrderRepository.orderOverdueListByTeam(company, team, start, end, 0, ALL_TYPES));
    }

    public Observable<List<WorkOrder>> loadListTodayByStatus(final long team, final String status, final long start, final long end) {
        return ofCompany(company -> mWorkOrderRepository.orderListToadyByStatus(company, team, status, start, end, ALL_TYPES));
    }

    public Observable<List<WorkOrder>> loadListTaskType(final long team, final long start, final long end, final int taskType) {
        // The task type is passed to the repository as a string, together with every status.
        // Unlike the lists above, no schedulers are set here, so the caller picks the threads.
        return mUserCompanyManager.currentCompanyId()
                .flatMap(company -> mWorkOrderRepository.orderListByCreateDate(-1, "", "", -1, 0, 0, company, team, start, end,
                        WorkOrderRequest.StatisticsStatus.STATUS_ALL, String.valueOf(taskType), null, null));
    }

    public Observable<List<WorkOrder>> loadListByIds(String ids) {
        // Passed straight through: ids is the comma-joined string the activity's intent carries,
        // and the threads are again the caller's choice.
        return mWorkOrderRepository.orderListByIds(ids);
    }
}
