/*
 * Connects the views of an inflated layout to the fields of a CheckInAddFragment and sends clicks
 * on five of those views to the fragment's handler methods. The constructor looks up each id under
 * the given root view. An id that is absent from the layout leaves its field null and attaches no
 * listener. Each view that does get a listener is also kept here, so that unbind can later detach
 * it. unbind clears every field and works once per binding; a second call throws.
 */
package com.jalnolin.application.tourchekin.v2.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.baidu.mapapi.map.TextureMapView;
import com.jalnolin.application.R;
import com.jalnolin.common.widget.DigitalClock;
import com.jalnolin.common.widget.MarqueeTextView;

public class CheckInAddFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private CheckInAddFragment target;

    /**
     * This field and the four below each keep one view that received a click listener, or stay
     * null if that id was missing from the layout.
     */
    private View view2131298051;

    private View view2131296393;

    private View view2131296399;

    private View view2131296394;

    private View view2131296395;

    @UiThread
    public CheckInAddFragment_ViewBinding(final CheckInAddFragment target, View source) {
        this.target = target;

        View view;
        target.mTvUsername = Utils.findOptionalViewAsType(source, R.id.username, "field 'mTvUsername'", TextView.class);
        target.mTvSignInCount = Utils.findOptionalViewAsType(source, R.id.sign_in_count, "field 'mTvSignInCount'", TextView.class);
        target.mMapView = Utils.findOptionalViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
        target.mTvDate = Utils.findOptionalViewAsType(source, R.id.text_view_date, "field 'mTvDate'", TextView.class);
        target.mTvTime = Utils.findOptionalViewAsType(source, R.id.text_view_time, "field 'mTvTime'", TextView.class);
        // Uses findViewById and then castView, not findOptionalViewAsType, because the untyped
        // view is needed afterwards for attaching the listener. castView passes a null view
        // through unchanged.
        view = source.findViewById(R.id.text_view_address);
        target.mTvAddress = Utils.castView(view, R.id.text_view_address, "field 'mTvAddress'", MarqueeTextView.class);
        // No listener and no stored view when the address view is missing, so unbind has nothing
        // to detach for it.
        if (view != null) {
            view2131298051 = view;
            // The debouncing listener drops further clicks that come in before its earlier click
            // has finished dispatching, so one tap cannot call the handler twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // The clicked view is not passed on; onMyLocationClick takes no argument.
                    target.onMyLocationClick();
                }
            });
        }
        view = source.findViewById(R.id.action_submit);
        target.mBtnSubmit = Utils.castView(view, R.id.action_submit, "field 'mBtnSubmit'", RelativeLayout.class);
        if (view != null) {
            view2131296393 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Unlike the address click, the submit handler receives the clicked view as
                    // p0.
                    target.clickBtnSubmit(p0);
                }
            });
        }
        view = source.findViewById(R.id.action_track);
        target.mBtnTrack = Utils.castView(view, R.id.action_track, "field 'mBtnTrack'", RelativeLayout.class);
        if (view != null) {
            view2131296399 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickBtnTrack(p0);
                }
            });
        }
        // Plain display views with no click handling follow, so they need no stored reference for
        // unbind.
        target.avatarImageView = Utils.findOptionalViewAsType(source, R.id.avatar, "field 'avatarImageView'", AvatarImageView.class);
        target.tvCheckTrack = Utils.findOptionalViewAsType(source, R.id.tv_check_track, "field 'tvCheckTrack'", TextView.class);
        target.tvCheckWork = Utils.findOptionalViewAsType(source, R.id.tv_check_work, "field 'tvCheckWork'", TextView.class);
        target.company_name = Utils.findOptionalViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
        target.text_station_name = Utils.findOptionalViewAsType(source, R.id.text_station_name, "field 'text_station_name'", TextView.class);
        target.digitalClock = Utils.findOptionalViewAsType(source, R.id.digitalClock, "field 'digitalClock'", DigitalClock.class);
        target.digitalClock_track = Utils.findOptionalViewAsType(source, R.id.digitalClock_track, "field 'digitalClock_track'", DigitalClock.class);
        target.tvCheckWorkList = Utils.findOptionalViewAsType(source, R.id.tv_check_work_list, "field 'tvCheckWorkList'", TextView.class);
        target.digitalClockList = Utils.findOptionalViewAsType(source, R.id.digitalClock_list, "field 'digitalClockList'", DigitalClock.class);
        // Same pattern as the submit button: cast the view, then store it and attach a listener
        // only if it exists.
        view = source.findViewById(R.id.action_submit_list);
        target.actionSubmitList = Utils.castView(view, R.id.action_submit_list, "field 'actionSubmitList'", RelativeLayout.class);
        if (view != null) {
            view2131296394 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClickSubmitList(p0);
                }
            });
        }
        target.tvCheckWorkScheduling = Utils.findOptionalViewAsType(source, R.id.tv_check_work_scheduling, "field 'tvCheckWorkScheduling'", TextView.class);
        target.digitalClockSchedule = Utils.findOptionalViewAsType(source, R.id.digitalClock_schedule, "field 'digitalClockSchedule'", DigitalClock.class);
        target.tvStation = Utils.findOptionalViewAsType(source, R.id.tvStation, "field 'tvStation'", TextView.class);
        target.tvDistance = Utils.findOptionalViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        // The click handler has the same name as the field assigned here, actionSubmitSchedule;
        // the doClick below calls the method, not the field.
        view = source.findViewById(R.id.action_submit_schedule);
        target.actionSubmitSchedule = Utils.castView(view, R.id.action_submit_schedule, "field 'actionSubmitSchedule'", RelativeLayout.class);
        if (view != null) {
            view2131296395 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.actionSubmitSchedule(p0);
                }
            });
        }
        // These container layouts are bound without listeners, so unbind only needs to null the
        // fields.
        target.rlCheckList = Utils.findOptionalViewAsType(source, R.id.rl_check_list, "field 'rlCheckList'", RelativeLayout.class);
        target.rlCheckSchedule = Utils.findOptionalViewAsType(source, R.id.rl_check_schedule, "field 'rlCheckSchedule'", RelativeLayout.class);
        target.rlCheck = Utils.findOptionalViewAsType(source, R.id.rl_check, "field 'rlCheck'", RelativeLayout.class);
        target.linearBtnSchedule = Utils.findOptionalViewAsType(source, R.id.linear_btn_schedule, "field 'linearBtnSchedule'", LinearLayout.class);
        target.rlRoot = Utils.findOptionalViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.rlMap = Utils.findOptionalViewAsType(source, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
        target.linearCheckSchedule = Utils.findOptionalViewAsType(source, R.id.linear_check_schedule, "field 'linearCheckSchedule'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckInAddFragment target = this.target;
        // Guards against double unbinding. For example, a second call finds target already null
        // and throws instead of failing later on a null fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so that any later call hits the guard above even
        // if something below fails.
        this.target = null;

        // Nulling every bound field stops the fragment from holding onto views once its view
        // hierarchy is gone.
        target.mTvUsername = null;
        target.mTvSignInCount = null;
        target.mMapView = null;
        target.mTvDate = null;
        target.mTvTime = null;
        target.mTvAddress = null;
        target.mBtnSubmit = null;
        target.mBtnTrack = null;
        target.avatarImageView = null;
        target.tvCheckTrack = null;
        target.tvCheckWork = null;
        target.company_name = null;
        target.text_station_name = null;
        target.digitalClock = null;
        target.digitalClock_track = null;
        target.tvCheckWorkList = null;
        target.digitalClockList = null;
        target.actionSubmitList = null;
        target.tvCheckWorkScheduling = null;
        target.digitalClockSchedule = null;
        target.tvStation = null;
        target.tvDistance = null;
        target.actionSubmitSchedule = null;
        target.rlCheckList = null;
        target.rlCheckSchedule = null;
        target.rlCheck = null;
        target.linearBtnSchedule = null;
        target.rlRoot = null;
        target.rlMap = null;
        target.linearCheckSchedule = null;

        // Each anonymous listener captures the fragment, so removing it from the view means the
        // view no longer keeps the fragment reachable. The stored reference is then dropped as
        // well.
        if (view2131298051 != null) {
            view2131298051.setOnClickListener(null);
            view2131298051 = null;
        }
        if (view2131296393 != null) {
            view2131296393.setOnClickListener(null);
            view2131296393 = null;
        }
        if (view2131296399 != null) {
            view2131296399.setOnClickListener(null);
            view2131296399 = null;
        }
        if (view2131296394 != null) {
            view2131296394.setOnClickListener(null);
            view2131296394 = null;
        }
        if (view2131296395 != null) {
            view2131296395.setOnClickListener(null);
            view2131296395 = null;
        }
    }
}
