/*
 * On a click, and only after checkSubmit passes, saves a new maintenance record built by
 * newAddMaintenance. A loading dialog with the saving text is built before the request. The add
 * call runs on the IO scheduler and its result returns on the main thread. Success dismisses the
 * dialog with the success text and finishes the activity. A failed response dismisses it with the
 * failure text.
 */
package com.jalnolin.application.maintenance.add

import android.view.View
import com.jalnolin.application.R
import com.jalnolin.common.service.CommonResponse
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.widget.LoadingDialogView
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class EventRegisterSaveClickListener(private val fragment: MaintenanceAddFragment):View.OnClickListener{
    override fun onClick(v: View?) {
        if (fragment.checkSubmit()) {

            val mLoadView = LoadingDialogView.Builder(fragment.context)
                    .builderLoadingView(R.string.saving, true, true)

            fragment.presenter.add(fragment.newAddMaintenance())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SimpleSubscriber<CommonResponse<Boolean>>(fragment.javaClass) {
                        override fun onNext(res: CommonResponse<Boolean>?) {
                            if (res != null) {
                                if (res.isSuccess) {
                                    mLoadView.dismissMsg(R.string.save_success)
                                    fragment.activity?.finish()
                                } else {
                                    mLoadView.dismissMsg(R.string.save_fail)
                                }
                            }
                        }

                        override fun onError(e: Throwable?) {
                            super.onError(e)
                            // The error text is shown only while the fragment is still attached,
                            // so a late error does not update a screen that has gone. A null
                            // message is shown as an empty string.
                            if (fragment.isAdded) {
                                mLoadView.dismissMsg(e?.message ?: "")
                            }
                        }
                    })
        }
    }
}
