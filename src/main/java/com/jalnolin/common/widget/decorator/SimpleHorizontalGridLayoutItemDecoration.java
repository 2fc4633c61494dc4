package com.jalnolin.common.widget.decorator;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The one-dp grey line between the columns of a horizontal list.
 */
public class SimpleHorizontalGridLayoutItemDecoration extends SimpleLinearLayoutItemDecoration {

    public SimpleHorizontalGridLayoutItemDecoration(Context context) {
        super(context, LinearLayoutManager.HORIZONTAL, Color.parseColor("#E5E5E5"), 1);
    }
}
