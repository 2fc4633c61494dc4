/*
 * Shows one graph as a map in a web view, inside an activity that needs a running user session.
 * The page URL is built from the injected server address, user id, app type and the current
 * company. Callers start it with startActivity, which puts the graph id and name in the intent.
 * onCreateImpl rejects ids of zero or below, then sets up a GraphEvents helper whose listeners
 * turn page events into loading a new URL, opening a context menu or starting DeviceInfoActivity.
 * The map URL is loaded only after the company id and the edit-permission check arrive
 * asynchronously, while on Android M and up a fine-location request runs alongside.
 */
package com.jalnolin.application.gdb;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.jalnolin.application.R;
import com.jalnolin.application.device.v2.DeviceInfoActivity;
import com.jalnolin.application.station.v2.graph.StationGraphFragment;
import com.jalnolin.common.dagger.qualifiers.AppType;
import com.jalnolin.common.dagger.qualifiers.ServerUrl;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.meas.MeasRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.WebViewX5Util;
import com.jalnolin.common.widget.ProgressX5WebView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Locale;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GeoMapActivity extends BaseUserActivity {

    /**
     * Intent extra keys: startActivity writes both, onCreateImpl reads GRAPH_ID as a long that
     * defaults to 0, and onSetupActionBar reads GRAPH_NAME for the title.
     */
    public static final String GRAPH_ID = "graphId";

    public static final String GRAPH_NAME = "graphName";

    /**
     * Base address of the map page; onCreateImpl appends the query parameters to it.
     */
    @ServerUrl("graph")
    @Inject String mResUrl;

    @UserId
    @Inject long mUserId;

    @AppType
    @Inject
    int mAppType;

    @Inject
    UserCompanyManager userCompanyManager;
    @Inject
    PermissionsController permissionsController;
    @Inject
    MeasRepository measRepository;

    /**
     * An id of 0 or less makes the started activity show an error dialog instead of a map.
     */
    public static void startActivity(Context context, long graphId, String name) {
        Intent it = new Intent(context, GeoMapActivity.class);
        it.putExtra(GRAPH_ID, graphId);
        it.putExtra(GRAPH_NAME, name);
        context.startActivity(it);

    }

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        super.onUserComponentSetup(userComponent);
        userComponent.inject(this);
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            String name = getIntent().getStringExtra(GRAPH_NAME);
            // A null or empty name falls back to the geo_map string resource.
            if (!TextUtils.isEmpty(name)) {
                actionBar.setTitle(name);
            } else {
                actionBar.setTitle(R.string.geo_map);
            }
        }
    }

    /**
     * graphEvents is created only in onCreateImpl, after the graph id has passed its check, and
     * the context-menu callbacks below call it directly.
     */
    private GraphEvents graphEvents;
    /**
     * Holds the flags from the last showContextMenu request until Android calls
     * onCreateContextMenu, which has no parameter that could carry them.
     */
    private int mContextMenuFlags;

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        graphEvents.onCreateContextMenu(mContextMenuFlags, this, menu, v, menuInfo);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return graphEvents.onContextItemSelected(this, item);
    }

    /**
     * Request code passed to requestPermissions for the fine-location prompt.
     */
    final static private int REQUEST_PERMISSION_SHOW_MY_LOCATION = 2;

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // With no user session running, nothing is laid out and no subscriptions start.
        if (!isUserSessionStarted()) {
            return;
        }

        Intent it = getIntent();
        // A missing extra yields 0, which the check below treats as invalid.
        final long graph_picture_id = it.getLongExtra(GRAPH_ID, 0);
        if (it == null || graph_picture_id <= 0) {
            Rx.confirmationSingleDialogShow(getSupportFragmentManager(), "data invalid", getString(R.string.ok));
            return;
        }
        // The layout must be set before findViewById can find frame_layout to host the web view.
        setContentView(R.layout.common_webview);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.frame_layout);
        final ProgressX5WebView mWebView = WebViewX5Util.getProgressX5WebView(frameLayout);
        // GraphEvents gets the same server address, user and app type that go into the map URL,
        // plus the measurement repository.
        graphEvents = new GraphEvents(mWebView, mResUrl, mUserId, mAppType, measRepository);
        graphEvents.init(new StationGraphFragment.WebAppInterface.CallWebView() {
            @Override
            public void call(String fun) {

            }
        });

        // Makes openContextMenu(mWebView) below reach this activity's onCreateContextMenu.
        mWebView.setOnCreateContextMenuListener(this);
        // A graph the page opens replaces the map in the same view.
        graphEvents.setShowGraphListener(new GraphEvents.ShowGraphListener() {
            @Override
            public void showGraph(String url, int mGraphId) {
                mWebView.loadUrl(url);
            }
        });
        // What the page selects opens this menu: a measurement's history curve or bars, or the device.
        graphEvents.setShowContextMenuListener(new GraphEvents.ShowContextMenuListener() {
            @Override
            public void showContextMenu(int flags) {
                // The flags are stored first because openContextMenu leads to onCreateContextMenu,
                // which reads them from this field.
                mContextMenuFlags = flags;
                openContextMenu(mWebView);
            }
        });
        graphEvents.setOnClickObjIdListener(new GraphEvents.OnClickObjIdListener() {
            @Override
            public void onClickObjId(long objId, int objJsonId) {
                // The tapped object's id and type go to the device screen, always with workspace 0
                // and the run_data title.
                Intent intent = new Intent(GeoMapActivity.this, DeviceInfoActivity.class);
                intent.putExtra("dev_type", objJsonId);
                intent.putExtra("dev_id", objId);
                intent.putExtra("dev_name", getString(R.string.run_data));
                intent.putExtra("workspace", 0);
                startActivity(intent);
            }
        });

        // These are two chained lookups: the company id on an io thread, then the edit-permission
        // check, whose result comes back on the main thread where the web view is used.
        userCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber<Long>(getClass()) {
                    @Override
                    public void onNext(final Long mCompany) {
                        permissionsController.canEditGeoMap(mCompany)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SimpleSubscriber<Boolean>(getClass()) {
                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        // GraphEvents receives the company only here, once the
                                        // permission result has arrived.
                                        graphEvents.setCompany(mCompany);
                                        // '&' is used if the base already has a query, '?'
                                        // otherwise; for example, graph 5, user 7, company 3 and
                                        // app type 1 give
                                        // base?graphid=5&user=7&company=3&apptype=1&version=leaflet,
                                        // and Locale.US keeps the digits ASCII.
                                        String url = mResUrl.contains("?") ? mResUrl + "&" : mResUrl + "?";
                                        url = String.format(Locale.US, url + "graphid=%d&user=%d&company=%d&apptype=%d&version=leaflet",
                                                graph_picture_id, mUserId, mCompany, mAppType);
                                        // Only users allowed to edit get the extra editable=true
                                        // parameter.
                                        if (aBoolean) {
                                            //编辑电子地图
                                            url = url + "&editable=true";
                                        }
                                        mLogger.debug(url);
                                        mWebView.loadUrl(url);
                                    }
                                });
                    }
                });


        // Runtime permission requests exist only from Android M; on older versions this location
        // check is not run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions.getInstance(this).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                @Override
                public void onNext(Boolean aBoolean) {
                    if (aBoolean) {
                        //权限已经添加
                        //判断定位服务开启不
                        boolean isOpen = isLocationEnabled();
                        // Having the permission is not enough; if location services are off, a
                        // dialog asks the user to turn on GPS.
                        if (!isOpen) {
                            Rx.confirmationSingleDialogShow(getSupportFragmentManager(), "如需定位,请开启GPS定位服务", getString(R.string.ok));
                        }

                    } else {
                        // 申请权限
                        requestPermission(REQUEST_PERMISSION_SHOW_MY_LOCATION);
                    }
                }
            });
        }
    }

    /**
     * If Android says a rationale should be shown, an indefinite Snackbar appears first and the
     * permission is asked for only when its action is tapped; otherwise it is asked for at once.
     * Android reports the outcome under requestCode.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestPermission(final int requestCode) {
        if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            //如果没有授予该权限，就去提示用户请求
            Snackbar snackbar = Snackbar.make(getWindow().getDecorView(), "请为应用授予相应权限", Snackbar.LENGTH_INDEFINITE)
                    .setAction("ok", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //进入到这里代表没有权限.
                            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, requestCode);
                        }
                    });
            snackbar.show();
        } else {
            //申请授权。
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, requestCode);
        }
    }

    /**
     * From KitKat, any LOCATION_MODE other than off counts as enabled; before KitKat, location
     * counts as enabled when the allowed-providers list is non-empty.
     */
    public boolean isLocationEnabled() {
        int locationMode = 0;
        String locationProviders;
        boolean enabled = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                // If the LOCATION_MODE setting is missing, location is treated as off.
                return false;
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else  {
            locationProviders = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            // For example, "gps,network" gives true, while an empty or null string gives false.
            enabled =  !TextUtils.isEmpty(locationProviders);
        }
        return enabled;
    }


}
