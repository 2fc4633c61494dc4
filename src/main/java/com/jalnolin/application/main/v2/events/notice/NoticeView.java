/*
 * Contract through which the notice presenter pushes each freshly loaded list of notices to the
 * screen.
 */
package com.jalnolin.application.main.v2.events.notice;

import com.jalnolin.common.model.msg.Notify;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

public interface NoticeView extends MvpView {

    void setData(List<Notify> notifies);
}
