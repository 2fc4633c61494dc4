// Stand-in for roughike BottomBar 1.x (not served): a row of tabs made from a menu resource (icon and title of each
// item), added at the bottom of the view or activity it is attached to. A tap selects the tab and tells the
// listener; tabs can carry count badges; the selected tab is kept across onSaveInstanceState.
package com.roughike.bottombar;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomBar extends LinearLayout {
    private static final String STATE_CURRENT_TAB = "STATE_BOTTOM_BAR_CURRENT_TAB";
    /**
     * The active and inactive tab colours are fixed here, while the library reads the active
     * colour from the app theme's colorPrimary.
     */
    private static final int SELECTED = 0xFF3F51B5;
    private static final int UNSELECTED = 0xFF757575;
    private final List<Integer> itemIds = new ArrayList<>();
    private final List<FrameLayout> tabs = new ArrayList<>();
    private final List<BottomBarBadge> badges = new ArrayList<>();
    private OnMenuTabClickListener listener;
    private int currentTab;

    public BottomBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
    }

    public static BottomBar attach(Activity activity, Bundle savedInstanceState) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = content.getChildAt(0);
        return attach(root instanceof ViewGroup ? root : content, savedInstanceState);
    }

    /** Adds the bar as the last child of view (a ViewGroup), kept at its bottom. */
    public static BottomBar attach(View view, Bundle savedInstanceState) {
        ViewGroup parent = (ViewGroup) view;
        BottomBar bar = new BottomBar(view.getContext());
        if (savedInstanceState != null) {
            bar.currentTab = savedInstanceState.getInt(STATE_CURRENT_TAB, 0);
        }
        int height = (int) (56 * view.getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams params;
        if (parent instanceof FrameLayout) {
            params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM);
        } else if (parent instanceof RelativeLayout) {
            RelativeLayout.LayoutParams relative = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
            relative.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params = relative;
        } else {
            params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
        }
        // The bar becomes one more child of the given layout, so in a FrameLayout it lies over the
        // bottom of the content; the library instead moves the old layout into its own container
        // above the tabs.
        parent.addView(bar, params);
        return bar;
    }

    /** All tabs take the same width. */
    public void useFixedMode() {
    }

    public void setItemsFromMenu(int menuRes, OnMenuTabClickListener listener) {
        this.listener = listener;
        Menu menu = new PopupMenu(getContext(), this).getMenu();
        new android.view.MenuInflater(getContext()).inflate(menuRes, menu);
        removeAllViews();
        itemIds.clear();
        tabs.clear();
        badges.clear();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(item.getIcon());
            column.addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
            TextView title = new TextView(getContext());
            title.setText(item.getTitle());
            title.setTextSize(12);
            title.setGravity(Gravity.CENTER);
            column.addView(title);
            FrameLayout tab = new FrameLayout(getContext());
            tab.addView(column, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            final int position = i;
            tab.setOnClickListener(v -> selectTabAtPosition(position, true));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            itemIds.add(item.getItemId());
            tabs.add(tab);
            badges.add(null);
        }
        if (currentTab >= tabs.size()) {
            currentTab = 0;
        }
        if (!tabs.isEmpty()) {
            paint();
            listener.onMenuTabSelected(itemIds.get(currentTab));
        }
    }

    public void selectTabAtPosition(int position, boolean animate) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        if (position == currentTab) {
            if (listener != null) {
                listener.onMenuTabReSelected(itemIds.get(position));
            }
            return;
        }
        BottomBarBadge old = badges.get(currentTab);
        if (old != null) {
            old.onTabUnselected();
        }
        currentTab = position;
        BottomBarBadge badge = badges.get(position);
        if (badge != null) {
            badge.onTabSelected();
        }
        paint();
        if (listener != null) {
            listener.onMenuTabSelected(itemIds.get(position));
        }
    }

    public BottomBarBadge makeBadgeForTabAt(int position, int color, int count) {
        BottomBarBadge badge = new BottomBarBadge(getContext(), color, count);
        tabs.get(position).addView(badge, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        badges.set(position, badge);
        return badge;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_CURRENT_TAB, currentTab);
    }

    private void paint() {
        for (int i = 0; i < tabs.size(); i++) {
            LinearLayout column = (LinearLayout) tabs.get(i).getChildAt(0);
            int color = i == currentTab ? SELECTED : UNSELECTED;
            ((ImageView) column.getChildAt(0)).setImageTintList(ColorStateList.valueOf(color));
            ((TextView) column.getChildAt(1)).setTextColor(color);
        }
    }
}
