package com.jalnolin.application.main.v2.events;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface EventManagerView extends MvpView {

    /**
     * The first load is done: build the pages.
     */
    void loadAdapter();

    /**
     * A later load is done: the event pages reload.
     */
    void notifyChild(boolean freshWarn);
}
