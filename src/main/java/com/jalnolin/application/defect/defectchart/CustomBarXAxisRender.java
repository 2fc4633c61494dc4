/*
 * Replaces the label step of the MPAndroidChart X-axis renderer for a bar chart. A label longer
 * than three characters is split into two lines of up to three characters each, drawn above and
 * below the axis position; shorter labels are drawn as one line. Each line goes through drawxText,
 * which measures the text with the inherited label paint, switches the paint to the app typeface,
 * places the text by anchor and rotation, and then restores the paint's alignment.
 */
package com.jalnolin.application.defect.defectchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.jalnolin.common.constant.Customization;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.FSize;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 柱状图X轴渲染器，超过三个字符的标签分两行绘制
 */

public class CustomBarXAxisRender extends XAxisRenderer {
    /**
     * Static buffers shared by every instance; drawxText overwrites both before reading them on
     * each call.
     */
    private static Rect mDrawTextRectBuffer = new Rect();
    private static Paint.FontMetrics mFontMetricsBuffer = new Paint.FontMetrics();
    protected XAxis mXAxis;

    private final int size;
    private final Typeface fontAsset;
    private final Context context;

    public CustomBarXAxisRender(Context context, ViewPortHandler viewPortHandler, XAxis xAxis,
                                Transformer trans, int size) {
        super(viewPortHandler, xAxis, trans);
        this.mXAxis = xAxis;
        this.size = size;
        this.context = context;
        this.fontAsset = Customization.defaultTypeface(context);
    }

    @Override
    protected void drawLabel(Canvas c, String text, float x, float y, MPPointF anchor, float
            angleDegrees) {

        Utils.convertDpToPixel(30f);

        // Example: "ABCDEFGH" gives "ABC" at y - 10 and "DEF" at y + 25, and the rest is not
        // drawn; "ABCD" gives "ABC" and "D".
        if (text.length() > 3) {
            String[] textArray = new String[2];
            textArray[0] = text.substring(0, 3);
            if (text.length() < 6) {
                textArray[1] = text.substring(3);
            } else {
                textArray[1] = text.substring(3, 6);
            }
            drawxText(c, textArray[0], x, y - 10, anchor, angleDegrees, 10);
            drawxText(c, textArray[1], x, y + 25, anchor, angleDegrees, 10);
        } else {
            drawxText(c, text, x, y, anchor, angleDegrees, angleDegrees);
        }
    }

    private void drawxText(Canvas c, String text, float x, float y, MPPointF anchor, float
            angleDegrees, float textSize) {


        float drawOffsetX = 0.f;
        float drawOffsetY = 0.f;

        // getFontMetrics fills the buffer and returns the line spacing, which serves as the text
        // height in the offsets below.
        final float lineHeight = mAxisLabelPaint.getFontMetrics(mFontMetricsBuffer);
        mAxisLabelPaint.getTextBounds(text, 0, text.length(), mDrawTextRectBuffer);

        mAxisLabelPaint.setTypeface(fontAsset);
        drawOffsetX -= mDrawTextRectBuffer.left;
        // Subtracting the left bearing and the negative ascent moves the text so its bounds start
        // at the draw origin instead of at the baseline.
        drawOffsetY += -mFontMetricsBuffer.ascent;

        Paint.Align originalTextAlign = mAxisLabelPaint.getTextAlign();
        mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);

        if (angleDegrees != 0.f) {

            drawOffsetX -= mDrawTextRectBuffer.width() * 0.5f;
            drawOffsetY -= lineHeight * 0.5f;

            float translateX = x;
            float translateY = y;

            // Move the "outer" rect relative to the anchor, assuming its centered
            if (anchor.x != 0.5f || anchor.y != 0.5f) {
                final FSize rotatedSize = Utils.getSizeOfRotatedRectangleByDegrees(mDrawTextRectBuffer.width(),
                        lineHeight,
                        angleDegrees);

                translateX -= rotatedSize.width * (anchor.x - 0.5f);
                translateY -= rotatedSize.height * (anchor.y - 0.5f);
            }

            c.save();
            c.translate(translateX, translateY);
            c.rotate(angleDegrees);
            c.drawText(text, drawOffsetX, drawOffsetY, mAxisLabelPaint);
            c.restore();
        } else {
            // Without rotation the label shifts by the anchor fraction of its size, e.g. anchor.x
            // 0.5 with a 40 px wide label moves it 20 px left so it centers on x.
            if (anchor.x != 0.f || anchor.y != 0.f) {

                drawOffsetX -= mDrawTextRectBuffer.width() * anchor.x;
                drawOffsetY -= lineHeight * anchor.y;
            }

            drawOffsetX += x;
            drawOffsetY += y;
            c.drawText(text, drawOffsetX, drawOffsetY, mAxisLabelPaint);
        }
        // Restored so later drawing with the shared label paint keeps the alignment it had before.
        mAxisLabelPaint.setTextAlign(originalTextAlign);
    }
}
