/*
 * Binds each row of a role permission tree: it indents the row by depth, fills the title and
 * description, and shows a three-state check mark worked out from the node's descendants. A tap on
 * the check area or on the partial-check image writes the new value down the subtree through
 * setChecked, then passes the row position to updataView.updateParent. A tap on the arrow or the
 * row toggles expansion through updataView.insertData or removeData. Check state is kept in each
 * node's AuthPermissionEx data, and getCheckStatus recomputes a parent's state from it on every
 * bind.
 */
package com.jalnolin.application.company.role

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.jalnolin.common.model.AuthPermissionEx
import com.jalnolin.common.utils.Utils
import com.jalnolin.common.widget.TreeRecyleView.TreeBindHolder
import com.jalnolin.common.widget.TreeRecyleView.TreeNode
import com.jalnolin.common.widget.TreeRecyleView.UpdataView

class RoleTreeBindView(val mCheckedList: List<AuthPermissionEx>) : TreeBindHolder<AuthPermissionEx> {

    /**
     * Indent per tree level in raw pixels, added to a fixed 15dp margin; for example, a level-2
     * node starts 120 px plus 15dp (converted for screen density) from the start edge.
     */
    val paddindStart =60

    override fun onBindViewHolder(updataView: UpdataView<AuthPermissionEx>, holder: RecyclerView.ViewHolder, item: TreeNode<AuthPermissionEx>, position: Int) {
        // Only holders created by RoleTreeItemView are bound; any other holder is left untouched.
        if (holder is RoleTreeItemView.RoleTreeVH) {
        with(holder) {
            var params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.marginStart = item.level * paddindStart + Utils.convertDpToPixel(15f, mIvMore.context).toInt()
            mIvMore.layoutParams = params
            mTvTitle.text = item.data.name ?: ""
            var desc = item.data.descr ?: ""
            if (desc.isEmpty()) {
                mTvDesc.visibility = View.GONE
            } else {
                mTvDesc.text = desc
                mTvDesc.visibility = View.VISIBLE
            }

            // INVISIBLE, not GONE, so rows without children still reserve the arrow's space in the
            // layout.
            mIvMore.visibility = if (item.isExistChild) View.VISIBLE else View.INVISIBLE
            mIvMore.isChecked = item.isExpandable

            // A leaf shows its own flag, while a parent's mark is derived from its whole subtree
            // by getCheckStatus.
            if (item.childList.isEmpty()) {//叶子节点
                mCheckBox.visibility = View.VISIBLE
                ivCheckMid.visibility = View.GONE
                mCheckBox.isChecked = item.data.isChecked
            } else {
                var checkStatus = getCheckStatus(item)
                when (checkStatus) {
                    TreeNode.CheckStatus.NOT_CHECKED -> {
                        mCheckBox.visibility = View.VISIBLE
                        ivCheckMid.visibility = View.GONE
                        mCheckBox.isChecked = false
                    }
                    TreeNode.CheckStatus.SOME_CHECKED -> {
                        // Partial state: the checkbox is hidden but keeps its space, and the mid
                        // image is shown in its place.
                        mCheckBox.visibility = View.INVISIBLE
                        ivCheckMid.visibility = View.VISIBLE
                        mCheckBox.isChecked = false
                    }
                    TreeNode.CheckStatus.ALL_CHECKED -> {
                        mCheckBox.visibility = View.VISIBLE
                        ivCheckMid.visibility = View.GONE
                        mCheckBox.isChecked = true
                    }
                }

            }
            // Listeners are set again on every bind because holders are recycled and each listener
            // must capture this bind's item.
            ivCheckMid.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    ivCheckMid.visibility = View.GONE
                    mCheckBox.visibility = View.VISIBLE
                    mCheckBox.isChecked = true
                    // A tap on the partial mark always selects the whole subtree.
                    setChecked(item, true)
                    // adapterPosition is read at click time, so it reflects the row's current
                    // place even after inserts or removals above it.
                    updataView.updateParent(adapterPosition)
                }
            })
            mRlCheck.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mCheckBox.isChecked = !mCheckBox.isChecked
                    setChecked(item, mCheckBox.isChecked)
                    updataView.updateParent(adapterPosition)
                }
            })
            mIvMore.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mIvMore.isChecked = mIvMore.isChecked
                    // Expansion is flipped first, so the branch below acts on the new state:
                    // insert children when now expanded, remove them when collapsed.
                    item.isExpandable = !item.isExpandable
                    if (item.isExpandable) {
                        updataView.insertData(item, adapterPosition)
                    } else {
                        updataView.removeData(item, adapterPosition)
                    }
                }
            })
            mRlRoot.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // A tap on the row itself behaves like a tap on the arrow.
                    mIvMore.performClick()
                }
            })
        }
        }
    }

    /**
     * Writes checked into the item's data and each direct child's data, and recurses from the
     * grandchildren down, so every descendant ends up with the same flag.
     */
    private fun setChecked(item: TreeNode<AuthPermissionEx>, checked: Boolean) {
        item.data.isChecked = checked
        for (bean in item.childList) {
            bean.checkStatus = TreeNode.CheckStatus.ALL_CHECKED
            bean.data.isChecked = checked
            if (bean.isExistChild) {
                for (item in bean.childList) {
                    setChecked(item, checked)
                }
            }
        }
    }

    companion object {
        /**
         * Recursive fold over the subtree. Leaf children set the isAll and isNone flags, and child
         * subtrees merge their own status into status. Any mix of checked and unchecked gives
         * SOME_CHECKED.
         */
        fun getCheckStatus(item: TreeNode<AuthPermissionEx>): TreeNode.CheckStatus {
            var status = TreeNode.CheckStatus.DEFAULT
            var isAll = false
            var isNone = false
            if (item.isExistChild) {
                for (bean in item.childList) {
                    // A child with children is merged: SOME_CHECKED sticks, and a NOT_CHECKED or
                    // ALL_CHECKED that differs from what was seen so far turns the result into
                    // SOME_CHECKED.
                    if (!bean.childList.isEmpty()) { //存在子集
                        var sta = getCheckStatus(bean)
                        when (sta) {
                            TreeNode.CheckStatus.SOME_CHECKED -> { //中间状态 下拉框中间状态
                                status = TreeNode.CheckStatus.SOME_CHECKED
                            }

                            TreeNode.CheckStatus.NOT_CHECKED->{
                                if (status== TreeNode.CheckStatus.DEFAULT){
                                    status = TreeNode.CheckStatus.NOT_CHECKED
                                }else if (status == TreeNode.CheckStatus.NOT_CHECKED){
                                    status = TreeNode.CheckStatus.NOT_CHECKED
                                }else{
                                    status = TreeNode.CheckStatus.SOME_CHECKED
                                }
                            }
                            TreeNode.CheckStatus.ALL_CHECKED -> {
                                if (status == TreeNode.CheckStatus.DEFAULT) {
                                    status = TreeNode.CheckStatus.ALL_CHECKED
                                } else if (status == TreeNode.CheckStatus.ALL_CHECKED) {
                                    status = TreeNode.CheckStatus.ALL_CHECKED
                                } else {
                                    status = TreeNode.CheckStatus.SOME_CHECKED
                                }
                            }
                            TreeNode.CheckStatus.DEFAULT->{
                                if (status==TreeNode.CheckStatus.NOT_CHECKED){

                                }
                            }
                        }

                    } else {
                        // For a leaf child, seeing both a checked and an unchecked leaf settles
                        // SOME_CHECKED and ends the loop early.
                        if (bean.data.isChecked) {
                            isAll = true
                            if (isNone) {
                                status = TreeNode.CheckStatus.SOME_CHECKED
                                break
                            }
                        } else {
                            isNone = true
                            if (isAll) {
                                status = TreeNode.CheckStatus.SOME_CHECKED
                                break
                            }
                        }
                    }
                }
                // Only leaf children were seen (or none); for example, leaves [checked, checked]
                // give ALL_CHECKED, and no checked leaf gives NOT_CHECKED.
                if (status == TreeNode.CheckStatus.DEFAULT) {
                    if (isAll && isNone) {
                        status = TreeNode.CheckStatus.SOME_CHECKED
                    } else if (isAll && !isNone) {
                        status = TreeNode.CheckStatus.ALL_CHECKED
                    } else {
                        status = TreeNode.CheckStatus.NOT_CHECKED
                    }
                } else if ((status == TreeNode.CheckStatus.ALL_CHECKED && isNone) || (status == TreeNode.CheckStatus.NOT_CHECKED && isAll)) {
                    status = TreeNode.CheckStatus.SOME_CHECKED
                }

            } else {
                // A node without children reports its own flag.
                status = if (item.data.isChecked) TreeNode.CheckStatus.ALL_CHECKED else TreeNode.CheckStatus.NOT_CHECKED
            }
            return status
        }
    }
}
