/*
 * Adds the station dot and operation count badges to BaseMainView.
 */
package com.jalnolin.application.main.v2;

public interface MainView extends BaseMainView {
    void showStationBadge();

    void hideStationBadge();

    void showOperationBadge(int count);
}
