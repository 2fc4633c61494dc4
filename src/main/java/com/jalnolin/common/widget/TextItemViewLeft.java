/*
 * Shows a title and value row with an optional arrow, inflated from its own layout and set up from
 * the TextItemView attribute set. It adds a maximum line count, a hint and a hint color for the
 * value. The constructors chain to the three-argument one, and frame clicks pass through a fixed
 * listener to the stored one. The remaining methods update the value text, its colors, its left
 * drawable and the arrow.
 */
package com.jalnolin.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnolin.application.R;

public class TextItemViewLeft extends FrameLayout {

    private final TextView mTextViewTitle;
    private final TextView mTextViewText;
    private final ImageView mArrow;
    private View.OnClickListener mOnClickListener;


    public TextItemViewLeft(Context context) {
        this(context, null);
    }

    public TextItemViewLeft(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextItemViewLeft(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.text_item_view_left, this);

        mTextViewTitle = (TextView) findViewById(android.R.id.text1);
        mTextViewText = (TextView) findViewById(android.R.id.text2);
        mArrow = (ImageView) findViewById(R.id.arrow);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextItemView, defStyleAttr, 0);
        mTextViewTitle.setText(a.getString(R.styleable.TextItemView_itemTitle));
        mTextViewText.setText(a.getString(R.styleable.TextItemView_itemText));
        // Only a positive itemMaxLine limits the value, so 2 limits it to two lines. The default 0
        // leaves the layout's own line setting.
        int maxLine = a.getInteger(R.styleable.TextItemView_itemMaxLine, 0);
        if (maxLine > 0) {
            mTextViewText.setMaxLines(maxLine);
        }

        mTextViewText.setHint(a.getString(R.styleable.TextItemView_itemHint));
        mTextViewText.setCompoundDrawablesWithIntrinsicBounds(a.getDrawable(R.styleable.TextItemView_itemDrawableLeft), null, null, null);
        mTextViewText.setTextColor(a.getColor(R.styleable.TextItemView_itemContentColor,
                ContextCompat.getColor(context, R.color.basic_text)));
        // The hint shows only while the value is empty; its color falls back to text_gray.
        mTextViewText.setHintTextColor(a.getColor(R.styleable.TextItemView_itemHintColor,
                ContextCompat.getColor(context, R.color.text_gray)));
        // Here a missing itemShowArrow gives INVISIBLE, and setShowArrow also uses INVISIBLE, so
        // the arrow's space is kept in every case.
        mArrow.setVisibility(a.getBoolean(R.styleable.TextItemView_itemShowArrow, false) ? VISIBLE : INVISIBLE);

        a.recycle();
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(v);
                }
            }
        });
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        mOnClickListener = l;
    }

    public void setTitle(CharSequence text) {
        mTextViewTitle.setText(text);
    }

    public void setText(int resId) {
        // resId is a string resource id, looked up in the view's resources.
        mTextViewText.setText(resId);
    }

    public void setText(CharSequence text) {
        mTextViewText.setText(text);
    }

    public void setTextDrawableLeft(Drawable drawable) {
        // The drawable needs its bounds set beforehand, since setCompoundDrawables does not size
        // it, unlike the constructor's intrinsic-bounds call.
        mTextViewText.setCompoundDrawables(drawable, null, null, null);
    }

    public void setShowArrow(boolean isShow) {
        mArrow.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    public CharSequence getText() {
        return mTextViewText.getText();
    }

    public void setSummerTextColor(int summerTextColor) {
        mTextViewText.setTextColor(summerTextColor);
    }

    public void setSummerTextHintColor(int summerTextColor) {
        mTextViewText.setHintTextColor(summerTextColor);
    }
}
