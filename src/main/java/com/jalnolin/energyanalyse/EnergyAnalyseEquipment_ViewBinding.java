/*
 * Binds the views of an EnergyAnalyseEquipment window to the target's fields and sends clicks on
 * five of them to target.onClick. The constructor looks up each id under the source view and
 * stores the cast result on the target. When the view exists, the constructor also keeps it in a
 * private field and attaches a debouncing click listener. unbind later nulls the target's fields
 * and removes those listeners, so one binding can be unbound only once.
 */
package com.jalnolin.energyanalyse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.github.mikephil.charting.charts.PieChart;

public class EnergyAnalyseEquipment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; it being null is how unbind detects a second
   * call.
   */
  private EnergyAnalyseEquipment target;

  /**
   * Remembered only so unbind can detach the listener; it stays null when the toolbar id is not
   * found.
   */
  private View view2131298125;

  private View view2131297586;

  private View view2131297968;

  private View view2131298666;

  private View view2131298657;

  @UiThread
  public EnergyAnalyseEquipment_ViewBinding(EnergyAnalyseEquipment target) {
    // Searches from the window's decor view, so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnergyAnalyseEquipment_ViewBinding(final EnergyAnalyseEquipment target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.toobar_energy_equipment);
    target.toolbar = Utils.castView(view, R.id.toobar_energy_equipment, "field 'toolbar'", Toolbar.class);
    // Only a view that was found gets a listener and is remembered for unbind, so a missing id is
    // skipped instead of raising a NullPointerException here.
    if(view != null)
    {
      view2131298125 = view;
      // The anonymous listener captures the final target, which is why unbind must detach it to
      // drop that reference.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.piechat_energy_equipment);
    target.pieChart = Utils.castView(view, R.id.piechat_energy_equipment, "field 'pieChart'", PieChart.class);
    if(view != null)
    {
      view2131297586 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // The swipe layout is bound like the other clickable views, so a tap on it also reaches
    // target.onClick with this view as the argument.
    view = source.findViewById(R.id.swipe_refresh_layout);
    target.swipeRefresh = Utils.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    if(view != null)
    {
      view2131297968 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.workday_up);
    target.workdayUp = Utils.castView(view, R.id.workday_up, "field 'workdayUp'", ImageView.class);
    if(view != null)
    {
      view2131298666 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.workday_next);
    target.workdayNext = Utils.castView(view, R.id.workday_next, "field 'workdayNext'", ImageView.class);
    if(view != null)
    {
      view2131298657 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // tv_duty is looked up as optional and gets no click listener, so it is absent from the view
    // fields cleared in unbind.
    target.tv_duty = Utils.findOptionalViewAsType(source, R.id.tv_duty, "field 'tv_duty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and then nulled before any cleanup, so a repeated unbind fails fast at the
    // check below instead of clearing fields twice.
    EnergyAnalyseEquipment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.pieChart = null;
    target.swipeRefresh = null;
    target.workdayUp = null;
    target.workdayNext = null;
    target.tv_duty = null;

    // Each remembered view has its listener set to null, so the view no longer keeps the target
    // alive through the captured reference.
    if(view2131298125 != null)
    {
      view2131298125.setOnClickListener(null);
      view2131298125 = null;
    }
    if(view2131297586 != null)
    {
      view2131297586.setOnClickListener(null);
      view2131297586 = null;
    }
    if(view2131297968 != null)
    {
      view2131297968.setOnClickListener(null);
      view2131297968 = null;
    }
    if(view2131298666 != null)
    {
      view2131298666.setOnClickListener(null);
      view2131298666 = null;
    }
    if(view2131298657 != null)
    {
      view2131298657.setOnClickListener(null);
      view2131298657 = null;
    }
  }
}
