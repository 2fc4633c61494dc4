/*
 * Dagger per-activity subcomponent that supplies the selection screen's presenter.
 */
package com.jalnolin.application.operticket.select

import com.jalnolin.common.dagger.scopes.PerActivity

import dagger.Subcomponent

@PerActivity
@Subcomponent
interface OperTicketSelectComponent {

    fun presenter(): OperTicketSelectPresenter

}
