package com.jalnolin.common.widget.TreeRecyleView

/**
 * What a row may ask of its tree adapter: show or hide a node's children, redraw after a check.
 */
interface UpdataView<T> {
    fun insertData(item: TreeNode<T>, position: Int)

    fun removeData(item: TreeNode<T>, position: Int)

    fun updateParent(position: Int)
}
