/*
 * Dagger subcomponent with per-activity scope that supplies the details presenter.
 */
package com.jalnolin.application.operticket.info

import com.jalnolin.common.dagger.scopes.PerActivity

import dagger.Subcomponent

@PerActivity
@Subcomponent
interface OperTicketInfoComponennt {
    fun presenter(): OperTicketInfoPresenter
}
