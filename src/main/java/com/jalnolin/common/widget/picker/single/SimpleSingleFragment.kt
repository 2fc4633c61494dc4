/*
 * Mosby loading-content-error fragment for a single-choice picker, typed to show any data object.
 */
package com.jalnolin.common.widget.picker.single

import android.view.View

import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment
import com.jalnolin.common.widget.picker.SimplePickerActivity

class SimpleSingleFragment : MvpLceFragment<View, Any, SimpleSingleView, SimpleSinglePresenter>() {
    /**
     * The cast requires the fragment to be hosted by SimplePickerActivity, whose component must
     * already be built when Mosby asks for the presenter.
     */
    override fun createPresenter(): SimpleSinglePresenter =
            (activity as SimplePickerActivity).simplePickerComponent!!.singlePresenter()

    override fun loadData(pullToRefresh: Boolean) {

    }

    override fun setData(data: Any?) {
    }

    override fun getErrorMessage(e: Throwable?, pullToRefresh: Boolean): String = e?.message!!
}
