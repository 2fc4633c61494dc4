/*
 * Connects McuRealDataFragment's recycler view field to the view found under the given root.
 * unbind() clears the field again. It clears the binding's target reference first, so a second
 * call is rejected.
 */
package com.jalnolin.application.mcu.v2.realdata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jalnolin.application.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class McuRealDataFragment_ViewBinding implements Unbinder {
  private McuRealDataFragment target;

  @UiThread
  public McuRealDataFragment_ViewBinding(McuRealDataFragment target, View source) {
    this.target = target;

    // A missing view id leaves the field null rather than throwing.
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    McuRealDataFragment target = this.target;
    // Throws on a second unbind(), after the first has cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
