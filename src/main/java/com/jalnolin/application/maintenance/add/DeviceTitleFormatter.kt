/*
 * Builds a device title, station name in brackets then object name: stationName A, objName B gives
 * 【A】B.
 */
package com.jalnolin.application.maintenance.add

import com.jalnolin.common.model.Maintenance

internal object DeviceTitleFormatter : (Maintenance.Device) -> String {

  override fun invoke(item: Maintenance.Device): String {
    return "【${item.stationName}】${item.objName}" ?: "unknown"
  }
}
