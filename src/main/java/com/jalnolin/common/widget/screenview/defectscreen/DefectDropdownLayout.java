/*
 * Shows the picked date range in the bar and opens a popup, built on the first tap, in which the
 * user edits a shared DefectScreen. The check boxes and the date picker write into that screen at
 * once. Confirm only closes the popup, refreshes the bar's range text and passes the same screen
 * object to the callback. setData swaps in a new screen and drops the popup, so the next tap
 * rebuilds it from the new lists; showMode and stationEnable are read while it is built.
 */
package com.jalnolin.common.widget.screenview.defectscreen;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.appeaser.sublimepickerlibrary.SublimePickerFragment;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.jalnolin.application.R;
import com.jalnolin.application.defect.defectquery.TemBeans;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;

import java.util.Calendar;
import java.util.List;

/**
 * The filter bar of the defect and trouble lists. Its popup holds the station (picked by the host
 * through OnStationPickerListener), the time range and, in show mode 1 (defect select), the level
 * and overdue options. Confirm hands the edited DefectScreen to ClickListenerCallBack.
 */
public class DefectDropdownLayout extends FrameLayout {

    public interface ClickListenerCallBack {
        void callBack(DefectScreen screen);
    }

    public interface OnStationPickerListener {
        void onStationClick();
    }

    /**
     * Edited in place by the popup; the callback receives this same instance.
     */
    private DefectScreen screen = new DefectScreen();
    private ClickListenerCallBack clickListenerCallBack;
    private OnStationPickerListener onStationPickerListener;
    /**
     * Read only while the popup content is built.
     */
    private int showMode = 1;
    /**
     * The station text's enabled look is fixed when the popup is built; the tap check reads the
     * current value.
     */
    private boolean stationEnable = true;
    /**
     * Null until the first tap and again after setData; showPopup builds it when needed.
     */
    private PopupWindow popupWindow;
    /**
     * These popup views stay null until the popup is first built.
     */
    private TextView tvStation;
    private TextView tvStart;
    private TextView tvEnd;
    private final TextView tvRange;

    public DefectDropdownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true places the layout inside this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.view_dropdown_text, this, true);
        // This section of the shared layout is not used by this bar.
        findViewById(R.id.is_show_lay).setVisibility(GONE);
        tvRange = (TextView) findViewById(R.id.is_remove_sx);
        findViewById(R.id.filter_lay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup();
            }
        });
    }

    public void setClickListenerCallBack(ClickListenerCallBack clickListenerCallBack) {
        this.clickListenerCallBack = clickListenerCallBack;
    }

    public void setOnStationPickerListener(OnStationPickerListener onStationPickerListener) {
        this.onStationPickerListener = onStationPickerListener;
    }

    /** 1: defect select (levels and overdue shown), 2: trouble history, 3: trouble select. */
    public void setShowMode(int showMode) {
        this.showMode = showMode;
    }

    /** A disabled station row keeps the given station and does not open the picker. */
    public void setStationEnable(boolean stationEnable) {
        this.stationEnable = stationEnable;
    }

    public void setData(DefectScreen screen) {
        this.screen = screen;
        // Dropping the popup makes the next tap build new check boxes from the new screen's lists.
        popupWindow = null;
        // The bar shows the new screen's range at once.
        showRange();
    }

    public void setStationName(String stationName) {
        screen.stationName = stationName;
        // Before the popup exists only the screen changes; showPopup writes the label on the next
        // opening.
        if (tvStation != null) tvStation.setText(stationLabel());
    }

    private String stationLabel() {
        // An empty or null name shows a fixed label in its place.
        return TextUtils.isEmpty(screen.stationName) ? "全部" : screen.stationName;
    }

    private void showRange() {
        // Both ends in yyyy.MM.dd, joined by a fixed separator. This text is updated by setData
        // and by confirm, not while dates are being picked.
        tvRange.setText(TimeUtils.timeFormat(screen.start, "yyyy.MM.dd") + " 至 " + TimeUtils.timeFormat(screen.end, "yyyy.MM.dd"));
    }

    private void showPopup() {
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_dropdown_list, null, false);
            // Fills the space below the bar and takes focus. The transparent background lets only
            // the inflated content show, and a touch outside may close it.
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00));
            initContent(contentView);
        }
        // Refreshed on every opening, since the station or dates may have changed while the popup
        // was closed.
        tvStation.setText(stationLabel());
        tvStart.setText(TimeUtils.timeFormat(screen.start, "yyyy.MM.dd"));
        tvEnd.setText(TimeUtils.timeFormat(screen.end, "yyyy.MM.dd"));
        popupWindow.showAsDropDown(this);
    }

    private void initContent(View contentView) {
        // Sections of the shared popup layout that this filter does not use.
        contentView.findViewById(R.id.linear_layout_company).setVisibility(GONE);
        contentView.findViewById(R.id.linear_layout_stations).setVisibility(GONE);
        contentView.findViewById(R.id.rg_state).setVisibility(GONE);
        tvStation = (TextView) contentView.findViewById(R.id.tv_station);
        tvStation.setEnabled(stationEnable);
        contentView.findViewById(R.id.linear_layout_station).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A disabled station row ignores taps. An enabled one asks the host to pick, and
                // the host sends the name back through setStationName.
                if (stationEnable && onStationPickerListener != null) onStationPickerListener.onStationClick();
            }
        });
        tvStart = (TextView) contentView.findViewById(R.id.tv_timer_start);
        tvEnd = (TextView) contentView.findViewById(R.id.tv_timer_end);
        contentView.findViewById(R.id.linear_layout_timer).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pickRange();
            }
        });
        // The level and overdue groups are filled in every mode but shown only in mode 1.
        final ViewGroup levels = (ViewGroup) contentView.findViewById(R.id.rg_level);
        final ViewGroup overDue = (ViewGroup) contentView.findViewById(R.id.rg_type);
        levels.setVisibility(showMode == 1 ? VISIBLE : GONE);
        overDue.setVisibility(showMode == 1 ? VISIBLE : GONE);
        addChecks(levels, screen.levelListBean, screen.levelChecked);
        addChecks(overDue, screen.overDueBean, screen.overDueChecked);
        // Reset clears only the picked levels and overdue states and redraws their boxes; the
        // station and dates stay.
        contentView.findViewById(R.id.bu_reset).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                screen.levelChecked.clear();
                screen.overDueChecked.clear();
                addChecks(levels, screen.levelListBean, screen.levelChecked);
                addChecks(overDue, screen.overDueBean, screen.overDueChecked);
            }
        });
        contentView.findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edits are already in screen, so confirm only closes the popup, refreshes the
                // range text and reports.
                popupWindow.dismiss();
                showRange();
                if (clickListenerCallBack != null) clickListenerCallBack.callBack(screen);
            }
        });
    }

    /** One check box per option; toggling it adds the option to or drops it from the picked list. */
    private void addChecks(ViewGroup group, List<TemBeans> options, final List<TemBeans> checked) {
        // Old boxes are removed first, so reset never doubles them.
        group.removeAllViews();
        for (final TemBeans option : options) {
            CheckBox box = (CheckBox) LayoutInflater.from(getContext()).inflate(R.layout.view_dropdown_gv_item, group, false);
            box.setText(option.name);
            // The state is set before the listener is attached, so an option that is already
            // picked is not added to the list a second time.
            box.setChecked(checked.contains(option));
            box.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
                    // Changes the screen's own list at once, so the change stays even if the popup
                    // is closed without confirm.
                    if (isChecked) checked.add(option);
                    else checked.remove(option);
                }
            });
            group.addView(box);
        }
    }

    /** The picked range covers whole days: the first from 00:00:00, the last to 23:59:59. */
    private void pickRange() {
        // The picker opens on the current range.
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(screen.start);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(screen.end);
        SublimeOptions options = new SublimeOptions().setCanPickDateRange(true)
                .setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER).setDateParams(start, end)
                .setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        // Needs screen.fragmentManager to have been set by the host.
        SublimePickerFragment.show(screen.fragmentManager, options, new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {
            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
                // If the user picks the 3rd to the 5th of a month, start becomes 00:00:00 on the
                // 3rd and end 23:59:59 on the 5th. The milliseconds stay as the picker's calendars
                // hold them.
                Calendar first = selectedDate.getStartDate();
                first.set(Calendar.HOUR_OF_DAY, 0);
                first.set(Calendar.MINUTE, 0);
                first.set(Calendar.SECOND, 0);
                Calendar last = selectedDate.getEndDate();
                last.set(Calendar.HOUR_OF_DAY, 23);
                last.set(Calendar.MINUTE, 59);
                last.set(Calendar.SECOND, 59);
                // The popup's date texts change now, while the bar's range text waits for confirm.
                screen.start = first.getTimeInMillis();
                screen.end = last.getTimeInMillis();
                tvStart.setText(TimeUtils.timeFormat(screen.start, "yyyy.MM.dd"));
                tvEnd.setText(TimeUtils.timeFormat(screen.end, "yyyy.MM.dd"));
            }
        });
    }
}
