// Stand-in for gavin's PowerfulStickyDecoration (not served): the sticky decoration with the header view that
// PowerGroupListener.getGroupView builds for a position, measured to the header's size and drawn in place.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.gavin.com.library.listener.OnGroupClickListener;
import com.gavin.com.library.listener.PowerGroupListener;

public class PowerfulStickyDecoration extends StickyDecoration {
    private final SparseArray<View> cache = new SparseArray<>();
    private boolean cacheEnable;

    PowerfulStickyDecoration(PowerGroupListener listener) {
        super(listener);
    }

    @Override
    void drawHeader(Canvas c, RecyclerView parent, int position, String name, Rect rect) {
        View view = cacheEnable ? cache.get(position) : null;
        if (view == null) {
            view = listener.getGroupView(position);
            if (view == null) {
                return;
            }
            view.measure(View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, rect.width(), groupHeight);
            if (cacheEnable) {
                cache.put(position, view);
            }
        }
        c.save();
        c.translate(rect.left, rect.top);
        view.draw(c);
        c.restore();
    }

    public void clearCache() {
        cache.clear();
    }

    public static class Builder {
        private final PowerfulStickyDecoration decoration;

        private Builder(PowerGroupListener listener) {
            decoration = new PowerfulStickyDecoration(listener);
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupHeight(int height) {
            decoration.groupHeight = height;
            return this;
        }

        public Builder setCacheEnable(boolean enable) {
            decoration.cacheEnable = enable;
            return this;
        }

        /**
         * Taps here only report the header's position, with id 0, unlike the library, which also
         * gives the id of the tapped view inside the header.
         */
        public Builder setOnClickListener(OnGroupClickListener listener) {
            decoration.onGroupClickListener = listener;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }
    }
}
