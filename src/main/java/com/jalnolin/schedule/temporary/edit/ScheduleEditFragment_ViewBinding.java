/*
 * Binds the views of a ScheduleEditFragment layout into the fragment's fields and wires their
 * clicks, then undoes both on unbind. The constructor looks up each id in the source view, stores
 * the cast view in the target field, and for clickable views keeps a private reference and
 * attaches a debouncing listener. Seven of those listeners forward to target.onClick, while the
 * add_mode view calls target.showAddMode instead. unbind must run once, after binding, and
 * releases the target, every bound field and every listener.
 */
package com.jalnolin.schedule.temporary.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bertsir.zbar.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class ScheduleEditFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind nulls it, so a second unbind call fails fast.
   */
  private ScheduleEditFragment target;

  /**
   * Each view-typed field holds a clickable view that got a listener, so unbind can detach it
   * later; it stays null when the layout lacks that id.
   */
  private View view2131296978;

  private View view2131298094;

  private View view2131298666;

  private View view2131298657;

  private View view2131298452;

  private View view2131296426;

  private View view2131298093;

  @UiThread
  public ScheduleEditFragment_ViewBinding(final ScheduleEditFragment target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.home);
    // castView passes a missing view through as null, so the field may be null and the if below
    // skips the listener.
    target.home = Utils.castView(view, R.id.home, "field 'home'", ImageView.class);
    if (view != null) {
      view2131296978 = view;
      // The debouncing listener drops a repeat click that arrives before the earlier one has been
      // handled, so a double tap runs onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(com.jalnolin.application.R.id.title_team);
    target.titleTeam = Utils.castView(view, com.jalnolin.application.R.id.title_team, "field 'titleTeam'", TextView.class);
    if (view != null) {
      view2131298094 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(com.jalnolin.application.R.id.workday_up);
    target.workdayUp = Utils.castView(view, com.jalnolin.application.R.id.workday_up, "field 'workdayUp'", ImageView.class);
    if (view != null) {
      view2131298666 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // Optional lookups return null when the id is absent instead of throwing; these views only get
    // a field, no listener.
    target.workdayTvYear = Utils.findOptionalViewAsType(source, com.jalnolin.application.R.id.workday_tv_year, "field 'workdayTvYear'", TextView.class);
    target.workdayTvMouth = Utils.findOptionalViewAsType(source, com.jalnolin.application.R.id.workday_tv_mouth, "field 'workdayTvMouth'", TextView.class);
    view = source.findViewById(com.jalnolin.application.R.id.workday_next);
    target.workdayNext = Utils.castView(view, com.jalnolin.application.R.id.workday_next, "field 'workdayNext'", ImageView.class);
    if (view != null) {
      view2131298657 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.workdayTag2 = Utils.findOptionalViewAsType(source, com.jalnolin.application.R.id.workday_tag2, "field 'workdayTag2'", LinearLayout.class);
    target.workdayTag1 = Utils.findOptionalViewAsType(source, com.jalnolin.application.R.id.workday_tag1, "field 'workdayTag1'", RelativeLayout.class);
    target.contentView = Utils.findOptionalViewAsType(source, com.jalnolin.application.R.id.contentView, "field 'contentView'", VerticalViewPager.class);
    view = source.findViewById(com.jalnolin.application.R.id.tv_save);
    target.tvSave = Utils.castView(view, com.jalnolin.application.R.id.tv_save, "field 'tvSave'", TextView.class);
    if (view != null) {
      view2131298452 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(com.jalnolin.application.R.id.add_mode);
    // The add_mode id is stored in the tv_add_duty field, and its click goes to showAddMode rather
    // than the shared onClick switch.
    target.tv_add_duty = Utils.castView(view, com.jalnolin.application.R.id.add_mode, "field 'tv_add_duty'", TextView.class);
    if (view != null) {
      view2131296426 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showAddMode();
        }
      });
    }
    view = source.findViewById(com.jalnolin.application.R.id.title_station);
    target.titleStation = Utils.castView(view, com.jalnolin.application.R.id.title_station, "field 'titleStation'", TextView.class);
    if (view != null) {
      view2131298093 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleEditFragment target = this.target;
    // Reading the target into a local first lets the field be cleared before the views, so a
    // repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home = null;
    target.titleTeam = null;
    target.workdayUp = null;
    target.workdayTvYear = null;
    target.workdayTvMouth = null;
    target.workdayNext = null;
    target.workdayTag2 = null;
    target.workdayTag1 = null;
    target.contentView = null;
    target.tvSave = null;
    target.tv_add_duty = null;
    target.titleStation = null;

    // Detaching the listener drops the anonymous class's reference to the fragment, so the view
    // tree no longer holds it after unbind.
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
    if (view2131298452 != null) {
      view2131298452.setOnClickListener(null);
      view2131298452 = null;
    }
    if (view2131296426 != null) {
      view2131296426.setOnClickListener(null);
      view2131296426 = null;
    }
    if (view2131298093 != null) {
      view2131298093.setOnClickListener(null);
      view2131298093 = null;
    }
  }
}
