/*
 * Fills in the work order held in the shared ElecTestBuilderContainer for an electrical-test task
 * and hands it to the repository. loadData first obtains process options for type 5, then on an io
 * thread rebuilds the test list and the order's default fields before fetching the company's
 * teams, which reach the view on the main thread. initElectricalTestList turns the single record
 * the fragment stored in mStationElectricalTest into the list, the task text and the process
 * window. addData then saves the order together with that list.
 */
package com.jalnolin.application.workorder.workorderbuilder.electest;

import android.app.Application;

import com.jalnolin.application.R;
import com.jalnolin.application.tourchekin.v2.CheckInUtils;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderPresenter;
import com.jalnolin.common.dagger.qualifiers.User;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.vehicle.VehicleRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.data.workorder.WorkOrderUtils;
import com.jalnolin.common.model.StationElectricalTest;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.Team;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ElecTestBuilderOrderPresenter extends WorkOrderBuilderPresenter<ElecTestBuilderOrderView, ElecTestBuilderContainer> {

    /**
     * proc_option used when a test record is selected; without one, initElecTestData sets -1
     * instead.
     */
    public static final int ELECTEST_OPTION = 0;

    public VehicleRepository mVehicleRepository;

    @Inject
    public ElecTestBuilderOrderPresenter(ElecTestBuilderContainer mContainer, WorkOrderRepository workOrderRepository,
                                         QiniuService qiniuService, DataDictRepository dataDictRepository,
                                         UserCompanyManager userCompanyManager,
                                         SysManRepository sysManRepository, VehicleRepository vehicleRepository,
                                         Application context, CheckInUtils checkInUtils, @User SysUser sysUser) {
        super(mContainer, workOrderRepository, qiniuService, dataDictRepository,
                userCompanyManager, sysManRepository, context, checkInUtils, sysUser);
    }

    /**
     * Needs a non-empty electricalTest list, which the fragment's save check ensures. task_content
     * is rebuilt from the first record, and check_in changes only for a positive checkId, so 0 or
     * a negative id keeps the current value.
     */
    @Override
    public Observable<Boolean> addData(int checkId) {
        getWorkContentElectTest(mContainer.electricalTest.get(0));

        if (checkId > 0) {
            mContainer.workOrder.check_in = checkId;
        }

        return mWorkOrderRepository.add(mContainer.workOrder, mContainer.electricalTest);
    }

    public void loadData() {
        // Does nothing when no view is attached.
        if (getView() != null && isViewAttached()) {
            getView().showLoading(false);
            // Both subscribeOn and observeOn use io, so the flatMap body, and with it the
            // container writes, runs off the main thread.
            getProOptionsData(5)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap(new Func1<Object, Observable<List<Team>>>() {
                        @Override
                        public Observable<List<Team>> call(Object company) {
                            // The list is rebuilt first; initElecTestData then sets type, code and
                            // creator, and adds default dates only when no record is selected.
                            initElectricalTestList();
                            initElecTestData();
                            return getCompanyTeam();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<List<Team>>(getClass()) {
                        @Override
                        public void onNext(List<Team> teamList) {
                            setTeamSuccessView(teamList);
                        }
                    });

        }
    }

    /**
     * Without a selected record, the window starts now and ends one day later: with now at second
     * T, create_date and proc_start_date are T and proc_end_date is T + 86,400.
     */
    private void initElecTestData() {
        mContainer.workOrder.task_type = 5;
        mContainer.workOrder.code = WorkOrderUtils.workOrderCode(mContainer.workOrder.task_type);
        mContainer.workOrder.create_user = (int) mSysUser.id;
        mContainer.workOrder.create_username = mSysUser.name;
        if (mContainer.mStationElectricalTest == null) {
            mContainer.workOrder.proc_option = -1;
            Calendar calendar = Calendar.getInstance();
            mContainer.workOrder.create_date = mContainer.workOrder.proc_start_date = (int) (calendar.getTimeInMillis() / 1000);
            calendar.setTimeInMillis(calendar.getTimeInMillis() + 1000L * 60 * 60 * 24);
            mContainer.workOrder.proc_end_date = (int) (calendar.getTimeInMillis() / 1000);
        }
        // Both strings are reset to empty on every load.
        mContainer.workOrder.more_option = "";
        mContainer.workOrder.proc_username = "";
    }

    /**
     * 检测维护
     * 传入信息只有一条记录
     */
    void initElectricalTestList() {
        // Clearing first keeps at most one record in the list; with no selection it stays empty.
        mContainer.electricalTest.clear();
        if (mContainer.mStationElectricalTest != null) {
            mContainer.electricalTest.add(mContainer.mStationElectricalTest);
            getWorkContentElectTest(mContainer.electricalTest.get(0));
            inintElecTestProDate();
        }
    }

    /**
     * 电气试验初始化值
     */
    private void inintElecTestProDate() {
        mContainer.workOrder.proc_option = ELECTEST_OPTION;
        Calendar calendar = Calendar.getInstance();
        final long now = calendar.getTimeInMillis();
        // Called before next_test_time is read; that field is compared with and set as epoch
        // milliseconds.
        mContainer.mStationElectricalTest.computeItemDate();
        // An overdue test gets a two-day window from now: start at second T, end at T + 172,800.
        if (now > mContainer.mStationElectricalTest.next_test_time) {
            mContainer.workOrder.proc_start_date = (int) (calendar.getTimeInMillis() / 1000);
            calendar.setTimeInMillis(calendar.getTimeInMillis() + 1000L * 60 * 60 * 24 * 2);
            mContainer.workOrder.proc_end_date = (int) (calendar.getTimeInMillis() / 1000);
        } else {
            // Otherwise the window ends at 23:59:59 on the due day and would start two days
            // earlier. If now is already past that point the start is now; otherwise it moves back
            // to 00:00:00 of that day. For a test due on day D, with now on day D - 1 the start is
            // now, and with now on day D - 5 it is 00:00:00 of day D - 2.
            calendar.setTimeInMillis(mContainer.mStationElectricalTest.next_test_time);
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            final long endTime = calendar.getTimeInMillis();
            mContainer.workOrder.proc_end_date = (int) (calendar.getTimeInMillis() / 1000);
            calendar.setTimeInMillis(endTime - 1000L * 60 * 60 * 24 * 2);
            if (now > calendar.getTimeInMillis()) {
                calendar.setTimeInMillis(now);
            } else {
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
            }
            mContainer.workOrder.proc_start_date = (int) (calendar.getTimeInMillis() / 1000);
        }
    }

    /**
     * Sets task_content to the name in 【】 brackets, followed by the localized expiry text filled
     * with the due text and the remaining text joined by two spaces. Locale.US applies only to the
     * outer format.
     */
    private void getWorkContentElectTest(StationElectricalTest item) {
        String name = item.name;
        String taskContent = String.format(Locale.US, "【%s】%s", name, String.format(
                mContext.getString(R.string.electrical_test_expire),
                item.test_due_text + "  " + item.getRemainingText(mContext)
        ));
        mContainer.workOrder.task_content = taskContent;
    }

}
