/*
 * Shows a title and value row with an optional arrow, inflated into this frame and set up from
 * TextItemView styled attributes, including a left drawable and a content color for the value. The
 * constructors chain to the three-argument one. A fixed listener forwards frame clicks to the
 * stored listener. The value text view is a public field, so callers can also change it directly.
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

public class TextItemView extends FrameLayout {

    private final TextView mTextViewTitle;
    public TextView mTextViewText;
    private final ImageView mArrow;
    private View.OnClickListener mOnClickListener;


    public TextItemView(Context context) {
        this(context, null);
    }

    public TextItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.text_item_view, this);

        mTextViewTitle = (TextView) findViewById(android.R.id.text1);
        mTextViewText = (TextView) findViewById(android.R.id.text2);
        mArrow = (ImageView) findViewById(R.id.arrow);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.TextItemView, defStyleAttr, 0);
        mTextViewTitle.setText(a.getString(R.styleable.TextItemView_itemTitle));
        mTextViewText.setText(a.getString(R.styleable.TextItemView_itemText));
        // setCompoundDrawablesWithIntrinsicBounds sizes the drawable to its intrinsic bounds. A null drawable leaves no left
        // drawable.
        mTextViewText.setCompoundDrawablesWithIntrinsicBounds(a.getDrawable(R.styleable.TextItemView_itemDrawableLeft), null, null, null);
        // The value color falls back to basic_text when itemContentColor is absent.
        mTextViewText.setTextColor(a.getColor(R.styleable.TextItemView_itemContentColor,
                ContextCompat.getColor(context, R.color.basic_text)));
        // GONE by default, so without itemShowArrow the row leaves no gap where the arrow would
        // be.
        mArrow.setVisibility(a.getBoolean(R.styleable.TextItemView_itemShowArrow, false) ? VISIBLE : GONE);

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
        // Stores the target only; the forwarding listener from the constructor keeps the frame
        // clickable.
        mOnClickListener = l;
    }

    public void setTitle(CharSequence text) {
        mTextViewTitle.setText(text);
    }

    public void setTitleColor(int color) {
        mTextViewTitle.setTextColor(color);
    }

    public void setText(CharSequence text) {
        mTextViewText.setText(text);
    }

    public void setTextDrawableLeft(Drawable drawable) {
        // Unlike the constructor, this uses setCompoundDrawables, so the drawable must already
        // have its bounds set, since this call does not size it.
        mTextViewText.setCompoundDrawables(drawable, null, null, null);
    }

    public CharSequence getText() {
        return mTextViewText.getText();
    }

    public void setSummerTextColor(int summerTextColor) {
        mTextViewText.setTextColor(summerTextColor);
    }

    public void showArrow(boolean show) {
        // INVISIBLE keeps the arrow's space, so hiding it does not shift the value text.
        mArrow.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void goneArrow(boolean show) {
        // GONE takes the arrow out of the layout when show is false, and the value can use its
        // space.
        mArrow.setVisibility(show ? VISIBLE : GONE);
    }
}
