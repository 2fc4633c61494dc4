/*
 * Wraps a modal AlertDialog built from an inflated layout with one text view, and creates it
 * lazily on the first show(). show() displays it and starts a 15-second timer that runs on an io
 * scheduler and delivers on the main thread. When that timer fires, msg() writes the time-out text
 * and schedules a 3-second close. The two Subscriptions are the shared state, and stopTimers()
 * cancels both so that dismiss() or a repeated show() drops any pending time-out or close.
 */
package com.jalnolin.common.widget

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.jalnolin.application.R

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class ProgressDialog(val mContext: Context) {
    var mDialog: Dialog? = null
    var mTvAlert: TextView? = null
    private var mTimeout: Subscription? = null
    private var mClose: Subscription? = null

    private fun stopTimers() {
        mTimeout?.unsubscribe()
        mClose?.unsubscribe()
    }

    fun createDialog() {
        val builder = AlertDialog.Builder(mContext)
        // Inflated with a null root, so the dialog window, not a parent view, hosts the layout.
        val inflate: View = LayoutInflater.from(mContext).inflate(R.layout.load_dialog, null)
        mTvAlert = inflate.findViewById(R.id.tv_alert)
        builder.setView(inflate)
        mDialog = builder.create()
    }

    fun dismiss() {
        stopTimers()
        if (mDialog != null) {
            mDialog!!.dismiss()
        }
    }

    /**
     * The message is applied on every call; a null message keeps the text already shown.
     */
    fun show(msg: String?) {
        if (mDialog == null) {
            createDialog()
        }
        if (msg != null && mTvAlert != null) {
            mTvAlert!!.text = msg
        }
        if (mDialog != null) {
            mDialog!!.show()
        }
        // Every call restarts the timer, and dismiss() cancels it. After 15
        // s it switches to the time-out text, and msg() then closes the dialog 3 s later, 18 s
        // after show().
        stopTimers()
        mTimeout = Observable.timer(15, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<Long> { msg(mContext.getString(R.string.time_out)) }, Action1<Throwable> { })
    }

    /**
     * Also usable directly to show an error: the dialog closes 3 s later, and a second call
     * restarts that countdown instead of adding one. It leaves mTimeout running.
     */
    fun msg(error: String) {
        if (mTvAlert != null) {
            mTvAlert!!.text = error
        }
        mClose?.unsubscribe()
        mClose = Observable.timer(3, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<Long> {
                    // Closes the dialog directly rather than through dismiss(), so no timer is
                    // cancelled here.
                    if (mDialog != null) {
                        mDialog!!.dismiss()
                    }
                }, Action1<Throwable> { })
    }
}
