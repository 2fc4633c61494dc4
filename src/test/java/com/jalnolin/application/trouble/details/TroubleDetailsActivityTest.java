/*
 * Robolectric tests of the trouble details screen, run against a local backend with a seeded user
 * that is started and stopped around each test. The first opens trouble 1 with need_edit set,
 * waits for the dispose button, checks the station name, and checks that dispose starts the
 * work-order builder in create_mode 6 with the trouble as order_data. The second opens an id the
 * backend has no trouble for and expects the error view to show the data-failure message.
 */
package com.jalnolin.application.trouble.details;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderActivity;
import com.jalnolin.common.model.TroubleDisplay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** A trouble opened from the history (need_edit): its details, and a work order built for it. */
@RunWith(RobolectricTestRunner.class)
public class TroubleDetailsActivityTest {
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
    public void showsTheTroubleAndGoesOnToAWorkOrder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TroubleDetailsActivity.class)
                .putExtra("trouble_id", 1L).putExtra("need_edit", true);
        TroubleDetailsActivity activity = Robolectric.buildActivity(TroubleDetailsActivity.class, intent).setup().get();
        View dispose = activity.findViewById(R.id.dispose);
        // The dispose button turning visible is taken as the sign that the trouble has loaded, so
        // the station name can be checked right after.
        SignIn.waitFor(() -> dispose.getVisibility() == View.VISIBLE);
        assertEquals("张江 110kV 变电站", ((TextView) activity.findViewById(R.id.station_name)).getText().toString());

        dispose.performClick();
        // The builder is started for a result, hence getNextStartedActivityForResult.
        Intent builder = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WorkOrderBuilderActivity.class.getName(), builder.getComponent().getClassName());
        assertEquals(6, builder.getIntExtra("create_mode", -1));
        // The builder gets the trouble itself as a Serializable TroubleDisplay, whose id must
        // equal the trouble_id that was opened.
        assertEquals(1L, ((TroubleDisplay) builder.getSerializableExtra("order_data")).id);
        SignIn.idle();
    }

    @Test
    public void aTroubleThatIsGoneShowsTheError() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TroubleDetailsActivity.class)
                .putExtra("trouble_id", 99L);
        TroubleDetailsActivity activity = Robolectric.buildActivity(TroubleDetailsActivity.class, intent).setup().get();
        TextView error = activity.findViewById(R.id.errorView);
        SignIn.waitFor(() -> error.getVisibility() == View.VISIBLE);
        // The error text is compared with the app's own string resource, not a literal, so it
        // matches whatever the resource holds.
        assertEquals(activity.getString(R.string.exception_get_data_failure), error.getText().toString());
    }
}
