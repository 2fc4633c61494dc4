package com.jalnolin.application.chart.historybarcharts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.R;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * Hosts one HistoryBarChartFragment and builds the per-screen component from the id, data type
 * and workspace passed in the launch extras.
 */
public class HistoryBarChartActivity extends BaseUserActivity {

    public static final String GRAPH_HISTORY_LINE_CHART_ID = "history_line_chart_id";
    public static final String GRAPH_HISTORY_LINE_CHART_ID_DAS_TYPE = "dasType";

    public static final String GRAPH_HISTORY_LINE_CHART_WORKSPACE = "workspace";

    public static final String GRAPH_HISTORY_LINE_CHART_ID_CHARTYPE = "chartype";

    public static final String LIMIT_TYPE = "limit_type";
    public static final String SFREQ = "sfreq";

    public static final String DISPLAY_RATO = "display_rato";

    private HistoryBarChartMode historyBarChartMode = new HistoryBarChartMode();

    private HistoryBarChartComponent historyBarChartComponent;

    private UserComponent userComponent;

    private long id;

    private int dasType;

    private int workspace;

    private String dasName;

    @Override
    protected void onSetupActionBar() {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(R.string.graph_history_linechart_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }


    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a session no component is built, so getComponent returns null for this instance.
        if(!isUserSessionStarted()){
            return;
        }
        setContentView(R.layout.fragment_base);
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only when none is found.
        HistoryBarChartFragment historyBarChartFragment = (HistoryBarChartFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (historyBarChartFragment == null) {
            historyBarChartFragment = HistoryBarChartFragment.instance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), historyBarChartFragment, R.id.fragment);
        }
        Intent intent = getIntent();
        // With no extras, id, dasType and workspace keep their defaults of 0, and a bundle lacking
        // a key also reads as 0.
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            id = bundle.getLong(GRAPH_HISTORY_LINE_CHART_ID);
            dasType = bundle.getInt(GRAPH_HISTORY_LINE_CHART_ID_DAS_TYPE);
            workspace = bundle.getInt(GRAPH_HISTORY_LINE_CHART_WORKSPACE);
        }
        // Requires onUserComponentSetup to have run first; otherwise userComponent is null and
        // this line throws.
        historyBarChartComponent =  userComponent.historyBarCharComponent(new HistoryBarChartModule(id, dasType, workspace));
    }

    /**
     * Null until onCreateImpl has run with a started session.
     */
    public HistoryBarChartComponent getComponent(){
        return historyBarChartComponent;
    }

    public HistoryBarChartMode getBarChartMode() {
        return historyBarChartMode;
    }

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        this.userComponent = userComponent;
    }
}
