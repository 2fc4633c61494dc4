/*
 * Drives a screen for recording one processing step of a work order against a check-in, either
 * creating a new entry or editing an existing record. The "edit" intent extra picks the mode: edit
 * mode fills the form from a WorkOrderRecord, and new mode fills it from a WorkOrder plus a
 * TourChecKInAdd. On submit, the stage text, remark and photo list are copied into the matching
 * object and sent through the presenter on the IO scheduler, with the result handled on the main
 * thread. A true result sets RESULT_OK with "RESULT_ADD_SUCCESS" and finishes the activity. The
 * pending save is cancelled when the view is destroyed, and activity results go on to the photo
 * grid.
 */
package com.jalnolin.application.workorder.process

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import android.widget.ScrollView

import com.jalnolin.application.R
import com.jalnolin.common.model.TaskRecord
import com.jalnolin.common.model.TourChecKInAdd
import com.jalnolin.common.model.TourCheck
import com.jalnolin.common.model.TourCheckInNew
import com.jalnolin.common.model.WorkOrder
import com.jalnolin.common.model.WorkOrderRecord
import com.jalnolin.common.user.IUserActivity
import com.jalnolin.common.utils.NetWorkUtils
import com.jalnolin.common.utils.Rx
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.widget.LoadingDialogView
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView

import kotlinx.android.synthetic.main.fragment_work_order_process.*

import rx.Subscription
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers

class WorkOrderProcessFragment : MvpLceFragment<ScrollView, Any, MvpLceView<Any>, WorkOrderProcessPresenter>(), MvpLceView<Any> {

    /**
     * Created lazily on the first touch of the empty stage field and reused on later touches.
     */
    var mListPopupWindow: ListPopupWindow? = null
    /**
     * Chooses which lateinit fields below are set: workOrderRecord in edit mode, workOrder and
     * tourChecKInAdd otherwise. Reading the unset group throws
     * UninitializedPropertyAccessException.
     */
    var isEdit = false
    lateinit var tourChecKInAdd: TourChecKInAdd
    lateinit var workOrder: WorkOrder
    lateinit var workOrderRecord: TaskRecord<Int>
    /**
     * Assigned in createPresenter and read again in onViewCreated to inject the photo grid, so the
     * presenter must be created before that read.
     */
    lateinit var workOrderProcessComponent: WorkOrderProcessInject.WorkOrderProcessComponent
    lateinit var mLoadView: LoadingDialogView
    /**
     * Kept so onDestroyView can cancel a save that is still running.
     */
    private var saveSubscription: Subscription? = null

    override fun createPresenter(): WorkOrderProcessPresenter {
        workOrderProcessComponent = (activity as IUserActivity).providerComponent()
                .workOrderProcessComponent()
        return workOrderProcessComponent.injectWorkOrederProcessPreseneter()
    }

    /**
     * The screen loads nothing remotely, so the LCE data hooks are left empty.
     */
    override fun setData(data: Any?) {
    }

    override fun loadData(pullToRefresh: Boolean) {
    }

    /**
     * Falls back to a generic string when the throwable or its message is null.
     */
    override fun getErrorMessage(e: Throwable?, pullToRefresh: Boolean): String = e?.localizedMessage
            ?: getString(R.string.unknow)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_work_order_process, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The super call runs first, before workOrderProcessComponent is read a few lines below.
        super.onViewCreated(view, savedInstanceState)
        mLoadView = LoadingDialogView.Builder(context).builderLoadingView(R.string.saving, false,
                true)
        workOrderProcessComponent.injectPhotoGrid(layouthotos)
        layouthotos.initView(this, 4, true)
        // Inside run, this and intent refer to the activity, so fragment members are qualified
        // with this@WorkOrderProcessFragment.
        activity?.run {
            intent ?: return@run
            isEdit = intent.getBooleanExtra("edit", false)
            if (isEdit) {
                // A missing extra casts to null and takes the data-error branch.
                val workOrderRecordExtra = intent.getSerializableExtra("work_order_record") as WorkOrderRecord?
                if (workOrderRecordExtra != null) {
                    workOrderRecord = workOrderRecordExtra
                    val remark = workOrderRecordExtra.remark
                    if (!remark.isNullOrBlank()) {
                        // The record's remark is the processing-stage text, while the check-in
                        // remark goes to edit_remark.
                        this@WorkOrderProcessFragment.et_process_stage.setText(workOrderRecordExtra.remark)
                    }
                    workOrderRecordExtra.check_in?.run {
                        setWorkProcessInfo(this)
                    }
                } else {
                    // When the user confirms the dialog, the activity closes, because the screen
                    // has nothing to edit.
                    Rx.confirmationSingleDialog(this@WorkOrderProcessFragment.fragmentManager,
                            getString(R.string.data_error), getString(R.string.ok))
                            .subscribe { this@WorkOrderProcessFragment.activity?.finish() }
                }
            } else {
                workOrder = intent.getParcelableExtra("work_order")
                val tourChecKInAddExtra: TourChecKInAdd? = intent.getParcelableExtra("check_in_add_data")
                if (tourChecKInAddExtra != null) {
                    tourChecKInAdd = tourChecKInAddExtra
                    // The cast picks the TourCheckInNew overload of setWorkProcessInfo.
                    setWorkProcessInfo(tourChecKInAddExtra as TourCheckInNew)
                } else {
                    Rx.confirmationSingleDialog(this@WorkOrderProcessFragment.fragmentManager,
                            getString(R.string.data_error), getString(R.string.ok))
                            .subscribe { this@WorkOrderProcessFragment.activity?.finish() }
                }

            }
        }
        // No loading happens, so the content is shown at once and the loading and error views are
        // hidden.
        showContent()
        loadingView.visibility = View.GONE
        errorView.visibility = View.GONE
        loadData(true)
        val stageArray = resources.getStringArray(R.array.work_process_stage)
        et_process_stage.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Once the field has text, the touch passes through with no popup, so the user can
                // type freely.
                if (et_process_stage.text?.toString()?.isNotBlank() == true) return false
                val listPopupWindow = mListPopupWindow ?: ListPopupWindow(context).apply {
                    mListPopupWindow = this
                    setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1,
                            stageArray))
                    isModal = false
                    anchorView = et_process_stage
                    setOnItemClickListener(
                            AdapterView.OnItemClickListener { parent, view, position, id ->
                                et_process_stage.setText(
                                        stageArray[position] + et_process_stage.text)
                                // Moves the cursor to the end of the inserted text.
                                et_process_stage.setSelection(et_process_stage.text?.length ?: 0)
                                dismiss()
                            })
                    show()
                }
                listPopupWindow.show()
                et_process_stage.setSelection(et_process_stage.text?.length ?: 0)
                // Returning false lets the EditText still handle the touch itself, for focus and
                // cursor placement.
                return false
            }
        })
        btn_submit.setOnClickListener {
            // Without a network, no loader is shown and no request is sent.
            if (NetWorkUtils.IsNetWorkEnable(context)) {
                mLoadView.show()
                if (isEdit) {
                    workOrderRecord.run {
                        // Inside run, remark and check_in belong to workOrderRecord, not to the
                        // fragment.
                        remark = et_process_stage.text?.toString()
                        check_in.remark = edit_remark.text?.toString()
                        check_in.imgurl = layouthotos.photos
                        // The subscription runs on the IO scheduler and delivers on the main
                        // thread, so the callbacks can touch views.
                        saveSubscription = presenter.updWorkOrderProcess(this)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : SimpleSubscriber<Boolean>(
                                        this@WorkOrderProcessFragment.javaClass) {
                                    override fun onNext(t: Boolean?) {
                                        // A null result counts as a failure, the same as false.
                                        if (t == true) {
                                            mLoadView.dismissMsg(R.string.save_success)
                                            activity?.run {
                                                // The activity's own launch intent is reused as the
                                                // result data.
                                                intent.putExtra("RESULT_ADD_SUCCESS", true)
                                                setResult(Activity.RESULT_OK, intent)
                                                finish()
                                            }
                                        } else {
                                            mLoadView.dismissMsg(getString(R.string.save_fail))
                                        }
                                    }

                                    override fun onError(e: Throwable?) {
                                        // The super call runs before the loader is dismissed with
                                        // the error text, or with a generic failure text when
                                        // there is none.
                                        super.onError(e)
                                        mLoadView.dismissMsg(e?.localizedMessage
                                                ?: getString(R.string.save_fail))
                                    }
                                })
                    }
                } else {
                    tourChecKInAdd.run {
                        // Inside run, imgurl and remark are the TourChecKInAdd's fields.
                        imgurl = layouthotos.photos
                        remark = edit_remark.text?.toString()
                        // In new mode the stage text is passed as a separate argument instead of
                        // being stored on the check-in object.
                        saveSubscription = presenter.addTourCheck(this, workOrder, et_process_stage.text
                                .toString())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : SimpleSubscriber<Boolean>(
                                        this@WorkOrderProcessFragment.javaClass) {
                                    override fun onNext(t: Boolean?) {
                                        if (t == true) {
                                            // Same success handling as edit mode: confirm, mark
                                            // the result and close the screen.
                                            mLoadView.dismissMsg(R.string.save_success)
                                            activity?.run {
                                                intent.putExtra("RESULT_ADD_SUCCESS", true)
                                                setResult(Activity.RESULT_OK, intent)
                                                finish()
                                            }
                                        } else {
                                            mLoadView.dismissMsg(getString(R.string.save_fail))
                                        }
                                    }

                                    override fun onError(e: Throwable?) {
                                        super.onError(e)
                                        mLoadView.dismissMsg(e?.localizedMessage
                                                ?: getString(R.string.save_fail))
                                    }
                                })
                    }
                }
            } else {
                // No loader is shown in this branch, so nothing needs dismissing.
                Rx.confirmationSingleDialogShow(fragmentManager, getString(R.string.network_broken),
                        getString(R.string.ok))
            }
        }
    }

    /**
     * Copies check-in details into the form for edit mode. Blank values leave the layout defaults
     * as they are, except the station row, which is hidden when blank.
     */
    private fun setWorkProcessInfo(tourCheck: TourCheck) {
        if (tourCheck.station_name.isNullOrBlank()) {
            tv_station.visibility = View.GONE
        } else {
            tv_station.setText(tourCheck.station_name)
        }
        if (!tourCheck.address.isNullOrBlank()) {
            tv_address.setText(tourCheck.address)
        }
        if (!tourCheck.remark.isNullOrBlank()) {
            edit_remark.setText(tourCheck.remark)
        }
        // imgurl is a comma-separated list; for example, "a.jpg,b.jpg" becomes two photos in the
        // grid.
        tourCheck.imgurl?.run {
            if (isNotBlank()) {
                val photos = split(",")
                layouthotos.setPhotos(photos)
            }
        }
    }

    /**
     * Does the same fields as the TourCheck overload, for the new-entry object.
     */
    private fun setWorkProcessInfo(tourCheckInNew: TourCheckInNew) {
        if (tourCheckInNew.station_name.isNullOrBlank()) {
            tv_station.visibility = View.GONE
        } else {
            tv_station.setText(tourCheckInNew.station_name)
        }
        if (!tourCheckInNew.address.isNullOrBlank()) {
            tv_address.setText(tourCheckInNew.address)
        }
        if (!tourCheckInNew.remark.isNullOrBlank()) {
            edit_remark.setText(tourCheckInNew.remark)
        }
        // Same comma splitting as the other overload; a blank string leaves the grid as it is.
        tourCheckInNew.imgurl?.run {
            if (isNotBlank()) {
                val photos = split(",")
                layouthotos.setPhotos(photos)
            }
        }
    }

    override fun onDestroyView() {
        // Cancels the save before the views go away, so a late result does not run against a
        // destroyed layout.
        saveSubscription?.unsubscribe()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results on so the photo grid can take in photos returned from the picker or
        // camera it launched.
        layouthotos.onActivityResult(requestCode, resultCode, data)
    }


}
