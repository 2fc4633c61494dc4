package com.jalnolin.application.main.v2.events.evt;

import android.content.Context;

import com.jalnolin.common.model.EventDisplay;
import com.jalnolin.common.widget.screenview.eventscreen.EventScrent;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

public interface EventsView extends MvpLceView<List> {

    /**
     * Starts the periodic reload of the page that needs one.
     */
    void subInterveralLoadData();

    void notifyDataSetChanged(int groupPosition, int childPosition);

    void notifyDataSetChanged(int position);

    void toEventDetails(EventDisplay hisEvent);

    Context getContent();

    EventScrent getEventScrent();

    int getPageNumber();

    void setTotalSizeView(int totolSize, int unConfirm, int unFree);

    /**
     * The other event pages are to reload when they are shown next.
     */
    void setNotify();

    void notifyAllRead();
}
