// Stand-in for MaterialSearchView (not served): a search panel laid over the screen; it is closed until showSearch()
// opens it, closeSearch() closes and hides it, and showSuggestions() shows the suggestion views it holds.
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaterialSearchView extends FrameLayout {
    private boolean mSearchOpen;

    public MaterialSearchView(Context context) {
        super(context);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isSearchOpen() {
        return mSearchOpen;
    }

    public void showSearch() {
        mSearchOpen = true;
        setVisibility(VISIBLE);
    }

    public void closeSearch() {
        mSearchOpen = false;
        setVisibility(GONE);
    }

    public void showSuggestions() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(VISIBLE);
        }
    }
}
