// Stand-in for gavin's StickyDecoration (not served): a RecyclerView decoration that puts a header with the
// group name above the first row of each group, keeps the current group's header stuck at the top (pushed
// up by the next one), draws dividers between rows of a group and reports taps on a header.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.gavin.com.library.listener.OnGroupClickListener;
import com.gavin.com.library.listener.PowerGroupListener;

import java.util.LinkedHashMap;
import java.util.Map;

public class StickyDecoration extends RecyclerView.ItemDecoration {
    final PowerGroupListener listener;
    int groupHeight = 120;
    int groupBackground = 0xFFF5F5F5;
    int textColor = 0xFF000000;
    int textSize = 40;
    int textSideMargin = 30;
    int divideColor = 0xFFDDDDDD;
    int divideHeight;
    OnGroupClickListener onGroupClickListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Map<Integer, Rect> headers = new LinkedHashMap<>();
    private boolean touchAttached;

    StickyDecoration(PowerGroupListener listener) {
        this.listener = listener;
    }

    String groupName(int position) {
        return position < 0 ? null : listener.getGroupName(position);
    }

    boolean isFirstInGroup(int position) {
        String name = groupName(position);
        return position == 0 || (name != null && !name.equals(groupName(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || groupName(position) == null) {
            return;
        }
        outRect.top = isFirstInGroup(position) ? groupHeight : divideHeight;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        attachTouch(parent);
        headers.clear();
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            String name = position == RecyclerView.NO_POSITION ? null : groupName(position);
            if (name == null) {
                continue;
            }
            if (i == 0 || isFirstInGroup(position)) {
                int bottom = Math.max(groupHeight, child.getTop());
                if (position + 1 < count && !name.equals(groupName(position + 1)) && child.getBottom() < bottom) {
                    bottom = child.getBottom();
                }
                Rect rect = new Rect(parent.getPaddingLeft(), bottom - groupHeight, parent.getWidth() - parent.getPaddingRight(), bottom);
                drawHeader(c, parent, position, name, rect);
                headers.put(position, rect);
            } else if (divideHeight > 0) {
                paint.setColor(divideColor);
                c.drawRect(parent.getPaddingLeft(), child.getTop() - divideHeight, parent.getWidth() - parent.getPaddingRight(), child.getTop(), paint);
            }
        }
    }

    void drawHeader(Canvas c, RecyclerView parent, int position, String name, Rect rect) {
        paint.setColor(groupBackground);
        c.drawRect(rect, paint);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        c.drawText(name, rect.left + textSideMargin, rect.exactCenterY() - (paint.descent() + paint.ascent()) / 2, paint);
    }

    private void attachTouch(RecyclerView parent) {
        if (touchAttached || onGroupClickListener == null) {
            return;
        }
        touchAttached = true;
        final GestureDetector detector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (Map.Entry<Integer, Rect> header : headers.entrySet()) {
                    if (header.getValue().contains((int) e.getX(), (int) e.getY())) {
                        onGroupClickListener.onClick(header.getKey(), 0);
                        return true;
                    }
                }
                return false;
            }
        });
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return detector.onTouchEvent(e);
            }
        });
    }

    public static class Builder {
        final StickyDecoration decoration;

        Builder(StickyDecoration decoration) {
            this.decoration = decoration;
        }

        /**
         * Takes a PowerGroupListener here, unlike the library, whose plain builder takes a
         * GroupListener that only gives group names.
         */
        public static Builder init(PowerGroupListener listener) {
            return new Builder(new StickyDecoration(listener));
        }

        public Builder setGroupBackground(int color) {
            decoration.groupBackground = color;
            return this;
        }

        public Builder setGroupHeight(int height) {
            decoration.groupHeight = height;
            return this;
        }

        public Builder setGroupTextColor(int color) {
            decoration.textColor = color;
            return this;
        }

        public Builder setGroupTextSize(int size) {
            decoration.textSize = size;
            return this;
        }

        public Builder setDivideColor(int color) {
            decoration.divideColor = color;
            return this;
        }

        public Builder setDivideHeight(int height) {
            decoration.divideHeight = height;
            return this;
        }

        public Builder setTextSideMargin(int margin) {
            decoration.textSideMargin = margin;
            return this;
        }

        public StickyDecoration build() {
            return decoration;
        }
    }
}
