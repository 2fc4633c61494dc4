/*
 * Same as AddViewSetDataProcDateClickListener: forwards the click to clickProcDate with the
 * fragment's child fragment manager.
 */
package com.jalnolin.application.maintenance.add

import android.view.View

class AddViewSetDataProcDateClickListener2(private val view: MaintenanceAddFragment.AddView): View.OnClickListener{
    override fun onClick(v: View) {
        view.fragment.clickProcDate(view.fragment.childFragmentManager)
    }
}
