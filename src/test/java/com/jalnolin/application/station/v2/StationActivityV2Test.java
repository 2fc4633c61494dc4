package com.jalnolin.application.station.v2;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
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

/**
 * Opening a station with the extras the station lists put in: once the backend's station arrives, the screen holds its four pages
 * (home, assets, graph, video) under the station's name.
 */
@RunWith(RobolectricTestRunner.class)
public class StationActivityV2Test {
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
    public void opensTheStationWithItsPages() {
        StationActivityV2 station = open();
        final ViewPager pager = (ViewPager) station.findViewById(R.id.view_pager);
        SignIn.waitFor(() -> pager.getAdapter() != null);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("张江 110kV 变电站", station.getSupportActionBar().getTitle().toString());
    }

    /** The home page leaves its loading state with the station's dictionary values, counts and area. */
    @Test
    public void theHomePageShowsTheStation() {
        StationActivityV2 station = open();
        SignIn.waitFor(() -> station.findViewById(R.id.contentView) != null
                && station.findViewById(R.id.contentView).getVisibility() == View.VISIBLE
                && text(station, R.id.tiv_station_area).length() > 0
                && text(station, R.id.tv_count_untreaded_defect).length() > 0);
        assertEquals("110kV", text(station, R.id.tiv_voltage_level));
        assertEquals("浦东新区", text(station, R.id.tiv_station_area));
        assertEquals("1", text(station, R.id.tv_count_untreaded_defect));
    }

    private static StationActivityV2 open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationActivityV2.class)
                .putExtra(StationActivityV2.KEY_SUBSTATION_NAME, "张江 110kV 变电站")
                .putExtra(StationActivityV2.KEY_SUBSTATION_INFO_ID, 1L);
        return Robolectric.buildActivity(StationActivityV2.class, intent).setup().get();
    }

    private static String text(StationActivityV2 station, int id) {
        View view = station.findViewById(id);
        TextView text = view instanceof TextView ? (TextView) view : (TextView) view.findViewById(android.R.id.text2);
        return text.getText().toString();
    }
}
