/*
 * Empty Dagger module that lets the create-role subcomponent be built.
 */
package com.jalnolin.application.company.role.createRole;

import dagger.Module;

@Module
public class RoleCreateModule {
}
