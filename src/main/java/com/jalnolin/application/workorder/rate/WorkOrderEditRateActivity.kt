/*
 * Lets the user edit a work order's customer rating and comment, starting from the values carried
 * in the launch intent. Tapping save writes the edited values back into the same WorkOrder object
 * and sends it to the repository. The work runs on the IO scheduler, and results are observed on
 * the main thread. On success the screen returns RESULT_OK and closes. Otherwise a loading dialog
 * shows the failure text and the screen stays open. The repository is injected from the user
 * component during setup, and the save handler depends on that.
 */
package com.jalnolin.application.workorder.rate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import com.jalnolin.application.R
import com.jalnolin.application.app.RequestCodes
import com.jalnolin.common.data.workorder.WorkOrderRepository
import com.jalnolin.common.model.WorkOrder
import com.jalnolin.common.user.BaseUserActivity
import com.jalnolin.common.user.UserComponent
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.widget.LoadingDialogView

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Description：工单客户评价界面
 */

class WorkOrderEditRateActivity : BaseUserActivity() {

    /**
     * Set only by the inject call in onUserComponentSetup. As a lateinit field, reading it before
     * that call throws.
     */
    @Inject
    lateinit var mWorkOrderRepository: WorkOrderRepository

    override fun onUserComponentSetup(userComponent: UserComponent?) {
        super.onUserComponentSetup(userComponent)
        // With a null component nothing is injected, and the repository field stays uninitialized.
        userComponent?.inject(this)
    }

    override fun onCreateImpl(savedInstanceState: Bundle?) {
        if (isUserSessionStarted) {
            setContentView(R.layout.activity_edit_work_order_rate)
            intent?.let {
                // If the intent or this extra is missing, no field is filled and no save listener
                // is attached.
                val workOrder = it.getParcelableExtra<WorkOrder?>(Param.WORK_ORDER)
                workOrder?.let {
                    // A null username is shown as an empty label.
                    findViewById<TextView>(R.id.tv_rate_user).text =
                            workOrder.customer_username ?: ""
                    findViewById<RatingBar>(R.id.rating_bar).rating = workOrder.customer_rate
                    findViewById<EditText>(R.id.et_rate_commit).setText(workOrder.customer_comment)
                    // Places the cursor after the prefilled comment. Null or empty text gives
                    // position 0.
                    findViewById<EditText>(R.id.et_rate_commit).setSelection(findViewById<EditText>(R.id.et_rate_commit).text?.length?:0)
                    // Each tap reads the current rating and text at that moment, so edits made
                    // after launch are what get saved.
                    findViewById<TextView>(R.id.tv_save).setOnClickListener { view ->
                        workOrder.customer_rate = findViewById<RatingBar>(R.id.rating_bar).rating
                        workOrder.customer_comment =
                                findViewById<EditText>(R.id.et_rate_commit).text?.toString()
                        // A new loading dialog is built for every tap. The callbacks below dismiss
                        // it.
                        val mLoadView = LoadingDialogView.Builder(applicationContext)
                                .builderLoadingView(R.string.saving, true, true)
                        mWorkOrderRepository.edit(workOrder)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : SimpleSubscriber<Boolean>(this@WorkOrderEditRateActivity.javaClass) {
                                    override fun onNext(t: Boolean?) {
                                        // A false or null result dismisses the dialog with the
                                        // save-failed text and keeps the screen open.
                                        if (t == true) {
                                            mLoadView.dismissMsg(R.string.save_success)
                                            // The launch intent is returned as the result data.
                                            // The caller sees RESULT_OK under
                                            // REQUEST_CODE_WORK_ORDER_RATE.
                                            setResult(Activity.RESULT_OK, intent)
                                            finish()
                                        } else {
                                            mLoadView.dismissMsg(R.string.save_fail)
                                        }
                                    }

                                    override fun onError(e: Throwable?) {
                                        super.onError(e)
                                        // A null message or a null throwable shows the fixed
                                        // fallback text instead.
                                        mLoadView.dismissMsg(e?.message ?: "unknow")
                                    }
                                })
                    }
                }
            }
        }
    }

    override fun onSetupActionBar() {
        supportActionBar?.let {
            it.setTitle(R.string.edit_customer_rate)
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Starts the screen from a fragment for a result, so that fragment receives the save outcome.
     */
    object Helpr {
        fun startAcitivty(context: Fragment, workOrder: WorkOrder) {
            var intent = Intent(context.context, WorkOrderEditRateActivity::class.java).apply {
                putExtra(Param.WORK_ORDER, workOrder)
            }
            context.startActivityForResult(intent, RequestCodes.REQUEST_CODE_WORK_ORDER_RATE)
        }
    }

    /**
     * The same key is used when the launcher writes the work order and when onCreateImpl reads it.
     */
    object Param {
        const val WORK_ORDER = "work_order"
    }
}
