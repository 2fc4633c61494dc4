package com.jalnolin.common.widget.picker.multiple

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView

/**
 * Contract the presenter uses to read query values and to show loading, content or errors.
 */
interface SimpleMultipleView : MvpLceView<Any> {
    val pType: Int

    val pid: Int

    fun objType() : Int
}
