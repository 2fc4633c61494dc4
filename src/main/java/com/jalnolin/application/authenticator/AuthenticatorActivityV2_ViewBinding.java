/*
 * Binds the layout views of AuthenticatorActivityV2 for ButterKnife. The constructor looks up
 * three optional views in the source view and assigns them to the activity's fields, and unbind
 * clears them again. Call unbind only once, because a second call throws.
 */
package com.jalnolin.application.authenticator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;

public class AuthenticatorActivityV2_ViewBinding implements Unbinder {
    private AuthenticatorActivityV2 target;

    @UiThread
    public AuthenticatorActivityV2_ViewBinding(AuthenticatorActivityV2 target) {
        // With no explicit source, lookups search the window's decor view, which holds the whole
        // content layout of the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthenticatorActivityV2_ViewBinding(AuthenticatorActivityV2 target, View source) {
        this.target = target;

        // An optional lookup leaves the field null rather than failing when the id is absent from
        // the layout.
        target.rootLayout = Utils.findOptionalViewAsType(source, 2131297796, "field 'rootLayout'", ViewGroup.class);
        target.fragment_layout = Utils.findOptionalViewAsType(source, R.id.fragment_layout, "field 'fragment_layout'",LinearLayout.class);
        target.icon_layout = Utils.findOptionalViewAsType(source, R.id.icon_layout, "field 'icon_layout'",LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AuthenticatorActivityV2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.fragment_layout=null;
        target.icon_layout=null;
    }
}
