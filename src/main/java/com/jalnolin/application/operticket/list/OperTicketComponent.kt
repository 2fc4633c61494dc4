/*
 * Dagger subcomponent, scoped per activity, that supplies the presenter for the operation ticket
 * list.
 */
package com.jalnolin.application.operticket.list

import com.jalnolin.common.dagger.scopes.PerActivity

import dagger.Subcomponent

@PerActivity
@Subcomponent
interface OperTicketComponent {
    fun presenter(): OperTicketPresenter
}
