/*
 * Covers the month-report hub for company 1. The tests check the grouping of reports by station
 * and the opening of one report's page, the listing and deleting of custom uploaded reports, and
 * how a load with the backend stopped fails. Lists come from the server, so each check first waits
 * for its adapter and, for RecyclerViews, lays the list out by hand.
 */
package com.jalnolin.application.statisticsreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.SignIn;
import com.jalnolin.application.statisticsreport.monthreportdetails.MonthReportDetailsActivity;
import com.jalnolin.application.statisticsreport.monthreports.MonthReportsFragment;
import com.jalnolin.common.model.MonthReportGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Backend;

/** The company's month reports, grouped by station as the report hub lists them; a report opens its page. */
@RunWith(RobolectricTestRunner.class)
public class MonthReportManagerActivityTest {
    private String mBase;

    @Before
    public void setUp() throws Exception {
        // Backend.start returns the server's base URL.
        mBase = Backend.start();
        SignIn.seedUser();
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop();
    }

    @Test
    public void listsTheReportsByStationAndOpensOne() {
        MonthReportManagerActivity activity = Robolectric.buildActivity(MonthReportManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MonthReportManagerActivity.class)).setup().get();
        // The view, its adapter and a group count of two are all awaited, because the list is
        // built in a fragment only after the reports load.
        SignIn.waitFor(() -> activity.findViewById(R.id.swipe_list) != null
                && ((ExpandableListView) activity.findViewById(R.id.swipe_list)).getExpandableListAdapter() != null
                && ((ExpandableListView) activity.findViewById(R.id.swipe_list)).getExpandableListAdapter().getGroupCount() == 2);
        ExpandableListView list = activity.findViewById(R.id.swipe_list);
        ExpandableListAdapter reports = list.getExpandableListAdapter();
        assertEquals("张江 110kV 变电站", ((MonthReportGroup) reports.getGroup(0)).name);
        // Station 1 has two monthly reports and the second group has one, so three reports are
        // listed in all.
        assertEquals(2, reports.getChildrenCount(0));
        assertEquals(1, reports.getChildrenCount(1));

        // The child view is made straight from the adapter, with no view to reuse, instead of
        // being taken from a laid-out list.
        View june = reports.getChildView(0, 1, false, null, list);
        assertEquals("2019年06月", ((TextView) june.findViewById(R.id.tv_time)).getText().toString());
        june.findViewById(R.id.linear_root).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(MonthReportDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details page gets its page through the "url" extra, and the path names the station
        // id and the month 201906.
        assertTrue(details.getStringExtra("url").endsWith("report/1_201906.html"));
    }

    @Test
    public void theCustomReportsPageListsTheUploadedReports() {
        MonthReportManagerActivity activity = Robolectric.buildActivity(MonthReportManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MonthReportManagerActivity.class)).setup().get();
        // The custom-report page is a separate fragment, so its container is awaited before the
        // RecyclerView inside it is looked up.
        SignIn.waitFor(() -> activity.findViewById(R.id.custom_report_content) != null);
        android.support.v7.widget.RecyclerView reports = activity.findViewById(R.id.custom_report_content).findViewById(R.id.contentView);
        SignIn.waitFor(() -> reports.getAdapter() != null && reports.getAdapter().getItemCount() == 1);
        // Without a measure and layout, Robolectric creates no child rows, and getChildAt(0) would
        // return null.
        reports.measure(0, 0);
        reports.layout(0, 0, 1080, 1920);
        assertEquals("张江站 2019 年 6 月运行报告", ((TextView) reports.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aConfirmedDeleteTakesTheCustomReportOffTheList() {
        MonthReportManagerActivity activity = Robolectric.buildActivity(MonthReportManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MonthReportManagerActivity.class)).setup().get();
        SignIn.waitFor(() -> activity.findViewById(R.id.custom_report_content) != null);
        android.support.v7.widget.RecyclerView reports = activity.findViewById(R.id.custom_report_content).findViewById(R.id.contentView);
        SignIn.waitFor(() -> reports.getAdapter() != null && reports.getAdapter().getItemCount() == 1);
        reports.measure(0, 0);
        reports.layout(0, 0, 1080, 1920);
        reports.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        // The delete button only asks for confirmation; the row is removed after the dialog's
        // positive button is clicked.
        SignIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The count going to zero shows the server delete succeeded and the adapter was refreshed.
        SignIn.waitFor(() -> reports.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aFailedLoadShowsTheErrorInsteadOfLoading() throws Exception {
        // The backend is stopped before the activity is built so that its first load fails.
        Backend.stop();
        MonthReportManagerActivity activity = Robolectric.buildActivity(MonthReportManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MonthReportManagerActivity.class)).setup().get();
        View[] page = {null};
        // The ternary keeps the view already found when a later fragment is not a
        // MonthReportsFragment. The wait ends only once that view shows its error view.
        SignIn.waitFor(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                page[0] = fragment instanceof MonthReportsFragment ? fragment.getView() : page[0];
            }
            return page[0] != null && page[0].findViewById(R.id.errorView).getVisibility() == View.VISIBLE;
        });
        // The loading view must be gone and not just covered, so the page never shows both states
        // at once.
        assertEquals(View.GONE, page[0].findViewById(R.id.loadingView).getVisibility());
    }
}
