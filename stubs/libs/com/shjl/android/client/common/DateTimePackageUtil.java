// Stand-in for the com.shjl date utilities (vendor module, not served): shows the platform's date picker at a day.
package com.shjl.android.client.common;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

public class DateTimePackageUtil {

    public static void show(Context context, Calendar calendar, DatePickerDialog.OnDateSetListener listener) {
        new DatePickerDialog(context, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
