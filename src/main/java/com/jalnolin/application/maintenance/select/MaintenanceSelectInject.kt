/*
 * An activity-scoped Dagger subcomponent that exposes only MaintenanceSelectPresenter, which
 * MaintenanceSelectFragment obtains through maintenanceComponent().
 */
package com.jalnolin.application.maintenance.select

import com.jalnolin.common.dagger.scopes.PerActivity
import dagger.Subcomponent

object MaintenanceSelectInject {
    @PerActivity
    @Subcomponent
    interface MaintenanceComponent {
        fun presenter(): MaintenanceSelectPresenter
    }
}
