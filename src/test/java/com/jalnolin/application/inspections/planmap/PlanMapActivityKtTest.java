/*
 * Robolectric tests of PlanMapActivityKt opened with no extra arguments. One waits for the Baidu
 * map to centre on the inspectors that have a location. The other hands the page a driving-route
 * result built in the test, then reads the map's overlays by reflection to check the drawn line
 * and the new centre.
 */
package com.jalnolin.application.inspections.planmap;

import static org.junit.Assert.assertEquals;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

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
        // The map's centre is polled until its latitude is below 32, and only then is it checked
        // to within 0.02 degrees.
        SignIn.waitFor(() -> activity.findViewById(R.id.map_view) != null
                && ((MapView) activity.findViewById(R.id.map_view)).getMap().getMapStatus().target.latitude < 32);
        // Only 张运维 (31.2, 121.6) has a location; the map shows it in Baidu's coordinates, a few hundred metres off.
        assertEquals(31.2, ((MapView) activity.findViewById(R.id.map_view)).getMap().getMapStatus().target.latitude, 0.02);
        // The 0.02-degree tolerance absorbs the coordinate shift.
        assertEquals(121.6, ((MapView) activity.findViewById(R.id.map_view)).getMap().getMapStatus().target.longitude, 0.02);
    }

    @Test
    public void drawsTheDrivingRouteFoundAndZoomsToIt() throws Exception {
        PlanMapActivityKt activity = Robolectric.buildActivity(PlanMapActivityKt.class,
                PlanMapActivityKt.Companion.getSkipIntent(RuntimeEnvironment.getApplication(), null, false)).setup().get();
        // The map page is the fragment at android.R.id.content.
        PlanMapFragmentKt2 page = (PlanMapFragmentKt2) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        BaiduMap map = ((MapView) activity.findViewById(R.id.map_view)).getMap();
        // Waiting for the first centring keeps it from moving the map after the route below is
        // drawn.
        SignIn.waitFor(() -> map.getMapStatus().target.latitude < 32);
        // The route search answers one driving route of two steps (its own service cannot be reached here).
        DrivingRouteLine.DrivingStep first = new DrivingRouteLine.DrivingStep();
        // The two steps share the point (31.22, 121.61), giving 2 + 2 way points.
        first.setWayPoints(Arrays.asList(new LatLng(31.20, 121.60), new LatLng(31.22, 121.61)));
        DrivingRouteLine.DrivingStep second = new DrivingRouteLine.DrivingStep();
        second.setWayPoints(Arrays.asList(new LatLng(31.22, 121.61), new LatLng(31.30, 121.70)));
        DrivingRouteLine line = new DrivingRouteLine();
        line.setSteps(Arrays.asList(first, second));
        DrivingRouteResult result = new DrivingRouteResult(SearchResult.ERRORNO.NO_ERROR);
        result.getRouteLines().add(line);
        // The result goes straight to the page's route callback.
        page.onGetDrivingRouteResult(result);

        // BaiduMap keeps its overlays in a private field, read here by reflection; the loop keeps
        // the last Polyline.
        Field overlays = BaiduMap.class.getDeclaredField("overlays");
        overlays.setAccessible(true);
        Polyline drawn = null;
        for (Object overlay : (List<?>) overlays.get(map)) {
            drawn = overlay instanceof Polyline ? (Polyline) overlay : drawn;
        }
        // The shared point appears twice: the two steps give four points in total.
        assertEquals(4, drawn.getPoints().size());
        // The last point is the second step's end.
        assertEquals(31.30, drawn.getPoints().get(3).latitude, 1e-9);
        // The centre is the midpoint of the route's extremes: (31.20 + 31.30) / 2 = 31.25 and
        // (121.60 + 121.70) / 2 = 121.65.
        assertEquals(31.25, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(121.65, map.getMapStatus().target.longitude, 1e-9);
    }
}
