/*
 * Fills a RecyclerView grid with a month calendar. Positions below the header count show header
 * strings, and later positions map to cells of dateNumberList. Only cells from lastPosition to
 * nextPostion count as the month itself. Those cells look up their TourCheckDay by day number
 * minus one; when its count is positive they show it and open CheckInListActivity with that day on
 * tap. setData replaces all state at once and redraws the whole grid.
 */
package com.jalnolin.application.tourchekin.v2.statistic.station;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.tourchekin.v2.statistic.checkinlist.CheckInListActivity;
import com.jalnolin.application.tourchekin.v2.statistic.checkinlist.CheckInListFragment;
import com.jalnolin.common.model.TourCheckDay;

import java.util.ArrayList;
import java.util.List;

/**
 * The month of the station statistic as a calendar of seven columns: the weekday names first, then
 * the cells of dateNumberList. A day of the month shows its check-in count; a tap on a day with
 * check-ins lists them.
 */
public class TourStatisticStationAdapter extends RecyclerView.Adapter<TourStatisticStationAdapter.VH> {

    private final Context mContext;
    private int mLastPosition;
    private int mNextPosition;
    /**
     * These start empty so getItemCount and onBindViewHolder work before the first setData.
     */
    private List<Integer> mDateNumbers = new ArrayList<>();
    private String[] mHead = new String[0];
    private List<TourCheckDay> mCheckDays = new ArrayList<>();

    public TourStatisticStationAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null list or array becomes an empty one, so that part simply shows nothing. The lists are
     * kept, not copied, so the caller's later changes appear at the next bind.
     */
    public void setData(int lastPosition, int nextPostion, List<Integer> dateNumberList, String[] headArray,
                        List<TourCheckDay> checkDateList) {
        mLastPosition = lastPosition;
        mNextPosition = nextPostion;
        mDateNumbers = dateNumberList == null ? new ArrayList<Integer>() : dateNumberList;
        mHead = headArray == null ? new String[0] : headArray;
        mCheckDays = checkDateList == null ? new ArrayList<TourCheckDay>() : checkDateList;
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_tour_statistic_day, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Holders are reused, so the listener and count left from an earlier cell are cleared
        // before anything else is set.
        holder.itemView.setOnClickListener(null);
        holder.count.setText("");
        if (position < mHead.length) {
            holder.day.setText(mHead[position]);
            holder.day.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
            return;
        }
        // With 7 header strings, position 7 is cell 0 of the date numbers.
        int cell = position - mHead.length;
        int day = mDateNumbers.get(cell);
        holder.day.setText(String.valueOf(day));
        // Both bounds are inclusive: with lastPosition 3 and nextPostion 33, cells 0 to 2 and from
        // 34 on are grayed as days of the neighbouring months and get no count.
        boolean inMonth = cell >= mLastPosition && cell <= mNextPosition;
        holder.day.setTextColor(ContextCompat.getColor(mContext, inMonth ? R.color.basic_text : R.color.text_gray));
        // mCheckDays is indexed by day of month minus one (day 1 at index 0); when it has fewer
        // entries than the month has days, the later days show no count.
        if (!inMonth || day - 1 >= mCheckDays.size()) return;
        final TourCheckDay checkDay = mCheckDays.get(day - 1);
        // Days without check-ins get neither a count nor a tap action.
        if (checkDay.count > 0) {
            holder.count.setText(String.valueOf(checkDay.count));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CheckInListActivity.class);
                    // The TourCheckDay travels in the Intent under the list fragment's key.
                    intent.putExtra(CheckInListFragment.CHECKIN_DATA, checkDay);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One item per header string plus one per calendar cell.
        return mHead.length + mDateNumbers.size();
    }

    /**
     * Holds the two TextViews so binding does not search the layout again for each cell.
     */
    static class VH extends RecyclerView.ViewHolder {
        final TextView day;
        final TextView count;

        VH(View itemView) {
            super(itemView);
            day = (TextView) itemView.findViewById(R.id.tv_day);
            count = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }
}
