/*
 * Once the delay ends, turns on the Baidu map's my-location layer, then has the fragment zoom to
 * the current location with true.
 */
package com.jalnolin.application.maintenance.add

import com.baidu.mapapi.map.MapView
import com.jalnolin.application.R

class ZoomToLocationRunnable internal constructor(private val listener: CustomerInfoCheckedListener) : Runnable {

  override fun run() {
    (listener.fragment.view!!.findViewById(R.id.mapView) as MapView)
        .getMap()
        .setMyLocationEnabled(true)
    listener.fragment.zoomToMyLocation(true)
  }
}
