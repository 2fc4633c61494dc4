/*
 * Empty Dagger module that lets the role subcomponent be built.
 */
package com.jalnolin.application.company.role;

import dagger.Module;

@Module
public class RoleModule {
}
