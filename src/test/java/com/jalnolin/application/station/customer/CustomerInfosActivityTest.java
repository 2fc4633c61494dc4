/*
 * Opens the customer screen for station 1 against a backend started per test with a seeded user.
 * The test waits for the customer's name in the name field's text2 view, deletes the customer
 * through the confirmation dialog, and waits for the empty view. It then builds a second screen
 * for the same station, which must show the empty view with the info view invisible. open() builds
 * every screen the same way, so the second one reads the server's state after the delete.
 */
package com.jalnolin.application.station.customer;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.station.customer.customers.CustomerInfosActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Backend;

/**
 * A station's customer, as the station home opens it: the backend's customer of station 1 is shown, and deleted it is
 * no longer the station's.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerInfosActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop();
    }

    @Test
    public void showsAndDeletesTheCustomerOfTheStation() {
        CustomerInfosActivity activity = open();
        final View name = activity.findViewById(R.id.tiv_custom_name);
        // The name field is a compound view whose value sits in its android.R.id.text2 child. The
        // customer loads asynchronously, so the test polls for it.
        SignIn.waitFor(() -> ((TextView) name.findViewById(android.R.id.text2)).getText().toString().equals("王站长"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.customer_info).getVisibility());

        activity.findViewById(R.id.deleteCustomer).performClick();
        // Lets the confirmation dialog show before its positive button is pressed.
        SignIn.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignIn.waitFor(() -> activity.findViewById(R.id.customer_none).getVisibility() == View.VISIBLE);
        // opened again, the station has no customer
        CustomerInfosActivity again = open();
        SignIn.waitFor(() -> again.findViewById(R.id.customer_none).getVisibility() == View.VISIBLE);
        // The info view is expected INVISIBLE, not GONE, so either of those values is checked
        // exactly.
        assertEquals(View.INVISIBLE, again.findViewById(R.id.customer_info).getVisibility());
    }

    private static CustomerInfosActivity open() {
        // station_id is put as a long (1L), so the screen receives a long extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerInfosActivity.class)
                .putExtra("station_id", 1L);
        return Robolectric.buildActivity(CustomerInfosActivity.class, intent).setup().get();
    }
}
