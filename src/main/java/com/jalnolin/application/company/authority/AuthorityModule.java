/*
 * Empty Dagger module listed by AuthorityComponent; it binds nothing.
 */
package com.jalnolin.application.company.authority;

import dagger.Module;

@Module
public class AuthorityModule {
}
