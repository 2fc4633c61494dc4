/*
 * Binds rows from a private copy of the check-in list and routes each tap. setData replaces that
 * copy and rebinds every row. onBindViewHolder works out each row's date header by comparing the
 * row's day with the row above, so the list passed in must already be in time order for the
 * headers to land on day changes. A tap goes to the listener when one was given; otherwise
 * CheckInDetailActivity is started with a parcelled clone whose coordinates have been converted.
 */
package com.jalnolin.application.tourchekin.v2.statistic.team;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.baidu.mapapi.model.LatLng;
import com.jalnolin.application.R;
import com.jalnolin.application.tourchekin.v2.detail.CheckInDetailActivity;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.model.TourCheckInDetails;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.utils.CoordTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * Check-ins in time order, with a date header on the first row of each day. A tap hands the
 * check-in to the listener, or opens its detail screen when there is none.
 */
public class TourTrackAdapter extends RecyclerView.Adapter<TourTrackAdapter.VH> {

    /**
     * Receives the position as of the last bind and the bound check-in; when a listener is set,
     * the built-in detail navigation never runs.
     */
    public interface OnCheckInClickListener {
        void onCheckInClick(int position, TourCheckInDetails details);
    }

    private final Context mContext;
    private final QiniuService mQiniuService;
    private final OnCheckInClickListener mListener;
    /**
     * The adapter owns this list. setData copies the caller's items into it, so later changes to
     * the caller's list do not show until setData is called again.
     */
    private final List<TourCheckInDetails> mData = new ArrayList<>();

    public TourTrackAdapter(Context context, QiniuService qiniuService, OnCheckInClickListener listener) {
        mContext = context;
        mQiniuService = qiniuService;
        mListener = listener;
    }

    /**
     * Passing null leaves the list empty. notifyDataSetChanged rebinds all rows, which also
     * recomputes every date header.
     */
    public void setData(List<TourCheckInDetails> data) {
        mData.clear();
        if (data != null) mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_checkin_track, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        final TourCheckInDetails item = mData.get(position);
        // create_date is multiplied by 1000, so it is in seconds; for example, 1500000000 becomes
        // 1500000000000 ms before it is formatted to a day string.
        String ymd = TimeUtils.timeFormat(item.create_date * 1000L, "yyyy.MM.dd");
        // A header shows on row 0 and on any row whose day differs from the row above. For days A,
        // A, B, headers show on rows 0 and 2 only.
        boolean first = position == 0
                || !ymd.equals(TimeUtils.timeFormat(mData.get(position - 1).create_date * 1000L, "yyyy.MM.dd"));
        // Visibility is set in both directions because a recycled holder keeps the state from its
        // last bind.
        holder.header.setVisibility(first ? View.VISIBLE : View.GONE);
        holder.header.setText(ymd);
        if (item.user_avatar != null && !item.user_avatar.isEmpty()) {
            mQiniuService.loadImage(item.user_avatar, holder.avatar);
        } else {
            // Clearing the drawable stops a recycled row from showing the previous user's avatar
            // when this item has none.
            holder.avatar.setImageDrawable(null);
        }
        holder.username.setText(item.user_name);
        holder.text.setText(item.getTypeValue(mContext) + "  " + item.getCheckInTime());
        holder.station.setText(item.station_name);
        holder.address.setText(item.address);
        // A new click listener is set on each bind and replaces the one the recycled holder
        // carried.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCheckInClick(position, item);
                    return;
                }
                // The detail screen expects BD-09 coordinates.
                TourCheckInDetails clone = item.clone();
                LatLng latLng = CoordTransform.wgs84tobd09(item.latitude, item.logitude);
                clone.latitude = latLng.latitude;
                clone.logitude = latLng.longitude;
                Intent intent = new Intent(mContext, CheckInDetailActivity.class);
                // The cast selects the Parcelable overload of putExtra; the clone travels under
                // the key CHECK_IN_INFO.
                intent.putExtra("CHECK_IN_INFO", (Parcelable) clone);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up the six views of item_checkin_track once per holder, so a bind only sets values.
     */
    static class VH extends RecyclerView.ViewHolder {
        final TextView header;
        final AvatarImageView avatar;
        final TextView username;
        final TextView text;
        final TextView station;
        final TextView address;

        VH(View itemView) {
            super(itemView);
            header = (TextView) itemView.findViewById(R.id.tv_sticky_header_view_track);
            avatar = (AvatarImageView) itemView.findViewById(R.id.avatar);
            username = (TextView) itemView.findViewById(R.id.tv_username);
            text = (TextView) itemView.findViewById(R.id.tv_checkin_text);
            station = (TextView) itemView.findViewById(R.id.tv_station_name);
            address = (TextView) itemView.findViewById(R.id.tv_address);
        }
    }
}
