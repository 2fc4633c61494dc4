package com.jalnolin.common.widget.TreeRecyleView

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Creates the row holders of a TreeRecyleAdapter.
 */
interface TreeItemView {
    fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
}
