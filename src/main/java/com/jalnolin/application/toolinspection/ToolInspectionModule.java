/*
 * Empty Dagger module that the tool inspection subcomponent lists but that provides nothing.
 */
package com.jalnolin.application.toolinspection;

import dagger.Module;

@Module
public class ToolInspectionModule {
}
