/*
 * Handles a pick from the inspector phone list: the item must be a UserPhoneDialog, its name and
 * phone are shown in a confirmation dialog on the list's fragment, and a confirmed answer starts a
 * call to that phone.
 */
package com.jalnolin.application.inspections.stationrecord

import android.content.Intent
import android.net.Uri
import com.jalnolin.common.model.DialogItem
import com.jalnolin.common.model.UserPhoneDialog
import com.jalnolin.common.utils.Rx
import com.jalnolin.common.utils.SimpleSubscriber
import java.util.Locale

/**
 * The inspector picked from the phone list: after a confirmation, dials that inspector.
 */
internal class WorkInfoClickSubscriber(private val owner: WorkInfoClickListener, clazz: Class<*>) : SimpleSubscriber<DialogItem>(clazz) {

    override fun onNext(item: DialogItem?) {
        // Null, or any other kind of DialogItem, is ignored.
        val procUser = item as? UserPhoneDialog ?: return
        val adapter = owner.workInfoList.adapter
        Rx.confirmationDialog(adapter.fragment.childFragmentManager,
                String.format(Locale.US, "%s : %s", procUser.name, procUser.phone), "取消", "直接拨打？")
                .subscribe(object : SimpleSubscriber<Boolean>(javaClass) {
                    override fun onNext(call: Boolean?) {
                        // Only an explicit true dials; false or null does nothing.
                        if (call == true) {
                            adapter.fragment.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:" + procUser.phone)))
                        }
                    }
                })
    }
}
