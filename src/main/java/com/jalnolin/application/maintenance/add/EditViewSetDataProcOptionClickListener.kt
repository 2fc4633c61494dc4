/*
 * On the edit screen, shows a list dialog of the presenter's procOptionList. The picked item is
 * stored as proOptionItem and its name is shown in layout_procOption. procEndDate becomes
 * procStartDate plus the plan of the mProcOption entry at the item's id. If there is no such
 * entry, it becomes the current time in whole seconds. initOptionDate then receives both dates.
 */
package com.jalnolin.application.maintenance.add

import android.view.View
import com.jalnolin.application.R
import com.jalnolin.application.maintenance.requireView
import com.jalnolin.common.model.DialogItem
import com.jalnolin.common.model.Maintenance
import com.jalnolin.common.utils.Rx
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.widget.TextItemViewLeft
import java.util.Calendar

/**
 * info is used only as the class handed to SimpleSubscriber. The dialog data and every field it
 * changes come from view.fragment.
 */
class EditViewSetDataProcOptionClickListener(private val info: Maintenance.PlanInfo,private val view: MaintenanceAddFragment.EditView):View.OnClickListener{
    override fun onClick(v: View?) {
        val itemObservable = Rx.listDialog(view.fragment.context, "处理意见", view.fragment.presenter.procOptionList)
        val subscriber = object : SimpleSubscriber<DialogItem>(info.javaClass) {

            override fun onNext(res: DialogItem?) {
                // A null item leaves proOptionItem, the row and both dates unchanged.
                if (res != null) {
                    view.fragment.proOptionItem = res
                    val procOption = view.fragment.requireView().findViewById<TextItemViewLeft>(R.id.layout_procOption)
                    procOption.setText(res.name)
                    // End date is start date plus the option's planned duration, or now (in seconds) if unknown
                    view.fragment.procEndDate = if (view.fragment.presenter.mProcOption?.get(res.id.toInt()) != null) {
                        // For example, a start of 1000 with a plan of 3600 gives an end of 4600.
                        view.fragment.procStartDate + view.fragment.presenter.mProcOption!!.get(res.id.toInt()).plan
                    } else {
                        Calendar.getInstance().timeInMillis.div(1000).toInt()
                    }
                    view.fragment.initOptionDate(view.fragment.procStartDate,view.fragment.procEndDate)
                }
            }
        }
        itemObservable.subscribe(subscriber)
    }
}
