/*
 * Reserves a strip of mSize pixels after every child in getItemOffsets, below it in a vertical
 * list and to its right otherwise. onDraw fills that same strip with mPaint's colour before the
 * children are drawn. The two methods must agree on where the strip lies: getItemOffsets adds it
 * past the child's bounds and margin, and onDraw starts it at the child's edge plus that margin.
 * Orientation, thickness and colour are fixed at construction.
 */
package com.jalnolin.common.widget.decorator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Draws a line of one colour between the rows (vertical lists) or columns (horizontal lists) of a
 * RecyclerView.
 */
public class SimpleLinearLayoutItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Compared only with LinearLayoutManager.VERTICAL; any other value places the lines as for a
     * horizontal list.
     */
    private final int mOrientation;
    /**
     * Line thickness in whole pixels, never below 1.
     */
    private final int mSize;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SimpleLinearLayoutItemDecoration(Context context, int orientation) {
        this(context, orientation, Color.parseColor("#E5E5E5"), 1);
    }

    /**
     * @param sizeDp the line's thickness in dp
     */
    public SimpleLinearLayoutItemDecoration(Context context, int orientation, int color, int sizeDp) {
        mOrientation = orientation;
        // applyDimension gives the dp value in pixels and the cast truncates it. At density 0.75,
        // 1 dp gives 0.75, then 0, which max raises to 1; at density 3 it gives 3.
        mSize = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp,
                context.getResources().getDisplayMetrics()));
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /** The plain one-dp grey line between the rows of a vertical list. */
    public static SimpleLinearLayoutItemDecoration getSimpleItemDecoration(Context context) {
        return new SimpleLinearLayoutItemDecoration(context, LinearLayoutManager.VERTICAL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Space goes below every child, the last one included, so a line also follows the
            // final row.
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are walked, so lines are drawn just for the rows on screen.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The strip begins past the child's bottom margin, where getItemOffsets made room.
                // It spans the parent's width inside its padding.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mSize, mPaint);
            } else {
                // Same for columns: from the right margin outward, over the parent's height inside
                // its padding.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mSize, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
