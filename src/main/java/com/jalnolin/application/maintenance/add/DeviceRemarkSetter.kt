/*
 * Writes edited remark text back onto the device item, overwriting any previous remark.
 */
package com.jalnolin.application.maintenance.add

import com.jalnolin.common.model.Maintenance

internal object DeviceRemarkSetter : (String, Maintenance.Device) -> Unit {

  override fun invoke(remark: String, item: Maintenance.Device) {
    item.remark = remark
  }
}
