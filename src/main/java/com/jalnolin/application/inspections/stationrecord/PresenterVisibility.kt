package com.jalnolin.application.inspections.stationrecord

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView

/**
 * For any LCE presenter: true when no view is attached, so results are dropped.
 */
fun <M> MvpBasePresenter<out MvpLceView<M>>.isNotUseVisible(): Boolean = view == null || !isViewAttached

/**
 * Shows the message as the view's error while a view is attached, never as a pull-to-refresh error.
 */
fun <M> MvpBasePresenter<out MvpLceView<M>>.showError(e: String?) {
    if (!isNotUseVisible()) view?.showError(java.lang.Exception(e), false)
}
