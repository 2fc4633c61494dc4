/*
 * Inflates generic_list_item for every row. On bind it copies the item's texts into the holder's
 * views, hides the second text when it is null, and shows the arrow only for a GenericItem whose
 * mShowArrow is set. Each bound row gets a click listener that hands the bound item to
 * mOnItemClickListener. The data and the listener come in through plain setters.
 */
package com.jalnolin.common.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnolin.application.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows GenericItemBase rows (one or two texts and an arrow) and reports the tapped one.
 */
public class GenericRecyclerViewAdapter extends RecyclerView.Adapter<GenericViewHolder> {
    private final LayoutInflater mInflater;
    private List<GenericItemBase> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public GenericRecyclerViewAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Only the list is swapped; the caller must notify the adapter for the rows to change.
     */
    public void setData(List<GenericItemBase> data) {
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public GenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GenericViewHolder(mInflater.inflate(R.layout.generic_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(GenericViewHolder holder, int position) {
        final GenericItemBase item = mData.get(position);
        // Each view is set only when the holder has it, so a layout may leave some out.
        if (holder.mText1 != null) holder.mText1.setText(item.mText1);
        if (holder.mText2 != null) {
            holder.mText2.setText(item.mText2);
            // A null second text collapses with GONE, which leaves the first text alone in the
            // row.
            holder.mText2.setVisibility(item.mText2 == null ? View.GONE : View.VISIBLE);
        }
        if (holder.mArrow != null) {
            // A plain GenericItemBase never shows the arrow.
            boolean arrow = item instanceof GenericItem && ((GenericItem) item).mShowArrow;
            holder.mArrow.setVisibility(arrow ? View.VISIBLE : View.GONE);
        }
        // Each bind makes a new listener for the item now at this position. The listener field is
        // read at tap time, so a listener set later still gets the call.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(GenericItemBase item);
    }
}
