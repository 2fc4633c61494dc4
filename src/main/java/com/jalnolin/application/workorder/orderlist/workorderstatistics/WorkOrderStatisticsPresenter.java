/*
 * Gathers company-wide and per-team work order statistics into one shared bean and hands it to the
 * view, either whole or by section. loaddata runs first: it stores the company id in mCompany,
 * records the create permission and builds the team picker list. It then merges the
 * pending-by-team bar with every team-dependent section. Each section query writes its own bean
 * fields inside a map or zip step, so the bean is complete only after the combined stream emits.
 * loadByTeam and the load*Data methods rerun sections using mCompany and the bean's current team
 * and ranges, and mCompany is 0 until loaddata has set it.
 */
package com.jalnolin.application.workorder.orderlist.workorderstatistics;

import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.data.workorder.WorkOrderRequest;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.Team;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The work order statistics of the company or of one team: pending and overdue orders by team,
 * today's orders by state, orders by task type (created, finished, overdue) and the monthly
 * created, finished and overdue curves.
 */
public class WorkOrderStatisticsPresenter extends MvpBasePresenter<WorkOrderStatisticsView> {

    /**
     * Dictionary key whose display values title the grid's task columns; fillGrid looks it up once
     * per task type.
     */
    private static final String TASK_DICT = "biz_work_order_task";
    /** The task types of the grid's columns after the first. */
    private static final long[] TASKS = {1, 2, 3, 4, 5};

    private final Logger mLogger = Logger.getLogger(getClass());
    private final WorkOrderRepository mWorkOrderRepository;
    private final PermissionsController mPermissionsController;
    private final SysManRepository mSysManRepository;
    private final WorkOrderStatisticsBean mBean;
    private final long mUserId;
    private final UserCompanyManager mUserCompanyManager;
    private final DataDictRepository mDataDictRepository;
    /**
     * Company id captured by loaddata and read by every section query; it is 0 until the first
     * company id arrives.
     */
    private long mCompany;

    @Inject
    public WorkOrderStatisticsPresenter(WorkOrderRepository workOrderRepository, PermissionsController permissionsController,
                                        SysManRepository sysManRepository, WorkOrderStatisticsBean bean, @UserId long userId,
                                        UserCompanyManager userCompanyManager, DataDictRepository dataDictRepository) {
        mWorkOrderRepository = workOrderRepository;
        mPermissionsController = permissionsController;
        mSysManRepository = sysManRepository;
        mBean = bean;
        mUserId = userId;
        mUserCompanyManager = userCompanyManager;
        mDataDictRepository = dataDictRepository;
        // All ranges are whole seconds. now is read before the calendar is moved, so every range
        // end below is the moment of construction.
        Calendar calendar = Calendar.getInstance();
        long now = calendar.getTimeInMillis() / 1000;
        // Midnight today. Milliseconds are left unchanged, and the division by 1000 drops them.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        mBean.pieTodayTimeStart = calendar.getTimeInMillis() / 1000;
        // Last second of today: with a start of S, the end is S + 86399.
        mBean.pieTodayTimeEnd = mBean.pieTodayTimeStart + 24 * 3600 - 1;
        // The day is moved to the 1st before the month is moved to January, so the year start
        // lands on the first of January; setting the month first would keep today's day of the
        // month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // The overdue bar, the task pie and the month grid all start at the first of this month.
        mBean.barTimeStart = mBean.pieStatusTimeStart = mBean.recyleTimeStart = calendar.getTimeInMillis() / 1000;
        calendar.set(Calendar.MONTH, 0);
        // The year grid and the monthly curves start at the first of January.
        mBean.recyleYearStart = mBean.combineTimeStart = calendar.getTimeInMillis() / 1000;
        mBean.barTimeEnd = mBean.pieStatusTimeEnd = mBean.recyleTimeEnd = mBean.recyleYearEnd = mBean.combineTimeEnd = now;
    }

    public WorkOrderStatisticsBean getBean() {
        return mBean;
    }

    public DataDictRepository getDict() {
        return mDataDictRepository;
    }

    public long getUserId() {
        return mUserId;
    }

    /**
     * Loads the company's teams and the right to create orders, then every section, and hands the
     * whole bean to the view once.
     */
    public void loaddata(final boolean pullToRefresh) {
        // Each step stores what later steps and sections read: first the company in mCompany, then
        // the permission, then the teams.
        mUserCompanyManager.currentCompanyId()
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long company) {
                        mCompany = company;
                        // A failed permission check counts as no right to create, so it does not
                        // fail the whole page.
                        return mPermissionsController.canCreateWorkOrder(company).onErrorReturn(e -> false);
                    }
                })
                .flatMap(new Func1<Boolean, Observable<List<Team>>>() {
                    @Override
                    public Observable<List<Team>> call(Boolean canCreate) {
                        // A null permission result also counts as false.
                        mBean.canCreateWorkOrder = canCreate != null && canCreate;
                        return mSysManRepository.teamListOfCompany(mCompany);
                    }
                })
                .flatMap(new Func1<List<Team>, Observable<Object>>() {
                    @Override
                    public Observable<Object> call(List<Team> teams) {
                        mBean.teams = teams;
                        // The list is rebuilt rather than appended, so a reload does not duplicate
                        // teams. The first item, id -1, selects every team, matching the bean's
                        // default team.
                        mBean.teamList.clear();
                        mBean.teamList.add(new DialogItem(-1L, "全部"));
                        if (teams != null) {
                            for (Team team : teams) {
                                mBean.teamList.add(new DialogItem(team.id, team.name));
                            }
                        }
                        // Runs only after mCompany is set. toList waits until every section of
                        // both streams completes, so the view gets the bean once, with all fields
                        // filled. The overdue bar is not part of this load.
                        return Observable.merge(barData(), teamData()).toList().map(list -> (Object) list);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>(mLogger) {
                    @Override
                    public void onNext(Object o) {
                        // Results arrive on the main thread. If the view is detached they are
                        // dropped, but the bean still keeps the data.
                        if (isViewAttached()) {
                            getView().setData(mBean);
                            getView().showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failing section fails the whole load, and the view shows the error.
                        super.onError(e);
                        if (isViewAttached()) getView().showError(e, pullToRefresh);
                    }
                });
    }

    /**
     * After another team was chosen: every section that depends on the team.
     */
    public void loadByTeam() {
        // Reads the team from the bean and the company from mCompany. The pending bar is not
        // reloaded, because it covers all teams.
        teamData().toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Object>>(mLogger) {
                    @Override
                    public void onNext(List<Object> o) {
                        // Errors go only to SimpleSubscriber; the view is not told.
                        if (isViewAttached()) getView().setDataByTeam(mBean);
                    }
                });
    }

    private Observable<Object> teamData() {
        // merge subscribes to all four sections at once. Their emissions interleave, and callers
        // only rely on all of them completing.
        return Observable.merge(pieToday(), pieTask(), recyle(), lines());
    }

    private Observable<Object> barData() {
        // Pending orders counted by team for the whole company, with no team or time filter.
        return mWorkOrderRepository.orderNumberRankByTeam(mCompany, WorkOrderRequest.StatisticsStatus.STATUS_NOT_FINISH)
                .map(list -> {
                    mBean.waitExeBarList = list;
                    return (Object) list;
                });
    }

    private Observable<Object> overDueBarData() {
        // Overdue orders counted by team within the bar range, which runs from the first of the
        // month to construction time.
        return mWorkOrderRepository.orderNumberRankByTeamOverdue(mCompany, mBean.barTimeStart, mBean.barTimeEnd)
                .map(list -> {
                    mBean.overDueBarlist = list;
                    return (Object) list;
                });
    }

    private Observable<Object> pieToday() {
        return mWorkOrderRepository.orderNumberByStatus(mCompany, mBean.team, mBean.pieTodayTimeStart, mBean.pieTodayTimeEnd)
                .map(status -> {
                    // A null result is replaced by an empty record, so after this step the field
                    // is not null.
                    mBean.pieTodayList = status == null ? new WorkOrderRequest.StatisticsByStatus() : status;
                    return (Object) mBean.pieTodayList;
                });
    }

    private Observable<Object> pieTask() {
        return mWorkOrderRepository.orderNumberByStatusTask(mCompany, mBean.team, mBean.pieStatusTimeStart, mBean.pieStatusTimeEnd)
                .map(task -> {
                    // Same null rule as the today pie.
                    mBean.pieTaskCreater = task == null ? new WorkOrderRequest.StatisticsByTask() : task;
                    return (Object) mBean.pieTaskCreater;
                });
    }

    private Observable<Object> lines() {
        // zip emits once, when each of the four mode queries has emitted, so the four curves are
        // stored from the same load.
        return Observable.zip(
                rankByStatus(WorkOrderRequest.StatisticsMode.MODE_CREATER),
                rankByStatus(WorkOrderRequest.StatisticsMode.MODE_FINISH),
                rankByStatus(WorkOrderRequest.StatisticsMode.MODE_FINISH_RATIO),
                rankByStatus(WorkOrderRequest.StatisticsMode.MODE_OVERDUE_RATIO),
                (create, finish, finishRatio, overDue) -> {
                    mBean.createCombineList = create;
                    mBean.finishCombineList = finish;
                    mBean.finishRatioCombineList = finishRatio;
                    mBean.overDueRatioCombineList = overDue;
                    // The emitted value only signals completion to merge; the lists themselves are
                    // read from the bean.
                    return (Object) create;
                });
    }

    private Observable<List<WorkOrderRequest.StatisticsRankByStatus>> rankByStatus(int mode) {
        return mWorkOrderRepository.orderNumberRankByStatus(mCompany, mBean.team, mode, mBean.combineTimeStart, mBean.combineTimeEnd);
    }

    /**
     * The grid: orders created and finished this month and this year, all of them with the
     * finish rate, and the overdue ones, by task type.
     */
    private Observable<Object> recyle() {
        // A start of 0 with an end of now covers every order up to this call. Unlike the month and
        // year ends, which are fixed at construction, now is read on each call.
        long allStart = 0;
        long now = Calendar.getInstance().getTimeInMillis() / 1000;
        // zip hands results to the lambda in argument order, so each created count pairs with its
        // finished count; swapping two of these lines would swap grid cells.
        return Observable.zip(
                mWorkOrderRepository.orderNumberByStatusTask(mCompany, mBean.team, mBean.recyleTimeStart, mBean.recyleTimeEnd),
                mWorkOrderRepository.orderNumberFinishByRealDateTask(mCompany, mBean.team, mBean.recyleTimeStart, mBean.recyleTimeEnd),
                mWorkOrderRepository.orderNumberByStatusTask(mCompany, mBean.team, mBean.recyleYearStart, mBean.recyleYearEnd),
                mWorkOrderRepository.orderNumberFinishByRealDateTask(mCompany, mBean.team, mBean.recyleYearStart, mBean.recyleYearEnd),
                mWorkOrderRepository.orderNumberByStatusTask(mCompany, mBean.team, allStart, now),
                mWorkOrderRepository.orderNumberFinishByRealDateTask(mCompany, mBean.team, allStart, now),
                mWorkOrderRepository.orderNumberByOverDue(mCompany, mBean.team, allStart, now),
                (month, monthDone, year, yearDone, all, allDone, overDue) -> {
                    fillGrid(month, monthDone, year, yearDone, all, allDone, overDue);
                    return (Object) mBean;
                });
    }

    private void fillGrid(WorkOrderRequest.StatisticsByTask month, WorkOrderRequest.StatisticsByTask monthDone,
                          WorkOrderRequest.StatisticsByTask year, WorkOrderRequest.StatisticsByTask yearDone,
                          WorkOrderRequest.StatisticsByTask all, WorkOrderRequest.StatisticsByTask allDone,
                          WorkOrderRequest.StatisticsByTask overDue) {
        // Row 0 holds the labels: an empty cell for the title column, and for the others a section
        // label plus its subheading cells.
        mBean.recyleTitle[0] = new String[]{""};
        mBean.recyleMonth[0] = new String[]{"本月", "创建/完成"};
        mBean.recyleYear[0] = new String[]{"本年", "创建/完成"};
        mBean.recyleAll[0] = new String[]{"全部", "创建/完成", "完成率"};
        mBean.recyleOverDue[0] = new String[]{"超期", ""};
        // Rows 1 to 5 follow TASKS. The bean allocates six rows, so TASKS can hold at most five
        // entries.
        for (int i = 0; i < TASKS.length; i++) {
            long task = TASKS[i];
            mBean.recyleTitle[i + 1] = new String[]{mDataDictRepository.displayValue(TASK_DICT, task)};
            mBean.recyleMonth[i + 1] = new String[]{String.valueOf(count(month, task)), String.valueOf(count(monthDone, task))};
            mBean.recyleYear[i + 1] = new String[]{String.valueOf(count(year, task)), String.valueOf(count(yearDone, task))};
            // The finish rate uses integer division: 3 finished out of 8 created gives 300 / 8 =
            // 37, shown as 37%. With nothing created it shows 0%, so there is no division by zero.
            int created = count(all, task);
            int finished = count(allDone, task);
            mBean.recyleAll[i + 1] = new String[]{String.valueOf(created), String.valueOf(finished),
                    created == 0 ? "0%" : String.format(Locale.US, "%d%%", finished * 100 / created)};
            // The overdue column's second cell is left empty, matching its label row.
            mBean.recyleOverDue[i + 1] = new String[]{String.valueOf(count(overDue, task)), ""};
        }
    }

    /**
     * The count of one task type (1 defect, 2 event, 3 repair, 4 inspection, 5 electrical test).
     */
    static int count(WorkOrderRequest.StatisticsByTask counts, long task) {
        // A missing result counts as 0 for every task type.
        if (counts == null) {
            return 0;
        }
        switch ((int) task) {
            case 1:
                return counts.countdefect;
            case 2:
                return counts.countevent;
            case 3:
                return counts.countrepair;
            case 4:
                return counts.countpolling;
            // Any task value other than 1 to 4 reads the electrical test count.
            default:
                return counts.countelectest;
        }
    }

    public void loadBarData(boolean pullToRefresh) {
        // The section's loading state shows first; show replaces it when the result arrives.
        if (isViewAttached()) getView().showBarLoad();
        show(barData(), () -> getView().setBarData(mBean.waitExeBarList));
    }

    public void loadOverDueBarData(boolean pullToRefresh) {
        if (isViewAttached()) getView().showBarLoad();
        // Uses the same bar setter as the pending bar, so the view shows whichever of the two
        // completed last.
        show(overDueBarData(), () -> getView().setBarData(mBean.overDueBarlist));
    }

    public void loadPieData(boolean pullToRefresh) {
        if (isViewAttached()) getView().showPieTaskleLoad();
        show(pieTask(), () -> getView().setPieTask(mBean.pieTaskCreater));
    }

    public void loadRecyleData(boolean pullToRefresh) {
        if (isViewAttached()) getView().showRecyleLoad();
        show(recyle(), () -> getView().setRecyleView(mBean));
    }

    public void loadLineData(boolean pullToRefresh) {
        if (isViewAttached()) getView().showLineLoad();
        show(lines(), () -> getView().setCommbine(mBean.createCombineList, mBean.finishCombineList,
                mBean.finishRatioCombineList, mBean.overDueRatioCombineList));
    }

    private void show(Observable<Object> load, final Runnable onView) {
        // Loads on the io scheduler and runs onView on the main thread once per emission, but only
        // while a view is attached. Errors reach SimpleSubscriber alone.
        load.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>(mLogger) {
                    @Override
                    public void onNext(Object o) {
                        // The attachment check sits here because each onView calls getView()
                        // directly.
                        if (isViewAttached()) onView.run();
                    }
                });
    }
}
