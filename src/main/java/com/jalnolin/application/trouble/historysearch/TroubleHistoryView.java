/*
 * Load, content and error view whose data is a Container, plus an add-trouble flag.
 */
package com.jalnolin.application.trouble.historysearch;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

public interface TroubleHistoryView extends MvpLceView<Container> {

    void setCanAddTrouble(boolean isPower);
}
