package com.jalnolin.application.tourchekin.v2;

/**
 * A tab page of the check-in hub that reloads its data when the hub asks it to.
 */
public interface NofityChildFragment {
    void onRefreshData();
}
