/*
 * Binds picker items to checkable rows and keeps the shared selection list in step with taps. Each
 * row's item is stored in the text view's tag at bind time, so the click handler knows which item
 * was tapped. A tap flips the row's check mark and either adds the item to mSelectList or removes
 * it.
 */
package com.jalnolin.common.widget.picker.multiple

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import com.jalnolin.application.R
import com.jalnolin.common.model.DialogItem

class SimpleMultipleListAdapter(val mContext: Context, val mList: List<DialogItem>, val mSelectList: MutableList<DialogItem>) : RecyclerView.Adapter<SimpleMultipleListAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(mContext).inflate(R.layout.fragment_company_manager_item, parent, false)
        return VH(view)
    }

    override fun getItemCount() = mList.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        // With recycling off, each holder stays with its own row, so a check mark set by a tap
        // stays on that row instead of showing up on another item.
        holder.setIsRecyclable(false)
        val companyMenber = mList[position]
        holder.mName.text = companyMenber.name
        holder.mName.tag = mList[position]
        // Marks rows whose item is already in the selection when they are bound.
        if (isSelect(companyMenber)) {
            holder.mName.isChecked = true
        }
    }

    private fun isSelect(member: DialogItem): Boolean {
        return mSelectList.contains(member)
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val mName = itemView.findViewById(R.id.name) as CheckedTextView

        init {
            mName.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            val member = v.tag as DialogItem
            val checkedTextView = v as CheckedTextView
            checkedTextView.toggle()
            // The check mark is flipped first, then the list: an item already in mSelectList is
            // removed, and any other item is appended to its end.
            if (isSelect(member)) {
                mSelectList.remove(member)
            } else {
                mSelectList.add(member)
            }
        }
    }
}
