/*
 * Shows a station's home page from bundled assets in a WebView and adds an options menu for
 * editing the station and opening its inspection records. onCreate injects the dependencies from
 * the StationActivityV2 component. onViewCreated turns on the options menu, starts the permission
 * lookup and waits for the frame's first layout with a real height before building the WebView and
 * loading the page for the intent's station id. Both the permission result and a visibility change
 * invalidate the menu, and onCreateOptionsMenu builds items only while the fragment is visible. A
 * successful edit result reloads the page, and onDestroyView ends the permission subscription.
 */
package com.jalnolin.application.station.v2.photovoltaic.basic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.jalnolin.application.R;
import com.jalnolin.application.app.RequestCodes;
import com.jalnolin.application.inspections.stationrecord.InspectionStationRecordDetailsActivity;
import com.jalnolin.application.station.addeditstation.AddEditStationActivity;
import com.jalnolin.application.station.v2.StationActivityV2;
import com.jalnolin.common.dagger.qualifiers.ServerUrl;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.WebViewUtil;
import com.jalnolin.common.widget.ProgressWebView;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PhotovoltaicStationBasicFragment extends Fragment {
    /**
     * The %d takes the station id and the %s the injected API base URL, so id 7 with base B gives
     * index.html?id=7&baseURL=B.
     */
    public static String ASSEST_BASE_URL = "file:///android_asset/photovoltaic/home/index.html?id=%d&baseURL=%s";
    FrameLayout fragment;
    ProgressWebView webView;
    @Inject
    UserCompanyManager userCompanyManagerl;
    @Inject
    PermissionsController permissionsController;

    @Inject
    @ServerUrl("api")
    String baseURL;
    /**
     * Stays false until the permission lookup emits, so the edit item is hidden until then.
     */
    private boolean mHasModifyPermission = false;
    private long mStationId = 0;
    private Subscription mPermissionSubscription;

    /**
     * Holds the last value passed to setUserVisibleHint; onCreateOptionsMenu checks it so a
     * fragment that is not the one shown never clears and replaces the menu.
     */
    private boolean isUserVisible = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((StationActivityV2) getActivity()).stationComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photovoltaic_analyze, container, false);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisible = isVisibleToUser;
        // 如果这个fragment有menu时，必须判断isVisibleToUser
        if (isVisibleToUser && getActivity() != null) {
            // Rebuilding the menu here makes onCreateOptionsMenu run again now that isUserVisible
            // is true.
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        initPermission();
        fragment = (FrameLayout) view.findViewById(R.id.fragment);
        // The WebView is sized in pixels from the frame, so its creation waits for a layout pass
        // in which the frame has a nonzero height.
        fragment.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (fragment.getHeight() > 0) {
                    // Removing the listener first makes this body run once, so later layout passes
                    // never add a second WebView.
                    fragment.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    webView = new ProgressWebView(getContext().getApplicationContext(), null);
                    // The size is fixed at the frame's first measured width and height and does
                    // not follow later resizes.
                    webView.setLayoutParams(new FrameLayout.LayoutParams(
                            fragment.getWidth(), fragment.getHeight()));
                    fragment.addView(webView, 0);
                    WebViewUtil.initSetting(webView);

                    WebViewUtil.UrlIntercept(webView, getActivity());

                    // With no extra the id is -1, no page is loaded and mStationId keeps -1.
                    mStationId = getActivity().getIntent().getLongExtra("substation_info_id", -1);
                    if (mStationId > 0) {

                        webView.loadUrl(String.format(ASSEST_BASE_URL, mStationId, baseURL));
                    }
                }
            }
        });
    }

    /**
     * Reloads with the id stored by the layout callback, so it must only be called after that
     * callback has created the WebView.
     */
    void loadData() {
        webView.loadUrl(String.format(ASSEST_BASE_URL, mStationId, baseURL));
    }

    private void initPermission() {
        // The company id and permission check run on the io scheduler, and the result is delivered
        // on the main thread, where invalidating the menu is allowed.
        mPermissionSubscription = userCompanyManagerl.currentCompanyId().subscribeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long company) {
                        return permissionsController.canModifyStation(company);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(getClass()) {

                    @Override
                    public void onNext(Boolean canModify) {
                        // A null result counts as no permission.
                        mHasModifyPermission = canModify == null ? false : canModify;
                        if (getActivity() != null) {
                            getActivity().invalidateOptionsMenu();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        if (mPermissionSubscription != null) {
            // Ending the subscription here stops permission callbacks from reaching a fragment
            // whose view is gone.
            mPermissionSubscription.unsubscribe();
            mPermissionSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (isUserVisible) {
            // Clearing first drops items added by the activity or other fragments; the search item
            // is then hidden and inspection shown.
            menu.clear();
            inflater.inflate(R.menu.fragment_station_basic, menu);
            menu.findItem(R.id.action_edit).setVisible(mHasModifyPermission);
            menu.findItem(R.id.action_search).setVisible(false);
            menu.findItem(R.id.action_inspection).setVisible(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item id returns false, so it is left to the activity or other fragments.
        boolean consumed = false;
        switch (item.getItemId()) {
            case R.id.action_edit: {
                Intent intent = new Intent(getContext(), AddEditStationActivity.class);
                intent.putExtra("station_id", mStationId);
                startActivityForResult(intent, RequestCodes.REQUEST_CODE_UPDATA_STATION_BASIC_INFO);
                consumed = true;
            }
            break;
            case R.id.action_inspection: {
                Intent intent1 = new Intent(getActivity(), InspectionStationRecordDetailsActivity.class);
                intent1.putExtra("station_id", mStationId);
                startActivity(intent1);
                consumed = true;
            }
            break;
        }
        return consumed;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an edit screen that finishes with RESULT_OK reloads the page; a cancelled edit
        // leaves it as it is.
        if (Activity.RESULT_OK == resultCode && RequestCodes.REQUEST_CODE_UPDATA_STATION_BASIC_INFO == requestCode) {
            loadData();
        }
    }
}
