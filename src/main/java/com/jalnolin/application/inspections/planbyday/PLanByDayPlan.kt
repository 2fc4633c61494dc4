/*
 * A compound view that inflates a fixed layout into itself and fills its icon and title from XML
 * attributes. A separate number label is set through setNumber. Click handling is taken over by
 * the view. The init block registers one internal listener on the view itself. That listener
 * forwards each click to whatever listener was last passed to setOnClickListener.
 */
package com.jalnolin.application.inspections.planbyday

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.jalnolin.application.R

class PLanByDayPlan @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, def: Int = 0) : RelativeLayout(context, attrs, def) {
    var lineRoot: LinearLayout? = null
    var _tvLeft: ImageView? = null
    var tvTitle: TextView? = null
    var tvNumber: TextView? = null

    var mOnClickListener: View.OnClickListener? = null

    init {
        // Passing this as the root attaches the inflated children to this RelativeLayout, which is
        // what lets the findViewById calls below resolve.
        LayoutInflater.from(context).inflate(R.layout.inspection_plan_by_day_plan_kt, this)
        lineRoot = findViewById(R.id.line_root) as LinearLayout?
        _tvLeft = findViewById(R.id._iv_left) as ImageView?
        tvTitle = findViewById(R.id.tv_title) as TextView?
        tvNumber = findViewById(R.id.tv_number) as TextView?
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.TextInspectionPlanByDay, def, 0)
        // The typed array is null only when context is null; then the icon and title keep their
        // layout defaults.
        typedArray?.let {
            _tvLeft?.apply {
                setImageDrawable(typedArray.getDrawable(R.styleable.TextInspectionPlanByDay_android_src))
                // A missing background attribute yields 0, a fully transparent colour.
                setBackgroundColor(typedArray.getColor(R.styleable.TextInspectionPlanByDay_android_background, 0))
            }
            tvTitle?.text = typedArray.getString(R.styleable.TextInspectionPlanByDay_android_text)
            // Recycling must come after every read, since a recycled TypedArray may not be used
            // again.
            typedArray.recycle()
        }
        // Clicks on the whole view are forwarded to the listener set via setOnClickListener
        super.setOnClickListener({
            // With no listener stored, the click is silently dropped.
            mOnClickListener?.onClick(it)
        })
    }

    fun setNumber(value: String) {
        tvNumber?.text = value
    }

    var isMeasure = false

    /**
     * Only the listener is stored here, not registered. The internal listener from init therefore
     * stays attached, and passing null just stops forwarding.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        mOnClickListener = l
    }

}
