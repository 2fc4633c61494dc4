/*
 * Shows a monthly report web page in an X5 web view with a progress indicator. It reads the URL,
 * station name and year-month from the host activity's intent. onViewCreated binds the toolbar,
 * hides the LCE error and loading views, loads the URL and then asks the presenter to load. The
 * presenter's Boolean result arrives in setData and becomes showShare, which both the toolbar menu
 * and the options menu read, so the share action stays hidden until that result is true. The web
 * view is resumed, paused and destroyed along with the fragment.
 */
package com.jalnolin.application.statisticsreport.monthreportdetails;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;
import com.jalnolin.common.utils.Utils;
import com.jalnolin.common.utils.WebViewX5Util;
import com.jalnolin.common.widget.ProgressX5WebView;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.util.Locale;

public class MonthReportDetailsFragment extends MvpLceFragment<ProgressX5WebView, Boolean, MonthReportDetailsView, MonthReportDetailsPresenter> implements
        MonthReportDetailsView {

    /**
     * Intent extra keys read from the host activity's intent; YM carries an int in
     * year-times-100-plus-month form, as the share text splits it.
     */
    public final static String URL = "url";
    public final static String STATION_NAME = "station_name";
    public final static String YM = "ym";

    /**
     * Optional binding looked up by the id tool_bar; onViewCreated and onVisibleMenu call it
     * directly, so the layout is expected to contain that view.
     */
    @Nullable
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;

    /**
     * Share item visibility; false until setData delivers the presenter's result.
     */
    private boolean showShare = false;

    /**
     * URL loaded into the web view, kept so the share text can include it.
     */
    private String urlStirng;

    public MonthReportDetailsFragment() {

    }


    public static Fragment newInstance() {
        return new MonthReportDetailsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_month_report_details, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come before any use of mToolBar below.
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);

        // Hides the LCE error and loading views so only the web view shows while the page loads.
        this.errorView.setVisibility(View.GONE);
        this.loadingView.setVisibility(View.GONE);

        // The navigation icon finishes the whole host activity.
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = MonthReportDetailsFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        // The toolbar keeps its own menu copy; onVisibleMenu applies the current showShare, still
        // false here, so share starts hidden.
        mToolBar.inflateMenu(R.menu.fragment_month_report_details);
        onVisibleMenu();
        // Toolbar item clicks go through the same handler as the options menu.
        mToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return onOptionsItemSelected(item);
            }
        });

        String url = getActivity().getIntent().getStringExtra(URL);
        // A null or empty URL gives a toast and the error state; the web view is not set up and
        // the presenter is not asked to load, so share stays hidden.
        if (url == null || url.isEmpty()) {
            Toast.makeText(getContext(), "url出错", Toast.LENGTH_SHORT).show();
            this.showError(new Exception("无数据"), false);
        } else {
            // Remote web content debugging is turned on only on API 19 or later and only for
            // debuggable builds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    && (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
            WebViewX5Util.webviewSetting(contentView);
            urlStirng = getActivity().getIntent().getStringExtra(URL);
            contentView.loadUrl(urlStirng);
            contentView.requestFocus();
            // The presenter load runs apart from the page load; its result only decides share
            // visibility through setData.
            loadData(false);
        }
    }

    /**
     * Syncs the toolbar's share item with showShare; the toolbar menu must already be inflated, or
     * findItem finds no share item.
     */
    public void onVisibleMenu() {
        MenuItem shareItem = mToolBar.getMenu().findItem(R.id.share);
        shareItem.setVisible(showShare);
    }

    /**
     * Options-menu counterpart of onVisibleMenu, rebuilt each time invalidateOptionsMenu runs.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_month_report_details, menu);
        MenuItem shareItem = menu.findItem(R.id.share);
        shareItem.setVisible(showShare);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.share) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Share");

            // ym is split as year = ym / 100 and month = ym % 100, so 201703 becomes 2017 and 03;
            // a missing extra gives 0, year 0 and month 00.
            int ym = getActivity().getIntent().getIntExtra("ym", 0);
            String sharingText = String.format(Locale.US, "%s(%d年%02d月)运行月报\n %s"
                    , getActivity().getIntent().getStringExtra(STATION_NAME), ym / 100, ym % 100, urlStirng);
            intent.putExtra(Intent.EXTRA_TEXT, sharingText);

            // Launches the chooser in a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Intent.createChooser(intent, "月报分享"));
        }
        // Returns the superclass result for every item, the share item included.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // The LCE error text is the localized message of the exception passed to showError.
        return e.getLocalizedMessage();
    }

    @Override
    public MonthReportDetailsPresenter createPresenter() {
        // Takes the presenter from the host activity's component, so this fragment must be hosted
        // by MonthReportDetailsActivity or the cast fails.
        return ((MonthReportDetailsActivity) getActivity()).getComponent().presenter();
    }


    /**
     * The presenter's Boolean decides share visibility; both menu copies are refreshed, the
     * options menu by invalidation and the toolbar menu directly.
     */
    @Override
    public void setData(Boolean t) {
        showShare = t;
        getActivity().invalidateOptionsMenu();
        onVisibleMenu();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh is ignored; every load goes through the same presenter call.
        presenter.loaddata();
    }

    @Override
    public void onResume() {
        super.onResume();
        // contentView can be null here, hence the check before resuming the page and its timers.
        if (contentView != null) {
            contentView.onResume();
            contentView.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (contentView != null) {
            contentView.onPause();
            contentView.pauseTimers();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the web view once the fragment is destroyed.
        Utils.destroyWebView(contentView);
    }
}
