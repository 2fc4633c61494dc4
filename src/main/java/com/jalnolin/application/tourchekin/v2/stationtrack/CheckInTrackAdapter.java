/*
 * Feeds check-ins to a RecyclerView, newest first, with each row placed under a date header that
 * appears when its date differs from the row above. setData sorts and stores the list, then
 * redraws. onBindViewHolder derives each row's header, time, name, station and avatar from one
 * TourCheckIn, and a tap on a row opens CheckInDetailActivity for that check-in. mQiniuService
 * must be injected before rows bind, which the hosting fragment does right after construction.
 */
package com.jalnolin.application.tourchekin.v2.stationtrack;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.jalnolin.application.R;
import com.jalnolin.application.tourchekin.v2.detail.CheckInDetailActivity;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.model.TourCheckIn;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class CheckInTrackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 before the first setData.
     */
    List<TourCheckIn> mList = new ArrayList<>();
    private Activity context;
    @Inject
    QiniuService mQiniuService;
    long currTime = System.currentTimeMillis()/1000;
    /**
     * Tag values placed on each item view to record whether it starts the list, starts a new date,
     * or continues one.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;

    public CheckInTrackAdapter(Activity context) {
        this.context = context;
    }

    public void setData(List<TourCheckIn> list) {
        // Sorts the caller's list in place, newest first, so rows with the same date sit together
        // and the header rule in onBindViewHolder holds; a null list fails here.
        Collections.sort(list, new Comparator<TourCheckIn>() {
            @Override
            public int compare(TourCheckIn lhs, TourCheckIn rhs) {
                long lhsDate = lhs.time;
                long rhsDate = rhs.time;
                // Positive when rhs is later, which puts rhs first: times 100 and 200 give 100, so
                // 200 comes first.
                return (int)(rhsDate -lhsDate);
            }
        });
        // The list is kept by reference, not copied.
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one layout, and viewType is not consulted.
        View view = LayoutInflater.from(context).inflate(R.layout.check_in_station_track_item, parent, false);
        return new RecyclerViewHolder(view);
    }

    private class RecyclerViewHolder extends RecyclerView.ViewHolder {
        AvatarImageView user_avatar;
        TextView item_time;
        TextView tvStickyHeader;
        TextView item_check_user;
        TextView item_location_name;

        RecyclerViewHolder(View itemView) {
            super(itemView);
            tvStickyHeader = (TextView) itemView.findViewById(R.id.tv_sticky_header_view);
            user_avatar = (AvatarImageView) itemView.findViewById(R.id.user_avatar);
            item_time = (TextView) itemView.findViewById(R.id.item_check_in_time);
            item_check_user = (TextView) itemView.findViewById(R.id.item_check_user);
            item_location_name = (TextView) itemView.findViewById(R.id.item_location_name);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RecyclerViewHolder) {
            RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
            final TourCheckIn tourCheckIn = mList.get(position);
            // time is in seconds and is scaled to milliseconds for formatting.
            String date = TimeUtils.formatPhotoDate(tourCheckIn.time*1000L);
            String time = TimeUtils.formatDateToHm(tourCheckIn.time* 1000L);
            if (position == 0) {
                recyclerViewHolder.tvStickyHeader.setVisibility(View.VISIBLE);
                recyclerViewHolder.tvStickyHeader.setText(date);
                recyclerViewHolder.itemView.setTag(FIRST_STICKY_VIEW);
            } else if (!date.equals(TimeUtils.formatPhotoDate(mList.get(position - 1).time*1000L))) {
                recyclerViewHolder.tvStickyHeader.setVisibility(View.VISIBLE);
                recyclerViewHolder.tvStickyHeader.setText(date);
                recyclerViewHolder.itemView.setTag(HAS_STICKY_VIEW);
            } else {
                // Hidden explicitly, because a recycled holder may still show a header from an
                // earlier row.
                recyclerViewHolder.tvStickyHeader.setVisibility(View.GONE);
                recyclerViewHolder.itemView.setTag(NONE_STICKY_VIEW);
            }
            recyclerViewHolder.itemView.setContentDescription(date);
            recyclerViewHolder.item_time.setText(time);
            recyclerViewHolder.item_check_user.setText(tourCheckIn.user_name);
            recyclerViewHolder.item_location_name.setText(tourCheckIn.station_name);

            // Names longer than two characters are cut to their last two, so "abcde" shows "de",
            // while the colour uses the full name as its seed.
            if (tourCheckIn.user_name.length() > 2) {
                recyclerViewHolder.user_avatar.setTextAndColor(tourCheckIn.user_name.substring(tourCheckIn.user_name.length() - 2, tourCheckIn.user_name.length()), recyclerViewHolder.user_avatar.getColorBySeed(tourCheckIn.user_name));
            } else {
                recyclerViewHolder.user_avatar.setTextAndColor(tourCheckIn.user_name, recyclerViewHolder.user_avatar.getColorBySeed(tourCheckIn.user_name));
            }
            // A non-empty avatar URL is loaded into the view by mQiniuService; otherwise the text
            // avatar is set again by the same two-character rule.
            if (!TextUtils.isEmpty(tourCheckIn.user_avatar)) {
                mQiniuService.loadImage(tourCheckIn.user_avatar, recyclerViewHolder.user_avatar);
            } else if (tourCheckIn.user_name.length() > 2) {
                recyclerViewHolder.user_avatar.setTextAndColor(tourCheckIn.user_name.substring(tourCheckIn.user_name.length() - 2, tourCheckIn.user_name.length()), recyclerViewHolder.user_avatar.getColorBySeed(tourCheckIn.user_name));
            } else {
                recyclerViewHolder.user_avatar.setTextAndColor(tourCheckIn.user_name, recyclerViewHolder.user_avatar.getColorBySeed(tourCheckIn.user_name));
            }

            // tourCheckIn is final, so the listener opens the detail screen for the check-in bound
            // to this row, passed as the CHECK_IN_INFO extra.
            recyclerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CheckInDetailActivity.class);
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
}
