/*
 * Shows a station analysis page from the app's bundled assets inside a WebView that fills the
 * fragment's frame. onViewCreated builds and configures the ProgressWebView, then loads the page
 * for the station id taken from the activity intent, or the id kept in mStationId when the intent
 * has none. loadData always records the id but only loads once the WebView exists, so a call made
 * before onViewCreated just remembers the id for onViewCreated to pick up.
 */
package com.jalnolin.application.station.v2.photovoltaic;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import com.jalnolin.application.R;
import com.jalnolin.application.station.v2.StationActivityV2;
import com.jalnolin.common.utils.WebViewUtil;
import com.jalnolin.common.widget.ProgressWebView;

public class PhotovoltaicAnalyzeFragment extends Fragment {
    FrameLayout fragment;
    ProgressWebView webView;
    /**
     * Zero or negative means no station is known; only a positive id triggers a page load.
     */
    long mStationId = 0;

    public static PhotovoltaicAnalyzeFragment newInstance() {
        PhotovoltaicAnalyzeFragment fragment = new PhotovoltaicAnalyzeFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection happens only under StationActivityV2; any other host gets the fragment without
        // it.
        if (getActivity() instanceof StationActivityV2)
            ((StationActivityV2) getActivity()).stationComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_photovoltaic_analyze, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fragment = (FrameLayout) view.findViewById(R.id.fragment);
        webView = new ProgressWebView(getContext().getApplicationContext(), null);
        webView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Index 0 puts the WebView beneath any other children already declared in the frame
        // layout.
        fragment.addView(webView, 0);

        WebSettings wyvSetting = webView.getSettings();
        wyvSetting.setJavaScriptEnabled(true);
        wyvSetting.setAllowUniversalAccessFromFileURLs(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote WebView debugging follows the app's debuggable flag, so it is on for
            // debuggable builds and off otherwise; the call needs API 19 or later.
            ProgressWebView.setWebContentsDebuggingEnabled(
                    (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        WebViewUtil.UrlIntercept(webView, getActivity());
        wyvSetting.setJavaScriptCanOpenWindowsAutomatically(true);

        // A missing extra yields -1, which falls back to the stored id, e.g. 42 from an earlier
        // loadData(42) call.
        long stationId = getActivity().getIntent().getLongExtra("substation_info_id", -1);
        if (stationId <= 0) {
            stationId = mStationId;
        }

        mStationId = stationId;
        if (mStationId > 0) {
            loadData(mStationId);
        }
    }

    public void loadData(long stationId) {
        mStationId = stationId;
        if (webView != null) {
            // For station 42 this loads index.html?id=42 from the analyze asset folder.
            webView.loadUrl("file:///android_asset/photovoltaic/analyze/index.html?id=" + stationId);
        }
    }
}
