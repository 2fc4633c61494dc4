/*
 * A vertical panel with a hint title above a RecyclerView whose rows of InspectionDevice can be
 * dragged to reorder them. Callers load devices with setData, ask isModed after the user drags,
 * read the new order with getData and clear the flag with resetMode.
 */
package com.jalnolin.application.inspections.stationrecord

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.jalnolin.application.R
import com.jalnolin.common.model.InspectionDevice
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration
import com.jalnolin.common.widget.recylehelper.RecyleItemTouchHelper
import com.github.mikephil.charting.utils.Utils

class LinearDeviceSort @JvmOverloads constructor(context: Context?, attr: AttributeSet? = null, def: Int = 0) : LinearLayout(context, attr, def) {

    val mLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
    private val dragRecyleAdapter : DragRecyleAdapter

    init {
        // A clickable view takes touches for itself, so they are not passed to views beneath the
        // panel.
        isClickable = true

        setBackgroundColor(ContextCompat.getColor(context!!,R.color.white))
        orientation  = LinearLayout.VERTICAL

        val titleView = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            val padding = Utils.convertDpToPixel(15F).toInt()
            val paddingT = Utils.convertDpToPixel(8F).toInt()
            setPadding(padding,paddingT,padding,paddingT)
            text = context.getText(R.string.long_press_sort)
        }
        addView(titleView)

        val recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            layoutParams = mLayoutParams
            addItemDecoration(SimpleLinearLayoutItemDecoration.getSimpleItemDecoration(context))
        }
        dragRecyleAdapter = DragRecyleAdapter(context)
        // Drag handling comes from RecyleItemTouchHelper, built around the same adapter that
        // supplies the rows.
        val itemTouchHelper = ItemTouchHelper(RecyleItemTouchHelper(dragRecyleAdapter,true,false))
        itemTouchHelper.attachToRecyclerView(recyclerView)
        recyclerView.adapter = dragRecyleAdapter

        addView(recyclerView)
    }

    fun setData(device: List<InspectionDevice>?){
        // A null list leaves the current rows as they are. The stored list is a new copy, so the
        // caller's list is not reordered in place.
        device?.let { dragRecyleAdapter.mData = it.toMutableList() }
    }

    /**
     * Returns the adapter's hasChanged flag, which resetMode sets back to false.
     */
    fun isModed() = dragRecyleAdapter.hasChanged

    fun resetMode(){
        dragRecyleAdapter.hasChanged = false
    }

    fun getData(): MutableList<InspectionDevice> {
        val result = dragRecyleAdapter.mData as MutableList<InspectionDevice>
        // Each device's list position is written into order, so three devices end with order 0, 1
        // and 2. The device objects themselves are changed.
        result.forEachIndexed { index,device -> device.order = index  }
        return result
    }

}
