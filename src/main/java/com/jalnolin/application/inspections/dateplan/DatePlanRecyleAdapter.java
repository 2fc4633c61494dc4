/*
 * setData replaces the grid state (the day numbers, the in-month range, the heading names and the
 * month's planned days) and rebuilds mSelected from the rows belonging to mPlanId. Adapter
 * positions first cover the heading names, then the day cells. onBindViewHolder gives each cell
 * its text and colour and, when allowed, a click listener that toggles the day in mSelected or
 * mProSelected. getSelectData and getProData read those sets back; getProData needs setData to
 * have run first so that mCalendar is set.
 */
package com.jalnolin.application.inspections.dateplan;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.common.model.InspectionPlanDate;
import com.jalnolin.common.model.ProDate;
import com.jalnolin.common.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TreeSet;

/**
 * The month grid of DatePlanFragment: a row of day names, then six weeks of day numbers. The days of the plan are
 * marked, those of the route's other plans greyed; where the user may choose days a tap on a day of the month adds or
 * removes it; when a work order is made from the plan, a tap on a day of the plan chooses it for the work order.
 */
public class DatePlanRecyleAdapter extends RecyclerView.Adapter<DatePlanRecyleAdapter.DayHolder> {
    private final long mId;
    private int mPlanId;
    private final Context mContext;
    private final boolean mCanSelect;
    private boolean mCreateWorkOrder;
    private FragmentManager mFragmentManager;
    private Calendar mCalendar;
    /**
     * Cells with an index in [mLastPosition, mNextPosition) belong to the shown month; the others
     * are days of the neighbouring months.
     */
    private int mLastPosition;
    private int mNextPosition;
    private final List<Integer> mNumbers = new ArrayList<>();
    private String[] mHead = new String[0];
    private final List<InspectionPlanDate> mPlanDates = new ArrayList<>();
    /**
     * Days of the month that belong to mPlanId; the TreeSet ignores duplicates and keeps
     * getSelectData ascending.
     */
    private final TreeSet<Integer> mSelected = new TreeSet<>();
    /**
     * Days chosen for the work order. In work-order mode, only days already in mSelected get a
     * listener, so this set stays within it.
     */
    private final TreeSet<Integer> mProSelected = new TreeSet<>();

    public DatePlanRecyleAdapter(long id, int planId, Context context, boolean canSelect) {
        mId = id;
        mPlanId = planId;
        mContext = context;
        mCanSelect = canSelect;
    }

    public void setIsCreateWorkOrder(boolean createWorkOrder, FragmentManager fragmentManager) {
        mCreateWorkOrder = createWorkOrder;
        mFragmentManager = fragmentManager;
    }

    public void setPlanId(int planId) {
        mPlanId = planId;
    }

    public void setData(Calendar calendar, int lastPosition, int nextPosition, List<Integer> numbers, String[] head) {
        setData(calendar, lastPosition, nextPosition, numbers, head, new ArrayList<InspectionPlanDate>());
    }

    public void setData(Calendar calendar, int lastPosition, int nextPosition, List<Integer> numbers, String[] head,
                        List<InspectionPlanDate> planDates) {
        mCalendar = calendar;
        mLastPosition = lastPosition;
        mNextPosition = nextPosition;
        mNumbers.clear();
        mNumbers.addAll(numbers);
        mHead = head;
        mPlanDates.clear();
        mPlanDates.addAll(planDates);
        // Both sets are reset on every setData, so taps made before a reload or a month change are
        // dropped.
        mSelected.clear();
        mProSelected.clear();
        for (InspectionPlanDate item : planDates) {
            // Only the current mPlanId counts; setPlanId takes effect on mSelected only at the
            // next setData.
            if (item.plan == mPlanId) {
                // Only the day number is kept; the month of item.date is not compared.
                mSelected.add(dayOf(item.date));
            }
        }
        notifyDataSetChanged();
    }

    /** The chosen days of the month, in order. */
    public List<Integer> getSelectData() {
        return new ArrayList<>(mSelected);
    }

    /** The days of the plan chosen for the work order. */
    public List<ProDate> getProData() {
        List<ProDate> list = new ArrayList<>();
        for (Integer day : mProSelected) {
            Calendar calendar = (Calendar) mCalendar.clone();
            // Sets 00:00:01 on that day in mCalendar's month and time zone, then converts to
            // seconds for ProDate.
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), day, 0, 0, 1);
            list.add(new ProDate(mPlanId, (int) (calendar.getTimeInMillis() / 1000)));
        }
        return list;
    }

    private int dayOf(int seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000L);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * A linear scan, repeated for each in-month cell that is neither chosen nor selected.
     */
    private boolean isOtherPlanDay(int day) {
        for (InspectionPlanDate item : mPlanDates) {
            if (item.plan != mPlanId && dayOf(item.date) == day) {
                return true;
            }
        }
        return false;
    }

    @Override
    public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) Utils.convertDpToPixel(40f, parent.getContext())));
        return new DayHolder(view);
    }

    @Override
    public void onBindViewHolder(DayHolder holder, int position) {
        TextView view = holder.tvDay;
        // Holders are reused, so the click listener and background are cleared before each bind;
        // otherwise a cell would keep an earlier day's highlight or tap.
        view.setOnClickListener(null);
        view.setBackgroundColor(Color.TRANSPARENT);
        if (position < mHead.length) {
            view.setText(mHead[position]);
            view.setTextColor(ContextCompat.getColor(mContext, R.color.blue_inpsect_user));
            return;
        }
        // Day cells start after the heading names; for example, with 7 names, position 7 is cell
        // 0.
        int cell = position - mHead.length;
        final int day = mNumbers.get(cell);
        view.setText(String.valueOf(day));
        // Days of the neighbouring months are greyed and never get a click listener.
        if (cell < mLastPosition || cell >= mNextPosition) {
            view.setTextColor(ContextCompat.getColor(mContext, R.color.divider));
            return;
        }
        view.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        // A day can be in several sets: the work-order choice takes precedence over selection, and
        // selection takes precedence over another plan's day.
        if (mProSelected.contains(day)) {
            view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.yellow_inspect_bg));
        } else if (mSelected.contains(day)) {
            view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue_inpsect_user));
            view.setTextColor(Color.WHITE);
        } else if (isOtherPlanDay(day)) {
            view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_inspect_bg));
        }
        // && binds tighter than ||, so a cell is clickable when selection is allowed, or in
        // work-order mode when the day belongs to the plan.
        if (mCanSelect || mCreateWorkOrder && mSelected.contains(day)) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When selection is allowed, taps never reach mProSelected. remove returns
                    // false when the day is absent, and the day is then added, so each tap toggles
                    // it.
                    TreeSet<Integer> chosen = mCanSelect ? mSelected : mProSelected;
                    if (!chosen.remove(day)) {
                        chosen.add(day);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One position per heading name plus one per day number; for example, 7 names and 42 days
        // give 49.
        return mHead.length + mNumbers.size();
    }

    static class DayHolder extends RecyclerView.ViewHolder {
        final TextView tvDay;

        DayHolder(TextView itemView) {
            super(itemView);
            tvDay = itemView;
        }
    }
}
