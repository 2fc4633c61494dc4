package com.jalnolin.application.workorder.workorderbuilder.operticket;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.jalnolin.application.R;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuildStatus;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderActivity;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderFragment;
import com.jalnolin.common.model.OperTicketInfo;
import com.jalnolin.common.widget.listView.CommonAdapter;
import com.jalnolin.common.widget.listView.ViewHolder;

import java.util.ArrayList;

/**
 * Builder page for operation ticket work orders: edit (task type 7), or new for the ticket passed
 * in ("order_data", create mode 12) or without one (13).
 */
public class OperTicketBuilderOrderFragment extends WorkOrderBuilderFragment<OperTicketBuilderContainer, OperTicketOrderView, OperTicketBuilderOrderPresenter>
        implements OperTicketOrderView {

    interface TicketBuildStatus extends WorkOrderBuildStatus {
    }

    private TicketBuildStatus viewControl;
    private CommonAdapter<OperTicketInfo> ticketAdapter;

    @Override
    protected void onViewCreatedOrder(View view, Bundle savedInstanceState) {
        if (mEdit) {
            viewControl = new TicketBuildStatus() {
                @Override
                public void initView() {
                    @SuppressWarnings("unchecked")
                    ArrayList<OperTicketInfo> tickets = (ArrayList<OperTicketInfo>) getActivity().getIntent().getSerializableExtra("work_order_records");
                    if (tickets != null) {
                        mContainer.ticketList.addAll(tickets);
                    }
                    initviewTicket();
                }

                @Override
                public void loadData() {
                    presenter.procOptions(OperTicketBuilderOrderPresenter.TASK_TYPE);
                }
            };
        } else {
            viewControl = new TicketBuildStatus() {
                @Override
                public void initView() {
                    layoutCheckin.setVisibility(View.VISIBLE);
                    tv_delete.setVisibility(View.GONE);
                    initviewTicket();
                }

                @Override
                public void loadData() {
                    presenter.loadData((OperTicketInfo) getActivity().getIntent().getSerializableExtra("order_data"));
                }
            };
        }
        viewControl.initView();
    }

    private void initviewTicket() {
        linear_layout_trouble.setVisibility(View.VISIBLE);
        tvDefectRecord.setText(getString(R.string.workorder_builder_oper_ticket));
        listDefectRecord.setEmptyView(tvEmptyView);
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
        ticketAdapter.notifyDataSetChanged();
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
        boolean any = !mContainer.ticketList.isEmpty();
        tvSubmit.setEnabled(any);
        tvSave.setEnabled(any);
    }

    @Override
    protected boolean onClickSaveView() {
        if (mContainer.ticketList.isEmpty()) {
            Toast.makeText(getContext(), R.string.work_order_task_record_is_empty, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    @Override
    public void addNewRecord() {
    }
}
