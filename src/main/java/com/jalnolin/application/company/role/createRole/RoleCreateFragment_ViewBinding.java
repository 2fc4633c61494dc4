/*
 * Binds the optional role-name EditText of a RoleCreateFragment from a view tree and clears that
 * field again on unbind.
 */
package com.jalnolin.application.company.role.createRole;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class RoleCreateFragment_ViewBinding implements Unbinder {
  private RoleCreateFragment target;

  @UiThread
  public RoleCreateFragment_ViewBinding(RoleCreateFragment target, View source) {
    this.target = target;

    // Optional lookup: if the layout has no role_name_edit view, the field is left null rather
    // than causing a failure.
    target.roleNameEd = Utils.findOptionalViewAsType(source, R.id.role_name_edit, "field 'roleNameEd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleCreateFragment target = this.target;
    // Because target is set to null on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roleNameEd = null;
  }
}
