/*
 * A clickable row view that inflates a fixed layout holding an optional leading image, a text and
 * two icons. XML attributes set the starting text and the visibility of each icon. The public
 * setters then change the icons, level image, padding and text. Clicks are routed through a single
 * internal listener installed at construction, which forwards to whichever listener was last set.
 */
package com.jalnolin.common.widget.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnolin.application.R;

public class CircuitTextView extends FrameLayout {
    private final ImageView mImgBlank;
    private final TextView mTextViewText;
    private final ImageView mArrow;
    private final ImageView mImgIntent;

    /**
     * Holds the caller's listener, which the internal click handler calls when the view is
     * clicked; it may be null.
     */
    private View.OnClickListener mOnClickListener;

    public CircuitTextView(Context context){
        this(context,null);
    }

    public CircuitTextView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public CircuitTextView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated children directly to the frame, so the
        // lookups below must come after it.
        inflater.inflate(R.layout.item_circuit_device_common, this);
        mImgBlank = (ImageView) findViewById(android.R.id.text1);
        mTextViewText = (TextView) findViewById(android.R.id.text2);
        mArrow = (ImageView) findViewById(R.id.arrow);
        mImgIntent = (ImageView) findViewById(R.id.intent);

        // defStyle is passed as the default style attribute, with no default style resource.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextItemView, defStyle, 0);

        // attribute indices within R.styleable.TextItemView
        mImgBlank.setVisibility(ta.getBoolean(R.styleable.TextItemView_itemShowBlank,false) ? VISIBLE :INVISIBLE);
        // If itemText is not set, getString returns null and the text view shows nothing.
        mTextViewText.setText(ta.getString(R.styleable.TextItemView_itemText));
        mArrow.setVisibility(ta.getBoolean(R.styleable.TextItemView_itemShowArrow,false) ? VISIBLE :INVISIBLE);
        // Each flag defaults to false, and INVISIBLE, unlike GONE, still keeps the icon's space in
        // the layout.
        mImgIntent.setVisibility(ta.getBoolean(R.styleable.TextItemView_itemShowIntent,false) ? VISIBLE :INVISIBLE);
        // The typed array must be recycled only after every attribute has been read from it.
        ta.recycle();

        // Registering through super installs the internal handler once. The override below can
        // then swap the target, or clear it with null, without replacing this handler.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnClickListener != null)
                    mOnClickListener.onClick(v);
            }
        });
    }

    @Override
    public void setOnClickListener(OnClickListener listener){
        mOnClickListener = listener;
    }

    /**
     * Unboxing a null Boolean here throws a NullPointerException. true shows the down icon and
     * false shows the up icon.
     */
    public  void setIsShow(Boolean isShow){
        if(isShow){
            mArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_device_down));
        }else{
            mArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_device_up));
        }
    }

    public  void setmImgBlackVisible(){
        mImgBlank.setVisibility(VISIBLE);
    }
    public  void setmImgBlankGone(){
        mImgBlank.setVisibility(GONE);
    }

    /**
     * The scale type always becomes FIT_XY. Levels 2 and 3 share the same drawable, and any other
     * level keeps the current image.
     */
    public void setmLevelImg(int level){

        mImgBlank.setScaleType(ImageView.ScaleType.FIT_XY);
        if(level==0){
            mImgBlank.setImageDrawable(getResources().getDrawable(R.drawable.ic_device_level_one));
        }else if(level==1){
            mImgBlank.setImageDrawable(getResources().getDrawable(R.drawable.ic_device_level_two));
        }else if(level==2){
            mImgBlank.setImageDrawable(getResources().getDrawable(R.drawable.ic_device_level_three));
        }else if(level ==3){
            mImgBlank.setImageDrawable(getResources().getDrawable(R.drawable.ic_device_level_three));
        }
    }

    /**
     * The value is in raw pixels, not dp; for example, num 2 gives 100 px of left padding on the
     * arrow.
     */
    public  void setPaddings(int num){
        mArrow.setPadding(num*50,0,0,0);
    }

    public void setId(long id){

    }

    public void setText(CharSequence text){
        mTextViewText.setText(text);
    }

    public CharSequence getText(){
        return mTextViewText.getText();
    }

    public void setTextColor(int textColor){
        mTextViewText.setTextColor(textColor);
    }

    public void setImageVisible(){
        mArrow.setVisibility(VISIBLE);
    }

    public void setImageInvisible(){
        mArrow.setVisibility(INVISIBLE);
    }

    public void setIntentVisible(){
        mImgIntent.setVisibility(VISIBLE);
    }
}
