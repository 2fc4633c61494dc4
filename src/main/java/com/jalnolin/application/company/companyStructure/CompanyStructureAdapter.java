/*
 * Binds a flat list of structure rows (companies, teams and people) to a RecyclerView and sets
 * each row's icon, arrow, delete button, owner label and role text from the row's type. The caller
 * supplies the rows and a role-id-to-name dictionary together through setData, which redraws the
 * list. Clicks on company and team rows are posted to CompanyStructureActivity's static handler as
 * a StructureBean. Clicks on any other row, and on its delete button, go to the edit and delete
 * listeners the host registers.
 */
package com.jalnolin.application.company.companyStructure;

import android.content.Context;
import android.os.Message;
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
import com.jalnolin.common.model.CompanyStructure;
import com.jalnolin.common.model.StructureBean;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

class CompanyStructureAdapter extends RecyclerView.Adapter<CompanyStructureAdapter.CompanyStructureViewHolder> {
    private Context mContext;
    /**
     * Maps role ids to display names. It starts empty and setData replaces it rather than merging
     * into it.
     */
    private SparseArray<String> mRolesDict = new SparseArray<>();
    /**
     * Starts empty so getItemCount works before data arrives. setData may later replace it with
     * null, which getItemCount treats as zero rows.
     */
    private List<CompanyStructure.AdapterBean> mList = new ArrayList<>();


    CompanyStructureAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public CompanyStructureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_structure_item, parent, false);
        return new CompanyStructureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CompanyStructureViewHolder holder, int position) {
        final CompanyStructure.AdapterBean bean = mList.get(position);
        // Company and team rows show the navigation arrow and type icon and hide the delete
        // button, owner label and roles. The two branches differ only in the icon image.
        if (bean.getType() == CompanyStructureActivity.TYPE_COMPANY) {
            holder.mArrow.setVisibility(View.VISIBLE);
            holder.mDelete.setVisibility(View.GONE);
            holder.isAdmin.setVisibility(View.INVISIBLE);
            holder.mIcon.setVisibility(View.VISIBLE);
            holder.roles.setVisibility(View.INVISIBLE);
            holder.mIcon.setImageResource(R.drawable.ic_company);
        } else if (bean.getType() == CompanyStructureActivity.TYPE_TEAM) {
            holder.mArrow.setVisibility(View.VISIBLE);
            holder.mDelete.setVisibility(View.GONE);
            holder.isAdmin.setVisibility(View.INVISIBLE);
            holder.mIcon.setVisibility(View.VISIBLE);
            holder.roles.setVisibility(View.INVISIBLE);
            holder.mIcon.setImageResource(R.drawable.ic_team);
        } else {
            // Every other type is a person row: no icon or arrow, a delete button, and an optional
            // owner label and role names.
            holder.mIcon.setVisibility(View.INVISIBLE);
            holder.mDelete.setVisibility(View.VISIBLE);
            // The label is hidden first and shown only for owners, so a recycled holder never
            // keeps the label from a previous row.
            holder.isAdmin.setVisibility(View.GONE);
            if (bean.isowner()) {
                holder.isAdmin.setText("创建者");
                holder.isAdmin.setVisibility(View.VISIBLE);
            } else {
                holder.isAdmin.setVisibility(View.GONE);
            }
            String roles_key = bean.getRoles();
            if (roles_key != null && !"".equals(roles_key)) {
                // Roles arrive as comma-separated numeric ids. Each id is parsed and looked up,
                // and ids missing from the dictionary are skipped. A comma is added only when text
                // already exists, so ids "1,3" with only 1 mapped to "A" give "A", and with 3 also
                // mapped to "B" give "A,B". A token that is not an integer makes parseInt throw.
                String[] roles_keys = roles_key.split(",");
                StringBuilder s = new StringBuilder();
                for (int i = 0; i < roles_keys.length; i++) {
                    if (i == roles_keys.length - 1) {
                        String roles = mRolesDict.get(Integer.parseInt(roles_keys[i]));
                        if (roles != null) {
                            s = s.append(s.length() > 0 ? "," : "").append(roles);
                        }
                    } else {
                        String roles = mRolesDict.get(Integer.parseInt(roles_keys[i]));
                        if (roles != null) {
                            s = s.append(s.length() > 0 ? "," : "").append(roles);
                        }
                    }
                }
                // The text is shown only when at least one id resolved and the result is not the
                // single string "?". Otherwise the view stays INVISIBLE, so the row keeps its
                // space.
                if (!TextUtils.isEmpty(s) && !"?".equals(s.toString())) {
                    holder.roles.setVisibility(View.VISIBLE);
                    holder.roles.setText(s);
                } else {
                    holder.roles.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.roles.setVisibility(View.INVISIBLE);
            }
            holder.mArrow.setVisibility(View.INVISIBLE);
        }

        holder.mName.setText(bean.getName());

        // The listener captures the bean bound at this position. Type 3 rows go to the edit
        // listener with the row's id, owner flag and role ids. Every other type becomes a handler
        // message.
        RxView.clicks(holder.rootLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (bean.getType() != 3) {
                    // Companies and teams are opened through the activity's handler
                    StructureBean structureBean = new StructureBean();
                    structureBean.id = bean.getId();
                    structureBean.title = bean.getName();
                    structureBean.type = bean.getType();
                    structureBean.owner = bean.getOwner();
                    structureBean.roles = bean.getRoles();
                    // The message carries the row's id, name, type, owner and roles with what =
                    // 1002. It goes through the activity's static mHandler, so that handler must
                    // exist before a row is clicked.
                    Message message = new Message();
                    message.what = 1002;
                    message.obj = structureBean;
                    CompanyStructureActivity.mHandler.sendMessage(message);
                } else {
                    doOnEditClickListener(bean.getId(), bean.isowner(), bean.getRoles());
                }
            }
        });

        // Delete only reports the row id; any confirmation and the removal itself are left to the
        // registered listener.
        RxView.clicks(holder.mDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                doOnDeleteClickListener(bean.getId());
            }
        });
    }

    interface OnEditClickListener {
        void onEdit(int id, boolean isOwer, String roles);
    }

    private OnEditClickListener onEditClickListener;

    void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    /**
     * A click with no registered listener is ignored.
     */
    private void doOnEditClickListener(int id, boolean isOwer, String roles) {
        if (onEditClickListener != null) {
            onEditClickListener.onEdit(id, isOwer, roles);
        }
    }

    interface OnDeleteClickListener {
        void onDelete(int id);
    }

    private OnDeleteClickListener onDeleteClickListener;

    void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    private void doOnDeleteClickListener(int id) {
        if (onDeleteClickListener != null) {
            onDeleteClickListener.onDelete(id);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Stores the given list and dictionary and redraws every row. Binding reads both, so they are
     * passed together.
     */
    public void setData(List<CompanyStructure.AdapterBean> list, SparseArray<String> rolesDict) {
        this.mList = list;
        this.mRolesDict = rolesDict;
        notifyDataSetChanged();
    }

    class CompanyStructureViewHolder extends RecyclerView.ViewHolder {
        public TextView mName;
        public ImageView mArrow;
        ImageView mIcon;
        TextView mDelete;
        TextView isAdmin;
        LinearLayout rootLayout;
        TextView roles;

        /**
         * Child views are looked up once per holder, so binding only changes visibility and text.
         */
        CompanyStructureViewHolder(View itemView) {
            super(itemView);
            isAdmin = (TextView) itemView.findViewById(R.id.admin);
            mName = (TextView) itemView.findViewById(R.id.structure_name);
            mDelete = (TextView) itemView.findViewById(R.id.structure_del_user);
            mArrow = (ImageView) itemView.findViewById(R.id.structure_arrow);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.layout_id);
            roles = (TextView) itemView.findViewById(R.id.roles);
            mIcon = (ImageView) itemView.findViewById(R.id.type_icon);
        }
    }
}
