/*
 * View contract with loading, content and error states, where the content is a Container.
 */
package com.jalnolin.application.electricaltest.details;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

public interface ElectricalTestDetailsView extends MvpLceView<Container> {
}
