/*
 * Shows a filter bar whose tap opens a drop-down content panel. Its second label shows the chosen
 * date text, and tapping it resets the panel. setData binds the data and adapter to a reused or
 * newly built panel and wires the throttled clicks. It also keeps the label in sync through the
 * panel's date listener. Activity results are passed straight to the panel.
 */
package com.jalnolin.common.widget.dropdownlayout

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.jalnolin.application.R
import com.jalnolin.common.utils.SimpleSubscriber
import com.jakewharton.rxbinding.view.RxView

import java.util.concurrent.TimeUnit

import rx.Observable

class DropdownLayout @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    var dropdownContentLayout: DropdownContentLayout? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_dropdown,this, true)
    }

    fun setData(mData: List<Dropdown.DropGroup>, mDropAdapter: DropdownContentLayout.DropLayoutAdapter) {

        // The panel is reused if one exists. Otherwise the helper builds one and it is stored, so
        // later calls and clicks reach the same panel.
        dropdownContentLayout?.apply {
            dropAdapter = mDropAdapter
            setData(mData)
        } ?: DropdownContentLayout.Helper.getDropdownContentLayout(context).apply {
            dropAdapter = mDropAdapter
            setData(mData)
            dropdownContentLayout = this
        }
        initClicks(mDropAdapter)
        dropdownContentLayout?.dateChangeListener = {
            findViewById<TextView>(R.id.layout_remove_sx).text = it
        }
        // Groups of type 2 whose data is a date item set the label at once, so it shows the
        // current date before any change fires the listener. If several groups match, the last one
        // wins.
        mData.forEach {
            if (it.type == 2){
                ((it as? Dropdown.DropdownGroup<*>)?.data as? Dropdown.DropdownDateItem)?.let {
                    findViewById<TextView>(R.id.layout_remove_sx).text = it.formatDate()
                }
            }
        }

    }


    private fun initClicks(mDropAdapter: DropdownContentLayout.DropLayoutAdapter) {
        throttleClick(findViewById<LinearLayout>(R.id.layout_filterLay)).subscribe(object : SimpleSubscriber<Void>(javaClass) {
            override fun onNext(t: Void?) {
                dropdownContentLayout?.showAsDropDown(this@DropdownLayout)
            }
        })

        throttleClick(findViewById<TextView>(R.id.layout_remove_sx)).subscribe(object : SimpleSubscriber<Void>(javaClass) {
            override fun onNext(t: Void?) {
                dropdownContentLayout?.reset()
            }
        })
    }

    private fun throttleClick(view: View): Observable<Void> {
        // throttleFirst passes the first click and drops any others in the next second, so a
        // double tap opens or resets only once.
        return RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS)
    }



    /**
     * 转发
     * @param requestCode
     * @param resultCode
     * @param data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int,
                         data: Intent) {

        // When no panel has been set yet, the result is dropped.
        dropdownContentLayout?.onActivityResult(requestCode,resultCode,data)
    }

}
