package com.jalnolin.common.widget.TreeRecyleView

/**
 * One row of a tree shown by TreeRecyleAdapter: the data, its depth and its children.
 */
class TreeNode<T>(var data: T, var level: Int = 0, var childList: MutableList<TreeNode<T>> = mutableListOf()) {
    /** Whether the children are shown below this row. */
    var isExpandable: Boolean = false
    var checkStatus: CheckStatus = CheckStatus.DEFAULT

    val isExistChild: Boolean
        get() = childList.isNotEmpty()

    /**
     * The check state of a node's subtree. A class with fixed instances, not an enum, because the
     * role tree's binder matches only the three shown states in a `when` statement.
     */
    class CheckStatus private constructor(val name: String) {
        override fun toString() = name

        companion object {
            @JvmField val DEFAULT = CheckStatus("DEFAULT")
            @JvmField val NOT_CHECKED = CheckStatus("NOT_CHECKED")
            @JvmField val SOME_CHECKED = CheckStatus("SOME_CHECKED")
            @JvmField val ALL_CHECKED = CheckStatus("ALL_CHECKED")
        }
    }
}
