/*
 * Attaches the fragment's three views by id from the inflated root, and detaches them on unbind. A
 * view missing from the layout leaves its field null instead of failing.
 */
package com.jalnolin.application.company.applyconfig;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class ApplySystemConfigFragment_ViewBinding implements Unbinder {
  private ApplySystemConfigFragment target;

  @UiThread
  public ApplySystemConfigFragment_ViewBinding(ApplySystemConfigFragment target, View source) {
    // The target is remembered so that unbind can clear the same fields later.
    this.target = target;

    target.contentView = Utils.findOptionalViewAsType(source, R.id.contentView, "field 'contentView'", ListView.class);
    target.errorView = Utils.findOptionalViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findOptionalViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplySystemConfigFragment target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
  }
}
