/*
 * Gives a device's remark for display, or an empty string when it is null.
 */
package com.jalnolin.application.maintenance.add

import com.jalnolin.common.model.Maintenance

internal object DeviceRemarkFormatter : (Maintenance.Device) -> String {

  override fun invoke(item: Maintenance.Device): String {
    return item.remark ?: ""
  }
}
