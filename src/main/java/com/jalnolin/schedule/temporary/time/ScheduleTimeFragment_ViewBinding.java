/*
 * Connects the fragment's view fields to views found in the inflated layout and sends clicks on
 * the home, title, up and next views to the fragment's onClick. Each clickable view is kept in its
 * own field so that unbind can remove its listener. unbind clears the fragment's fields and
 * listeners, and a second call throws.
 */
package com.jalnolin.schedule.temporary.time;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class ScheduleTimeFragment_ViewBinding implements Unbinder {
  private ScheduleTimeFragment target;

  /**
   * Holds a view that received a click listener so unbind can detach it; it stays null if the view
   * was absent.
   */
  private View view2131296978;

  private View view2131298094;

  private View view2131298666;

  private View view2131298657;

  @UiThread
  public ScheduleTimeFragment_ViewBinding(final ScheduleTimeFragment target, View source) {
    this.target = target;

    View view;
    // Optional lookup: the field becomes null rather than failing when the id is absent or the
    // view has no usable type.
    target.workdaytag = Utils.findOptionalViewAsType(source, R.id.workday_tag1, "field 'workdaytag'", RelativeLayout.class);
    view = source.findViewById(R.id.home);
    target.home = Utils.castView(view, R.id.home, "field 'home'", ImageView.class);
    // findViewById returns null for an absent id, so the listener is attached only when the view
    // exists.
    if (view != null) {
      view2131296978 = view;
      // DebouncingOnClickListener drops a second click that arrives before the first has been
      // handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.title_team);
    target.titleTeam = Utils.castView(view, R.id.title_team, "field 'titleTeam'", TextView.class);
    if (view != null) {
      view2131298094 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.tvSave = Utils.findOptionalViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    view = source.findViewById(R.id.workday_up);
    target.workdayUp = Utils.castView(view, R.id.workday_up, "field 'workdayUp'", ImageView.class);
    if (view != null) {
      view2131298666 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.workdayTvYear = Utils.findOptionalViewAsType(source, R.id.workday_tv_year, "field 'workdayTvYear'", TextView.class);
    target.workdayTvMouth = Utils.findOptionalViewAsType(source, R.id.workday_tv_mouth, "field 'workdayTvMouth'", TextView.class);
    view = source.findViewById(R.id.workday_next);
    target.workdayNext = Utils.castView(view, R.id.workday_next, "field 'workdayNext'", ImageView.class);
    if (view != null) {
      view2131298657 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.contentView = Utils.findOptionalViewAsType(source, R.id.contentView, "field 'contentView'", VerticalViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleTimeFragment target = this.target;
    // target is cleared on the first call, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views of a destroyed layout.
    target.workdaytag = null;
    target.home = null;
    target.titleTeam = null;
    target.tvSave = null;
    target.workdayUp = null;
    target.workdayTvYear = null;
    target.workdayTvMouth = null;
    target.workdayNext = null;
    target.contentView = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // anonymous listener.
    if (view2131296978 != null) {
      view2131296978.setOnClickListener(null);
      view2131296978 = null;
    }
    if (view2131298094 != null) {
      view2131298094.setOnClickListener(null);
      view2131298094 = null;
    }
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
