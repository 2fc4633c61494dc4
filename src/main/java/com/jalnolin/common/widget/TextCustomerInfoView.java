/*
 * Builds a title-and-value row by inflating a layout into this frame and filling two text views
 * and an optional arrow from TextItemView styled attributes. The shorter constructors chain to the
 * three-argument one, which does all the setup. Frame clicks go through one fixed listener that
 * forwards to whatever listener is stored later.
 */
package com.jalnolin.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnolin.application.R;

public class TextCustomerInfoView extends FrameLayout {

    private final TextView mTextViewTitle;
    private final TextView mTextViewText;
    private final ImageView mArrow;
    private View.OnClickListener mOnClickListener;


    public TextCustomerInfoView(Context context) {
        this(context, null);
    }

    public TextCustomerInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextCustomerInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before the lookups below. Passing this as the root attaches the
        // layout's views to the frame.
        LayoutInflater.from(context).inflate(R.layout.text_customer_view, this);

        mTextViewTitle = (TextView) findViewById(android.R.id.text1);
        mTextViewText = (TextView) findViewById(android.R.id.text2);
        mArrow = (ImageView) findViewById(R.id.arrow);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextItemView, defStyleAttr, 0);
        mTextViewTitle.setText(a.getString(R.styleable.TextItemView_itemTitle));
        mTextViewText.setText(a.getString(R.styleable.TextItemView_itemText));
        // Without the attribute the arrow is GONE, so it takes no space in the row.
        mArrow.setVisibility(a.getBoolean(R.styleable.TextItemView_itemShowArrow, false) ? View.VISIBLE : View.GONE);

        a.recycle();
        // Registering through super makes the frame clickable from the start. The overridden
        // setOnClickListener only swaps the stored target, so clearing it later leaves the view
        // clickable but silent.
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

    public void setText(CharSequence text) {
        mTextViewText.setText(text);
    }

    public CharSequence getText() {
        return mTextViewText.getText();
    }

}
