/*
 * Subcomponent for the user picker: it injects the activity and the multi-select fragment and
 * hands out UserPickerPresenter instances.
 */
package com.jalnolin.application.defect.SysUserPicker;

import dagger.Subcomponent;

@Subcomponent(modules = {UserPickerModule.class})
public interface UserPickerComponent {

    void inject(UserPickerActivity ac);

    void inject(UserPickerMultipleFragment fragment);

    UserPickerPresenter providesUserPickerPresenter();
}
