/*
 * Builds a card showing a title and a bold value, both filled from XML attributes, whose value can
 * be replaced later through setNumber. Every constructor ends in the three-argument one, which
 * inflates the children into the card, applies the attributes, then registers one framework click
 * handler that forwards each click to mOnClickListener.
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

class StatisticRadiusCorner : CardView {

    var tvTitle : TextView ?= null
    var tvContent : TextView ?= null
    /**
     * Read at each click, so setOnClickListener can swap or clear it without registering anything
     * new with the framework.
     */
    var mOnClickListener: View.OnClickListener?

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Keep any listener the base constructor set through the override below.
        mOnClickListener = storedClickListener()
        // With this card as root and attaching enabled, inflate returns the card itself, so the
        // lookups search its new children.
        val view = LayoutInflater.from(context).inflate(R.layout.inspection_statistic_corner, this)

        tvTitle = view.findViewById(R.id.tv_title)
        tvContent = view.findViewById(R.id.tv_desc)


        val a = context.obtainStyledAttributes(attrs,
                R.styleable.TextInspectionCorner,defStyleAttr,0)

        // attribute indices within R.styleable.TextInspectionCorner
        a?.let {
            tvTitle?.apply {
                text = a.getString(2)
                background = a.getDrawable(3)
            }

            tvContent?.apply {
                paint.isFakeBoldText = true
                text = a.getString(0)
                // A missing color attribute leaves the value background transparent.
                setBackgroundColor(a.getColor(1, Color.TRANSPARENT))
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
     * Replaces the value text, which starts as the string at attribute index 0.
     */
    fun setNumber(value :String) {
        tvContent?.text = value
    }
}
