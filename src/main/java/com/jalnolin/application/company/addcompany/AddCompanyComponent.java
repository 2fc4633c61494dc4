/*
 * Dagger subcomponent, scoped per activity, that builds AddCompanyPresenter and injects the
 * add-company activity and fragment from AddCompanyModule and ActivityModule bindings.
 */
package com.jalnolin.application.company.addcompany;

import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {AddCompanyModule.class, ActivityModule.class})
public interface AddCompanyComponent {

    AddCompanyPresenter providesAddCompanyPresenter();

    void inject(AddCompanyActivity activity);

    void inject(AddCompanyFragment addCompanyFragment);
}
