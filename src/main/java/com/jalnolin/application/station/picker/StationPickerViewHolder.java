/*
 * Holds one station row's CheckedTextView, found under the platform text1 id when the holder is
 * built; the field stays null if the row lacks that view.
 */
package com.jalnolin.application.station.picker;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

class StationPickerViewHolder extends RecyclerView.ViewHolder {
    @Nullable
    @BindView(android.R.id.text1) CheckedTextView mCheckedTextView;

    StationPickerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
