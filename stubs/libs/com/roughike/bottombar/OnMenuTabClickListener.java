// Stand-in for roughike BottomBar 1.x (not served): told which tab (by its menu item id) was selected or tapped again.
package com.roughike.bottombar;

public interface OnMenuTabClickListener {
    void onMenuTabSelected(int menuItemId);

    void onMenuTabReSelected(int menuItemId);
}
