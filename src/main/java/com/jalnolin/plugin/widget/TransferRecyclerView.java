/*
 * A RecyclerView that, when inflated from XML, lays itself out as a three-column grid with
 * SimpleGridLayoutItemDecoration spacing.
 */
package com.jalnolin.plugin.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class TransferRecyclerView extends RecyclerView {

    private static final int HOME_GRID_SPAN_COUNT = 3;

    /**
     * Construction from code sets no layout manager or decoration, so the caller must supply them.
     */
    public TransferRecyclerView(Context context) {
        super(context);
    }

    public TransferRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.setLayoutManager(new GridLayoutManager(context, HOME_GRID_SPAN_COUNT));
        this.addItemDecoration(new SimpleGridLayoutItemDecoration(context));

    }

}
