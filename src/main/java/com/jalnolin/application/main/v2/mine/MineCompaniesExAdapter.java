/*
 * Feeds an ExpandableListView with one group per StructureExBean and uses that bean's child list
 * as the group's children. setData replaces the contents and refreshes the list. Child lookups
 * tolerate a missing child list: it counts as zero children and yields a null child. Each group
 * row shows the company name and, when the bean's canManager flag is set, a manage button whose
 * click is forwarded with the bean to the listener.
 */
package com.jalnolin.application.main.v2.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.common.model.CompanyStructure;
import com.jalnolin.common.model.StructureExBean;
import com.jalnolin.common.permission.PermissionsController;

import java.util.ArrayList;
import java.util.List;

/**
 * The Me tab's company list: one group per company (with a manage button where the user may
 * manage it), its teams and employees as children.
 */
public class MineCompaniesExAdapter extends BaseExpandableListAdapter {

    /**
     * Receives the group's bean when its manage button is tapped; the adapter does no further
     * handling.
     */
    public interface OnManageBtnClickListener {
        void onManageBtnClick(StructureExBean bean);
    }

    private final Context mContext;
    private final OnManageBtnClickListener mListener;
    private final PermissionsController mPermissionsController;
    private final List<StructureExBean> mData = new ArrayList<>();

    public MineCompaniesExAdapter(Context context, OnManageBtnClickListener listener, PermissionsController permissionsController) {
        mContext = context;
        mListener = listener;
        mPermissionsController = permissionsController;
    }

    /**
     * A null argument just empties the list; since entries are copied into mData, later changes to
     * the caller's list are not seen.
     */
    public void setData(List<StructureExBean> data) {
        mData.clear();
        if (data != null) mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose child field is null counts as having no children.
        List<CompanyStructure.AdapterBean> child = mData.get(groupPosition).child;
        return child == null ? 0 : child.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List<CompanyStructure.AdapterBean> child = mData.get(groupPosition).child;
        // Returns null for a missing child list or an out-of-range position instead of throwing;
        // getChildView shows that null as an empty label.
        return child == null || childPosition >= child.size() ? null : child.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids come from the bean's company field.
        return mData.get(groupPosition).company;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are plain positions, which shift whenever the data changes; hasStableIds
        // reports false to match.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused when given, so every field of the view below is set again on
        // each call.
        if (convertView == null)
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mine_company_group, parent, false);
        final StructureExBean bean = mData.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.company_name)).setText(bean.name);
        View manage = convertView.findViewById(R.id.btn_manage);
        // GONE removes the button from the layout for groups whose bean is not marked manageable.
        manage.setVisibility(bean.canManager ? View.VISIBLE : View.GONE);
        // A new listener is set on each bind so that a recycled row reports the bean of its
        // current group, not the one it showed before.
        manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onManageBtnClick(bean);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mine_company_child, parent, false);
        // Goes through getChild so that a missing child shows an empty name rather than throwing.
        CompanyStructure.AdapterBean bean = (CompanyStructure.AdapterBean) getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.child_name)).setText(bean == null ? "" : bean.getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
