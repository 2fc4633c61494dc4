/*
 * Butter Knife binding for EditChartFragment. The constructor fills the list and save-row fields
 * from the source view and attaches debounced click handlers to the cancel and save views. It
 * keeps those two views in its own fields so unbind() can detach them later. The class is not
 * final and unbind() is @CallSuper, so a subclass overriding unbind() must call this version.
 */
package com.jalnolin.application.chart.editdata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class EditChartFragment_ViewBinding implements Unbinder {
  private EditChartFragment target;

  private View cancelView;

  private View saveView;

  @UiThread
  public EditChartFragment_ViewBinding(final EditChartFragment target, View source) {
    this.target = target;

    View view;
    target.list_bar_details = Utils.findOptionalViewAsType(source, R.id.list_bar_details, "field 'list_bar_details'", ListView.class);
    target.ll_save = Utils.findOptionalViewAsType(source, R.id.ll_save, "field 'll_save'", LinearLayout.class);
    // The cancel and save views are never stored on the fragment; a missing id only skips its
    // listener.
    view = source.findViewById(R.id.tv_cancle);
    if (view != null) {
      cancelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickCancle(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_save);
    if (view != null) {
      saveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickSave(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    EditChartFragment target = this.target;
    // After the first call target is null, so calling unbind() again throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_bar_details = null;
    target.ll_save = null;

    if (cancelView != null) {
      cancelView.setOnClickListener(null);
      cancelView = null;
    }
    if (saveView != null) {
      saveView.setOnClickListener(null);
      saveView = null;
    }
  }
}
