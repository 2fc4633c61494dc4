package com.jalnolin.common.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * One cell of a FrGridChart; it holds the view that getCell makes.
 */
public abstract class FrGridCell extends FrameLayout {

    public FrGridCell(Context context) {
        super(context);
        addView(getCell());
    }

    public abstract android.view.View getCell();
}
