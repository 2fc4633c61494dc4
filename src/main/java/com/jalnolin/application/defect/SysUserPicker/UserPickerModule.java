/*
 * Empty module; the picker subcomponent adds no bindings of its own.
 */
package com.jalnolin.application.defect.SysUserPicker;

import dagger.Module;

@Module
public class UserPickerModule {
}
