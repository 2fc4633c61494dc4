/*
 * Provides a labelled editable field: a layout holding a title text view and an edit text is
 * inflated into this frame. Title, hint, enabled state and input type are then read from
 * TextInputView styled attributes. The one- and two-argument constructors chain to the
 * three-argument one. Frame clicks go to a fixed forwarding listener that calls the stored
 * listener, and setText moves the cursor to the end of the new text.
 */
package com.jalnolin.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnolin.application.R;

import org.apache.log4j.Logger;

public class TextInputView extends FrameLayout {

    private final TextView mTextViewTitle;
    private EditText mTextViewText;
    private final String mHint;
    private View.OnClickListener mOnClickListener;
    private final LinearLayout mLinearLayout;
    private final int mTextColorSecondary;
    private boolean enable;
    private Logger mLogger = Logger.getLogger(getClass());

    public TextInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.text_input_view, this);
        mLinearLayout = (LinearLayout) findViewById(R.id.linear_layout);
        mTextViewTitle = (TextView) findViewById(android.R.id.text1);
        mTextViewText = (EditText) findViewById(android.R.id.text2);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextInputView, defStyle, 0);
        mTextViewTitle.setText(a.getString(R.styleable.TextInputView_inputTitle));
        mHint = a.getString(R.styleable.TextInputView_inputHint);
        // The field is editable unless the attribute says otherwise; setCanEdit can change this
        // later.
        enable = a.getBoolean(R.styleable.TextInputView_inputEnable, true);
        mTextViewText.setHint(mHint);
        mTextViewText.setEnabled(enable);

        // Zero means no inputType attribute was given, so the edit text keeps the type from its
        // layout.
        final int inputType = a.getInt(R.styleable.TextInputView_inputType, 0);
        if (inputType != 0) {
            mTextViewText.setInputType(inputType);
        }
        a.recycle();

        // Reads textColorSecondary from the current theme, falling back to white when the theme
        // does not define it.
        final TypedArray appearance = context.getTheme().obtainStyledAttributes(
                new int[]{android.R.attr.textColorSecondary});
        mTextColorSecondary = appearance.getColor(0, getResources().getColor(android.R.color.white));
        appearance.recycle();

        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(v);
                }
            }
        });
    }


    public TextInputView(Context context) {
        this(context, null, 0);
    }


    public TextInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Only stores the target. The forwarding listener from the constructor stays in place, so
        // the frame remains clickable even when l is null.
        mOnClickListener = l;
    }

    public void setTitle(CharSequence text) {
        mTextViewTitle.setText(text);
    }

    public void setCanEdit(boolean can) {
        mTextViewText.setEnabled(can);
    }

    public void setText(CharSequence text) {
        mTextViewText.setText(text);
        if (text != null) {
            // Places the cursor after the last character; for "abc" the selection index is 3. Null
            // text skips this step.
            mTextViewText.setSelection(text.length());
        }
    }

    public void setHint(CharSequence text) {
        mTextViewText.setHint(text);
    }

    public CharSequence getText() {
        return mTextViewText.getText();
    }
}
