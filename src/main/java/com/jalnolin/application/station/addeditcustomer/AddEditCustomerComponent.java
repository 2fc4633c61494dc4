/*
 * Activity-scoped subcomponent made of the add customer presenter module and ActivityModule; one
 * instance can inject both the activity and its fragment.
 */
package com.jalnolin.application.station.addeditcustomer;

import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {AddEditCustomerPresenterModule.class, ActivityModule.class})
public interface AddEditCustomerComponent {

    void inject(AddEditCustomerActivity activity);

    void inject(AddEditCustomerFragment fragment);
}
