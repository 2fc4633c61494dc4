package com.jalnolin.schedule.temporary

import android.support.v4.app.FragmentManager
import com.jalnolin.common.model.ScheduleCheck
import com.hannesdorfmann.mosby.mvp.MvpView

/**
 * The list of duties to check in for, and the result of one check-in (checkType 1 on, 2 off).
 */
interface ScheduleCheckInView : MvpView {
    val viewFragmentManager: FragmentManager?

    fun setData(mScheduleCheck: List<ScheduleCheck>?)

    fun notifyInspection(mScheduleCheck: List<ScheduleCheck>)

    fun showCheckInResult(address: String?, checkSuccess: Boolean, checkType: Int)
}
