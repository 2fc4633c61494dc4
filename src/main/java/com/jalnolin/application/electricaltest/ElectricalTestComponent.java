/*
 * Activity-scoped Dagger subcomponent for the electrical test area. As shown, it creates the
 * test-record and test-remind child components, each from the module passed in;
 * ElectricalTestModule contributes no bindings.
 */
package com.jalnolin.application.electricaltest;

import com.jalnolin.application.electricaltest.testrecord.TestRecordComponent;
import com.jalnolin.application.electricaltest.testrecord.TestRecordModule;
import com.jalnolin.application.electricaltest.testremind.TestRemindComponent;
import com.jalnolin.application.electricaltest.testremind.TestRemindModule;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = ElectricalTestModule.class)
public interface ElectricalTestComponent {

    TestRecordComponent testRecordComponent(TestRecordModule testRecordModule);

    TestRemindComponent testRemindComponent(TestRemindModule testRemindModule);
}
