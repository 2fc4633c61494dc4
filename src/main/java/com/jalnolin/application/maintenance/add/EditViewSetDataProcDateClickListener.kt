/*
 * Forwards a click to the fragment's clickProcDate handler, passing the fragment's child fragment
 * manager.
 */
package com.jalnolin.application.maintenance.add

import android.view.View

class EditViewSetDataProcDateClickListener(private val view: MaintenanceAddFragment.EditView): View.OnClickListener{
    override fun onClick(v: View) {
        view.fragment.clickProcDate(view.fragment.childFragmentManager)
    }
}
