/*
 * Connects an OperTicketSelectFragment to its layout by storing the fragment and filling its
 * mPicker field from the given root view; unbind() later clears both.
 */
package com.jalnolin.application.operticket.select;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolin.application.R;
import com.jalnolin.application.operticket.list.OperTicketPicker;

public final class OperTicketSelectFragment_ViewBinding implements Unbinder {
    private OperTicketSelectFragment target;

    @UiThread
    public OperTicketSelectFragment_ViewBinding(OperTicketSelectFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if R.id.picker is missing or is not an OperTicketPicker,
        // so binding fails at once instead of leaving mPicker null.
        target.mPicker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'mPicker'", OperTicketPicker.class);
    }

    @Override
    public void unbind() {
        OperTicketSelectFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPicker = null;
    }
}
