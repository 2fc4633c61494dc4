// Stand-in for roughike BottomBar 1.x (not served): the count bubble on a tab. It hides while its tab is selected
// and, when auto show is on, comes back once another tab is selected.
package com.roughike.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

public class BottomBarBadge extends TextView {
    private boolean autoShowAfterUnSelection;
    private boolean shownBeforeSelection;

    BottomBarBadge(Context context, int color, int count) {
        super(context);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setShape(GradientDrawable.OVAL);
        bubble.setColor(color);
        setBackground(bubble);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setMinWidth(40);
        setMinHeight(40);
        setCount(count);
    }

    public void setCount(int count) {
        setText(String.valueOf(count));
    }

    public void setAutoShowAfterUnSelection(boolean autoShow) {
        autoShowAfterUnSelection = autoShow;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }

    void onTabSelected() {
        shownBeforeSelection = getVisibility() == VISIBLE;
        hide();
    }

    void onTabUnselected() {
        if (autoShowAfterUnSelection && shownBeforeSelection) {
            show();
        }
        shownBeforeSelection = false;
    }
}
