/*
 * Drives the screen that creates or edits an electrical-test work order. When the view is built,
 * it chooses one of three ElectBuildStatus strategies from the edit flag and the launching intent.
 * EditView handles an existing order of task type 5, AddWithData handles create_mode 8 where the
 * test record arrives in the intent, and AddNoData handles create_mode 9 where the user picks a
 * test. The chosen strategy sets up the widgets and later answers loadData by calling the
 * presenter. Picking a test opens ElecTestSelectActivity; onActivityResult stores the result in
 * the shared container, has the presenter rebuild the order from it, then refreshes dates and the
 * save and submit buttons.
 */
package com.jalnolin.application.workorder.workorderbuilder.electest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.workorder.electestselect.ElecTestSelectActivity;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuildStatus;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderActivity;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderFragment;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.model.StationElectricalTest;

import java.util.ArrayList;

public class ElecTestBuilderOrderFragment extends WorkOrderBuilderFragment<ElecTestBuilderContainer, ElecTestBuilderOrderView, ElecTestBuilderOrderPresenter>
        implements ElecTestBuilderOrderView {

    /**
     * Adds nothing to WorkOrderBuildStatus; it only gives the three inner strategies a common
     * local type whose initView and loadData the fragment calls.
     */
    interface ElectBuildStatus extends WorkOrderBuildStatus {

    }

    /**
     * Set once in onViewCreatedOrder and read by loadData, so the view must be created before data
     * is loaded.
     */
    private ElectBuildStatus viewControl;
    /**
     * Filled only by AddWithData from the stationid extra, with -1 when the extra is absent; in
     * the other modes it keeps its default of 0.
     */
    private long electricalTestStationId;

    @Override
    protected void onViewCreatedOrder(View view, Bundle savedInstanceState) {
        Intent intent = getActivity().getIntent();
        if (mEdit) {
            // Edit mode keys on the stored order's task_type; 5 is the value initElecTestData
            // assigns to electrical-test orders.
            switch (mContainer.workOrder.task_type) {
                case 5:
                    viewControl = new EditView();
                    break;
            }
        } else {
            switch (intent.getIntExtra("create_mode", -1)) {
                case 8:
                    viewControl = new AddWithData();
                    break;
                case 9:
                    viewControl = new AddNoData();
                    break;
            }
        }
        // initView runs here, before loadData, so AddWithData has already stored its record in the
        // container by the time the presenter reads it.
        viewControl.initView();
    }

    @OnClick(R.id.tv_electtest_task)
    @Optional
    void chooseElecTest(View view) {
        Intent intent = new Intent(getActivity(), ElecTestSelectActivity.class);
        // The picked record comes back in onActivityResult under the same request code.
        startActivityForResult(intent, RequestCodes.REQUEST_CODE_WORKORDER_ELECTTEST_SELECT);
    }


    @Override
    public ElecTestBuilderOrderPresenter createPresenter() {
        // Fetches the presenter from the dependency component reached through
        // WorkOrderBuilderActivity.getActivity on the host activity.
        return WorkOrderBuilderActivity.getActivity(getActivity()).getComponent().electTestBuilderOrderPresenter();
    }

    @Override
    protected void setChildData() {
        // A null or empty task_content leaves the label's current text in place.
        if (mContainer.workOrder.task_content != null && !mContainer.workOrder.task_content.isEmpty()) {
            tv_electtest_task.setText(mContainer.workOrder.task_content);
        }
    }

    /**
     * Left empty: this screen adds nothing for the dispose-idea click.
     */
    @Override
    protected void onClickDisposeIdea() {

    }

    /**
     * Left empty, like onClickDisposeIdea.
     */
    @Override
    protected void clickTeamWithEnable() {

    }

    /**
     * Returns true on error. With no electrical test chosen it shows a toast and leaves
     * workOrder.id unchanged. Otherwise a new order's id takes electricalTestStationId, while an
     * edited order keeps its own id, which its save sends.
     */
    @Override
    protected boolean onClickSaveView() {
        boolean err = false;
        if (mContainer.electricalTest.isEmpty()) {
            Toast.makeText(getContext(), R.string.work_order_electest_task_is_empty, Toast.LENGTH_SHORT).show();
            err = true;
        } else if (!mEdit) {
            mContainer.workOrder.id = electricalTestStationId;
        }
        return err;
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        viewControl.loadData();
    }

    @Override
    public void addNewRecord() {
        // no implements
    }

    /**
     * Strategy for create_mode 9: the task label stays enabled with an arrow so the user can tap
     * it to pick a test. Submit starts disabled until the text watcher or a selection result
     * enables it.
     */
    private class AddNoData implements ElectBuildStatus {

        @Override
        public void initView() {
            tv_delete.setVisibility(View.GONE);
            tv_electtest_task.setEnabled(true);
            tv_electtest_task.setShowArrow(true);
            tvSubmit.setEnabled(false);
            initviewElectricalTest();
        }

        @Override
        public void loadData() {
            presenter.loadData();
        }
    }

    /**
     * Strategy for create_mode 8: the station id and the test record come from the stationid and
     * electricaltest_data extras, so the label is disabled. The presenter's later loadData finds
     * mStationElectricalTest already set and derives the list, task text and dates from it.
     */
    private class AddWithData implements ElectBuildStatus {

        @Override
        public void initView() {
            tv_delete.setVisibility(View.GONE);
            electricalTestStationId = getActivity().getIntent().getLongExtra("stationid", -1);
            mContainer.mStationElectricalTest = getActivity().getIntent().getParcelableExtra("electricaltest_data");
            tv_electtest_task.setEnabled(false);
            tvSubmit.setEnabled(false);
            initviewElectricalTest();
        }

        @Override
        public void loadData() {
            presenter.loadData();
        }

    }

    /**
     * Strategy for editing: copies the records passed as work_order_records into the container,
     * leaving the list untouched when the extra is missing. It loads only the process options for
     * type 5 instead of the full creation setup.
     */
    private class EditView implements ElectBuildStatus {

        @Override
        public void initView() {
            ArrayList<StationElectricalTest> electTestList = (ArrayList<StationElectricalTest>) getActivity().getIntent().getSerializableExtra("work_order_records");
            if (electTestList != null) {
                mContainer.electricalTest.addAll(electTestList);
            }
            initviewElectricalTest();
        }

        @Override
        public void loadData() {
            presenter.procOptions(5);
        }

    }

    /**
     * Shared by all three strategies: hides the defect-record widgets, relabels the record title,
     * shows the supplement-idea area and the task label, and attaches a watcher to the follow-task
     * input.
     */
    private void initviewElectricalTest() {
        tv_dispose_idea.setVisibility(View.GONE);
        tv_dispose_supplement_idea.setVisibility(View.VISIBLE);
        linear_layout_dipose_supplement.setVisibility(View.VISIBLE);
        tvDefectRecord.setText(getString(R.string.work_order_task_electrical_test));
        linear_layout_list.setVisibility(View.GONE);
        linear_layout_record.setVisibility(View.GONE);
        listDefectRecord.setVisibility(View.GONE);
        tvAddDefect.setVisibility(View.GONE);
        input_follow_task.setVisibility(View.GONE);
        tv_electtest_task.setVisibility(View.VISIBLE);
        input_follow_task.getEtInput().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Save and submit are enabled only when a handler name is set, a team id above 0
                // is set and the input has text; for example, a set name with proc_team 0 keeps
                // both disabled.
                if (!TextUtils.isEmpty(mContainer.workOrder.proc_user) && mContainer.workOrder.proc_team > 0 && !TextUtils.isEmpty(input_follow_task.getText())) {
                    tvSubmit.setEnabled(true);
                    tvSave.setEnabled(true);
                } else {
                    tvSubmit.setEnabled(false);
                    tvSave.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, keeping the previous selection.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RequestCodes.REQUEST_CODE_WORKORDER_ELECTTEST_SELECT:
                    // Stored before initElectricalTestList, which reads it to replace the
                    // container's list, task_content and process dates.
                    mContainer.mStationElectricalTest = data.getParcelableExtra("electricaltest_data");
                    presenter.initElectricalTestList();
                    // The order holds seconds; multiplying by 1000L widens to long before scaling,
                    // so a value such as 1,700,000,000 becomes 1,700,000,000,000 ms without int
                    // overflow.
                    tv_plan_solve_start.setText(TimeUtils.timeFormat(mContainer.workOrder.proc_start_date * 1000L, "yyyy.MM.dd"));
                    tv_plan_solve_end.setText(TimeUtils.timeFormat(mContainer.workOrder.proc_end_date * 1000L, "yyyy.MM.dd"));
                    if (!mContainer.workOrder.task_content.isEmpty()) {
                        tv_electtest_task.setText(mContainer.workOrder.task_content);
                    }
                    // Same enabling rule as the text watcher, but it tests the task label's text
                    // instead of the follow-task input.
                    if (!TextUtils.isEmpty(mContainer.workOrder.proc_user) && mContainer.workOrder.proc_team > 0 && !tv_electtest_task.getText().toString().isEmpty()) {
                        tvSubmit.setEnabled(true);
                        tvSave.setEnabled(true);
                    } else {
                        tvSubmit.setEnabled(false);
                        tvSave.setEnabled(false);
                    }
                    break;
            }

        }
    }
}
