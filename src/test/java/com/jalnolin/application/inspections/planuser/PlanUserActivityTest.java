package com.jalnolin.application.inspections.planuser;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The inspectors of a team's plans of the day, as the statistic page opens them: each person once. */
@RunWith(RobolectricTestRunner.class)
public class PlanUserActivityTest {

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
    public void listsEachInspectorOfTheTeamsPlans() {
        PlanUserActivity activity = Robolectric.buildActivity(PlanUserActivity.class,
                PlanUserActivity.Companion.getSkipIntent(RuntimeEnvironment.getApplication(), "1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyle_view);
        SignIn.waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("张运维", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("李班长", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }
}
