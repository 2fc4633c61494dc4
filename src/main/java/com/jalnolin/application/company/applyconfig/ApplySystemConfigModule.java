/*
 * Empty Dagger module listed by ApplySystemConfigComponent; it binds nothing.
 */
package com.jalnolin.application.company.applyconfig;

import dagger.Module;

@Module
public class ApplySystemConfigModule {
}
