/*
 * Inflates one row layout, stores itself as the row's tag, and is pulled back out by
 * ViewHolder.get when the ListView hands the row back for reuse. getView looks each id up with
 * findViewById once and keeps the result in mViews. After that, each typed setter costs only a
 * sparse-array lookup, and each returns the holder for chaining. Every setter casts the found view
 * to the type it needs, so an id must name a view of that type.
 */
package com.jalnolin.common.widget.listView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnolin.common.widget.TextItemView;

/**
 * Holds the views of one ListView row, found once by id, and sets them by id.
 */
public class ViewHolder {
    /**
     * Cache from id to view. A null result is stored too, but it is searched again on the next
     * call, since the null check cannot tell it from a miss.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final Context mContext;
    /**
     * Set at creation and refreshed each time get reuses the holder.
     */
    private int mPosition;

    public ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.mContext = context;
        this.mPosition = position;
        this.mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get finds this holder again for a recycled row.
        mConvertView.setTag(this);
    }

    /** Reuses the holder of a recycled row, or inflates a new row. */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        // A recycled row is expected to come from this class, whose constructor set the tag.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    /**
     * The SPANNABLE buffer lets spans be changed on the text after it is set.
     */
    public ViewHolder setTextSpannable(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text, TextView.BufferType.SPANNABLE);
        return this;
    }

    /** Shows the text with the drawable on its left (none for null). */
    public ViewHolder setTextDrawLeftRes(int viewId, Drawable left, CharSequence text) {
        TextView tv = (TextView) getView(viewId);
        // setCompoundDrawables draws nothing for a drawable without bounds, so its intrinsic size
        // is applied first.
        if (left != null) left.setBounds(0, 0, left.getIntrinsicWidth(), left.getIntrinsicHeight());
        // The top, right and bottom drawables are cleared as well.
        tv.setCompoundDrawables(left, null, null, null);
        tv.setText(text);
        return this;
    }

    /** Shows the text with its phone numbers as links that dial. */
    public ViewHolder setLinkPhoneText(int viewId, CharSequence text) {
        TextView tv = (TextView) getView(viewId);
        tv.setText(text);
        // Links are added to the text just set, and the movement method lets taps reach them.
        Linkify.addLinks(tv, Linkify.PHONE_NUMBERS);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    public ViewHolder setCustomTitle(int viewId, CharSequence title) {
        ((TextItemView) getView(viewId)).setTitle(title);
        return this;
    }

    public ViewHolder setCustomText(int viewId, CharSequence text) {
        ((TextItemView) getView(viewId)).setText(text);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }

    public ViewHolder setTextColorRes(int viewId, int colorRes) {
        ((TextView) getView(viewId)).setTextColor(ContextCompat.getColor(mContext, colorRes));
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public ViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
    }

    /** visibility is View.VISIBLE, View.INVISIBLE or View.GONE. */
    public ViewHolder setVisible(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    /**
     * Replaces the view's layout params outright.
     */
    public ViewHolder setWith(int viewId, ViewGroup.LayoutParams params) {
        getView(viewId).setLayoutParams(params);
        return this;
    }

    public ViewHolder setEnable(int viewId, boolean enable) {
        getView(viewId).setEnabled(enable);
        return this;
    }

    public ViewHolder setChecked(int viewId, boolean checked) {
        ((CompoundButton) getView(viewId)).setChecked(checked);
        return this;
    }

    public boolean getChecked(int viewId) {
        return ((CompoundButton) getView(viewId)).isChecked();
    }

    /** Flips the check and answers the new state. */
    public boolean toggleCheck(int viewId) {
        CompoundButton button = (CompoundButton) getView(viewId);
        // Toggling fires the button's checked-change listener, if it has one, before the new state
        // is read.
        button.toggle();
        return button.isChecked();
    }

    /**
     * Each bind replaces the listener left by the row's previous item.
     */
    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public ViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        getView(viewId).setOnLongClickListener(listener);
        return this;
    }
}
