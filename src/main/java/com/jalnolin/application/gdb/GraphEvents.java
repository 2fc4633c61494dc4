/*
 * Connects a web view that draws a station graph to Android-side menus and screens. init registers
 * a JavaScript interface named "Android" and turns its calls into an Rx stream of command/argument
 * pairs, which WebAppSubscriber receives on the main thread and routes to showObjectProps,
 * showGraph or onSelectionChanged. Selections and measurement lookups update shared state
 * (graphPoint, mMeasurementId, mMeasurementDataType, mDeviceInfo) and compute a bit set of
 * context-menu flags for ShowContextMenuListener. onCreateContextMenu takes such flags to choose
 * visible items, and onContextItemSelected reads the same state to start chart or device
 * activities.
 */
package com.jalnolin.application.gdb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.jalnolin.application.R;
import com.jalnolin.application.chart.historybarcharts.HistoryBarChartActivity;
import com.jalnolin.application.chart.historylinechart.HistoryLineChartActivity;
import com.jalnolin.application.device.v2.DeviceInfoActivity;
import com.jalnolin.application.station.v2.graph.StationGraphFragment;
import com.jalnolin.common.data.meas.MeasRepository;
import com.jalnolin.common.model.PointInfo;
import com.jalnolin.common.model.SelectGraphElement;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.widget.ProgressX5WebView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GraphEvents {

    private static final Logger mLogger = Logger.getLogger(GraphEvents.class);

    private final ProgressX5WebView mWebView;

    private long mUserId;

    private long mCompany;

    private int mAppType;

    private String mResUrl;

    private int mGraphId;

    private int mWorkSpace;

    /**
     * Measurement chosen through showObjectProps; processMeasure(SelectGraphElement) resets it and
     * its data type to 0, so the history item then falls back to the selected point.
     */
    private long mMeasurementId;

    private int mMeasurementDataType;

    private int mStationId;

    /**
     * Last selection from the graph, kept until the next selection; showObjectProps does not clear
     * it.
     */
    private SelectGraphElement graphPoint;

    /**
     * First PointInfo returned by the measurement lookup, or null when the lookup returns an empty
     * or null list.
     */
    private PointInfo mDeviceInfo;

    private MeasRepository mMeasRepository;

    /**
     * When true, showGraph adds a version parameter, device_properties follows flag bit 1 and
     * opens DeviceInfoActivity; when false, selecting device_properties starts nothing.
     */
    boolean newGraph = false;

    private OnClickObjIdListener mOnClickObjIdListener;

    private ShowGraphListener mShowGraphListener;

    private ShowContextMenuListener mShowContextMenuListener;

    /**
     * Company stays 0 until setCompany is called, so it should be set before showGraph for the URL
     * to carry it.
     */
    public GraphEvents(ProgressX5WebView web, String resUrl, long userId, int appType, MeasRepository measRepository) {
        mWebView = web;
        mResUrl = resUrl;
        mUserId = userId;
        mAppType = appType;
        mMeasRepository = measRepository;
    }

    public void setCompany(long company) {
        this.mCompany = company;
    }

    public void setOnClickObjIdListener(OnClickObjIdListener onClickObjIdListener) {
        this.mOnClickObjIdListener = onClickObjIdListener;
    }

    public void setShowGraphListener(ShowGraphListener showGraphListener) {
        this.mShowGraphListener = showGraphListener;
    }

    public void setShowContextMenuListener(ShowContextMenuListener showContextMenuListener) {
        this.mShowContextMenuListener = showContextMenuListener;
    }

    /**
     * The same WebAppInterface object is both the JavaScript bridge and the Observable source; a
     * null onLoadComplete is wrapped so the bridge never calls through null.
     */
    public void init(StationGraphFragment.WebAppInterface.CallWebView onLoadComplete) {
        StationGraphFragment.WebAppInterface mWebInterface = new StationGraphFragment.WebAppInterface(
                new StationGraphFragment.WebAppInterface.CallWebView() {
                    @Override
                    public void call(String args) {
                        if (onLoadComplete != null)
                            onLoadComplete.call(args);
                    }
                });
        mWebView.addJavascriptInterface(mWebInterface, "Android");
        // throttleFirst passes the first message and drops any other, whatever its command, for
        // one second: a selectionChanged at 0 s and a showObjectProps at 0.4 s leave only the
        // selection handled.
        Observable.create(mWebInterface)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WebAppSubscriber());
    }

    /**
     * Ids of 0 or below produce no URL, though mGraphId is still updated. Example: resUrl
     * "graph.html?lang=en", id 7, elementId 0, user 5, company 2, appType 1 gives
     * "graph.html?lang=en&graphid=7&user=5&company=2&apptype=1".
     */
    public void showGraph(int graph_picture_id, long elementId) {
        mGraphId = graph_picture_id;
        if (graph_picture_id > 0) {

            mLogger.debug(String.format(Locale.US, "站 graph_picture_id = %d,  "
                    + "图 elementId = %d", graph_picture_id, elementId));

            String url;
            // Picks the separator so the parameters extend an existing query string instead of
            // starting a second one.
            if (mResUrl.contains("?")) {
                url = mResUrl + "&";
            } else {
                url = mResUrl + "?";
            }
            if (elementId > 0) {
                url = String.format(Locale.US, url + "graphid=%d&elementid=%d&user=%d&company=%d&apptype=%d",
                        graph_picture_id, elementId, mUserId, mCompany, mAppType);
            } else {
                url = String.format(Locale.US, url + "graphid=%d&user=%d&company=%d&apptype=%d",
                        graph_picture_id, mUserId, mCompany, mAppType);
            }

            if (newGraph) {
                url += "&version=leaflet";
            }

            mLogger.debug(url);

            // The URL is only handed to the listener; loading it into the view is up to the
            // listener.
            if (mShowGraphListener != null) {
                mShowGraphListener.showGraph(url, graph_picture_id);
            }
        }
    }

    /**
     * JSON errors are logged by message only and the selection is dropped, leaving the previous
     * state untouched.
     */
    private void onSelectionChanged(String json_args) {
        try {
            Gson gson = new Gson();
            SelectGraphElement body = gson.fromJson(json_args, SelectGraphElement.class);
            processMeasure(body);
        } catch (Exception e) {
            mLogger.error(e.getMessage());
        }
    }

    /**
     * A null body is ignored. Flag bits: 1 when the item is not a measure label and has a device
     * with positive type and id, 8 for several points, 2 or 4 for one point whose rdptype is 500
     * or 502. Example: a device with one point of rdptype 500 gives 1|2 = 3.
     */
    public void processMeasure(SelectGraphElement body) {
        if (null != body) {
            graphPoint = body;
            mMeasurementId = 0;
            mMeasurementDataType = 0;

            //清除标识
            int mContextMenuFlags = 0;
            //flags:1:一次设备, 2:一次das 4:二次das 8.多个参数
            if (!body.isObjMeasureLabel
                    && (null != body.device && body.device.objtype > 0 && body.device.objid > 0)) {
                mContextMenuFlags |= 1;
            }

            if (body.points.size() > 1) {
                mContextMenuFlags |= 8;
            } else if (body.points.size() == 1) {
                SelectGraphElement.GraphElementPoint point = body.points.get(0);
                if (point.rdptype == 500) {
                    mContextMenuFlags |= 2;
                } else if (point.rdptype == 502) {
                    mContextMenuFlags |= 4;
                }
            } else {
                // With no points, a click on a device is forwarded as an object click instead of
                // adding a flag.
                if (null != body.device && body.device.objid > 0 && body.device.objtype > 0) {
                    if (mOnClickObjIdListener != null) {
                        mOnClickObjIdListener.onClickObjId(body.device.objid,body.device.objtype);
                    }
                }
            }
            // The listener is called even when the flags are 0.
            if (mShowContextMenuListener != null) {
                mShowContextMenuListener.showContextMenu(mContextMenuFlags);
            }
        }
    }

    /**
     * Both keys must be present; isDasLabel is optional and defaults to false. Values are stored
     * before the range check, so an id of 0 is kept in the fields although no lookup runs.
     */
    private void showObjectProps(String jsonString) {
        try {
            JsonElement root = new JsonParser().parse(jsonString);
            mLogger.debug(root.toString());
            if (root.getAsJsonObject().has("measurementdatatype") && root.getAsJsonObject().has("measurementid")) {
                mMeasurementDataType = root.getAsJsonObject().get("measurementdatatype").getAsInt();
                mMeasurementId = root.getAsJsonObject().get("measurementid").getAsLong();
                boolean isDasLabel = false;
                if (root.getAsJsonObject().has("isDasLabel")) {
                    isDasLabel = root.getAsJsonObject().get("isDasLabel").getAsBoolean();
                }
                // Example: {"measurementdatatype":500,"measurementid":12} stores 500 and 12, then
                // looks up point 12 as type 500.
                if (mMeasurementDataType >= 0 && mMeasurementId >= 1) {
                    processMeasure(mMeasurementDataType, mMeasurementId, isDasLabel);
                } else {
                    mLogger.warn("No measurementdatatype or measurementid");
                    return;
                }
            } else {
                mLogger.warn("No measurementdatatype or measurementid");
            }
        } catch (Exception e) {
            mLogger.error("", e);
        }
    }

    /**
     * isLabel only seeds the stream; the repository query uses dasType and a one-element id array.
     * The query runs on a new thread and the result is handled on the main thread.
     */
    public void processMeasure(int dasType, long dasId, boolean isLabel) {
        Observable.just(isLabel).flatMap(new Func1<Boolean, Observable<List<PointInfo>>>() {
            @Override
            public Observable<List<PointInfo>> call(Boolean aBoolean) {
                return mMeasRepository.points_info2(dasType, new long[]{dasId});
            }
        })
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<PointInfo>>(mLogger) {
                    @Override
                    public void onNext(List<PointInfo> deviceInfo) {
                        //flags:1:一次设备, 2:一次das 4:二次das 8.多个参数
                        int mContextMenuFlags = 0;
                        if (deviceInfo == null || deviceInfo.size() == 0) {
                            mDeviceInfo = null;
                        } else {
                            mDeviceInfo = deviceInfo.get(0);
                        }
                        // Only bits 2 and 4 can be set here, so with newGraph the device
                        // properties item stays hidden after this path.
                        if (500 == dasType) {
                            mContextMenuFlags |= 2;
                        }
                        if (502 == dasType) {
                            mContextMenuFlags |= 4;
                        }
                        if (mShowContextMenuListener != null) {
                            mShowContextMenuListener.showContextMenu(mContextMenuFlags);
                        }
                    }
                });
    }

    /**
     * Menus are only built for the managed web view; any other view gets no items from here.
     */
    public void onCreateContextMenu(int mContextMenuFlags,Activity activity, ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        if (mWebView == v) {
            activity.getMenuInflater().inflate(R.menu.fragment_graph_context, menu);
            oncreateMenu(mContextMenuFlags, menu);
        }
    }

    /**
     * Items for bits 2 and 8 are only ever made visible here, so when the bit is clear they keep
     * the visibility set in the menu resource; bit 4 is not consulted.
     */
    private void oncreateMenu(int mContextMenuFlags, Menu menu) {
        menu.findItem(R.id.device_properties).setVisible(true);
        if (newGraph) {
            menu.findItem(R.id.device_properties).setVisible((mContextMenuFlags & 1) > 0);
        } else {
            menu.findItem(R.id.device_properties).setVisible(true);
        }
        if ((mContextMenuFlags & 2) > 0) {
            menu.findItem(R.id.device_das_history).setVisible(true);
        }

        if ((mContextMenuFlags & 8) > 0) {
            menu.findItem(R.id.device_das_points).setVisible(true);
        }
    }

    /**
     * Returns false only when an item needs a selection and none exists; any other id, handled or
     * not, returns true.
     */
    public boolean onContextItemSelected(Activity activity, MenuItem item) {

        switch (item.getItemId()) {
            case R.id.device_properties:
                if (newGraph) {
                    if (graphPoint == null)
                        return false;
                    Intent t = new Intent(activity, DeviceInfoActivity.class);
                    t.putExtra("dev_type", graphPoint.device.objtype);
                    t.putExtra("dev_id", graphPoint.device.objid);
                    t.putExtra("dev_name", activity.getString(R.string.run_data));
                    t.putExtra("workspace",mWorkSpace);
                    activity.startActivity(t);
                }
                break;
            case R.id.device_das_history: {
                Intent intent = new Intent(activity, HistoryLineChartActivity.class);

                Bundle bundle = new Bundle();
                SelectGraphElement point = graphPoint;
                // Prefers the measurement from showObjectProps when its id and type are both
                // positive. Example: after a selection with one point of rdpid 40 and rdptype 502,
                // the fields are 0, so the chart gets id 40 and type 502; if neither source
                // exists, nothing starts.
                if ((mMeasurementId > 0 && mMeasurementDataType > 0) ||
                        (point != null && point.points != null && point.points.size() > 0)) {
                    bundle.putLong("history_line_chart_id",
                            mMeasurementId > 0 && mMeasurementDataType > 0 ? mMeasurementId : point.points.get(0).rdpid);
                    bundle.putInt("chartype", 1);
                    /*从网页获取的id默认是das，所以dasType设置为服务器返回的dasType*/
                    bundle.putInt("dasType",
                            mMeasurementId > 0 && mMeasurementDataType > 0 ? mMeasurementDataType : point.points.get(0).rdptype
                    );
                    bundle.putInt("workspace",mWorkSpace);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            }
            break;
            case R.id.device_das_history_bar: {
                // The bar chart uses the measurement fields as they are, which may still be 0
                // after a selection.
                Intent intent = new Intent(activity, HistoryBarChartActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("history_line_chart_id", mMeasurementId);
                bundle.putInt("chartype", 1);
                bundle.putInt("dasType", mMeasurementDataType);
                bundle.putInt("workspace",mWorkSpace);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
            break;
            case R.id.device_das_points: {
                // Passes the whole selection so the device screen can show every selected point.
                SelectGraphElement point = graphPoint;
                if (point == null)
                    return false;
                String deviceName = activity.getString(R.string.run_data);
                DeviceInfoActivity.skipToDeviceInfoActivity(activity, deviceName,mWorkSpace, mStationId, point);
            }
        }
        return true;
    }

    /**
     * Receives the device id and type when a device is clicked with no points selected.
     */
    public interface OnClickObjIdListener {
        void onClickObjId(long objId, int objType);
    }

    interface ShowGraphListener {
        void showGraph(String url, int mGraphId);
    }

    /**
     * Flags use bit 1 for a device, 2 and 4 for point types 500 and 502, and 8 for several points.
     */
    interface ShowContextMenuListener {
        void showContextMenu(int flags);
    }

    /**
     * Under the Rx contract, after onError the subscription ends and later bridge calls are no
     * longer delivered.
     */
    class WebAppSubscriber extends Subscriber<String[]> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error("", e);
        }

        @Override
        public void onNext(String[] strings) {
            String command = "";
            String args = "";
            // Only exactly two strings are accepted; commands match without regard to case and
            // unknown ones are ignored.
            if (strings != null && strings.length == 2) {
                command = strings[0];
                args = strings[1];

                if ("showObjectProps".equalsIgnoreCase(command)) {
                    showObjectProps(args);
                } else if ("openGraph".equalsIgnoreCase(command)) {
                    try {
                        // A non-numeric argument throws and is logged; elementId 0 keeps elementid
                        // out of the URL.
                        int graph_picture_id = Integer.valueOf(args);
                        showGraph(graph_picture_id, 0);                               //直接显示工程拓扑图
                    } catch (Exception e) {
                        mLogger.error("", e);
                    }
                } else if ("selectionChanged".equalsIgnoreCase(command)) {
                    onSelectionChanged(args);                                        //选择元素后处理
                }
            }
        }
    }
}
