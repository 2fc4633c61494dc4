/*
 * Binds the fragment's optional ViewPager and error TextView from the given root view when it is
 * constructed, and clears both fields on unbind, which may be called only once for each binding.
 */
package com.jalnolin.application.inspections.manager;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public final class InspectionManagerFragmentKt_ViewBinding implements Unbinder {
  private InspectionManagerFragmentKt target;

  @UiThread
  public InspectionManagerFragmentKt_ViewBinding(InspectionManagerFragmentKt target, View source) {
    this.target = target;

    target.contentView = Utils.findOptionalViewAsType(source, R.id.contentView, "field 'contentView'", ViewPager.class);
    target.errorView = Utils.findOptionalViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
  }

  @Override
  public void unbind() {
    InspectionManagerFragmentKt target = this.target;
    // A second unbind finds target already null and throws, so each binding must be matched by
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.errorView = null;
  }
}
