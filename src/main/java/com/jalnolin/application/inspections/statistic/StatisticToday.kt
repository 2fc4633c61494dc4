/*
 * Builds a card with an icon label on the left and a bold value on the right, both styled from XML
 * attributes, and lets the value be replaced through setNumber. Each constructor chains into the
 * three-argument one, which inflates the children into the card, applies the attributes and
 * registers a single framework click handler that forwards to mOnClickListener as it stands at
 * click time.
 */
package com.jalnolin.application.inspections.statistic

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.CardView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.jalnolin.application.R

class StatisticToday : CardView {

    var tvLeft : TextView ?= null
    var tvRight : TextView ?= null
    var mOnClickListener: View.OnClickListener?

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The context!! throws NullPointerException for a null context before any view is inflated.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context!!, attrs, defStyleAttr) {
        // Keep any listener the base constructor set through the override below.
        mOnClickListener = storedClickListener()
        val view = LayoutInflater.from(context).inflate(R.layout.inspection_statistic_today, this)

        tvLeft = view.findViewById(R.id.tv_left)
        tvRight = view.findViewById(R.id.tv_right)


        val a = context.obtainStyledAttributes(attrs,
                R.styleable.TextInspectionStatisticToday,defStyleAttr,0)

        // attribute indices within R.styleable.TextInspectionStatisticToday
        a?.let {
            tvLeft?.apply {
                text = a.getString(2)
                // The drawable at index 1 goes above the left text at its intrinsic size; when
                // that attribute is absent getDrawable gives null and no top drawable is shown.
                setCompoundDrawablesWithIntrinsicBounds(null,
                        a.getDrawable(1),
                        null, null)
                setBackgroundColor(a.getColor(0, Color.TRANSPARENT))

            }

            tvRight?.apply {
                paint.isFakeBoldText = true
                text = a.getString(4)
                background = a.getDrawable(3)
            }

            a.recycle()
        }

        super.setOnClickListener { view ->
            mOnClickListener?.run {
                onClick(view)
            }
        }
    }


    override fun setOnClickListener(l: View.OnClickListener?) {
        mOnClickListener = l
    }

    private fun storedClickListener(): View.OnClickListener? = mOnClickListener

    /**
     * Replaces the right-hand text, which starts as the string at attribute index 4.
     */
    fun setNumber(value :String) {
        tvRight?.text = value
    }
}
