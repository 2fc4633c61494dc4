/*
 * On a click, deletes the plan held by the EditView through the presenter, and does nothing when
 * info is null. The request runs on the IO scheduler and its result is handled on the main thread.
 * On success it returns to MaintenanceManagerActivity and finishes the current activity. On
 * failure it shows the response message in a single-button dialog.
 */
package com.jalnolin.application.maintenance.add

import android.content.Intent
import android.view.View
import com.jalnolin.application.R
import com.jalnolin.application.maintenance.MaintenanceManagerActivity
import com.jalnolin.common.service.CommonResponse
import com.jalnolin.common.utils.Rx
import com.jalnolin.common.utils.SimpleSubscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class EditViewInitViewClickListener(private val view: MaintenanceAddFragment.EditView) : View.OnClickListener{
    override fun onClick(v: View) {
        if (view.info != null) {
            val mPlanInfo = view.info
            view.fragment.presenter.delete(mPlanInfo!!.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SimpleSubscriber<CommonResponse<Any>>(view.javaClass) {
                        override fun onNext(res: CommonResponse<Any>?) {
                            if (res != null) {
                                if (res.isSuccess) {//成功
                                    // CLEAR_TOP combined with SINGLE_TOP reuses an existing
                                    // MaintenanceManagerActivity in the task and drops the
                                    // activities above it, instead of stacking a new copy.
                                    view.fragment.startActivity(Intent(view.fragment.context, MaintenanceManagerActivity::class.java)
                                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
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
