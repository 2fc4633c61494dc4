/*
 * A Mosby load-content-error view of the details Container that adds nothing of its own.
 */
package com.jalnolin.application.trouble.details;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

public interface TroubleDetailsView extends MvpLceView<Container> {
}
