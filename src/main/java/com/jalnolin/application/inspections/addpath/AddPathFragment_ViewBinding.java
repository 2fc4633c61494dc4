/*
 * Binds the add-path screen's views from an inflated layout into the fields of an AddPathFragment
 * and routes their clicks back to it. The constructor looks up each view by id: some are only
 * assigned, while the clickable ones also get a debouncing click listener, and their View is kept
 * in a field of this class. Seven of those listeners call target.onClick and the tc_create_time
 * one calls target.changeTime. unbind reverses this by nulling the fragment's fields and detaching
 * every listener that was set. It can run only once per binding, because the first call drops the
 * target reference.
 */
package com.jalnolin.application.inspections.addpath;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.TextInputView2;
import com.jalnolin.common.widget.TextItemViewLeft;
import com.jalnolin.common.widget.listView.FullListView;

public class AddPathFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; it is set to null by unbind, which is how a second
     * unbind is detected.
     */
    private AddPathFragment target;

    /**
     * Views kept only so unbind can remove their click listeners; each stays null if its id was
     * not found in the layout.
     */
    private View tvPathAreaView;
    private View tvPollingStationView;
    private View tvCreaterView;
    private View tvCreateTimeView;
    private View tvCancleView;
    private View tvDeleteView;
    private View tvSaveView;
    private View tcCreateTimeView;

    @UiThread
    public AddPathFragment_ViewBinding(AddPathFragment target, View source) {
        this.target = target;

        // Optional lookup: the field is left null instead of failing when the layout has no such
        // id.
        target.inputPathName = Utils.findOptionalViewAsType(source, R.id.input_path_name, "field 'inputPathName'", TextInputView2.class);
        View view;
        // The same local variable is reused for each clickable view, so each lookup must be cast
        // and stored before the next findViewById overwrites it.
        view = source.findViewById(R.id.tv_path_area);
        target.tvPathArea = Utils.castView(view, R.id.tv_path_area, "field 'tvPathArea'", TextItemViewLeft.class);
        // Listeners are attached and remembered only for views that exist, which keeps unbind from
        // touching a missing view.
        if(view != null) {
            tvPathAreaView = view;
            // DebouncingOnClickListener drops clicks that arrive while an earlier click is still
            // being handled, so rapid taps reach onClick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.tv_polling_station);
        target.tvPollingStation = Utils.castView(view, R.id.tv_polling_station, "field 'tvPollingStation'", TextItemViewLeft.class);
        if(view != null) {
            tvPollingStationView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.tv_creater);
        target.tvCreater = Utils.castView(view, R.id.tv_creater, "field 'tvCreater'", TextItemViewLeft.class);
        if(view != null) {
            tvCreaterView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.tv_create_time);
        target.tvCreateTime = Utils.castView(view, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        if(view != null) {
            tvCreateTimeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.tv_cancle);
        target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        if(view != null) {
            tvCancleView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.tv_delete);
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        if(view != null) {
            tvDeleteView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.tv_save);
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        if(view != null) {
            tvSaveView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        // These four views take no clicks, so they are only assigned and have no listener to clear
        // later.
        target.linearLayoutFoot = Utils.findOptionalViewAsType(source, R.id.linear_layout_foot, "field 'linearLayoutFoot'", LinearLayout.class);
        target.tvPollingStationList = Utils.findOptionalViewAsType(source, R.id.tv_polling_station_list, "field 'tvPollingStationList'", TextView.class);
        target.linear_layout_inspections_station = Utils.findOptionalViewAsType(source, R.id.linear_layout_inspections_station, "field 'linear_layout_inspections_station'", LinearLayout.class);
        target.list_polling_station = Utils.findOptionalViewAsType(source, R.id.list_polling_station, "field 'list_polling_station'", FullListView.class);
        // This view is bound like the others, but its clicks go to changeTime instead of the
        // shared onClick handler.
        view = source.findViewById(R.id.tc_create_time);
        target.tc_create_time = Utils.castView(view, R.id.tc_create_time, "field 'tc_create_time'", TextView.class);
        if(view != null) {
            tcCreateTimeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.changeTime(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        AddPathFragment target = this.target;
        // A second call finds target already null and throws, so unbind must be called exactly
        // once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's view fields lets the view hierarchy be released while the
        // fragment object lives on.
        target.inputPathName = null;
        target.tvPathArea = null;
        target.tvPollingStation = null;
        target.tvCreater = null;
        target.tvCreateTime = null;
        target.tvCancle = null;
        target.tvDelete = null;
        target.tvSave = null;
        target.linearLayoutFoot = null;
        target.tvPollingStationList = null;
        target.linear_layout_inspections_station = null;
        target.list_polling_station = null;
        target.tc_create_time = null;

        // Each listener is removed before its reference is dropped, so a view that outlives this
        // binding no longer calls back into the fragment.
        if(tvPathAreaView != null) {
            tvPathAreaView.setOnClickListener(null);
            tvPathAreaView = null;
        }
        if(tvPollingStationView != null) {
            tvPollingStationView.setOnClickListener(null);
            tvPollingStationView = null;
        }
        if(tvCreaterView != null) {
            tvCreaterView.setOnClickListener(null);
            tvCreaterView = null;
        }
        if(tvCreateTimeView != null) {
            tvCreateTimeView.setOnClickListener(null);
            tvCreateTimeView = null;
        }
        if(tvCancleView != null) {
            tvCancleView.setOnClickListener(null);
            tvCancleView = null;
        }
        if(tvDeleteView != null) {
            tvDeleteView.setOnClickListener(null);
            tvDeleteView = null;
        }
        if(tvSaveView != null) {
            tvSaveView.setOnClickListener(null);
            tvSaveView = null;
        }
        if(tcCreateTimeView != null) {
            tcCreateTimeView.setOnClickListener(null);
            tcCreateTimeView = null;
        }
    }
}
