package com.jalnolin.common.widget.TreeRecyleView

import android.support.v7.widget.RecyclerView

/**
 * Binds a TreeNode to a row; updataView expands, collapses and refreshes the tree.
 */
interface TreeBindHolder<T> {
    fun onBindViewHolder(updataView: UpdataView<T>, holder: RecyclerView.ViewHolder, item: TreeNode<T>, position: Int)
}
