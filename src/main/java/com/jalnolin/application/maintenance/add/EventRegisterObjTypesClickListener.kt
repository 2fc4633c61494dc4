/*
 * On a click, opens a list dialog titled "列表" over the presenter's objTypesList and subscribes a
 * SimpleSubscriber tagged with the fragment's class to it.
 */
package com.jalnolin.application.maintenance.add

import android.view.View
import com.jalnolin.common.model.DialogItem
import com.jalnolin.common.utils.Rx
import com.jalnolin.common.utils.SimpleSubscriber

class EventRegisterObjTypesClickListener(private val fragment: MaintenanceAddFragment):View.OnClickListener{
    override fun onClick(v: View?) {
        val itemObservable = Rx.listDialog(fragment.context, "列表", fragment.presenter.objTypesList)
        val subscriber = object : SimpleSubscriber<DialogItem>(fragment.javaClass) {

            override fun onNext(res: DialogItem?) {
            }
        }
        itemObservable.subscribe(subscriber)
    }
}
