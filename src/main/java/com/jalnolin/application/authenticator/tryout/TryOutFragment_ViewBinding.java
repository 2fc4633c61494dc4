/*
 * Connects TryOutFragment's fields and click handlers to views in an inflated layout, and detaches
 * them again. The constructor looks up each id, casts the view into the matching field, and gives
 * each of the two buttons a DebouncingOnClickListener that calls onGetSmsCodeClick or bt_go. A
 * view missing from the layout leaves its field null and gets no listener. unbind reverses all of
 * this and may be called only once.
 */
package com.jalnolin.application.authenticator.tryout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class TryOutFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and that null marks the binding as already cleared.
   */
  private TryOutFragment target;

  /**
   * Kept so unbind can remove the listener; stays null when the layout has no such view.
   */
  private View viewGetSmsCode;

  private View viewBtGo;

  @UiThread
  public TryOutFragment_ViewBinding(final TryOutFragment target, View source) {
    this.target = target;

    View view;
    target.et_username = Utils.findOptionalViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_sms_code = Utils.findOptionalViewAsType(source, R.id.et_sms_code, "field 'et_sms_code'", EditText.class);
    view = source.findViewById(R.id.su_get_sms_code);
    target.su_get_sms_code = Utils.castView(view, R.id.su_get_sms_code, "field 'su_get_sms_code'", Button.class);
    // Only a view that was found gets a listener, which matches the @Optional handlers on the
    // fragment.
    if (view != null) {
      viewGetSmsCode = view;
      // The debouncing listener merges rapid repeated clicks into one, so a double tap does not
      // send two requests.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onGetSmsCodeClick();
        }
      });
    }
    view = source.findViewById(R.id.bt_go);
    target.bt_go = Utils.castView(view, R.id.bt_go, "field 'bt_go'", Button.class);
    if (view != null) {
      viewBtGo = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.bt_go();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    TryOutFragment target = this.target;
    // A second call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after unbinding.
    target.et_username = null;
    target.et_sms_code = null;
    target.su_get_sms_code = null;
    target.bt_go = null;

    // Removing the listener breaks the link from the view back to the fragment through the
    // anonymous listener.
    if (viewGetSmsCode != null) {
      viewGetSmsCode.setOnClickListener(null);
      viewGetSmsCode = null;
    }
    if (viewBtGo != null) {
      viewBtGo.setOnClickListener(null);
      viewBtGo = null;
    }
  }
}
