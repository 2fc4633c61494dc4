/*
 * Declares the Dagger subcomponent that supplies the maintenance info presenter and injects the
 * photo grid and audit widgets, plus the view contract: a load-content-error view of
 * Maintenance.PlanInfo with edit and audit permission flags.
 */
package com.jalnolin.application.maintenance.info

import com.jalnolin.common.dagger.scopes.PerActivity
import com.jalnolin.common.model.Maintenance
import com.jalnolin.common.widget.AuditView
import com.jalnolin.common.widget.PhotoGridView
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView

import dagger.Subcomponent

object MaintenanceInfoInject {

    @PerActivity
    @Subcomponent
    interface Component {
        fun presenter(): MaintenanceInfoPresenter

        fun inject(layouthotos: PhotoGridView)

        fun injectAuditView(layoutAuditView: AuditView)
    }

    interface View : MvpLceView<Maintenance.PlanInfo> {

        fun setCanEdit(canEdit:Boolean)
        fun setCanAudit(canAudit:Boolean)
    }
}
