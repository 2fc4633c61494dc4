/*
 * An activity-scoped Dagger subcomponent that supplies the presenter for the ticket add screen.
 */
package com.jalnolin.application.operticket.add

import com.jalnolin.common.dagger.scopes.PerActivity

import dagger.Subcomponent

@PerActivity
@Subcomponent
interface OperTicketAddComponent {
    fun presenter(): OperTicketAddPresenter
}
