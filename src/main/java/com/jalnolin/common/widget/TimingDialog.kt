/*
 * A non-cancelable DialogFragment that shows a message, a status text and a seconds counter.
 * builder() puts both texts into the arguments, and onViewCreated binds the views and fills them.
 * show() starts a one-second interval on the main thread that counts to 15 and then switches to a
 * fixed completion message and a confirm action. changeStatusTv() can end the count early with a
 * result text, or, when the message view is null, close this dialog and open a confirmation dialog
 * instead. The subscribe field and the isOpen flag are shared by these paths, and dismiss() and
 * onDestroy() cancel the interval.
 */
package com.jalnolin.common.widget

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife

import com.jalnolin.application.R
import com.jalnolin.common.utils.Rx
import com.jalnolin.common.utils.SimpleSubscriber

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class TimingDialog : DialogFragment() {
    @BindView(R.id.status)
    lateinit var mStatus: TextView
    var subscribe: Subscription? = null
    @Volatile
    var isOpen: Boolean = false
    @BindView(R.id.tv_second)
    lateinit var tvSecond: TextView
    var mMsg:TextView?=null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Window features must be requested before any content is added, so this runs before
        // inflation.
        dialog.window?.requestFeature(DialogFragment.STYLE_NO_TITLE)
        return inflater.inflate(R.layout.timing_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        tvSecond = view.findViewById(R.id.tv_second)
        mStatus = view.findViewById(R.id.status)
        // The back key and outside taps cannot close it; the user leaves by a long press on the
        // status text or by its confirm tap.
        isCancelable = false
        mStatus = view.findViewById(R.id.status)
        // mMsg stays null until this runs, and changeStatusTv() uses that null to choose between
        // updating in place and closing.
        mMsg=view.findViewById(cn.bertsir.zbar.R.id.message)
        tvSecond = view.findViewById(R.id.tv_second)
        mMsg?.text=arguments?.getString(MESSAGE_CONTENT)
        mStatus.text=arguments?.getString(MESSAGE_LOADING)
        // A short tap only shows a hint. A long press dismisses the dialog, which also stops the
        // counter.
        mStatus.setOnClickListener { Toast.makeText(context, R.string.long_press_for_cancle_wait, Toast.LENGTH_SHORT).show() }
        mStatus.setOnLongClickListener {
            dismiss()
            true
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Cancels the interval in case the fragment is destroyed without dismiss() having run.
     */
    override fun onDestroy() {
        subscribe?.unsubscribe()
        subscribe = null
        super.onDestroy()
    }

    override fun show(manager: FragmentManager?, tag: String?) {
        super.show(manager, tag)
        isOpen = true
        // Captured by the subscriber below, so each show() call counts from zero.
        var second = 0
        subscribe = Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<Any>(javaClass) {
                    // Trace: ticks 1 to 15 raise second from 0 to 15 and write "1 " through "15 ".
                    // Tick 16 finds second == 15, shows the completion text and the confirm
                    // action, and unsubscribes, about 16 s after show().
                    override fun onNext(t: Any?) {
                        // subscribe is nulled by changeStatusTv() and dismiss(), so a tick that
                        // arrives after either of them does nothing.
                        subscribe?.let {
                            if (second == 15) {
                                mMsg?.setText("更新指令发送成功")
                                mStatus.text = getString(R.string.confirm)
                                mStatus.setOnClickListener { dismiss() }
                                it.unsubscribe()
                            } else if (isOpen && !it.isUnsubscribed) {
                                second++
                                tvSecond.text = "$second "
                            }
                        }

                    }
                })
    }

    fun changeStatusTv(status: String, childFragmentManager: FragmentManager) {
        if (isOpen) {
            // Records whether the interval was still running, so a result that arrives after the
            // 15-second completion keeps the completion message but still gets the confirm action.
            var isUns = false
            subscribe?.let {
                if (!it.isUnsubscribed) {
                    isUns = true
                    it.unsubscribe()
                }
            }
            subscribe = null
            // With no message view, this dialog closes and the status is shown in a separate
            // confirmation dialog on the given manager. The result of that call is ignored.
            if (mMsg == null) {
                dismiss()
                Rx.confirmationDialog(childFragmentManager, status)
                    .subscribe { }
            } else {
                if (isUns) {
                    mMsg?.setText(status)
                }
                mStatus.text = getString(R.string.confirm)
                mStatus.setOnClickListener { dismiss() }
            }
        }

    }

    /**
     * The interval is cancelled only if it is still running. Clearing isOpen stops any later tick
     * from counting and makes changeStatusTv() a no-op.
     */
    override fun dismiss() {
        super.dismiss()
        subscribe?.let {
            if (!it.isUnsubscribed) {
                it.unsubscribe()
                subscribe = null
            }
        }
        isOpen = false

    }


    companion object{
        const val MESSAGE_CONTENT="MESSAGE_CONTENT"
        const val MESSAGE_LOADING="MESSAGE_LOADING"

        /**
         * Arguments are kept across fragment recreation, and onViewCreated reads both texts back
         * from them.
         */
        @JvmStatic
        fun builder(msg:String,loadingMsg:String):TimingDialog{
            val timingDialog= TimingDialog()
            val bundle=Bundle()
            bundle.putString(MESSAGE_CONTENT,msg)
            bundle.putString(MESSAGE_LOADING,loadingMsg)
            timingDialog.arguments=bundle
            return timingDialog
        }
    }
}
