/*
 * Contract for the event detail screen: Mosby load-content-error display of an EventDetailsBean,
 * free and confirm results, and navigation to station and gdb screens.
 */
package com.jalnolin.application.main.v2.events.detail;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

public interface EventDetailsView extends MvpLceView<EventDetailsBean> {

    void showLoadingView();

    void freeEvent(Boolean free);

    void confirmEvent(Boolean confirm);

    void toStationActivityV2(Integer id, String name, int code, int subcode, int stationstatus);

    void toGdbActivityV2(Integer id, String name, int code, long time);
}
