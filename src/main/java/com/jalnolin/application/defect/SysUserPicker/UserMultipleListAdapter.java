/*
 * Backs a multi-select user list. setCompanyData swaps the rows that are shown, setHasList
 * pre-checks some of them, a click on a row toggles its pick, and getSelectList copies the picks
 * out. onBindViewHolder reads the check state from mSelect, so a row's check mark follows the user
 * id and not the row's position.
 */
package com.jalnolin.application.defect.SysUserPicker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.jalnolin.application.R;
import com.jalnolin.common.model.SysUser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 多人选择列表：勾选的人按 id 记下，搜索换掉显示的行时仍保留。
 */
public class UserMultipleListAdapter extends RecyclerView.Adapter<UserMultipleListAdapter.VH> {
    private final Context mContext;
    private List<SysUser> mList = new ArrayList<>();
    /**
     * Insertion-ordered, so getSelectList lists users in the order they were picked.
     */
    private final Map<Long, SysUser> mSelect = new LinkedHashMap<>();

    public UserMultipleListAdapter(Context context) {
        mContext = context;
    }

    public void setCompanyData(List<SysUser> list) {
        // A null list becomes an empty one, so getItemCount still works; the selection map is left
        // unchanged.
        mList = list == null ? new ArrayList<SysUser>() : list;
        notifyDataSetChanged();
    }

    /** 已经选择的人：当前列表中 id 在其中的人记为已选。 */
    public void setHasList(List<Integer> hasList) {
        for (SysUser user : mList) {
            // hasList holds Integer ids, so each long user id is cast to int before the lookup;
            // only users in the current mList can be pre-checked.
            if (hasList.contains((int) user.id)) {
                mSelect.put(user.id, user);
            }
        }
        notifyDataSetChanged();
    }

    public ArrayList<SysUser> getSelectList() {
        // Returns a copy, so callers can change it without touching mSelect.
        return new ArrayList<>(mSelect.values());
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.fragment_company_manager_item, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        SysUser user = mList.get(position);
        holder.mName.setText(user.name);
        holder.mName.setTag(user);
        holder.mName.setChecked(mSelect.containsKey(user.id));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class VH extends RecyclerView.ViewHolder implements View.OnClickListener {
        final CheckedTextView mName;

        VH(View itemView) {
            super(itemView);
            mName = (CheckedTextView) itemView.findViewById(R.id.name);
            mName.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            SysUser user = (SysUser) v.getTag();
            // The view's check state is flipped first and then mirrored into mSelect, so the map
            // matches what the row shows.
            mName.toggle();
            if (mName.isChecked()) {
                mSelect.put(user.id, user);
            } else {
                mSelect.remove(user.id);
            }
        }
    }
}
