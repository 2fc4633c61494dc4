package com.jalnolin.application.inspections.planbyday

import com.baidu.location.BDLocation
import com.jalnolin.common.model.ScheduleCheck
import com.jalnolin.common.utils.SimpleSubscriber

/**
 * Keeps the location a scheduled check-in will be made at and shows its distance from the check-in's station.
 */
class DistanceObserver(private val presenter: InspectionPlanByDayPresenter, private val scheduleCheck: ScheduleCheck,
                       clazz: Class<*>) : SimpleSubscriber<BDLocation>(clazz) {
    override fun onNext(location: BDLocation?) {
        presenter.checkBdLocation = location
        if (presenter.isViewAttached) {
            presenter.view?.setCheckDistance(scheduleCheck, location)
        }
    }
}
