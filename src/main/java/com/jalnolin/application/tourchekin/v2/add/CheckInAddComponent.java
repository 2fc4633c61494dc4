/*
 * Module-less child subcomponent that injects the check-in page and builds its presenter.
 */
package com.jalnolin.application.tourchekin.v2.add;

import dagger.Subcomponent;

@Subcomponent
public interface CheckInAddComponent {

    CheckInAddPresenter presenter();

    void inject(CheckInAddFragment fragment);
}
