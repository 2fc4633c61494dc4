/*
 * Starts the app from StartupActivity through AppHost, finds MainActivity and turns its pager to
 * item 1, the energy tab. The first test waits for today's use to show as "1,200" and checks the
 * station name in the toolbar beside the energy pager. The second test switches the use page to
 * its month view and pages back to January. It then checks the comparison period that the
 * presenter's UseEnergyData holds, with each date encoded as a yyyymmdd integer.
 */
package com.jalnolin.application.main.v2.energy;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.jalnolin.application.AppHost;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.StartupActivity;
import com.jalnolin.application.main.v2.MainActivity;
import com.jalnolin.application.main.v2.energy.useenergy.UseEnergyData;
import com.jalnolin.application.main.v2.energy.useenergy.UseEnergyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import backend.Backend;

/** The energy tab: the first station of the user and its use of today, summed from the backend's hourly values. */
@RunWith(RobolectricTestRunner.class)
public class EnergyControlFragmentTest {
    /**
     * The host keeps the screens it launches; tearDown destroys them before the backend stops.
     */
    private final AppHost mHost = new AppHost();

    @Before
    public void setUp() throws Exception {
        Backend.start();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        mHost.destroy();
        Backend.stop();
    }

    @Test
    public void showsTheStationsUseOfToday() {
        mHost.launch(StartupActivity.class);
        MainActivity main = mHost.find(MainActivity.class);
        SignIn.waitFor(() -> ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter() != null);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // contentEquals compares the CharSequence directly; the expected text uses a grouping
        // comma.
        SignIn.waitFor(() -> "1,200".contentEquals(((TextView) main.findViewById(R.id.tv_use_elec)).getText()));
        // The title is looked up in the energy pager's parent, where the toolbar sits beside the
        // pager.
        assertEquals("张江 110kV 变电站", ((TextView) ((View) main.findViewById(R.id.energy_control_viewpager).getParent())
                .findViewById(R.id.toolbar_title)).getText().toString());
    }

    /** The month view paged back to January compares it with the whole December of the year before. */
    @Test
    public void januaryIsComparedWithTheDecemberBefore() {
        mHost.launch(StartupActivity.class);
        MainActivity main = mHost.find(MainActivity.class);
        SignIn.waitFor(() -> ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter() != null);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        SignIn.waitFor(() -> "1,200".contentEquals(((TextView) main.findViewById(R.id.tv_use_elec)).getText()));
        EnergyControlFragment energy = null;
        // Each child fragment of the fragment in android.R.id.content is checked, and the last
        // EnergyControlFragment found is kept; energy stays null if none is attached.
        for (Fragment page : main.getSupportFragmentManager().findFragmentById(android.R.id.content).getChildFragmentManager().getFragments()) {
            energy = page instanceof EnergyControlFragment ? (EnergyControlFragment) page : energy;
        }
        UseEnergyFragment use = (UseEnergyFragment) energy.childFragments[0];
        View view = use.getView();
        view.findViewById(R.id.rb_month).performClick();
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added; in March the expected label reads
        // "<year>年3月1日".
        String monthStart = now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月1日";
        SignIn.waitFor(() -> monthStart.contentEquals(((TextView) view.findViewById(R.id.text_show_time_start)).getText()));
        // The data object is fetched once; the later reads see the clicks' effect only because the
        // presenter updates this same object.
        UseEnergyData data = use.getPresenter().getData();
        // A value of year*10000 + month*100 + day has 101 as its last four digits only on January
        // 1. Each click goes back one month, capped at 12, so a March start takes two clicks.
        for (int i = 0; i < 12 && data.ymdCustomStart % 10000 != 101; i++) {
            view.findViewById(R.id.img_last).performClick();
            SignIn.idle();
        }
        // For a start of year*10000+101, the comparison must run from (year-1)*10000+1201 to
        // (year-1)*10000+1231, the whole December before.
        int year = data.ymdCustomStart / 10000;
        assertEquals(year * 10000 + 101, data.ymdCustomStart);
        assertEquals((year - 1) * 10000 + 1201, data.ymdCustomStartLast);
        assertEquals((year - 1) * 10000 + 1231, data.ymdCustomEndLast);
    }
}
