// Stand-in for AllAngleExpandableButton's ButtonEventListener (not served).
package com.fangxu.allangleexpandablebutton;

public interface ButtonEventListener {
    void onButtonClicked(int index);

    void onExpand();

    void onCollapse();
}
