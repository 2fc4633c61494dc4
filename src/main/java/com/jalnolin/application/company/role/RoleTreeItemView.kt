/*
 * Inflates the role_tree_item row layout for the tree list and wraps it in RoleTreeVH, which looks
 * up every child view once by id when the holder is created. RoleTreeBindView then fills these
 * views on each bind.
 */
package com.jalnolin.application.company.role

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.jalnolin.application.R
import com.jalnolin.common.widget.TreeRecyleView.TreeItemView

class RoleTreeItemView : TreeItemView {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false, so the parent's layout params apply but the RecyclerView adds the
        // view itself.
        var item = inflater.inflate(R.layout.role_tree_item,parent,false)
        return RoleTreeVH(item)
    }

    /**
     * Each lookup casts with as, so if the layout's view for an id has a different type, building
     * the holder throws ClassCastException.
     */
    class RoleTreeVH(var mView:View) : RecyclerView.ViewHolder(mView){
        val mRlRoot = mView.findViewById(R.id.root) as LinearLayout
        val mIvMore = mView.findViewById(R.id.iv_more) as CheckBox
        val mTvTitle = mView.findViewById(R.id.tv_title) as TextView
        val mTvDesc = mView.findViewById(R.id.tv_desc) as TextView
        val tvContent = mView.findViewById(R.id.tv_content) as LinearLayout
        val mCheckBox = mView.findViewById(R.id.checkbox) as CheckBox
        val mRlCheck =  mView.findViewById(R.id.rl_check) as RelativeLayout
        val ivCheckMid = mView.findViewById(R.id.iv_check_mid) as ImageView

    }
}
