/*
 * Shows a list of TempBean entries as a vertical timeline of rows, each with a connector above, a
 * dot, and a connector below. onBindViewHolder decides from a row's position whether it is first
 * or last. The first row hides its top connector, and the last row hides its bottom connector and
 * uses the coloured dot. The other rows keep the gray dot. Each row shows the entry's name, and
 * its content text is cleared.
 */
package com.jalnolin.application.main.v2.events.detail;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;

import java.util.ArrayList;
import java.util.List;

public class EventFlowAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Starts as an empty list, so getItemCount returns 0 until setData is called.
     */
    private List<TempBean> data = new ArrayList<>();

    public EventFlowAdapter(Context context) {
        mContext = context;
    }


    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show up on
     * the next bind. A null list makes getItemCount throw.
     */
    public void setData(List<TempBean> data) {
        this.data = data;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.event_flow_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TempBean tempBean = data.get(position);
        // Both branches set visibility explicitly because recycled holders keep the state of the
        // row they showed before. With three items, position 0 hides the top connector, position 1
        // shows both connectors, and position 2 hides the bottom one.
        if (position == 0) {
            viewHolder.statusTop.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.statusTop.setVisibility(View.VISIBLE);
        }

        // With a single item, position 0 is both first and last, so both connectors are hidden and
        // it gets the coloured dot.
        if (position == data.size() - 1) {
            viewHolder.statusBottom.setVisibility(View.INVISIBLE);
            viewHolder.statusIv.setImageResource(R.drawable.ic_circle_colours_10dp);
        } else {
            viewHolder.statusIv.setImageResource(R.drawable.ic_circle_gray_10dp);
            viewHolder.statusBottom.setVisibility(View.VISIBLE);
        }

        viewHolder.statusType.setText(tempBean.name);
        // Clearing the text on each bind stops a recycled row from showing content it was given
        // earlier.
        viewHolder.statusContent.setText("");
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.status_top)
        View statusTop;
        @Nullable
        @BindView(R.id.status_iv)
        ImageView statusIv;
        @Nullable
        @BindView(R.id.status_bottom)
        View statusBottom;
        @Nullable
        @BindView(R.id.status_type)
        TextView statusType;
        @Nullable
        @BindView(R.id.status_time)
        TextView statusTime;
        @Nullable
        @BindView(R.id.status_content)
        TextView statusContent;

        ViewHolder(View view) {
            super(view);
            // Fills the fields above through EventFlowAdapter$ViewHolder_ViewBinding, so the ids
            // here must match those used there.
            ButterKnife.bind(this, view);
        }
    }


}
