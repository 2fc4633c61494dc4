/*
 * Shows permission items as check boxes and keeps each box's checked state in its item. Binding
 * sets each box from its item. A click flips the item's flag, rebuilds the comma-separated id list
 * with checkedIds, and hands that list to post, which a subclass may override to send a different
 * event. mRxBus must be injected before the first click, because post uses it.
 */
package com.jalnolin.application.company.roleEdit.eventAuthority;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.jalnolin.application.R;
import com.jalnolin.common.event.RolePushevtEvent;
import com.jalnolin.common.model.AuthPermissionEx;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.yokeyword.rxbus.RxBus;

/**
 * A flat list of event types with a check box each; every change posts the checked ids on the bus.
 */
public class PushevtAdapter extends RecyclerView.Adapter<PushevtAdapter.VH> {
    @Inject
    public RxBus mRxBus;
    private final Context mContext;
    /**
     * Never null: setList replaces a null argument with an empty list, so getItemCount then
     * returns 0.
     */
    private List<AuthPermissionEx> mList = new ArrayList<>();

    public PushevtAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<AuthPermissionEx> list) {
        // The list is kept by reference, so flipping isChecked here changes the caller's items
        // too.
        mList = list == null ? new ArrayList<AuthPermissionEx>() : list;
        notifyDataSetChanged();
    }

    /**
     * The checked ids, comma separated.
     */
    public String checkedIds() {
        StringBuilder ids = new StringBuilder();
        for (AuthPermissionEx item : mList) {
            if (item.isChecked) {
                // A comma goes only between ids. Checked ids 3 and 7 give "3,7"; with none checked
                // the result is an empty string.
                ids.append(ids.length() == 0 ? "" : ",").append(item.id);
            }
        }
        return ids.toString();
    }

    protected void post(String ids) {
        RolePushevtEvent event = new RolePushevtEvent();
        event.pushevt = ids;
        mRxBus.post(event);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_role_check, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final AuthPermissionEx item = mList.get(position);
        holder.mCheckBox.setText(item.name);
        holder.mCheckBox.setChecked(item.isChecked);
        // A new listener is set on every bind and captures this position's item, so a recycled row
        // acts on the item it currently shows.
        holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check box toggles itself on click, so flipping the model flag here keeps the
                // two in step.
                item.isChecked = !item.isChecked;
                post(checkedIds());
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
