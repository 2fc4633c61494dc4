/*
 * Paints one colour as a rectangle across the top of the view with a curved bulge below it, whose
 * depth comes from mArcHeight. onMeasure stores a size only from an EXACTLY spec and otherwise
 * keeps the stored mWidth and mHeight, which onDraw also uses.
 */
package com.jalnolin.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class ArcView : View {
    var mWidth: Int = 0
    var mHeight: Int = 0
    var mColor = Color.GRAY
    var mArcHeight = 0
    var mPaint: Paint? = null
    private val rect = Rect(0, 0, 0, 0)
    private val path:Path = Path()

    constructor(context: Context?, attr: AttributeSet?, theme:Int):super(context, attr, theme) {
        this.initView(context, attr, theme)
    }
    constructor(context: Context?, attr: AttributeSet?):this(context, attr, 0)
    constructor(context:Context?):this(context, null)

    private fun initView(context: Context?, attr: AttributeSet?, theme: Int) {
        val paint = Paint()
        paint.isAntiAlias = true
        mPaint = paint
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        if(widthMode == MeasureSpec.EXACTLY)
            mWidth = width
        if(heightMode == MeasureSpec.EXACTLY)
            mHeight = height
        // With any other mode this reports the previous values, which start at 0.
        setMeasuredDimension(mWidth, mHeight)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        mPaint?.apply {
            color = mColor
            style = Paint.Style.FILL
            rect.set(0,0,mWidth, mHeight - mArcHeight)
            canvas?.drawRect(rect, this)

            // Without reset every draw would append another curve to the same path.
            path.reset()
            path.moveTo(0f, (mHeight - mArcHeight).toFloat())
            // The curve dips only half of mArcHeight below the rectangle: with mHeight 200 and
            // mArcHeight 40, the rectangle ends at 160 and the curve's midpoint reaches 180.
            path.quadTo((mWidth shr 1).toFloat(), mHeight.toFloat(), mWidth.toFloat(), (mHeight - mArcHeight).toFloat())
            canvas?.drawPath(path, this)
        }
    }
}
