/*
 * Defines a filter bar that opens a full-screen drop-down PopupWindow where the user picks event
 * status, level and group, a set of stations or a single station, a date range and a company. The
 * choices are collected into the shared EventScrent eventScrent_p and handed to
 * OnCallbackListener; if NEED_RESET_DATA is set they are also saved through SharePreferenceUtil.
 * The constructor loads label strings, then initData builds the default option lists and filter
 * state, then initView wires the bar. The popup content is built only on the first show and reused
 * after that, so the views inside it stay null until then, which is why several methods check
 * popupWindow first. setEventPopFilterBean has to run before the first show for its display flags
 * and enable lists to shape the popup, because showPopWindow reads them only while building it.
 */
package com.jalnolin.common.widget.screenview.eventscreen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appeaser.sublimepickerlibrary.SublimePickerFragment;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.jalnolin.application.R;
import com.jalnolin.application.main.v2.EventPopFilterBean;
import com.jalnolin.application.main.v2.events.EventBean;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.data.event.EventGroups;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.model.EmEventGroup;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.FlowLayout;
import com.jalnolin.common.widget.WeightAutoLineView;
import com.jalnolin.schedule.commonutils.SharePreferenceUtil;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventDropDownLayout extends FrameLayout {

    /**
     * Used by the RxView subscribers and by showPopWindow to record failures instead of letting
     * them propagate.
     */
    private final Logger mLogger = Logger.getLogger(EventDropDownLayout.class);
    private final Context context;
    MainRepository mMainRepository;
    long mUserId;

    private TextView tv_company;
    UserCompanyManager userCompanyManager;

    private OnCallbackListener callbackListener;

    private PopupWindow popupWindow = null;

    private FragmentManager fragmentManager;

    /**
     * Maps each event group id to the event type ids it covers; getScreen expands every checked
     * group through this map, so its keys must match the ids in eventGroupList.
     */
    private SparseArray<List<Integer>> eventTypeGroups = new SparseArray<>();
    /**
     * Source list for the group checkboxes in vg_type; getScreen reads it by child index, so its
     * order has to stay the same as the order the views were built in.
     */
    private ArrayList<EventBean> eventGroupList = new ArrayList<>();
    private ArrayList<EventBean> eventLevelList = new ArrayList<>();
    private ArrayList<EventBean> eventStateList = new ArrayList<>();
    /**
     * Every event type id; getScreen uses it as the type filter when no group is checked, so an
     * empty group choice means "all types".
     */
    private List<Integer> eventTypeList = new ArrayList<>();

    public void setUserCompanyManager(UserCompanyManager userCompanyManager) {
        this.userCompanyManager = userCompanyManager;
    }

    public int getSortType(){
        return eventScrent_p.getSortType();
    }

    private final String STR_HIGH;
    private final String STR_MIDLLE;
    private final String STR_LOW;

    private final String STR_CONFIRM;
    private final String STR_UNCONFIRM;
    private final String STR_FREE;
    private final String STR_UNFREE;

    private final String STR_SOE_EVENT;
    private final String STR_OPERATION_EVENT;
    private final String STR_CHANGE_STATUS_EVENT;
    private final String STR_OVER_LIMIT_EVENT;
    private final String STR_PLATFORM_EVENT;

    public EventScrent getEventScrent_p() {
        return eventScrent_p;
    }

    /**
     * The one filter state object that the confirm, clear and sort actions change and publish;
     * reset changes its contents in place instead of replacing it.
     */
    private EventScrent eventScrent_p;

    private WeightAutoLineView vg_type;

    private LinearLayout vg_state;

    private FlowLayout flow_station;

    private LinearLayout vg_level;

    private LinearLayout linear_layout_stations;
    private LinearLayout linear_layout_station;
    private RelativeLayout linear_layout_company;

    private TextView tv_switch_reader;
    private SwitchCompat switch_reader;

    private TextView tv_switch_company_station;
    private SwitchCompat switch_company_station;


    private LinearLayout linear_layout_timer;

    private TextView tv_station;
    private TextView tv_timer_start, tv_timer_end;

    private TextView filter_bottom;
    private ImageView ic_filter;

    private TextView is_show;
    private TextView is_remove_sx;

    private LinearLayout is_show_lay;
    private LinearLayout mfFilterLay;
    /**
     * Range bounds in epoch milliseconds, where 0 means not set yet; showPopWindow turns 0 into
     * today's midnight or today's 23:59:59, and the date picker callback overwrites both.
     */
    private long startTime = 0;
    private long endTime = 0;

    /**
     * Chooses between the single-station label (true) and the multi-station flow with its two
     * switches (false) when the popup is first built.
     */
    private boolean mShowStation = false;
    private boolean mShowTime = false;
    /**
     * Single-station choice passed to OnStationPickerListener; null is shown as "全部" and is what
     * reset leaves behind in time mode.
     */
    private Station station = new Station();
    /**
     * Working list behind the station flow; it may hold the id -2 "请选择" entry at index 0, and
     * getScreen rebuilds it from the flow's children on confirm.
     */
    private List<Station> stationList = new ArrayList<>();

    private boolean statusEnable = false;
    private List<Integer> statusEnableNumber;   //如果为空可随便选择，如果渎职后就只可选定的数字

    private boolean levelEnable = false;
    private List<Integer> levelEnableNumber;    //如果为空可随便选择，如果渎职后就只可选定的数字

    private boolean typeEnable = false;
    private List<Integer> typeEnableNumber;    //如果为空可随便选择，如果渎职后就只可选定的数字

    private EventPopFilterBean mEventPopFilterBean;
    private OnStationPickerListener onStationPickerListener;
    private OnStationsPickerListener mOnStationsPickerListener;
    /**
     * True selects the station-sorted mode, which shows the sort toggle and a clear link; false
     * selects the time-range mode, where reset, isSx and Updatais_remove_sx use the date labels
     * and the station label.
     */
    private boolean showGroupByStation = true;
    private SublimePicker datePicker;
    private SublimeOptions options;

    /**
     * When set, eventScrent_p is saved on every publish in toSx and the checkboxes are re-synced
     * after the popup is built.
     */
    private boolean NEED_RESET_DATA = false;
    private boolean SHOW_COMPANY = false;
    private int mStationPickerModel;

    /**
     * Only applied to the single-station label when the popup is built; a later change does not
     * reach a label that already exists.
     */
    private boolean stationEnable = true;

    /**
     * Receives the range from the SublimePickerFragment and clamps it so it never ends after the
     * present moment; it updates startTime, endTime and both labels but not eventScrent_p, which
     * only gets them in getScreen on confirm.
     */
    class SublimePicker implements SublimePickerFragment.Callback {

        @Override
        public void onCancelled() {

        }

        /**
         * Three cases. A start in the future resets the range to today from midnight to now. A
         * start in the past with an end in the future keeps the start day from midnight and ends
         * now. Both in the past give start-day midnight to end-day 23:59:59. For example, picking
         * two days ago through two days ahead yields midnight two days ago through the current
         * moment. Milliseconds are not cleared, so they keep the value from when the Calendar was
         * made.
         */
        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                            int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
            Calendar calendar_s = selectedDate.getStartDate();
            Calendar calendar_e = selectedDate.getEndDate();
            if (calendar_s.getTimeInMillis() > Calendar.getInstance().getTimeInMillis()) {
                Calendar localCalendar = Calendar.getInstance();
                tv_timer_end.setText(TimeUtils.timeFormat(endTime = localCalendar.getTimeInMillis(), "yyyy.MM.dd"));
                localCalendar.set(Calendar.HOUR_OF_DAY, 0);
                localCalendar.set(Calendar.MINUTE, 0);
                localCalendar.set(Calendar.SECOND, 0);
                tv_timer_start.setText(TimeUtils.timeFormat(startTime = localCalendar.getTimeInMillis(), "yyyy.MM.dd"));

            } else {
                // Only reached when the start is not after now, so clamping the end to now keeps
                // start at or before end.
                if (calendar_e.getTimeInMillis() > Calendar.getInstance().getTimeInMillis()) {
                    calendar_s.set(Calendar.HOUR_OF_DAY, 0);
                    calendar_s.set(Calendar.MINUTE, 0);
                    calendar_s.set(Calendar.SECOND, 0);
                    tv_timer_start.setText(TimeUtils.timeFormat(startTime = calendar_s.getTimeInMillis(), "yyyy.MM.dd"));
                    tv_timer_end.setText(TimeUtils.timeFormat(endTime = Calendar.getInstance().getTimeInMillis(), "yyyy.MM.dd"));
                } else {
                    calendar_s.set(Calendar.HOUR_OF_DAY, 0);
                    calendar_s.set(Calendar.MINUTE, 0);
                    calendar_s.set(Calendar.SECOND, 0);
                    tv_timer_start.setText(TimeUtils.timeFormat(startTime = calendar_s.getTimeInMillis(), "yyyy.MM.dd"));
                    calendar_e.set(Calendar.HOUR_OF_DAY, 23);
                    calendar_e.set(Calendar.MINUTE, 59);
                    calendar_e.set(Calendar.SECOND, 59);
                    tv_timer_end.setText(TimeUtils.timeFormat(endTime = calendar_e.getTimeInMillis(), "yyyy.MM.dd"));
                }
            }
        }
    }

    /**
     * Receives eventScrent_p each time the filter is published by toSx, which means confirm, clear
     * or the sort toggle.
     */
    public interface OnCallbackListener {
        void onClick(EventScrent eventScrent);
    }

    /**
     * Called from the single-station label with the current station, which may be null; the host
     * is expected to answer through setStationName.
     */
    public interface OnStationPickerListener {
        void onStationClick(Station station1);
    }

    /**
     * Called from the "请选择" entry with the chosen stations that have a positive id, leaving out
     * the placeholder.
     */
    public interface OnStationsPickerListener {
        void onStationsClick(List<Station> list);
    }

    /**
     * The label strings are read before initData because the option lists built there hold them;
     * initView then looks up the bar views that the first inflate attached to this layout.
     */
    public EventDropDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.view_dropdown_text, this, true);

        STR_HIGH = context.getString(R.string.high);
        STR_MIDLLE = context.getString(R.string.middle);
        STR_LOW = context.getString(R.string.low);
        STR_CONFIRM = context.getString(R.string.confirmed);
        STR_UNCONFIRM = context.getString(R.string.unconfirmed);
        STR_FREE = context.getString(R.string.resolved);
        STR_UNFREE = context.getString(R.string.unresolved);

        STR_SOE_EVENT = context.getString(R.string.soe_event);
        STR_OPERATION_EVENT = context.getString(R.string.operation_event);
        STR_CHANGE_STATUS_EVENT = context.getString(R.string.change_status_event);
        STR_OVER_LIMIT_EVENT = context.getString(R.string.over_limit_event);
        STR_PLATFORM_EVENT = context.getString(R.string.platform_event);

        initData();
        initView();
    }

    /**
     * Groups server rows by event_group, keeping groups in first-seen order, and takes each
     * group's description from its first row. For rows (group 1, type 10), (1, 11), (2, 20) the
     * result is groups [1, 2], map {1: [10, 11], 2: [20]} and all types [10, 11, 20]; repeated
     * types are kept. A null or empty list leaves the built-in defaults from initData in place.
     */
    public void setEventGroups(List<EmEventGroup> emEventGroups) {
        if (emEventGroups == null || emEventGroups.isEmpty()) return;
        ArrayList<Integer> eventTypeList = new ArrayList<>();
        SparseArray<List<Integer>> eventTypeGroups = new SparseArray<>();
        ArrayList<EventBean> eventTypeGroupList = new ArrayList<>();
        for (EmEventGroup emEventGroup : emEventGroups) {
            eventTypeList.add(emEventGroup.event_type);
            List<Integer> types = eventTypeGroups.get(emEventGroup.event_group);
            if (null != types) {
                types.add(emEventGroup.event_type);
            } else {
                List<Integer> integers = new ArrayList<>();
                integers.add(emEventGroup.event_type);
                eventTypeGroups.put(emEventGroup.event_group, integers);
                eventTypeGroupList.add(new EventBean(emEventGroup.event_group, emEventGroup.event_group_desc));
            }
        }
        // The type list, the group map and the group list are replaced together so that the index
        // and id lookups in getScreen stay consistent.
        this.eventTypeList = eventTypeList;
        this.eventTypeGroups = eventTypeGroups;
        setEventTypeList(eventTypeGroupList);
    }

    /**
     * Before the popup exists only the list is stored and the first showPopWindow builds from it;
     * afterwards the type row is rebuilt and re-checked by id from eventScrent_p.groupBeans.
     */
    private void setEventTypeList(ArrayList<EventBean> eventTypeList) {
        this.eventGroupList = eventTypeList;
        if (null != popupWindow) {
            initEventGroupView(typeEnable, typeEnableNumber, vg_type, eventGroupList);
            updateChildView(vg_type, eventScrent_p.groupBeans);
        }
    }


    /**
     * Restores eventScrent_p from a fresh EventScrent and then, only once the popup exists, resets
     * the mode-specific parts. In time mode the range goes back to what the date labels' tags
     * recorded when the popup was built, and the station goes back to "全部". In station mode both
     * switches are turned on and the chosen stations are cleared. Neither branch dismisses or
     * publishes; callers do that.
     */
    public void reset() {
        eventScrent_p.setEventScrnt(getDefaultEvetScreent());
        if (tv_company != null) {

        }
        if (!showGroupByStation && popupWindow != null) {
            // The tags hold the start and end that were normalized when the popup was built. A
            // missing start tag zeroes the start, a missing end tag sets the end to now, and
            // otherwise both come back from the tags.
            if (tv_timer_start.getTag() == null) {
                eventScrent_p.startTime = startTime = 0;
            } else {
                if (tv_timer_end.getTag() == null) {
                    eventScrent_p.endTime = endTime = System.currentTimeMillis();
                } else {
                    eventScrent_p.startTime = startTime = (Long) tv_timer_start.getTag();
                    eventScrent_p.endTime = endTime = (Long) tv_timer_end.getTag();
                }
            }

            eventScrent_p.reSetStation = true;

            // Clearing the station makes a later popup build and the station picker callback treat
            // the choice as "all".
            station = null;
            if (tv_station != null) {
                tv_station.setText("全部");
            }
            if (tv_timer_start != null) {
                tv_timer_start.setText(TimeUtils.timeFormat(startTime, "yyyy.MM.dd"));
            }
            if (tv_timer_end != null) {
                tv_timer_end.setText(TimeUtils.timeFormat(endTime, "yyyy.MM.dd"));
            }
        } else if (popupWindow != null) {
            // Only the flags and the list inside eventScrent_p are changed here; the flow views
            // are rebuilt later by UpdataAllChildViews from that list.
            eventScrent_p.justReadStations = true;
            eventScrent_p.showStatonByCompany = true;
            //切换到所有站点
            eventScrent_p.stationList.clear();

        }

    }


    /**
     * A new EventScrent stands for the unfiltered state; CheckChange compares against one made
     * here.
     */
    private EventScrent getDefaultEvetScreent() {
        return new EventScrent();
    }

    /**
     * Wires the bar: the filter area opens or closes the popup, the clear link resets and
     * publishes, and the sort area flips the sort order and publishes at once without opening the
     * popup.
     */
    public void initView() {

        mfFilterLay = (LinearLayout) findViewById(R.id.filter_lay);
        // throttleFirst drops further taps for 2 seconds, so a double tap cannot open and then
        // close the window right away.
        RxView.clicks(mfFilterLay).throttleFirst(2, TimeUnit.SECONDS).subscribe(new SimpleSubscriber<Void>(mLogger) {
            @Override
            public void onNext(Void className) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    closePopWindow();
                } else {
                    // Cleared before each show; reset sets it to true in time mode, so it records
                    // whether a reset has happened since the popup was last opened.
                    eventScrent_p.reSetStation = false;
                    showPopWindow();
                    // Repeated on every open because showPopWindow fetches the company name only
                    // while building; this refreshes the name after a company switch.
                    // userCompanyManager must be set when SHOW_COMPANY is true.
                    if (SHOW_COMPANY) {
                        linear_layout_company.setVisibility(VISIBLE);
                        userCompanyManager.currentCompanyName()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SimpleSubscriber<String>(getClass()) {
                                    @Override
                                    public void onNext(String s) {
                                        tv_company.setText(s);
                                    }
                                });
                    } else {
                        linear_layout_company.setVisibility(GONE);
                    }
                }
            }
        });

        filter_bottom = (TextView) findViewById(R.id.filter_bottom);

        ic_filter = (ImageView) findViewById(R.id.ic_filter);
        is_show = (TextView) findViewById(R.id.is_show);
        is_remove_sx = (TextView) findViewById(R.id.is_remove_sx);
        is_show_lay = (LinearLayout) findViewById(R.id.is_show_lay);
        // Does nothing until the popup has been built, because reset and the re-sync depend on its
        // views. The order matters: reset first, then the bar label, then publishing, then
        // re-checking the popup controls to match the restored state.
        is_remove_sx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    reset();
                    Updatais_remove_sx();
                    toSx();
                    UpdataAllChildViews();
                }
            }
        });
        // Any sort value other than 0 becomes 0 and 0 becomes 1, and the change is published
        // immediately through toSx.
        is_show_lay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventScrent_p.sort == 0) {
                    eventScrent_p.sort = 1;
                } else {
                    eventScrent_p.sort = 0;
                }
                toSx();
                UpdataShowType();
            }
        });

        if (NEED_RESET_DATA) {
            CheckChange();
        }
        // Sets the sort label once from whatever eventScrent_p already holds.
        UpdataShowType();


    }

    /**
     * In station mode the sort toggle is shown and the clear link is centred; in time mode the
     * toggle is hidden and the link is only centred vertically. 17 and 16 are the values of
     * Gravity.CENTER and Gravity.CENTER_VERTICAL.
     */
    private void showLay() {
        if (showGroupByStation) {
            is_show_lay.setVisibility(VISIBLE);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            // Here LayoutParams is FrameLayout's nested class, inherited by this view.
            layoutParams.gravity = 17;
            is_remove_sx.setLayoutParams(layoutParams);
        } else {
            is_show_lay.setVisibility(GONE);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            layoutParams.gravity = 16;
            is_remove_sx.setLayoutParams(layoutParams);
        }
    }

    /**
     * Fills the built-in option lists. Each bean pairs an id with its label, and the insertion
     * order is the order of the checkboxes, which getScreen depends on. The group ids used here
     * are also the keys of eventTypeGroups.
     */
    void initData() {
        //事件大分类
        eventGroupList.add(new EventBean(5, STR_SOE_EVENT));
        eventGroupList.add(new EventBean(3, STR_OPERATION_EVENT));
        eventGroupList.add(new EventBean(1, STR_CHANGE_STATUS_EVENT));
        eventGroupList.add(new EventBean(2, STR_OVER_LIMIT_EVENT));
        eventGroupList.add(new EventBean(4, STR_PLATFORM_EVENT));

        // 所有大分类对应的小分类
        eventTypeGroups.put(5, EventGroups.eventTypes(5));
        eventTypeGroups.put(3, EventGroups.eventTypes(3));
        eventTypeGroups.put(1, EventGroups.eventTypes(1));
        eventTypeGroups.put(2, EventGroups.eventTypes(2));
        eventTypeGroups.put(4, EventGroups.eventTypes(4));

        // 所有事件
        eventTypeList = EventGroups.eventTypes(0);

        // Levels are listed from the highest id to the lowest.
        eventLevelList.add(new EventBean(30, STR_HIGH));
        eventLevelList.add(new EventBean(20, STR_MIDLLE));
        eventLevelList.add(new EventBean(10, STR_LOW));

        eventStateList.add(new EventBean(3, STR_CONFIRM));
        eventStateList.add(new EventBean(4, STR_UNCONFIRM));
        eventStateList.add(new EventBean(1, STR_FREE));
        eventStateList.add(new EventBean(2, STR_UNFREE));

        // Loads a saved filter only when persistence is on; otherwise, or when nothing was saved,
        // a fresh state is made and reset runs, which at this point only resets the filter object
        // because no popup exists yet.
        EventScrent eventScreent = null;
        if (NEED_RESET_DATA) {
            eventScreent = SharePreferenceUtil.readEventScreent(getContext());
        }

        if (eventScreent == null) {
            eventScrent_p = new EventScrent();
            reset();
        } else {
            eventScrent_p = eventScreent;
        }

    }

    /**
     * Builds the popup content the first time and reuses it after that; later calls only show it
     * again below this view. Because the option rows, the station area, the date labels and the
     * company row are built once, changing the flags afterwards has no visible effect.
     */
    private void showPopWindow() {
        if (null == popupWindow) {

            LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View contentView = li.inflate(R.layout.view_dropdown_list, null, false);
            // MATCH_PARENT in both directions makes the drop-down fill the space under the bar.
            // Being focusable and outside-touchable, with a background drawable set, is what lets
            // a touch outside dismiss it.
            popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            popupWindow.setClippingEnabled(true);
            popupWindow.setFocusable(true);

            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);

            // Confirm collects the controls into eventScrent_p with getScreen before toSx
            // publishes it, and then refreshes the bar label. Without a callback nothing is
            // collected, but the window is still dismissed.
            contentView.findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callbackListener != null) {
                        getScreen();
                        toSx();
                        Updatais_remove_sx();
                    }

                    popupWindow.dismiss();
                }
            });
            // Resets and re-checks the controls but does not publish or close; the reset state is
            // published only when confirm is tapped. eventScrent_p has already changed, though,
            // even if the window is dismissed without confirming.
            contentView.findViewById(R.id.bu_reset).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    reset();
                    UpdataAllChildViews();
                }
            });

            linear_layout_stations = (LinearLayout) contentView.findViewById(R.id.linear_layout_stations);
            flow_station = (FlowLayout) contentView.findViewById(R.id.flow_station);
            tv_switch_reader = ((TextView) contentView.findViewById(R.id.tv_switch_reader));
            switch_reader = ((SwitchCompat) contentView.findViewById(R.id.switch_reader));
            // The two switches only change their own labels here; getScreen reads their checked
            // state on confirm.
            switch_reader.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        tv_switch_reader.setText(getContext().getString(R.string.just_reader));
                    } else {
                        tv_switch_reader.setText(getContext().getString(R.string.no_reader));
                    }
                }
            });

            tv_switch_company_station = ((TextView) contentView.findViewById(R.id.tv_switch_company_station));
            switch_company_station = ((SwitchCompat) contentView.findViewById(R.id.switch_company_station));

            switch_company_station.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        tv_switch_company_station.setText(getContext().getString(R.string.company_station));
                    } else {
                        tv_switch_company_station.setText(getContext().getString(R.string.no_company_station));
                    }
                }
            });


            // Status and level allow several choices; the type row is built with
            // initEventGroupView, which allows only one group to be checked at a time.
            vg_state = (LinearLayout) contentView.findViewById(R.id.rg_state);
            initGroupView(statusEnable, statusEnableNumber, vg_state, eventStateList);

            vg_level = (LinearLayout) contentView.findViewById(R.id.rg_level);
            initGroupView(levelEnable, levelEnableNumber, vg_level, eventLevelList);

            vg_type = (WeightAutoLineView) contentView.findViewById(R.id.rg_type);
            initEventGroupView(typeEnable, typeEnableNumber, vg_type, eventGroupList);

            // Only one of the two station areas is made visible: the single-station label or the
            // multi-station flow.
            linear_layout_station = (LinearLayout) contentView.findViewById(R.id.linear_layout_station);
            if (mShowStation) {
                linear_layout_station.setVisibility(View.VISIBLE);

                tv_station = (TextView) contentView.findViewById(R.id.tv_station);
                // A null station, as left by reset or given by setEventPopFilterBean, is shown as
                // "全部".
                tv_station.setText(station == null ? "全部" : station.name);
                tv_station.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onStationPickerListener != null) {
                            onStationPickerListener.onStationClick(station);
                        }
                    }
                });

                tv_station.setEnabled(stationEnable);

            } else {
                // Passes the field itself, so the "请选择" placeholder is inserted into stationList.
                linear_layout_stations.setVisibility(View.VISIBLE);
                resetStationsFlows(stationList);
            }

            linear_layout_timer = (LinearLayout) contentView.findViewById(R.id.linear_layout_timer);
            // Normalizes both bounds to whole days in the default time zone and writes them back
            // to startTime and endTime. The same values are stored as tags, which reset uses to
            // restore and isSx uses to tell whether the range changed. With both at 0 the range
            // becomes today's midnight through today's 23:59:59.
            if (mShowTime) {
                linear_layout_timer.setVisibility(View.VISIBLE);
                tv_timer_start = (TextView) contentView.findViewById(R.id.tv_timer_start);
                // startCalendar first serves as the default start, today at midnight, and is then
                // reused as the default end, today at 23:59:59.
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.set(Calendar.HOUR_OF_DAY, 0);
                startCalendar.set(Calendar.MINUTE, 0);
                startCalendar.set(Calendar.SECOND, 0);

                Calendar localCalendar1 = Calendar.getInstance();
                localCalendar1.setTimeInMillis(startTime);
                localCalendar1.set(Calendar.HOUR_OF_DAY, 0);
                localCalendar1.set(Calendar.MINUTE, 0);
                localCalendar1.set(Calendar.SECOND, 0);

                // A non-zero startTime keeps its day but moves to midnight of that day.
                long tempT = startTime = (startTime == 0 ? startCalendar : localCalendar1).getTimeInMillis();
                // A start of 0 falls back to today.
                if (tempT == 0) {
                    tempT = startCalendar.getTimeInMillis();
                }

                tv_timer_start.setText(TimeUtils.timeFormat(tempT, "yyyy.MM.dd"));
                tv_timer_start.setTag(tempT);

                tv_timer_end = (TextView) contentView.findViewById(R.id.tv_timer_end);
                startCalendar.set(Calendar.HOUR_OF_DAY, 23);
                startCalendar.set(Calendar.MINUTE, 59);
                startCalendar.set(Calendar.SECOND, 59);

                localCalendar1.setTimeInMillis(endTime);
                localCalendar1.set(Calendar.HOUR_OF_DAY, 23);
                localCalendar1.set(Calendar.MINUTE, 59);
                localCalendar1.set(Calendar.SECOND, 59);

                // A non-zero endTime keeps its day but moves to 23:59:59 of that day.
                tempT = endTime = (endTime == 0 ? startCalendar : localCalendar1).getTimeInMillis();
                if (tempT == 0) {
                    tempT = startCalendar.getTimeInMillis();
                }
                tv_timer_end.setText(TimeUtils.timeFormat(tempT, "yyyy.MM.dd"));
                tv_timer_end.setTag(tempT);

                // Both date labels open the same range picker, which starts from the current
                // startTime and endTime; a 1-second throttle stops a quick double tap from showing
                // two dialogs.
                RxView.clicks(tv_timer_start).throttleFirst(1, TimeUnit.SECONDS).subscribe(new SimpleSubscriber<Void>(mLogger) {
                    @Override
                    public void onNext(Void v) {
                        showTimerPickerDialog();
                    }
                });
                RxView.clicks(tv_timer_end).throttleFirst(1, TimeUnit.SECONDS).subscribe(new SimpleSubscriber<Void>(mLogger) {
                    @Override
                    public void onNext(Void v) {
                        showTimerPickerDialog();
                    }
                });
            }

            linear_layout_company = (RelativeLayout) contentView.findViewById(R.id.linear_layout_company);
            tv_company = (TextView) contentView.findViewById(R.id.tv_company);

            if (SHOW_COMPANY) {
                ImageView iv_arrow_back = (ImageView) contentView.findViewById(R.id.iv_arrow_back);
                // The back arrow in the company header closes the popup.
                iv_arrow_back.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
                linear_layout_company.setVisibility(View.VISIBLE);


                // Needs userCompanyManager to be set beforehand; the name is fetched on the io
                // scheduler and applied on the main thread.
                userCompanyManager.currentCompanyName()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<String>(getClass()) {
                            @Override
                            public void onNext(String s) {
                                tv_company.setText(s);
                            }
                        });
            } else {
                linear_layout_company.setVisibility(View.GONE);
            }

            // Brings the checkboxes and the station flow in line with a saved filter restored by
            // initData.
            if (NEED_RESET_DATA) {
                UpdataAllChildViews();
            }

        }

        // If showing throws, only the exception message is logged, so the bar stays usable.
        try {
            popupWindow.showAsDropDown(this);
        } catch (Exception e) {
            mLogger.error(e.getMessage());
        }

    }

    /**
     * Rebuilds the station flow. It puts a "请选择" entry with id -2 at the front when the list is
     * empty or starts with a real station (id > 0), and it inserts that entry into the list it is
     * given, so the caller's list changes. Both switches are restored from eventScrent_p and
     * default to on when it is null.
     */
    private void resetStationsFlows(List<Station> stations) {
        if (stations.isEmpty() || stations.get(0).id > 0) {
            Station station = new Station();
            station.id = -2;
            station.name = "请选择";
            stations.add(0, station);
        }
        switch_reader.setChecked(eventScrent_p == null || eventScrent_p.justReadStations);
        switch_company_station.setChecked(eventScrent_p == null ||  eventScrent_p.showStatonByCompany);

        flow_station.removeAllViews();
        // 创建子View的属性
        MarginLayoutParams lp1 = new MarginLayoutParams(new ViewGroup
                .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // These margins are raw pixels because MarginLayoutParams takes pixel values.
        lp1.leftMargin = 5;
        lp1.rightMargin = 5;
        lp1.topMargin = 5;
        lp1.bottomMargin = 5;

        for (int i = 0; i < stations.size(); i++) {
            final Station station = stations.get(i);
            final CheckBox view = (CheckBox) LayoutInflater.from(getContext()).inflate(R.layout
                    .view_station_picker_textview, null);
            // Only the placeholder is shown checked; real stations are shown as unchecked chips.
            if (station.id == -2) {
                view.setChecked(true);
            } else {
                view.setChecked(false);
            }
            view.setText(station.name);
            view.setTag(station);
            //点击进行反选
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler uses the captured station to decide what to do; the tag is only
                    // checked for null.
                    Station s = (Station) v.getTag();
                    if (s == null) {
                        Toast.makeText(getContext(), "站点出错！", Toast.LENGTH_SHORT).show();
                    } else {
                        //如果是请选择选项则打开站点选择
                        if (station.id == -2) {
                            // Collects the real stations from the stationList field, not from the
                            // flow's children, so a chip removed with a long press is still passed
                            // to the picker. The company switch's state is saved first so that it
                            // survives the flow being rebuilt.
                            if (mOnStationsPickerListener != null) {
                                // 过滤掉“请选择”
                                List<Station> stations1 = new ArrayList<>();
                                for (Station station1 : stationList) {
                                    if (station1.id > 0) {
                                        stations1.add(station1);
                                    }
                                }
                                // A CheckBox toggles before its click listener runs, so setChecked
                                // here undoes that toggle and the chip keeps its fixed state.
                                view.setChecked(true);
                                eventScrent_p.showStatonByCompany = switch_company_station.isChecked();
                                mOnStationsPickerListener.onStationsClick(stations1);
                            }
                        } else {
                            // Real stations cannot be selected or deselected by tapping; the toast
                            // tells the user to long-press to remove one.
                            view.setChecked(false);
                            Toast.makeText(getContext(), "长按删除！", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
            //长按删除
            view.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Station s = (Station) v.getTag();
                    if (s == null) {
                        Toast.makeText(getContext(), "站点出错！", Toast.LENGTH_SHORT).show();
                        return true;
                    } else {
                        //如果不是请选择选项则长按删除,请选择选项 不可删除
                        if (station.id > 0) {
                            // Removes only the chip. stationList and eventScrent_p change when
                            // confirm runs getScreen, which rebuilds both from the remaining
                            // children.
                            flow_station.removeView(v);
                        } else {
                            // Returning false leaves the long press unconsumed, so the placeholder
                            // can still be handled as a normal click.
                            return false;
                        }
                    }
                    return true;
                }
            });
            flow_station.addView(view, lp1);
        }
    }


    /**
     * The options object is made once, but its date range is set again on every call from
     * startTime and endTime, so the picker always opens on the current range. Nothing is shown
     * until setEventPopFilterBean has supplied a FragmentManager.
     */
    private void showTimerPickerDialog() {
        if (options == null) {
            options = new SublimeOptions()
                    .setIs24HourView(true)
                    .setCanPickDateRange(true)
                    .setPickerToShow(SublimeOptions.Picker.DATE_PICKER)
                    .setDisplayOptions(1);


        }
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(startTime);
        Calendar endDate = Calendar.getInstance();
        endDate.setTimeInMillis(endTime);
        options.setDateParams(startDate, endDate);

        // One callback instance is shared by every picker dialog; it writes straight into
        // startTime, endTime and the date labels.
        if (datePicker == null) {
            datePicker = new SublimePicker();
        }

        if (fragmentManager != null) {
            SublimePickerFragment.show(fragmentManager, options, datePicker);
        }
    }


    /**
     * @param enabe       是否只显示 enabeNumber 中的选项
     * @param viewGroup   视图容器
     * @param eventBeens 数据集
     */
    private void initGroupView(boolean enabe, List<Integer> enabeNumber, ViewGroup viewGroup, List<EventBean> eventBeens) {
        // Always makes at least 4 cells so that short lists keep the grid's cell width; cells past
        // the end of the list are INVISIBLE, which still takes up space. For 3 levels there are 4
        // children and the last one is blank. In restricted mode, ids that are not in enabeNumber
        // are GONE but still present, so child index i still matches list item i for getScreen.
        viewGroup.removeAllViews();
        if (enabe) {
            // Restricted mode hides options whose id is missing from a non-null enabeNumber; a
            // null list leaves every option visible.
            for (int i = 0; i < Math.max(4, eventBeens.size()); i++) {
                CheckBox child = (CheckBox) LayoutInflater.from(getContext()).inflate(R.layout.view_dropdown_gv_item, viewGroup, false);
                if (i < eventBeens.size()) {
                    EventBean eventBean = eventBeens.get(i);
                    child.setText(eventBean.name);
                    // 设置Tag用于信息传递和过滤数据
                    child.setTag(eventBean.id);
                    if (enabeNumber != null && !enabeNumber.contains(eventBean.id)) {
                        // 不显示
                        child.setVisibility(View.GONE);
                    }
                } else {
                    child.setVisibility(View.INVISIBLE);
                }
                viewGroup.addView(child);
            }
        } else {
            for (int i = 0; i < Math.max(4, eventBeens.size()); i++) {
                CheckBox child = (CheckBox) LayoutInflater.from(getContext()).inflate(R.layout.view_dropdown_gv_item, viewGroup, false);
                if (i < eventBeens.size()) {
                    EventBean eventBean = eventBeens.get(i);
                    child.setText(eventBean.name);
                    // 设置Tag用于信息传递和过滤数据
                    child.setTag(eventBean.id);
                } else {
                    child.setVisibility(View.INVISIBLE);
                }
                viewGroup.addView(child);
            }
        }
    }


    /**
     * @param enabe       是否只显示 enabeNumber 中的选项
     * @param viewGroup   视图容器
     * @param eventBeens 数据集
     */
    public void initEventGroupView(boolean enabe, List<Integer> enabeNumber, ViewGroup viewGroup, List<EventBean> eventBeens) {
        // Builds the group row the same way as initGroupView, with a fixed minimum of 4 cells and
        // child index matching list index, and also makes the group checkboxes mutually exclusive.
        viewGroup.removeAllViews();
        if (enabe) {
            for (int i = 0; i < Math.max(4, eventBeens.size()); i++) {
                CheckBox child = (CheckBox) LayoutInflater.from(getContext()).inflate(R.layout.view_dropdown_gv_item, viewGroup, false);
                // Checking any box unchecks every other child of vg_type. The unchecked boxes call
                // back with false, which does nothing, so the callbacks do not chain. The listener
                // always works on vg_type, whatever viewGroup was passed in.
                child.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
                        if (isChecked) {
                            if (vg_type != null) {
                                int count1 = vg_type.getChildCount();
                                for (int j = 0; j < vg_type.getChildCount(); j++) {

                                    CheckBox childAt = (CheckBox) vg_type.getChildAt(j);
                                    if (checkBox != childAt) {
                                        childAt.setChecked(false);
                                    }
                                }
                            }
                        }
                    }
                });
                if (i < eventBeens.size()) {
                    EventBean eventBean = eventBeens.get(i);
                    child.setText(eventBean.name);
                    // 设置Tag用于信息传递和过滤数据
                    child.setTag(eventBean.id);
                    if (enabeNumber != null && !enabeNumber.contains(eventBean.id)) {
                        // 不显示
                        child.setVisibility(View.GONE);
                    }
                } else {
                    child.setVisibility(View.INVISIBLE);
                }
                viewGroup.addView(child);
            }
        } else {
            for (int i = 0; i < Math.max(4, eventBeens.size()); i++) {
                CheckBox child = (CheckBox) LayoutInflater.from(getContext()).inflate(R.layout.view_dropdown_gv_item, viewGroup, false);

                child.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
                        if (isChecked) {
                            if (vg_type != null) {
                                int count1 = vg_type.getChildCount();
                                for (int j = 0; j < vg_type.getChildCount(); j++) {

                                    CheckBox childAt = (CheckBox) vg_type.getChildAt(j);
                                    if (checkBox != childAt) {
                                        childAt.setChecked(false);
                                    }
                                }
                            }
                        }
                    }
                });


                if (i < eventBeens.size()) {
                    EventBean eventBean = eventBeens.get(i);
                    child.setText(eventBean.name);
                    // 设置Tag用于信息传递和过滤数据
                    child.setTag(eventBean.id);
                } else {
                    child.setVisibility(View.INVISIBLE);
                }
                viewGroup.addView(child);
            }
        }
    }


    /**
     * Saves the state first when persistence is on, then publishes it and refreshes the bar's
     * filtered look. It expects callbackListener to be set, because the clear link and the sort
     * toggle call it with no null check.
     */
    private void toSx() {

        if (NEED_RESET_DATA) {
            SharePreferenceUtil.savaEventScreent(getContext(), eventScrent_p);
        }
        callbackListener.onClick(eventScrent_p);
        CheckChange();
    }

    /**
     * Re-checks the boxes of one row from the beans it is given: a box with an Integer tag is
     * matched by id, and a box without a tag by its text. A null list leaves the boxes as they
     * are, and an empty list unchecks them all. In vg_type each box that gets checked unchecks the
     * others, so if several groups match, the last matching child stays checked.
     */
    private void updateChildView(ViewGroup viewGroup, List<EventBean> eventTypeBeen) {
        if (eventTypeBeen != null) {
            int count = viewGroup.getChildCount();
            List<Integer> ids = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (EventBean eventBean : eventTypeBeen) {
                names.add(eventBean.name);
                ids.add(eventBean.id);
            }
            // The row is treated as a checkbox row only when its first child is a CompoundButton;
            // otherwise nothing changes.
            if (viewGroup.getChildAt(0) instanceof CompoundButton) {
                for (int i = 0; i < count; i++) {
                    CompoundButton childAt = (CompoundButton) viewGroup.getChildAt(i);
                    Integer tag = (Integer) childAt.getTag();
                    if (tag == null) {
                        //如果没有设置 根据text匹配
                        if (names.contains(childAt.getText().toString())) {
                            childAt.setChecked(true);
                        } else {
                            childAt.setChecked(false);
                        }
                    } else {
                        //根据id匹配
                        if (ids.contains(tag)) {
                            childAt.setChecked(true);
                        } else {
                            childAt.setChecked(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sort 0 shows the sort-by-station label and any other value shows the sort-by-time label.
     */
    private void UpdataShowType() {

        if (eventScrent_p.sort == 0) {
            is_show.setText(R.string.sort_by_station);
        } else {
            is_show.setText(R.string.sort_by_time);
        }

    }

    /**
     * Tells whether any filter is active. Station mode leaves the decision to
     * eventScrent_p.isSx(). Time mode also counts a chosen station or a date range that differs
     * from the one recorded in the date labels' tags when the popup was built.
     */
    public boolean isSx() {

        if (showGroupByStation) {
            return eventScrent_p.isSx();
        } else {
            if (eventScrent_p.isSx()) {
                return true;
            } else {
                // Without the single-station label, because the popup has not been built or the
                // station row is not used, only the filter object is checked.
                if (tv_station == null) {
                    return eventScrent_p.isSx();
                } else {
                    // Unfiltered only when the label still reads "全部" and both bounds equal their
                    // tags. For example, opening the popup with both bounds at 0 stores today's
                    // midnight and 23:59:59 in the tags, so leaving the range untouched counts as
                    // unfiltered.
                    if (tv_station.getText().toString().equals("全部")
                            && startTime == Long.parseLong(tv_timer_start.getTag().toString())
                            && endTime == Long.parseLong(tv_timer_end.getTag().toString())) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        }

    }

    private void updateStationFlows() {

    }

    /**
     * Updates the clear link under the bar. Time mode always shows the range as "start  至  end",
     * and 0 bounds are shown as today. That text is clickable and in the highlight color when a
     * filter is active, and gray and not clickable otherwise. Station mode shows a "clear filter"
     * text only while a filter is active and hides it otherwise.
     */
    private void Updatais_remove_sx() {
        if (isSx()) {
            if (!showGroupByStation) {
                // A bound of 0 is shown as the current date rather than the epoch.
                String startTimeStr = TimeUtils.timeFormat(startTime == 0 ? Calendar.getInstance().getTimeInMillis() : startTime, "yyyy.MM.dd");
                String endTimeStr = TimeUtils.timeFormat(endTime == 0 ? Calendar.getInstance().getTimeInMillis() : endTime, "yyyy.MM.dd");
                is_remove_sx.setText(String.format("%s  至  %s", startTimeStr, endTimeStr));
                is_remove_sx.setClickable(true);
                is_remove_sx.setTextColor(Color.parseColor("#025BB3"));
            } else {
                is_remove_sx.setText("清空筛选条件");
            }
            is_remove_sx.setVisibility(VISIBLE);
        } else {
            if (!showGroupByStation) {
                String startTimeStr = TimeUtils.timeFormat(startTime == 0 ? Calendar.getInstance().getTimeInMillis() : startTime, "yyyy.MM.dd");
                String endTimeStr = TimeUtils.timeFormat(endTime == 0 ? Calendar.getInstance().getTimeInMillis() : endTime, "yyyy.MM.dd");
                is_remove_sx.setText(String.format("%s  至  %s", startTimeStr, endTimeStr));
                is_remove_sx.setTextColor(Color.GRAY);
                is_remove_sx.setClickable(false);
                is_remove_sx.setVisibility(VISIBLE);
            } else {
                is_remove_sx.setVisibility(GONE);
            }
        }
    }


    /**
     * Brings every popup control back in line with eventScrent_p; it does nothing before the popup
     * exists.
     */
    public void UpdataAllChildViews() {

        if (popupWindow != null) {
            updateChildView(vg_state, eventScrent_p.statusBeans);
            updateChildView(vg_level, eventScrent_p.levelBeans);
            updateChildView(vg_type, eventScrent_p.groupBeans);
            UpdataShowType();

            // Gives the flow a copy, so the "请选择" placeholder that resetStationsFlows inserts
            // never ends up in eventScrent_p.stationList.
            resetStationsFlows(new ArrayList<>(eventScrent_p.stationList));
        }

    }

    /**
     * Copies the popup controls into eventScrent_p on confirm, clearing each list first so nothing
     * from the previous choice remains.
     */
    private void getScreen() {
        //获取筛选部分

        eventScrent_p.justReadStations = switch_reader.isChecked();
        eventScrent_p.showStatonByCompany = switch_company_station.isChecked();
        // Both station lists are rebuilt from the chips still in the flow, so stations removed by
        // a long press disappear here. eventScrent_p keeps only real stations (id > 0), while the
        // stationList field also keeps the placeholder.
        eventScrent_p.stationList.clear();
        stationList.clear();
        for (int i = 0; i < flow_station.getChildCount(); i++) {
            Object tag = flow_station.getChildAt(i).getTag();
            if (tag != null) {
                Station s = (Station) tag;
                if (s.id > 0) {
                    eventScrent_p.stationList.add(s);
                }
                stationList.add(s);
            }
        }

        //处理状态的多选
        eventScrent_p.status.clear();
        eventScrent_p.statusBeans.clear();
        // A checked child at index i maps to item i of eventStateList, which relies on
        // initGroupView having built the children in list order.
        for (int i = 0, count = vg_state.getChildCount(); i < count; i++) {
            CheckBox child = (CheckBox) vg_state.getChildAt(i);
            if (child.isChecked()) {
                // Blank filler cells after the last option are never checked, so this lookup stays
                // within the list.
                EventBean eventBean = eventStateList.get(i);
                eventScrent_p.statusBeans.add(eventBean);
                eventScrent_p.status.add(eventBean.id);
            }
        }

        // 处理等级的多选
        eventScrent_p.levels.clear();
        eventScrent_p.levelBeans.clear();
        for (int i = 0, count = vg_level.getChildCount(); i < count; i++) {
            CheckBox child = (CheckBox) vg_level.getChildAt(i);
            if (child.isChecked()) {
                EventBean eventBean = eventLevelList.get(i);
                eventScrent_p.levelBeans.add(eventBean);
                eventScrent_p.levels.add(eventBean.id);
            }
        }

        // 处理事件类型的获取，是个多选题
        eventScrent_p.types.clear();
        eventScrent_p.groupBeans.clear();
        // Every checked group adds all of its event types. For example, group 1 mapped to [10, 11]
        // gives types [10, 11] and groupBeans [group 1].
        for (int i = 0, count = vg_type.getChildCount(); i < count; i++) {
            CheckBox child = (CheckBox) vg_type.getChildAt(i);
            if (child.isChecked()) {
                EventBean eventBean = eventGroupList.get(i);
                List<Integer> groups = eventTypeGroups.get(eventBean.id);
                eventScrent_p.groupBeans.add(eventBean);
                eventScrent_p.types.addAll(groups);
            }
        }
        // With no group checked, the filter uses every known type rather than none.
        if (eventScrent_p.types.isEmpty()) {
            eventScrent_p.types.addAll(eventTypeList);
        }

        // Takes the range last set by the popup build or by the date picker.
        eventScrent_p.startTime = startTime;
        eventScrent_p.endTime = endTime;
    }

    private void closePopWindow() {
        popupWindow.dismiss();
    }

    public void setCallbackListener(OnCallbackListener callbackListener) {
        this.callbackListener = callbackListener;
    }


    /**
     * Stores a copy of the stations and rebuilds the flow from the list that was passed in, so the
     * "请选择" placeholder is inserted into the caller's list, not into the field.
     */
    public void setStationList(List<Station> stationList) {
        this.stationList.clear();
        this.stationList.addAll(stationList);
        resetStationsFlows(stationList);
    }

    public void setOnStationPickerListener(OnStationPickerListener onStationPickerListener) {
        this.onStationPickerListener = onStationPickerListener;
    }

    public void setmOnStationsPickerListener(OnStationsPickerListener mOnStationsPickerListener) {
        this.mOnStationsPickerListener = mOnStationsPickerListener;
    }

    /**
     * Updates the single-station label only when it exists and the name is not empty.
     */
    public void setStationName(String stationName) {
        if (tv_station != null && !TextUtils.isEmpty(stationName)) {
            tv_station.setText(stationName);
        }
    }

    /**
     * Copies the display and behavior settings. The station mode, date row, company row and enable
     * lists affect only the first popup build, while the sort order is written straight into
     * eventScrent_p. At the end the bar layout and the clear link are refreshed for the new mode.
     */
    public void setEventPopFilterBean(EventPopFilterBean mEventPopFilterBean) {
        mShowStation = mEventPopFilterBean.mShowStation;
        station = mEventPopFilterBean.station;
        stationEnable = mEventPopFilterBean.stationEnable;
        mShowTime = mEventPopFilterBean.mShowTime;
        startTime = mEventPopFilterBean.startTime;
        endTime = mEventPopFilterBean.endTime;
        fragmentManager = mEventPopFilterBean.fragmentManager;

        statusEnable = mEventPopFilterBean.statusEnable;
        statusEnableNumber = mEventPopFilterBean.statusEnableNumber;
        levelEnable = mEventPopFilterBean.levelEnable;
        levelEnableNumber = mEventPopFilterBean.levelEnableNumber;
        typeEnable = mEventPopFilterBean.typeEnable;
        typeEnableNumber = mEventPopFilterBean.typeEnableNumber;

        showGroupByStation = mEventPopFilterBean.showGroupByStation;
        NEED_RESET_DATA = mEventPopFilterBean.NEED_RESET_DATA;
        SHOW_COMPANY = mEventPopFilterBean.SHOW_COMPANY;
        mUserId = mEventPopFilterBean.userId;
        mMainRepository = mEventPopFilterBean.mMainRepository;

        eventScrent_p.sort = mEventPopFilterBean.sort;

        showLay();
        Updatais_remove_sx();
    }


    /**
     * Marks the bar as filtered whenever eventScrent_p differs from a fresh default according to
     * equalsSx: the highlight color, the highlighted icon and the "filtered" label. Otherwise it
     * shows the gray label, gray icon and plain "filter" text.
     */
    public void CheckChange() {
        if (eventScrent_p.equalsSx(getDefaultEvetScreent())) {
            filter_bottom.setText(R.string.filter);
            filter_bottom.setTextColor(Color.parseColor("#FF828282"));
            ic_filter.setImageResource(R.drawable.ic_screen_gray);
        } else {
            filter_bottom.setTextColor(Color.parseColor("#025BB3"));
            ic_filter.setImageResource(R.drawable.ic_screen_blue);
            filter_bottom.setText(R.string.filtered);
        }
    }
}
