/*
 * On a click, validates the form with checkSubmit and, only if it passes, sends an update built
 * from newAddMaintenance carrying the edited plan's id. The request runs on the IO scheduler and
 * its result returns on the main thread. A successful response finishes the activity. A failed one
 * shows its message in a single-button dialog.
 */
package com.jalnolin.application.maintenance.add

import android.view.View
import com.jalnolin.application.R
import com.jalnolin.common.model.Maintenance
import com.jalnolin.common.service.CommonResponse
import com.jalnolin.common.utils.Rx
import com.jalnolin.common.utils.SimpleSubscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class EditViewInitViewSubmitClickListener (private val view: MaintenanceAddFragment.EditView): View.OnClickListener{
    override fun onClick(v: View) {
        if (view.fragment.checkSubmit()) {
            view.fragment.presenter.update(Maintenance.Update(view.fragment.newAddMaintenance().apply {
                // When the EditView holds no info, the update is sent with id 0.
                id = view.info?.id ?: 0
            }))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SimpleSubscriber<CommonResponse<Boolean>>(view.javaClass) {
                        override fun onNext(res: CommonResponse<Boolean>?) {
                            if (res != null) {
                                if (res.isSuccess) {//成功
                                    view.fragment.activity?.finish()
                                } else {
                                    Rx.confirmationSingleDialogShow(view.fragment.childFragmentManager, res.msg, view.fragment.getString(R.string.ok))
                                }
                            }
                        }
                    })
        }
    }

}
