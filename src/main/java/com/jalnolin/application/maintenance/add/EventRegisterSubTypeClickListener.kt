/*
 * On a click, opens a list dialog of the presenter's subTypes titled with the task_type string.
 * The chosen item is stored in mTaskType and its name is written into the taskType row.
 */
package com.jalnolin.application.maintenance.add

import android.view.View
import com.jalnolin.application.R
import com.jalnolin.application.maintenance.requireView
import com.jalnolin.common.model.DialogItem
import com.jalnolin.common.utils.Rx
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.widget.TextItemViewLeft

class EventRegisterSubTypeClickListener(private val fragment: MaintenanceAddFragment):View.OnClickListener{
    override fun onClick(v: View?) {
        val itemObservable = Rx.listDialog(fragment.context, fragment.getString(R.string.task_type), fragment.presenter.subTypes)
        val subscriber = object : SimpleSubscriber<DialogItem>(fragment.javaClass) {

            override fun onNext(res: DialogItem?) {
                // A null item leaves mTaskType and the taskType row unchanged.
                if (res != null) {
                    fragment.mTaskType = res
                    // The row is looked up from the fragment's view each time, so the fragment's
                    // view must still exist when the choice arrives.
                    val taskType = fragment.requireView().findViewById<TextItemViewLeft>(R.id.taskType)
                    taskType.setText(res.name)
                }
            }
        }
        itemObservable.subscribe(subscriber)
    }
}
