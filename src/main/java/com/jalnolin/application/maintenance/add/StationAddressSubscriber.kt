/*
 * Receives a loaded station, shows its address, stores it as the fragment's station, then calls
 * addStation and zoomMyView.
 */
package com.jalnolin.application.maintenance.add

import android.widget.TextView
import com.jalnolin.application.R
import com.jalnolin.common.model.Station
import com.jalnolin.common.utils.SimpleSubscriber

class StationAddressSubscriber internal constructor(
    private val station: Station,
    v: Class<*>,
    private val fragment: MaintenanceAddFragment
) : SimpleSubscriber<Station>(v) {

  override fun onNext(t: Station?) {
    t?.also {
      // A null or blank address shows a fixed placeholder text.
      fragment.view!!.findViewById<TextView>(R.id.tvStationAddress)
          .text = if (it.addr.isNullOrBlank()) "未维护" else it.addr
      fragment.mStation = it
      fragment.addStation()
      fragment.zoomMyView()
    } ?: fragment.addStation()
  }
}
