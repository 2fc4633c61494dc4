/*
 * Load-content-error view whose content is the picker's Container.
 */
package com.jalnolin.application.workorder.troubleselect;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

public interface TroubleSelectView extends MvpLceView<Container> {
}
