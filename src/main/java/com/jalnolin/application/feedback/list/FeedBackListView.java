package com.jalnolin.application.feedback.list;

import com.jalnolin.common.model.FeedBackExtend;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

/**
 * LCE view of the company's feedback list, loaded page by page.
 */
public interface FeedBackListView extends MvpLceView<List<FeedBackExtend>> {

    void noMoreData();
}
