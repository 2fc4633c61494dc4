// Stand-in for AllAngleExpandableButton (not served): a column of round icon buttons. The first is the main
// button: a tap expands the others (onExpand) or, when expanded, reports index 0 and collapses; a tap on
// another button reports its index and collapses.
package com.fangxu.allangleexpandablebutton;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AllAngleExpandableButton extends LinearLayout {
    private final List<ImageView> buttons = new ArrayList<>();
    private ButtonEventListener listener;
    private boolean expanded;

    public AllAngleExpandableButton(Context context) {
        super(context);
        init();
    }

    public AllAngleExpandableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setButtonDatas(List<ButtonData> datas) {
        removeAllViews();
        buttons.clear();
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < datas.size(); i++) {
            ButtonData data = datas.get(i);
            ImageView button = new ImageView(getContext());
            GradientDrawable round = new GradientDrawable();
            round.setShape(GradientDrawable.OVAL);
            round.setColor(data.backgroundColor);
            button.setBackground(round);
            button.setImageDrawable(data.icon);
            button.setPadding(data.iconPaddingPx, data.iconPaddingPx, data.iconPaddingPx, data.iconPaddingPx);
            final int index = i;
            button.setOnClickListener(v -> onButton(index));
            buttons.add(button);
        }
        // the main button stays at the bottom, the others stack above it
        for (int i = buttons.size() - 1; i >= 0; i--) {
            addView(buttons.get(i), new LayoutParams(size, size));
        }
        showButtons();
    }

    public void setButtonEventListener(ButtonEventListener listener) {
        this.listener = listener;
    }

    private void onButton(int index) {
        if (index == 0 && !expanded) {
            expand();
            return;
        }
        if (listener != null) {
            listener.onButtonClicked(index);
        }
        collapse();
    }

    private void expand() {
        expanded = true;
        showButtons();
        if (listener != null) {
            listener.onExpand();
        }
    }

    private void collapse() {
        if (!expanded) {
            return;
        }
        expanded = false;
        showButtons();
        if (listener != null) {
            listener.onCollapse();
        }
    }

    /**
     * Shows or hides the other buttons at once with no animation, unlike the library, which
     * spreads them around the main button at set angles and animates them.
     */
    private void showButtons() {
        for (int i = 1; i < buttons.size(); i++) {
            buttons.get(i).setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
    }
}
