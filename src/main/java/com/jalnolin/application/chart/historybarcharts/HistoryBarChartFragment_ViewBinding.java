/*
 * Binds the widgets of a history bar chart fragment from an inflated layout and later releases
 * them. The constructor finds each widget in the source view by id and stores it in a field of the
 * fragment. For seventeen widgets it also keeps its own reference and attaches a debounced click
 * listener that passes the clicked view to the fragment's single onClick method. The other
 * fourteen fields use optional lookups, which leave null when the layout lacks the id. unbind must
 * run once per binding: it nulls every fragment field set here and detaches each listener
 * installed here.
 */
package com.jalnolin.application.chart.historybarcharts;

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
import com.github.mikephil.charting.charts.BarChart;

/**
 * Holds binding state between construction and unbind; one instance serves one fragment and one
 * inflated view tree.
 */
public class HistoryBarChartFragment_ViewBinding implements Unbinder {

    /**
     * The fragment whose fields get filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private HistoryBarChartFragment target;

    /**
     * Click-bound view kept so unbind can remove its listener. The view fields below do the same
     * for the other click-bound widgets, and each stays null when its lookup found nothing.
     */
    private View view2131296541;

    private View view2131296548;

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

    /**
     * Must run on the UI thread because it touches views and attaches listeners. A missing id is
     * tolerated for every widget here, but a widget of the wrong class makes the typed cast
     * helpers throw IllegalStateException naming the field.
     */
    @UiThread
    public HistoryBarChartFragment_ViewBinding(HistoryBarChartFragment target, View source) {
        this.target = target;

        // One local is reused for every click-bound lookup, so each block must use its value
        // before the next findViewById overwrites it.
        View view;
        // The untyped result is kept in view because the same object is needed again for the
        // listener and for the reference unbind uses.
        view = source.findViewById(R.id.button_hour);
        // castView only checks the class; a null view passes through as null, so buttonHour stays
        // null when the layout has no such id.
        target.buttonHour = Utils.castView(view, R.id.button_hour, "field 'buttonHour'", TextView.class);
        // Without this guard, a layout lacking button_hour would throw a NullPointerException on
        // setOnClickListener; with it the button is simply left unbound.
        if (view != null) {
            // Stored so unbind clears exactly the listener set here, and skips it when this stayed
            // null.
            view2131296541 = view;
            // The binding library's DebouncingOnClickListener drops taps that arrive before its
            // posted re-enable step runs, so a quick double tap yields a single doClick.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Captures the constructor's target parameter, so the listener keeps the
                    // fragment reachable for as long as the view keeps the listener; unbind
                    // removes it to break that link. onClick receives the tapped view, which is
                    // how the shared handler tells the seventeen sources apart.
                    target.onClick(p0);
                }
            });
        }
        // Optional lookup that returns null instead of failing when text_title is absent. No
        // listener is attached, so taps on the title are not forwarded.
        target.textTitle = Utils.findOptionalViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        view = source.findViewById(R.id.button_week);
        target.buttonWeek = Utils.castView(view, R.id.button_week, "field 'buttonWeek'", TextView.class);
        if (view != null) {
            view2131296548 = view;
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
        // Both time endpoints are click-bound, with the optional textviewTagTime looked up between
        // them. The order of lookups does not affect the result, because each block uses only its
        // own lookup.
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
        // Only the container is stored here; with no listener attached, taps on the container
        // itself do not reach onClick.
        target.relativeTimeSelect = Utils.findOptionalViewAsType(source, R.id.relative_time_select, "field 'relativeTimeSelect'", RelativeLayout.class);
        // Each of the four density radio buttons gets its own click listener. No listener is
        // attached to the radioGroup found later, so taps are reported per button with the tapped
        // view.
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
        // The two time display views are looked up without listeners; this binding only fills them
        // into the fragment.
        target.textShowTimeStart = Utils.findOptionalViewAsType(source, R.id.text_show_time_start, "field 'textShowTimeStart'", TextView.class);
        target.textShowTimeEnd = Utils.findOptionalViewAsType(source, R.id.text_show_time_end, "field 'textShowTimeEnd'", TextView.class);
        // The three circle text views are click-bound like the buttons above and reach the same
        // onClick.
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
        // Typed as the chart library's BarChart. If the layout holds a different view class at
        // contentViewChart, the lookup throws instead of returning null.
        target.contentViewChart = Utils.findOptionalViewAsType(source, R.id.contentViewChart, "field 'contentViewChart'", BarChart.class);
        // img_last and img_next are cast to ImageView, so the views at these ids must be image
        // views or the cast helper throws.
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
        // The last five lookups are all optional and get no listeners; each is null when its id is
        // absent.
        target.tvAccValue = Utils.findOptionalViewAsType(source, R.id.tv_acc_value, "field 'tvAccValue'", TextView.class);
        target.linear_layout = Utils.findOptionalViewAsType(source, R.id.linear_layout, "field 'linear_layout'", LinearLayout.class);
        target.rgValueType = Utils.findOptionalViewAsType(source, R.id.rg_value_type, "field 'rgValueType'", RadioGroup.class);
        target.rbSum = Utils.findOptionalViewAsType(source, R.id.rb_sum, "field 'rbSum'", RadioButton.class);
        target.rbSize = Utils.findOptionalViewAsType(source, R.id.rb_size, "field 'rbSize'", RadioButton.class);
    }

    /**
     * CallSuper requires any overriding subclass to call this method, so the fields and listeners
     * bound here are still released.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared early while the fragment's fields stay
        // reachable through the local.
        HistoryBarChartFragment target = this.target;
        // A second call finds target null and fails with IllegalStateException instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so the binding no longer references the fragment and any
        // later call hits the check above.
        this.target = null;

        // All 31 fragment fields set by the constructor are nulled, optional or not, so the
        // fragment holds no widget references once its views are gone. Fragment code running after
        // unbind must not assume any of them is non-null.
        target.buttonHour = null;
        target.textTitle = null;
        target.buttonWeek = null;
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
        target.contentViewChart = null;
        target.imgLast = null;
        target.imgNext = null;
        target.tvAccValue = null;
        target.linear_layout = null;
        target.rgValueType = null;
        target.rbSum = null;
        target.rbSize = null;

        // Each stored view has its listener removed and its reference dropped. The null check
        // skips widgets the constructor never found, matching the guard used when binding.
        if (view2131296541 != null) {
            view2131296541.setOnClickListener(null);
            view2131296541 = null;
        }
        if (view2131296548 != null) {
            view2131296548.setOnClickListener(null);
            view2131296548 = null;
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
        // Last of the seventeen click-bound views. After this the binding holds no views, and a
        // new binding is needed to attach the fragment to a fresh layout.
        if (view2131297039 != null) {
            view2131297039.setOnClickListener(null);
            view2131297039 = null;
        }
    }
}
