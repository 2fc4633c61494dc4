package com.jalnolin.application.inspections.planmap;

import static org.junit.Assert.assertEquals;

import com.baidu.mapapi.map.MapView;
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

/** The inspectors online, as the statistic page opens their map: the map centres on those with a location. */
@RunWith(RobolectricTestRunner.class)
public class PlanMapActivityKtTest {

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
    public void centresOnTheInspectorsOnline() {
        PlanMapActivityKt activity = Robolectric.buildActivity(PlanMapActivityKt.class,
                PlanMapActivityKt.Companion.getSkipIntent(RuntimeEnvironment.getApplication(), null, false)).setup().get();
        SignIn.waitFor(() -> activity.findViewById(R.id.map_view) != null
                && ((MapView) activity.findViewById(R.id.map_view)).getMap().getMapStatus().target.latitude < 32);
        // Only 张运维 (31.2, 121.6) has a location; the map shows it in Baidu's coordinates, a few hundred metres off.
        assertEquals(31.2, ((MapView) activity.findViewById(R.id.map_view)).getMap().getMapStatus().target.latitude, 0.02);
        assertEquals(121.6, ((MapView) activity.findViewById(R.id.map_view)).getMap().getMapStatus().target.longitude, 0.02);
    }
}
