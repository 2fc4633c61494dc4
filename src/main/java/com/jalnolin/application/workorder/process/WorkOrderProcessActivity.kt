/*
 * Hosts the work order processing screen by attaching a processing fragment to the window's
 * content area, and gives callers two ways to open it. Both launchers pack their inputs into
 * intent extras and start the screen for a result under REQUEST_CODE_WORK_PROCESS, so the outcome
 * comes back to the calling fragment's onActivityResult. One launcher carries check-in data, an
 * edit flag and a work order. The other carries only a work order record and always turns editing
 * on.
 */
package com.jalnolin.application.workorder.process

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import com.jalnolin.application.R
import com.jalnolin.application.app.RequestCodes
import com.jalnolin.common.model.TourChecKInAdd
import com.jalnolin.common.model.WorkOrder
import com.jalnolin.common.model.WorkOrderRecord
import com.jalnolin.common.user.BaseUserActivity
import com.jalnolin.common.utils.ActivityUtils

/**
 * Description：工单处置界面
 */

class WorkOrderProcessActivity : BaseUserActivity() {
    override fun onCreateImpl(savedInstanceState: Bundle?) {
        // Without a started user session nothing is attached, and the screen stays empty.
        if (isUserSessionStarted) {
            var fragment = supportFragmentManager.findFragmentById(android.R.id.content)
            // After a rotation the fragment manager restores the fragment it already holds, so
            // adding only when none is found avoids stacking a duplicate.
            if (fragment == null) {
                fragment = Fragment.instantiate(this,
                        WorkOrderProcessFragment::class.java.name)
                ActivityUtils.addFragmentToActivity(supportFragmentManager,
                        fragment,
                        android.R.id.content)
            }
        }
    }

    override fun onSetupActionBar() {
        supportActionBar?.let {
            it.setTitle(R.string.dispose_process)
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Extra keys shared between the launchers and the code that reads the launch intent.
     */
    object Param {
        const val EDIT = "edit"
        const val WORK_ORDER = "work_order"
        const val RESULT_ADD_SUCCESS = "RESULT_ADD_SUCCESS"
        const val WORK_ORDER_RECORD = "work_order_record"
    }

    object Helper {
        fun startActivity(
                fragment: Fragment,
                tourChecKInAdd: TourChecKInAdd,
                edit: Boolean,
                workOrder: WorkOrder) {
            val intent = Intent(fragment.context, WorkOrderProcessActivity::class.java).apply {
                // This key is a literal rather than a Param constant, so any reader must use the
                // same string.
                putExtra("check_in_add_data", tourChecKInAdd)
                putExtra(Param.EDIT, edit)
                putExtra(Param.WORK_ORDER, workOrder)
            }
            fragment.startActivityForResult(intent, RequestCodes.REQUEST_CODE_WORK_PROCESS)
        }

        fun startActivity(
                fragment: Fragment,
                workOrderRecord: WorkOrderRecord
        ) {
            val intent = Intent(fragment.context, WorkOrderProcessActivity::class.java).apply {
                // This path sends no WORK_ORDER or check-in extra, only the record with EDIT set
                // to true.
                putExtra(Param.EDIT, true)
                putExtra(Param.WORK_ORDER_RECORD, workOrderRecord)
            }
            fragment.startActivityForResult(intent, RequestCodes.REQUEST_CODE_WORK_PROCESS)
        }
    }
}
