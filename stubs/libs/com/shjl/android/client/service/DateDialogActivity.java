// Stand-in for the com.shjl date dialog (vendor module, not served): picks a day and a time with the platform's
// pickers and returns "year", "month" (1-based), "day", "hour" and "minu", with the "type" it was started with.
package com.shjl.android.client.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

public class DateDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final DatePicker date = new DatePicker(this);
        final TimePicker time = new TimePicker(this);
        time.setIs24HourView(true);
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            Intent result = new Intent()
                    .putExtra("type", getIntent().getIntExtra("type", 0))
                    .putExtra("year", date.getYear())
                    .putExtra("month", date.getMonth() + 1)
                    .putExtra("day", date.getDayOfMonth())
                    .putExtra("hour", time.getHour())
                    .putExtra("minu", time.getMinute());
            setResult(RESULT_OK, result);
            finish();
        });
        root.addView(date);
        root.addView(time);
        root.addView(ok);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);
    }
}
