/*
 * Empty Dagger module listed by AddCompanyComponent; it binds nothing.
 */
package com.jalnolin.application.company.addcompany;

import dagger.Module;

@Module
public class AddCompanyModule {
}
