/*
 * Binds the fragment's views by id and routes clicks on both date buttons into
 * StatisticsFragment.offset, following ButterKnife's Unbinder contract. Each field is looked up as
 * optional, so a missing id leaves the field null instead of throwing. The constructor keeps the
 * button views so unbind can detach their listeners. unbind may run only once; it nulls every
 * bound field and stored view so the fragment holds no views afterward.
 */
package com.jalnolin.application.statisticsreport.operationstatistic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class StatisticsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as the already-cleared flag.
     */
    private StatisticsFragment target;

    /**
     * Kept only so unbind can remove the click listener; stays null if the layout lacks the
     * button.
     */
    private View startDateButtonView;
    private View endDateButtonView;

    @UiThread
    public StatisticsFragment_ViewBinding(final StatisticsFragment target, View source) {
        this.target = target;

        View view;
        target.table_recyclerView = Utils.findOptionalViewAsType(source, R.id.table_recyclerView, "field 'table_recyclerView'", RecyclerView.class);
        target.team_spinner = Utils.findOptionalViewAsType(source, R.id.team_spinner, "field 'team_spinner'", Spinner.class);
        target.day = Utils.findOptionalViewAsType(source, R.id.day, "field 'day'", RadioButton.class);
        target.month = Utils.findOptionalViewAsType(source, R.id.month, "field 'month'", RadioButton.class);
        target.year = Utils.findOptionalViewAsType(source, R.id.year, "field 'year'", RadioButton.class);
        target.data_group = Utils.findOptionalViewAsType(source, R.id.data_group, "field 'data_group'", RadioGroup.class);
        // Looked up directly instead of through findOptionalViewAsType because the same view also
        // gets a click listener; castView only checks its type.
        view = source.findViewById(R.id.start_date_button);
        target.start_date_button = Utils.castView(view, R.id.start_date_button, "field 'start_date_button'", ImageButton.class);
        if (view != null) {
            startDateButtonView = view;
            // DebouncingOnClickListener ignores further clicks until the main thread re-enables it
            // after the current one, so a fast double tap steps the period once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.offset(p0);
                }
            });
        }
        target.start_date_text = Utils.findOptionalViewAsType(source, R.id.start_date_text, "field 'start_date_text'", TextView.class);
        target.end_date_text = Utils.findOptionalViewAsType(source, R.id.end_date_text, "field 'end_date_text'", TextView.class);
        view = source.findViewById(R.id.end_date_button);
        target.end_date_button = Utils.castView(view, R.id.end_date_button, "field 'end_date_button'", ImageButton.class);
        if (view != null) {
            endDateButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.offset(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        StatisticsFragment target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.table_recyclerView = null;
        target.team_spinner = null;
        target.day = null;
        target.month = null;
        target.year = null;
        target.data_group = null;
        target.start_date_button = null;
        target.start_date_text = null;
        target.end_date_text = null;
        target.end_date_button = null;

        // Detaches the listener so the button no longer calls into the released fragment.
        if (startDateButtonView != null) {
            startDateButtonView.setOnClickListener(null);
            startDateButtonView = null;
        }
        if (endDateButtonView != null) {
            endDateButtonView.setOnClickListener(null);
            endDateButtonView = null;
        }
    }
}
