/*
 * Draws x-axis labels for a bar chart, breaking any label longer than three characters into two
 * stacked lines of up to three characters each. The base renderer calls drawLabel for each label,
 * and drawLabel picks the split and the positions. drawxText then places each piece: it measures
 * the piece into two static buffers, aligns its top-left corner to the anchor, and temporarily
 * forces left alignment on the shared label paint.
 */
package com.jalnolin.application.workorder.orderlist.workorderstatistics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.FSize;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class CustomBarXAxisRender extends XAxisRenderer {

    /**
     * Holds the same axis object that is passed to the superclass constructor.
     */
    protected XAxis mXAxis;
    private final int size;
    private final Context context;

    public CustomBarXAxisRender(Context context, ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, int size) {
        super(viewPortHandler, xAxis, trans);
        this.mXAxis = xAxis;
        this.size = size;
        this.context = context;
    }

    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {

        Utils.convertDpToPixel(30f);

        int xMargeSize = 5;
        // labels longer than three characters are split into two lines of at most three characters
        if (formattedLabel.length() > 3) {
            // Characters past the sixth are dropped: "ABCDEFGH" gives "ABC" and "DEF", while
            // "ABCD" gives "ABC" and "D".
            String paresLbale[] = new String[2];
            paresLbale[0] = formattedLabel.substring(0, 3);
            if (formattedLabel.length() < 6) {
                paresLbale[1] = formattedLabel.substring(3);
            } else {
                paresLbale[1] = formattedLabel.substring(3, 6);
            }

            // The first line is lifted 10 px above the base position and the second is pushed 25
            // px below it, so the pair straddles the spot where a one-line label would sit.
            drawxText(c, paresLbale[0], x, y - xMargeSize * 2, anchor, angleDegrees, xMargeSize * 2);
            drawxText(c, paresLbale[1], x, y + 25, anchor, angleDegrees, xMargeSize * 2);

        } else {
            drawxText(c, formattedLabel, x, y, anchor, angleDegrees, angleDegrees);

        }


    }


    /**
     * Scratch buffers shared by every instance; each drawxText call overwrites them before reading
     * them, so calls must not overlap across threads.
     */
    private static Paint.FontMetrics mFontMetricsBuffer = new Paint.FontMetrics();
    private static Rect mDrawTextRectBuffer = new Rect();

    /**
     * Places one line of text so that the anchor point of its measured box lands on (x, y), with
     * or without rotation.
     */
    private void drawxText(Canvas canvas, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees, float scaleLow) {


        float drawOffsetX = 0.f;
        float drawOffsetY = 0.f;

        // get the height that will be taken up by the label requested
        float labelLineHeight = mAxisLabelPaint.getFontMetrics(mFontMetricsBuffer);
        mAxisLabelPaint.getTextBounds(formattedLabel, 0, formattedLabel.length(), mDrawTextRectBuffer);

        // calculate the anchor-offset to move the text-rectangle into the correctly aligned position
        drawOffsetX -= mDrawTextRectBuffer.left;
        // Subtracting the bounds' left edge and adding the ascent moves the drawing origin from
        // the baseline to the text's top-left corner.
        drawOffsetY += -mFontMetricsBuffer.ascent;

        // To have a consistent point of reference, lets align left and top
        Paint.Align originalTextAlign = mAxisLabelPaint.getTextAlign();
        // Left alignment keeps the offsets above correct whatever alignment the paint had; the
        // original alignment is put back at the end.
        mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);


        if (angleDegrees != 0.f) {

            float translateX = x;
            float translateY = y;

            // When rotated, the text is first centred on the origin so that the rotation turns it
            // about its middle.
            drawOffsetX -= mDrawTextRectBuffer.width() * 0.5f;
            drawOffsetY -= labelLineHeight * 0.5f;

            // Measure the text size with new coordinates (as required by the matrix)
            if (anchor.x != 0.5f || anchor.y != 0.5f) {
                FSize rotatedSize = Utils.getSizeOfRotatedRectangleByDegrees(
                        mDrawTextRectBuffer.width(),
                        labelLineHeight,
                        angleDegrees);

                // For an anchor of (0.5, 0) only y moves: translateY grows by half the rotated box
                // height, so the rotated label's top edge sits at y.
                translateX -= rotatedSize.width * (anchor.x - 0.5f);
                translateY -= rotatedSize.height * (anchor.y - 0.5f);
            }

            // save and restore confine the translate and rotate to this one label.
            canvas.save();
            canvas.translate(translateX, translateY);
            canvas.rotate(angleDegrees);
            canvas.drawText(formattedLabel, drawOffsetX, drawOffsetY, mAxisLabelPaint);
            canvas.restore();
        } else {

            // Example: an anchor of (0.5, 0) with a 40 px wide box moves the text 20 px left,
            // centring it on x with its top at y.
            if (anchor.x != 0.f || anchor.y != 0.f) {
                drawOffsetX -= mDrawTextRectBuffer.width() * anchor.x;
                drawOffsetY -= labelLineHeight * anchor.y;
            }

            drawOffsetX += x;
            drawOffsetY += y;

            canvas.drawText(formattedLabel, drawOffsetX, drawOffsetY, mAxisLabelPaint);

        }

        // Restoring the alignment leaves other users of the shared label paint unaffected.
        mAxisLabelPaint.setTextAlign(originalTextAlign);
    }


}
