/*
 * Connects StationPickerFragment to its inflated view. It looks up the optional recycler view and,
 * when an action_done view exists, attaches a debouncing click listener that calls OnDoneClick.
 * unbind clears both and may run only once.
 */
package com.jalnolin.application.station.picker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class StationPickerFragment_ViewBinding implements Unbinder {
  private StationPickerFragment target;

  /**
   * Set only when the done view was found, so unbind knows whether there is a listener to remove.
   */
  private View view2131296346;

  @UiThread
  public StationPickerFragment_ViewBinding(final StationPickerFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = source.findViewById(R.id.action_done);
    if (view != null) {
      view2131296346 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnDoneClick();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    StationPickerFragment target = this.target;
    // A second unbind throws; clearing target first is what marks the bindings as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    if (view2131296346 != null) {
      view2131296346.setOnClickListener(null);
      view2131296346 = null;
    }
  }
}
