// Stand-in for SublimePicker (not served): a dialog with the platform's date picker (two, first and last day, when a
// range may be picked) and time picker, as the options ask, the first-shown picker on top; 确定 hands the choice
// to the callback, 取消 cancels.
package com.appeaser.sublimepickerlibrary;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

import java.util.Calendar;

public class SublimePickerFragment extends DialogFragment {
    private SublimeOptions options = new SublimeOptions();
    private Callback callback;

    public interface Callback {
        void onCancelled();

        void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                     SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule);
    }

    public static void show(FragmentManager fragmentManager, SublimeOptions options, Callback callback) {
        SublimePickerFragment fragment = new SublimePickerFragment();
        fragment.options = options;
        fragment.callback = callback;
        fragment.show(fragmentManager, "SUBLIME_PICKER");
    }

    private static DatePicker datePicker(android.content.Context context, Calendar day) {
        DatePicker picker = new DatePicker(context);
        Calendar c = day != null ? day : Calendar.getInstance();
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        return picker;
    }

    private static Calendar dayOf(DatePicker picker, Calendar base) {
        Calendar c = Calendar.getInstance();
        if (base != null) {
            c.setTimeInMillis(base.getTimeInMillis());
        }
        c.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return c;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.content.Context context = getActivity();
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        boolean dates = (options.displayOptions & SublimeOptions.ACTIVATE_DATE_PICKER) != 0;
        boolean time = (options.displayOptions & SublimeOptions.ACTIVATE_TIME_PICKER) != 0;
        final DatePicker start = dates ? datePicker(context, options.startDate) : null;
        final DatePicker end = dates && options.canPickDateRange ? datePicker(context, options.endDate) : null;
        final TimePicker clock = time ? new TimePicker(context) : null;
        if (clock != null) {
            clock.setIs24HourView(options.is24HourView);
            Calendar now = options.startDate != null ? options.startDate : Calendar.getInstance();
            clock.setHour(options.hourOfDay >= 0 ? options.hourOfDay : now.get(Calendar.HOUR_OF_DAY));
            clock.setMinute(options.minute >= 0 ? options.minute : now.get(Calendar.MINUTE));
            if (options.pickerToShow == SublimeOptions.Picker.TIME_PICKER) {
                box.addView(clock);
            }
        }
        if (start != null) {
            if (end != null) {
                TextView from = new TextView(context);
                from.setText("开始日期");
                box.addView(from);
            }
            box.addView(start);
        }
        if (end != null) {
            TextView to = new TextView(context);
            to.setText("结束日期");
            box.addView(to);
            box.addView(end);
        }
        if (clock != null && clock.getParent() == null) {
            box.addView(clock);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(box);
        return new AlertDialog.Builder(context)
                .setView(scroll)
                .setPositiveButton("确定", (dialog, which) -> {
                    Calendar first = start != null ? dayOf(start, options.startDate) : Calendar.getInstance();
                    Calendar last = end != null ? dayOf(end, options.endDate) : (Calendar) first.clone();
                    int hour = clock != null ? clock.getHour() : first.get(Calendar.HOUR_OF_DAY);
                    int minute = clock != null ? clock.getMinute() : first.get(Calendar.MINUTE);
                    if (callback != null) {
                        // The recurrence is always reported as not repeating, with a null rule,
                        // and the recurrence-picker option is never read in this stub, unlike
                        // SublimePicker, which can show a recurrence picker and hand back the
                        // option and rule the user chose.
                        callback.onDateTimeRecurrenceSet(new SelectedDate(first, last), hour, minute,
                                SublimeRecurrencePicker.RecurrenceOption.DOES_NOT_REPEAT, null);
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (callback != null) {
                        callback.onCancelled();
                    }
                })
                .create();
    }
}
