package com.jalnolin.common.widget

import android.view.View
import com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsActivity
import com.jalnolin.common.model.DefectInfo
import com.jalnolin.common.model.WorkOrder
import com.jalnolin.common.widget.listView.CommonAdapter

/**
 * A tap on a defect row's work-order mark: opens the work order that handles the defect.
 */
class ConvertDocumentClickListener(private val adapter: CommonAdapter<*>, private val defect: DefectInfo) : View.OnClickListener {
    override fun onClick(v: View?) {
        WorkOrderDetatilsActivity.startActivity(adapter.context, defect.work_order, WorkOrder.TaskType.DEFECT)
    }
}
