/*
 * Mosby loading-content-error view contract that the single-choice picker fragment fulfils, with
 * untyped content.
 */
package com.jalnolin.common.widget.picker.single

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView

interface SimpleSingleView : MvpLceView<Any> {

}
