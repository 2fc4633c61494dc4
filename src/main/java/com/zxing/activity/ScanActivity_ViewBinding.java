/*
 * Connects a ScanActivity's view fields to the views in its layout and routes clicks on the
 * flashlight switch to the activity, then undoes all of it on unbind. The constructor looks up
 * each view by id under a source view and writes it into the activity. unbind clears those fields
 * and the click listener, and can succeed only once per binding.
 */
package com.zxing.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.jalnolin.application.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  private View switchFlashView;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // Uses the window's decor view as the search root, so the lookups only succeed once the
    // activity's content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws an exception whose message includes this description string; the found
    // view is also kept in switchFlashView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.switch_flashlight, "field 'switchFlash' and method 'clickSwitchFlashLight'");
    target.switchFlash = Utils.castView(view, R.id.switch_flashlight, "field 'switchFlash'", TextView.class);
    switchFlashView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so rapid taps do not
    // call clickSwitchFlashLight repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSwitchFlashLight();
      }
    });
    target.input_by_hand = Utils.findRequiredViewAsType(source, R.id.input_by_hand, "field 'input_by_hand'", TextView.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio_1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio_2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio_3, "field 'radio3'", RadioButton.class);
    target.radioOutNode = Utils.findRequiredViewAsType(source, R.id.radio_out_node, "field 'radioOutNode'", RadioButton.class);
    target.zxingView = Utils.findRequiredViewAsType(source, R.id.zxing_view, "field 'zxingView'", ZXingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail at the check above instead of clearing
    // the fields again.
    this.target = null;

    target.switchFlash = null;
    target.input_by_hand = null;
    target.radiogroup = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radioOutNode = null;
    target.zxingView = null;

    switchFlashView.setOnClickListener(null);
    switchFlashView = null;
  }
}
