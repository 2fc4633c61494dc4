package com.jalnolin.common.widget.recyclerview;

import android.os.Bundle;

/**
 * A row of GenericRecyclerViewAdapter: its texts and the values the click handler reads back.
 */
public class GenericItemBase {
    public String mText1;
    public String mText2;
    public final Bundle mData = new Bundle();
}
