/*
 * Operation ticket screen that gets its dependencies from the user component and does its
 * create-time work only once a user session has started; datas starts as an empty list.
 */
package com.jalnolin.application.operticket;

import android.os.Bundle;

import com.jalnolin.common.model.OperTicket;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;

import java.util.ArrayList;
import java.util.List;

public class OperTicketActivity extends BaseUserActivity{

    List<OperTicket> datas = new ArrayList<>();

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        userComponent.inject(this);
    }

    @Override
    protected void onSetupActionBar() {

    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Returns early when no user session has started, so nothing after this check runs without
        // a session.
        if (!isUserSessionStarted()) {
            return;
        }


    }

    private void loadData() {

    }
}
