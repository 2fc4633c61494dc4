/*
 * Builds the form for creating or editing a maintenance record, with a Baidu map that shows the
 * chosen station and the customer location. onViewCreated sets up the shared widgets, then picks
 * an AddView or an EditView depending on whether the launching intent carries an "info" extra, and
 * then installs the common listeners. The chosen IView starts the presenter load, and the
 * presenter's result comes back through setData to that same IView, which fills the form and its
 * defaults. Picker screens report through onActivityResult or SublimePicker callbacks into shared
 * fields such as mStation, mRegUser, mRegDate and the proc dates, and newAddMaintenance and
 * checkSubmit read those fields back. Times are kept as Unix seconds and are multiplied by 1000
 * whenever a Calendar or formatter needs milliseconds.
 */
package com.jalnolin.application.maintenance.add

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.support.design.widget.Snackbar
import android.support.v4.app.FragmentManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView

import com.appeaser.sublimepickerlibrary.SublimePickerFragment
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker
import com.baidu.location.BDLocation
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.codinguser.android.contactpicker.ContactsPickerActivity
import com.jalnolin.application.R
import com.jalnolin.application.app.RequestCodes
import com.jalnolin.application.maintenance.requireView
import com.jalnolin.application.defect.SysUserPicker.UserPickerActivity
import com.jalnolin.application.maintenance.add.devices.MaintenanceDeviceSelectActivity
import com.jalnolin.application.station.picker2.StationPickActivity2
import com.jalnolin.common.app.imageselector.utils.TimeUtils
import com.jalnolin.common.model.DefectBean
import com.jalnolin.common.model.DialogItem
import com.jalnolin.common.model.ExpireDevice
import com.jalnolin.common.model.Maintenance
import com.jalnolin.common.model.Station
import com.jalnolin.common.model.SysUser
import com.jalnolin.common.utils.CoordTransform
import com.jalnolin.common.utils.MyOrientationListener
import com.jalnolin.common.utils.Rx
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.widget.PhotoGridView
import com.jalnolin.common.widget.TextItemViewLeft
import com.jalnolin.common.widget.recordlist.DefectRecordView
import com.jalnolin.common.widget.recordlist.NormalRecordView
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment
import com.tbruyelle.rxpermissions.RxPermissions

import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar

import kotlinx.android.synthetic.main.fragment_maintenance_add.*

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The content view is a ScrollView, and the model type is Any, so setData receives whatever object
 * the presenter delivers and leaves it to mIView to decide how to use it.
 */
class MaintenanceAddFragment : MvpLceFragment<ScrollView, Any, MaintenanceAddView, MaintenanceAddPresenter>(), MaintenanceAddView {

    /**
     * The station that is the maintenance subject. It is set by the station picker, by the
     * "device" extra in add mode, or from the plan info in edit mode. newAddMaintenance copies its
     * id and name, addStation draws its coordinates, and when it is null checkSubmit rejects the
     * form.
     */
    var mStation: Station? = null

    /**
     * Chosen entry of presenter.subTypes. Add mode defaults it to the first entry, and edit mode
     * matches it by id against info.subtype.
     */
    var mTaskType: DialogItem? = null

    /**
     * Chosen processing option. Its id is the key into presenter.mProcOption, which gives the
     * displayed name and the plan length used to default the end date.
     */
    var proOptionItem: DialogItem? = null

    /**
     * Registering user. Add mode takes it from the loaded SysUser, edit mode builds it from the
     * info, and the user picker can replace it.
     */
    var mRegUser: SysUser? = null

    /**
     * Processing window in Unix seconds. A value of 0 or below counts as unset and is replaced by
     * a default in setData, and clickProcDate seeds its range picker from these fields.
     */
    var procStartDate = 0
    var procEndDate = 0

    /**
     * Registration time in Unix seconds. The date and time labels replace any value of 0 or below
     * with the current time before they open the picker.
     */
    var mRegDate: Long = 0
    /**
     * Set once in onViewCreated. Until then loadData and setData do nothing, because they delegate
     * through a safe call.
     */
    var mIView: IView? = null
    /**
     * Created in settingMyLocation, which runs from initView inside onViewCreated, so it exists
     * before onResume starts it.
     */
    private lateinit var mOrientationListener: MyOrientationListener
    /**
     * Latest compass heading. It is used as the direction of the my-location marker.
     */
    private var mCurrentOrientation: Float = 0.toFloat()

    var mEdit = true

    /**
     * Options for the processing date-range picker. They are built lazily in clickProcDate and
     * then reused.
     */
    var options: SublimeOptions? = null
    /**
     * Options for the registration picker. They are built on first use and shared by the date
     * label and the time label.
     */
    var regOptions: SublimeOptions? = null

    /**
     * Filled in AddView.setData when the intent carries a "device" extra.
     */
    var device: ExpireDevice.Device? = null

    /**
     * Callback for the processing date range. It is created once in clickProcDate and writes
     * procStartDate and procEndDate.
     */
    var datePicker: SublimePickerFragment.Callback? = null
    var dateRegPicker: SublimePickerFragment.Callback? = null

    /**
     * Marker options for the station. When it is null there is no station marker, and zoomMyView
     * then has nothing to frame.
     */
    var zIndex: MarkerOptions? = null

    /**
     * Its id becomes objType for each device built in the 10086 branch of onActivityResult, or 0
     * when it is null.
     */
    var deviceTypeItem: DialogItem? = null

    var listDevicesAdapter: BaseAdapter? = null
    var listDefectsAdapter: BaseAdapter? = null

    /**
     * Sets up the widgets that both modes share: the subject label, the device list with name and
     * station columns, the add-device launcher, the defect list, the photo-grid injection and the
     * map. The cast of activity assumes the host is a MaintenanceAddActivity.
     */
    fun initView() {
        (requireView().findViewById<View>(R.id.maintenanceSubjectType) as TextItemViewLeft).setText(getString(R.string.station))

        (requireView().findViewById<View>(R.id.listDevices) as NormalRecordView).initAdapter<Maintenance.Device>(childFragmentManager,
                { it.objName ?: "" }, { it.stationName }, { _, _ -> })
        (requireView().findViewById<View>(R.id.listDevices) as NormalRecordView).addNewListenerToDevice { intent: Intent, requestCode: Int ->
            (requireView().findViewById<View>(R.id.listDevices) as NormalRecordView).putIntentStation(intent,
                    mStation)
            // The record view supplies the intent and request code. putIntentStation attaches the
            // mStation current at click time, and the result returns through onActivityResult,
            // which forwards it to NormalRecordView.
            startActivityForResult(intent, requestCode)
        }

        val listDefects = requireView().findViewById<View>(R.id.listDefects) as DefectRecordView
        // 0 is the value of View.VISIBLE.
        listDefects.setVisibility(0)
        listDefects.initView { intent: Intent -> startActivity(intent) }
        listDefects.addNewListener(this)

        // If the activity has no component yet, the photo grid is simply not injected.
        val maintenanceAddComponent = (activity as MaintenanceAddActivity).maintenanceAddComponent
        maintenanceAddComponent?.inject((requireView().findViewById<View>(R.id.addPhotos) as PhotoGridView))
        // Uses the presenter as a map listener, so it must run after super.onViewCreated, which
        // onViewCreated calls first.
        settingMyLocation()
    }

    /**
     * Installs the listeners common to both modes. It runs after the mode's own initView. The
     * customer checkbox toggles linearCustomerInfo, and newAddMaintenance and checkSubmit later
     * check that visibility to decide whether customer rows count.
     */
    fun eventRegister() {
        (requireView().findViewById<View>(R.id.maintenanceSubjectType) as TextItemViewLeft).setOnClickListener {
        }
        (requireView().findViewById<View>(R.id.maintenanceSubject) as TextItemViewLeft).setOnClickListener {
            StationPickActivity2.skipToPickStationByCompany(this@MaintenanceAddFragment, false, StationPickActivity2.PICK_BY_COMPANY, "id, name, subtype")
        }
        (requireView().findViewById<View>(R.id.taskType) as TextItemViewLeft).setOnClickListener {
            // subTypes stays null until the presenter has loaded, so a tap before then does
            // nothing.
            val subTypes = presenter.subTypes ?: return@setOnClickListener
            // The dialog items come from mapping subTypes in order, so the index `which` points
            // straight back into subTypes.
            AlertDialog.Builder(context)
                    .setItems(subTypes.map { item -> item.name }.toTypedArray()) { _, which ->
                        mTaskType = subTypes[which]
                        (requireView().findViewById<View>(R.id.taskType) as TextItemViewLeft).setText(subTypes[which].name)
                    }.show()
        }
        (requireView().findViewById<View>(R.id.registerDate) as TextView).setOnClickListener {
            // Whichever of the date or time labels is tapped first creates these options, and the
            // other label then reuses them.
            if (regOptions == null) {
                regOptions = SublimeOptions().setIs24HourView(true)
                        .setCanPickDateRange(false)
                        .setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER or SublimeOptions.ACTIVATE_TIME_PICKER)

            }
            // Starts from now, then replaces the time with the stored value. A stored 86400
            // seconds becomes 86400000 ms in the Calendar.
            val startCalendar = Calendar.getInstance()
            if (mRegDate <= 0) {
                mRegDate = startCalendar.timeInMillis / 1000
            }
            startCalendar.timeInMillis = mRegDate * 1000

            // Prefills the picker's hour, minute and date from mRegDate and opens it on the date
            // page.
            regOptions?.setTimeParams(startCalendar.get(Calendar.HOUR_OF_DAY), startCalendar.get(Calendar
                    .MINUTE), true)
                    ?.setDateParams(startCalendar)
                    ?.setPickerToShow(SublimeOptions.Picker.DATE_PICKER)
            if (dateRegPicker == null) {
                // A single RegSublimePicker instance serves both labels, and it writes mRegDate
                // and both labels.
                dateRegPicker = RegSublimePicker()
            }
            SublimePickerFragment.show(fragmentManager, regOptions!!, dateRegPicker!!)
        }

        (requireView().findViewById<View>(R.id.registerTime) as TextView).setOnClickListener {
            if (regOptions == null) {
                regOptions = SublimeOptions().setIs24HourView(true)
                        .setCanPickDateRange(false)
                        .setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER or SublimeOptions.ACTIVATE_TIME_PICKER)

            }
            val startCalendar = Calendar.getInstance()
            if (mRegDate <= 0) {
                mRegDate = startCalendar.timeInMillis / 1000
            }
            startCalendar.timeInMillis = mRegDate * 1000

            // Works the same as the date label, except the picker opens on the time page.
            regOptions?.setTimeParams(startCalendar.get(Calendar.HOUR_OF_DAY), startCalendar.get(Calendar.MINUTE),
                    true)
                    ?.setDateParams(startCalendar)
                    ?.setPickerToShow(SublimeOptions.Picker.TIME_PICKER)
            if (dateRegPicker == null) {
                dateRegPicker = RegSublimePicker()
            }
            SublimePickerFragment.show(fragmentManager, regOptions!!, dateRegPicker!!)
        }
        (requireView().findViewById<View>(R.id.registerUser) as TextItemViewLeft).setOnClickListener {
            // Single-selection user picker. onActivityResult reads the first user from
            // "member_list_bean" under REQUEST_CODE_PICKER_REG_USER.
            val intent = Intent(context, UserPickerActivity::class.java)
            intent.putExtra("USER_PICKER_MODEL", UserPickerActivity.USER_SINGLE_PICKER)
            startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_REG_USER)
        }
        (requireView().findViewById<View>(R.id.checkCustomerInfo) as CheckBox)
                .setOnCheckedChangeListener { _, isChecked ->
                    requireView().findViewById<View>(R.id.linearCustomerInfo).visibility =
                            if (isChecked) View.VISIBLE else View.GONE
                }
        (requireView().findViewById<View>(R.id.imgContact) as ImageView).setOnClickListener {
            // Uses row code 0 (10030), the same code as the first child of linear_customer_add.
            // onActivityResult therefore writes the picked contact into that row, and drops it if
            // there are no rows.
            ContactsPickerActivity.toActivity(this@MaintenanceAddFragment, getCustomerPickerCode(0))
        }
        (requireView().findViewById<View>(R.id.editCustomerAddress) as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // Stores the text only when customerAdress already exists. Anything typed
                    // while it is null is not kept in the presenter.
                    presenter.customerAdress?.address = s.toString()
                }
            }
        })
        (requireView().findViewById<View>(R.id.imgCustomerAddress) as ImageView).setOnClickListener {
            // Turns the location layer back on and zooms to the device position, with first set to
            // false.
            mapView.map.isMyLocationEnabled = true
            zoomToMyLocation(false)
        }
        (requireView().findViewById<View>(R.id.submit) as TextView).setOnClickListener(EventRegisterSaveClickListener(this))
    }

    /**
     * Redraws the station marker. clear() removes every overlay first. A station whose coordinates
     * are both 0.0 counts as having no position and gets no marker, which also leaves any earlier
     * zIndex in place.
     */
    internal fun addStation() {
        mapView.map.clear()
        val station = mStation
        if (station != null) {
            if (station.latitude != 0.0 || station.logitude != 0.0) {
                // The position goes through CoordTransform.wgs84tobd09. The icon gets a random
                // rotation between 0 and 180 degrees, and the maximum z-index keeps it above the
                // other overlays.
                zIndex = MarkerOptions()
                        .flat(true)
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.station_1))
                        .position(CoordTransform.wgs84tobd09(station.latitude, station.logitude))
                        .rotate((180 * Math.random()).toFloat()).zIndex(Integer.MAX_VALUE)
                // zIndex was assigned just above, so the assertion holds.
                mapView.map.addOverlay(zIndex!!)
            }
        }
    }

    /**
     * Frames the station and the customer location together. With no station marker it leaves the
     * map as it is.
     */
    override fun zoomMyView() {
        if (zIndex == null) {
            return
        }
        val builder = LatLngBounds.Builder()

        zIndex?.let {
            builder.include(it.position)
            presenter.customerAdress?.latLng?.let { latLng ->
                builder.include(latLng)
                // Reflects the station through the customer point so that the customer ends up at
                // the centre of the bounds. For example, station latitude 30.0 and customer
                // latitude 30.2 give 30.4, and the bounds span 30.0 to 30.4.
                val centerXInCInLines = latLng.latitude + (latLng.latitude - it.position.latitude)
                val centerYInCInLines = latLng.longitude + (latLng.longitude - it.position.longitude)
                builder.include(LatLng(centerXInCInLines, centerYInCInLines))
            }
        }
        val latLngBounds = builder.build()
        zoomTo(latLngBounds)
    }

    /**
     * Passes half of the map view's width and height as size arguments. Before layout, both are 0.
     */
    fun zoomTo(bounds: LatLngBounds) {
        mapView.map.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds,
                (mapView.width * 0.5).toInt(),
                (mapView.height * 0.5).toInt()))
    }

    /**
     * On Android M and above it asks for fine location at runtime and only continues when
     * permission is granted, so a denial does nothing. Older versions grant the permission at
     * install time.
     */
    fun zoomToMyLocation(first: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions.getInstance(context).request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(object : SimpleSubscriber<Boolean>(javaClass) {
                        override fun onNext(granted: Boolean?) {
                            if (granted == true) {
                                presenter.zoomToMyLocation(first, context)
                            }
                        }
                    })
        } else {
            presenter.zoomToMyLocation(first, context)
        }
    }

    /**
     * When the system says a rationale should be shown, the request waits behind an indefinite
     * Snackbar until the user taps its action. Otherwise it requests at once with the caller's
     * request code.
     */
    internal fun requestPermission(requestCode: Int) {
        if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            Snackbar.make(mapView, "请为应用授予相应权限", Snackbar.LENGTH_INDEFINITE)
                    .setAction("ok") {
                        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), requestCode)
                    }.show()
        } else {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), requestCode)
        }
    }


    /**
     * Presenter callback: places the location marker and animates to zoom level 18.
     */
    override fun zoomToMyLocation(bdLocation: BDLocation) {
        setMyLocation(bdLocation)
        zoomTo(LatLng(bdLocation.latitude, bdLocation.longitude), 18f)
    }

    /**
     * Builds the location data with the current heading and no accuracy. The orientation listener
     * later copies this accuracy forward.
     */
    fun setMyLocation(bdLocation: BDLocation) {
        val locData = MyLocationData.Builder()
                .direction(mCurrentOrientation)
                .latitude(bdLocation.latitude)
                .longitude(bdLocation.longitude).build()
        mapView.map.setMyLocationData(locData)
    }

    /**
     * Animates the map to centre on this point at the given zoom.
     */
    fun zoomTo(center: LatLng?, zoom: Float) {
        mapView.map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(center, zoom))
    }

    /**
     * Setting this text fires the TextWatcher in eventRegister, which copies the text back into
     * presenter.customerAdress.address.
     */
    override fun setAddress(it: String) {
        editCustomerAddress.setText(it)
    }

    /**
     * Strategy for one form mode. initView runs before eventRegister, loadData is reached through
     * the fragment's loadData, and setData receives the presenter payload.
     */
    interface IView {
        fun initView()
        fun loadData()
        fun <T> setData(data: T)
    }

    /**
     * Mode used when the intent has no "info" extra. It shows the customer section controls and
     * fills defaults for a new record.
     */
    inner class AddView : IView {
        val fragment get() = this@MaintenanceAddFragment

        override fun initView() {
            requireView().findViewById<View>(R.id.checkCustomerInfo).visibility = View.VISIBLE
            addPhotos.initView(this@MaintenanceAddFragment, 4, true)
            requireView().findViewById<View>(R.id.btn_add_custom).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.btn_add_custom).setOnClickListener {
                // each added customer row gets its own contact picker request code
                val index = linear_customer_add.childCount
                // index is taken before addView, so it equals the slot the new row occupies. For
                // example, the third row has index 2 and picker code 12030.
                val customerView = layoutInflater.inflate(R.layout.item_customer_add, linear_customer_add, false)
                customerView.findViewById<View>(R.id.imgContact).setOnClickListener {
                    ContactsPickerActivity.toActivity(this@MaintenanceAddFragment, getCustomerPickerCode(index))
                }
                linear_customer_add.addView(customerView)
            }
        }

        override fun loadData() {
            presenter.loadData()
        }

        /**
         * Only reacts to a SysUser payload. That user becomes the registrant, the registration
         * time becomes now, and the processing option, dates, task type and optional device are
         * given defaults.
         */
        override fun <T> setData(data: T) {
            if (data is SysUser) {
                mRegUser = data
                (requireView().findViewById<View>(R.id.registerUser) as TextItemViewLeft).setText(data.name)
                mRegDate = Calendar.getInstance().timeInMillis / 1000
                setRegDate()
                // The default option is the second entry, so procOptionList needs at least two
                // items.
                proOptionItem = presenter.procOptionList[1]
                // mProcOption is keyed by the option id as an Int. A null id falls back to key 0.
                presenter.mProcOption?.let {
                    it[proOptionItem?.id?.toInt() ?: 0]?.let { workOrderProc ->
                        (requireView().findViewById<View>(R.id.layout_procOption) as TextItemViewLeft).setText(workOrderProc.name)
                    }
                }
                (requireView().findViewById<View>(R.id.layout_procOption) as TextItemViewLeft).setOnClickListener {
                    val procOptions = presenter.procOptionList
                    AlertDialog.Builder(context)
                            .setItems(procOptions.map { item -> item.name }.toTypedArray()) { _, which ->
                                proOptionItem = procOptions[which]
                                (requireView().findViewById<View>(R.id.layout_procOption) as TextItemViewLeft)
                                        .setText(procOptions[which].name)
                            }.show()
                }
                // Keeps values that are already set. When no start is set, the start becomes now
                // in seconds.
                procStartDate = if (procStartDate > 0) procStartDate else (Calendar.getInstance().timeInMillis / 1000).toInt()
                // A default end is start plus the option's plan, both in seconds. For example,
                // start 1000 and plan 86400 give 87400. Without a matching entry, the end equals
                // the start.
                procEndDate = if (procEndDate > 0) procEndDate else presenter.mProcOption?.let {
                    it[proOptionItem?.id?.toInt() ?: 0]?.let { workOrderProc -> procStartDate + workOrderProc.plan }
                            ?: procStartDate
                } ?: procStartDate
                (requireView().findViewById<View>(R.id.layout_procStartDate) as TextView).setOnClickListener {
                    // The start and end labels open the same range picker.
                    clickProcDate(childFragmentManager)
                }
                (requireView().findViewById<View>(R.id.layout_procEndDate) as TextView).setOnClickListener {
                    clickProcDate(childFragmentManager)
                }
                initOptionDate(procStartDate, procEndDate)

                presenter.subTypes?.let {
                    // The first subtype becomes the default task type.
                    mTaskType = it[0] ?: null
                    mTaskType?.let {
                        (requireView().findViewById<View>(R.id.taskType) as TextItemViewLeft).setText(mTaskType?.name)
                    }
                }
                // A "device" extra preselects that one device and its station. The station gets
                // only an id and a name, so addStation is not called and no marker appears.
                device = (activity?.intent?.getSerializableExtra("device") as ExpireDevice.Device?)?.let {
                    val list = mutableListOf<Maintenance.Device>()
                    list.add(Maintenance.Device().apply {
                        objId = it.obj_id
                        objName = it.obj_name
                        objType = it.obj_type
                        stationName = it.station_name
                    })
                    listDevices.setData(list)
                    mStation = Station().apply {
                        id = it.station.toLong()
                        name = it.station_name
                    }
                    (requireView().findViewById<View>(R.id.maintenanceSubject) as TextItemViewLeft).setText(it.station_name)
                    it
                }
            }
        }
    }

    /**
     * Mode used when the intent carries an "info" extra. It fills the form from that plan rather
     * than from the presenter payload.
     */
    inner class EditView : IView {
        val fragment get() = this@MaintenanceAddFragment
        /**
         * The plan being edited. loadData sets it from the intent, and setData writes defaulted
         * fields back into it.
         */
        var info: Maintenance.PlanInfo? = null

        override fun initView() {
            // Edit mode hides the customer checkbox and the submit button, and shows the delete
            // and save actions instead.
            requireView().findViewById<View>(R.id.checkCustomerInfo).visibility = View.GONE
            addPhotos.initView(this@MaintenanceAddFragment, 4, true)
            requireView().findViewById<View>(R.id.del).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.submit).visibility = View.GONE
            requireView().findViewById<View>(R.id.tv_save).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.del).setOnClickListener(EditViewInitViewClickListener(this))
            requireView().findViewById<View>(R.id.tv_save).setOnClickListener(EditViewInitViewSubmitClickListener(this))
        }

        /**
         * Loads only when the extra is present. The cast assumes the extra is a
         * Maintenance.PlanInfo.
         */
        override fun loadData() {
            activity?.intent?.getSerializableExtra("info")?.let {
                info = it as Maintenance.PlanInfo
                presenter.loadData()
            }
        }

        /**
         * The payload is ignored. Arrival of data only triggers filling the form from info, and
         * nothing happens while info is null.
         */
        override fun <T> setData(data: T) {
            info?.let {
                // An unset option of 0 or below falls back to the id of the second list entry, the
                // same default as add mode.
                info?.procOption = if (info!!.procOption <= 0) {
                    presenter.procOptionList[1].id.toInt()
                } else {
                    info!!.procOption
                }
                presenter.mProcOption?.let {
                    val workOrderProc = it[info!!.procOption]
                    if (workOrderProc != null) {
                        (requireView().findViewById<View>(R.id.layout_procOption) as TextItemViewLeft).setText(workOrderProc.name)
                    }
                }
                // Finds the list item whose id matches. If none matches, proOptionItem keeps its
                // earlier value.
                for (dialogItem in presenter.procOptionList) {
                    if (dialogItem.id.toInt() == info!!.procOption) {
                        proOptionItem = dialogItem
                        break
                    }
                }
                (requireView().findViewById<View>(R.id.layout_procOption) as TextItemViewLeft).setOnClickListener {
                    val procOptions = presenter.procOptionList
                    AlertDialog.Builder(context)
                            .setItems(procOptions.map { item -> item.name }.toTypedArray()) { _, which ->
                                info?.procOption = procOptions[which].id.toInt()
                                proOptionItem = procOptions[which]
                                (requireView().findViewById<View>(R.id.layout_procOption) as TextItemViewLeft)
                                        .setText(procOptions[which].name)
                            }.show()
                }
                // An unset start becomes now in seconds.
                info?.procStartDate = if (info!!.procStartDate > 0) {
                    info!!.procStartDate
                } else {
                    (Calendar.getInstance().timeInMillis / 1000).toInt()
                }
                // An unset end becomes start plus the option's plan. It becomes the start when
                // there is no entry, or 0 when info or the option map is missing.
                info?.procEndDate = if (info!!.procEndDate > 0) {
                    info!!.procEndDate
                } else {
                    presenter.mProcOption?.let {
                        val workOrderProc = it[info!!.procOption]
                        if (workOrderProc != null) {
                            info?.let {
                                it.procStartDate + workOrderProc.plan
                            } ?: 0
                        } else {
                            info?.procStartDate ?: 0
                        }
                    } ?: info?.procStartDate ?: 0
                }
                // Copies the defaulted window into the fragment fields, which clickProcDate and
                // newAddMaintenance read.
                procStartDate = info?.procStartDate ?: 0
                procEndDate = info?.procEndDate ?: 0
                (requireView().findViewById<View>(R.id.layout_procStartDate) as TextView).setOnClickListener {
                    clickProcDate(childFragmentManager)
                }
                (requireView().findViewById<View>(R.id.layout_procEndDate) as TextView).setOnClickListener {
                    clickProcDate(childFragmentManager)
                }
                initOptionDate(info!!.procStartDate, info!!.procEndDate)

                // The station is rebuilt from objId and objName only, with no coordinates, so no
                // marker is drawn.
                mStation = Station().apply {
                    id = it.objId.toLong()
                    name = it.objName
                }
                (requireView().findViewById<View>(R.id.maintenanceSubject) as TextItemViewLeft).setText(it.objName)
                (requireView().findViewById<View>(R.id.riskGradeNormal) as RadioButton).isChecked = it.level == 0
                presenter.subTypes?.let {
                    for (item in it) {
                        // The loop does not break, so the last matching subtype wins.
                        if (item.id.toInt() == info!!.subtype) {
                            mTaskType = item
                            (requireView().findViewById<View>(R.id.taskType) as TextItemViewLeft).setText(item.name)
                        }
                    }
                }
                (requireView().findViewById<View>(R.id.maintenanceContent) as EditText).setText(info?.content ?: "unknow")

                // Photos are stored as one comma-separated string of URLs.
                it.photos?.let { photosUrl ->
                    addPhotos.setPhotos(photosUrl.split(","))
                }
                // regDate is already in seconds, so it goes into mRegDate unchanged.
                mRegDate = it.regDate.toLong()
                setRegDate()
                mRegUser = SysUser().apply {
                    id = info!!.regUser.toLong()
                    name = info!!.regUsername
                }
                (requireView().findViewById<View>(R.id.registerUser) as TextItemViewLeft).setText(info?.regUsername)

                (it.devices as MutableList<Maintenance.Device>?)?.let {
                    listDevices.setData(it)
                }
                (it.tasks as MutableList<DefectBean>?)?.let {
                    listDefects.data = it
                }
            }
        }
    }

    /**
     * pullToRefresh is ignored. Nothing loads until mIView is set.
     */
    override fun loadData(pullToRefresh: Boolean) {
        mIView?.loadData()
    }

    /**
     * The non-null assertion throws if the host activity has no component.
     */
    override fun createPresenter(): MaintenanceAddPresenter {
        return (activity as MaintenanceAddActivity?)?.maintenanceAddComponent
                ?.presenter()!!
    }

    /**
     * Formats mRegDate, after converting it to milliseconds, into separate date and time labels.
     */
    fun setRegDate() {
        (requireView().findViewById<View>(R.id.registerDate) as TextView)
                .setText(TimeUtils.timeFormat(mRegDate * 1000, "yyyy.MM.dd"))
        (requireView().findViewById<View>(R.id.registerTime) as TextView)
                .setText(TimeUtils.timeFormat(mRegDate * 1000, "HH:mm:ss"))
    }

    /**
     * Hands the presenter result to the current mode. Nothing happens while mIView is null.
     */
    override fun setData(data: Any) {
        mIView?.setData(data)
    }

    /**
     * Shows the exception message, or a fixed fallback string when there is none.
     */
    override fun getErrorMessage(e: Throwable?, pullToRefresh: Boolean): String {
        return e?.message ?: "unknow"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_maintenance_add, container, false)
    }

    /**
     * The order matters. Shared widgets come first, then the mode's widgets, then mIView is
     * stored, then the shared listeners are installed, and only then does the load start, so
     * setData finds a mode ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Only the presence of "info" decides the mode, and its type is checked later in
        // EditView.loadData.
        val iView: IView = if (activity?.intent?.let {
                    it.getSerializableExtra("info")
                } == null) {
            AddView()
        } else {
            EditView()
        }
        iView.initView()
        mIView = iView
        eventRegister()
        loadData(true)
    }

    /**
     * Any result other than OK returns early, so the record views and photo grid never see
     * cancelled results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == RequestCodes.REQUEST_CODE_PICKER_STATION) {
            // The picked station may have no coordinates. They are fetched on the io scheduler and
            // applied on the main thread, and then the marker is redrawn and the map reframed.
            data?.getParcelableExtra<Station>("SELECTED_STATION")?.let {
                mStation = it;
                (requireView().findViewById<View>(R.id.maintenanceSubject) as TextItemViewLeft).setText(it.name)
                presenter.getStationInfo(it.id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : SimpleSubscriber<Station>(it.javaClass) {
                            override fun onNext(stationInfo: Station?) {
                                if (stationInfo != null) {
                                    // Writes into the picked object, which is the same instance
                                    // now held in mStation.
                                    it.latitude = stationInfo.latitude
                                    it.logitude = stationInfo.logitude
                                }
                                addStation()
                                zoomMyView()
                            }
                        })
            }
        } else if (requestCode == RequestCodes.REQUEST_CODE_PICKER_REG_USER) {
            // Only the first user of the list is used. A null or empty list leaves the registrant
            // as it was.
            val result = data?.getParcelableArrayListExtra<SysUser>("member_list_bean")
            if (result != null && result.size != 0) {
                (requireView().findViewById<View>(R.id.registerUser) as TextItemViewLeft).setText(result[0].name)
                mRegUser = result[0]
            }
        } else if (requestCode == 10086) {
            data?.getParcelableArrayListExtra<SysUser>("member_list_bean")
            // Each returned user becomes one device with that user's id and name. The new list
            // replaces the current device list.
            data?.getParcelableArrayListExtra<SysUser>("member_list_bean")?.let {
                val list = mutableListOf<Maintenance.Device>()
                it.forEach {
                    list.add(Maintenance.Device().apply {
                        objId = it.id.toInt()
                        objName = it.name
                        objType = deviceTypeItem?.id?.toInt() ?: 0
                    })
                }
                listDevices.setData(list)
            }
        }
        // Finds the customer row whose picker code matches and fills its name and phone. For
        // example, code 12030 selects row 2.
        for (i in 0 until linear_customer_add.childCount) {
            if (requestCode == getCustomerPickerCode(i)) {
                val phone = data!!.getStringExtra("phone_number")
                val customer = data.getStringExtra("contact_name")
                val view = linear_customer_add.getChildAt(i)
                view.findViewById<EditText>(R.id.tvPhoneExplain).setText(customer)
                view.findViewById<EditText>(R.id.editPhone).setText(phone)
                break
            }
        }
        (requireView().findViewById<View>(R.id.listDevices) as NormalRecordView)
                .onActivityResult(requestCode, resultCode, data)
        (requireView().findViewById<View>(R.id.listDefects) as DefectRecordView).onActivityResult(requestCode, resultCode, data)
        addPhotos.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Receives the registration date and time. Seconds are set to 0, and the result is stored in
     * mRegDate as Unix seconds and shown on both labels.
     */
    inner class RegSublimePicker : SublimePickerFragment.Callback {
        override fun onCancelled() {}

        override fun onDateTimeRecurrenceSet(selectedDate: SelectedDate,
                                             hourOfDay: Int, minute: Int,
                                             recurrenceOption:
                                             SublimeRecurrencePicker.RecurrenceOption,
                                             recurrenceRule: String?) {
            val startCalender = selectedDate.startDate
            startCalender.set(Calendar.HOUR_OF_DAY, hourOfDay)
            startCalender.set(Calendar.MINUTE, minute)
            startCalender.set(Calendar.SECOND, 0)
            mRegDate = startCalender.timeInMillis / 1000
            (requireView().findViewById<View>(R.id.registerDate) as TextView).text =
                    TimeUtils.timeFormat(startCalender.timeInMillis, "yyyy.MM.dd")
            (requireView().findViewById<View>(R.id.registerTime) as TextView).text =
                    TimeUtils.timeFormat(startCalender.timeInMillis, "HH:mm:ss")
        }

    }

    data class CustomerInfo constructor(var name: String, var phone: String)

    private fun pickDevices() {
        val intent = Intent(context, MaintenanceDeviceSelectActivity::class.java)
        intent.putExtra("station", mStation as Parcelable?)
        intent.putExtra("devices", ArrayList(((requireView().findViewById<View>(R.id.listDevices) as NormalRecordView).getData<Maintenance.Device>())) as Serializable)
        startActivityForResult(intent, RequestCodes.REQUEST_CODE_MAINTENANCE_DEVICE_SELECT)
    }

    /**
     * Gathers the form into a new record. Task type, registrant and processing option fall back to
     * 0 when unset. objType is always 1.
     */
    internal fun newAddMaintenance(): Maintenance.Add {
        return Maintenance.Add().apply {
            mStation?.let {
                objId = it.id.toInt()
                objName = it.name
            }
            objType = 1
            content = (requireView().findViewById<View>(R.id.maintenanceContent) as EditText).text.toString()
            level = if ((requireView().findViewById<View>(R.id.riskGradeNormal) as RadioButton).isChecked) 0 else 1
            subtype = mTaskType?.let { it.id.toInt() } ?: 0
            regDate = mRegDate.toInt()
            mRegUser?.let {
                regUser = it.id.toInt()
                regUsername = it.name
            }
            photos = addPhotos.photos
            devices = (requireView().findViewById<View>(R.id.listDevices) as NormalRecordView).getData<Maintenance.Device>()
            tasks = Maintenance.Helper.convertDefectToTask((requireView().findViewById<View>(R.id.listDefects) as DefectRecordView).data)
            procOption = proOptionItem?.id?.toInt() ?: 0
            procStartDate = this@MaintenanceAddFragment.procStartDate
            procEndDate = this@MaintenanceAddFragment.procEndDate
            // Customer fields are filled only when the customer section is visible. Rows missing a
            // name or a phone are skipped, and names and phones are joined with commas in matching
            // order.
            if ((requireView().findViewById<View>(R.id.linearCustomerInfo) as LinearLayout).visibility == View.VISIBLE) {
                val userNames = ArrayList<String>()
                val customerPhones = ArrayList<String>()
                for (i in 0 until (requireView().findViewById<View>(R.id.linear_customer_add) as LinearLayout).childCount) {
                    val customerInfoView = (requireView().findViewById<View>(R.id.linear_customer_add) as LinearLayout).getChildAt(i)
                    val name = customerInfoView.findViewById<EditText>(R.id.tvPhoneExplain).text?.toString()
                            ?: ""
                    val phone = customerInfoView.findViewById<EditText>(R.id.editPhone).text?.toString()
                            ?: ""
                    if (name.isNotBlank() && phone.isNotBlank()) {
                        userNames.add(name)
                        customerPhones.add(phone)
                    }
                }
                // With no complete rows, neither the customer fields nor the customer address are
                // set.
                if (userNames.isNotEmpty()) {
                    customerUsername = TextUtils.join(",", userNames)
                    customerPhone = TextUtils.join(",", customerPhones)
                    presenter.customerAdress?.let {
                        customerAddress = it.address
                        customerLatitude = it.latLng.latitude
                        customerLogitude = it.latLng.longitude
                    }
                }
            }
        }
    }

    /**
     * Returns true when the form can be sent. Otherwise it shows the message in a single-button
     * dialog and returns false. The basic checks keep only the first failure.
     */
    internal fun checkSubmit(): Boolean {
        var toastString = ""
        if (mStation == null) {
            toastString = "站点不能为空"
        } else if (mTaskType == null) {
            toastString = "任务类型不能为空"
        } else if ((requireView().findViewById<View>(R.id.maintenanceContent) as EditText).text.isEmpty()) {
            toastString = "任务内容不能为空"
        } else if (mRegUser == null) {
            toastString = "登记人不能为空"
        } else if (mRegDate <= 0) {
            toastString = "登记日期不能为空"
        } else if (proOptionItem == null) {
            toastString = "处理意见不能为空"
        }

        // The customer checks run after the basic ones and overwrite their message. A row with
        // only one of name or phone fails, and the last such row decides the text.
        if ((requireView().findViewById<View>(R.id.linearCustomerInfo) as LinearLayout).visibility == View.VISIBLE) {
            // With no rows, the range 0..-1 is empty.
            for (i in 0..((requireView().findViewById<View>(R.id.linear_customer_add) as LinearLayout).childCount - 1)) {
                val customerInfoView = (requireView().findViewById<View>(R.id.linear_customer_add) as LinearLayout).getChildAt(i)
                val name = customerInfoView.findViewById<EditText>(R.id.tvPhoneExplain).text?.toString() ?: ""
                val phone = customerInfoView.findViewById<EditText>(R.id.editPhone).text?.toString() ?: ""
                if ((phone.isNotBlank() && name.isBlank()) || (phone.isBlank() && name.isNotBlank())) {
                    if (phone.isBlank()) {
                        toastString = "$name" + "的手机号不能为空"
                    }
                    if (name.isBlank()) {
                        toastString = phone + "的昵称不能为空"
                    }
                }
            }
            // The missing-address message is used only when nothing else has failed.
            if (toastString.isBlank() && presenter.customerAdress == null) {
                toastString = "检修地址不能为空"
            }
        }

        if (toastString.isEmpty()) {
            return true
        } else {
            Rx.confirmationSingleDialog(childFragmentManager,
                    toastString, getString(R.string.ok))
                    .subscribe(object : SimpleSubscriber<Boolean>(javaClass) {
                        override fun onNext(aBoolean: Boolean?) {}
                    })
            return false
        }
    }

    /**
     * Connects the map to the presenter and the compass, and stops the outer ScrollView from
     * taking over gestures that start on the map.
     */
    fun settingMyLocation() {
        mapView.map.setOnMapStatusChangeListener(presenter)
        // While a finger is on the map, the ScrollView is told not to intercept, so drags pan the
        // map. On ACTION_UP the ScrollView gets interception back. Returning false leaves the
        // event to the map.
        mapView.getChildAt(0).setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                contentView.requestDisallowInterceptTouchEvent(false);
            } else {
                contentView.requestDisallowInterceptTouchEvent(true);
            }
            false
        }
        // Normal follow mode with direction enabled and the default marker icon.
        val config = MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null)
        mapView.map.setMyLocationConfigeration(config)
        mapView.map.isMyLocationEnabled = true
        mOrientationListener = MyOrientationListener(context)
        // On each heading change, the current location is rebuilt with the new direction and the
        // old accuracy and position. Nothing happens until a location exists or while the heading
        // is unchanged.
        mOrientationListener.setmOnOrientationListener { x ->
            mCurrentOrientation = x
            val baiduMap = mapView.map
            val old = baiduMap.locationData
            if (old != null && old.direction != x) {
                val locData = MyLocationData.Builder()
                        .direction(mCurrentOrientation)
                        .accuracy(old.accuracy)
                        .latitude(old.latitude)
                        .longitude(old.longitude).build()
                mapView.map.setMyLocationData(locData)
            }
        }

    }

    /**
     * Gives each customer row its own request code, 1000 apart. For example, row 0 gets 10030 and
     * row 3 gets 13030.
     */
    fun getCustomerPickerCode(index: Int): Int {
        return index * 1000 + 10030
    }

    /**
     * The map view and the compass follow the fragment's resume and pause.
     */
    override fun onResume() {
        super.onResume()
        mapView.onResume()
        mOrientationListener.start()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
        mOrientationListener.stop()
    }

    /**
     * The map view is destroyed together with the fragment's view.
     */
    override fun onDestroyView() {
        if (null != mapView) {
            mapView.onDestroy()
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (null != mapView) {
            mapView.onDestroy()
        }
    }

    /**
     * Opens a date-only range picker seeded with the current processing window. The selected start
     * is moved to 00:00:00 and the end to 23:59:59, and then both labels are refreshed.
     */
    fun clickProcDate(fragmentManager: FragmentManager) {
        if (options == null) {
            options = SublimeOptions()
                    .setIs24HourView(true)
                    .setCanPickDateRange(true)
                    .setPickerToShow(SublimeOptions.Picker.DATE_PICKER)
                    .setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER)

        }
        if (datePicker == null) {
            datePicker = object : SublimePickerFragment.Callback {
                override fun onCancelled() {

                }

                override fun onDateTimeRecurrenceSet(
                    selectedDate: SelectedDate?,
                    hourOfDay: Int,
                    minute: Int,
                    recurrenceOption: SublimeRecurrencePicker.RecurrenceOption?,
                    recurrenceRule: String?
                ) {
                    selectedDate?.startDate?.let {
                        it.set(Calendar.HOUR_OF_DAY, 0)
                        it.set(Calendar.MINUTE, 0)
                        it.set(Calendar.SECOND, 0)
                        // For example, a start day picked at any time of day is stored as that
                        // day's midnight, in seconds.
                        procStartDate = (it.timeInMillis / 1000).toInt()
                    }
                    selectedDate?.endDate?.let {
                        it.set(Calendar.HOUR_OF_DAY, 23)
                        it.set(Calendar.MINUTE, 59)
                        it.set(Calendar.SECOND, 59)
                        procEndDate = (it.timeInMillis / 1000).toInt()
                    }
                    initOptionDate(procStartDate, procEndDate)
                }
            }
        }
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        // Multiplying by 1000L keeps the product a Long. Seconds times 1000 would overflow an Int.
        start.timeInMillis = procStartDate * 1000L
        end.timeInMillis = procEndDate * 1000L
        options?.setDateParams(start, end)
        SublimePickerFragment.show(fragmentManager, options!!, datePicker!!)

    }

    /**
     * Formats both processing dates, given as Unix seconds, as year-month-day. The 1000L
     * multiplier avoids Int overflow.
     */
    fun initOptionDate(start: Int, end: Int) {
        (requireView().findViewById<View>(R.id.layout_procStartDate) as TextView).text =
                TimeUtils.timeFormat(start * 1000L, "yyyy-MM-dd")
        (requireView().findViewById<View>(R.id.layout_procEndDate) as TextView).text =
                TimeUtils.timeFormat(end * 1000L, "yyyy-MM-dd")
    }

}
