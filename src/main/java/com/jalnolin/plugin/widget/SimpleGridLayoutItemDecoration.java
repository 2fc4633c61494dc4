/*
 * Spaces the tiles of a RecyclerView by giving every item the same inset on all four sides, one
 * density-independent pixel rounded to whole pixels.
 */
package com.jalnolin.plugin.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a thin even gap around each tile of the plugin grid.
 */
public class SimpleGridLayoutItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public SimpleGridLayoutItemDecoration(Context context) {
        // Density is pixels per dp, so this is 1dp: 2px at density 2.0, 3px at 3.0.
        mSpace = Math.round(context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring tiles each add their own inset, so the gap between two tiles is twice the
        // gap at the list's edge.
        outRect.set(mSpace, mSpace, mSpace, mSpace);
    }
}
