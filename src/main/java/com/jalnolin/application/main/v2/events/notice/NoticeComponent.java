/*
 * Dagger subcomponent that fills NoticeFragment's injected fields and supplies its
 * NoticePresenter.
 */
package com.jalnolin.application.main.v2.events.notice;

import dagger.Subcomponent;

@Subcomponent(modules = NoticeModule.class)
public interface NoticeComponent {

    void inject(NoticeFragment fragment);

    NoticePresenter noticePresenter();
}
