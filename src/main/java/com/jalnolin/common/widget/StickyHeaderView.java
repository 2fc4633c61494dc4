package com.jalnolin.common.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Keeps a floating header above a list in step with the rows. Each row carries its group title as
 * content description and, as tag, whether it opens a group: FIRST_STICKY_VIEW (the first row),
 * HAS_STICKY_VIEW (a later group's first row) or NONE_STICKY_VIEW.
 */
public final class StickyHeaderView {
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;

    private StickyHeaderView() {
    }

    /** Call from the list's OnScrollListener.onScrolled. */
    public static void onScrolled(TextView header, RecyclerView recyclerView) {
        View stickyInfoView = recyclerView.findChildViewUnder(header.getMeasuredWidth() / 2f, 5);
        if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
            header.setText(stickyInfoView.getContentDescription());
        }
        // The row just below the header pushes it up when it opens the next group.
        View transInfoView = recyclerView.findChildViewUnder(header.getMeasuredWidth() / 2f, header.getMeasuredHeight() + 1);
        if (transInfoView != null && transInfoView.getTag() instanceof Integer) {
            int status = (Integer) transInfoView.getTag();
            int dealtY = transInfoView.getTop() - header.getMeasuredHeight();
            if (status == HAS_STICKY_VIEW && transInfoView.getTop() > 0) {
                header.setTranslationY(dealtY);
            } else {
                header.setTranslationY(0);
            }
        }
    }
}
