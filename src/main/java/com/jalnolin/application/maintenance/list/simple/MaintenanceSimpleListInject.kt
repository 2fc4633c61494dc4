/*
 * Declares the MVP view contract and a fragment-scoped Dagger subcomponent for the simple
 * maintenance list, whose only job is to supply the presenter.
 */
package com.jalnolin.application.maintenance.list.simple

import com.jalnolin.common.dagger.scopes.PerFragment
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView
import dagger.Subcomponent

object MaintenanceSimpleListInject {
    interface MaintenanceSimpleListView : MvpLceView<Any>

    @PerFragment
    @Subcomponent
    interface MaintenanceSimpleListComponent {
        fun presenter(): MaintenanceSimpleListPresenter
    }
}
