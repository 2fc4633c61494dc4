/*
 * Wires the fragment's task label to chooseElecTest on top of the parent binding, and removes that
 * listener again on unbind.
 */
package com.jalnolin.application.workorder.workorderbuilder.electest;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jalnolin.application.R;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderFragment_ViewBinding;

public class ElecTestBuilderOrderFragment_ViewBinding extends WorkOrderBuilderFragment_ViewBinding {
  private ElecTestBuilderOrderFragment target;

  private View electTestTaskView;

  @UiThread
  public ElecTestBuilderOrderFragment_ViewBinding(final ElecTestBuilderOrderFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = source.findViewById(R.id.tv_electtest_task);
    // The view is optional, so a layout without it gets no listener and leaves electTestTaskView
    // null.
    if (view != null) {
      electTestTaskView = view;
      // DebouncingOnClickListener drops clicks that follow too closely after one already handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.chooseElecTest(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Because target is cleared below, a second unbind call throws here.
    if (target == null)  throw new IllegalStateException("Bindings already cleared.");


    target = null;

    if (electTestTaskView != null) {
      electTestTaskView.setOnClickListener(null);
      electTestTaskView = null;
    }

    super.unbind();
  }
}
