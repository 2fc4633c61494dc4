/*
 * Butter Knife binding that looks up the fragment's toolbar and search view in its root view, and
 * clears those fields on unbind, which may run only once.
 */
package com.jalnolin.application.main.v2.monitorcontrol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.common.widget.CommToolbar;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class MonitorControlFragment_ViewBinding implements Unbinder {
  private MonitorControlFragment target;

  @UiThread
  public MonitorControlFragment_ViewBinding(MonitorControlFragment target, View source) {
    this.target = target;

    // Optional lookup leaves the field null, rather than throwing, when the layout lacks this id;
    // the string names the field in type-mismatch errors.
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.comm_toolbar, "field 'mToolbar'", CommToolbar.class);
    target.mSearchView = Utils.findOptionalViewAsType(source, R.id.search_view, "field 'mSearchView'", MaterialSearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorControlFragment target = this.target;
    // A second unbind fails here because the first nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSearchView = null;
  }
}
