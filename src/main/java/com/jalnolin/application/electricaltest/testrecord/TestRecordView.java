/*
 * Loading, content and error view for test records, fed the Container.
 */
package com.jalnolin.application.electricaltest.testrecord;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

public interface TestRecordView extends MvpLceView<Container> {
}
