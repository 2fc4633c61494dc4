/*
 * Displays team members in a RecyclerView. Each row shows the member's name, a label when the
 * member id equals the owner id, and role names looked up from a role-id dictionary given at
 * construction. setData replaces the list and owner and redraws every row. Tapping a row opens
 * EditEmployeeActivity with the member id, the owner id, the raw role-id string and a manager flag
 * of false.
 */
package com.jalnolin.application.company.ownerTeam;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.application.company.editemployee.EditEmployeeActivity;
import com.jalnolin.common.model.CompanyStructure;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class OwnerTeamAdapter extends RecyclerView.Adapter<OwnerTeamAdapter.OwnerTeamViewHolder> {

    List<CompanyStructure.AdapterBean> mList = new ArrayList<>();

    Context mContext;

    /**
     * Member id that gets the owner label. It comes from the latest setData and is read again when
     * a row is tapped.
     */
    long owner;

    public OwnerTeamAdapter(Context context, SparseArray<String> rolesDict) {
        mRolesDict = rolesDict;
        mContext = context;
    }

    @Override
    public OwnerTeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_structure_item, parent, false);

        OwnerTeamViewHolder holder = new OwnerTeamViewHolder(view);

        return holder;
    }

    /**
     * Maps role id to display name; ids absent from it are skipped when building a row's role
     * text.
     */
    private final SparseArray<String> mRolesDict;

    @Override
    public void onBindViewHolder(OwnerTeamViewHolder holder, int position) {
        final CompanyStructure.AdapterBean bean = mList.get(position);

        holder.mName.setText(bean.getName());
        // Visibility is set in both branches because holders are recycled and may still show a
        // previous row's label.
        if (bean.getId() == owner) {
            holder.isAdmin.setText("创建者");
            holder.isAdmin.setVisibility(View.VISIBLE);
        } else {
            holder.isAdmin.setVisibility(View.GONE);
        }

        // The arrow, delete and type-icon views of the shared row layout are hidden for every
        // member row.
        holder.mArrow.setVisibility(View.INVISIBLE);
        holder.mDelete.setVisibility(View.INVISIBLE);
        holder.mIcon.setVisibility(View.INVISIBLE);

        String rolesKey = bean.getRoles();
        if (rolesKey == null || "".equals(rolesKey)) {
            holder.roles.setVisibility(View.INVISIBLE);
        } else {
            // Roles arrive as comma-separated integer ids, and a non-numeric piece makes
            // Integer.parseInt throw. Example: "2,5" with only id 2 known as "Lead" gives "Lead".
            String[] rolesArray = rolesKey.split(",");
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < rolesArray.length; i++) {
                if (i == rolesArray.length - 1) {
                    String roles = mRolesDict.get(Integer.parseInt(rolesArray[i]));
                    if (roles != null) {
                        // A comma is added only before the second and later found names, so
                        // unknown ids leave no stray separators.
                        if (s.length() > 0) {
                            s.append(",");
                        }
                        s = s.append(roles);
                    }
                } else {
                    String roles = mRolesDict.get(Integer.parseInt(rolesArray[i]));
                    if (roles != null) {
                        if (s.length() > 0) {
                            s.append(",");
                        }
                        s = s.append(roles);
                    }
                }

            }
            // If no id was found in the dictionary the result is empty, so the roles view is
            // hidden.
            if (TextUtils.isEmpty(s) || "?".equals(s.toString())) {
                holder.roles.setVisibility(View.INVISIBLE);
            } else {
                holder.roles.setVisibility(View.VISIBLE);
                holder.roles.setText(s);
            }

        }
        // The handler captures this row's bean and raw role string, while owner is read when the
        // click happens.
        RxView.clicks(holder.rootLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent i = new Intent(mContext, EditEmployeeActivity.class);
                i.putExtra("userId", bean.getId());
                i.putExtra("owner", owner);
                i.putExtra("roles", rolesKey);
                i.putExtra("manager", false);

                mContext.startActivity(i);
            }
        });

    }

    /**
     * The list is stored by reference, so the adapter shows whatever the caller's list holds at
     * each redraw.
     */
    public void setData(List<CompanyStructure.AdapterBean> data, long owner) {
        this.mList = data;
        this.owner = owner;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return this.mList.size();
    }

    public class OwnerTeamViewHolder extends RecyclerView.ViewHolder {
        public TextView mName;
        public TextView mDelete;
        public TextView isAdmin;
        public ImageView mArrow;
        public LinearLayout rootLayout;
        public TextView roles;
        public ImageView mIcon;

        public OwnerTeamViewHolder(View itemView) {
            super(itemView);
            isAdmin = (TextView) itemView.findViewById(R.id.admin);
            mName = (TextView) itemView.findViewById(R.id.structure_name);
            mDelete = (TextView) itemView.findViewById(R.id.structure_del_user);
            mArrow = (ImageView) itemView.findViewById(R.id.structure_arrow);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.structure_layout);
            roles = (TextView) itemView.findViewById(R.id.roles);
            mIcon = (ImageView) itemView.findViewById(R.id.type_icon);
        }
    }
}
