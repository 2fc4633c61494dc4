/*
 * Load, content and error view whose data is the statistic page's Container.
 */
package com.jalnolin.application.trouble.statistic;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

public interface TroubleStatisticView extends MvpLceView<Container> {
}
