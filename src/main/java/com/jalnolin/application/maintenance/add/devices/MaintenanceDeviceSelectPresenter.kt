/*
 * Supports picking devices for a maintenance entry: one helper turns a device list into a
 * comma-joined id string, the other asks the object model repository for child types of a
 * station's subtype, running the query on an IO thread and delivering results on the Android main
 * thread.
 */
package com.jalnolin.application.maintenance.add.devices

import com.jalnolin.common.data.objectmodel.ObjectModelRepository
import com.jalnolin.common.model.DialogItem
import com.jalnolin.common.model.Maintenance
import com.jalnolin.common.model.Station
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MaintenanceDeviceSelectPresenter @Inject constructor(val mObjectModelRepository: ObjectModelRepository) : MvpBasePresenter<MvpLceView<Any>>() {

    /**
     * Joins each device's objId with commas, adding a comma only once something has been written;
     * for objIds 5 and 9 the result is "5,9", while a null or empty list gives an empty string.
     */
    fun getDeviceIds(mDevices: List<Maintenance.Device>?): String {
        val ids = StringBuilder()
        if (mDevices != null) {
            mDevices.forEach {
                if (ids.isNotEmpty()) ids.append(",")
                ids.append(it.objId)
            }
        }
        return ids.toString()
    }

    fun getChildTypes(mStation: Station): Observable<List<DialogItem>> =
            mObjectModelRepository.subChildTypes(1, mStation.subtype)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
}
