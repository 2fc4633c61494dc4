/*
 * Shows each role of a list as a check box and tracks the checked ones in a separate list. That
 * list starts from the roles the user holds and changes with each tap, and getCheckedList reports
 * the result in list order.
 */
package com.jalnolin.application.company.role;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.jalnolin.application.R;
import com.jalnolin.common.model.RoleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The company's roles with a check box each; those the user holds start checked.
 */
public class RoleCheckAdapter extends RecyclerView.Adapter<RoleCheckAdapter.VH> {
    private final Context mContext;
    private List<RoleBean> mList = new ArrayList<>();
    /**
     * Checked roles in tap order; it holds elements of mList itself, so contains and remove find
     * the very objects bound to rows.
     */
    private final List<RoleBean> mChecked = new ArrayList<>();

    public RoleCheckAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<RoleBean> roles, List<RoleBean> userRoles) {
        mList = roles == null ? new ArrayList<RoleBean>() : roles;
        mChecked.clear();
        for (RoleBean role : mList) {
            // A role is checked when any held role has the same id, and a null userRoles leaves
            // every role unchecked. Example: roles with ids 1, 2 and 3 and a held id of 2 leave
            // only role 2 checked.
            for (RoleBean held : userRoles == null ? new ArrayList<RoleBean>() : userRoles) {
                if (held.id == role.id) {
                    mChecked.add(role);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The checked roles, in list order.
     */
    public List<RoleBean> getCheckedList() {
        // Walks mList rather than mChecked so the result follows display order instead of tap
        // order.
        List<RoleBean> checked = new ArrayList<>();
        for (RoleBean role : mList) {
            if (mChecked.contains(role)) {
                checked.add(role);
            }
        }
        return checked;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_role_check, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final RoleBean role = mList.get(position);
        // Clears any checked-change listener carried by a recycled holder so the setChecked call
        // below fires none; taps are handled by the click listener instead.
        holder.mCheckBox.setOnCheckedChangeListener(null);
        holder.mCheckBox.setText(role.name);
        holder.mCheckBox.setChecked(mChecked.contains(role));
        holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChecked.contains(role)) {
                    mChecked.remove(role);
                } else {
                    mChecked.add(role);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class VH extends RecyclerView.ViewHolder {
        final CheckBox mCheckBox;

        VH(View itemView) {
            super(itemView);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.role_check);
        }
    }
}
