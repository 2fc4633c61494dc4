// Stand-in for the Baidu map SDK (a map renderer, not served): (clusterutil) draws a content view into a marker bitmap.
package com.baidu.mapapi.clusterutil.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class IconGenerator {
    private final Context context;
    private View content;

    public IconGenerator(Context context) {
        this.context = context;
    }

    public void setContentView(View view) {
        content = view;
    }

    /**
     * Only the bare content is drawn here; the library's generator draws it inside a bubble and
     * has a default text view.
     */
    public Bitmap makeIcon() {
        if (content == null) {
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = Math.max(1, content.getMeasuredWidth());
        int h = Math.max(1, content.getMeasuredHeight());
        content.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        content.draw(new Canvas(bitmap));
        return bitmap;
    }
}
