// Stand-in for SublimePicker (not served): the day, or the range of days, that was picked.
package com.appeaser.sublimepickerlibrary.datepicker;

import java.util.Calendar;

public class SelectedDate {
    private final Calendar startDate;
    private final Calendar endDate;

    public SelectedDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    /** The last day of a range; the picked day itself when no range was picked. */
    public Calendar getEndDate() {
        return endDate;
    }
}
