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

    enum class CheckStatus {
        DEFAULT, NOT_CHECKED, SOME_CHECKED, ALL_CHECKED
    }
}
