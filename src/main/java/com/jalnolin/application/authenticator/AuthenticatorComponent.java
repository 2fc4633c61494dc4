/*
 * Dagger subcomponent scoped to one activity and built from AuthenticatorModule and
 * ActivityModule. Its factory methods return the components for the login, forgotten-password,
 * login-verification and try-out screens, so those screens resolve their dependencies within this
 * activity's scope.
 */
package com.jalnolin.application.authenticator;

import com.jalnolin.application.authenticator.forgetpass.ForgetPassComponent;
import com.jalnolin.application.authenticator.login.LoginComponent;
import com.jalnolin.application.authenticator.tryout.TryOutComponent;
import com.jalnolin.application.authenticator.vefitylogin.VerifyLoginComponent;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(
        modules = {
                AuthenticatorModule.class,
                ActivityModule.class
        }
)
public interface AuthenticatorComponent {
    LoginComponent loginComponent();
   ForgetPassComponent forgetPassComponent();
    VerifyLoginComponent verifyLoginComponent();

    TryOutComponent tryOutComponent();
}
