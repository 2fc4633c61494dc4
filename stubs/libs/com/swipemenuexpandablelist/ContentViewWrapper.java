// Stand-in for swipemenuexpandablelist (not served): a row's content view, and whether the row that held the
// convertView it was made from can be reused for it.
package com.swipemenuexpandablelist;

import android.view.View;

public class ContentViewWrapper {
    final View view;
    final boolean reUsable;

    public ContentViewWrapper(View view, boolean reUsable) {
        this.view = view;
        this.reUsable = reUsable;
    }
}
