/*
 * Loads the items for the multiple picker on an IO thread and delivers them on the main thread to
 * the attached view. It shows loading, then runs the query that matches the type. On success it
 * sets the data and shows the content; on failure it shows the error.
 */
package com.jalnolin.common.widget.picker.multiple

import com.jalnolin.common.data.dataset.DataSetRepository
import com.jalnolin.common.model.DialogItem
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.widget.picker.SimplePickerActivity
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SimpleMultiplePresenter @Inject constructor(val dataSetRepository: DataSetRepository)
    : MvpBasePresenter<SimpleMultipleView>() {
    fun loadData(type: Int) {
        // Nothing happens when no view is attached, so no request is made.
        view?.let {
            it.showLoading(true)
            when (type) {
                SimplePickerActivity.Helper.TYPE_DEVICE_BY_STATION -> loadDataByDevcieByStation(it)
            }
        }
    }

    private fun loadDataByDevcieByStation(v: SimpleMultipleView) {
        // The parent type, parent id and child object type come from the view, which reads them
        // from the host intent.
        dataSetRepository.child_objects(v.pType, v.pid, v.objType()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SimpleSubscriber<List<DialogItem>>(v.javaClass) {
            override fun onNext(t: List<DialogItem>?) {
                v.setData(t)
                v.showContent()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                v.showError(e, true)
            }
        })
    }
}
