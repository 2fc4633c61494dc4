/*
 * Holds the text1, text2 and arrow views of a RecyclerView row, bound by ButterKnife when the
 * holder is created.
 */
package com.jalnolin.common.widget.recyclerview;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolin.application.R;

class GenericViewHolder extends RecyclerView.ViewHolder {
    @Nullable @BindView(android.R.id.text1) TextView mText1;
    @Nullable @BindView(android.R.id.text2) TextView mText2;
    @Nullable @BindView(R.id.arrow) ImageView mArrow;

    public GenericViewHolder(View itemView) {
        super(itemView);
        // Binding happens here, so the fields are ready as soon as construction completes.
        ButterKnife.bind(this,itemView);
    }
}
