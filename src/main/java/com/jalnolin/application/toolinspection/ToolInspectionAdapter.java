/*
 * Binds a list of tool beans to rows inflated from item_tool_inspection, filling four text views
 * held by the view holder. A click on a row starts the detail activity with that row's bean as the
 * "data" extra.
 */
package com.jalnolin.application.toolinspection;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.toolinspection.detail.ToolsInspectionDetailActivity;
import com.jalnolin.common.model.ToolInspectionTempBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One row a tool: its number, type, last inspection and days left; a click opens its details.
 */
public class ToolInspectionAdapter extends RecyclerView.Adapter<ToolInspectionAdapter.Holder> {

    private final Context mContext;
    private List<ToolInspectionTempBean> mData = new ArrayList<>();

    public ToolInspectionAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy. data must not be null, since getItemCount
     * reads its size.
     */
    public void setData(List<ToolInspectionTempBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_tool_inspection, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ToolInspectionTempBean bean = mData.get(position);
        holder.no.setText(bean.tNo);
        // tType holds an integer, which selects TextView's setText(int) overload, so the value is
        // read as a string resource id.
        holder.type.setText(bean.tType);
        holder.time.setText(bean.inspectTime);
        // String.valueOf is needed here because a bare number would also be taken as a resource
        // id.
        holder.days.setText(String.valueOf(bean.maturityTime));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean travels as the "data" extra, so its type must be one that putExtra
                // accepts, such as Serializable or Parcelable.
                mContext.startActivity(new Intent(mContext, ToolsInspectionDetailActivity.class).putExtra("data", bean));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up the four text views once per inflated row, so binding does not search the layout
     * again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView no;
        final TextView type;
        final TextView time;
        final TextView days;

        Holder(View itemView) {
            super(itemView);
            no = (TextView) itemView.findViewById(R.id.tool_no);
            type = (TextView) itemView.findViewById(R.id.tool_type);
            time = (TextView) itemView.findViewById(R.id.tool_inspect_time);
            days = (TextView) itemView.findViewById(R.id.tool_days);
        }
    }
}
