package com.jalnolin.application.inspections.manager

import com.hannesdorfmann.mosby.mvp.MvpView

/**
 * The inspection hub's frame: which tabs it shows depends on whether the user may inspect.
 */
interface InspectionManagerViewKt : MvpView {

    fun showContent(canExeInspection: Boolean)

    fun showError(localizedMessage: String?)
}
