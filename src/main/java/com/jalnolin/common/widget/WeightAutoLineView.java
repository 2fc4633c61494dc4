package com.jalnolin.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalnolin.application.R;

import java.util.regex.Pattern;

/**
 * Every child gets the same width, with numCoulumns children per row. Each row is as tall as the
 * first child.
 */
public class WeightAutoLineView extends LinearLayout {
    private final static String TAG = "RadioGroupEx";
    private int horizontalSpacing = 3;//水平间距
    private int verticalSoacing = 3;//垂直间距
    private int numCoulumns = 4;//表格列


    public WeightAutoLineView(Context context) {
        super(context);
    }

    public WeightAutoLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the styled attributes (inflation comes here through the two-argument constructor); an
     * absent attribute keeps 3 px spacing and 4 columns, as the one-argument constructor does.
     */
    public WeightAutoLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WeightAutoLineView, 0, 0);
        horizontalSpacing = a.getDimensionPixelSize(R.styleable.WeightAutoLineView_autoHorizontalSpacing, horizontalSpacing);
        verticalSoacing = a.getDimensionPixelSize(R.styleable.WeightAutoLineView_autoVerticalSpacing, verticalSoacing);
        numCoulumns = a.getInteger(R.styleable.WeightAutoLineView_autoNumColumns, numCoulumns);
        a.recycle();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


        int count = getChildCount();


        if (count <= 0) {
            // No children: the size LinearLayout measured from the specs is kept.
            super.setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
            return;
        }
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // Row height comes from child 0 only; every row is assumed to be that tall.
        int lineHeight = getChildAt(0).getMeasuredHeight();//测量高度
        // Rounds up: 10 children in 4 columns give 2 + 1 = 3 rows.
        long lineNum = (count / numCoulumns) + ((count % numCoulumns > 0) ? 1 : 0);
        int wrapHeight = 0;
        // String.valueOf of a long always matches, so wrapHeight is always lineHeight * lineNum.
        if (isInteger(String.valueOf(lineNum))) {
            wrapHeight = (int) (lineHeight * lineNum);//计算内容负载高度
        }

        // Width left after the padding and the gaps is split evenly. For example, 400 px, no padding,
        // 4 columns and 8 px spacing give (400 - 24) / 4 = 94. numCoulumns must not be 0, or this
        // throws ArithmeticException.
        int modulesWidth = (sizeWidth - getPaddingLeft() - getPaddingRight() - (((numCoulumns - 1) * horizontalSpacing))) / numCoulumns;//测量每个组件宽度
        //重设组建大小
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            // Children must carry MarginLayoutParams, or the cast throws.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) childView.getLayoutParams();
            params.width = modulesWidth;

            if (params instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) params).gravity = Gravity.CENTER;
            }
            childView.setLayoutParams(params); //应用最新的layout参数（重新设置）
        }

        // Adds lineNum - 1 vertical gaps: 3 rows with 8 px spacing add 16.
        long verticalGapsHeight = ((getPaddingTop() + getPaddingBottom() + lineNum) > 1) ? (verticalSoacing * (lineNum - 1)) : 0;

        wrapHeight += verticalGapsHeight;

        // A second pass, so children are measured with the widths just assigned.
        measureChildren(widthMeasureSpec, heightMeasureSpec);//重新测量子控件

        // A bounded width is the one the columns were split over; an unbounded one keeps LinearLayout's.
        sizeWidth = modeWidth == MeasureSpec.UNSPECIFIED ? getMeasuredWidth() : sizeWidth;
        // An exact height is kept; otherwise the height is rows plus gaps plus padding.
        sizeHeight = modeHeight == MeasureSpec.EXACTLY ? sizeHeight : wrapHeight + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(sizeWidth, sizeHeight);
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        super.measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        /**
         * 摆放子控件位置
         */
        int count = getChildCount();
        if (count <= 0) return;
        // Children are placed by the params.width set in onMeasure, not by their measured width.
        int usWidth = r - l;
        int left = this.getPaddingLeft();
        int top = this.getPaddingTop();
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) childView.getLayoutParams();
            // Wraps when the next child would cross the right padding. The row advance uses this
            // child's height.
            if (params.width + left + getPaddingRight() > usWidth)//需要换行
            {
                left = this.getPaddingLeft();
                top = top + childView.getMeasuredHeight() + verticalSoacing;
            }
            childView.layout(left, top, left + params.width, top + childView.getMeasuredHeight());
            left += params.width + horizontalSpacing;
        }
    }

    /**
     * Also matches "", "+" and "-", since the digits are optional.
     */
    public static boolean isInteger(String str) {
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }


}
