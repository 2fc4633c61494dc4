/*
 * Lets the user build a list of maintenance devices for one station and returns it to the caller
 * as the "devices" extra. The station comes from the launching intent or the station picker, and
 * the device type comes from a dialog fed by the presenter's getChildTypes. The record view's add
 * action opens the device picker only once both are set. Picked entries come back in
 * onActivityResult, become Maintenance.Device objects and are merged into the record view, which
 * holds the selection.
 */
package com.jalnolin.application.maintenance.add.devices

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.jalnolin.application.R
import com.jalnolin.application.app.RequestCodes
import com.jalnolin.application.station.picker2.StationPickActivity2
import com.jalnolin.common.model.DialogItem
import com.jalnolin.common.model.Maintenance
import com.jalnolin.common.model.Station
import com.jalnolin.common.model.SysUser
import com.jalnolin.common.user.IUserActivity
import com.jalnolin.common.utils.Rx
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.widget.recordlist.NormalRecordView
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView

import kotlinx.android.synthetic.main.fragment_maintenance_device_select.*

class MaintenanceDeviceSelectFragment : MvpLceFragment<LinearLayout, Any, MvpLceView<Any>, MaintenanceDeviceSelectPresenter>(), MvpLceView<Any> {
    // Stays null until the type dialog emits. Its id becomes the picker's objtype extra and each
    // new device's objType.
    var deviceTypeItem: DialogItem? = null
    // Set from the launching intent or the station picker, and null until one of them supplies a
    // station.
    var mStation: Station? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater
                .inflate(R.layout.fragment_maintenance_device_select, container, false)
    }

    // initView sets up the record view's adapter before loadData fills it with the intent's
    // devices.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadData(true)
    }

    fun initView() {
        activity?.intent?.let {
            val station = it.getParcelableExtra<Station>("station")
            if (station != null) {
                mStation = station
                if (mStation != null) {
                    layoutStation.text = station.name
                }
            }
        }
        layoutStation.setOnClickListener {
            // The picker is asked for the id, name and subtype columns, and its answer is read in
            // onActivityResult under the same request code.
            StationPickActivity2.skipToPickStationByCompany(this@MaintenanceDeviceSelectFragment, false, StationPickActivity2.PICK_BY_COMPANY, "id, name, subtype", RequestCodes.REQUEST_CODE_PICK_STATION_FROM_MAINTENANCE_DEVICE_SELECT)
        }

        layoutBack.setOnClickListener {
            activity?.finish()
        }
        // Puts an ArrayList built from the record view's data into the activity's own launching
        // intent, then returns that intent as the OK result.
        layoutDone.setOnClickListener {
            activity?.run {
                val intent = this.intent
                if (intent != null) {
                    intent.putExtra("devices", ArrayList(layoutDeviceSelectRecordView.getData<Maintenance.Device>()))
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
        layoutDeviceType.setOnClickListener {
            // Past this check mStation is non-null, which makes the !! below hold.
            if (filterStation()) return@setOnClickListener
            presenter.getChildTypes(mStation!!)
                    .flatMap {
                        Rx.listDialog(
                                context,
                                getString(R.string.device_type),
                                it)
                    }
                    .subscribe(object : SimpleSubscriber<DialogItem?>(javaClass) {
                        // A null choice leaves the previous type and label unchanged.
                        override fun onNext(t: DialogItem?) {
                            t?.run {
                                deviceTypeItem = this
                                layoutDeviceType.text = this.name
                            }
                        }
                    })
        }
        layoutDeviceSelectRecordView.run {
            // The label shows the station name in brackets followed by the object name. The other
            // two lambdas read and write each device's remark, with null shown as empty.
            initAdapter<Maintenance.Device>(childFragmentManager, {
                "【${it.stationName}】${it.objName}" ?: "unknow"
            }, {
                it.remark ?: ""
            }, { remark, item -> item.remark = remark })
            addNewListenerToDeviceSelect { intent, requestCode ->
                if (filterStation() || filterDeviceType()) {
                    return@addNewListenerToDeviceSelect
                }
                // The picker receives parent kind 1, the station id, the type id (0 if unset) and
                // the ids already in the list.
                intent.putExtra("ptype", 1)
                intent.putExtra("pid", mStation?.id?.toInt())
                intent.putExtra("objtype", deviceTypeItem?.id?.toInt() ?: 0)
                intent.putExtra("HAS_LIST", presenter.getDeviceIds(layoutDeviceSelectRecordView.getData<Maintenance.Device>()))
                // The fragment's, so that the result comes back to onActivityResult below (not the view's own).
                this@MaintenanceDeviceSelectFragment.startActivityForResult(intent, requestCode)
            }
        }
    }

    // Returns true, after showing a one-button dialog, when no station is set, and callers stop on
    // true. The dialog's answer is ignored.
    fun filterStation(): Boolean {
        if (mStation == null) {
            Rx.confirmationSingleDialog(childFragmentManager, "请选择站点", getString(R.string.ok))
                    .subscribe(object : SimpleSubscriber<Boolean>(javaClass) {
                        override fun onNext(t: Boolean?) {
                        }
                    })
            return true
        }
        return false
    }

    // Same pattern as filterStation, for a missing device type.
    fun filterDeviceType(): Boolean {
        if (deviceTypeItem == null) {
            Rx.confirmationSingleDialog(childFragmentManager, "请选择设备类型", getString(R.string.ok))
                    .subscribe(object : SimpleSubscriber<Boolean>(javaClass) {
                        override fun onNext(t: Boolean?) {
                        }
                    })
            return true
        }
        return false
    }

    // pullToRefresh is ignored, and the only source is the intent's "devices" extra, cast
    // unchecked to a device list. Without that extra the record view keeps its data, and the
    // content is shown either way.
    override fun loadData(pullToRefresh: Boolean) {
        activity?.intent?.getSerializableExtra("devices")?.let {
            origin->
            setData(origin as ArrayList<Maintenance.Device>)
        }
        showContent()
    }

    override fun createPresenter(): MaintenanceDeviceSelectPresenter {
        // The host activity must implement IUserActivity, or this cast throws.
        return (activity as IUserActivity).providerComponent().maintenanceDeviceSelectComponent().presenter()
    }

    override fun setData(data: Any?) {
        // Null leaves the record view unchanged.
        data?.let { layoutDeviceSelectRecordView.setData(it as List<Maintenance.Device>) }
    }

    override fun getErrorMessage(e: Throwable?, pullToRefresh: Boolean): String {
        return e?.localizedMessage ?: "unKnow"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            // result of the station picker
            if (requestCode == RequestCodes.REQUEST_CODE_PICK_STATION_FROM_MAINTENANCE_DEVICE_SELECT) {
                data?.run {
                    val station = getParcelableExtra<Station>("SELECTED_STATION")
                    // A result without a station keeps the current one.
                    if (station != null) {
                        mStation = station
                        layoutStation.text = station.name
                    }
                }
            // result of the device picker, merged into the current selection
            } else if (requestCode == 10086) {
                data?.run {
                    // The picker answers with SysUser entries. Each entry's id and name become a
                    // device's objId and objName, stamped with the current type id (0 if none) and
                    // the station name.
                    val objList = getParcelableArrayListExtra<SysUser>("member_list_bean")
                    if (objList != null) {
                        val lists = ArrayList<Maintenance.Device>()
                        objList.forEach {
                            val device = Maintenance.Device()
                            device.objId = it.id.toInt()
                            device.objName = it.name
                            device.objType = deviceTypeItem?.id?.toInt() ?: 0
                            device.stationName = mStation?.name ?: "unknown"
                            lists.add(device)
                        }
                        // New devices are appended to the record view's own list and skipped when
                        // contains finds a match under Maintenance.Device's equals, so re-picking
                        // a device does not add it twice.
                        val selected = layoutDeviceSelectRecordView.getData<Maintenance.Device>()
                        lists.forEach { device ->
                            if (!selected.contains(device)) {
                                selected.add(device)
                            }
                        }
                        layoutDeviceSelectRecordView.setData(selected)
                    }
                }
            }
        }
    }
}
