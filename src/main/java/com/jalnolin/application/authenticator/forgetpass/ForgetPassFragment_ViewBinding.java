/*
 * Binds ForgetPassFragment's views for ButterKnife. Every field is looked up as optional. When
 * present, the SMS code button gets a debounced click listener that calls onGetSmsCodeClick, and
 * the go button gets one that calls bt_go. The clicked views are kept so that unbind can detach
 * their listeners. unbind must run only once, because a second call throws.
 */
package com.jalnolin.application.authenticator.forgetpass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class ForgetPassFragment_ViewBinding implements Unbinder {
    private ForgetPassFragment target;

    /**
     * These two fields are held only so unbind can remove the listeners. Each stays null when its
     * view is missing from the layout.
     */
    private View view2131297945;
    private View view2131296496;

    @UiThread
    public ForgetPassFragment_ViewBinding(final ForgetPassFragment target, View source) {
        this.target = target;

        target.et_username = Utils.findOptionalViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
        target.et_password = Utils.findOptionalViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
        target.et_sms_code = Utils.findOptionalViewAsType(source, R.id.et_sms_code, "field 'et_sms_code'", EditText.class);
        View view;
        // Using findViewById with castView instead of a required lookup lets the layout leave out
        // either button without an exception.
        view = source.findViewById(R.id.su_get_sms_code);
        target.su_get_sms_code = Utils.castView(view, R.id.su_get_sms_code, "field 'su_get_sms_code'", Button.class);
        if (view != null) {
            view2131297945 = view;
            // The debouncing listener drops repeat clicks that come in quick succession, so a
            // double tap does not send two SMS requests.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onGetSmsCodeClick();
                }
            });
        }
        view = source.findViewById(R.id.bt_go);
        target.bt_go = Utils.castView(view, R.id.bt_go, "field 'bt_go'", Button.class);
        if (view != null) {
            view2131296496 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.bt_go();
                }
            });
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        ForgetPassFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets setCountDown in the fragment find the button missing and return
        // early.
        target.et_username = null;
        target.et_password = null;
        target.et_sms_code = null;
        target.su_get_sms_code = null;
        target.bt_go = null;

        // Detaching the listeners stops clicks on a view that is still alive from reaching the
        // fragment after unbind.
        if (view2131297945 != null) {
            view2131297945.setOnClickListener(null);
            view2131297945 = null;
        }
        if (view2131296496 != null) {
            view2131296496.setOnClickListener(null);
            view2131296496 = null;
        }
    }
}
