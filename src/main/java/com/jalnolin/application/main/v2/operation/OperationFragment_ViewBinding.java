/*
 * Binds the views of an OperationFragment layout to its fields and clears them again. The
 * constructor looks up each id in the source view and casts it to the field's type; unbind sets
 * every field and the stored target to null and may be called only once.
 */
package com.jalnolin.application.main.v2.operation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fangxu.allangleexpandablebutton.AllAngleExpandableButton;
import com.jalnolin.application.R;
import com.jalnolin.common.widget.CommToolbar;
import com.stx.xhb.xbanner.XBanner;

public class OperationFragment_ViewBinding implements Unbinder {
  private OperationFragment target;

  @UiThread
  public OperationFragment_ViewBinding(OperationFragment target, View source) {
    this.target = target;

    // findOptionalViewAsType leaves a field null when its id is absent from the layout instead of
    // failing, so OperationFragment has to allow for null in these fields; the quoted text is used
    // only in the error message when the found view has the wrong type.
    target.viewpager = Utils.findOptionalViewAsType(source, R.id.viewpager, "field 'viewpager'", XBanner.class);
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.comm_toolbar, "field 'mToolbar'", CommToolbar.class);
    target.colapse_toobar = Utils.findOptionalViewAsType(source, R.id.colapse_toobar, "field 'colapse_toobar'", CollapsingToolbarLayout.class);
    target.rl_viewpager = Utils.findOptionalViewAsType(source, R.id.rl_viewpager, "field 'rl_viewpager'", RelativeLayout.class);
    target.tv_inspection = Utils.findOptionalViewAsType(source, R.id.tv_inspection, "field 'tv_inspection'", AllAngleExpandableButton.class);
    target.btnLocalInspection = Utils.findOptionalViewAsType(source, R.id.btn_local_inspection, "field 'btnLocalInspection'", AllAngleExpandableButton.class);
    target.rootView = Utils.findOptionalViewAsType(source, R.id.root_coordinator, "field 'rootView'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from holding views that belong to a layout it
    // no longer uses.
    target.viewpager = null;
    target.mToolbar = null;
    target.colapse_toobar = null;
    target.rl_viewpager = null;
    target.tv_inspection = null;
    target.btnLocalInspection = null;
    target.rootView = null;
  }
}
