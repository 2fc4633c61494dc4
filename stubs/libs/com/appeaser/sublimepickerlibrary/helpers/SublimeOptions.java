// Stand-in for SublimePicker (not served): which pickers to show, the one shown first, and the starting day(s)
// and time.
package com.appeaser.sublimepickerlibrary.helpers;

import java.util.Calendar;

public class SublimeOptions {
    public static final int ACTIVATE_DATE_PICKER = 0x01;
    public static final int ACTIVATE_TIME_PICKER = 0x02;

    public enum Picker {
        DATE_PICKER, TIME_PICKER
    }

    public int displayOptions = ACTIVATE_DATE_PICKER | ACTIVATE_TIME_PICKER;
    public Picker pickerToShow = Picker.DATE_PICKER;
    public boolean canPickDateRange;
    public boolean is24HourView;
    public Calendar startDate;
    public Calendar endDate;
    public int hourOfDay = -1;
    public int minute = -1;

    public SublimeOptions setDisplayOptions(int displayOptions) {
        this.displayOptions = displayOptions;
        return this;
    }

    public SublimeOptions setPickerToShow(Picker picker) {
        pickerToShow = picker;
        return this;
    }

    public SublimeOptions setCanPickDateRange(boolean canPickDateRange) {
        this.canPickDateRange = canPickDateRange;
        return this;
    }

    public SublimeOptions setIs24HourView(boolean is24HourView) {
        this.is24HourView = is24HourView;
        return this;
    }

    public SublimeOptions setDateParams(Calendar date) {
        return setDateParams(date, date);
    }

    public SublimeOptions setDateParams(Calendar start, Calendar end) {
        startDate = start;
        endDate = end;
        return this;
    }

    public SublimeOptions setDateParams(long millis) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(millis);
        return setDateParams(date);
    }

    public SublimeOptions setTimeParams(int hourOfDay, int minute, boolean is24HourView) {
        this.hourOfDay = hourOfDay;
        this.minute = minute;
        this.is24HourView = is24HourView;
        return this;
    }
}
