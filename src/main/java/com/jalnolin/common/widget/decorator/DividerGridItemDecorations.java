/*
 * Lays out and paints 1dp grid lines for a RecyclerView grid. getItemOffsets reserves room right
 * of and below each cell, and onDraw paints the same strips. Both decide whether a cell is in the
 * last column with the same position test, so the space and the lines stay in step.
 */
package com.jalnolin.common.widget.decorator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Draws the grid lines of a grid of spanCount columns: a line right of every cell but the last
 * column and below every cell.
 */
public class DividerGridItemDecorations extends RecyclerView.ItemDecoration {
    private final int mSpanCount;
    private final int mSize;
    private final Paint mPaint = new Paint();

    public DividerGridItemDecorations(Context context, int spanCount) {
        mSpanCount = spanCount;
        // The dp width is rounded down to pixels but never to zero, so a line is still drawn on
        // low-density screens.
        mSize = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                context.getResources().getDisplayMetrics()));
        mPaint.setColor(Color.parseColor("#E5E5E5"));
    }

    /**
     * With spanCount 3, positions 2, 5 and 8 give (p + 1) % 3 == 0, so they count as last column.
     * This holds only when every cell spans one column.
     */
    private boolean isLastColumn(View view, RecyclerView parent) {
        return (parent.getChildAdapterPosition(view) + 1) % mSpanCount == 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Last-column cells get no right gap, so the grid does not end in a divider at its right
        // edge. Every cell gets a gap below it.
        outRect.set(0, 0, isLastColumn(view, parent) ? 0 : mSize, mSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom line runs mSize past the cell's right edge to fill the corner where it
            // meets the vertical line.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + mSize, child.getBottom() + mSize, mPaint);
            if (!isLastColumn(child, parent)) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mSize, child.getBottom(), mPaint);
            }
        }
    }
}
