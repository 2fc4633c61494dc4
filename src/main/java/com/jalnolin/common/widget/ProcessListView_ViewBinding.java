/*
 * Binds and clears the listView field of a ProcessListView. The constructor looks the view up by
 * id in the source and allows it to be absent. unbind sets the field back to null.
 */
package com.jalnolin.common.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.listView.FullListView;

public class ProcessListView_ViewBinding implements Unbinder {
  private ProcessListView target;

  @UiThread
  public ProcessListView_ViewBinding(ProcessListView target) {
    this(target, target);
  }

  @UiThread
  public ProcessListView_ViewBinding(ProcessListView target, View source) {
    this.target = target;

    target.listView = Utils.findOptionalViewAsType(source, R.id.listView, "field 'listView'", FullListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessListView target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
