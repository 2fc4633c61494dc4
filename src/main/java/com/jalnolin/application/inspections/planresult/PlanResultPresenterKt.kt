/*
 * Loads the stations behind one category of an inspection statistics object and shows them on the
 * plan-result page. loadData chooses, by page index, either comma-joined record ids taken straight
 * from the statistics object or, for pages 0, 3 and 4, ids gathered from per-station info by
 * getRecords. getRecords also fills missStationMap with placeholder results and sets missPage.
 * When there are ids, loadDataById fetches results from the repository and, while missPage is set,
 * merges their dates into the placeholders; when there are none, the placeholders alone are shown.
 * On page 0, every should-inspect station from the view that is not already in the map is added as
 * well, and missStationMap, missResult and missPage are shared across all these calls.
 */
package com.jalnolin.application.inspections.planresult

import android.text.TextUtils
import com.jalnolin.application.inspections.stationrecord.InspectionRecordDetailsPresenterKt
import com.jalnolin.common.data.inspection.InspectionRepository
import com.jalnolin.common.model.InspectionResultVo
import com.jalnolin.common.model.InspectionStatisticVo
import com.jalnolin.common.model.MissInspectInfo
import com.jalnolin.common.utils.SimpleSubscriber
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby.mvp.MvpPresenter
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 计划对比Presenter
 */

class PlanResultPresenterKt @Inject constructor(val mInspectionRepository: InspectionRepository) : MvpBasePresenter<PlanResultViewKt>(), MvpPresenter<PlanResultViewKt> {

    fun loadData(inspectionStatisticVo: InspectionStatisticVo, mPosition: Int) {
        // Stops before any work when InspectionRecordDetailsPresenterKt.isNotUseVisible reports
        // true for this presenter.
        if (InspectionRecordDetailsPresenterKt.isNotUseVisible(this))
            return
        Observable.just(inspectionStatisticVo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<InspectionStatisticVo>(javaClass) {
                    override fun onNext(it: InspectionStatisticVo) {
                        var stationIds = ""
                        // Index mapping: 0 is total, 1 is inspected, 2 is waiting, 3 is missed and
                        // 4 is unplanned; any other index leaves stationIds empty.
                        when (mPosition) {
                            0 -> stationIds = getRecords(it.totalInspectInfo, stationIds)
                            1 -> stationIds = it.hasInspectRecIds?.let { ids -> TextUtils.join(",", ids) } ?: ""
                            2 -> stationIds = it.waitInspectRecIds?.let { ids -> TextUtils.join(",", ids) } ?: ""
                            3 -> stationIds = getRecords(it.missInspectInfo, stationIds)
                            4 -> stationIds = getRecords(it.unPlanInspectInfo, stationIds)
                        }
                        if (stationIds.isNotEmpty()) {
                            loadDataById(stationIds, mPosition == 0)
                        } else {
                            filterShouldInspectStation(mPosition == 0)
                            // This class only ever sets missPage to true, in getRecords, so after
                            // a page 0, 3 or 4 load it stays true for later loads on the same
                            // presenter.
                            if (missPage) {
                                missStationMap.forEach {
                                    missResult.add(it.value)
                                }
                                setSuccessData(missResult)
                            } else {
                                // Reached when there are no ids and missPage is false, for example
                                // a first load of page 1 or 2 with null id lists.
                                InspectionRecordDetailsPresenterKt.showError(this@PlanResultPresenterKt, "无数据")
                            }
                        }
                    }
                })
    }

    fun filterShouldInspectStation(isShouldInspect: Boolean) {
        if (isShouldInspect)
            view?.getShouldInspectStation()?.forEach {
                // Stations that are already keyed, such as those from the statistics info, keep
                // their existing entry and dates.
                if (missStationMap[it.id] != null) return@forEach
                // Throws if a should-inspect station has a null id.
                missStationMap[it.id!!] = InspectionResultVo(it.id!!, mutableListOf(), it.inspect_number, it.latitude, it.logitude, it.name, mutableListOf())
            }
    }

    var missPage = false

    /**
     * Insertion-ordered, so results keep the order of the statistics info, followed by any
     * should-inspect stations added later.
     */
    var missStationMap: MutableMap<Long, InspectionResultVo> = LinkedHashMap()

    var missResult = mutableListOf<InspectionResultVo>()

    /**
     * Callers pass "" as records. Example: info for station 7 with record ids [1,2] and station 9
     * with [3] gives "1,2,3" and placeholders keyed 7 and 9. A station with null or empty ids adds
     * nothing to the string but still gets a placeholder.
     */
    private fun getRecords(missInspectInfo: MutableList<MissInspectInfo>?, records: String): String {
        var records = records
        missPage = true
        missResult.clear()
        missStationMap.clear()
        // Keyed by station, so a repeated station keeps only its last entry, and its record ids
        // are joined once.
        val buffer = LinkedHashMap<Long, MissInspectInfo>()
        missInspectInfo?.forEach {
            // Coordinates are set to 0.0 because the info carries none; a null station throws.
            missStationMap[it.station!!] = InspectionResultVo(it.station!!, mutableListOf(), it.inspectCnt, 0.0, 0.0, it.stationName, mutableListOf())
            buffer[it.station!!] = it
        }
        buffer.forEach {
            val recordIds = it.value.recordIds
            if (recordIds != null && recordIds.isNotEmpty()) {
                if (records.isNotEmpty()) {
                    records += ","
                }
                records += TextUtils.join(",", recordIds)
            }

        }
        return records
    }

    fun loadDataById(recordIds: String, isShouldInspect: Boolean) {
        mInspectionRepository.getInspectionResultVo(recordIds).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<MutableList<InspectionResultVo>>(javaClass) {
                    override fun onNext(t: MutableList<InspectionResultVo>?) {
                        if (missPage) {
                            t?.forEach {
                                // Results whose id has no placeholder are dropped; matching ones
                                // have their inspect and plan dates appended to the placeholder.
                                val inspectionResultVo = missStationMap[it.id]
                                if (inspectionResultVo != null) {
                                    inspectionResultVo.inspectDate.addAll(it.inspectDate)
                                    inspectionResultVo.planDate.addAll(it.planDate)
                                }
                            }
                            // Runs after the merge, so should-inspect stations added here have
                            // only empty date lists.
                            filterShouldInspectStation(isShouldInspect)
                            // Values are appended after any existing entries; missResult is
                            // cleared only in getRecords.
                            missStationMap.forEach { missResult.add(it.value) }
                            setSuccessData(missResult)
                        } else {
                            // When missPage is false, the repository list is passed on unchanged.
                            setSuccessData(t)
                        }
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        // Besides the base handling, reports the error's localized message, which
                        // may be null, through the shared helper.
                        InspectionRecordDetailsPresenterKt.showError(this@PlanResultPresenterKt, e?.localizedMessage)
                    }
                })
    }

    internal fun setSuccessData(t: MutableList<InspectionResultVo>?): Boolean {
        // Returns true when the visibility check stops it, and false after the view has been told
        // to show its content.
        if (InspectionRecordDetailsPresenterKt.isNotUseVisible(this))
            return true

        view?.showContent()
        return false
    }
}
