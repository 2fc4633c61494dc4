package com.jalnolin.common.widget.recyclerview;

/**
 * A plain row with an optional arrow that tells the row opens something.
 */
public class GenericItem extends GenericItemBase {
    public final boolean mShowArrow;

    public GenericItem(boolean showArrow) {
        this.mShowArrow = showArrow;
    }
}
