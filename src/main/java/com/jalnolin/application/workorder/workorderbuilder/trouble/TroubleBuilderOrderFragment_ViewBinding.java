/*
 * Wires the optional tv_car view to the fragment's clickCarView through a debouncing click
 * listener, on top of the base class bindings. unbind removes that wiring again.
 */
package com.jalnolin.application.workorder.workorderbuilder.trouble;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalnolin.application.R;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderFragment_ViewBinding;

public class TroubleBuilderOrderFragment_ViewBinding extends WorkOrderBuilderFragment_ViewBinding {
  private TroubleBuilderOrderFragment target;

  private View tvCarView;

  @UiThread
  public TroubleBuilderOrderFragment_ViewBinding(final TroubleBuilderOrderFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = source.findViewById(R.id.tv_car);
    // The layout may lack tv_car, so this binding is skipped when the view is absent.
    if (view != null) {
      tvCarView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickCarView(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // A second unbind throws. The listener is cleared before the base class releases its own
    // bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    if (tvCarView != null) {
      tvCarView.setOnClickListener(null);
      tvCarView = null;
    }

    super.unbind();
  }
}
