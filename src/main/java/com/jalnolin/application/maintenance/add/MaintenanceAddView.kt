/*
 * Callbacks the presenter uses to zoom the map and show the resolved address.
 */
package com.jalnolin.application.maintenance.add

import com.baidu.location.BDLocation
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView

interface MaintenanceAddView : MvpLceView<Any> {
    fun zoomMyView()

    fun setAddress(address: String)

    fun zoomToMyLocation(location: BDLocation)
}
