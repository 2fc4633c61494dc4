/*
 * A compat TextView that turns phone numbers in its text into links which can be tapped.
 */
package com.jalnolin.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.AttributeSet;

/**
 * A TextView whose phone numbers are links that open the dialer.
 */
public class LinkPhoneTextView extends AppCompatTextView {

    public LinkPhoneTextView(Context context) {
        this(context, null);
    }

    public LinkPhoneTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The link mask marks phone numbers whenever the text is set. The link movement method is
        // what makes a tap on a marked span act on it.
        setAutoLinkMask(Linkify.PHONE_NUMBERS);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
