/*
 * Binds the optional structure_layout LinearLayout of OwnerTeamActivity, searching either the
 * window's decor view or a supplied root, and nulls it on unbind.
 */
package com.jalnolin.application.company.ownerTeam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class OwnerTeamActivity_ViewBinding implements Unbinder {
  private OwnerTeamActivity target;

  @UiThread
  public OwnerTeamActivity_ViewBinding(OwnerTeamActivity target) {
    // Without an explicit root view, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerTeamActivity_ViewBinding(OwnerTeamActivity target, View source) {
    this.target = target;

    target.structureLayout = Utils.findOptionalViewAsType(source, R.id.structure_layout, "field 'structureLayout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    OwnerTeamActivity target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.structureLayout = null;
  }
}
