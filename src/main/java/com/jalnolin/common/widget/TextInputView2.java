/*
 * Provides a labelled edit field whose layout is picked at setup: the inputAlignEnd attribute
 * chooses an end-aligned or a start-aligned variant. All three constructors call initView, which
 * inflates that layout, finds the title, edit text and arrow, and applies title, hint, colors,
 * input type and arrow visibility from TextInputView styled attributes. setTitle and setHintText
 * return this so calls can be chained, and getEtInput hands out the edit text itself.
 */
package com.jalnolin.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnolin.application.R;

public class TextInputView2 extends FrameLayout {
    private TextView mTvTitle;
    private EditText mEtInput;
    private View.OnClickListener onClickListener;
    private ImageView mArrow;

    public TextInputView2(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public TextInputView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public TextInputView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }


    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextInputView, defStyleAttr, 0);
        // The layout must be chosen before inflation, so the attributes are read first; for
        // example, inputAlignEnd=true inflates text_input_view_end.
        int layoutId = a.getBoolean(R.styleable.TextInputView_inputAlignEnd, false) ? R.layout.text_input_view_end : R.layout.text_input_view_start;
        LayoutInflater.from(context).inflate(layoutId, this);
        mTvTitle = (TextView) findViewById(R.id.tv_name);
        mEtInput = (EditText) findViewById(R.id.et_input);
        mArrow = (ImageView) findViewById(R.id.arrow);

        mTvTitle.setText(a.getString(R.styleable.TextInputView_inputTitle));
        mEtInput.setHint(a.getString(R.styleable.TextInputView_inputHint));
        // The hint and the typed text both fall back to the text_gray color when their attribute
        // is absent.
        mEtInput.setHintTextColor(a.getColor(R.styleable.TextInputView_inputHintColor, ContextCompat.getColor(context, R.color.text_gray)));
        mEtInput.setTextColor(a.getColor(R.styleable.TextInputView_inputTextColor, ContextCompat.getColor(context, R.color.text_gray)));
        final int inputType = a.getInt(R.styleable.TextInputView_inputType, 0);
        // A missing inputShowArrow gives INVISIBLE, so the arrow still keeps its space in the
        // layout.
        mArrow.setVisibility(a.getBoolean(R.styleable.TextInputView_inputShowArrow, false) ? VISIBLE : INVISIBLE);
        // Zero is the default for a missing inputType, so the layout's own type is kept.
        if (inputType != 0) {
            mEtInput.setInputType(inputType);
        }

        a.recycle();

        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
    }


    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        onClickListener = l;
        // Besides storing l, this hands it to the frame directly and replaces the forwarding
        // listener set in initView. Passing null here clears the frame's listener.
        super.setOnClickListener(l);
    }


    public void setText(CharSequence text) {
        mEtInput.setText(text);
        if (text != null) {
            mEtInput.setSelection(text.length());
        }
    }


    public TextInputView2 setTitle(String title) {
        // A null title leaves the current title in place rather than clearing it.
        if (title != null) mTvTitle.setText(title);
        return this;
    }


    public TextInputView2 setHintText(String hintText) {
        if (hintText != null) mEtInput.setHint(hintText);
        return this;
    }


    public EditText getEtInput() {
        return mEtInput;
    }


    public CharSequence getText() {
        return mEtInput.getText();
    }


    public void setCanEdit(boolean can) {
        mEtInput.setEnabled(can);
    }
}
