/*
 * Declares the per-activity Dagger subcomponent from which the fragment's createPresenter obtains
 * its presenter.
 */
package com.jalnolin.application.maintenance.add.devices

import com.jalnolin.common.dagger.scopes.PerActivity

import dagger.Subcomponent

object MaintenanceDeviceSelectInject {
    @PerActivity
    @Subcomponent
    interface MaintenanceDeviceSelectComponent {
        fun presenter(): MaintenanceDeviceSelectPresenter
    }
}
