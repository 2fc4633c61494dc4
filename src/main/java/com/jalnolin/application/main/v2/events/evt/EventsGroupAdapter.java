package com.jalnolin.application.main.v2.events.evt;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.common.model.EmEventGroup;
import com.jalnolin.common.model.EventObjBean;
import com.jalnolin.common.model.EventSubBean;
import com.jalnolin.common.model.msg.Event;
import com.jalnolin.schedule.commonutils.SharePreferenceUtil;
import com.swipemenuexpandablelist.BaseSwipeMenuExpandableListAdapter;
import com.swipemenuexpandablelist.ContentViewWrapper;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Expandable list of stations (groups) and their events (children). Each group row is an
 * EventSubBean and each child row is an Event from that bean's events list.
 */
public class EventsGroupAdapter extends BaseSwipeMenuExpandableListAdapter {

    private final Logger mLogger = Logger.getLogger(EventsGroupAdapter.class);

    private final SparseArray<EmEventGroup> mDict;
    private List<EventSubBean> data = new ArrayList<>();
    private final Activity mContext;
    private final EventsPresenter mEventsPresenter;
    private final AbsoluteSizeSpan mSizeSpan;
    private final ForegroundColorSpan mColorSpan;
    private boolean mShowCompany = false;
    private boolean mCanSwipe = false;

    /**
     * Reads the stored preference instead of flipping mShowCompany, so calling it twice without a
     * preference change shows the same thing.
     */
    public void toggleCompany() {
        mShowCompany = SharePreferenceUtil.getBoolean(mContext, "sp_key_show_company_event", false);
        notifyDataSetChanged();
    }

    public EventsGroupAdapter(Activity context, SparseArray<EmEventGroup> dict,
                              EventsPresenter eventsPresenter) {
        super();
        this.mDict = dict;
        this.mContext = context;
        this.mEventsPresenter = eventsPresenter;
        // 12 is in dip, because the second argument is true.
        mSizeSpan = new AbsoluteSizeSpan(12, true);
        mColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.gray));
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen until the next setData.
     */
    public void setData(List<EventSubBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return data == null || data.size() == 0 ? 0 : data.size();
    }

    /**
     * groupPosition must be a valid index once the list is non-empty.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return data == null || data.size() == 0 ? 0 : data.get(groupPosition).events.size();
    }

    @Override
    public EventSubBean getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Event getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).events.get(childPosition);
    }

    /**
     * A group's id is its station id.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return data == null || data.size() == 0 ? 0 : data.get(groupPosition).stationId;
    }

    /**
     * Returns 0 for an empty list or for any lookup that throws, such as a position out of range.
     * The exception is only logged. Ids are not declared stable.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        try {
            if (data != null && data.size() != 0) {
                return data.get(groupPosition).events.get(childPosition).id;
            }
        }catch (Exception ex){
            mLogger.info(ex);
        }
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    @Override
    public boolean isGroupSwipable(int groupPosition) {
        return mCanSwipe;
    }

    @Override
    public boolean isChildSwipable(int groupPosition, int childPosition) {
        return mCanSwipe;
    }

    /**
     * reUsable is true only when convertView was recycled, and it is handed to the wrapper as is.
     */
    @Override
    public ContentViewWrapper getGroupViewAndReUsable(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        boolean reUsable;
        SubHolder subHolder;
        if (null == convertView) {
            reUsable = false;
            convertView = LayoutInflater.from(mContext).inflate(R.layout.his_event_list_item_sub, parent, false);
            subHolder = new SubHolder();
            subHolder.mName = (TextView) convertView.findViewById(R.id.sub_name);
            subHolder.mUnread = (ImageView) convertView.findViewById(R.id.sub_unread);
            subHolder.mArrow = (ImageView) convertView.findViewById(R.id.ic_arrow);
            subHolder.tv_unconfirm_count = (TextView) convertView.findViewById(R.id.tv_unconfirm_count);
            subHolder.tv_unconfirm_size = (TextView) convertView.findViewById(R.id.tv_unconfirm_size);
            subHolder.rl_confirm = (RelativeLayout) convertView.findViewById(R.id.rl_confirm);
            convertView.setTag(subHolder);
        } else {
            reUsable = true;
            subHolder = (SubHolder) convertView.getTag();
        }
        if (isExpanded) {
            subHolder.mArrow.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_device_down1));
        } else {
            subHolder.mArrow.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_device_right));
        }
        EventSubBean eventSubBean = data.get(groupPosition);
        confirmView(subHolder, eventSubBean);
        ImageView unReadTextView = subHolder.mUnread;
        // Runs before showGroupUnRead reads the bean's read state.
        EventsUtils.getEventUnRead(eventSubBean);
        showGroupUnRead(eventSubBean, unReadTextView);
        if (mShowCompany && eventSubBean.companyName != null && !eventSubBean.companyName.isEmpty()) {
            String stationWithCompany = eventSubBean.stationName + " (" + eventSubBean.companyName + ")";
            SpannableStringBuilder sp = new SpannableStringBuilder(stationWithCompany);
            // Only the " (company)" suffix gets the grey 12dp style. For example, with "A1 (Co)"
            // both spans cover indexes 2 to 7, leaving the station name unstyled.
            sp.setSpan(mColorSpan, eventSubBean.stationName.length(), stationWithCompany.length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(mSizeSpan, eventSubBean.stationName.length(), stationWithCompany.length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            subHolder.mName.setText(sp);
        } else {
            subHolder.mName.setText(eventSubBean.stationName);
        }
        ContentViewWrapper wrapper = new ContentViewWrapper(convertView, reUsable);
        return wrapper;
    }

    /**
     * If the bean is neither unread nor read, the visibility from the recycled view is kept.
     */
    private void showGroupUnRead(EventSubBean eventSubBean, ImageView unReadTextView) {
        if (mEventsPresenter != null) {
            if (eventSubBean.isUnRead()) {
                unReadTextView.setVisibility(View.VISIBLE);
            } else if (eventSubBean.isRead()) {
                unReadTextView.setVisibility(View.GONE);
            }
        } else {
            unReadTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Beans in none of the three states keep whatever rl_confirm state the recycled view had. When
     * confirmed, the size uses INVISIBLE, so the row keeps its space.
     */
    private void confirmView(SubHolder subHolder, EventSubBean eventSubBean) {
        if (eventSubBean.isConfirm()) {
            setGroupConfirm(subHolder, R.string.confirmed, true, false, eventSubBean.getUnConfirmSize(), View.INVISIBLE);
        } else if (eventSubBean.isUnConfirm()) {
            setGroupConfirm(subHolder, R.string.unconfirmed, false, true, eventSubBean.getUnConfirmSize(), View.VISIBLE);
            subHolder.rl_confirm.setVisibility(View.VISIBLE);
        } else if (eventSubBean.isUnNeedConfirm()) {
            subHolder.rl_confirm.setVisibility(View.GONE);
        }
    }

    private void setGroupConfirm( SubHolder subHolder,int confirmRes, boolean select, boolean enable, String unconfirmSize, int visible) {
        subHolder.rl_confirm.setVisibility(View.VISIBLE);
        subHolder.tv_unconfirm_count.setVisibility(View.VISIBLE);
        subHolder.tv_unconfirm_count.setText(confirmRes);
        subHolder.tv_unconfirm_count.setSelected(select);
        subHolder.tv_unconfirm_count.setEnabled(enable);
        subHolder.tv_unconfirm_size.setText(unconfirmSize);
        subHolder.tv_unconfirm_size.setVisibility(visible);
    }

    @Override
    public ContentViewWrapper getChildViewAndReUsable(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Event event = data.get(groupPosition).events.get(childPosition);
        ChildHolder childHolder;
        boolean reUseable;
        if (convertView == null) {
            reUseable = false;
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_event_swipe, parent, false);
            childHolder = new ChildHolder();
            childHolder.mTextView1 = (TextView) convertView.findViewById(R.id.text1);
            childHolder.mTextView2 = (TextView) convertView.findViewById(R.id.text2);
            childHolder.mTextView3 = (TextView) convertView.findViewById(R.id.text3);
            childHolder.noRead = (ImageView) convertView.findViewById(R.id.icon2);
            childHolder.event_level = (TextView) convertView.findViewById(R.id.event_level);
            childHolder.mRootLayout = (LinearLayout) convertView.findViewById(R.id.rootLayout);
            childHolder.affirm = (TextView) convertView.findViewById(R.id.affirm);
            childHolder.relieve = (TextView) convertView.findViewById(R.id.relieve);
            childHolder.tv_confirm_count = (TextView) convertView.findViewById(R.id.tv_confirm_count);
            convertView.setTag(childHolder);
        } else {
            reUseable = true;
            childHolder = (ChildHolder) convertView.getTag();
        }

        childHolder.mTextView2.setText(event.time(mContext));
        childHolder.mTextView3.setText(event.event_text);

        //设置告警级别
        if (event.event_level <= 10) {
            // Levels up to 10 show as low, 11 to 20 as middle, and above 20 as high.
            childHolder.event_level.setBackground(mContext.getResources().getDrawable(R.drawable.circle_cyan_26dp));
            childHolder.event_level.setText(R.string.low);
        } else if (event.event_level > 10 && event.event_level <= 20) {
            childHolder.event_level.setBackground(mContext.getResources().getDrawable(R.drawable.circle_orange_26dp));
            childHolder.event_level.setText(R.string.middle);
        } else {
            childHolder.event_level.setBackground(mContext.getResources().getDrawable(R.drawable.circle_light_26dp));
            childHolder.event_level.setText(R.string.high);
        }

        // Every event_type shown must have an entry in mDict, because setConfigColor reads the
        // entry's fields directly.
        EmEventGroup emEventGroup = mDict.get(event.event_type);
        childHolder.setConfigColor(emEventGroup);
        if (event instanceof EventObjBean) {
            EventObjBean eventObjBean = (EventObjBean) event;
            EventRecyleAdapter.freeAndConfirm(childHolder.affirm, childHolder.tv_confirm_count, childHolder.relieve, eventObjBean);
            // The unread dot shows only when a presenter exists. Bundles count unread entries,
            // while plain events use read == 0.
            childHolder.noRead.setVisibility(eventObjBean.unRead > 0 && mEventsPresenter != null ? View.VISIBLE : View.INVISIBLE);
            // An EventObjBean bundles several events. When there is more than one, the title gets
            // the count appended, e.g. "Type (3)".
            int eventNums = eventObjBean.events.size();
            if (eventNums > 1) {
                childHolder.mTextView1.setText(EmEventGroup.getEventTypeDesc(emEventGroup) + " (" + eventNums + ")");
            } else {
                childHolder.mTextView1.setText(EmEventGroup.getEventTypeDesc(emEventGroup));
            }
        } else {
            EventRecyleAdapter.freeAndConfirm(mContext, childHolder.affirm, null, childHolder.relieve, null, event);
            // Rows are recycled between the two branches, so a plain event must hide the count
            // that the bundled branch may have shown.
            childHolder.tv_confirm_count.setVisibility(View.GONE);
            childHolder.noRead.setVisibility(event.read == 0 && mEventsPresenter != null ? View.VISIBLE : View.INVISIBLE);
            childHolder.setConfigColor(emEventGroup);
            childHolder.mTextView1.setText(EmEventGroup.getEventTypeDesc(emEventGroup));
        }

        ContentViewWrapper wrapper = new ContentViewWrapper(convertView, reUseable);

        return wrapper;
    }

    /**
     * A negative childPosition marks a group-level change, so the group's unread state is
     * recomputed before redrawing.
     */
    void notifyDataSetChangedByPosition(int groupPositoon, int childPosition) {
        if (childPosition < 0) {
            EventSubBean eventSubBean1 = data.get(groupPositoon);
            EventsUtils.getEventUnRead(eventSubBean1);
        }
        notifyDataSetChanged();
    }

    private class SubHolder {
        TextView mName;
        ImageView mUnread;
        ImageView mArrow;
        TextView tv_unconfirm_count;
        TextView tv_unconfirm_size;
        RelativeLayout rl_confirm;
    }

    private class ChildHolder {
        public TextView mTextView1;
        public TextView mTextView2;
        TextView mTextView3, event_level;
        ImageView noRead;
        LinearLayout mRootLayout;
        TextView affirm, relieve, tv_confirm_count;

        /**
         * A value of zero or below falls back to the theme colour. This includes any int with the
         * top alpha bit set, e.g. 0xFF000000. Color.parseColor accepts only "#RRGGBB" or
         * "#AARRGGBB", so a positive value is printed with at least 6 hex digits, keeping leading
         * zeros. For example, 0xFF8800 gives "#ff8800" and 0x0000FF gives "#0000ff".
         */
        public void setConfigColor(EmEventGroup configColor) {
            mLogger.debug("event config backgroundColor => " + configColor.background);
            if (configColor.background > 0) {
                mRootLayout.setBackgroundColor(Color.parseColor(String.format("#%06x", configColor.background)));
            } else {
                mRootLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorRipple));
            }
            if (configColor.color > 0) {
                int color = Color.parseColor(String.format("#%06x", configColor.color));
                mTextView1.setTextColor(color);
            } else {
                mTextView1.setTextColor(ContextCompat.getColor(mContext, R.color.dark));
            }
        }
    }

    /**
     * Applies to both group and child rows. It does not refresh the list; the new value is read at
     * the next swipe check.
     */
    public void setmCanSwipe(boolean mCanSwipe) {
        this.mCanSwipe = mCanSwipe;
    }
}
