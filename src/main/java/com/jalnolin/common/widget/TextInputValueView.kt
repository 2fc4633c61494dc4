/*
 * A labelled input row: a FrameLayout that inflates input_view into itself and exposes its name
 * label, edit field, unit label and arrow icon. The three-argument constructor reads the hint, the
 * hint colour and the input type from the TextInputView styleable attributes. It then installs a
 * click handler that forwards to the stored listener. The title and hint setters skip null
 * arguments and return the view so that calls can be chained.
 */
package com.jalnolin.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.jalnolin.application.R

class TextInputValueView : FrameLayout {
    lateinit var tvName: TextView
    lateinit var etInput: EditText
    lateinit var tvUnit: TextView
    lateinit var arrow: ImageView
    private var onClickListener: OnClickListener? = null


    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attr: AttributeSet?) : this(context, attr, 0)
    @SuppressLint("CustomViewStyleable")
    constructor(context: Context?, attr: AttributeSet?, themeResId: Int) : super(context, attr, themeResId) {
        // ta is null only when context is null, so a non-null context is required: ta!! below
        // throws otherwise.
        val ta = context?.obtainStyledAttributes(attr, R.styleable.TextInputView, themeResId, 0)
        LayoutInflater.from(context).inflate(R.layout.input_view, this)
        tvName = findViewById(R.id.tv_name)
        etInput = findViewById(R.id.et_input)
        tvUnit= findViewById(R.id.tv_unit)
        arrow = findViewById(R.id.arrow)
        etInput.hint = ta?.getString(R.styleable.TextInputView_inputHint)
        // Falls back to the text_gray colour when the attribute is not set.
        etInput.setHintTextColor(ta!!.getColor(R.styleable.TextInputView_inputHintColor, ContextCompat.getColor(context, R.color.text_gray)))
        // A value of 0 means the attribute is absent, and the EditText keeps the input type from
        // its layout.
        val inputType = ta.getInt(R.styleable.TextInputView_inputType, 0)
        if (inputType != 0) {
            etInput.inputType = inputType
        }
        ta.recycle()
        // Setting a listener marks the view clickable. Until setOnClickListener is called, this
        // wrapper does nothing because onClickListener is still null.
        super.setOnClickListener { v ->
            onClickListener?.let {
                it.onClick(v)
            }
        }
    }



    /**
     * Stores l and also passes it straight to super, which replaces the constructor's wrapper with
     * l itself.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        onClickListener = l
        super.setOnClickListener(l)
    }


    fun setText(text: CharSequence?) {
        etInput.setText(text)
    }

    fun setTitle(title: String?): TextInputValueView {
        title?.let {
            tvName.text = it
        }
        return this
    }

    fun setHintText(hintText: String?): TextInputValueView {
        hintText?.let {
            etInput.hint = it
        }
        return this
    }

    /**
     * Returns the EditText's own Editable, so later edits show through the returned value.
     */
    fun getText(): CharSequence = etInput.text

    fun setCanEdit(canEdit: Boolean) {
        etInput.isEnabled = canEdit
    }

    fun showArrow(show: Boolean) {
        // INVISIBLE keeps the arrow's space, so hiding it does not shift the row's other views.
        arrow.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }
}
