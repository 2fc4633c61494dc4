/*
 * Toggles the customer info section with the check box; checking it also schedules a zoom to the
 * current location.
 */
package com.jalnolin.application.maintenance.add

import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.jalnolin.application.R

internal class CustomerInfoCheckedListener(val fragment: MaintenanceAddFragment) : CompoundButton.OnCheckedChangeListener {

  override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    fragment.view!!.findViewById<LinearLayout>(R.id.linearCustomerInfo).apply {
      visibility = if (isChecked) View.VISIBLE else View.GONE
    }
    if (isChecked)
      // Delay of 1000 ms; the runnable reaches the fragment back through this listener.
      fragment.view!!.findViewById<LinearLayout>(R.id.linearCustomerInfo).postDelayed(
          ZoomToLocationRunnable(this), 1000)
  }
}
