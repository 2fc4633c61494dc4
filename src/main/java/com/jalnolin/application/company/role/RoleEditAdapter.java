/*
 * Lists role names and, on a tap, starts RoleEditActivity with the tapped role's id, name,
 * permission string, push events and system flag as intent extras.
 */
package com.jalnolin.application.company.role;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.company.roleEdit.RoleEditActivity;
import com.jalnolin.common.model.RoleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The company's roles; a tap opens the role's editor.
 */
public class RoleEditAdapter extends RecyclerView.Adapter<RoleEditAdapter.VH> {
    private final Context mContext;
    private List<RoleBean> mList = new ArrayList<>();

    public RoleEditAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<RoleBean> roles) {
        // A null list is replaced by an empty one, so getItemCount returns 0 instead of failing.
        mList = roles == null ? new ArrayList<RoleBean>() : roles;
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_role_edit, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final RoleBean role = mList.get(position);
        holder.mName.setText(role.name);
        // A new listener is set on every bind so a recycled row opens the role it now shows, not
        // the one it held before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra keys must match what the editor reads; RoleTreePermissionFragment
                // reads the Permission string to mark the held permissions.
                Intent intent = new Intent(mContext, RoleEditActivity.class);
                // The id is narrowed to int and stored as an int extra, so the receiver must read
                // RoleID with an int getter.
                intent.putExtra("RoleID", (int) role.id);
                intent.putExtra("RoleName", role.name);
                intent.putExtra("Permission", role.permission);
                intent.putExtra("Pushevt", role.pushevt);
                intent.putExtra("Sys", role.issys);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class VH extends RecyclerView.ViewHolder {
        final TextView mName;

        VH(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.role_name_text);
        }
    }
}
