/*
 * Defines the contract between the maintenance audit presenter and its view, plus an
 * activity-scoped Dagger subcomponent that injects two widgets and supplies the presenter.
 */
package com.jalnolin.application.maintenance.audit

import com.jalnolin.common.dagger.scopes.PerActivity
import com.jalnolin.common.model.Maintenance
import com.jalnolin.common.widget.AuditView
import com.jalnolin.common.widget.PhotoGridView
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView

import dagger.Subcomponent

object MaintenanceAuditInject {

    interface View : MvpLceView<Maintenance.PlanInfo> {

        /**
         * Called by the presenter with the permission result after plan data has been shown.
         */
        fun setCanAddWorkOrder(canAddWorkOrder: Boolean)
    }

    @PerActivity
    @Subcomponent
    interface Component {
        fun inject(layouthotos: PhotoGridView)

        fun injectAuditView(layoutAuditView: AuditView)

        fun presenter(): MaintenanceAuditPresenter;
    }
}
