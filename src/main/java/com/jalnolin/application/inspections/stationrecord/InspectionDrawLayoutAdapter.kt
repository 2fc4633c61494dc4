/*
 * Lists measure-view groups by groupName as tappable titles, and tapping one calls the fragment's
 * scrollToPosition with that row's index. Setting mData copies the new list in and redraws
 * everything. Each row view is inflated without a parent, so the holder gives it layout params
 * from getPara: full width, wrap-content height and equal margins.
 */
package com.jalnolin.application.inspections.stationrecord

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.jalnolin.application.R
import com.jalnolin.common.model.InspectionRecordMeasureView
import com.jalnolin.common.utils.Utils

class InspectionDrawLayoutAdapter(val fragment: InspectionRecordDetailsFragmentKt) : RecyclerView.Adapter<InspectionDrawLayoutAdapter.VH>() {
    private val mDataList = mutableListOf<InspectionRecordMeasureView>();
    var mData: List<InspectionRecordMeasureView>
        get() = mDataList
        set(value) {
            mDataList.clear()
            mDataList.addAll(value)
            notifyDataSetChanged()
        }


    override fun getItemCount(): Int = mData.size
    inner class VH : RecyclerView.ViewHolder {
        val view: View
        val tvTitle: TextView

        constructor(view: View) : super(view) {
            this.view = view
            tvTitle = view.findViewById(R.id.tv_title)
            // Passing 0f overrides the 1f default, so rows get no margins.
            view.setLayoutParams(getPara(0f))

        }
    }

    // Layout params with the same margin (in dp) on every side
    private fun getPara(marginDp: Float = 1f): ViewGroup.LayoutParams {
        // Each margin is converted from dp to pixels and cut to an int, so a result such as 2.6 px
        // becomes 2.
        val params = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        // The same marginDp feeds all four margins, so they always match.
        params.marginStart = Utils.convertDpToPixel(marginDp, fragment.context).toInt();
        params.marginEnd = Utils.convertDpToPixel(marginDp, fragment.context).toInt();
        params.topMargin = Utils.convertDpToPixel(marginDp, fragment.context).toInt();
        params.bottomMargin = Utils.convertDpToPixel(marginDp, fragment.context).toInt();
        return params
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = View.inflate(fragment.context, R.layout.inspection_draw_layout_item, null)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = mData[position]
        holder.tvTitle.setText(item.groupName)
        holder.tvTitle.setOnClickListener {
            // Uses the position given at bind time, which is the same index into mData as the
            // tapped row.
            fragment.scrollToPosition(position)
        }
    }

}
