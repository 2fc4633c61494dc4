/*
 * Binds ScheduleStationFragment's views through ButterKnife. The constructor finds five views in
 * the given root and stores them in the fragment's fields. Taps on the team title, home icon and
 * name go to the fragment's onClick. The three clickable views are kept here so unbind() can
 * remove their listeners. unbind() clears the fragment's fields and may run only once.
 */
package com.jalnolin.schedule.temporary.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class ScheduleStationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as released.
   */
  private ScheduleStationFragment target;

  /**
   * The three clickable views are held only so unbind can remove their listeners.
   */
  private View view2131298095;

  private View view2131296980;

  private View view2131298367;

  @UiThread
  public ScheduleStationFragment_ViewBinding(final ScheduleStationFragment target, View source) {
    this.target = target;

    // A listener is attached, and the view kept, only when the lookup found the view.
    View view;
    view = source.findViewById(R.id.title_team_person);
    target.titleTeam = Utils.castView(view, R.id.title_team_person, "field 'titleTeam'", TextView.class);
    if (view != null) {
      view2131298095 = view;
      // The debouncing listener turns rapid repeated taps into a single onClick call.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.home_person);
    target.homePerson = Utils.castView(view, R.id.home_person, "field 'homePerson'", ImageView.class);
    if (view != null) {
      view2131296980 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_name);
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    if (view != null) {
      view2131298367 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // Year and month views are optional; if missing, the fields stay null without an error.
    target.workdayTvYear = Utils.findOptionalViewAsType(source, R.id.workday_tv_year, "field 'workdayTvYear'", TextView.class);
    target.workdayTvMouth = Utils.findOptionalViewAsType(source, R.id.workday_tv_mouth, "field 'workdayTvMouth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleStationFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTeam = null;
    target.homePerson = null;
    target.tvName = null;
    target.workdayTvYear = null;
    target.workdayTvMouth = null;

    // Removing the listeners stops these views from keeping the fragment reachable through them.
    if (view2131298095 != null) {
      view2131298095.setOnClickListener(null);
      view2131298095 = null;
    }
    if (view2131296980 != null) {
      view2131296980.setOnClickListener(null);
      view2131296980 = null;
    }
    if (view2131298367 != null) {
      view2131298367.setOnClickListener(null);
      view2131298367 = null;
    }
  }
}
