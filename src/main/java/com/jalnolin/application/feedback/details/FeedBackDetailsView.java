/*
 * View contract for the detail screen, using Mosby's loading-content-error states for one
 * FeedBackExtend.
 */
package com.jalnolin.application.feedback.details;

import com.jalnolin.common.model.FeedBackExtend;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

public interface FeedBackDetailsView extends MvpLceView<FeedBackExtend> {
}
