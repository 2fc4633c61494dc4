/*
 * Keeps a tree as a flat list of visible nodes in mData, one row per node, and expands or
 * collapses a node by splicing its children into or out of that list right after its row. Row
 * views come from the TreeItemView, and binding goes to the TreeBindHolder along with this
 * adapter, so the binder can call insertData, removeData or updateParent back.
 */
package com.jalnolin.common.widget.TreeRecyleView

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * tree recyleview
 */
class TreeRecyleAdapter<T> constructor(val context: Context, treeItemView: TreeItemView, treeBindHolder: TreeBindHolder<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), UpdataView<T> {
    override fun insertData(item: TreeNode<T>, position: Int) {
        if (item.isExistChild) {
            // Children go in order right after the parent; a parent at 3 with two children puts
            // child 0 at 4 and child 1 at 5.
            for (mPosition in position + 1..position + item.childList.size) {
                mData.add(mPosition, item.childList.get(mPosition - position - 1))
            }
            item.isExpandable = true
            notifyItemRangeInserted(position + 1, item.childList.size)
            notifyItemRangeChanged(position + 1, mData.size - position - 1 - 1)
        }
    }

    override fun removeData(item: TreeNode<T>, position: Int) {
        if (item.isExistChild || !item.isExpandable) {
            // Expanded grandchildren are removed first, depth-first, so no descendant row is left
            // once its parent collapses.
            item.childList.forEachIndexed { index, t ->
                if (t.isExistChild && t.isExpandable) removeData(t, position + index + 1)
                mData.remove(t)
            }
            item.isExpandable = false
            notifyItemRangeRemoved(position + 1, item.childList.size)
            notifyItemRangeChanged(position + 1, mData.size - position - 1 - 1)
        }
    }

    private var treeBindHolder: TreeBindHolder<T>
    private var treeItemView: TreeItemView
    var mData: MutableList<TreeNode<T>> = mutableListOf()
        set(value) {
            // The adapter keeps its own list instance; assigning copies the contents in and
            // redraws all rows.
            field.clear()
            field.addAll(value)
            notifyDataSetChanged()
        }

    init {
        this.treeItemView = treeItemView
        this.treeBindHolder = treeBindHolder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return treeItemView.onCreateViewHolder(LayoutInflater.from(context), parent, viewType)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * bind data
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The node is looked up by the holder's adapter position, while the bind position is
        // passed on unchanged.
        treeBindHolder.onBindViewHolder(this, holder, mData.get(holder.adapterPosition), position)
    }

    override fun updateParent(position: Int) {
        // The position is ignored; every row is redrawn.
        notifyDataSetChanged()
    }

    /**
     * Open base holder that keeps the row's root view for subclasses.
     */
    open class VH : RecyclerView.ViewHolder {
        var view: View

        constructor(view: View) : super(view) {
            this.view = view
        }
    }
}
