/*
 * Runs the event work order builder page. The edit flag and the create mode pick a strategy that
 * sets up the page and later chooses which presenter load runs. Events live in
 * mContainer.eventList, which the list adapter shares. The event picker gets a copy of the current
 * list, and its answer replaces the list entirely. Rows only open event details, with no per-row
 * remove, and choosing a team enables submit and save whether or not any event is listed.
 */
package com.jalnolin.application.workorder.workorderbuilder.event;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.main.v2.events.detail.EventsDetailActivity;
import com.jalnolin.application.workorder.eventmanager.EventSelectActivity;
import com.jalnolin.application.workorder.eventmanager.EventSelectFragmentNew;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuildStatus;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderActivity;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderFragment;
import com.jalnolin.common.model.EventDisplay;
import com.jalnolin.common.widget.listView.CommonAdapter;
import com.jalnolin.common.widget.listView.ViewHolder;

import java.util.ArrayList;

/**
 * Builder page for event work orders: edit (task type 2), new for the event passed in
 * ("order_data", create mode 3) or new without one (4).
 */
public class EventBuilderOrderFragment extends WorkOrderBuilderFragment<EventBuilderContainer, EventBuilderOrderView, EventBuilderOrderPresenter>
        implements EventBuilderOrderView {

    /**
     * Strategy for one page mode: initView at view creation and loadData when the page loads.
     */
    interface EventBuildStatus extends WorkOrderBuildStatus {
    }

    /**
     * Assigned once in onViewCreatedOrder; loadData dereferences it, so that method must have run
     * first.
     */
    private EventBuildStatus viewControl;
    /**
     * Built in initviewEvent and dereferenced by setChildData and onActivityResult.
     */
    private CommonAdapter<EventDisplay> eventAdapter;

    @Override
    protected void onViewCreatedOrder(View view, Bundle savedInstanceState) {
        // The edit flag wins over the create mode. Any create mode other than
        // MODE_EVENT_WITH_DATA, including a missing extra (-1), gives AddNoData.
        if (mEdit) {
            viewControl = new EditView();
        } else if (getActivity().getIntent().getIntExtra(CREATE_MODE, -1) == MODE_EVENT_WITH_DATA) {
            viewControl = new AddWithData();
        } else {
            viewControl = new AddNoData();
        }
        viewControl.initView();
    }

    private class EditView implements EventBuildStatus {
        @Override
        public void initView() {
            // Events already on the order are appended to the list the adapter shows; if the extra
            // is missing, the list stays empty.
            @SuppressWarnings("unchecked")
            ArrayList<EventDisplay> events = (ArrayList<EventDisplay>) getActivity().getIntent().getSerializableExtra("work_order_records");
            if (events != null) {
                mContainer.eventList.addAll(events);
            }
            initviewEvent();
        }

        @Override
        public void loadData() {
            // 2 is the event task type named in the class comment.
            presenter.procOptions(2);
        }
    }

    private class AddWithData implements EventBuildStatus {
        @Override
        public void initView() {
            layoutCheckin.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.GONE);
            initviewEvent();
        }

        @Override
        public void loadData() {
            // The event arrives as a Parcelable here, not a Serializable; a missing extra is
            // passed to the presenter as null.
            presenter.loadWithData((EventDisplay) getActivity().getIntent().getParcelableExtra("order_data"));
        }
    }

    private class AddNoData implements EventBuildStatus {
        @Override
        public void initView() {
            layoutCheckin.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.GONE);
            // Submit starts off and is turned on by clickTeamWithEnable or by a non-empty picker
            // answer once a team and user are set.
            tvSubmit.setEnabled(false);
            initviewEvent();
        }

        @Override
        public void loadData() {
            presenter.loadNoData();
        }
    }

    private void initviewEvent() {
        linear_layout_trouble.setVisibility(View.VISIBLE);
        tvDefectRecord.setText(getString(R.string.workorder_builder_event_record));
        listDefectRecord.setEmptyView(tvEmptyView);
        // The adapter wraps eventList directly, so list changes plus notifyDataSetChanged redraw
        // the rows.
        listDefectRecord.setAdapter(eventAdapter = new CommonAdapter<EventDisplay>(getActivity(), R.layout.workorder_builder_item, mContainer.eventList) {
            @Override
            protected void convert(ViewHolder holder, final EventDisplay item, int position) {
                // The remove button is hidden in every mode, so events leave the list only through
                // the picker's answer.
                holder.setVisible(R.id.event_detail, View.GONE);
                holder.setVisible(R.id.defect_level, View.GONE);
                holder.setText(R.id.text2_time, item.time(getContext()));
                holder.setText(R.id.text3, item.event_text);
                // A row tap opens the details of that event object itself, not a lookup by id.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventsDetailActivity.StartActivity(getActivity(), item, 5);
                    }
                });
            }
        });
    }

    @Override
    public EventBuilderOrderPresenter createPresenter() {
        // The presenter comes from the host builder activity's component.
        return WorkOrderBuilderActivity.getActivity(getActivity()).getComponent().eventBuilderOrderPresneter();
    }

    @Override
    protected void setChildData() {
        eventAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        viewControl.loadData();
    }

    @Override
    protected void onClickDisposeIdea() {
        disposeIdeaCommon();
    }

    @Override
    protected void clickTeamWithEnable() {
        // Unlike the defect page, both buttons are enabled even with no events; onClickSaveView
        // then catches the empty list.
        tvSubmit.setEnabled(true);
        tvSave.setEnabled(true);
    }

    @Override
    protected boolean onClickSaveView() {
        // True marks the empty case, which the toast reports.
        if (mContainer.eventList.isEmpty()) {
            Toast.makeText(getContext(), R.string.work_order_task_record_is_empty, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    @Override
    public void addNewRecord() {
        // The event query page, with the form's events checked; it answers the whole checked list.
        Intent intent = new Intent(getActivity(), EventSelectActivity.class);
        intent.putExtra("page", 1);
        intent.putExtra(EventSelectFragmentNew.CAN_CHECK, true);
        // The picker receives a new list holding the same event objects, so its checks can't
        // change eventList directly.
        intent.putParcelableArrayListExtra(EventSelectFragmentNew.EVENT_LIST, new ArrayList<>(mContainer.eventList));
        startActivityForResult(intent, RequestCodes.REQUEST_CODE_WORKORDER_EVENT_SELECT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed answer to the event-select request is handled.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.REQUEST_CODE_WORKORDER_EVENT_SELECT) {
            ArrayList<EventDisplay> events = data.getParcelableArrayListExtra(EventSelectFragmentNew.EVENT_LIST);
            if (events != null) {
                // Clearing first makes the answer the whole selection: for example, with [A, B]
                // listed and [B, C] returned, the list becomes [B, C].
                mContainer.eventList.clear();
                mContainer.eventList.addAll(events);
                eventAdapter.notifyDataSetChanged();
                // The buttons are turned on only when events, a user and a team (above 0) are all
                // present; otherwise their state is left as it was.
                if (!mContainer.eventList.isEmpty() && !TextUtils.isEmpty(mContainer.workOrder.proc_user) && mContainer.workOrder.proc_team > 0) {
                    tvSubmit.setEnabled(true);
                    tvSave.setEnabled(true);
                }
            }
        }
    }
}
