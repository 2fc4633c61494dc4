/*
 * A RecyclerView adapter in which each row is a LinearLayout holding one inflated child view per
 * entry of an inner statistics list. Assigning list triggers a full refresh. Binding clears the
 * recycled row and rebuilds its children, choosing a layout by each entry's index.
 */
package com.jalnolin.application.inspections.planresult

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.jalnolin.application.R
import com.jalnolin.common.model.InspectionStatisticList

import java.util.ArrayList

class PlanResultAdapter(val mContext: Context) : RecyclerView.Adapter<PlanResultAdapter.VHH>() {

    /**
     * Each outer element becomes one row, and each inner element becomes one child view in that
     * row.
     */
    var list: List<List<InspectionStatisticList>> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    val mNoPlan = mContext.getString(R.string.no_plan)
    val mDayStr = mContext.getString(R.string.pickerview_day)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHH {
        return VHH(LayoutInflater.from(mContext).inflate(R.layout.inspection_plan_result_item, parent, false) as LinearLayout)
    }

    override fun getItemViewType(position: Int): Int =  super.getItemViewType(position)

    override fun onBindViewHolder(holder: VHH, position: Int) {
        // Holders are reused, so old children must be cleared or rows would keep growing on each
        // bind.
        holder.mView.removeAllViews()
        val itemData = list[position]
        for (index in 0 until itemData.size) {
            val item = itemData[index]
            // Index 0 uses the title layout, odd indexes the second layout, and even indexes from
            // 2 the third: indexes 0,1,2,3 give title, second, third, second.
            val itemV = when (index) {
                0 -> {
                    LayoutInflater.from(mContext).inflate(R.layout.item_inspect_statistic_list_title, null)
                }
                else -> {
                    when (index % 2) {
                        1 -> {
                            LayoutInflater.from(mContext).inflate(R.layout.item_inspect_statistic_list_second, null)
                        }
                      else  -> {
                            LayoutInflater.from(mContext).inflate(R.layout.item_inspect_statistic_list_third, null)
                        }

                    }
                }
            }
            // Every one of the three layouts must contain both a title and a name TextView, or
            // findViewById returns null here.
            itemV.findViewById<TextView>(R.id.title).text = item.name
            itemV.findViewById<TextView>(R.id.name).text = item.value
            holder.mView.addView(itemV)
        }
    }

    override fun getItemCount(): Int = list.size

    inner class VH(val mView: View) : RecyclerView.ViewHolder(mView)

    inner class VHH(val mView:LinearLayout):  RecyclerView.ViewHolder(mView)
}
