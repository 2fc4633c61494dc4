/*
 * Activity-scoped subcomponent made of the customer list presenter module and ActivityModule;
 * CustomerInfoListActivity uses one instance to inject itself and its fragment.
 */
package com.jalnolin.application.station.customer.customerlist;

import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {CustomerInfoListPresenterModule.class, ActivityModule.class})
public interface CustomerInfoListComponent {

    void inject(CustomerInfoListActivity infosActivity);

    void inject(CustomerInfoListFragment infosFragment);
}
