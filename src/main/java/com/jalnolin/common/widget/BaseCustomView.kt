/*
 * Base FrameLayout whose constructors all end in the three-argument one, which calls the abstract
 * initView once, before any subclass property initializers have run.
 */
package com.jalnolin.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 封装自定义场景
 */
abstract class BaseCustomView : FrameLayout {

    constructor(context: Context?):this(context, null)

    constructor(context: Context?, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context?, attr: AttributeSet?, theme: Int) : super(context, attr, theme) {
        this.initView(context, attr, theme)
    }

    abstract fun initView(context: Context?, attr: AttributeSet?, theme: Int)
}
