/*
 * Binds the optional contentView RecyclerView into OwnerTeamFragment's field from the fragment's
 * root view and clears it on unbind. If the layout lacks that id, the field stays null.
 */
package com.jalnolin.application.company.ownerTeam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class OwnerTeamFragment_ViewBinding implements Unbinder {
  private OwnerTeamFragment target;

  @UiThread
  public OwnerTeamFragment_ViewBinding(OwnerTeamFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.contentView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    OwnerTeamFragment target = this.target;
    // The first unbind clears target, so a repeat call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
