/*
 * Binds the photovoltaic control fragment's view pager, tab layout and swap button from an
 * inflated view tree, and sends the swap button's clicks to the fragment's clickBtnSwap. The
 * constructor fills the fragment's fields and unbind reverses that work, so unbind must run
 * exactly once after construction; a second call throws.
 */
package com.jalnolin.application.main.v2.energy.photovoltaic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.MyViewPager;

public class EnergyPhotovoltaicControlFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. Null marks the bindings as already cleared.
   */
  private EnergyPhotovoltaicControlFragment target;

  /**
   * Kept separately so unbind can still detach the listener after it has nulled the fragment's
   * btnSwap field.
   */
  private View btnSwapView;

  @UiThread
  public EnergyPhotovoltaicControlFragment_ViewBinding(
      final EnergyPhotovoltaicControlFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findOptionalViewAsType(source, R.id.viewpager, "field 'viewPager'", MyViewPager.class);
    target.myTableLayout = Utils.findOptionalViewAsType(source, R.id.tab_layout, "field 'myTableLayout'", TabLayout.class);
    view = source.findViewById(R.id.btn_swap);
    target.btnSwap = Utils.castView(view, R.id.btn_swap, "field 'btnSwap'", FloatingActionButton.class);
    // The button is optional in the layout. Without it, no listener is set and btnSwapView stays
    // null, so unbind skips it.
    if (view != null) {
      btnSwapView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickBtnSwap();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    EnergyPhotovoltaicControlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.myTableLayout = null;
    target.btnSwap = null;

    if (btnSwapView != null) {
      btnSwapView.setOnClickListener(null);
      btnSwapView = null;
    }
  }
}
