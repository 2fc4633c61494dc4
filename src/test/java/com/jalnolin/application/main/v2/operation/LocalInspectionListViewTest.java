/*
 * Checks the offline path for station inspection records in two phases. First it opens
 * InspectionStationRecordDetailsActivity for record 2 and lets its adapter load while the network
 * is up. It then removes the active network, fills the work-info field and saves. Next it launches
 * the app through AppHost, switches the main pager to the operation tab and opens the local
 * inspection list, expecting exactly one row naming the station. The static operation helper finds
 * OperationFragment anywhere in the fragment tree for the second phase.
 */
package com.jalnolin.application.main.v2.operation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.AppHost;
import com.jalnolin.application.StartupActivity;
import com.jalnolin.application.inspections.stationrecord.InspectionRecordDetailsAdapter;
import com.jalnolin.application.inspections.stationrecord.InspectionRecordDetailsFragmentKt;
import com.jalnolin.application.inspections.stationrecord.InspectionStationRecordDetailsActivity;
import com.jalnolin.application.main.v2.MainActivity;
import com.jalnolin.common.model.InspectionStationRecordItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Backend;

/**
 * A station inspection saved without a network stays on the device, and the operation tab lists it among the local
 * inspection records.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalInspectionListViewTest {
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

    /**
     * A depth-first search of the fragment tree in list order: a direct match wins, otherwise an
     * added fragment's children are searched. Fragments that are not added are skipped. It returns
     * null when no OperationFragment is found, which is the condition the waits below poll on.
     */
    private static OperationFragment operation(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof OperationFragment) {
                return (OperationFragment) fragment;
            }
            OperationFragment inner = fragment.isAdded() ? operation(fragment.getChildFragmentManager().getFragments()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void listsTheRecordSavedOffline() {
        InspectionStationRecordItem started = new InspectionStationRecordItem();
        started.id = 2;
        // The activity is built with Robolectric from its own intent factory, and setup() takes it
        // through create, start and resume.
        InspectionStationRecordDetailsActivity details = Robolectric.buildActivity(InspectionStationRecordDetailsActivity.class,
                InspectionStationRecordDetailsActivity.getIntent(RuntimeEnvironment.getApplication(), started)).setup().get();
        InspectionRecordDetailsFragmentKt record = (InspectionRecordDetailsFragmentKt)
                details.getSupportFragmentManager().findFragmentById(R.id.contentView);
        // The adapter is awaited before the network is cut. This way the record's content loads
        // online, while the save below runs with no active network.
        SignIn.waitFor(() -> record.getRecordAdapter() != null);
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        RecyclerView list = record.getView().findViewById(R.id.recyleview);
        // Scrolling to the last item binds the work-info row as a child. The loop only visits
        // bound children and gives every HolderWorkInfo among them the same text.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        SignIn.idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof InspectionRecordDetailsAdapter.HolderWorkInfo) {
                ((InspectionRecordDetailsAdapter.HolderWorkInfo) holder).getWorkInfoEdit().setText("配电柜门锁已更换");
            }
        }
        TextView save = record.getView().findViewById(R.id.order_save);
        save.performClick();
        // Waiting until the save button is enabled again is taken as the sign that the save has
        // finished.
        SignIn.waitFor(save::isEnabled);

        mHost.launch(StartupActivity.class);
        MainActivity main = mHost.find(MainActivity.class);
        SignIn.waitFor(() -> ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter() != null);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        // Page 2 is the operation tab, and setCurrentItem with false jumps there without
        // animation. The fragment may still be attaching, hence the wait.
        SignIn.waitFor(() -> operation(main.getSupportFragmentManager().getFragments()) != null);
        View local = operation(main.getSupportFragmentManager().getFragments()).getView().findViewById(R.id.btn_local_inspection);
        // The local inspection button is clicked only once it is visible.
        SignIn.waitFor(() -> local.getVisibility() == View.VISIBLE);
        local.performClick();
        ViewGroup root = (ViewGroup) operation(main.getSupportFragmentManager().getFragments()).getView();
        // The local list is taken as the last child of the operation fragment's root view, so the
        // click must have appended it there. getMRecyleView returns its inner RecyclerView.
        RecyclerView localList = ((LocalInspectionListView) root.getChildAt(root.getChildCount() - 1)).getMRecyleView();
        // measure(0, 0) passes an unspecified spec, and layout gives a 1080×1920 frame, so the
        // RecyclerView binds its rows and getChildAt(0) exists.
        localList.measure(0, 0);
        localList.layout(0, 0, 1080, 1920);
        // Exactly one local record is expected: the one saved offline above.
        assertEquals(1, localList.getAdapter().getItemCount());
        assertEquals("金桥配电房", ((TextView) localList.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }
}
