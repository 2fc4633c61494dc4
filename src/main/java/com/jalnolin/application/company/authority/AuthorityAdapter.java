/*
 * RecyclerView adapter that shows Auth entries as check boxes and tracks the checked ones by id in
 * mChecked. setList replaces both the items and the checked ids. Clicks toggle an id, and
 * getCheckedList reads the checked items back in list order.
 */
package com.jalnolin.application.company.authority;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.jalnolin.application.R;
import com.jalnolin.common.model.Auth;

import java.util.ArrayList;
import java.util.List;

/**
 * Every permission with a check box; those the role holds start checked. Only mode 0 lets them change.
 */
public class AuthorityAdapter extends RecyclerView.Adapter<AuthorityAdapter.VH> {
    private final Context mContext;
    private final int mMode;
    /**
     * Holds the caller's list itself rather than a copy.
     */
    private List<Auth> mList = new ArrayList<>();
    /**
     * Stores ids rather than Auth objects, so hasData may hold different instances from data;
     * items match by equal id.
     */
    private final List<Long> mChecked = new ArrayList<>();

    public AuthorityAdapter(Context context, int mode) {
        mContext = context;
        mMode = mode;
    }

    public void setList(List<Auth> data, List<Auth> hasData) {
        mList = data == null ? new ArrayList<Auth>() : data;
        mChecked.clear();
        for (Auth auth : hasData == null ? new ArrayList<Auth>() : hasData) {
            mChecked.add(auth.id);
        }
        notifyDataSetChanged();
    }

    /**
     * Walks mList, so the result follows list order and checked ids with no matching item are left
     * out: items 1, 2, 3 with ids {3, 1} checked give [1, 3].
     */
    public List<Auth> getCheckedList() {
        List<Auth> checked = new ArrayList<>();
        for (Auth auth : mList) {
            if (mChecked.contains(auth.id)) {
                checked.add(auth);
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
        final Auth auth = mList.get(position);
        holder.mCheckBox.setText(auth.name);
        holder.mCheckBox.setChecked(mChecked.contains(auth.id));
        holder.mCheckBox.setEnabled(mMode == 0);
        // The listener is set on every bind because holders are reused and it must capture the
        // auth now bound. remove returns false when the id was not checked, and the id is then
        // added.
        holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mChecked.remove(auth.id)) {
                    mChecked.add(auth.id);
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
