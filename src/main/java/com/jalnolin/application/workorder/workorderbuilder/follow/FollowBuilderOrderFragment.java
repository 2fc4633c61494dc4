/*
 * This screen creates or edits a work order of task type 4. When the view is created, it picks one
 * of three private FollowBuildStatus strategies, using the edit flag or the create_mode extra.
 * That strategy sets up the widgets and also decides what loadData asks the presenter for. Linked
 * stations come from a station picker activity whose result replaces the shared container's
 * stationList, which is shown as a list with a delete button on each row. Submit and Save are
 * enabled only while isSaveEnable holds. That check runs again after every task text change, after
 * a station pick, and after the last station is deleted.
 */
package com.jalnolin.application.workorder.workorderbuilder.follow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.defect.DefectCommBean;
import com.jalnolin.application.station.picker2.StationPickActivity2;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuildStatus;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderActivity;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderFragment;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.EventDisplay;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.WorkOrderProc;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.listView.CommonAdapter;
import com.jalnolin.common.widget.listView.ViewHolder;

import java.util.ArrayList;

public class FollowBuilderOrderFragment extends WorkOrderBuilderFragment<FollowBuilderContainer
        , FollowBuilderOrderView, FollowBuilderOrderPresenter> implements FollowBuilderOrderView {


    /**
     * Created in initFollowView. AddEventView.initView and onActivityResult use it, so
     * initFollowView must run before either of them.
     */
    private CommonAdapter<Station> mAdapter;
    /**
     * Left null when no case below matches, and then the initView call and loadData throw
     * NullPointerException.
     */
    private FollowBuildStatus viewControl;

    @Override
    protected void onViewCreatedOrder(View view, Bundle savedInstanceState) {

        Intent intent = getActivity().getIntent();

        // In edit mode the choice depends on the loaded work order's task_type, and only 4 is
        // handled.
        if (mEdit) {
            switch (mContainer.workOrder.task_type) {
                case 4:
                    viewControl = new EditView();
                    break;
            }
        } else {
            // In create mode the choice depends on the create_mode extra: 5 starts a blank order
            // and 15 starts one prefilled from an event.
            switch (intent.getIntExtra("create_mode", -1)) {
                case 5:
                    viewControl = new AddView();
                    break;
                case 15:
                    viewControl = new AddEventView();
                    break;
            }
        }

        viewControl.initView();
    }

    private void initFollowView() {
        tvDefectRecord.setText(getString(R.string.workorder_builder_contact_station));
        linear_layout_record.setVisibility(View.VISIBLE);
        linear_layout_list.setVisibility(View.VISIBLE);
        tvAddDefect.setVisibility(View.VISIBLE);
        listDefectRecord.setEmptyView(tvEmptyView);
        listDefectRecord.setAdapter(mAdapter = new CommonAdapter<Station>(getActivity(), R.layout
                .item_work_order_build_follow, mContainer.stationList) {
            @Override
            protected void convert(ViewHolder viewHolder, final Station item, int position) {
                // Rows hide the delete button while editing, so stations can only be removed from
                // this list while creating.
                viewHolder.setVisible(R.id.tv_delete,
                        mEdit ? View.GONE : View.VISIBLE);
                viewHolder.setText(R.id.tv_content, item.name);
                viewHolder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing the last station runs the save check again. isSaveEnable never
                        // looks at stationList, so the result depends only on user, team and task
                        // text. Removing from a longer list leaves the buttons as they are.
                        if (mContainer.stationList.size() == 1) {
                            mContainer.stationList.remove(item);
                            notifyDataSetChanged();
                            if (isSaveEnable()) {
                                tvSubmit.setEnabled(true);
                                tvSave.setEnabled(true);
                            } else {
                                tvSubmit.setEnabled(false);
                                tvSave.setEnabled(false);
                            }
                        } else if (mContainer.stationList.size() > 1) {
                            mContainer.stationList.remove(item);
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    @Override
    public FollowBuilderOrderPresenter createPresenter() {
        return WorkOrderBuilderActivity.getActivity(getActivity()).getComponent()
                .followBuilderOrderPresenter();
    }

    @Override
    protected void setChildData() {
        if (mEdit) {
            input_follow_task.setText(mContainer.workOrder.task_content);
            input_follow_task.setTag(mContainer.workOrder.task_content);
            // In edit mode an empty station list hides the whole station section instead of
            // showing the empty view.
            if (mContainer.stationList.isEmpty()) {
                linear_layout_record.setVisibility(View.GONE);
                linear_layout_list.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        viewControl.loadData();
    }

    @Override
    protected void onClickDisposeIdea() {
        Rx.listDialog(getContext(),
                getString(R.string.work_order_follow_type),
                mContainer.disposeIdeaList)
                .subscribe(new SimpleSubscriber<DialogItem>(getClass()) {
                    @Override
                    public void onNext(DialogItem dialogItem) {
                        // Items from disposeIdeaList are DefectCommBean instances whose id is the
                        // processing option. proc_option is set even if no matching name is found
                        // below.
                        DefectCommBean commBean = (DefectCommBean) dialogItem;
                        mContainer.workOrder.proc_option = (int) commBean.id;
                        WorkOrderProc workOrderProc = mContainer.disposeIdeaSparry.get((int)
                                commBean.id);
                        if (workOrderProc != null)
                            tv_dispose_idea.setText(workOrderProc.name);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showError(e,false);
                    }
                });
    }

    @Override
    protected void clickTeamWithEnable() {
    }

    @Override
    protected boolean onClickSaveView() {
        // Returns true when the task text is empty, after showing a toast. Otherwise it stores the
        // text in task_content and returns false.
        boolean isSaveError_task=false;
        if (TextUtils.isEmpty(input_follow_task.getText())) {
            Toast.makeText(getContext(), R.string.work_order_follow_task_is_empty, Toast
                    .LENGTH_SHORT).show();
            isSaveError_task=true;
        } else {
            mContainer.workOrder.task_content = input_follow_task.getText().toString();
        }
        return isSaveError_task;
    }

    @Override
    public void addNewRecord() {
        // Opens the multi-select station picker, limited to the user's company, with the current
        // stations preselected. They are wrapped in a new ArrayList because the extra takes an
        // ArrayList.
        Intent intent = new Intent(getActivity(), StationPickActivity2.class);
        intent.putExtra("PICK_MODE", StationPickActivity2.PICK_BY_USER_COMPANY);
        intent.putExtra("All_STATION_ENABLE", false);
        intent.putExtra("STATION_MULTIPLE", true);
        intent.putExtra("STATION_FIELDS", "id, name");
        intent.putParcelableArrayListExtra("MULTIPLE_STATION_STATIONS",
                new ArrayList<>(mContainer.stationList));
        // The picked stations come back in onActivityResult under this same request code.
        startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_STATION);
    }

    /**
     * The edit strategy hides check-in and calls procOptions(4) instead of loadData. This means
     * initFollowData never overwrites the loaded order's creator, dates or code.
     */
    private class EditView implements FollowBuildStatus {
        @Override
        public void initView() {
            layoutCheckin.setVisibility(View.GONE);
            initviewFollowTest();
        }

        @Override
        public void loadData() {
            presenter.procOptions(4);
        }
    }

    /**
     * The blank-order strategy keeps Submit disabled until isSaveEnable passes, and
     * presenter.loadData fills in the defaults.
     */
    private class AddView implements FollowBuildStatus {
        @Override
        public void initView() {
            tvSubmit.setEnabled(false);
            tv_delete.setVisibility(View.GONE);
            layoutCheckin.setVisibility(View.GONE);
            initviewFollowTest();
        }

        @Override
        public void loadData() {
            presenter.loadData();
        }
    }

    /**
     * The event strategy prefills from the EventDisplay in the order_data extra. It builds one
     * station from the event's substation and station name, and uses the event text as the task.
     */
    private class AddEventView implements FollowBuildStatus {
        @Override
        public void initView() {
            tvSubmit.setEnabled(false);
            tv_delete.setVisibility(View.GONE);
            initviewFollowTest();
            // If the extra is missing, eventBean is null and the field reads below throw.
            EventDisplay eventBean = getActivity().getIntent().getParcelableExtra("order_data");
            mContainer.stationList.clear();
            Station bean = new Station();
            bean.id = eventBean.substation;
            bean.name = eventBean.event_station_name;
            mContainer.stationList.add(bean);
            mAdapter.notifyDataSetChanged();
            input_follow_task.setText(eventBean.event_text);
        }

        @Override
        public void loadData() {
            presenter.loadData();
        }
    }

    /**
     * Shared setup for all three strategies: it shows the processing type, the supplement fields
     * and the task input, builds the station list, and ties button state to changes in the task
     * text.
     */
    private void initviewFollowTest() {
        tv_dispose_idea.setTitle(getString(R.string.work_order_follow_type));
        tv_dispose_idea.setVisibility(View.VISIBLE);
        tv_dispose_supplement_idea.setVisibility(View.VISIBLE);
        linear_layout_dipose_supplement.setVisibility(View.VISIBLE);
        input_follow_task.setVisibility(View.VISIBLE);
        initFollowView();
        input_follow_task.getEtInput().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isSaveEnable()) {
                    tvSubmit.setEnabled(true);
                    tvSave.setEnabled(true);
                } else {
                    tvSubmit.setEnabled(false);
                    tvSave.setEnabled(false);
                }
            }
        });
    }

    /**
     * True only with a non-empty proc_user, a positive proc_team and non-empty task text; stations
     * and proc_option are not checked. For example, proc_team 0 with text entered keeps both
     * buttons disabled.
     */
    public boolean isSaveEnable() {
        return !TextUtils.isEmpty(mContainer.workOrder.proc_user)
                && mContainer.workOrder.proc_team > 0
                && !TextUtils.isEmpty(input_follow_task.getText());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the stations unchanged.
        if (Activity.RESULT_OK != resultCode) return;
        if (requestCode == RequestCodes.REQUEST_CODE_PICKER_STATION) {
            ArrayList<Station> stations = data
                    .getParcelableArrayListExtra("SELECTED_STATION");
            // A null list shows a toast and keeps the current stations. An empty list replaces
            // them with none.
            if (stations == null) {
                Toast.makeText(getContext(), "无效的站点", Toast.LENGTH_SHORT).show();
                return;
            }
            mContainer.stationList.clear();
            mContainer.stationList.addAll(stations);
            mAdapter.notifyDataSetChanged();
            if (isSaveEnable()) {
                tvSubmit.setEnabled(true);
                tvSave.setEnabled(true);
            } else {
                tvSubmit.setEnabled(false);
                tvSave.setEnabled(false);
            }

        }
    }

    /**
     * Adds nothing to WorkOrderBuildStatus; it only marks this screen's three strategies, which
     * implement its initView and loadData.
     */
    interface FollowBuildStatus extends WorkOrderBuildStatus{

    }
}
