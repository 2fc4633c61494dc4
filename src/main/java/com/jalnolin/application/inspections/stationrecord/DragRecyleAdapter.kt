/*
 * Shows InspectionDevice entries by device name and lets them be reordered in place. Setting mData
 * replaces the list and redraws it. Each onItemMove shifts one entry, reports the move and sets
 * hasChanged, so mData then reads back in the new order.
 */
package com.jalnolin.application.inspections.stationrecord

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.jalnolin.application.R
import com.jalnolin.common.model.InspectionDevice
import com.jalnolin.common.widget.recylehelper.IRecyleItemTouchHelper

class DragRecyleAdapter(val mContext: Context?) : RecyclerView.Adapter<DragRecyleAdapter.VH>(), IRecyleItemTouchHelper {

    private val mDataList = mutableListOf<InspectionDevice>();
    /**
     * The getter returns the backing list itself, so reads see every move. The setter copies value
     * in rather than keeping it.
     */
    var mData: List<InspectionDevice>
        get() = mDataList
        set(value) {
            mDataList.clear()
            mDataList.addAll(value)
            notifyDataSetChanged()
        }
    // Set once the user has reordered items by dragging
    var hasChanged = false
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        hasChanged = true
        // Remove then insert: moving 0 to 2 in [A, B, C] gives [B, C], then [B, C, A].
        val item = mDataList.removeAt(fromPosition)
        mDataList.add(toPosition, item);
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onItemDissmiss(position: Int) {
    }

    override fun getItemCount(): Int = mData.size

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvStation: TextView? = itemView.findViewById<TextView>(R.id.tv_station)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = View.inflate(mContext, R.layout.inspection_record_device_sort, null)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.tvStation?.setText(mData[position].deviceName)
    }

}
