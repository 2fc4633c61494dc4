/*
 * Fills a TroubleHistoryFragment's dropdown and trouble-list fields from its root view when
 * constructed; unbind nulls them again so the fragment stops holding those views.
 */
package com.jalnolin.application.trouble.historysearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.screenview.defectscreen.DefectDropdownLayout;

public class TroubleHistoryFragment_ViewBinding implements Unbinder {
  private TroubleHistoryFragment target;

  @UiThread
  public TroubleHistoryFragment_ViewBinding(TroubleHistoryFragment target, View source) {
    this.target = target;

    // Optional lookups leave the field null when the id is absent from the layout; the quoted name
    // appears in the error if the view has another type.
    target.dropdown = Utils.findOptionalViewAsType(source, R.id.dropdown, "field 'dropdown'", DefectDropdownLayout.class);
    target.ryTrouble = Utils.findOptionalViewAsType(source, R.id.ry_trouble, "field 'ryTrouble'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TroubleHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropdown = null;
    target.ryTrouble = null;
  }
}
