/*
 * Binds the optional station RecyclerView of an EditContentFragment layout into its field and
 * clears it again on unbind.
 */
package com.jalnolin.schedule.temporary.edit.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class EditContentFragment_ViewBinding implements Unbinder {
  private EditContentFragment target;

  @UiThread
  public EditContentFragment_ViewBinding(EditContentFragment target, View source) {
    this.target = target;

    // If the layout has no view with this id, the field is set to null rather than throwing.
    target.recycler_station = Utils.findOptionalViewAsType(source, R.id.schedule_team_recyle_staiton, "field 'recycler_station'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditContentFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_station = null;
  }
}
