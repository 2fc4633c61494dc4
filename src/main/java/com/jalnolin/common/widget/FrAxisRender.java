/*
 * Draws X-axis labels as short stacked lines. drawLabel cuts each label into chunks of
 * characterNumInLine characters, at most maxLineNumber of them, and draws each chunk a fixed step
 * below the previous one. drawxText places a single line using the anchor and rotation and draws
 * it with the axis label paint in the default typeface.
 */
package com.jalnolin.common.widget;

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

public class FrAxisRender extends XAxisRenderer{
    protected XAxis mXAxis;
    private final int size;
    private final Typeface fontAsset;
    private final Context context;
    private int characterNumInLine = 3;
    private int maxLineNumber = 3;
    public FrAxisRender(Context context,ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans,int size) {
        super(viewPortHandler, xAxis, trans);
        this.mXAxis = xAxis;
        this.size = size;
        this.context = context;
        fontAsset = Customization.defaultTypeface(context);
    }

    @Override
    protected void drawLabel(Canvas c, String text, float x, float y,
                             MPPointF anchor, float angleDegrees) {

        // The chunk count is length/characterNumInLine + 1, and chunks past maxLineNumber are not
        // drawn. With the defaults, "abcdefghij" gives 4 chunks: "abc", "def" and "ghi" are drawn,
        // and "j" is not. A length that is an exact multiple of the chunk size ends in an empty
        // chunk.
        int textArraySize =text.length()/characterNumInLine+1;
        for(int i = 0; i<textArraySize && i<maxLineNumber;i++){
            int lineStart = i*characterNumInLine;
            String curText = text.substring(lineStart,i==textArraySize-1?text.length():(i+1)*characterNumInLine);
            // Lines start 10 pixels above y and step down 35 each, so they land at y-10, y+25 and
            // y+60.
            drawxText(c,curText,x,y-10+i*35,anchor,angleDegrees,10);
        }
    }
    /**
     * These static buffers are shared by all instances, so drawing must stay on one thread.
     */
    private static Rect mDrawTextRectBuffer = new Rect();
    private static Paint.FontMetrics mFontMetricsBuffer = new Paint.FontMetrics();
    private void drawxText(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees, float textSize ) {
        float drawOffsetX = 0.f;
        float drawOffsetY = 0.f;

        // getFontMetrics fills the shared metrics buffer and returns the recommended line spacing,
        // which serves below as the line height.
        final float lineHeight = mAxisLabelPaint.getFontMetrics(mFontMetricsBuffer);

        mAxisLabelPaint.getTextBounds(formattedLabel, 0, formattedLabel.length(), mDrawTextRectBuffer);
        mAxisLabelPaint.setTypeface(fontAsset);
        // To have a consistent point of reference, we always draw left-aligned
        drawOffsetX -= mDrawTextRectBuffer.left;

        // Adding the negative ascent moves the baseline down, so y marks the top of the text.
        drawOffsetY += -mFontMetricsBuffer.ascent;

        // Left-aligned x-axis labels
        Paint.Align originalTextAlign = mAxisLabelPaint.getTextAlign();
        mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
        // Rotated text is centred on its box and then shifted by the anchor using the rotated box
        // size. The canvas is saved and restored so the rotation affects only this line.
        if (angleDegrees != 0.f) {

            // Move the text drawing rect in a way that it always rotates around its center

            drawOffsetX -= mDrawTextRectBuffer.width() * 0.5f;
            drawOffsetY -= lineHeight * 0.5f;

            float translateX = x;
            float translateY = y;

            // Move the "outer" rect relative to the anchor, assuming its centered
            if (anchor.x != 0.5f || anchor.y != 0.5f) {

                final FSize rotatedSize = Utils.getSizeOfRotatedRectangleByDegrees(
                        mDrawTextRectBuffer.width(),
                        lineHeight,
                        angleDegrees);

                translateX -= rotatedSize.width * (anchor.x - 0.5f);
                translateY -= rotatedSize.height * (anchor.y - 0.5f);
            }

            c.save();
            c.translate(translateX, translateY);
            c.rotate(angleDegrees);
            c.drawText(formattedLabel, drawOffsetX, drawOffsetY, mAxisLabelPaint);
            c.restore();
        } else {

            // Unrotated text is shifted left by anchor.x of its width and up by anchor.y of the
            // line height. An anchor of (0.5, 0) centres the text under x, with its top at y.
            if (anchor.x != 0.f || anchor.y != 0.f) {

                drawOffsetX -= mDrawTextRectBuffer.width() * anchor.x;
                drawOffsetY -= lineHeight * anchor.y;
            }
            drawOffsetX += x;
            drawOffsetY += y;

            c.drawText(formattedLabel, drawOffsetX, drawOffsetY, mAxisLabelPaint);
        }
        // Restoring the alignment keeps later users of the shared label paint unaffected.
        mAxisLabelPaint.setTextAlign(originalTextAlign);

    }

    public int getCharacterNumInLine() {
        return characterNumInLine;
    }

    /**
     * 自定义X轴字符串有问题时可设置  默认为3
     * @param characterNumInLine 一行显示的字符数
     */
    public void setCharacterNumInLine(int characterNumInLine) {
        this.characterNumInLine = characterNumInLine;
    }

    public int getMaxLineNumber() {
        return maxLineNumber;
    }

    /**
     * 自定义X轴字符串有问题时可设置  默认为3
     * @param maxLineNumber 最多显示的行数
     */
    public void setMaxLineNumber(int maxLineNumber) {
        this.maxLineNumber = maxLineNumber;
    }
}
