/*
 * Binds the optional contentView FrameLayout of a RedeployActivity and clears it on unbind. When
 * no source view is given, it searches the window's decor view. A missing view leaves the field
 * null instead of throwing. unbind may run only once; a second call throws IllegalStateException
 * because the target reference has already been cleared.
 */
package com.jalnolin.application.workorder.redeploy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class RedeployActivity_ViewBinding implements Unbinder {
  private RedeployActivity target;

  @UiThread
  public RedeployActivity_ViewBinding(RedeployActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedeployActivity_ViewBinding(RedeployActivity target, View source) {
    this.target = target;

    target.contentView = Utils.findOptionalViewAsType(source, R.id.contentView, "field 'contentView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedeployActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
  }
}
