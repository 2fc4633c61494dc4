/*
 * Dagger subcomponent whose only exposed object is the check-in list presenter, built with
 * CheckInListModule's bindings.
 */
package com.jalnolin.application.tourchekin.v2.statistic.checkinlist;

import dagger.Subcomponent;

@Subcomponent(modules = CheckInListModule.class)
public interface CheckInListComponent {

    CheckInListPresenter presenter();
}
