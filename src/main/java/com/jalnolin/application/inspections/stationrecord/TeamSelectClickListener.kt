/*
 * Lets the user pick the executing team for the current station record from a list dialog. An
 * empty team list shows a toast instead of the dialog. Picking a team other than the current one
 * stores its id and name on the record and shows the name. It also clears the executing user on
 * the record and on screen.
 */
package com.jalnolin.application.inspections.stationrecord

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Toast
import com.jalnolin.application.R
import com.jalnolin.common.model.DialogItem
import com.jalnolin.common.utils.Rx
import com.jalnolin.common.utils.SimpleSubscriber

internal class TeamSelectClickListener(private val holder: RecyclerView.ViewHolder, private val adapter: InspectionRecordDetailsAdapter) : View.OnClickListener {
    override fun onClick(v: View) {
        if (adapter.teamListBean.size == 0) {
            Toast.makeText(adapter.mContent, adapter.mContent?.getString(R.string.empty_team), Toast.LENGTH_SHORT).show()
        } else {
            // mContent is force-unwrapped here, so a null context throws before the dialog opens.
            Rx.listDialog(adapter.mContent, adapter.mContent!!.getString(R.string.team_list), adapter.teamListBean).subscribe(object : SimpleSubscriber<DialogItem>(holder.javaClass) {
                override fun onNext(listDialogCommBean: DialogItem?) {
                    if (listDialogCommBean != null) {
                        val details = adapter.getDetails()
                        // The ids are compared as Long, so picking the current team again, or
                        // having no record, changes nothing.
                        if (details != null && listDialogCommBean.id != details.proc_team.toLong()) {
                            details.proc_team = listDialogCommBean.id.toInt()
                            details.proc_teamname = listDialogCommBean.name
                            (holder as InspectionRecordDetailsAdapter.HolderStationInfoList).tvExecuteTeam.text = details.proc_teamname
                            // The holder cast above must succeed for a HolderStationInfoList, and
                            // it lets tvExecuteUser be set below without another cast.
                            details.proc_user = ""
                            details.proc_username = ""
                            holder.tvExecuteUser.text = details.proc_username
                        }
                    }
                }
            })
        }
    }
}
