package com.jalnolin.application.authenticator;

import dagger.Module;

/**
 * Dagger module of the login host; it contributes no bindings.
 */
@Module
public class AuthenticatorModule {
}
