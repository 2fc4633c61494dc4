/*
 * A lifecycle contract binding a presenter to one view between onAttach and onDettach.
 */
package com.jalnolin.plugin.presenter;

import com.jalnolin.plugin.view.IView;

public interface IPresenter<V extends IView> {

    void onAttach(V view);

    boolean isAttach();

    void onDettach();

}
