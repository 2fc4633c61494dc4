/*
 * Routes a Boolean result: true zooms to the current location through the presenter; false or null
 * calls requestPermission(1).
 */
package com.jalnolin.application.maintenance.add

import com.jalnolin.common.utils.SimpleSubscriber

class ZoomToLocationSubscriber internal constructor(
    private val fragment: MaintenanceAddFragment,
    private val first: Boolean,
    v: Class<*>
) : SimpleSubscriber<Boolean>(v) {

  override fun onNext(aBoolean: Boolean?) {
    if (aBoolean == true) {
      // Passes on the first flag given at construction.
      fragment.presenter.zoomToMyLocation(first, fragment.context)
    } else {
      fragment.requestPermission(1)
    }
  }
}
