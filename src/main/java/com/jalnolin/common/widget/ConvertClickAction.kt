/*
 * An RxJava Action1 for a tap on a defect row. It starts DefectDetatilsActivity from the adapter's
 * context, passing the defect's id under the "defect_id" extra.
 */
package com.jalnolin.common.widget

import android.content.Intent
import com.jalnolin.application.defect.defectdetails.DefectDetatilsActivity
import com.jalnolin.common.model.DefectInfo
import com.jalnolin.common.widget.listView.CommonAdapter
import rx.functions.Action1

/**
 * A tap on a defect row: opens the defect's details.
 */
class ConvertClickAction(private val adapter: CommonAdapter<*>, private val defect: DefectInfo) : Action1<Void> {
    /**
     * The Void argument is ignored. Only the defect given at construction decides what opens.
     */
    override fun call(t: Void?) {
        val intent = Intent(adapter.context, DefectDetatilsActivity::class.java)
        intent.putExtra("defect_id", defect.id)
        adapter.context.startActivity(intent)
    }
}
