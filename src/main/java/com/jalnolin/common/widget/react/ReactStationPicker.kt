/*
 * React Native module that lets JavaScript pick a station through the native picker screen and
 * receive it as a promise. A call to startActivityForResult stores the promise and launches the
 * picker; the result comes back through onActivityResult, which resolves or rejects that stored
 * promise. Only one promise is held, so a second call before the first returns replaces it and the
 * earlier one is never settled.
 */
package com.jalnolin.common.widget.react

import android.app.Activity
import android.content.Intent

import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableNativeMap
import com.jalnolin.application.R
import com.jalnolin.application.app.RequestCodes
import com.jalnolin.application.station.picker2.StationPickActivity2
import com.jalnolin.common.model.Station

class ReactStationPicker(val mReactContext: ReactApplicationContext) : ReactContextBaseJavaModule(mReactContext), ActivityEventListener {

    /**
     * Registering in init makes the module receive activity results from the React context as soon
     * as it is created.
     */
    init {
        mReactContext.addActivityEventListener(this)
    }

    private val STATION_PICKER = "StationPicker"
    /**
     * Promise of the launch in progress, set when the picker starts and read when its result
     * arrives.
     */
    private var mPromise: Promise? = null
    private var mAllEnable: Boolean = false
    private var mMultipleChoose: Boolean = false
    private var mArea: Int = -1
    /**
     * Read once when the module is built, so it is null if no activity is attached at that moment.
     */
    private var mAreaName: String? = currentActivity?.getString(R.string.all_country)
    /**
     * Sent to the picker as its comma-separated field list.
     */
    private var mStationField = "id, name, workspace,area"
    private var mTeamId: Int = -1

    override fun onNewIntent(intent: Intent) {

    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // 10074 must match the request code used when launching the picker; other codes are
        // ignored here.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.REQUEST_CODE_REACT_STATION_PICKER) {
            val station = data?.getParcelableExtra<Station>("SELECTED_STATION")
            if (station == null) {
                mPromise?.reject(javaClass.name, "result data is null")
            } else {
                // The bridge hands JS only plain values, so the station goes as a map of the
                // fields the picker is asked for.
                val map = WritableNativeMap()
                // The id is widened to a double, the number type JavaScript receives.
                map.putDouble("id", station.id.toDouble())
                map.putString("name", station.name)
                map.putInt("workspace", station.workspace)
                map.putInt("area", station.area)
                mPromise?.resolve(map)
            }
        } else if (requestCode == RequestCodes.REQUEST_CODE_REACT_STATION_PICKER) {
            mPromise?.reject(javaClass.name, "picker returned no station")
        }
    }

    override fun getName(): String {
        return STATION_PICKER
    }

    @ReactMethod
    fun startActivityForResult(pickerMode: Int, promise: Promise) {
        val activity = currentActivity
        if (activity != null) {
            mPromise = promise
            val intent = Intent(mReactContext, StationPickActivity2::class.java)
            intent.putExtra("PICK_MODE", pickerMode)
            intent.putExtra("All_STATION_ENABLE", mAllEnable)
            intent.putExtra("STATION_MULTIPLE", mMultipleChoose)
            intent.putExtra("area", mArea)
            intent.putExtra("area_name", mAreaName)
            intent.putExtra("STATION_FIELDS", mStationField)
            intent.putExtra("TEAM_ID", mTeamId)
            activity.startActivityForResult(intent, RequestCodes.REQUEST_CODE_REACT_STATION_PICKER)
        } else {
            // Without a foreground activity there is nothing to launch from, so this promise is
            // rejected at once and the stored one is left untouched.
            promise.reject(javaClass.name, "activity is null")
        }
    }
}
