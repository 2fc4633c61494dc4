/*
 * Loads the current user's duties that are waiting for a check-in in the current company, and
 * sends check-ins for them. start resolves the company id, then zips the waiting list with the
 * device location, stamps each duty with its distance, and hands the list to the view on the main
 * thread. The company and location it reads are kept in mCompany and mLocation, and checkOn builds
 * its check-in record from them, so checkOn relies on an earlier start. Network work runs on the
 * io scheduler, and results come back on the main thread.
 */
package com.jalnolin.schedule.temporary

import android.content.Context
import com.baidu.location.BDLocation
import com.jalnolin.common.dagger.qualifiers.User
import com.jalnolin.common.data.location.LocationRepository
import com.jalnolin.common.data.schedule.ScheduleRepository
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository
import com.jalnolin.common.model.ScheduleCheck
import com.jalnolin.common.model.SysUser
import com.jalnolin.common.model.TourChecKInAdd
import com.jalnolin.common.model.UpdateScheduleCheckIn
import com.jalnolin.common.model.WillCheckInList
import com.jalnolin.common.user.UserCompanyManager
import com.jalnolin.common.utils.CoordTransform
import com.jalnolin.common.utils.SimpleSubscriber
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func2
import rx.schedulers.Schedulers
import javax.inject.Inject

/**
 * Duty check-in: lists the user's duties that still take a check-in, with the distance from the
 * current location to each duty's station, and sends a check-in at the start or end of a duty.
 */
class ScheduleCheckInPresenter @Inject constructor(
        @User val sysUser: SysUser,
        val scheduleRepository: ScheduleRepository,
        val locationRepository: LocationRepository,
        val tourCheckInRepository: TourCheckInRepository,
        val userCompanyManager: UserCompanyManager
) : MvpBasePresenter<ScheduleCheckInView>() {

    /**
     * Set inside the zip in start. It stays null when the location request fails, and checkOn
     * passes it on unchanged.
     */
    var mLocation: BDLocation? = null
    /**
     * Stays 0 until currentCompanyId emits in start.
     */
    var mCompany = 0L

    /**
     * The attached Mosby view, or null while no view is attached.
     */
    fun getMView(): ScheduleCheckInView? = view

    fun start() {
        userCompanyManager.currentCompanyId()
                .flatMap { company ->
                    mCompany = company
                    // zip pairs one item from each source. A location error becomes null so the
                    // duty list still shows, while an error from the list request ends the stream
                    // in onError.
                    Observable.zip(tourCheckInRepository.willCheckInList(company, sysUser.id),
                            locationRepository.currentLocation.onErrorReturn { null },
                            Func2<WillCheckInList?, BDLocation?, List<ScheduleCheck>> { list, location ->
                                mLocation = location
                                // A null list or a null scheduleChecks gives an empty list.
                                val checks = list?.scheduleChecks ?: emptyList()
                                // Every duty's distance is measured from the one location read for
                                // this load.
                                checks.forEach { it.setDistance(CoordTransform.toLatLng(location)) }
                                checks
                            })
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<List<ScheduleCheck>>(javaClass) {
                    // setData and notifyInspection receive the same list.
                    override fun onNext(checks: List<ScheduleCheck>) {
                        view?.setData(checks)
                        view?.notifyInspection(checks)
                    }

                    // On failure the list is emptied, so no duties from an earlier load stay on
                    // screen.
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        view?.setData(emptyList())
                    }
                })
    }

    /**
     * Checks in at the start (isCheckOn) or the end of the duty; the check-in's id lands in
     * check_on or check_off when the server stored it.
     */
    fun checkOn(context: Context, item: ScheduleCheck, isCheckOn: Boolean, remark: String) {
        // 1 marks the start of a duty and 2 its end; the view receives the same value as
        // checkType.
        val type = if (isCheckOn) 1 else 2
        // The record takes the location and company captured by the last start, together with the
        // duty's station and area.
        val add = TourChecKInAdd.getTourChecKInAddOfStation(mLocation, mCompany, sysUser.id, sysUser.name,
                type, item.station, item.station_name, item.area)
        // An empty remark leaves the record's remark as the factory method set it.
        if (remark.isNotEmpty()) add.remark = remark
        val update = UpdateScheduleCheckIn(item)
        update.ischeck_on = type
        update.check_in = add
        scheduleRepository.updateCheckInSchedule(update)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<Long>(javaClass) {
                    override fun onNext(id: Long) {
                        // Only a positive id counts as stored. A zero or negative id reports
                        // failure and leaves check_on and check_off as they were.
                        if (id > 0) {
                            if (isCheckOn) item.check_on = id else item.check_off = id
                        }
                        // The item is changed in place, so the caller's list already holds the new
                        // id when the view shows the result.
                        view?.showCheckInResult(add.address, id > 0, type)
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        // A failed request is reported with the same type, so the view knows which
                        // check-in failed.
                        view?.showCheckInResult(add.address, false, type)
                    }
                })
    }
}
