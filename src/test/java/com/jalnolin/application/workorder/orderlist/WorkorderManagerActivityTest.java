/*
 * Runs WorkorderManagerActivity under Robolectric against a backend started for each test with a
 * seeded signed-in user, then reads the order lists its pages render. The outer pager
 * R.id.contentView switches pages, and on the control page an inner pager R.id.view_pager holds
 * today's list as its first child. Loads finish asynchronously, so every check polls through
 * SignIn.waitFor rather than asserting at once. Two tests stop the backend to see the error view
 * replace the loading view. The creation test passes the builder's result back to the manager by
 * hand, because Robolectric only records a started activity and never delivers its result.
 */
package com.jalnolin.application.workorder.orderlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderActivity;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderActivityTest;
import com.jalnolin.common.widget.TextItemViewLeft;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * The work orders of the operation grid: today's in the control view, then the history narrowed to one state; an order
 * created from another page shows on today's on return.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkorderManagerActivityTest {
    /**
     * Base URL returned by Backend.start, handed to the builder helper so it can query the
     * server's orders after a submit.
     */
    private String mBase;

    @Before
    public void setUp() throws Exception {
        // The backend is started before the user is seeded, and its base URL is kept for direct
        // queries.
        mBase = Backend.start();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, including the two that already stopped the backend themselves.
        Backend.stop();
    }

    /**
     * Nothing lays these views out on its own here, so the helper measures the RecyclerView and
     * lays it out at 1000 by 2000. Without that, getChildAt(0) returns null even when the adapter
     * holds items. It is called again on every waitFor poll, so rows that arrived since the last
     * poll get laid out too.
     */
    private static RecyclerView list(View page) {
        RecyclerView rows = page.findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return rows;
    }

    @Test
    public void listsTodaysOrdersAndFiltersTheHistoryByState() {
        WorkorderManagerActivity manager = Robolectric.buildActivity(WorkorderManagerActivity.class).setup().get();
        ViewPager pages = manager.findViewById(R.id.contentView);
        // The control page is selected first so the inner pager and its first child exist before
        // they are looked up.
        pages.setCurrentItem(WorkorderManagerActivity.CURRENT_ORDER_POSITION);
        View today = ((ViewPager) manager.findViewById(R.id.view_pager)).getChildAt(0);
        // The seed data holds exactly one order for today, so a count of 1 means the load is done.
        SignIn.waitFor(() -> list(today).getAdapter().getItemCount() == 1);
        assertEquals("GD0001", ((TextView) list(today).getChildAt(0).findViewById(R.id.tv_order_code)).getText().toString());

        // Index 2 of the outer pager is the history page, which is shown unfiltered first.
        pages.setCurrentItem(2);
        View history = pages.getChildAt(2);
        // the page's own load (all states) has come before the user filters it
        SignIn.waitFor(() -> list(history).getAdapter().getItemCount() > 1);
        // The status menu item opens a list dialog, and idling lets that dialog show before
        // ShadowDialog fetches it.
        shadowOf(manager).clickMenuItem(R.id.action_status);
        SignIn.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        // Only one seeded order is in the chosen state, so a count of 1 shows the filtered result
        // has replaced the full list.
        SignIn.waitFor(() -> list(history).getAdapter().getItemCount() == 1);
        assertEquals("WH0002", ((TextView) list(history).getChildAt(0).findViewById(R.id.tv_order_code)).getText().toString());
        // The filter header must name the chosen state, so the page shows which filter is active.
        assertEquals(true, ((TextView) history.findViewById(R.id.tv_filter)).getText().toString().contains("已完成"));
    }

    @Test
    public void anOrderCreatedFromTheFuturePageShowsOnTodays() throws Exception {
        WorkorderManagerActivity manager = Robolectric.buildActivity(WorkorderManagerActivity.class).setup().get();
        ((ViewPager) manager.findViewById(R.id.contentView)).setCurrentItem(WorkorderManagerActivity.CURRENT_ORDER_POSITION);
        ViewPager control = manager.findViewById(R.id.view_pager);
        View today = control.getChildAt(0);
        SignIn.waitFor(() -> list(today).getAdapter().getItemCount() == 1);
        // Moves the inner pager to index 1 before tapping add, so the order is created from that
        // page rather than from today's.
        control.setCurrentItem(1);
        SignIn.idle();
        shadowOf(manager).clickMenuItem(R.id.action_add);
        SignIn.idle();
        // The add action started the builder for a result; the captured intent is built into a
        // real builder and later identifies the request in receiveResult.
        ShadowActivity.IntentForResult build = shadowOf(manager).getNextStartedActivityForResult();
        WorkOrderBuilderActivity builder = Robolectric.buildActivity(WorkOrderBuilderActivity.class, build.intent).setup().get();
        // The builder fills its order number once its own load is done, so picking waits for that.
        SignIn.waitFor(() -> ((TextItemViewLeft) builder.findViewById(R.id.tv_order_number)).getText().length() > 0);
        WorkOrderBuilderActivityTest.pickDefect(builder);
        // The created order uses task type 1, the same type the builder test's defect orders use.
        WorkOrderBuilderActivityTest.carryOutAndSubmit(builder, 1, mBase);
        shadowOf(manager).receiveResult(build.intent, shadowOf(builder).getResultCode(), shadowOf(builder).getResultIntent());
        // Delivering the result makes today's list reload, and it must now hold the new order
        // beside the seeded one.
        SignIn.waitFor(() -> list(today).getAdapter().getItemCount() == 2);
    }

    @Test
    public void aFailedHistorySearchShowsTheErrorInsteadOfLoading() throws Exception {
        WorkorderManagerActivity manager = Robolectric.buildActivity(WorkorderManagerActivity.class).setup().get();
        ViewPager pages = manager.findViewById(R.id.contentView);
        pages.setCurrentItem(2);
        View history = pages.getChildAt(2);
        SignIn.waitFor(() -> list(history).getAdapter().getItemCount() > 1);
        // The backend is stopped only after the page's first load succeeds, so only the filtered
        // search fails.
        Backend.stop();
        shadowOf(manager).clickMenuItem(R.id.action_status);
        SignIn.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        // The failed search must show the error view and take the loading view away, not leave the
        // spinner running.
        SignIn.waitFor(() -> history.findViewById(R.id.errorView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, history.findViewById(R.id.loadingView).getVisibility());
    }

    @Test
    public void anUnreachableServerShowsTheErrorOnTodaysOrders() throws Exception {
        // The backend is down before the activity is built, so the very first load of today's
        // orders fails.
        Backend.stop();
        WorkorderManagerActivity manager = Robolectric.buildActivity(WorkorderManagerActivity.class).setup().get();
        ((ViewPager) manager.findViewById(R.id.contentView)).setCurrentItem(WorkorderManagerActivity.CURRENT_ORDER_POSITION);
        View today = ((ViewPager) manager.findViewById(R.id.view_pager)).getChildAt(0);
        SignIn.waitFor(() -> today.findViewById(R.id.errorView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, today.findViewById(R.id.loadingView).getVisibility());
    }
}
