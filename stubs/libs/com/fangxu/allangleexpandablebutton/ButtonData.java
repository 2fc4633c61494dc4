// Stand-in for AllAngleExpandableButton's ButtonData (not served): one icon button of the expandable button.
package com.fangxu.allangleexpandablebutton;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class ButtonData {
    Drawable icon;
    int iconPaddingPx;
    boolean isMainButton;
    int backgroundColor = 0xFF3F51B5;

    public static ButtonData buildIconButton(Context context, int iconResId, float iconPaddingDp) {
        ButtonData data = new ButtonData();
        data.icon = ContextCompat.getDrawable(context, iconResId);
        data.iconPaddingPx = (int) (iconPaddingDp * context.getResources().getDisplayMetrics().density);
        return data;
    }

    public void setIsMainButton(boolean isMainButton) {
        this.isMainButton = isMainButton;
    }

    public void setBackgroundColorId(Context context, int colorId) {
        backgroundColor = ContextCompat.getColor(context, colorId);
    }
}
