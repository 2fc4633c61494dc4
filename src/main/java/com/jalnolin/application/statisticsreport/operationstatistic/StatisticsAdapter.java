/*
 * Feeds a RecyclerView with a ranked table. Position 0 is a header row built from the column
 * titles, and each later position shows one Statistics entry. Rows alternate two background
 * colours. Data rows show their position as a rank, three counts, and a progress bar driven by
 * getCount. setData swaps the list and redraws every row.
 */
package com.jalnolin.application.statisticsreport.operationstatistic;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.common.model.Statistics;

import java.util.List;

public class StatisticsAdapter extends RecyclerView.Adapter<StatisticsAdapter.StatisticsViewHolder> {

    private Context mContext;

    /**
     * Header texts; indices 0 to 5 are read, so at least six entries are required.
     */
    private String[] columnTitles;
    private List<Statistics> mData;
    private int baseWidth = 10;
    private int sort = 0;

    public StatisticsAdapter(Context context, String[] titles) {
        mContext = context;
        columnTitles = titles;
    }

    /**
     * Keeps the caller's list by reference and redraws all rows.
     */
    public void setData(List<Statistics> data) {
        mData = data;
        notifyDataSetChanged();
    }


    @Override
    public StatisticsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayout = LayoutInflater.from(mContext).inflate(R.layout.adapter_statistics_item, parent, false);
        return new StatisticsViewHolder(itemLayout);
    }

    @Override
    public void onBindViewHolder(StatisticsViewHolder holder, final int position) {
        // Even positions are tinted, including the header at 0; odd positions are white.
        if (position % 2 == 0) {
            holder.rootLayout.setBackgroundColor(Color.parseColor("#FAF9F7"));
        } else {
            holder.rootLayout.setBackgroundColor(Color.WHITE);
        }
        if (position == 0) {
            // The header holder stays out of the recycle pool, so its fixed width, cleared
            // background and tag are never reused for a data row.
            holder.setIsRecyclable(false);
            holder.itemText_6.setVisibility(View.VISIBLE);
            holder.progress_bar.setVisibility(View.GONE);

            holder.itemText_1.setText(columnTitles[0]);
            holder.itemText_2.setText(columnTitles[1]);
            holder.itemText_3.setText(columnTitles[2]);
            holder.itemText_4.setText(columnTitles[3]);
            holder.itemText_5.setText(columnTitles[4]);
            holder.itemText_6.setText(columnTitles[5]);

            holder.itemText_6.setTag(-1);
            holder.itemText_6.setBackground(null);
            holder.itemText_6.setWidth(250);
            // This label overwrites the sixth column title set just above.
            holder.itemText_6.setText("活跃度");

        } else {
            // Data is shifted by one for the header: position 1 shows mData.get(0) with rank text
            // 1.
            Statistics bean = mData.get(position - 1);

            holder.itemText_1.setText(position + "");
            holder.itemText_2.setText(bean.name);
            // A count of zero is shown as "-".
            holder.itemText_3.setText((bean.check_num == 0 ? "-" : bean.check_num + ""));
            holder.itemText_4.setText((bean.event_num == 0 ? "-" : bean.event_num + ""));
            holder.itemText_5.setText((bean.defect_num == 0 ? "-" : bean.defect_num + ""));

            holder.itemText_6.setBackgroundColor(Color.parseColor("#FFE77919"));
            // In data rows the progress bar takes the sixth column's place; getCount is truncated
            // to an int by intValue.
            holder.itemText_6.setVisibility(View.GONE);
            holder.progress_bar.setVisibility(View.VISIBLE);
            holder.progress_bar.setProgress(bean.getCount().intValue());

        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header: a null list gives 0 rows, so no header, and an empty list
        // gives the header alone.
        return mData == null ? 0 : mData.size() + 1;
    }

    /**
     * Holds the six column views, the progress bar and the root layout, found by id in the item
     * layout.
     */
    class StatisticsViewHolder extends RecyclerView.ViewHolder {
        public TextView itemText_1;
        public TextView itemText_2;
        public TextView itemText_3;
        public TextView itemText_4;
        public TextView itemText_5;
        public TextView itemText_6;
        public ProgressBar progress_bar;
        public LinearLayout rootLayout;

        StatisticsViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            itemText_1 = (TextView) itemLayoutView.findViewById(R.id.col_1);
            itemText_2 = (TextView) itemLayoutView.findViewById(R.id.col_2);
            itemText_3 = (TextView) itemLayoutView.findViewById(R.id.col_3);
            itemText_4 = (TextView) itemLayoutView.findViewById(R.id.col_4);
            itemText_5 = (TextView) itemLayoutView.findViewById(R.id.col_5);
            itemText_6 = (TextView) itemLayoutView.findViewById(R.id.col_6);
            progress_bar = (ProgressBar) itemLayoutView.findViewById(R.id.progress_bar);
            rootLayout = (LinearLayout) itemLayoutView.findViewById(R.id.root_view);

        }

    }
}
