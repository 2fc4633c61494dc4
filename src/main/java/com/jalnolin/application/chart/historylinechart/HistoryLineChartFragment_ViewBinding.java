/*
 * Connects HistoryLineChartFragment to its inflated layout. The constructor looks up each view by
 * resource id and stores it in the matching fragment field. For clickable views it also installs a
 * debouncing listener that forwards every click to the fragment's single onClick(View), and keeps
 * the view in a private field here so unbind can detach that listener later. The constructor runs
 * first and unbind exactly once afterwards; unbind clears every fragment field it filled and
 * throws if called a second time.
 */
package com.jalnolin.application.chart.historylinechart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.github.mikephil.charting.charts.LineChart;

public class HistoryLineChartFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null as its marker that bindings
     * were already cleared.
     */
    private HistoryLineChartFragment target;

    /**
     * Each of these fields keeps one clickable view found in the constructor, so unbind can remove
     * its listener. A field stays null when its view was missing from the layout.
     */
    private View view2131296541;

    private View view2131296549;

    private View view2131296543;

    private View view2131296550;

    private View view2131296538;

    private View view2131296547;

    private View view2131296796;

    private View view2131296795;

    private View view2131297654;

    private View view2131297655;

    private View view2131297656;

    private View view2131297657;

    private View view2131298039;

    private View view2131298040;

    private View view2131298041;

    private View view2131297035;

    private View view2131297039;

    @UiThread
    public HistoryLineChartFragment_ViewBinding(HistoryLineChartFragment target, View source) {
        this.target = target;

        View view;
        // One reusable local holds each looked-up view, so the same variable serves the cast, the
        // null check and the listener setup for each clickable view in turn.
        view = source.findViewById(R.id.button_hour);
        // Utils.castView casts the view to the requested type and names the quoted field if the
        // type is wrong. A null view passes through as null, which leaves buttonHour null.
        target.buttonHour = Utils.castView(view, R.id.button_hour, "field 'buttonHour'", TextView.class);
        // Only a view that exists gets a listener and is remembered, so the null checks in unbind
        // match what was installed here.
        if (view != null) {
            view2131296541 = view;
            // The debouncing listener drops further clicks until the main thread has finished the
            // current one, so a rapid double tap reaches onClick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Calls the constructor's target parameter, not this.target, so clearing the
                    // field in unbind does not change this closure; unbind removes the listener
                    // instead. Every clickable view shares this onClick, which must tell them
                    // apart by the view passed in.
                    target.onClick(p0);
                }
            });
        }
        // Display-only views are bound with findOptionalViewAsType, which yields null when the id
        // is absent and installs no listener.
        target.textTitle = Utils.findOptionalViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        view = source.findViewById(R.id.button_week1);
        target.buttonWeek1 = Utils.castView(view, R.id.button_week1, "field 'buttonWeek1'", TextView.class);
        if (view != null) {
            view2131296549 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.button_month);
        target.buttonMonth = Utils.castView(view, R.id.button_month, "field 'buttonMonth'", TextView.class);
        if (view != null) {
            view2131296543 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.button_year);
        target.buttonYear = Utils.castView(view, R.id.button_year, "field 'buttonYear'", TextView.class);
        if (view != null) {
            view2131296550 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.button_custom);
        target.buttonCustom = Utils.castView(view, R.id.button_custom, "field 'buttonCustom'", TextView.class);
        if (view != null) {
            view2131296538 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.button_sure);
        target.buttonSure = Utils.castView(view, R.id.button_sure, "field 'buttonSure'", TextView.class);
        if (view != null) {
            view2131296547 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        // editTimeStart is bound as a TextView with a click listener, so taps on it reach onClick
        // the same way as taps on the buttons above.
        view = source.findViewById(R.id.edit_time_start);
        target.editTimeStart = Utils.castView(view, R.id.edit_time_start, "field 'editTimeStart'", TextView.class);
        if (view != null) {
            view2131296796 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        // These non-clickable lookups sit between the clickable ones. Their position has no
        // effect, because each lookup is independent of the others.
        target.textviewTagTime = Utils.findOptionalViewAsType(source, R.id.textview_tag_time, "field 'textviewTagTime'", TextView.class);
        view = source.findViewById(R.id.edit_time_end);
        target.editTimeEnd = Utils.castView(view, R.id.edit_time_end, "field 'editTimeEnd'", TextView.class);
        if (view != null) {
            view2131296795 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        target.relativeTimeSelect = Utils.findOptionalViewAsType(source, R.id.relative_time_select, "field 'relativeTimeSelect'", RelativeLayout.class);
        // Each of the four density RadioButtons forwards its own click to onClick, so the
        // selection is seen there through the clicked view.
        view = source.findViewById(R.id.radio_time_density1);
        target.radioTimeDensity1 = Utils.castView(view, R.id.radio_time_density1, "field 'radioTimeDensity1'", RadioButton.class);
        if (view != null) {
            view2131297654 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.radio_time_density2);
        target.radioTimeDensity2 = Utils.castView(view, R.id.radio_time_density2, "field 'radioTimeDensity2'", RadioButton.class);
        if (view != null) {
            view2131297655 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.radio_time_density3);
        target.radioTimeDensity3 = Utils.castView(view, R.id.radio_time_density3, "field 'radioTimeDensity3'", RadioButton.class);
        if (view != null) {
            view2131297656 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.radio_time_density4);
        target.radioTimeDensity4 = Utils.castView(view, R.id.radio_time_density4, "field 'radioTimeDensity4'", RadioButton.class);
        if (view != null) {
            view2131297657 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        // Both time display texts are optional and non-clickable, so a missing one leaves only its
        // fragment field null.
        target.textShowTimeStart = Utils.findOptionalViewAsType(source, R.id.text_show_time_start, "field 'textShowTimeStart'", TextView.class);
        target.textShowTimeEnd = Utils.findOptionalViewAsType(source, R.id.text_show_time_end, "field 'textShowTimeEnd'", TextView.class);
        // The three circle texts follow the same pattern; a missing one leaves both its fragment
        // field and its view field here null.
        view = source.findViewById(R.id.text_circle1);
        target.textCircle1 = Utils.castView(view, R.id.text_circle1, "field 'textCircle1'", TextView.class);
        if (view != null) {
            view2131298039 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.text_circle2);
        target.textCircle2 = Utils.castView(view, R.id.text_circle2, "field 'textCircle2'", TextView.class);
        if (view != null) {
            view2131298040 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.text_circle3);
        target.textCircle3 = Utils.castView(view, R.id.text_circle3, "field 'textCircle3'", TextView.class);
        if (view != null) {
            view2131298041 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        target.text_unit = Utils.findOptionalViewAsType(source, R.id.text_unit, "field 'text_unit'", TextView.class);
        target.activityHistoryLineChart = Utils.findOptionalViewAsType(source, R.id.activity_history_line_chart, "field 'activityHistoryLineChart'", FrameLayout.class);
        target.radioGroup = Utils.findOptionalViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        // The LineChart is found by R.id.contentViewChart1 and stored in contentViewCart1, so
        // renaming either side must keep this pairing.
        target.contentViewCart1 = Utils.findOptionalViewAsType(source, R.id.contentViewChart1, "field 'contentViewCart1'", LineChart.class);
        // The previous and next image views are clickable, so both are stored for unbind and both
        // forward to onClick.
        view = source.findViewById(R.id.img_last);
        target.imgLast = Utils.castView(view, R.id.img_last, "field 'imgLast'", ImageView.class);
        if (view != null) {
            view2131297035 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.img_next);
        target.imgNext = Utils.castView(view, R.id.img_next, "field 'imgNext'", ImageView.class);
        if (view != null) {
            view2131297039 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        // This last lookup is optional and non-clickable, so nothing is kept for it here beyond
        // the fragment field.
        target.linear_layout = Utils.findOptionalViewAsType(source, R.id.linear_layout, "field 'linear_layout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the rest of the method can still use it after the field is
        // cleared.
        HistoryLineChartFragment target = this.target;
        // A second unbind finds target already null and fails with this exception instead of
        // silently doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared before anything else, so the binding stops holding the fragment and any repeated
        // call is detected.
        this.target = null;

        // Nulling every bound field lets the fragment drop its references to the old view
        // hierarchy. Fragment code that runs after unbind sees null in these fields.
        target.buttonHour = null;
        target.textTitle = null;
        target.buttonWeek1 = null;
        target.buttonMonth = null;
        target.buttonYear = null;
        target.buttonCustom = null;
        target.buttonSure = null;
        target.editTimeStart = null;
        target.textviewTagTime = null;
        target.editTimeEnd = null;
        target.relativeTimeSelect = null;
        target.radioTimeDensity1 = null;
        target.radioTimeDensity2 = null;
        target.radioTimeDensity3 = null;
        target.radioTimeDensity4 = null;
        target.textShowTimeStart = null;
        target.textShowTimeEnd = null;
        target.textCircle1 = null;
        target.textCircle2 = null;
        target.textCircle3 = null;
        target.text_unit = null;
        target.activityHistoryLineChart = null;
        target.radioGroup = null;
        target.contentViewCart1 = null;
        target.imgLast = null;
        target.imgNext = null;
        target.linear_layout = null;

        // Each remembered view has its listener removed, which drops that listener's reference to
        // the fragment, and then the field is cleared. Views that were never found were never
        // stored, so they are skipped.
        if (view2131296541 != null) {
            view2131296541.setOnClickListener(null);
            view2131296541 = null;
        }
        if (view2131296549 != null) {
            view2131296549.setOnClickListener(null);
            view2131296549 = null;
        }
        if (view2131296543 != null) {
            view2131296543.setOnClickListener(null);
            view2131296543 = null;
        }
        if (view2131296550 != null) {
            view2131296550.setOnClickListener(null);
            view2131296550 = null;
        }
        if (view2131296538 != null) {
            view2131296538.setOnClickListener(null);
            view2131296538 = null;
        }
        if (view2131296547 != null) {
            view2131296547.setOnClickListener(null);
            view2131296547 = null;
        }
        if (view2131296796 != null) {
            view2131296796.setOnClickListener(null);
            view2131296796 = null;
        }
        if (view2131296795 != null) {
            view2131296795.setOnClickListener(null);
            view2131296795 = null;
        }
        if (view2131297654 != null) {
            view2131297654.setOnClickListener(null);
            view2131297654 = null;
        }
        if (view2131297655 != null) {
            view2131297655.setOnClickListener(null);
            view2131297655 = null;
        }
        if (view2131297656 != null) {
            view2131297656.setOnClickListener(null);
            view2131297656 = null;
        }
        if (view2131297657 != null) {
            view2131297657.setOnClickListener(null);
            view2131297657 = null;
        }
        if (view2131298039 != null) {
            view2131298039.setOnClickListener(null);
            view2131298039 = null;
        }
        if (view2131298040 != null) {
            view2131298040.setOnClickListener(null);
            view2131298040 = null;
        }
        if (view2131298041 != null) {
            view2131298041.setOnClickListener(null);
            view2131298041 = null;
        }
        if (view2131297035 != null) {
            view2131297035.setOnClickListener(null);
            view2131297035 = null;
        }
        // The last clickable view is released the same way, after which the binding holds no views
        // at all.
        if (view2131297039 != null) {
            view2131297039.setOnClickListener(null);
            view2131297039 = null;
        }
    }
}
