/*
 * Clips drawing to a circle inside the view's bounds before the image view draws its picture.
 */
package com.jalnolin.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView that shows its picture cut to a circle, for user avatars.
 */
public class CustomAvatarImageView extends AppCompatImageView {
    private final Path mClip = new Path();

    public CustomAvatarImageView(Context context) {
        this(context, null);
    }

    public CustomAvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CENTER_CROP fills the whole view, so a non-square picture leaves no empty edges inside
        // the circle.
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on each draw so it follows size changes. The diameter is the smaller
        // side: a 100 x 80 view gets radius 40 centred at (50, 40).
        mClip.reset();
        mClip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // save and restore confine the clip to this picture, so later drawing on the same canvas
        // is not clipped.
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
