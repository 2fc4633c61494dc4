/*
 * Shows a loading dialog with a spinning image and a text line. The Builder sets the layout and
 * message and can show the dialog at once. The message and spinner animation are applied whenever
 * window focus changes, because the views are looked up through the window after setContentView.
 * The dismissMsg variants swap in a final message and close the dialog after an Rx timer. Those
 * timers check isDetach, which the attach and detach callbacks keep current. retry turns the
 * dialog into a tappable retry prompt.
 */
package com.jalnolin.common.widget

import android.app.Dialog
import android.content.Context
import android.support.annotation.StringRes
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.jalnolin.application.R

import java.util.concurrent.TimeUnit

import org.apache.log4j.Logger

import rx.Observable
import rx.functions.Action1

class LoadingDialogView : Dialog {

    /**
     * String resource applied on focus change. A value of 0 keeps the text the layout already has.
     */
    var mLoadInfo: Int = 0
    var mLogger: Logger = Logger.getLogger(javaClass)
    var mContext: Context? = null
    /**
     * Read by the delayed dismiss timers, so a dialog that is no longer attached to its window is
     * not dismissed.
     */
    var isDetach = false

    /**
     * This constructor passes theme 0 and does not request the no-title feature. Only the
     * two-argument constructor, which the Builder uses, does that.
     */
    constructor(context: Context?) : super(context, 0) {
        this.mContext = context
    }

    constructor(context: Context?, themeResId: Int) : super(context, themeResId) {
        this.mContext = context
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }


    /**
     * This runs on every focus gain or loss, so the text is set again and the spinner animation
     * restarts each time.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (mLoadInfo != 0) {
            (window!!.findViewById(R.id.tvText) as TextView).setText(mLoadInfo)
        }
        window!!.findViewById<ImageView>(R.id.ivProgress).startAnimation(
                AnimationUtils.loadAnimation(mContext, R.anim.anim_loading_dialog))

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isDetach = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isDetach = true
    }

    fun dismissMsg(@StringRes message: Int) {
        dismissMsg(context.getString(message))
    }

    /**
     * The message is shown at once and the dialog closes one second later. Timer errors are only
     * logged.
     */
    fun dismissMsg(message: String): Unit {
        (window!!.findViewById(R.id.tvText) as TextView).setText(message)
        Observable.timer(1, TimeUnit.SECONDS).subscribe({ lo ->
            if (context != null)
                if (!isDetach) {
                    dismiss()
                }

        }, { ex -> mLogger.debug(ex.message) })
    }

    /**
     * The spinner stops, and a tap on the container runs funClick, restores the loading text and
     * spinner, and calls show again.
     */
    fun retry(retry_str: String, funClick: () -> Unit) {
        (window!!.findViewById(R.id.tvText) as TextView).setText(retry_str)
        window!!.findViewById<ImageView>(R.id.ivProgress).clearAnimation()
        (window!!.findViewById(R.id.linear_dialog) as LinearLayout).setOnClickListener { view ->
            funClick.invoke()
            (window!!.findViewById(R.id.tvText) as TextView).setText(R.string.common_loadding)
            window!!.findViewById<ImageView>(R.id.ivProgress).startAnimation(
                    AnimationUtils.loadAnimation(mContext, R.anim.anim_loading_dialog))
            show()
        }
    }

    /**
     * Works like dismissMsg, but takes a string resource and a delay in seconds that defaults to
     * 1.
     */
    fun dismissMsgByTime(time: Long = 1, @StringRes message: Int) {
        (window!!.findViewById(R.id.tvText) as TextView).setText(message)
        Observable.timer(time, TimeUnit.SECONDS).subscribe({ lo ->
            if (context != null)
                if (!isDetach) {
                    dismiss()
                }

        }, { ex -> mLogger.debug(ex.message) })
    }

    /**
     * Closes after only 20 milliseconds, so the message is barely visible.
     */
    fun dismissMsgFast(@StringRes message: Int) {
        (window!!.findViewById(R.id.tvText) as TextView).setText(message)
        Observable.timer(20, TimeUnit.MILLISECONDS).subscribe({ lo ->

            if (context != null)
                if (!isDetach) {
                    dismiss()
                }
        }, { ex -> mLogger.debug(ex.message) })
    }

    class Builder(val context: Context?) {

        var themeResId: Int = 0

        var layoutResId: Int = 0

        var loadInfo: Int = 0

        /**
         * builder(false) keeps show at true, so the dialog appears at once and ignores outside
         * touches. getLoadView resolves to this overload because Kotlin prefers the candidate that
         * needs no default arguments.
         */
        fun builderLoadingView(@StringRes resId: Int): LoadingDialogView {
            this.builderFactory(resId)
            return builder(false)
        }

        /**
         * The defaults here differ: the dialog is not shown, and an outside touch cancels it.
         * builderLoading behaves the same way.
         */
        fun builderLoadingView(@StringRes resId: Int, show: Boolean = false, cancle: Boolean = true): LoadingDialogView {
            this.builderFactory(resId)
            return builder(cancle, show)
        }

        fun builderLoading(@StringRes resId: Int, show: Boolean = false, cancle: Boolean = true): LoadingDialogView {
            this.builderFactory(resId)
            return builder(cancle, show)
        }

        fun builderFactory(@StringRes resId: Int) {

            this.layoutResId = R.layout.dialog_loading_view
            this.loadInfo = resId
        }

        /**
         * themeResId stays 0 unless a caller sets it. Any exception from show is logged, and the
         * dialog is still returned.
         */
        fun builder(cancle: Boolean = false, show: Boolean = true): LoadingDialogView {

            val dialog = LoadingDialogView(context, themeResId)

            dialog.setContentView(layoutResId)

            dialog.mLoadInfo = loadInfo

            dialog.setCanceledOnTouchOutside(cancle)

            if (show) {
                try {
                    dialog.show()
                } catch (e: Exception) {
                    dialog.mLogger.debug(e)
                }
            }
            return dialog
        }


    }


    companion object {
        fun getLoadView(context: Context, msg: Int): LoadingDialogView {

            return LoadingDialogView.Builder(context).builderLoadingView(msg);
        }

    }

}
