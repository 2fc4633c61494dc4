/*
 * Injectable presenter with no dependencies, attached to the single-choice picker view by Mosby.
 */
package com.jalnolin.common.widget.picker.single

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter

import javax.inject.Inject

class SimpleSinglePresenter @Inject constructor() : MvpBasePresenter<SimpleSingleView>() {

}
