package com.jalnolin.application.company.roleEdit.operationAuthority;

import android.content.Context;

import com.jalnolin.application.company.roleEdit.eventAuthority.PushevtAdapter;
import com.jalnolin.common.event.RoleAuthEvent;

/**
 * A flat list of operation permissions with a check box each; every change posts the checked ids on the bus.
 */
public class AuthorityAdapter extends PushevtAdapter {

    public AuthorityAdapter(Context context) {
        super(context);
    }

    @Override
    protected void post(String ids) {
        RoleAuthEvent event = new RoleAuthEvent();
        event.auth = ids;
        mRxBus.post(event);
    }
}
