/*
 * Declares the Dagger subcomponent that supplies the list presenter, and the view contract the
 * presenter reads its query parameters from.
 */
package com.jalnolin.application.maintenance.list

import com.jalnolin.common.dagger.scopes.PerActivity
import com.jalnolin.common.model.Maintenance
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView

import dagger.Subcomponent

object MaintenanceListInject {

    @PerActivity
    @Subcomponent
    interface Component {
        fun presenter(): MaintenanceListPresenter
    }

    /**
     * Besides the LCE callbacks, the view reports the device and object identifiers that decide
     * what gets loaded.
     */
    interface View : MvpLceView<List<Maintenance.PlanList>> {
        fun getStatus(): String
        fun getDevId(): Int
        fun getDevType(): Int
        fun getObjId(): Int
        fun getObjType(): Int
        fun isLoadByDevice(): Boolean
        fun getObjName():String
        fun getObjTypeHidden():String
    }
}
