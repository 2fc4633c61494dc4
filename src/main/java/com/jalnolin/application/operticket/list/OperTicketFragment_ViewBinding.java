/*
 * Binds the picker view to an OperTicketFragment and clears it again. The constructor stores the
 * view with id picker, or null if the layout lacks it. unbind nulls that field and throws if
 * called a second time.
 */
package com.jalnolin.application.operticket.list;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public final class OperTicketFragment_ViewBinding implements Unbinder {
  private OperTicketFragment target;

  @UiThread
  public OperTicketFragment_ViewBinding(OperTicketFragment target, View source) {
    this.target = target;

    target.mPicker = Utils.findOptionalViewAsType(source, R.id.picker, "field 'mPicker'", OperTicketPicker.class);
  }

  @Override
  public void unbind() {
    OperTicketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPicker = null;
  }
}
