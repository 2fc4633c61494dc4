/*
 * What a main screen shows besides its pages: errors and tab badges.
 */
package com.jalnolin.application.main.v2;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface BaseMainView extends MvpView {
    void showError(String message);

    void showEventBadge(int count);

    void hideSettingBadge(boolean flag);
}
