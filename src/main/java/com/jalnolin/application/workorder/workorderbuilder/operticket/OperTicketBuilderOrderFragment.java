/*
 * Builder page for operation ticket work orders, where the user keeps a list of tickets in
 * mContainer.ticketList. Setup runs in two steps through a strategy chosen once from mEdit:
 * initView runs at view creation, and loadData runs when loadData(pullToRefresh) is called. The
 * edit strategy seeds the list from the intent and loads only process options. The new-order
 * strategy hands the intent's ticket to the presenter. Adding opens the ticket picker with the
 * current ids, and its answer is merged back by id. Submit and save depend on the list being
 * non-empty.
 */
package com.jalnolin.application.workorder.workorderbuilder.operticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.operticket.select.OperTicketSelectActivity;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuildStatus;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderActivity;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderFragment;
import com.jalnolin.common.model.OperTicketInfo;
import com.jalnolin.common.widget.listView.CommonAdapter;
import com.jalnolin.common.widget.listView.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder page for operation ticket work orders: edit (task type 7), or new for the ticket passed
 * in ("order_data", create mode 12) or without one (13).
 */
public class OperTicketBuilderOrderFragment extends WorkOrderBuilderFragment<OperTicketBuilderContainer, OperTicketOrderView, OperTicketBuilderOrderPresenter>
        implements OperTicketOrderView {

    /**
     * Adds nothing to WorkOrderBuildStatus. It gives a name to the two-step setup whose initView
     * and loadData are overridden per mode.
     */
    interface TicketBuildStatus extends WorkOrderBuildStatus {
    }

    /**
     * Set in onViewCreatedOrder. loadData(boolean) dereferences it, so that call must come after
     * the view is created.
     */
    private TicketBuildStatus viewControl;
    /**
     * Assigned inside initviewTicket, which both strategies call from initView. setChildData and
     * onActivityResult use it.
     */
    private CommonAdapter<OperTicketInfo> ticketAdapter;

    @Override
    protected void onViewCreatedOrder(View view, Bundle savedInstanceState) {
        if (mEdit) {
            viewControl = new TicketBuildStatus() {
                @Override
                public void initView() {
                    @SuppressWarnings("unchecked")
                    ArrayList<OperTicketInfo> tickets = (ArrayList<OperTicketInfo>) getActivity().getIntent().getSerializableExtra("work_order_records");
                    // A missing extra leaves the list as it is. Otherwise the records are appended
                    // to whatever the container already holds.
                    if (tickets != null) {
                        mContainer.ticketList.addAll(tickets);
                    }
                    // Built after the list is filled, so the first draw already shows the records.
                    initviewTicket();
                }

                @Override
                public void loadData() {
                    // In edit mode only the task type's options are fetched, because the tickets
                    // came from the intent.
                    presenter.procOptions(OperTicketBuilderOrderPresenter.TASK_TYPE);
                }
            };
        } else {
            viewControl = new TicketBuildStatus() {
                @Override
                public void initView() {
                    // A new order shows the check-in row, and hides delete because there is no
                    // saved order to remove.
                    layoutCheckin.setVisibility(View.VISIBLE);
                    tv_delete.setVisibility(View.GONE);
                    initviewTicket();
                }

                @Override
                public void loadData() {
                    // getSerializableExtra returns null when "order_data" is absent. The presenter
                    // then starts the order with an empty ticket list.
                    presenter.loadData((OperTicketInfo) getActivity().getIntent().getSerializableExtra("order_data"));
                }
            };
        }
        // Only the view half runs here. The data half waits for loadData(pullToRefresh).
        viewControl.initView();
    }

    private void initviewTicket() {
        // Reuses the defect-record section (title, list and empty view) to show tickets.
        linear_layout_trouble.setVisibility(View.VISIBLE);
        tvDefectRecord.setText(getString(R.string.workorder_builder_oper_ticket));
        listDefectRecord.setEmptyView(tvEmptyView);
        // Each workorder_builder_item row shows the ticket's code in the text2_time slot and its
        // content in text3. The event detail and defect level views are hidden.
        listDefectRecord.setAdapter(ticketAdapter = new CommonAdapter<OperTicketInfo>(getActivity(), R.layout.workorder_builder_item, mContainer.ticketList) {
            @Override
            protected void convert(ViewHolder holder, OperTicketInfo item, int position) {
                holder.setVisible(R.id.event_detail, View.GONE);
                holder.setVisible(R.id.defect_level, View.GONE);
                holder.setText(R.id.text2_time, item.code);
                holder.setText(R.id.text3, item.content);
            }
        });
    }

    @Override
    public OperTicketBuilderOrderPresenter createPresenter() {
        return WorkOrderBuilderActivity.getActivity(getActivity()).getComponent().operTicketBuilderOrderPresenter();
    }

    @Override
    protected void setChildData() {
        // Redraws rows after the container's ticket list changed elsewhere.
        ticketAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh is ignored. Both modes load through the strategy picked at creation.
        viewControl.loadData();
    }

    @Override
    protected void onClickDisposeIdea() {
        disposeIdeaCommon();
    }

    @Override
    protected void clickTeamWithEnable() {
        // With at least one ticket both buttons are enabled. With none, both are disabled.
        boolean any = !mContainer.ticketList.isEmpty();
        tvSubmit.setEnabled(any);
        tvSave.setEnabled(any);
    }

    @Override
    protected boolean onClickSaveView() {
        // The empty list is the only case that shows the toast and answers true.
        if (mContainer.ticketList.isEmpty()) {
            Toast.makeText(getContext(), R.string.work_order_task_record_is_empty, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    @Override
    public void addNewRecord() {
        // The ticket picker in its multiple-choice mode, with the form's tickets checked.
        Intent intent = new Intent(getActivity(), OperTicketSelectActivity.class);
        // Ids of the form's tickets, so the picker opens with them already checked.
        ArrayList<Integer> ids = new ArrayList<>();
        for (OperTicketInfo ticket : mContainer.ticketList) {
            ids.add(ticket.id);
        }
        intent.putIntegerArrayListExtra(OperTicketSelectActivity.IntentPassParam.INSTANCE.getOPER_TICKET_IDS(), ids);
        startActivityForResult(intent, RequestCodes.REQUEST_CODE_SELECT_OPERTICKET_FOR_CREATE_WORKORDER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or any other request code, leaves the list untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.REQUEST_CODE_SELECT_OPERTICKET_FOR_CREATE_WORKORDER) {
            @SuppressWarnings("unchecked")
            List<OperTicketInfo> tickets = (List<OperTicketInfo>) data.getSerializableExtra(OperTicketSelectActivity.IntentPassParam.INSTANCE.getOPER_TICKET_SELECT());
            if (tickets != null) {
                // The picker answers the whole selection: a form ticket left unchecked is dropped.
                for (int i = mContainer.ticketList.size() - 1; i >= 0; i--) {
                    boolean kept = false;
                    for (OperTicketInfo ticket : tickets) {
                        // The |= scan compares by id only and visits every picked ticket, with no
                        // early exit.
                        kept |= ticket.id == mContainer.ticketList.get(i).id;
                    }
                    if (!kept) {
                        mContainer.ticketList.remove(i);
                    }
                }
                // The picker answers the form's own tickets too (it got them checked): each is added once.
                for (OperTicketInfo ticket : tickets) {
                    // Runs after the removals, so only ids new to the form are appended, in the
                    // picker's order.
                    boolean had = false;
                    for (OperTicketInfo own : mContainer.ticketList) {
                        had |= own.id == ticket.id;
                    }
                    if (!had) {
                        mContainer.ticketList.add(ticket);
                    }
                }
                // Only an empty task_content is filled, so content typed earlier is kept.
                if (TextUtils.isEmpty(mContainer.workOrder.task_content) && !mContainer.ticketList.isEmpty()) {
                    // as for the ticket a new order is made for: the first ticket's content becomes the task
                    mContainer.workOrder.task_content = mContainer.ticketList.get(0).content;
                }
                ticketAdapter.notifyDataSetChanged();
                // Both buttons are turned on only when there are tickets, a proc_user and a
                // positive proc_team. Otherwise their state is left as it was.
                if (!mContainer.ticketList.isEmpty() && !TextUtils.isEmpty(mContainer.workOrder.proc_user) && mContainer.workOrder.proc_team > 0) {
                    tvSubmit.setEnabled(true);
                    tvSave.setEnabled(true);
                }
            }
        }
    }
}
