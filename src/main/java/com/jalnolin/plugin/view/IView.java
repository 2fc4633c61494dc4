/*
 * Loading-indicator hooks that every view driven by an IPresenter must provide.
 */
package com.jalnolin.plugin.view;

public interface IView {

    void showLoading();

    void hideLoading();

}
