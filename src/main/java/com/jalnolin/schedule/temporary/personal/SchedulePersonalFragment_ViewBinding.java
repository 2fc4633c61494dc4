/*
 * Binds the header views of a SchedulePersonalFragment layout and sends clicks on the home, team
 * and name views to target.onClick. The year and month labels are bound as optional fields without
 * listeners, and unbind releases the target, the fields and the three listeners.
 */
package com.jalnolin.schedule.temporary.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class SchedulePersonalFragment_ViewBinding implements Unbinder {
  private SchedulePersonalFragment target;

  /**
   * These fields keep the views that got listeners so unbind can detach them; each stays null when
   * its id is missing from the layout.
   */
  private View view2131296980;

  private View view2131298095;

  private View view2131298367;

  @UiThread
  public SchedulePersonalFragment_ViewBinding(final SchedulePersonalFragment target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.home_person);
    // A missing home_person view leaves the field null, and the following if skips attaching its
    // listener.
    target.home = Utils.castView(view, R.id.home_person, "field 'home'", ImageView.class);
    if (view != null) {
      view2131296980 = view;
      // All three listeners forward to the same onClick, which picks its action from the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.title_team_person);
    target.titleTeam = Utils.castView(view, R.id.title_team_person, "field 'titleTeam'", TextView.class);
    if (view != null) {
      view2131298095 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_name);
    target.titleName = Utils.castView(view, R.id.tv_name, "field 'titleName'", TextView.class);
    if (view != null) {
      view2131298367 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // Optional lookup: an absent id gives a null field, which setDateText would then dereference.
    target.workdayTvYear = Utils.findOptionalViewAsType(source, R.id.workday_tv_year, "field 'workdayTvYear'", TextView.class);
    target.workdayTvMouth = Utils.findOptionalViewAsType(source, R.id.workday_tv_mouth, "field 'workdayTvMouth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulePersonalFragment target = this.target;
    // unbind may run only once per binding; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home = null;
    target.titleTeam = null;
    target.titleName = null;
    target.workdayTvYear = null;
    target.workdayTvMouth = null;

    // Removing the listener breaks the reference from the view back to the fragment held by the
    // anonymous listener.
    if (view2131296980 != null) {
      view2131296980.setOnClickListener(null);
      view2131296980 = null;
    }
    if (view2131298095 != null) {
      view2131298095.setOnClickListener(null);
      view2131298095 = null;
    }
    if (view2131298367 != null) {
      view2131298367.setOnClickListener(null);
      view2131298367 = null;
    }
  }
}
