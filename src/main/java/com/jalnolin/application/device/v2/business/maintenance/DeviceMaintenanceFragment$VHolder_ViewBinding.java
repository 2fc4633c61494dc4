/*
 * Fills a list row's VHolder fields with the matching child views of the row and later clears
 * them. The constructor looks each id up in source; the optional lookup leaves a field null when
 * the id is absent instead of failing. unbind takes the target out of the binding before nulling
 * the fields, so each binding can be released once and a second call throws.
 */
package com.jalnolin.application.device.v2.business.maintenance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class DeviceMaintenanceFragment$VHolder_ViewBinding implements Unbinder {
  private DeviceMaintenanceFragment.VHolder target;

  @UiThread
  public DeviceMaintenanceFragment$VHolder_ViewBinding(DeviceMaintenanceFragment.VHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised if the view found under the id is not of
    // the requested class.
    target.recyeName = Utils.findOptionalViewAsType(source, R.id.recye_name, "field 'recyeName'", TextView.class);
    target.recyleImg = Utils.findOptionalViewAsType(source, R.id.recyle_img, "field 'recyleImg'", ImageView.class);
    target.recyleRecord = Utils.findOptionalViewAsType(source, R.id.recyle_record, "field 'recyleRecord'", TextView.class);
    target.recorderName = Utils.findOptionalViewAsType(source, R.id.recorder_name, "field 'recorderName'", TextView.class);
    target.recyleYmd = Utils.findOptionalViewAsType(source, R.id.recyle_ymd, "field 'recyleYmd'", TextView.class);
    target.recyleHms = Utils.findOptionalViewAsType(source, R.id.recyle_hms, "field 'recyleHms'", TextView.class);
    target.recyle_rl = Utils.findOptionalViewAsType(source, R.id.recye_rl, "field 'recyle_rl'", RelativeLayout.class);
    target.cardView = Utils.findOptionalViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceMaintenanceFragment.VHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what makes a repeated unbind hit the check
    // above.
    this.target = null;

    target.recyeName = null;
    target.recyleImg = null;
    target.recyleRecord = null;
    target.recorderName = null;
    target.recyleYmd = null;
    target.recyleHms = null;
    target.recyle_rl = null;
    target.cardView = null;
  }
}
