/*
 * Binds a list of work orders to rows and marks where each state group begins for
 * StickyHeaderView. setData replaces the rows and their lookups (user id, data dictionary,
 * handling options) in one call. Binding turns state and task codes into display text through
 * dict, and a tap starts WorkOrderDetatilsActivity from the fragment so the result returns there.
 * Group headers assume that orders with the same state sit next to each other; the adapter does
 * not sort them.
 */
package com.jalnolin.application.workorder.orderlist;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsActivity;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.model.WorkOrder;
import com.jalnolin.common.model.WorkOrderProc;
import com.jalnolin.common.widget.StickyHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Work order rows grouped by state: each row shows its code, task type, content, handling option,
 * team and people and planned dates; a tap opens its details (request 10085).
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderViewHolder> {

    /**
     * OrderListFragment matches this code in onActivityResult to reload after the details screen
     * returns OK.
     */
    public static final int REQUEST_DETAILS = 10085;

    private final Activity mActivity;
    private final Fragment mFragment;
    /**
     * The adapter's own list: setData copies into it, so later changes to the caller's list do not
     * reach the shown rows.
     */
    private final List<WorkOrder> mData = new ArrayList<>();
    private long mUserId;
    /**
     * Null until setData is called; dict then falls back to the raw code.
     */
    private DataDictRepository mDataDictRepository;
    /**
     * Keyed by proc_option; a null map passed to setData becomes an empty one, so lookups simply
     * miss.
     */
    private SparseArray<WorkOrderProc> mProcOptions = new SparseArray<>();

    public OrderListAdapter(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    /**
     * Null data leaves the list empty; every call redraws all rows.
     */
    public void setData(long userId, List<WorkOrder> data, DataDictRepository dataDictRepository, SparseArray<WorkOrderProc> procOptions) {
        mUserId = userId;
        mDataDictRepository = dataDictRepository;
        mProcOptions = procOptions == null ? new SparseArray<WorkOrderProc>() : procOptions;
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_work_order_list, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        final WorkOrder order = mData.get(position);
        String status = dict(OrderListPresenter.BIZ_WORK_ORDER_STATUS, order.status);
        // A row starts a group when it is first or its state differs from the row above. Example:
        // states [0, 0, 1] give headers on rows 0 and 2 only.
        boolean first = position == 0 || mData.get(position - 1).status != order.status;
        holder.itemView.setContentDescription(status);
        // Row 0 is tagged FIRST_STICKY_VIEW, later group starts HAS_STICKY_VIEW and the rest
        // NONE_STICKY_VIEW, next to the state text set as the content description.
        holder.itemView.setTag(position == 0 ? StickyHeaderView.FIRST_STICKY_VIEW
                : first ? StickyHeaderView.HAS_STICKY_VIEW : StickyHeaderView.NONE_STICKY_VIEW);
        holder.header.setVisibility(first ? View.VISIBLE : View.GONE);
        holder.header.setText(status);
        holder.code.setText(order.code);
        holder.taskType.setText(dict(OrderListPresenter.BIZ_WORK_ORDER_TASK, order.task_type));
        holder.content.setText(order.task_content);
        WorkOrderProc proc = mProcOptions.get(order.proc_option);
        // With a known handling option the text reads state, a dot, then the option name;
        // otherwise only the state.
        holder.status.setText(proc == null ? status : status + " · " + proc.name);
        // Null team or user names become empty strings so the formatted text never shows null.
        holder.proc.setText(mActivity.getString(R.string.work_order_proc, order.proc_teamname == null ? "" : order.proc_teamname,
                order.proc_username == null ? "" : order.proc_username));
        // Dates are in seconds and 0 means unset: no start date gives empty text even when an end
        // date exists, a start alone shows one day, and both show start ~ end.
        holder.date.setText(order.proc_start_date == 0 ? "" : TimeUtils.timeFormat(order.proc_start_date * 1000, "yyyy-MM-dd")
                + (order.proc_end_date == 0 ? "" : " ~ " + TimeUtils.timeFormat(order.proc_end_date * 1000, "yyyy-MM-dd")));
        // Each bind sets a new listener, so a reused holder always opens the order bound to it
        // last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, WorkOrderDetatilsActivity.class);
                intent.putExtra("id", order.id);
                intent.putExtra("task_type", order.task_type);
                // Started from the fragment, not the activity, so the result reaches
                // OrderListFragment.onActivityResult.
                mFragment.startActivityForResult(intent, REQUEST_DETAILS);
            }
        });
    }

    /**
     * Display text of a code in one dictionary domain; with no repository or no entry the number
     * itself is shown, e.g. code 3 gives "3".
     */
    private String dict(String domain, long code) {
        String value = mDataDictRepository == null ? null : mDataDictRepository.displayValue(domain, code);
        return value == null ? String.valueOf(code) : value;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The user id from the last setData call, 0 before any.
     */
    public long getUserId() {
        return mUserId;
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        final TextView header;
        final TextView code;
        final TextView taskType;
        final TextView content;
        final TextView status;
        final TextView proc;
        final TextView date;

        OrderViewHolder(View itemView) {
            super(itemView);
            header = (TextView) itemView.findViewById(R.id.tv_group_header);
            code = (TextView) itemView.findViewById(R.id.tv_order_code);
            taskType = (TextView) itemView.findViewById(R.id.tv_order_task_type);
            content = (TextView) itemView.findViewById(R.id.tv_order_content);
            status = (TextView) itemView.findViewById(R.id.tv_order_status);
            proc = (TextView) itemView.findViewById(R.id.tv_order_proc);
            date = (TextView) itemView.findViewById(R.id.tv_order_date);
        }
    }
}
