/*
 * Loading, content and error view whose content is the route Container.
 */
package com.jalnolin.application.inspections.pathmaplist;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

public interface PathMapListView extends MvpLceView<Container> {
}
