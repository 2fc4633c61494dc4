// Stand-in for swipemenuexpandablelist (not served): one button of a row's swipe menu.
package com.swipemenuexpandablelist;

import android.content.Context;
import android.widget.TextView;

public class SwipeMenuItem {
    final Context context;
    int background;
    int width;
    int titleColor = 0xFF000000;
    int titleSize = 15;
    private String title;
    TextView view;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setBackground(int resId) {
        background = resId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTitleColor(int color) {
        titleColor = color;
    }

    public void setTitleSize(int sp) {
        titleSize = sp;
    }

    public String getTitle() {
        return title;
    }

    /** Also changes the title of the button on screen. */
    public void setTitle(String title) {
        this.title = title;
        if (view != null) {
            view.setText(title);
        }
    }
}
