package com.jalnolin.application.main.v2.events.evt;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnolin.application.R;
import com.jalnolin.application.main.v2.events.detail.EventsDetailActivity;
import com.jalnolin.application.main.v2.events.evttypelist.EventTypeListPresenter;
import com.jalnolin.common.model.EmEventGroup;
import com.jalnolin.common.model.EventDisplay;
import com.jalnolin.common.model.EventObjBean;
import com.jalnolin.common.model.msg.Event;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jakewharton.rxbinding.view.RxView;
import com.nalan.swipeitem.recyclerview.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

/**
 * Binds Event rows in one of three modes picked by the constructor: with an EventsPresenter, with
 * an EventTypeListPresenter, or as a checkable list seeded with already-selected EventDisplay
 * items. Each constructor sets only one of these, so the other presenter fields stay null.
 */
public class EventRecyleAdapter extends RecyclerView.Adapter<EventRecyleAdapter.EventViewHolder> {

    /**
     * Also used by the view holder's setConfigColor and by the click subscribers.
     */
    private final Logger mLogger = Logger.getLogger(EventRecyleAdapter.class);

    private Activity mContext;

    private SparseArray<EmEventGroup> mDict;

    private EventTypeListPresenter mEventTypeListPresenter;

    private EventsPresenter mEventsPresenter = null;

    private List<Event> data = new ArrayList<Event>();
    /**
     * Holds the current selection. The checkbox listeners in onBindViewHolder add to it and remove
     * from it.
     */
    private ArrayList<EventDisplay> listChecked = new ArrayList<>();
    /**
     * Selection mode. It stays false unless the third constructor sets it.
     */
    private boolean canCheck;


    public EventRecyleAdapter(Activity context,
                              SparseArray<EmEventGroup> dict, EventsPresenter eventsPresenter) {
        this.mDict = dict;
        this.mContext = context;
        this.mEventsPresenter = eventsPresenter;
    }

    public EventRecyleAdapter(Activity context,
                              SparseArray<EmEventGroup> dict, EventTypeListPresenter eventsPresenter) {
        this.mDict = dict;
        this.mContext = context;
        this.mEventTypeListPresenter = eventsPresenter;
    }

    public EventRecyleAdapter(Activity context,
                              SparseArray<EmEventGroup> dict, boolean canCheck, List<EventDisplay> listChecked) {
        this.mDict = dict;
        this.mContext = context;
        // Copies the caller's list, so later check and uncheck actions change only this adapter's
        // list.
        this.listChecked.addAll(listChecked);
        this.canCheck = canCheck;
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EventViewHolder(LayoutInflater.from(mContext).inflate(R.layout.his_event_list_item_child, parent, false));
    }

    /**
     * Rows take one of three branches. An EventObjBean is a grouped row. An EventDisplay, or any
     * event while canCheck is set, is a checkable or display row. Any other event is a plain row.
     * The level badge is set first because later steps copy its text into the display objects.
     */
    @Override
    public void onBindViewHolder(final EventViewHolder childHolder, int position) {
        // Process the data according to different types
        final Event event = data.get(position);

        // Add time, descriable for every Event
        childHolder.mTextView2.setText(event.time(mContext));
        // Add detail of every event
        childHolder.mTextView3.setText(event.event_text);

        // Add the level of the event
        if (event.event_level <= 10) {
            // Levels up to 10 are low, 11 to 20 are middle, and anything above 20 is high. For
            // example, level 15 shows the orange badge with the middle label.
            childHolder.event_level.setBackground(mContext.getResources().getDrawable(R.drawable.circle_cyan_26dp));
            childHolder.event_level.setText(R.string.low);
        } else if (event.event_level > 10 && event.event_level <= 20) {
            childHolder.event_level.setBackground(mContext.getResources().getDrawable(R.drawable.circle_orange_26dp));
            childHolder.event_level.setText(R.string.middle);
        } else {
            childHolder.event_level.setBackground(mContext.getResources().getDrawable(R.drawable.circle_light_26dp));
            childHolder.event_level.setText(R.string.high);
        }
        if (event instanceof EventObjBean) {
            childHolder.line_confirm.setVisibility(View.VISIBLE);
            final EventObjBean eventObjBean = (EventObjBean) event;
            // Passes the grouped bean so the confirm button can confirm all events in the group at
            // once.
            freeAndConfirm(childHolder.swipe_layout, mEventsPresenter, mContext, childHolder.affirm, childHolder.btn_confirm,childHolder.tv_confirm_count, childHolder.relieve, eventObjBean);
            childHolder.event_detail.setVisibility(View.GONE);
        if(mEventsPresenter!=null) {
            childHolder.noRead.setVisibility(eventObjBean.unRead > 0 ? View.VISIBLE : View.INVISIBLE);
        }else{
            childHolder.noRead.setVisibility(View.INVISIBLE);
        }

            final int eventNums = eventObjBean.events.size();
            // mDict must hold an entry for every event_type shown. setConfigColor reads the
            // entry's fields without a null check.
            EmEventGroup emEventGroup = mDict.get(event.event_type);
            childHolder.setConfigColor(emEventGroup);
            if (eventNums > 1) {
                // Adds the group size to the title. For example, a group of 3 shows the type
                // description followed by " (3)".
                childHolder.mTextView1.setText(EmEventGroup.getEventTypeDesc(emEventGroup) + " (" + eventNums + ")");
            } else {
                childHolder.mTextView1.setText(EmEventGroup.getEventTypeDesc(emEventGroup));
            }
            // throttleFirst drops any further taps within 2 seconds of a handled tap, so one tap
            // cannot open the detail view twice.
            RxView.clicks(childHolder.mRootLayout)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(new SimpleSubscriber<Void>(this.mLogger) {
                        @Override
                        public void onNext(Void aVoid) {
                            if(mEventsPresenter!=null) {
                                // Reads the position when the click happens, not when the row was
                                // bound, so it follows any moves made since then.
                                mEventsPresenter.setEventAsRead(event, childHolder.getAdapterPosition());
                            }
                            EventDisplay eventDisplay = new EventDisplay(event);
                            // Builds the detail copy from what the row shows, so the level, title
                            // (including any " (n)" suffix) and time match the screen.
                            eventDisplay.event_level_display = childHolder.event_level.getText().toString();
                            eventDisplay.event_type_display = childHolder.mTextView1.getText().toString();
                            eventDisplay.event_time_display = childHolder.mTextView2.getText().toString();
                            EventsUtils.showEventDetails(mContext, eventDisplay, eventObjBean.events);
                        }
                    });
        } else {
            // In canCheck mode, every event is wrapped in a new EventDisplay. Otherwise, only
            // EventDisplay instances take this branch.
            if (event instanceof EventDisplay||canCheck) {
                freeAndConfirm(mContext,childHolder.affirm,childHolder.btn_confirm,childHolder.relieve,childHolder.line_confirm, event);
                // Must stay after freeAndConfirm, which can make line_confirm visible again.
                childHolder.line_confirm.setVisibility(View.GONE);
                EventDisplay eventDisplay;
                if (canCheck) {
                    eventDisplay = new EventDisplay(event);
                } else {
                    eventDisplay = (EventDisplay) event;
                }
                EmEventGroup emEventGroup = mDict.get(event.event_type);
                childHolder.setConfigColor(emEventGroup);
                // event_type_display must not be null. A blank value falls back to the dictionary
                // description.
                if (eventDisplay.event_type_display.trim().isEmpty()) {
                    eventDisplay.event_type_display = EmEventGroup.getEventTypeDesc(emEventGroup);
                }
                // When not in canCheck mode, this writes into the EventDisplay held in data, not
                // into a copy.
                eventDisplay.event_level_display = childHolder.event_level.getText().toString();
                final int eventNums = eventDisplay.events.size();
                if (eventNums > 1) {
                    childHolder.mTextView1.setText(eventDisplay.event_type_display + " (" + eventNums + ")");
                } else {
                    childHolder.mTextView1.setText(eventDisplay.event_type_display);
                }
                childHolder.noRead.setVisibility(View.INVISIBLE);
                if (canCheck) {
                    childHolder.event_detail_layout.setVisibility(View.VISIBLE);
                } else {
                    childHolder.event_detail_layout.setVisibility(View.GONE);
                }
                // In canCheck mode, a new EventDisplay is created on every bind, so it is found in
                // listChecked only if EventDisplay.equals compares contents.
                childHolder.event_detail.setChecked(listChecked.contains(eventDisplay));
                // The listeners below need a final reference, and eventDisplay is assigned in two
                // branches.
                final EventDisplay finalEventDisplay = eventDisplay;
                // Set after the capture but on the same object, so the click handlers still see
                // the time.
                eventDisplay.event_time_display = childHolder.mTextView2.getText().toString();
                // setOnClickListener replaces the listener left by an earlier bind of this holder.
                // isChecked already holds the toggled state here. The contains checks keep the
                // list free of duplicates.
                childHolder.event_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (childHolder.event_detail.isChecked()) {
                            if (!listChecked.contains(finalEventDisplay)) {
                                listChecked.add(finalEventDisplay);
                            }
                        } else {
                            if (listChecked.contains(finalEventDisplay)) {
                                listChecked.remove(finalEventDisplay);
                            }
                        }
                    }
                });

                RxView.clicks(childHolder.itemView)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new SimpleSubscriber<Void>(mLogger) {
                            @Override
                            public void onNext(Void aVoid) {
                                if (canCheck) {
                                    EventsDetailActivity.StartActivity(mContext, finalEventDisplay, 2);
                                } else {
                                    EventsUtils.showEventDetails(mContext, finalEventDisplay, finalEventDisplay.events);
                                }
                            }
                        });
            } else {
                freeAndConfirms(childHolder.swipe_layout,mContext, childHolder.affirm, childHolder.btn_confirm,childHolder.tv_confirm_count, childHolder.relieve, event);
                childHolder.tv_confirm_count.setVisibility(View.GONE);
                childHolder.line_confirm.setVisibility(View.VISIBLE);
                childHolder.event_detail.setVisibility(View.GONE);
                if(mEventsPresenter!=null) {
                    childHolder.noRead.setVisibility(event.read==0 ? View.VISIBLE : View.INVISIBLE);
                }else{
                    childHolder.noRead.setVisibility(View.INVISIBLE);
                }
                EmEventGroup emEventGroup = mDict.get(event.event_type);
                childHolder.mTextView1.setText(EmEventGroup.getEventTypeDesc(emEventGroup));
                childHolder.setConfigColor(emEventGroup);


                RxView.clicks(childHolder.mRootLayout)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(new SimpleSubscriber<Void>(this.mLogger) {
                            @Override
                            public void onNext(Void aVoid) {
                                if (mEventsPresenter != null) {
                                    mEventsPresenter.setEventAsRead(event, childHolder.getAdapterPosition());
                                }
                                EventDisplay eventDisplay = new EventDisplay(event);
                                eventDisplay.event_level_display = childHolder.event_level.getText().toString();
                                eventDisplay.event_type_display = childHolder.mTextView1.getText().toString();
                                eventDisplay.event_time_display = childHolder.mTextView2.getText().toString();
                                // A plain event has no child list, so null is passed.
                                EventsUtils.showEventDetails(mContext, eventDisplay,null);
                            }
                        });

            }
        }
    }
    /**
     * Shows the confirm and free status of a non-grouped event. A processed confirmation takes
     * priority over a needed one, and a processed free over a needed one. line_confirm is shown
     * only when btn_confirm is non-null.
     */
    public  static void freeAndConfirm(final Context mContext,TextView affirm, Button btn_confirm, TextView relieve,LinearLayout line_confirm, Event event){
        if(event.isProcConfirm()){
            affirm.setText(R.string.confirmed);
            affirm.setVisibility(View.VISIBLE);
            affirm.setSelected(true);
            if(btn_confirm!=null){
                btn_confirm.setText(R.string.confirmed);
                btn_confirm.setTextColor(ContextCompat.getColor(mContext,R.color.text_gray));
                btn_confirm.setEnabled(false);
                line_confirm.setVisibility(View.VISIBLE);
            }
        }else if(event.isNeedConfirm()){
            affirm.setText(R.string.unconfirmed);
            affirm.setVisibility(View.VISIBLE);
            affirm.setSelected(false);
            if(btn_confirm!=null){
                btn_confirm.setText(R.string.confirm_event);
                btn_confirm.setTextColor(ContextCompat.getColor(mContext,R.color.text_black));
                btn_confirm.setEnabled(true);
                line_confirm.setVisibility(View.VISIBLE);
            }
        }else{
            affirm.setVisibility(View.GONE);
            if(line_confirm!=null){
                line_confirm.setVisibility(View.GONE);
            }
        }

        if(event.isProcFree()){
            relieve.setText(R.string.resolved);
            relieve.setVisibility(View.VISIBLE);
            relieve.setSelected(true);
        }else if(event.isNeedFree()){
            relieve.setText(R.string.unresolved);
            relieve.setVisibility(View.VISIBLE);
            relieve.setSelected(false);
        }else{
            relieve.setVisibility(View.GONE);
        }
    }


    /**
     * Status binding for a grouped bean. The count badge starts hidden and is shown only while
     * some events in the group are unconfirmed.
     */
    public static void freeAndConfirm(final SwipeItemLayout swipeItemLayout,final EventsPresenter mEventsPresenter, final Context mContext, TextView affirm,final Button btn_confirm, TextView tv_confirm_count, TextView relieve, final EventObjBean event){
        tv_confirm_count.setVisibility(View.GONE);
        if(event.isConfirm()){
            affirm.setText(R.string.confirmed);
            affirm.setVisibility(View.VISIBLE);
            affirm.setSelected(true);
            if(btn_confirm!=null){
                btn_confirm.setText(R.string.confirmed);
                btn_confirm.setTextColor(ContextCompat.getColor(mContext,R.color.text_gray));
                btn_confirm.setEnabled(false);
            }
        }else if(event.isUnConfirm()){
            affirm.setText(R.string.unconfirmed);
            affirm.setVisibility(View.VISIBLE);
            affirm.setSelected(false);
            tv_confirm_count.setVisibility(View.VISIBLE);
            tv_confirm_count.setText(String.valueOf(event.unConfirmedCount));
            if(btn_confirm!=null){
                // Uses the single-confirm label when exactly one event is unconfirmed. Otherwise
                // it uses the batch label.
                btn_confirm.setText(event.unConfirmedCount==1?R.string.confirm_event:R.string.batch_confirm_event);
                btn_confirm.setTextColor(ContextCompat.getColor(mContext,R.color.text_black));
                btn_confirm.setEnabled(true);
                btn_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mEventsPresenter!=null){
                            // Sends every event in the group, including ones already confirmed.
                            // The click does nothing when no EventsPresenter was given.
                            mEventsPresenter.batchConfirmEvent(event.events).subscribe(new SimpleSubscriber<Boolean>(getClass()){
                                @Override
                                public void onNext(Boolean aBoolean) {
                                    if(aBoolean){
                                        Toast.makeText(mContext,R.string.confirm_event_success,Toast.LENGTH_SHORT).show();
                                    }else{
                                        Toast.makeText(mContext,R.string.confirm_event_failed,Toast.LENGTH_SHORT).show();
                                    }
                                    // Closes the swipe menu after either outcome, so the row
                                    // returns to its normal state.
                                    swipeItemLayout.close();
                                }
                            });
                        }
                    }
                });
            }
        }else if(event.isUnNeedConfirm()){
            affirm.setVisibility(View.GONE);
            if(btn_confirm!=null){
                btn_confirm.setEnabled(false);
                btn_confirm.setOnClickListener(null);
            }
        }

        if(event.isFree()){
            relieve.setText(R.string.resolved);
            relieve.setVisibility(View.VISIBLE);
            relieve.setSelected(true);
        }else if(event.isUnFree()){
            relieve.setText(R.string.unresolved);
            relieve.setVisibility(View.VISIBLE);
            relieve.setSelected(false);
        }else if(event.unNeedFree()){
            relieve.setVisibility(View.GONE);
        }
    }

    /**
     * An instance method, not static, because it reads this adapter's presenter fields.
     */
    public void freeAndConfirms(final SwipeItemLayout swipeItemLayout,final Context mContext, TextView affirm,final Button btn_confirm, TextView tv_confirm_count, TextView relieve, final Event event){
        tv_confirm_count.setVisibility(View.GONE);
        if(event.isConfirmed()){
            affirm.setText(R.string.confirmed);
            affirm.setVisibility(View.VISIBLE);
            affirm.setSelected(true);
            if(btn_confirm!=null){
                btn_confirm.setText(R.string.confirmed);
                btn_confirm.setTextColor(ContextCompat.getColor(mContext,R.color.text_gray));
                btn_confirm.setEnabled(false);
            }
        }else if(event.unConfirmed()){
            affirm.setText(R.string.unconfirmed);
            affirm.setVisibility(View.VISIBLE);
            affirm.setSelected(false);
            tv_confirm_count.setVisibility(View.INVISIBLE);
            if(btn_confirm!=null){
                btn_confirm.setText(R.string.confirm_event);
                btn_confirm.setTextColor(ContextCompat.getColor(mContext,R.color.text_black));
                btn_confirm.setEnabled(true);
                btn_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mEventsPresenter!=null){
                            // Wraps the single event in a list because the EventsPresenter confirm
                            // call takes a list.
                            List<Event> events=new ArrayList<>();
                            events.add(event);
                            mEventsPresenter.batchConfirmEvent(events).subscribe(new SimpleSubscriber<Boolean>(getClass()){
                                @Override
                                public void onNext(Boolean aBoolean) {
                                    if(aBoolean){
                                        Toast.makeText(mContext,R.string.confirm_event_success,Toast.LENGTH_SHORT).show();
                                    }else{
                                        Toast.makeText(mContext,R.string.confirm_event_failed,Toast.LENGTH_SHORT).show();
                                    }
                                    swipeItemLayout.close();
                                }
                            });
                        }else{
                            // Used when there is no EventsPresenter. This presenter's confirm call
                            // takes the event itself.
                            mEventTypeListPresenter.batchConfirmEvent(event).subscribe(new SimpleSubscriber<Boolean>(getClass()){
                                @Override
                                public void onNext(Boolean aBoolean) {
                                    if(aBoolean){
                                        Toast.makeText(mContext,R.string.confirm_event_success,Toast.LENGTH_SHORT).show();
                                    }else{
                                        Toast.makeText(mContext,R.string.confirm_event_failed,Toast.LENGTH_SHORT).show();
                                    }
                                    swipeItemLayout.close();
                                }
                            });
                        }
                    }
                });
            }
        }else if(!event.isNeedConfirm()){
            affirm.setVisibility(View.GONE);
            if(btn_confirm!=null){
                btn_confirm.setEnabled(false);
                btn_confirm.setOnClickListener(null);
            }
        }

        if(event.isFreed()){
            relieve.setText(R.string.resolved);
            relieve.setVisibility(View.VISIBLE);
            relieve.setSelected(true);
        }else if(event.unFreed()){
            relieve.setText(R.string.unresolved);
            relieve.setVisibility(View.VISIBLE);
            relieve.setSelected(false);
        }else if(!event.isNeedFree()){
            relieve.setVisibility(View.GONE);
        }
    }

    /**
     * Same status rules as the grouped variant, without a button or click handling, for callers
     * that only show status.
     */
    public static void freeAndConfirm(TextView affirm, TextView tv_confirm_count, TextView relieve, final EventObjBean event){
        tv_confirm_count.setVisibility(View.GONE);
        if(event.isConfirm()){
            affirm.setText(R.string.confirmed);
            affirm.setVisibility(View.VISIBLE);
            affirm.setSelected(true);
        }else if(event.isUnConfirm()){
            affirm.setText(R.string.unconfirmed);
            affirm.setVisibility(View.VISIBLE);
            affirm.setSelected(false);
            tv_confirm_count.setVisibility(View.VISIBLE);
            tv_confirm_count.setText(String.valueOf(event.unConfirmedCount));
        }else if(event.isUnNeedConfirm()){
            affirm.setVisibility(View.GONE);
        }

        if(event.isFree()){
            relieve.setText(R.string.resolved);
            relieve.setVisibility(View.VISIBLE);
            relieve.setSelected(true);
        }else if(event.isUnFree()){
            relieve.setText(R.string.unresolved);
            relieve.setVisibility(View.VISIBLE);
            relieve.setSelected(false);
        }else if(event.unNeedFree()){
            relieve.setVisibility(View.GONE);
        }
    }
    /**
     * Returns the live list, not a copy, so changes made by the caller change the adapter's
     * selection.
     */
    public ArrayList<EventDisplay> getListChecked() {
        return listChecked;
    }

    /**
     * An inner class so it can use the adapter's mLogger and mContext.
     */
    class EventViewHolder extends RecyclerView.ViewHolder {

        TextView mTextView1;
        TextView mTextView2;
        TextView mTextView3;
        View noRead;
        TextView event_level;
        LinearLayout mRootLayout;
        TextView affirm;
        TextView relieve;
        CheckBox event_detail;
        LinearLayout event_detail_layout;
        LinearLayout line_confirm;
        Button btn_confirm;
        TextView tv_confirm_count;
        SwipeItemLayout swipe_layout;

        EventViewHolder(View convertView) {
            super(convertView);
            mTextView1 = (TextView) convertView.findViewById(R.id.text1);
            mTextView2 = (TextView) convertView.findViewById(R.id.text2);
            mTextView3 = (TextView) convertView.findViewById(R.id.text3);
            noRead = convertView.findViewById(R.id.icon2);
            event_level = (TextView) convertView.findViewById(R.id.event_level);
            mRootLayout = (LinearLayout) convertView.findViewById(R.id.item_parent_view);
            affirm = (TextView) convertView.findViewById(R.id.affirm);
            relieve = (TextView) convertView.findViewById(R.id.relieve);
            event_detail = (CheckBox) convertView.findViewById(R.id.event_detail);
            event_detail_layout = (LinearLayout) convertView.findViewById(R.id.event_detail_layout);
            line_confirm = (LinearLayout) convertView.findViewById(R.id.line_confirm);
            btn_confirm=(Button)convertView.findViewById(R.id.btn_confirm);
            tv_confirm_count=(TextView)convertView.findViewById(R.id.tv_confirm_count);
            swipe_layout=(SwipeItemLayout)convertView.findViewById(R.id.swipe_layout);
        }

        /**
         * configColor must not be null. Only positive values are parsed. A value with the top bit
         * set is negative in Java and gets the default. parseColor needs 6 or 8 hex digits, so
         * the value is zero-padded to at least six, and 0x0A0B0C gives "#0A0B0C".
         */
        public void setConfigColor(EmEventGroup configColor) {
            mLogger.debug("event config backgroundColor => " + configColor.background);
            if (configColor.background > 0) {
                this.mRootLayout.setBackgroundColor(Color.parseColor(String.format("#%06X", configColor.background)));
            } else {
                this.mRootLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorRipple));
            }

            if (configColor.color > 0) {
                int color = Color.parseColor(String.format("#%06X", configColor.color));
                this.mTextView1.setTextColor(color);
            } else {
                this.mTextView1.setTextColor(ContextCompat.getColor(mContext, R.color.dark));
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Copies the incoming list into data and leaves the selection unchanged.
     */
    public void setData(List<? extends Event> events) {
        data.clear();
        data.addAll(events);
        notifyDataSetChanged();
    }

    /**
     * Replaces the selection before the rows so the rebind shows the new check states.
     */
    public void setDisplayData(List<? extends Event> events, List<EventDisplay> eventsChecked) {
        listChecked.clear();
        listChecked.addAll(eventsChecked);
        data.clear();
        data.addAll(events);
        notifyDataSetChanged();
    }

    /**
     * Ignores position and redraws every row.
     */
    public void notifyDataSetChangedByPosition(int position) {
        this.notifyDataSetChanged();
    }
}
