/*
 * Copies the three optional row views of the device list's view holder out of an inflated item
 * view into the holder's fields, and clears those fields again on unbind. The binding keeps the
 * holder as its target, so unbind may run once only; a second call throws.
 */
package com.jalnolin.application.station.v2.assets.circuit.devicelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class StationCircuitDeviceListActivity$VHolder_ViewBinding implements Unbinder {
  private StationCircuitDeviceListActivity.VHolder target;

  @UiThread
  public StationCircuitDeviceListActivity$VHolder_ViewBinding(StationCircuitDeviceListActivity.VHolder target,
      View source) {
    this.target = target;

    // Optional lookups leave a field null instead of failing when the layout lacks that id.
    target.mTextView1 = Utils.findOptionalViewAsType(source, android.R.id.text1, "field 'mTextView1'", TextView.class);
    target.mTextView2 = Utils.findOptionalViewAsType(source, android.R.id.text2, "field 'mTextView2'", TextView.class);
    target.mImageView = Utils.findOptionalViewAsType(source, R.id.arrow, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationCircuitDeviceListActivity.VHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView1 = null;
    target.mTextView2 = null;
    target.mImageView = null;
  }
}
