/*
 * Shows a list of check-ins, newest first, with each row showing its time, station and address,
 * and a date header on the first row of each day. setData sorts and stores the list. The binder
 * then compares each row's formatted date with the row above it to decide whether the header
 * shows. It also tags the row view with one of three sticky constants and stores the row's date on
 * it, so a floating date bar can read both. Tapping a row opens the detail screen for that
 * check-in.
 */
package com.jalnolin.application.tourchekin.v2.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.tourchekin.v2.detail.CheckInDetailActivity;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.model.TourCheckIn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CheckInListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 before setData; setData replaces it with the caller's own
     * list, not a copy.
     */
    List<TourCheckIn> mList = new ArrayList<>();

    private Activity context;

    long currTime = System.currentTimeMillis() / 1000;

    public CheckInListAdapter(Activity context) {
        this.context = context;
    }

    public void setData(List<TourCheckIn> list) {
        // Sorts the passed list in place by time, descending: with lhs.time 200 and rhs.time 100,
        // compare returns -100, so the later check-in comes first.
        Collections.sort(list, new Comparator<TourCheckIn>() {
            @Override
            public int compare(TourCheckIn lhs, TourCheckIn rhs) {
                long lhsDate = lhs.time;
                long rhsDate = rhs.time;
                return (int) (rhsDate - lhsDate);
            }
        });
        this.mList = list;
        // A whole-list refresh, because a re-sort can change which rows carry a date header.
        notifyDataSetChanged();
    }

    /**
     * Row tags set in onBindViewHolder: the first row, a later row that starts a new day, or a row
     * on the same day as the row above.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout; viewType is ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.check_in_mine_item, parent, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecyclerViewHolder) {
            RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
            final TourCheckIn tourCheckIn = mList.get(position);
            // Check-in times are in seconds, so they are scaled to milliseconds before formatting.
            String dateText = TimeUtils.formatPhotoDate(tourCheckIn.time * 1000L);
            String timeText = TimeUtils.formatDateToHm(tourCheckIn.time * 1000L);
            if (position == 0) {
                recyclerViewHolder.tvStickyHeader.setVisibility(View.VISIBLE);
                recyclerViewHolder.tvStickyHeader.setText(dateText);
                recyclerViewHolder.itemView.setTag(FIRST_STICKY_VIEW);
            } else {
                // Only the previous row is compared, which is enough because the sort keeps each
                // day's rows next to each other.
                if (!dateText.equals(TimeUtils.formatPhotoDate(mList.get(position - 1).time * 1000L))) {
                    //不是第一个悬浮，但是与上一条数据的日期不同也表示需要悬浮
                    recyclerViewHolder.tvStickyHeader.setVisibility(View.VISIBLE);
                    recyclerViewHolder.tvStickyHeader.setText(dateText);
                    recyclerViewHolder.itemView.setTag(HAS_STICKY_VIEW);
                } else {
                    //不需要悬浮的
                    recyclerViewHolder.tvStickyHeader.setVisibility(View.GONE);
                    recyclerViewHolder.itemView.setTag(NONE_STICKY_VIEW);
                }
            }

            //存储当前holder对应的日期，供悬浮条使用
            recyclerViewHolder.itemView.setContentDescription(dateText);
            recyclerViewHolder.item_time.setText(timeText);
            // TextUtils.isEmpty is true for null as well as "", so both cases get the fixed
            // fallback text.
            if (TextUtils.isEmpty(tourCheckIn.station_name)) {
                recyclerViewHolder.item_station_name.setText("附近无站点");
            } else {
                recyclerViewHolder.item_station_name.setText(tourCheckIn.station_name);
            }
            if (TextUtils.isEmpty(tourCheckIn.location_name)) {
                recyclerViewHolder.item_location_name.setText("未知地址");
            } else {
                recyclerViewHolder.item_location_name.setText(tourCheckIn.location_name);
            }
            // A new listener on each bind captures this row's check-in, so a recycled view opens
            // the item it currently shows.
            recyclerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CheckInDetailActivity.class);
                    // Same key as the CHECK_IN_INFO constant that the fragment uses for marker
                    // extras.
                    intent.putExtra("CHECK_IN_INFO", tourCheckIn);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private class RecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView item_time;
        TextView item_station_name;
        TextView item_location_name;
        TextView tvStickyHeader;

        RecyclerViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per inflated row and reused on every bind.
            tvStickyHeader = (TextView) itemView.findViewById(R.id.tv_sticky_header_view);
            item_time = (TextView) itemView.findViewById(R.id.item_time);
            item_station_name = (TextView) itemView.findViewById(R.id.item_station_name);
            item_location_name = (TextView) itemView.findViewById(R.id.item_location_name);
        }
    }
}
