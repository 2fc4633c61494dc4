/*
 * Per-activity Dagger subcomponent built from the view and station-id module plus the activity
 * module; it fills the injected fields of the customer activity and of its fragment.
 */
package com.jalnolin.application.station.customer.customers;

import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {CustomerInfosPresenterModule.class, ActivityModule.class})
public interface CustomerInfosComponent {

    void inject(CustomerInfosActivity infosActivity);

    void inject(CustomerInfosFragment infosFragment);
}
