/*
 * Binds TestRecordFragment's tv_station view and sends its clicks to pickStation. unbind clears
 * that field and removes the listener.
 */
package com.jalnolin.application.electricaltest.testrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class TestRecordFragment_ViewBinding implements Unbinder {
  private TestRecordFragment target;

  private View viewStation;

  @UiThread
  public TestRecordFragment_ViewBinding(final TestRecordFragment target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.tv_station);
    target.tv_station = Utils.castView(view, R.id.tv_station, "field 'tv_station'", TextView.class);
    // If the layout lacks tv_station, no listener is set and viewStation stays null, and unbind
    // allows for that.
    if (view != null) {
      viewStation = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.pickStation(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a second unbind throws instead of repeating the cleanup.
    TestRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_station = null;

    if (viewStation != null) {
      viewStation.setOnClickListener(null);
      viewStation = null;
    }
  }
}
