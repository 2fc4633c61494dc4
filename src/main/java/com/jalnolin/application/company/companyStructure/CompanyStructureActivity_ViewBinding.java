/*
 * Looks up the optional structure_layout LinearLayout under a source view, which defaults to the
 * activity's decor view, and stores it in CompanyStructureActivity.structureLayout. A missing view
 * leaves the field null instead of failing. unbind nulls the field and drops the target, so a
 * second unbind throws IllegalStateException.
 */
package com.jalnolin.application.company.companyStructure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class CompanyStructureActivity_ViewBinding implements Unbinder {
  private CompanyStructureActivity target;

  @UiThread
  public CompanyStructureActivity_ViewBinding(CompanyStructureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyStructureActivity_ViewBinding(CompanyStructureActivity target, View source) {
    this.target = target;

    target.structureLayout = Utils.findOptionalViewAsType(source, R.id.structure_layout, "field 'structureLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyStructureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.structureLayout = null;
  }
}
