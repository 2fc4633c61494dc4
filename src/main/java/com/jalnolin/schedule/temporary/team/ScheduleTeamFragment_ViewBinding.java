/*
 * Binds ScheduleTeamFragment's views by id, hooks its month buttons, and undoes both in unbind.
 * Every lookup is optional, so an id absent from the layout leaves the field null or the button
 * without a listener. Clicks on workday_up and workday_next go through DebouncingOnClickListener,
 * which drops rapid repeats, to loadLastMonth and loadNextMonth.
 */
package com.jalnolin.schedule.temporary.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class ScheduleTeamFragment_ViewBinding implements Unbinder {
  private ScheduleTeamFragment target;

  /**
   * Keeps the workday_up view so unbind can remove its listener; it stays null when the layout
   * lacks the button.
   */
  private View view2131298666;

  /**
   * Keeps the workday_next view for the same reason.
   */
  private View view2131298657;

  @UiThread
  public ScheduleTeamFragment_ViewBinding(final ScheduleTeamFragment target, View source) {
    this.target = target;

    View view;
    target.workdayTvYear = Utils.findOptionalViewAsType(source, R.id.workday_tv_year, "field 'workdayTvYear'", TextView.class);
    target.workdayTvMouth = Utils.findOptionalViewAsType(source, R.id.workday_tv_mouth, "field 'workdayTvMouth'", TextView.class);
    target.contentView = Utils.findOptionalViewAsType(source, R.id.contentView, "field 'contentView'", VerticalViewPager.class);
    target.home = Utils.findOptionalViewAsType(source, R.id.home, "field 'home'", ImageView.class);
    target.titleTeam = Utils.findOptionalViewAsType(source, R.id.title_team, "field 'titleTeam'", TextView.class);
    view = source.findViewById(R.id.workday_up);
    if (view != null) {
      view2131298666 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.loadLastMonth();
        }
      });
    }
    view = source.findViewById(R.id.workday_next);
    if (view != null) {
      view2131298657 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.loadNextMonth();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleTeamFragment target = this.target;
    // Clearing target makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workdayTvYear = null;
    target.workdayTvMouth = null;
    target.contentView = null;
    target.home = null;
    target.titleTeam = null;

    if (view2131298666 != null) {
      view2131298666.setOnClickListener(null);
      view2131298666 = null;
    }
    if (view2131298657 != null) {
      view2131298657.setOnClickListener(null);
      view2131298657 = null;
    }
  }
}
