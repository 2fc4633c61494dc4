/*
 * Tests the filter popup of the near events list, reaching the list through the shared events tab
 * helpers. One test ticks a single event group in the popup and confirms, then watches the total
 * count change. The others check how the popup's type row, rg_type, measures and lays out its
 * check boxes. openFilter clicks the filter until its popup is showing; filter ticks only the box
 * whose text matches the given group.
 */
package com.jalnolin.application.main.v2.events.evt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalnolin.application.AppHost;
import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.main.v2.events.EventManagerFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The near events filtered by the event types of the server's event groups. */
@RunWith(RobolectricTestRunner.class)
public class EventsFragmentTest {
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
    public void filtersTheEventsByType() {
        View page = EventManagerFragmentTest.events(EventManagerFragmentTest.eventsTab(mHost)).getView();
        TextView total = page.findViewById(R.id.tv_total);
        // The single event is counted before any filter is applied.
        SignIn.waitFor(() -> total.getText().toString().equals("事件总数：1 件"));
        // Filtering to the first group must drop the count to 0, and the second group must bring
        // the event back.
        filter(page, "事件");
        SignIn.waitFor(() -> total.getText().toString().equals("事件总数：0 件"));
        filter(page, "告警");
        SignIn.waitFor(() -> total.getText().toString().equals("事件总数：1 件"));
    }

    @Test
    public void theTypeRowTakesTheAtMostWidthItIsGiven() {
        ViewGroup types = openFilter(page()).findViewById(R.id.rg_type);
        // Under an AT_MOST spec of 300, the row must measure exactly 300 wide, taking all the
        // width it may.
        types.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(300, types.getMeasuredWidth());
    }

    @Test
    public void anEmptyTypeRowIsOnlyItsPaddingTall() {
        ViewGroup types = openFilter(page()).findViewById(R.id.rg_type);
        // With its children removed, the row's height under an UNSPECIFIED spec must be only its
        // top and bottom padding; the 500 given with UNSPECIFIED does not cap it.
        types.removeAllViews();
        types.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.UNSPECIFIED));
        assertEquals(types.getPaddingTop() + types.getPaddingBottom(), types.getMeasuredHeight());
    }

    @Test
    public void theTypeBoxesLieInsideTheirPaddedRow() {
        ViewGroup types = openFilter(page()).findViewById(R.id.rg_type);
        // The looper is idled so the popup has been laid out before each child's bottom is
        // compared with the row's height.
        SignIn.idle();
        for (int i = 0; i < types.getChildCount(); i++) {
            assertTrue(types.getChildAt(i).getBottom() <= types.getHeight());
        }
    }

    /**
     * Each call launches the app and opens the events tab again, so a test calls it once.
     */
    private View page() {
        return EventManagerFragmentTest.events(EventManagerFragmentTest.eventsTab(mHost)).getView();
    }

    /** Opens the filter and answers its popup's view. */
    private static View openFilter(View page) {
        // The click sits inside the waited condition, so it is repeated on every check until the
        // latest popup is showing.
        SignIn.waitFor(() -> {
            page.findViewById(R.id.filter_lay).performClick();
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shown != null && shown.isShowing();
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Opens the filter, ticks the event group named so and confirms. */
    private static void filter(View page, String group) {
        View popup = openFilter(page);
        ViewGroup types = popup.findViewById(R.id.rg_type);
        for (int i = 0; i < types.getChildCount(); i++) {
            CheckBox type = (CheckBox) types.getChildAt(i);
            // Every box is set: checked only where its text equals the group name, and unchecked
            // otherwise.
            type.setChecked(group.equals(type.getText().toString()));
        }
        popup.findViewById(R.id.btn_confirm).performClick();
        SignIn.idle();
    }
}
