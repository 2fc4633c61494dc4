/*
 * Per-fragment subcomponent that gives the record screen its presenter from TestRecordModule.
 */
package com.jalnolin.application.electricaltest.testrecord;

import com.jalnolin.common.dagger.scopes.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = TestRecordModule.class)
public interface TestRecordComponent {

    TestRecordPresenter presener();
}
