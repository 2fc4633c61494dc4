/*
 * Loading, content and error view for reminder groups, fed the Container.
 */
package com.jalnolin.application.electricaltest.testremind;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

public interface TestRemindView extends MvpLceView<Container> {
}
