/*
 * Opens the event details screen. StartActivity puts the event and where it was opened from into
 * the intent. onUserComponentSetup builds the screen's subcomponent from the user component.
 * onCreateImpl adds the details fragment to the content view, but only when a user session has
 * started. The action bar's up arrow finishes the activity.
 */
package com.jalnolin.application.main.v2.events.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.jalnolin.application.R;
import com.jalnolin.common.model.EventDisplay;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * Hosts EventDetailsFragment, which reads the event ("hisEvent") and where it was opened from
 * ("come_from") from this activity's intent.
 */
public class EventsDetailActivity extends BaseUserActivity {

    /**
     * Stays null until onUserComponentSetup runs, which builds it once for this activity.
     */
    EventsDetailComponent component;

    public static void StartActivity(Context context, EventDisplay hisEvent, int comeFrom) {
        Intent intent = new Intent(context, EventsDetailActivity.class);
        intent.putExtra("hisEvent", hisEvent);
        intent.putExtra("come_from", comeFrom);
        context.startActivity(intent);
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.event_details);
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a started user session no fragment is added and the screen stays empty.
        if (isUserSessionStarted()) {
            // After recreation the fragment manager restores the earlier fragment, so a new one is
            // added only when the content view holds none; otherwise two would stack.
            Fragment content = getSupportFragmentManager().findFragmentById(android.R.id.content);
            if (content == null) {
                content = EventDetailsFragment.newInstance();
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), content, android.R.id.content);
            }
        }
    }

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        component = userComponent.addEventsDetailComponent(new EventsDetailModule());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen instead of navigating elsewhere; any other item goes to
        // the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
