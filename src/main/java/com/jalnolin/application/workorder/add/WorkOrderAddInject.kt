/*
 * Declares an activity-scoped Dagger subcomponent for the add-work-order screen. It provides the
 * maintenance presenter and injects the header view and the process view; the header argument may
 * be null.
 */
package com.jalnolin.application.workorder.add

import com.jalnolin.application.workorder.add.maintenance.WorkOrderAddMaintenancePresenter
import com.jalnolin.common.dagger.scopes.PerActivity
import com.jalnolin.common.widget.ProcView

import dagger.Subcomponent

object WorkOrderAddInject {
    @PerActivity
    @Subcomponent
    interface WororderAddComponent {
        fun workOrderAddMaintenancePresenter(): WorkOrderAddMaintenancePresenter
        fun injectWorkorderHeader(layoutHeader: WorkOrderAddHeadView?)
        fun injectWorkorderProc(layoutProc: ProcView)
    }
}
