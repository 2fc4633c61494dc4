/*
 * Shows station graphs in a web view inside a loading/content/error fragment and turns events from
 * the page into titles, menus and navigation. The presenter comes from whichever host activity's
 * component is present. It fills the graph list through setData, tells the view which URL to load
 * and when to refresh menus. The page calls the "Android" bridge. A "loadComplete" command reveals
 * the content and sets the title directly. Other commands go through an Rx stream, throttled to
 * one per second and handled on the main thread by WebAppSubscriber. That subscriber stores
 * measurement ids and context-menu flags that later menu clicks read to start chart or device-info
 * screens.
 */
package com.jalnolin.application.station.v2.graph;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalnolin.application.R;
import com.jalnolin.application.chart.historybarcharts.HistoryBarChartActivity;
import com.jalnolin.application.chart.historylinechart.HistoryLineChartActivity;
import com.jalnolin.application.device.v2.DeviceInfoActivity;
import com.jalnolin.application.station.v2.StationActivityV2;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.model.Graph;
import com.jalnolin.common.model.PointInfo;
import com.jalnolin.common.model.SelectGraphElement;
import com.jalnolin.common.utils.Utils;
import com.jalnolin.common.utils.WebViewX5Util;
import com.jalnolin.common.widget.ProgressX5WebView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The content view is a LinearLayout and the loaded model is the list of graphs; the presenter
 * drives the fragment through StationGraphView.
 */
public class  StationGraphFragment extends MvpLceFragment<LinearLayout, List<Graph>, StationGraphView, StationGraphPresenter>
        implements StationGraphView {

    @Nullable @BindView(R.id.frame_webView)
    FrameLayout frame_webView;

    @Nullable @BindView(R.id.graph_title)
    TextView mGraphTitle;

    @Nullable @BindView(R.id.frame_layout)
    FrameLayout mFrameLayout;

    @Nullable
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    @Nullable
    @BindView(R.id.iv_zoom)
    ImageView mIvZoom;

    /**
     * Created in onViewCreated, so it is null before that; onResume and onPause check for this.
     */
    ProgressX5WebView mWebView;

    /**
     * Filled by setData and read by onPrepareOptionsMenu and onGraphSelected; null until the
     * presenter delivers data.
     */
    private List<Graph> mGraphList;

    /**
     * Bit mask set by showContextMenu: 0x01 allows device properties on new graphs, 0x02 shows
     * history and 0x08 shows points.
     */
    private int mContextMenuFlags = 0;
    /**
     * Set together with mMeasurementId by showObjectProps and reset to 0 by onSelectionChanged;
     * the history items prefer them when both are positive.
     */
    private int mMeasurementDataType;
    private long mMeasurementId;

    private StationGraphComponent mStationGraphComponent;
    private Logger mLogger = Logger.getLogger(getClass());

    /**
     * True when hosted in StationActivityV2, which shows the subtitle and uses the activity menu.
     * False in StationGraphActivity, where the fragment's own toolbar carries the title and the
     * graph menu.
     */
    private boolean showSubTitle = true;


    @NonNull
    @Override
    public StationGraphPresenter createPresenter() {
        // MVP Inject
        if (getActivity() instanceof StationActivityV2) {
            showSubTitle = true;
            // Builds a fresh graph subcomponent from the activity's station component, scoped to
            // that activity.
            mStationGraphComponent = ((StationActivityV2) getActivity()).stationComponent().stationGraphComponent(new ActivityModule((StationActivityV2) getActivity()));
        } else if (getActivity() instanceof StationGraphActivity) {
            showSubTitle = false;
            mStationGraphComponent = ((StationGraphActivity) getActivity()).getComponent();
        }
        // Requires one of the two host activities; no other host sets the component.
        return mStationGraphComponent.presenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_station_graph, container, false);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Standalone mode: the fragment's toolbar replaces the activity bar and closes the
        // activity on navigation.
        if (!showSubTitle) {
            mToolbar.setVisibility(View.VISIBLE);
            mToolbar.setTitleTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mToolbar.inflateMenu(R.menu.fragment_graph_context);
            // Fills the toolbar with the graph list, which is still empty if no data has arrived
            // yet.
            invalidateToorBarMenu();
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_left_white);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().finish();
                }
            });
        } else {
            setHasOptionsMenu(true);
        }

        mGraphTitle.setVisibility(showSubTitle ? View.VISIBLE : View.GONE);

        FragmentActivity activity = getActivity();
        // The zoom button opens StationGraphActivity, so it is hidden when the fragment already
        // lives there.
        if (activity != null && activity instanceof StationGraphActivity) {
            mIvZoom.setVisibility(View.GONE);
        } else {
            mIvZoom.setVisibility(View.VISIBLE);
        }

        mWebView = WebViewX5Util.getProgressX5WebView(frame_webView);
        mWebView.setBackgroundColor(Color.parseColor("black"));//设置背景色
        WebAppInterface mWebInterface = new WebAppInterface(new WebAppInterface.CallWebView() {
            @Override
            public void call(String args) {
                onLoadComplete(args);
            }
        });
        // The page reaches this object as "Android"; its methods are called on a WebView thread,
        // not the main thread.
        mWebView.addJavascriptInterface(mWebInterface, "Android");
        // Subscribing makes Observable.create hand the subscriber to WebAppInterface.call, which
        // stores it for later commands. throttleFirst passes only the first command in each
        // second, so a second tap 300 ms after the first is dropped. observeOn moves handling to
        // the main thread so views and the presenter can be touched.
        Observable.create(mWebInterface)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WebAppSubscriber());

        // Makes showContextMenu on the web view build its menu through onCreateContextMenu below.
        mWebView.setOnCreateContextMenuListener(this);
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Consume the long click; the context menu is opened from the page
                return true;
            }
        });

        // Initial load; loadData does nothing while the presenter is null.
        loadData(false);
    }

    /**
     * Acts only in standalone mode: it inflates the context items into the toolbar, applies the
     * flag rules, then rebuilds the items as the graph list.
     */
    private void invalidateToorBarMenu() {
        if (!showSubTitle) {
            mToolbar.inflateMenu(R.menu.fragment_graph_context);
            oncreateMenu(mToolbar.getMenu());
            // onPrepareOptionsMenu clears the menu first, so the toolbar ends up showing the
            // checkable graph list and not the context items.
            onPrepareOptionsMenu(mToolbar.getMenu());
            // Toolbar clicks take the same path as options items, so each item id is treated as a
            // graph id.
            mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    return StationGraphFragment.this.onOptionsItemSelected(menuItem);
                }
            });
        }
    }

    @OnClick(R.id.iv_zoom)
    @Optional
    void clickZoom() {
        // Opens the standalone graph screen for the presenter's current substation and workspace.
        StationGraphActivity.skipToStationGraphActivity(getContext(), presenter.getmSubstationInfoId(), presenter.getWorkSpace());
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Only the web view gets this menu, so other views registered with the fragment get no
        // items.
        if (mWebView == v) {
            MenuInflater inflater = getActivity().getMenuInflater();
            inflater.inflate(R.menu.fragment_graph_context, menu);
            oncreateMenu(menu);
        }
    }

    /**
     * Device properties is always visible on old graphs, but on new graphs only when bit 0x01 is
     * set. History and points are only switched on, so otherwise the menu resource decides.
     * Example: flags 0x0A on a new graph hide properties and show history and points.
     */
    private void oncreateMenu(Menu menu) {
        menu.findItem(R.id.device_properties).setVisible(true);
        if (presenter.isNewGraph() || isNewGraph()) {
            menu.findItem(R.id.device_properties).setVisible((mContextMenuFlags & 0x01) > 0);
        } else {
            menu.findItem(R.id.device_properties).setVisible(true);
        }
        if ((mContextMenuFlags & 0x02) > 0) {
            menu.findItem(R.id.device_das_history).setVisible(true);
        }
        if ((mContextMenuFlags & 0x08) > 0) {
            menu.findItem(R.id.device_das_points).setVisible(true);
        }
    }


    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.device_das_history:
                Intent intent = new Intent(getContext(), HistoryLineChartActivity.class);
                Bundle data = new Bundle();
                SelectGraphElement devicePoint = presenter.getDevicePoint();
                // && binds tighter than ||. The chart opens when the page gave a positive id and
                // type, or when the presenter's selection has at least one point. The page values
                // win: id 42 with type 3 is used as is, while id 0 falls back to the first point's
                // rdpid and rdptype.
                if (mMeasurementId > 0 && mMeasurementDataType > 0 || devicePoint != null && devicePoint.points != null && devicePoint.points.size() > 0) {
                    data.putLong("history_line_chart_id", mMeasurementId > 0 && mMeasurementDataType > 0 ? mMeasurementId : devicePoint.points.get(0).rdpid);
                    data.putInt("chartype", 1);
                    data.putInt("dasType", mMeasurementId > 0 && mMeasurementDataType > 0 ? mMeasurementDataType : devicePoint.points.get(0).rdptype);
                    data.putInt("workspace", presenter.getWorkSpace());
                    intent.putExtras(data);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.device_das_history_bar:
                intent = new Intent(getContext(), HistoryBarChartActivity.class);
                data = new Bundle();
                // Sends the stored page measurement as it is, which is 0 when none was set.
                data.putLong("history_line_chart_id", mMeasurementId);
                data.putInt("chartype", 1);
                data.putInt("dasType", mMeasurementDataType);
                data.putInt("workspace", presenter.getWorkSpace());
                intent.putExtras(data);
                getActivity().startActivity(intent);
                break;
            case R.id.device_das_points:
                devicePoint = presenter.getDevicePoint();
                // Returning false leaves the item unhandled when nothing is selected.
                if (devicePoint == null) {
                    return false;
                }
                String name = getString(R.string.run_data);
                DeviceInfoActivity.skipToDeviceInfoActivity(getContext(), name,
                        presenter.getWorkSpace(), presenter.getmSubstationInfoId(), devicePoint);
                break;
            case R.id.device_properties:
                // On new graphs this branch stops after starting the activity; otherwise the
                // presenter device info below is used.
                if (presenter.isNewGraph() || isNewGraph()) {
                    devicePoint = presenter.getDevicePoint();
                    if (devicePoint == null) {
                        return false;
                    }
                    intent = new Intent(getContext(), DeviceInfoActivity.class);
                    intent.putExtra("dev_type", devicePoint.device.objtype);
                    intent.putExtra("dev_id", devicePoint.device.objid);
                    intent.putExtra("dev_name", getString(R.string.run_data));
                    intent.putExtra("workspace", presenter.getWorkSpace());
                    getActivity().startActivity(intent);
                    break;
                }
                // Old graphs take the name and workspace from the presenter's device info, not
                // from the string resource and presenter workspace.
                PointInfo devInfo = presenter.getDeviceInfo();
                if (devInfo != null) {
                    intent = new Intent(getContext(), DeviceInfoActivity.class);
                    intent.putExtra("dev_type", devInfo.objtype);
                    intent.putExtra("dev_id", devInfo.objid);
                    intent.putExtra("dev_name", devInfo.name);
                    intent.putExtra("workspace", devInfo.workspace);
                    getActivity().startActivity(intent);
                }
                break;
        }

        // Every other id is also reported as handled.
        return true;
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // The LCE error view shows the exception's localized message as it is.
        return e.getLocalizedMessage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Used in activity-hosted mode; onPrepareOptionsMenu clears these items again and adds the
        // graph list.
        inflater.inflate(R.menu.fragment_graph, menu);
    }

    @Override
    public void onDestroy() {
        // The web view is released when the fragment is destroyed, not when its view is destroyed.
        Utils.destroyWebView(mWebView);
        super.onDestroy();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Rebuilds the menu from mGraphList in reverse order, with each item id set to
        // graph_picture_id. Group 2 is exclusive-checkable, so only one graph appears checked.
        // Example: [A(5), B(9)] adds B then A, and the current graph id 9 checks B.
        menu.clear();
        if (mGraphList != null && mGraphList.size() != 0) {
            for (int i = mGraphList.size() - 1; i >= 0; i--) {
                Graph graph = mGraphList.get(i);
                MenuItem menuItem = menu.add(2, graph.graph_picture_id, 0, graph.name);
                menu.setGroupCheckable(2, true, true);
                menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
                menuItem.setCheckable(true);
            }
        }

        // 0 means no graph is selected yet, so nothing is checked.
        int graphId = presenter.getGraphId();
        if (graphId != 0) {
            MenuItem item = menu.findItem(graphId);
            if (item != null)
                item.setChecked(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // Home goes back; any other item is taken as a graph id and passed to the presenter.
        if (android.R.id.home == itemId) {
            getActivity().onBackPressed();
        } else {
            presenter.showGraph(itemId, 0);
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pauses and resumes follow the fragment, with timers stopped while paused.
        if (mWebView != null) {
            mWebView.onResume();
            mWebView.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
            mWebView.pauseTimers();
        }
    }

    /**
     * Looks up setAllowUniversalAccessFromFileURLs by reflection on the runtime settings class and
     * calls it with true. Below API 16 the method stays null and nothing is called. Lookup or call
     * failures only print a stack trace.
     */
    public void setConnectMode() {
        Method m = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Class<?> c = mWebView.getSettings().getClass();
                m = c.getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
            }
            if (m != null) {
                m.invoke(mWebView.getSettings(), true);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    @Override
    public void updateOptionsMenu() {
        // Refreshes both the activity menu and the toolbar copy, so either host mode sees the new
        // list.
        getActivity().invalidateOptionsMenu();

        invalidateToorBarMenu();
    }

    @Override
    public void onGraphSelected(int id) {
        // The title changes only if the id matches a loaded graph; otherwise it is left as it was.
        if (mGraphList != null) {
            for (Graph graph : mGraphList) {
                if (graph.graph_picture_id == id) {
                    mGraphTitle.setText(graph.name);
                    if (!showSubTitle) {
                        mToolbar.setTitle(graph.name);
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void showContextMenu(int flags) {
        // The flags are stored before the menu opens so onCreateContextMenu applies them.
        mContextMenuFlags = flags;
        mWebView.showContextMenu();
    }

    @Override
    public boolean isNewGraph() {
        // New-graph mode comes from the host intent's "station_leaflet" extra, which is false when
        // missing.
        return getActivity().getIntent().getBooleanExtra("station_leaflet", false);
    }

    @Override
    public void setData(List<Graph> data) {
        mGraphList = data;
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        if (presenter != null) {
            // New and old graphs use different presenter loads; results come back through setData
            // and the view callbacks.
            if (isNewGraph()) {
                presenter.loadNewGraphData();
            } else {
                presenter.loadGraphData();
            }
        }
    }

    /**
     * Called from the bridge thread, so the work is posted to the web view's thread. It switches
     * the LCE state to content and takes the title from the optional "name" field. Example:
     * {"name":"Main"} titles the graph "Main", while JSON that is not an object is logged.
     */
    private void onLoadComplete(final String jsonArgs) {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                // Nothing changes when the LCE content view is absent.
                if (contentView != null) {
                    contentView.setVisibility(View.VISIBLE);
                    errorView.setVisibility(View.GONE);
                    loadingView.setVisibility(View.GONE);
                    try {
                        JsonParser parser = new JsonParser();
                        JsonElement arg = parser.parse(jsonArgs);
                        if (arg.getAsJsonObject().has("name")) {
                            String name = arg.getAsJsonObject().get("name").getAsString();
                            mGraphTitle.setText(name);
                            if (!showSubTitle) {
                                mToolbar.setTitle(name);
                            }
                        }
                    } catch (Exception e) {
                        mLogger.error("", e);
                    }
                }
            }
        });
    }

    /**
     * Both the page-facing bridge and the Rx source. On subscription it keeps the subscriber, then
     * pushes each command other than loadComplete as a [type, args] pair. loadComplete goes
     * straight to the callback and so skips the one-second throttle.
     */
    public static class WebAppInterface implements Observable.OnSubscribe<String[]> {

        private CallWebView runnable;

        private Subscriber<? super String[]> mSubscriber;

        public WebAppInterface(CallWebView runnable) {
            this.runnable = runnable;
        }

        @JavascriptInterface
        public void onJsCommand(String type, String jsonArgs) {

            if ("loadComplete".equalsIgnoreCase(type)) {
                if (runnable != null)
                    runnable.call(jsonArgs);
            } else {
                // Requires the observable to have been subscribed, since that is what sets
                // mSubscriber.
                mSubscriber.onNext(new String[]{type, jsonArgs});
            }
        }

        @Override
        public void call(Subscriber<? super String[]> subscriber) {
            // Only the latest subscriber is kept.
            mSubscriber = subscriber;
        }

        /**
         * Receives the raw JSON argument of a loadComplete command.
         */
        public interface CallWebView {
            public void call(String args);
        }
    }

    /**
     * Runs on the main thread and dispatches by command type; unknown types are ignored.
     */
    class WebAppSubscriber extends Subscriber<String[]> {

        @Override
        public void onCompleted() {
            // Do nothing
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error("", e);
        }

        @Override
        public void onNext(String[] strings) {
            // Anything other than exactly a type and an argument is dropped.
            if (strings == null || strings.length != 2) {
                return;
            }

            String type = strings[0];
            String jsonArgs = strings[1];

            if ("showObjectProps".equalsIgnoreCase(type)) {
                showObjectProps(jsonArgs);
            } else if ("openGraph".equalsIgnoreCase(type)) {
                try {
                    // The argument must be plain integer text, for example "17" opens graph 17;
                    // anything else is logged.
                    int graphId = Integer.valueOf(jsonArgs);
                    presenter.showGraph(graphId, 0);
                } catch (Exception e) {
                    mLogger.error("", e);
                }
            } else if ("selectionChanged".equalsIgnoreCase(type)) {
                onSelectionChanged(jsonArgs);
            }
        }

        private void onSelectionChanged(String jsonArgs) {
            try {
                SelectGraphElement element = new Gson().fromJson(jsonArgs, SelectGraphElement.class);
                // Clearing the page measurement makes the history item fall back to the
                // presenter's selected points.
                mMeasurementId = 0;
                mMeasurementDataType = 0;
                presenter.processMeasure(element);
            } catch (Exception e) {
                mLogger.error(e.getMessage());
            }
        }

        private void showObjectProps(String jsonArgs) {
            try {
                JsonParser parser = new JsonParser();
                JsonElement element = parser.parse(jsonArgs);

                mLogger.debug(element.toString());

                // Both keys are required, while isDasLabel is optional and defaults to false.
                if (element.getAsJsonObject().has("measurementdatatype")
                        && element.getAsJsonObject().has("measurementid")) {
                    mMeasurementDataType = element.getAsJsonObject().get("measurementdatatype").getAsInt();
                    mMeasurementId = element.getAsJsonObject().get("measurementid").getAsLong();
                    boolean isDasLabel = false;

                    if (element.getAsJsonObject().has("isDasLabel")) {
                        isDasLabel = element.getAsJsonObject().get("isDasLabel").getAsBoolean();
                    }

                    // Type 0 is accepted but the id must be at least 1: type 0 with id 5 is
                    // processed, id 0 only logs a warning. The fields keep the parsed values
                    // either way.
                    if (mMeasurementDataType >= 0 && mMeasurementId >= 1) {
                        presenter.processMeasure(mMeasurementDataType, mMeasurementId, isDasLabel);
                    } else {
                        mLogger.warn("No measurementdatatype or measurementid");
                    }
                } else {
                    mLogger.warn("No measurementdatatype or measurementid");
                }
            } catch (Exception e) {
                mLogger.error("", e);
            }
        }
    }

}
