/*
 * Drives the RecyclerView of a station inspection record. One InspectionStationRecordDetails
 * becomes fixed section rows around a run of per-device measurement rows, and which rows appear
 * depends on editStatus. setDetails flattens device_info into devicesList, plus the header entries
 * in groupList and groupMap, on an io thread, then swaps the list in on the main thread.
 * getItemViewType and getRealPosition map positions onto fixed rows or devicesList entries, so
 * mItemCount, editStatus and devicesList must agree. The first station-info and work-info holders
 * bound are cached, and saveBefore, startCheck, isChanged, setProUser and addPhoto act through
 * them. isChanged compares details with baselines kept in view tags.
 */
package com.jalnolin.application.inspections.stationrecord

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.appeaser.sublimepickerlibrary.SublimePickerFragment
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker
import com.jalnolin.application.R
import com.jalnolin.application.app.RequestCodes
import com.jalnolin.application.defect.SysUserPicker.UserPickerActivity
import com.jalnolin.common.app.imageselector.ImageConfig
import com.jalnolin.common.app.imageselector.ImageSelector
import com.jalnolin.common.app.imageselector.PicassoLoader
import com.jalnolin.common.app.imageselector.utils.TimeUtils
import com.jalnolin.common.model.InspectionDevice
import com.jalnolin.common.model.InspectionRecordDeviceView
import com.jalnolin.common.model.InspectionRecordMeasureView
import com.jalnolin.common.model.InspectionRecordMeasureView.GroupType
import com.jalnolin.common.model.InspectionStationRecordDetails
import com.jalnolin.common.utils.Rx
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.utils.Utils
import com.jalnolin.common.widget.DefectListView
import com.jalnolin.common.widget.DigitalClock
import com.jalnolin.common.widget.IGridView
import com.jalnolin.common.widget.ImageBrowsing.ImageDetailsActivity
import com.jalnolin.common.widget.TextInputValueView
import com.jalnolin.common.widget.TextItemView
import com.jalnolin.common.widget.TextItemViewLeft
import com.jalnolin.common.widget.checkindetailsitem.CheckInDetailsItem
import com.jalnolin.common.widget.listView.CommonAdapter
import com.jalnolin.common.widget.listView.FullListView
import com.squareup.picasso.Picasso
import com.tbruyelle.rxpermissions.RxPermissions

import java.io.File
import java.io.Serializable
import java.util.Calendar

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class InspectionRecordDetailsAdapter(val fragment: InspectionRecordDetailsFragmentKt) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnHasChangeData {
    /**
     * Labels from the power_point_info string array. Indexes 0 to 3 title the four power point
     * header values, and 4 and 5 title the month demand and mean power factor rows, so the array
     * needs at least six entries.
     */
    private val mPowerPoint: Array<String> = fragment.resources.getStringArray(R.array.power_point_info)
    /**
     * Row count returned by getItemCount. setDetails assigns it only on its path without device
     * info (0, 3, 4 or 5), and setMItemCount can set it. getItemViewType reads it through
     * itemCount to find the trailing rows.
     */
    private var mItemCount: Int = 0
    private var isEdit = false
    /**
     * Raised by setOnHasChangeData from the measurement text watchers. isChanged treats it as a
     * change on its own, and only setHasChanged or setOnHasChangeData clear it.
     */
    private var hasChanged = false
    private var details: InspectionStationRecordDetails? = null
    /**
     * Holds one of the EditStatus values. It picks the row layout in setDetails and
     * getItemViewType and the offset in getRealPosition and getViewPosition. It also decides which
     * controls exeEdit, inspectionEdit, timeStartEdit and timeEndEdit allow.
     */
    private var editStatus = EditStatus.NOT_START.value
    /**
     * Flattened measurement rows in display order: adapter position p maps to entry
     * getRealPosition(p). The whole content is replaced on the main thread at the end of the
     * setDetails pipeline.
     */
    val devicesList: MutableList<InspectionRecordMeasureView> = ArrayList()
    val devList: MutableList<InspectionRecordMeasureView> = ArrayList()
    /**
     * Header entries, one per section and one per device, in display order. Each carries the
     * header text in groupName and, in groupPosition, the adapter position where its section
     * starts.
     */
    val groupList = ArrayList<InspectionRecordMeasureView>()
    /**
     * Maps a groupList index to the position recorded for that header; getRealPostion looks it up.
     * Keys are the index the entry received when it was appended, 0, 1, 2 and so on.
     */
    val groupMap = LinkedHashMap<Int,Int>()
    /**
     * Per device index, the LinearLayout built by getInspectionChildLinear, so that a later
     * INSPECTION_CONTENT bind reattaches it instead of building it again.
     */
    val inspectionCacheViewMap = LinkedHashMap<Int, LinearLayout>()
    /**
     * Set while an edit row is being bound, so that any watcher still on the recycled view ignores
     * the text set during binding. OnInputFucusListener clears it once the new watcher is
     * attached.
     */
    private var isFocus = false
    /**
     * Presenter data read when the adapter is constructed: the team list, the dispose info rows
     * for WorkInfoList, the execution user info that makes the PHONETAG row clickable, and the
     * customer rows for the station info list.
     */
    internal var teamListBean = fragment.presenter.teamListBean
    internal var disposeInfo = fragment.presenter.disposeInfo
    internal var procUserInfo = fragment.presenter.procUserInfo
    internal var customerList = fragment.presenter.customerList
    private var cusInfoAdapter: CustomerInfoAdapter? = null
    val mContent = fragment.context
    /**
     * Gate applied on top of editStatus by every edit check below. When it is false, exeEdit,
     * inspectionEdit, timeStartEdit and timeEndEdit return false and inspectionGridEdit returns
     * true.
     */
    var canEdit = fragment.presenter.canEdit
    /**
     * The hosting activity must be an InspectionStationRecordDetailsActivity, or this cast throws
     * while the adapter is constructed. The component is injected into the check-in and defect
     * list views.
     */
    var userComponent = (fragment.activity as InspectionStationRecordDetailsActivity).userComponent
    /**
     * Row index within WorkInfoList that becomes a clickable, primary-coloured entry, when
     * disposeInfo has more rows than this value and procUserInfo is not empty.
     */
    val PHONETAG = 3;
    private var isAllExpandle: Boolean = false
    /**
     * Holders and adapters cached on their first bind. Binding checks them for null, so their
     * setup runs only while they are null, and later calls such as saveBefore, startCheck or
     * setProUser reach the views through them.
     */
    private var mHolderStationInfoList: HolderStationInfoList? = null
    private var mHolderWorkInfo: HolderWorkInfo? = null
    private var mWorkInfoList: WorkInfoList? = null
    private var mOrderPhotosAdapter:OrderPhotosAdapter? = null
    /**
     * Callback from OnHasChangeData. The measurement watchers pass true when the user changes,
     * clears or mistypes a value.
     */
    override fun setOnHasChangeData(change: Boolean) {
        hasChanged = change
    }
    /**
     * One-shot flags for the check-in, defect list and station image rows. Once their bind has
     * run, later binds return early until a setter clears the flag.
     */
    private var loadCheckItem = false
    private var loadDefectList = false
    private var loadStationImag = false

    fun getLoadCheckItem(): Boolean {
        return loadCheckItem
    }

    fun setLoadCheckItem(loadCheckItem: Boolean) {
        this.loadCheckItem = loadCheckItem
    }

    fun getLoadDefectList(): Boolean {
        return loadDefectList
    }

    fun setLoadDefectList(loadDefectList: Boolean) {
        this.loadDefectList = loadDefectList
    }

    fun getLoadStationImag(): Boolean {
        return loadStationImag
    }

    fun setLoadStationImag(loadStationImag: Boolean) {
        this.loadStationImag = loadStationImag
    }

    fun getMPowerPoint(): Array<String> {
        return mPowerPoint
    }

    fun getHasChanged(): Boolean {
        return hasChanged
    }

    fun setHasChanged(hasChanged: Boolean) {
        this.hasChanged = hasChanged
    }

    fun getEditStatus(): Int {
        return editStatus
    }

    /**
     * Also updates the fragment footer. Set it before setDetails, since both the row layout built
     * there and the counts read editStatus.
     */
    fun setEditStatus(editStatus: Int) {
        this.editStatus = editStatus
        fragment.showFooter(editStatus)
    }

    fun isFocus(): Boolean {
        return isFocus
    }

    fun setFocus(isFocus: Boolean) {
        this.isFocus = isFocus
    }

    /**
     * Checks required fields before saving and returns true when saving must stop, after showing a
     * one-button dialog and scrolling to the section at fault. work_content is checked first and
     * needs no bound holder. The team and user names are checked only once the station info holder
     * is cached, and the empty field's hint is tinted. Returns false when details is null.
     */
    fun saveBefore(): Boolean {
        details?.let {
           if(TextUtils.isEmpty(it.work_content)){
               Rx.confirmationSingleDialogShow(fragment.fragmentManager, "结论和备注不能为空", fragment.getString(R.string.ok));
               // The last groupList entry is the header appended last in setDetails; in the edit
               // layout it is the one for the work content section.
               fragment.scrollToPosition(groupList.size-1)
               return true
           }

            mHolderStationInfoList?.let {
                if(TextUtils.isEmpty(details!!.proc_teamname)){
                    Rx.confirmationSingleDialogShow(fragment.fragmentManager, "执行团队不能为空", fragment.getString(R.string.ok));
                    fragment.scrollToPosition(0)
                    it.tvExecuteTeam.setSummerTextHintColor(ContextCompat.getColor(mContent!!, R.color.colorPrimary))
                    return true
                }
                if(TextUtils.isEmpty(details!!.proc_username)){
                    Rx.confirmationSingleDialogShow(fragment.fragmentManager, "执行人员不能为空", fragment.getString(R.string.ok));
                    fragment.scrollToPosition(0)
                    it.tvExecuteUser.setSummerTextHintColor(ContextCompat.getColor(mContent!!, R.color.colorPrimary))
                    return true
                }
            }
        }
        return false
    }

    /**
     * Prepares the record to start the inspection and returns true when it must not start. A
     * missing start_date (below 1) is stamped with the current time in seconds before any check,
     * so it stays set even when a check then fails. Unlike saveBefore, it checks the team id (at
     * least 1) and the user id string rather than the names, and it reports by toast.
     */
    fun startCheck(): Boolean {
        details?.let {
            if(it.start_date<1L){
                val Rightnow = Calendar.getInstance()
                it.start_date=Rightnow.timeInMillis/1000
            }
            mHolderStationInfoList?.let {
                if(details!!.proc_team<1) {
                    Toast.makeText(mContent,"执行团队不能为空",Toast.LENGTH_SHORT).show()
                    it.tvExecuteTeam.setSummerTextHintColor(ContextCompat.getColor(mContent!!, R.color.colorPrimary))
                    return true
                }
                if (TextUtils.isEmpty(details!!.proc_user)) {
                    Toast.makeText(mContent,"执行人员不能为空",Toast.LENGTH_SHORT).show()
                    it.tvExecuteUser.setSummerTextHintColor(ContextCompat.getColor(mContent!!, R.color.colorPrimary))
                    return true
                }
            }
        }
        return false
    }

    /**
     * Edit checks derived from canEdit and editStatus. With canEdit true, NOT_START allows exeEdit
     * and timeStartEdit, and START allows exeEdit, inspectionEdit and timeEndEdit. EDIT_FINISH
     * allows exeEdit and inspectionEdit, and LOOK_FINISH allows none of them.
     */
    fun exeEdit(): Boolean {
        return canEdit && (editStatus == EditStatus.NOT_START.value
                || editStatus == EditStatus.START.value
                || editStatus == EditStatus.EDIT_FINISH.value)
    }

    fun inspectionEdit(): Boolean {
        return canEdit && (editStatus == EditStatus.START.value
                || editStatus == EditStatus.EDIT_FINISH.value)
    }

    /**
     * Reversed sense: true means photo grid clicks are ignored, which happens without canEdit or
     * before the inspection starts. In LOOK_FINISH with canEdit true it is false, so photos can
     * still be opened.
     */
    fun inspectionGridEdit(): Boolean {
        return !canEdit || editStatus == EditStatus.NOT_START.value
    }

    fun timeStartEdit(): Boolean {
        return canEdit && editStatus == EditStatus.NOT_START.value
    }

    fun timeEndEdit(): Boolean {
        return canEdit && editStatus == EditStatus.START.value
    }

    /**
     * Reports whether the record differs from the baselines stored in view tags. As a side effect,
     * it writes the work content editor text and the joined photos string into details. Any of
     * these counts: hasChanged, a team or user name unlike its tag, work content unlike the editor
     * tag, a check-in id unlike its tag, a defects string unlike its tag, or photos unlike the
     * grid tag. The result is false with no details or in LOOK_FINISH.
     */
    val isChanged: Boolean
        get() {
            var changed = false
            if (details == null || editStatus == EditStatus.LOOK_FINISH.value) {
                return false
            }

            details!!.work_content = mHolderWorkInfo?.workInfoEdit?.text?.toString() ?: details!!.work_content
            //得到图片字符串key集合
            details!!.photos = TextUtils.join(",", photos).replace("[", "").replace("]", "")

            // Each comparison is false when the holder it needs is not bound yet or the model
            // value is null, so an unbound section never reports a change.
            val proTeam = if (mHolderStationInfoList != null && details!!.proc_teamname != null) details!!.proc_teamname != mHolderStationInfoList!!.tvExecuteTeam.tag else false
            val proUser = if (mHolderStationInfoList != null && details!!.proc_username != null) details!!.proc_username != mHolderStationInfoList!!.tvExecuteUser.tag else false
            val proWorkContent = if (mHolderWorkInfo == null) false else if (details!!.work_content != null) details!!.work_content != mHolderWorkInfo!!.workInfoEdit.tag else false
            // -100 marks a missing holder or tag; in that case the check-in id is not compared.
            val check = if (mHolderWorkInfo == null) -100 else mHolderWorkInfo!!.tvCheckin.tag?.toString()?.toInt() ?: -100
            // Compares the string form of defects with the tag set at bind or by initTagView,
            // using an empty string when that tag is null.
            val defects = if (mHolderWorkInfo == null) false else if (details!!.defects != null) details!!.defects.toString() != (if (mHolderWorkInfo!!.tvDefectRecord.tag == null) "" else mHolderWorkInfo!!.tvDefectRecord.tag) else false
            val photosChanged = if (mHolderWorkInfo == null) false else details!!.photos != (mHolderWorkInfo!!.workPhotoGrid.tag ?: "")

            if (hasChanged

                    || proTeam
                    || proUser
                    || proWorkContent
                    || (if (check == -100) false else details!!.check_id != check)
                    || defects
                    || photosChanged) {
                changed = true
            }
            return changed
        }

    fun isEdit(): Boolean {
        return isEdit
    }

    fun setEdit(edit: Boolean) {
        isEdit = edit
    }


    fun getMItemCount(): Int {
        return mItemCount
    }

    fun setMItemCount(mItemCount: Int) {
        this.mItemCount = mItemCount
    }

    fun getMQrGroup(): Int {
        return mQrGroup
    }

    fun setMQrGroup(mQrGroup: Int) {
        this.mQrGroup = mQrGroup
    }

    private var mQrGroup = 0

    fun getDetails(): InspectionStationRecordDetails? {
        return details
    }

    /**
     * Stores the record and rebuilds the rows. With non-empty device_info, the flattening runs on
     * an io thread and its result reaches InspectionRecordDetailsSubscriber on the main thread;
     * the method returns before the mItemCount assignment below. Without device info, the count is
     * set from editStatus, and a refresh is posted when details is not null.
     */
    fun setDetails(details: InspectionStationRecordDetails?) {
        this.details = details
        if (details != null && details.device_info != null && details.device_info.isNotEmpty()) {
            Observable.just(details.device_info)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map { deviceInfoList: List<InspectionRecordDeviceView> ->
                        val devicesList = ArrayList<InspectionRecordMeasureView>()
                        // groupList is rebuilt from empty here on the io thread, while devicesList
                        // is replaced only later on the main thread.
                        groupList.clear()
                        devList.clear()
                        // position follows the adapter position of the row being produced, so each
                        // header records where its section starts. Edit layout example: the basic
                        // header takes 0, and a power point device adds a GROUP row and a header
                        // at 2. Two ordinary measurements bring position to 4, and the collect
                        // header gets 5, the work content row after rows 2 to 4.
                        var position: Int = 0
                        var groupPosition = 0
                        // In LOOK_FINISH the basic header takes 0 and the collect header 2, the
                        // fixed rows that come before the device rows in that layout.
                        if (editStatus == EditStatus.LOOK_FINISH.value) {
                            addGroup(InspectionRecordMeasureView(), R.string.inspection_basic, position)
                            position++
                            addGroup(InspectionRecordMeasureView(), R.string.inspection_collect, ++position)
                        } else {
                            addGroup(InspectionRecordMeasureView(), R.string.inspection_basic, position++)
                        }

                        for (w in deviceInfoList.indices) {
                            val data = deviceInfoList[w]
                            var first: Boolean = false
                            val powerPoint = data.powerpoint
                            // A power point adds a GROUP entry holding its code, meter code,
                            // capacity and meter rate, and the device header is recorded at that
                            // GROUP row's position.
                            if (powerPoint != null) {
                                val mDate = InspectionRecordMeasureView()
                                mDate.code = powerPoint.code ?: ""
                                mDate.meterCode = powerPoint.getMeterCode()
                                mDate.capacity = powerPoint.getCapacity()
                                mDate.meterRate = powerPoint.getMeterRate()
                                mDate.groupName = data.deviceName
                                mDate.setDevice(data)
                                mDate.groupPosition = w
                                mDate.groupType = GroupType.GROUP.value
                                devicesList.add(mDate)
                                addGroupName(InspectionRecordMeasureView(), data, data.deviceName ?: "", ++position)
                                first = true
                            } else {
                                groupPosition = position
                            }

                            // measurements must not be null, or the !! throws here. Entries with a
                            // null rdpType are skipped. Type 501 becomes a CHILD (option) row only
                            // when it has digitStats, and every other type becomes an EDIT
                            // (numeric input) row. Each added row advances position.
                            for (measurement in data.measurements!!) {
                                if (measurement.rdpType == null) {
                                    continue
                                }else if (measurement.rdpType == 501) {
                                    if (measurement.digitStats != null) {
                                        measurement.groupName = data.deviceName
                                        measurement.setDevice(data)
                                        measurement.groupPosition = w
                                        measurement.groupType = GroupType.CHILD.value
                                        devicesList.add(measurement)
                                        position++
                                    }
                                } else {
                                    measurement.groupName = data.deviceName
                                    measurement.setDevice(data)
                                    measurement.groupPosition = w
                                    measurement.groupType = GroupType.EDIT.value
                                    devicesList.add(measurement)
                                    position++
                                }
                                //加上组别名字
                                if (!first) {
                                    // Without a power point, the header goes in after the first
                                    // measurement has advanced position, so it records that row's
                                    // position. The header is also added when the first
                                    // measurement is a 501 without digitStats, which adds no row.
                                    first = true
                                    addGroupName(InspectionRecordMeasureView(), data, data.deviceName ?: "", position)
                                }
                            }

                            // Finished records also show month demand and mean power factor rows
                            // for a power point device, as LOOK entries titled from mPowerPoint 4
                            // and 5.
                            if (editStatus == EditStatus.LOOK_FINISH.value &&  data.powerpoint != null ) {
                                val mDate0 = InspectionRecordMeasureView()
                                mDate0.monthTitle = mPowerPoint[4]
                                mDate0.monthValue = data.getMonthDemand()
                                mDate0.groupName = data.deviceName
                                mDate0.setDevice(data)
                                mDate0.groupPosition = w
                                mDate0.groupType = GroupType.LOOK.value
                                devicesList.add(mDate0)
                                position++

                                val mDate = InspectionRecordMeasureView()
                                mDate.monthTitle = mPowerPoint[5]
                                mDate.monthValue = data.getMeanPowerFactor()
                                mDate.groupName = data.deviceName
                                mDate.setDevice(data)
                                mDate.groupPosition = w
                                mDate.groupType = GroupType.LOOK.value
                                devicesList.add(mDate)
                                position++
                            }
                        }


                        // Trailing headers, each at ++position, the row after the last device row.
                        // In LOOK_FINISH these are check-in, plus defects when defect_info is not
                        // empty; otherwise there is only the collect header.
                        if (editStatus == EditStatus.LOOK_FINISH.value) {
                            if (details!!.defect_info?.isNotEmpty() == true) {
                                addGroup(InspectionRecordMeasureView(), R.string.check_in_records, ++position)
                                addGroup(InspectionRecordMeasureView(), R.string.station_details_defect_record, ++position)
                            } else {
                                addGroup(InspectionRecordMeasureView(), R.string.check_in_records, ++position)
                                InspectionRecordMeasureView()
                            }
                        } else {
                            addGroup(InspectionRecordMeasureView(), R.string.inspection_collect, ++position)
                        }

                        // Returns the local list that shadows the devicesList field; the field is
                        // not touched on the io thread.
                        return@map devicesList
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { list ->
                        devicesList.clear()
                        // On the main thread, the devicesList field is cleared and refilled, so
                        // the list the rows index changes only on that thread.
                        devicesList.addAll(list)
                        return@map devicesList
                    }
                    .subscribe(InspectionRecordDetailsSubscriber(this, details, javaClass))

            return
        }

        // Fixed rows only. While editing the count is 3: image, station info and work content. In
        // LOOK_FINISH it is 4 (image, info, work list, check-in) when defect_info is a non-null
        // empty list, otherwise 5 with the defect list. Null details gives 0 and no refresh.
        mItemCount = if (details != null) {
            if (editStatus == EditStatus.LOOK_FINISH.value) { //有缺陷数据
                if (details.defect_info?.isEmpty() == true) 4 else 5
            } else {
                3
            }
        } else 0

        if (details != null) {
            myNotifyDataSetChanged()
        }
    }

    /**
     * Posts the refresh to the RecyclerView's queue because it is also called from
     * onBindViewHolder, where RecyclerView rejects a direct notify during layout. The fragment's
     * cache is cleared just before. Nothing happens while recyleView is null.
     */
    fun myNotifyDataSetChanged() {
        fragment.recyleView?.post(object : Runnable {
            override fun run() {
                fragment.clearCache()
                notifyDataSetChanged()
            }
        })
    }

    /**
     * Appends a device header. The groupMap key is the index the entry takes in groupList, and the
     * value is the position passed in.
     */
    private fun addGroupName(mDate: InspectionRecordMeasureView, dev: InspectionRecordDeviceView, desc: String, position: Int): Boolean {
        mDate.groupName = desc
        mDate.groupPosition = position
        groupMap.put(groupList.size, position)
        return groupList.add(mDate)
    }

    /**
     * Same as addGroupName, but the header text comes from a string resource; it is null while
     * mContent is null.
     */
    private fun addGroup(mDate: InspectionRecordMeasureView, desc: Int, position: Int): Boolean {
        mDate.groupName = mContent?.getString(desc)
        mDate.groupPosition = position
        groupMap.put(groupList.size, position)
        return groupList.add(mDate)
    }

    fun getCusInfoAdapter(): CustomerInfoAdapter? {
        return cusInfoAdapter
    }

    fun setCusInfoAdapter(cusInfoAdapter: CustomerInfoAdapter?) {
        this.cusInfoAdapter = cusInfoAdapter
    }

    fun isAllExpandle(): Boolean {
        return isAllExpandle
    }

    fun setAllExpandle(allExpandle: Boolean) {
        isAllExpandle = allExpandle
    }

    fun getMHolderStationInfoList(): HolderStationInfoList? {
        return mHolderStationInfoList
    }

    fun setMHolderStationInfoList(mHolderStationInfoList: HolderStationInfoList?) {
        this.mHolderStationInfoList = mHolderStationInfoList
    }

    fun getMHolderWorkInfo(): HolderWorkInfo? {
        return mHolderWorkInfo
    }

    fun setMHolderWorkInfo(mHolderWorkInfo: HolderWorkInfo?) {
        this.mHolderWorkInfo = mHolderWorkInfo
    }

    fun getMWorkInfoList(): WorkInfoList? {
        return mWorkInfoList
    }

    fun setMWorkInfoList(mWorkInfoList: WorkInfoList?) {
        this.mWorkInfoList = mWorkInfoList
    }

    fun getMOrderPhotosAdapter(): OrderPhotosAdapter? {
        return mOrderPhotosAdapter
    }

    fun setMOrderPhotosAdapter(mOrderPhotosAdapter: OrderPhotosAdapter?) {
        this.mOrderPhotosAdapter = mOrderPhotosAdapter
    }

    /**
     * The values double as RecyclerView view types, and no type has value 2. A -100 from
     * getItemViewType means no match, and onCreateViewHolder then builds the same holder as for
     * STATION_IMG.
     */
    private enum class Type constructor(var value: Int) {
        STATION_IMG(0),
        STATION_INFO_LIST(1),
        WORK_CONTENT_LIST(3),
        INSPECTION_KINDLE(4),
        INSPECTION_CONTENT(5),
        INSPECTION_WORK_CONTENT(6),
        DEFECT_LIST(7),
        CHECK_IN_LIST(8),
        INSPECTION_CONTENT_TITLE(9),
        INSPECTION_CONTENT_CHOOSE(10),
        INSPECTION_CONTENT_EDIT(11),
        INSPECTION_CONTENT_LOOK(12)
    }

    /**
     * NOT_START allows setting the start time; START allows the end time and measurements;
     * EDIT_FINISH allows measurements only. LOOK_FINISH is read-only and switches to the finished
     * layout with work list, check-in and defect rows.
     */
    enum class EditStatus constructor(var value: Int) {
        NOT_START(0),
        START(1),
        EDIT_FINISH(2),
        LOOK_FINISH(3)
    }

    /**
     * Binds by view type. Station info and work info set themselves up only while their cached
     * holder is null, and check-in, defect list and station image return early once their load
     * flag is set. Their content is therefore not refreshed by a later bind; measurement rows are
     * bound on every call.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        if (type == Type.STATION_INFO_LIST.value) {
            if (holder is HolderStationInfoList) {
                if (mHolderStationInfoList == null) {
                    mHolderStationInfoList = holder
                    // With an empty customerList nothing here runs, so the executor fields get
                    // neither text nor listeners, although the holder is already cached.
                    if (customerList.size > 0) {
                        if (cusInfoAdapter != null) {
                            cusInfoAdapter!!.notifyDataSetChanged()
                        } else {
                            val cusAdapter = CustomerInfoAdapter(mContent, R.layout.fragment_inspection_station_record_customer, customerList)
                            cusInfoAdapter = cusAdapter
                            holder.listCustomer.adapter = cusAdapter
                            cusAdapter.notifyDataSetChanged()
                        }

                        // Finished records hide the executor team and user section.
                        if (editStatus == EditStatus.LOOK_FINISH.value) {
                            holder.linearProcUser.visibility = View.GONE
                        } else {
                            holder.linearProcUser.visibility = View.VISIBLE

                            if (details != null) {
                                if (!TextUtils.isEmpty(details!!.proc_teamname)) holder.tvExecuteTeam.setText(details!!.proc_teamname)
                                // The tags keep the names as loaded; isChanged compares details
                                // against them to detect a new team or user.
                                holder.tvExecuteTeam.tag = details!!.proc_teamname
                                if (!TextUtils.isEmpty(details!!.proc_username)) holder.tvExecuteUser.setText(details!!.proc_username)
                                holder.tvExecuteUser.tag = details!!.proc_username
                            }

                            if (exeEdit()) {
                                // Opens the multi-user picker for the chosen team, with the
                                // current user ids from procUsers preselected. Without a team id
                                // above 0 and a team name, it only shows a toast. The result comes
                                // back to the fragment under request code 10086.
                                holder.tvExecuteUser.setOnClickListener {
                                    details?.let {
                                        if (it.proc_team > 0 && !TextUtils.isEmpty(it.proc_teamname)) {
                                            val intent = Intent(mContent, UserPickerActivity::class.java)
                                            intent.putExtra("USER_PICKER_MODEL", UserPickerActivity.USER_MULTIPLE_PICKER)
                                            intent.putExtra("HAS_LIST", procUsers as Serializable)
                                            intent.putExtra("team", it.proc_team)
                                            fragment.startActivityForResult(intent, 10086)
                                        } else {
                                            Toast.makeText(mContent, "请先选择执行团队", Toast.LENGTH_SHORT).show()
                                        }
                                    }
                                }

                                holder.tvExecuteTeam.setOnClickListener( TeamSelectClickListener(holder,this))
                            } else {
                                // Outside exeEdit, for example without canEdit, both executor
                                // fields are disabled.
                                holder.tvExecuteTeam.setEnabled(false)
                                holder.tvExecuteUser.setEnabled(false)
                            }
                        }
                    }
                }
            }
        } else if (type == Type.WORK_CONTENT_LIST.value) {
            if (holder is HolderWorkInfoList) {
                if (mWorkInfoList == null) {
                    // WORK_CONTENT_LIST rows appear only in LOOK_FINISH; the dispose info list
                    // adapter is built once.
                    val workAdapter = WorkInfoList(mContent!!, R.layout.fragment_inspection_station_record_customer, disposeInfo)
                    mWorkInfoList = workAdapter
                    holder.listOrderDispose.adapter = workAdapter
                    workAdapter.notifyDataSetChanged()
                }
                //配置工单照片
                if (mOrderPhotosAdapter ==null ){
                    // Builds the read-only photo grid once, until setPhotosStr drops it. The
                    // shared photos list is refilled from getMultiPhotos, split on commas. The
                    // grid is hidden when the photos string is blank and there are no local image
                    // paths.
                    details?.let {
                    photos.clear()
                    val mKeys = it.photos
                    //得到本地图片字符串key
                    val mPaths = it.imageFilePaths
                    if (mKeys.trim().isEmpty() && mPaths.isEmpty()) {
                        holder.llGrid.visibility = View.GONE
                    } else {
                        val mList = it.getMultiPhotos().split(",".toRegex()).toMutableList()                        //得到图片字符串key集合
                        photos.addAll(mList)
                        holder.llGrid.visibility = View.VISIBLE
                        val photoAdapter = OrderPhotosAdapter()
                        // No add tile in this grid, so getCount is the photo count.
                        photoAdapter.add = false
                        holder.workPhoto.setAdapter(photoAdapter)
                        myNotifyDataSetChanged()
                        holder.workPhoto.setOnItemClickListener(GridItemClickListener(holder,this))
                         mOrderPhotosAdapter = photoAdapter
                    }
                    }
                }
            }
        } else if (type != Type.INSPECTION_KINDLE.value) {
            if (type == Type.INSPECTION_CONTENT.value) {
                if (holder is HolderInspectionContent) {
                    if (details != null && details!!.device_info != null) {
                        // device_info is indexed with getRealPosition, the same offset that is
                        // used for devicesList.
                        val deviceView = details!!.device_info[getRealPosition(position)]

                        // The CardView is emptied first, because a recycled holder may still show
                        // another device's layout.
                        holder.linearInspectionContent.removeAllViews()
                        val realPosition = getRealPosition(position)
                        // A cached layout is reused, but a View can have only one parent, so it is
                        // first removed from the CardView it was last added to.
                        if (inspectionCacheViewMap.containsKey(realPosition)) {
                            val cardView = inspectionCacheViewMap[realPosition]
                            if (cardView != null) {
                                val parent = cardView.parent
                                if (parent != null && parent is CardView)
                                    parent.removeView(cardView)
                            }
                            holder.linearInspectionContent.addView(cardView)
                        } else{
                            // Otherwise the layout is built off the main thread by
                            // InspectionChildLinearFunc, which receives this adapter and the row's
                            // positions, and ContentAddViewAction adds it on the main thread.
                            Observable.just("").subscribeOn(Schedulers.io()).map(InspectionChildLinearFunc(deviceView,realPosition,holder,this,position))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(ContentAddViewAction(holder,this,position))
                        }
                    }
                }
            } else if (type == Type.INSPECTION_WORK_CONTENT.value) {
                if (holder is HolderWorkInfo) {
                    // Configured once. Times are held in seconds in details and multiplied by 1000
                    // for formatting. A start or end time that is not set yet shows the live
                    // DigitalClock instead of fixed text.
                    if (mHolderWorkInfo == null) {
                        mHolderWorkInfo = holder

                        details?.let {
                            if (!TextUtils.isEmpty(it.work_content)) holder.workInfoEdit.setText(it.work_content)
                            holder.workInfoEdit.setEnabled( inspectionEdit())
                            if (it.start_date > 0) {
                                holder.tcStartTime.visibility = View.GONE
                                holder.workTimeStart.visibility = View.VISIBLE
                                holder.workTimeStart.text = TimeUtils.timeFormat(it.start_date * 1000, "yyyy.MM.dd HH:mm:ss")
                            } else {
                                holder.tcStartTime.visibility = View.VISIBLE
                                holder.workTimeStart.visibility = View.GONE
                            }

                            // The end time block stays hidden until the inspection has started.
                            if (editStatus == EditStatus.NOT_START.value) {//未开始
                                holder.linearLayoutEnd.visibility = View.GONE
                            } else {//已开始 显示结束时间
                                holder.linearLayoutEnd.visibility = View.VISIBLE
                                if (it.end_date > 0) {
                                    holder.tcEndTime.visibility = View.GONE
                                    holder.workTimeEnd.visibility = View.VISIBLE
                                    holder.workTimeEnd.text = TimeUtils.timeFormat(it.end_date * 1000, "yyyy.MM.dd HH:mm:ss")
                                } else {
                                    holder.tcEndTime.visibility = View.VISIBLE
                                    holder.workTimeEnd.visibility = View.GONE
                                }
                            }

                            // Before starting, the check-in and defect entries are hidden. In the
                            // other states, the clocks are enabled by state, and the check-in and
                            // defect tags are stored as isChanged baselines.
                            if (editStatus == EditStatus.NOT_START.value) {//未开始
                                holder.tvCheckin.visibility = View.GONE
                                holder.tvDefectRecord.visibility = View.GONE
                            } else {
                                if (editStatus == EditStatus.NOT_START.value) {//未开始
                                    holder.tcStartTime.setEnabled(true)
                                    holder.workTimeStart.setEnabled(true)
                                    holder.tcEndTime.setEnabled(false)
                                    holder.workTimeEnd.setEnabled(false)
                                } else if (editStatus == EditStatus.START.value) {//开始
                                    holder.tcStartTime.setEnabled(false)
                                    holder.workTimeStart.setEnabled(false)
                                    holder.tcEndTime.setEnabled(true)
                                    holder.workTimeEnd.setEnabled(true)
                                } else if (editStatus == EditStatus.EDIT_FINISH.value) {//编辑完成
                                    holder.tcStartTime.setEnabled(false)
                                    holder.workTimeStart.setEnabled(false)
                                    holder.tcEndTime.setEnabled(false)
                                    holder.workTimeEnd.setEnabled(false)
                                } else if (editStatus == EditStatus.LOOK_FINISH.value) {//查看完成
                                }

                                holder.tvCheckin.tag = it.check_id
                                holder.tvDefectRecord.tag = it.defects

                                //巡查签到显示
                                if (it.check_id > 0) {
                                    // With a check_id above 0, the row shows the record's addr,
                                    // else the check-in address, else its station name, else empty
                                    // text. Otherwise it reads as not checked in and is disabled.
                                    var address = ""
                                    if (!TextUtils.isEmpty(it.addr)) {
                                        address = it.addr
                                    } else if (it.check_info != null && !TextUtils.isEmpty(it.check_info.address)) {
                                        address = it.check_info.address
                                    } else if (it.check_info != null && !TextUtils.isEmpty(it.check_info.station_name)) {
                                        address = it.check_info.station_name
                                    }

                                    holder.tvCheckin.setText(address)
                                    holder.tvCheckin.setShowArrow(true)
                                    holder.tvCheckin.setEnabled(true)
                                } else {
                                    holder.tvCheckin.setText(R.string.no_check_in)
                                    holder.tvCheckin.setShowArrow(false)
                                    holder.tvCheckin.setEnabled(false)
                                }
                                //缺陷记录
                                if (it.defects?.isEmpty() ?: true) {
                                    // A null or empty defects value reads as no defect registered,
                                    // and the row is disabled.
                                    holder.tvDefectRecord.setShowArrow(false)
                                    holder.tvDefectRecord.setEnabled(false)
                                    holder.tvDefectRecord.setText(R.string.no_register_defect)
                                } else {
                                    holder.tvDefectRecord.setShowArrow(true)
                                    holder.tvDefectRecord.setEnabled(true)
                                    holder.tvDefectRecord.setText(mContent!!.getString(R.string.alreay_register_defect))
                                }
                            }

                            // Start time listeners are attached only in NOT_START and end time
                            // listeners only in START. Because this setup runs once per cached
                            // holder, a later status change does not add or remove them here.
                            if (timeStartEdit()) {
                                holder.tcStartTime.setOnClickListener(StartTimeTrueClickListener(holder,this))
                                holder.workTimeStart.setOnClickListener(StartTimeTrueClickListenerAlt(holder,this))
                            }

                            if (timeEndEdit()) {
                                holder.tcEndTime.setOnClickListener(StartTimeFalseClickListener(holder,this))
                                holder.workTimeEnd.setOnClickListener(StartTimeFalseClickListenerAlt(holder,this))
                            }

                            holder.tvCheckin.setOnClickListener(CheckInDetailNullableClickListener(holder,this))
                            holder.tvDefectRecord.setOnClickListener(DefectListClickListener(holder,this))
                            //配置巡查工单照片
                            val mKeys = it.getMultiPhotos()
                            // The work content baseline tag and the photos list are set only when
                            // getMultiPhotos returns non-null. photos is refilled from the
                            // comma-separated keys, and the add tile shows only while
                            // inspectionEdit is true.
                            if (mKeys != null) {
                                holder.workInfoEdit.tag = it.work_content ?: ""
                                photos.clear()

                                if (mKeys.trim().isNotEmpty()) {
                                    val mList = mKeys.split(",".toRegex()).toMutableList()
                                    photos.addAll(mList)
                                }

                                mAddPhotosAdapter.add = inspectionEdit()
                                holder.workPhotoGrid.setAdapter(mAddPhotosAdapter)
                                myNotifyDataSetChanged()
                                holder.workPhotoGrid.setOnItemClickListener(DetailsGridItemClickListener(it,holder,this))
                            }

                            // The raw photos string is the baseline that isChanged compares the
                            // rejoined photos list against.
                            holder.workPhotoGrid.setTag(it.photos)
                        }
                    }
                }
            } else if (type == Type.CHECK_IN_LIST.value) {
                if (holder is HolderCheckIn) {
                    // loadCheckItem is set even when details is null, so a bind before setDetails
                    // leaves this row empty until the flag is cleared.
                    if(loadCheckItem) { return}

                    if (details != null) {
                        holder.itemCheck.injectView(userComponent)
                        holder.itemCheck.setData(fragment.activity, details!!.check_info)
                        holder.itemCheck.visibility = View.VISIBLE
                        // The whole row opens the check-in details through
                        // CheckInDetailClickListener with this record.
                        holder.itemView.setOnClickListener(CheckInDetailClickListener(details!!,holder,this))
                    }

                    loadCheckItem = true
                }
            } else if (type == Type.DEFECT_LIST.value) {
                if (holder is HolderDefectList) {
                    // Same one-shot rule as the check-in row; the defect list view receives
                    // defect_info directly.
                    if(loadDefectList) { return}

                    if (details != null) {
                        holder.listDefect.injectView(userComponent)
                        holder.listDefect.data = details!!.defect_info
                    }

                    loadDefectList = true
                }
            } else if (type == Type.INSPECTION_CONTENT_TITLE.value) {
                if (holder is HolderInspectionTitle) {
                    // This is a GROUP entry from setDetails; its four values are shown beside
                    // mPowerPoint labels 0 to 3.
                    val view = devicesList[getRealPosition(position)]
                    holder.titleLeftTop.setText(mPowerPoint[0])
                    holder.valueLeftTop.setText(view.code)
                    holder.titleRightTop.setText(mPowerPoint[1])
                    holder.valueRightTop.setText(view.meterCode)
                    holder.titleLeft.setText(mPowerPoint[2])
                    holder.valueLeft.setText(view.capacity)
                    holder.titleRight.setText(mPowerPoint[3])
                    holder.valueRight.setText(view.meterRate)
                }
            } else if (type == Type.INSPECTION_CONTENT_CHOOSE.value) {
                if (holder is HolderInspectionChoose) {
                    // The measure goes in the view tag for the option listener, and setDialogText
                    // shows the text of the option that matches its value.
                    val item = (holder).view
                    val view = devicesList[getRealPosition(position)]
                    item.setTitle(view.measureName)
                    item.setTitleColor(ContextCompat.getColor(mContent!!, R.color.colorPrimaryDark))
                    item.tag = view
                    setDialogText(item, view)
                    enbleTextVew(item, inspectionEdit(), view)
                }
            } else if (type == Type.INSPECTION_CONTENT_EDIT.value) {
                if (holder is HolderInspectionEdit) {
                    val item = (holder).view
                    // isFocus makes any old watcher ignore the text set below, and the watcher
                    // kept in etInput.tag is removed first. Clearing a recycled view therefore
                    // cannot write into the measure of the row it showed before. enableInputView
                    // then attaches a watcher for this position.
                    isFocus = true
                    val textWatcher = item.etInput.tag
                    if (textWatcher is TextWatcher) {
                        item.etInput.removeTextChangedListener(textWatcher)
                    }
                    item.etInput.setText("")
                    item.tvName.text = ""
                    val view = devicesList[getRealPosition(position)]
                    item.setTitle(view.measureName)
                    setEtText(item, view)
                    enableInputView(item, position, inspectionEdit(), view)
                }
            } else if (type == Type.INSPECTION_CONTENT_LOOK.value) {
                if (holder is HolderInspectionLook) {
                    val item = holder.view
                    val view = devicesList[getRealPosition(position)]
                    // LOOK entries carry their own title and value in monthTitle and monthValue
                    // instead of a measure name.
                    item.setTitle(view.monthTitle)
                    item.setText(view.monthValue)
                }
            } else {
                if (holder is HolderStationImg) {
                    // Station image, also reached by any type not matched above. It is loaded once
                    // through the presenter's image service, and only when imgurl is not empty.
                    if(loadStationImag) return
                    details?.let {
                        if (!it.imgurl.isNullOrEmpty()) {
                            fragment.presenter.qiniuService().loadImage(it.imgurl, holder.imgStation)
                        }
                    }
                    loadStationImag = true
                }
            }
        }
    }

    /**
     * Photo grid adapter for the work content section. details is still null when it is created,
     * so add starts false until the work content bind sets it from inspectionEdit.
     */
    val mAddPhotosAdapter = OrderPhotosAdapter()

    /**
     * Photo keys or local paths shared by both photo grids, the image browser, addPhoto, isChanged
     * and the save methods. Each grid bind clears and refills it from details.
     */
    internal var photos = ArrayList<String>()

    /**
     * Takes the record's photo keys as the photo selector returned them; the photo grid is built again from them.
     */
    fun setPhotosStr(keys: List<String>?) {
        // A null list clears the stored photos. Dropping mOrderPhotosAdapter makes the next
        // WORK_CONTENT_LIST bind refill photos from details.
        details?.photos = keys?.joinToString(",") ?: ""
        mOrderPhotosAdapter = null
        myNotifyDataSetChanged()
    }
    //单击条目查看图片
    internal fun onClickGridView(view: View, position: Int) {
        // Does nothing while inspectionGridEdit is true. The add tile carries the "camera" tag
        // from OrderPhotosAdapter.getView. Any other tile opens the image browser over photos at
        // its index, offering delete only when inspectionEdit is true; the result returns under
        // RequestCodes.IMAGE_BROWSING.
        if (inspectionGridEdit()) return
        val key = view.tag.toString()
        if ("camera" == key) {
            startChooseCoverImage()
        } else {
            val dh = Intent(mContent, ImageDetailsActivity::class.java)
            dh.putExtra("IMAGE_CURR_PAGE", position)
            dh.putExtra("IMAGE_SHOW_DELETE", inspectionEdit())
            dh.putStringArrayListExtra("IMAGE_KEYS_LIST", photos)
            fragment.startActivityForResult(dh, RequestCodes.IMAGE_BROWSING)
        }
    }

    private fun startChooseCoverImage() {
        // Needs read storage permission; a null grant result also proceeds, since only false stops
        // it. The selector opens only if some app handles the camera intent. It limits the
        // selection to 28 minus the current photo count, so 25 photos leave room for 3.
        RxPermissions.getInstance(mContent).request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(object : SimpleSubscriber<Boolean>(javaClass) {
                    override fun onNext(aBoolean: Boolean?) {
                        if (aBoolean != false) {
                            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            if (cameraIntent.resolveActivity(fragment.activity?.packageManager) != null) {
                                val imageConfig = ImageConfig.Builder(PicassoLoader())
                                        .titleBgColor(ContextCompat.getColor(mContent!!, R.color.colorPrimary))
                                        .titleSubmitTextColor(ContextCompat.getColor(mContent!!, R.color.colorPrimary))
                                        .titleTextColor(ContextCompat.getColor(mContent!!, R.color.white))
                                        .mutiSelect()
                                        .mutiSelectMaxSize(28 - photos.size)
                                        .showCamera()
                                        .build()
                                ImageSelector.open(fragment, imageConfig)   // 开启图片选择器
                            } else {
                                Toast.makeText(mContent, R.string.msg_no_camera, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                })

    }
    /**
     * Builds a fresh layout on every call, fills it through addChild, and stores it under
     * realPosition, replacing any earlier cached layout for that device.
     */
    internal fun getInspectionChildLinear(holder: HolderInspectionContent, deviceView: InspectionRecordDeviceView, realPosition: Int): LinearLayout {
        var linearLayout: LinearLayout? = null
            linearLayout = getChildLinerLayout()
            linearLayout!!.removeAllViews()
            addChild(linearLayout!!, deviceView)
            inspectionCacheViewMap.put(realPosition, linearLayout!!)
        return linearLayout!!
    }

    /**
     * Section holders are inflated from layouts, while option, input and look rows use views built
     * in code. Anything unmatched, including STATION_IMG and -100, gets the station image holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == Type.STATION_INFO_LIST.value) {
            holder = HolderStationInfoList(LayoutInflater.from(fragment.context).inflate(R.layout.inspection_record_station_info_list_kt, parent, false))
        } else if (viewType == Type.WORK_CONTENT_LIST.value) {
            holder = HolderWorkInfoList(LayoutInflater.from(fragment.context).inflate(R.layout.inspection_record_work_info_list_kt, parent, false))
        } else if (viewType == Type.INSPECTION_KINDLE.value) {
            holder = HolderKindle(LayoutInflater.from(fragment.context).inflate(R.layout.inspection_record_inspection_kindle_kt, parent, false))
        } else if (viewType == Type.INSPECTION_CONTENT.value) {
            holder = HolderInspectionContent(LayoutInflater.from(fragment.context).inflate(R.layout.inspection_record_inspection_content_kt, parent, false))
        } else if (viewType == Type.INSPECTION_WORK_CONTENT.value) {
            holder = HolderWorkInfo(LayoutInflater.from(fragment.context).inflate(R.layout.inspection_record_work_content_kt, parent, false))
        } else if (viewType == Type.CHECK_IN_LIST.value) {
            holder = HolderCheckIn(LayoutInflater.from(fragment.context).inflate(R.layout.inspection_record_check_in_kt, parent, false))
        } else if (viewType == Type.DEFECT_LIST.value) {
            holder = HolderDefectList(LayoutInflater.from(fragment.context).inflate(R.layout.inspection_record_defect_list_kt, parent, false))
        } else if (viewType == Type.INSPECTION_CONTENT_TITLE.value) {
            val view = LayoutInflater.from(fragment.context).inflate(R.layout.inspection_content_title, parent, false)
            holder = HolderInspectionTitle(view)
        } else if (viewType == Type.INSPECTION_CONTENT_CHOOSE.value) {
            val textView = getHolderTextView()
            holder = HolderInspectionChoose(textView)
        } else if (viewType == Type.INSPECTION_CONTENT_EDIT.value) {
            val inputView = getInputEditView()
            holder = HolderInspectionEdit(inputView)
        } else if (viewType == Type.INSPECTION_CONTENT_LOOK.value) {
            val item = getLookTextView()
            holder = HolderInspectionLook(item)
        } else {
            holder = HolderStationImg(LayoutInflater.from(fragment.context).inflate(R.layout.inspection_record_station_img_kt, parent, false))
        }
        return holder
    }

    override fun getItemCount(): Int {
        return mItemCount
    }
    /**
     * Parses the comma-separated proc_user ids: "12,7" gives [12, 7]. A null or empty value gives
     * a new empty list, and a non-numeric part throws NumberFormatException.
     */
    val procUsers: ArrayList<Int>
        get() {
            if (details?.proc_user == null || details?.proc_user!!.isEmpty()) {
                return ArrayList<Int>()
            }

            return (details?.proc_user!!.split(",".toRegex()).toTypedArray()).mapTo(ArrayList<Int>()) { it.toInt() }
        }
    /**
     * This layout must agree with mItemCount and getRealPosition. Outside LOOK_FINISH, row 0 is
     * the station image, row 1 the station info, and the last row the work-content editor; every
     * row in between is a devicesList row. In LOOK_FINISH, rows 0, 1 and 2 are the image, the info
     * and the work content list, then come the devicesList rows, then check-in. When defect_info is
     * non-empty, the defect list is the very last row. Example: six devicesList rows give nine
     * rows while editing, with positions 2..7 mapping to entries 0..5. In LOOK_FINISH with defects
     * they give eleven rows: positions 3..8 map to entries 0..5, 9 is check-in and 10 is the
     * defect list.
     */
    override fun getItemViewType(position: Int): Int {
        // -100 is returned for a device entry whose groupType matches none of the four kinds.
        var type = -100
        if (editStatus == EditStatus.LOOK_FINISH.value) {
            if (details != null && details!!.defect_info?.isNotEmpty() == true) {//有缺陷数据

                if (position == 0) {
                    type = Type.STATION_IMG.value
                } else if (position == 1) {
                    type = Type.STATION_INFO_LIST.value
                } else if (position == 2) {
                    type = Type.WORK_CONTENT_LIST.value
                } else if (position == itemCount - 2) {
                    type = Type.CHECK_IN_LIST.value
                } else if (position == itemCount - 1) {
                    type = Type.DEFECT_LIST.value
                } else {
                    val positionReal = getRealPosition(position)
                    val item = devicesList[positionReal]
                    type = if (item.groupType == GroupType.GROUP.value) {
                        Type.INSPECTION_CONTENT_TITLE.value
                    } else if (item.groupType == GroupType.CHILD.value) {
                        Type.INSPECTION_CONTENT_CHOOSE.value
                    } else if (item.groupType == GroupType.EDIT.value) {
                        Type.INSPECTION_CONTENT_EDIT.value
                    } else if (item.groupType == GroupType.LOOK.value) {
                        Type.INSPECTION_CONTENT_LOOK.value
                    } else {
                        -100
                    }
                }
            } else {
                if (position == 0) {
                    type = Type.STATION_IMG.value
                } else if (position == 1) {
                    type = Type.STATION_INFO_LIST.value
                } else if (position == 2) {
                    type = Type.WORK_CONTENT_LIST.value
                } else if (position == itemCount - 1) {
                    type = Type.CHECK_IN_LIST.value
                } else {
                    val positionReal = getRealPosition(position)
                    val item = devicesList[positionReal]
                    type = if (item.groupType == GroupType.GROUP.value) {
                        Type.INSPECTION_CONTENT_TITLE.value
                    } else if (item.groupType == GroupType.CHILD.value) {
                        Type.INSPECTION_CONTENT_CHOOSE.value
                    } else if (item.groupType == GroupType.EDIT.value) {
                        Type.INSPECTION_CONTENT_EDIT.value
                    } else if (item.groupType == GroupType.LOOK.value) {
                        Type.INSPECTION_CONTENT_LOOK.value
                    } else {
                        -100
                    }
                }
            }
        } else {
            // Edit layout: there are no work list, check-in or defect rows, and the last row is
            // the work content editor.
            type = if (position == 0) {
                Type.STATION_IMG.value
            } else if (position == 1) {
                Type.STATION_INFO_LIST.value
            } else if (position == itemCount - 1) {
                Type.INSPECTION_WORK_CONTENT.value
            } else {
                val positionReal = getRealPosition(position)
                val item = devicesList[positionReal]
                if (item.groupType == GroupType.GROUP.value) {
                    Type.INSPECTION_CONTENT_TITLE.value
                } else if (item.groupType == GroupType.CHILD.value) {
                    Type.INSPECTION_CONTENT_CHOOSE.value
                } else if (item.groupType == GroupType.EDIT.value) {
                    Type.INSPECTION_CONTENT_EDIT.value
                } else if (item.groupType == GroupType.LOOK.value) {
                    Type.INSPECTION_CONTENT_LOOK.value
                } else {
                    -100
                }
            }
        }
        return type
    }


    /**
     * Keeps the layout params it was inflated with; every other holder here replaces its params
     * through para().
     */
    inner class HolderStationImg(val view: View) : RecyclerView.ViewHolder(view) {
        val imgStation: ImageView = view.findViewById<View>(R.id.img_station) as ImageView
    }

    inner class HolderStationInfoList(val view: View) : RecyclerView.ViewHolder(view) {
        val listCustomer: FullListView = view.findViewById<View>(R.id.list_customer) as FullListView
        val linearProcUser: LinearLayout = view.findViewById<View>(R.id.linear_proc_user) as LinearLayout
        val tvExecuteTeam: TextItemViewLeft = view.findViewById<View>(R.id.tv_execute_team) as TextItemViewLeft
        val tvExecuteUser: TextItemViewLeft = view.findViewById<View>(R.id.tv_execute_user) as TextItemViewLeft

        init {
            view.layoutParams = para()
        }
    }

    inner class HolderWorkInfoList(val view: View) : RecyclerView.ViewHolder(view) {
        val listOrderDispose: FullListView = view.findViewById<View>(R.id.list_order_dispose) as FullListView
        val llGrid: LinearLayout = view.findViewById<View>(R.id.ll_grid) as LinearLayout
        val workPhoto: IGridView = view.findViewById<View>(R.id.work_photo) as IGridView

        init {
            view.layoutParams = para()
        }
    }

    inner class HolderKindle(val view: View) : RecyclerView.ViewHolder(view) {
        val deviceVoltage: Button = view.findViewById<View>(R.id.device_voltage) as Button
        val deviceBreaker: Button = view.findViewById<View>(R.id.device_breaker) as Button
        val deviceOther: Button = view.findViewById<View>(R.id.device_other) as Button
        val ivFold: ImageView = view.findViewById<View>(R.id.iv_fold) as ImageView

        init {
            view.layoutParams = para()
        }
    }

    inner class HolderInspectionContent(val view: View) : RecyclerView.ViewHolder(view) {
        val linearInspectionContent: CardView = view.findViewById<View>(R.id.linear_inspection_content) as CardView

        init {
            view.layoutParams = para()
        }
    }

    inner class HolderInspectionTitle constructor(val view: View) : RecyclerView.ViewHolder(view) {
        var titleLeft: TextView = view.findViewById<View>(R.id.tv_title_left) as TextView
        var valueLeft: TextView = view.findViewById<View>(R.id.tv_value_left) as TextView
        var titleRight: TextView = view.findViewById<View>(R.id.tv_title_right) as TextView
        var valueRight: TextView = view.findViewById<View>(R.id.tv_value_right) as TextView
        var titleLeftTop: TextView = view.findViewById<View>(R.id.tv_title_left_top) as TextView
        var valueLeftTop: TextView = view.findViewById<View>(R.id.tv_value_left_top) as TextView
        var titleRightTop: TextView = view.findViewById<View>(R.id.tv_title_right_top) as TextView
        var valueRightTop: TextView = view.findViewById<View>(R.id.tv_value_right_top) as TextView

        init {
            // Measurement rows use para(0F), so consecutive rows sit without margins, while
            // section holders get 1dp on every side.
            view.layoutParams = para(0F)
        }
    }

    inner class HolderInspectionChoose constructor(view: TextItemView) : RecyclerView.ViewHolder(view) {
        val view: TextItemView

        init {
            this.view = view
            view.layoutParams = para(0F)
        }
    }

    inner class HolderInspectionEdit constructor(view: TextInputValueView) : RecyclerView.ViewHolder(view) {
        val view: TextInputValueView

        init{
            this.view = view
            view.layoutParams = para(0F)
        }
    }

    inner class HolderInspectionLook(val view: TextItemView) : RecyclerView.ViewHolder(view) {

        init {
            view.layoutParams = para(0F)
        }
    }

    /**
     * Work content section: editor, photo grid, start and end time controls, and the check-in and
     * defect entries. Picker options and callbacks are created on first use by clickStartTimeView
     * and reused after that.
     */
    inner class HolderWorkInfo(val view:View) : RecyclerView.ViewHolder(view) {
        val workInfoEdit: EditText = view.findViewById<View>(R.id.work_info_edit) as EditText
        val workPhotoGrid: IGridView = view.findViewById<View>(R.id.work_photo_grid) as IGridView

        val tcStartTime: DigitalClock = view.findViewById<View>(R.id.tc_start_time) as DigitalClock
        val workTimeStart: TextView = view.findViewById<View>(R.id.work_time_start) as TextView
        val linearLayoutEnd: LinearLayout = view.findViewById<View>(R.id.linear_layout_end) as LinearLayout
        val tcEndTime: DigitalClock = view.findViewById<View>(R.id.tc_end_time) as DigitalClock
        val workTimeEnd: TextView = view.findViewById<View>(R.id.work_time_end) as TextView

        val tvCheckin: TextItemViewLeft = view.findViewById<View>(R.id.tv_checkin) as TextItemViewLeft
        val tvDefectRecord: TextItemViewLeft = view.findViewById<View>(R.id.tv_defect_record) as TextItemViewLeft
        private var startOptions: SublimeOptions? = null
        private var endOptions: SublimeOptions? = null

        private var startDatePicker: StartDatePicker? = null
        private var endDatePicker: EndDatePicker? = null

        init {
            view.layoutParams = para()
            // Both clocks tick in the same pattern that the fixed start and end texts are
            // formatted with.
            tcStartTime.setYmdhms("yyyy.MM.dd HH:mm:ss")
            tcEndTime.setYmdhms("yyyy.MM.dd HH:mm:ss")
        }

        /**
         * Callback for the end time. It combines the picked date with hour and minute and zero
         * seconds, falling back to the current time if no date came back, and converts to seconds.
         * Values before start_date are rejected: with start_date 1000, a pick of 940 shows a toast
         * and keeps end_date, while 1060 is stored and replaces the clock with fixed text.
         */
        inner class EndDatePicker : SublimePickerFragment.Callback {

            override fun onCancelled() {

            }

            override fun onDateTimeRecurrenceSet(selectedDate: SelectedDate?,
                                                 hourOfDay: Int, minute: Int,
                                                 recurrenceOption: SublimeRecurrencePicker.RecurrenceOption?,
                                                 recurrenceRule: String?) {
                val c = selectedDate?.getStartDate()
                c?.set(Calendar.HOUR_OF_DAY, hourOfDay)
                c?.set(Calendar.MINUTE, minute)
                c?.set(Calendar.SECOND, 0)

                val currTime = (c?.timeInMillis ?: Calendar.getInstance().timeInMillis) / 1000L
                details?.let {
                    if (currTime < it.start_date) {
                        Toast.makeText(mContent, R.string.start_date_under_real_start_date, Toast.LENGTH_SHORT).show()
                    } else {
                        it.end_date = currTime
                        tcEndTime.setVisibility(View.GONE)
                        workTimeEnd.setVisibility(View.VISIBLE)
                        workTimeEnd.setText(TimeUtils.timeFormat(currTime * 1000, "yyyy.MM.dd HH:mm:ss"))
                    }
                }
            }
        }

        /**
         * Start time callback. It uses the same conversion as EndDatePicker, but stores the value
         * without comparing it to end_date.
         */
        inner class StartDatePicker : SublimePickerFragment.Callback {
            override fun onDateTimeRecurrenceSet(selectedDate: SelectedDate?,
                                                 hourOfDay: Int, minute: Int,
                                                 recurrenceOption: SublimeRecurrencePicker.RecurrenceOption?,
                                                 recurrenceRule: String?) {
                val c = selectedDate?.getStartDate()
                c?.set(Calendar.HOUR_OF_DAY, hourOfDay)
                c?.set(Calendar.MINUTE, minute)
                c?.set(Calendar.SECOND, 0)

                val currTime = (c?.timeInMillis ?: Calendar.getInstance().timeInMillis) / 1000L
                details?.let {
                    it.start_date = currTime
                    tcStartTime.setVisibility(View.GONE)
                    workTimeStart.setVisibility(View.VISIBLE)
                    workTimeStart.setText(TimeUtils.timeFormat(currTime * 1000, "yyyy.MM.dd HH:mm:ss"))
                }
            }

            override fun onCancelled() {

            }
        }

        /**
         * Opens the date-then-time picker for the start or end time. One SublimeOptions instance
         * serves both and is created once. Each open resets its time and date to the stored start
         * or end time, or to now when that time is 0, and picks the callback by isStart.
         */
        internal fun clickStartTimeView(isStart: Boolean) {
            if (startOptions == null) {
                startOptions = SublimeOptions().setIs24HourView(true).setCanPickDateRange(false)
                        .setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER or SublimeOptions.ACTIVATE_TIME_PICKER)
            }

            if (isStart && startDatePicker == null) {
                startDatePicker = StartDatePicker()
            }
            if (!isStart && endDatePicker == null) {
                endDatePicker = EndDatePicker()
            }

            val calendar = Calendar.getInstance()

            //获取默认时间
            if (details != null) {
                if (isStart) {
                    if (details!!.start_date > 0) {
                        calendar.setTimeInMillis(details!!.start_date * 1000)
                    }
                } else if (details!!.end_date > 0) {
                    calendar.setTimeInMillis(details!!.end_date * 1000)
                }
            }

            var options: com.appeaser.sublimepickerlibrary.helpers.SublimeOptions? = startOptions?.setTimeParams(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true)
                    ?.setPickerToShow(com.appeaser.sublimepickerlibrary.helpers.SublimeOptions.Picker.DATE_PICKER)
            options?.setDateParams(calendar)

            if (startOptions == null) {
                return
            }
            // The matching callback was created above for this isStart value, so the non-null
            // assertion holds.
            SublimePickerFragment.show(fragment.childFragmentManager, startOptions!!,
                    (if (isStart) startDatePicker else endDatePicker)!!)
        }
    }

    inner class HolderDefectList(val view: View) : RecyclerView.ViewHolder(view) {
        val listDefect: DefectListView = view.findViewById<View>(R.id.list_defect) as DefectListView
        val tvDefectRecordTitle: TextView = view.findViewById<View>(R.id.tv_defect_record_title) as TextView

        init {
            view.layoutParams = para()
        }
    }

    inner class HolderCheckIn(val view: View) : RecyclerView.ViewHolder(view) {
        val itemCheck: CheckInDetailsItem = view.findViewById<View>(R.id.item_check) as CheckInDetailsItem
        val tvCheckRecordTitle: TextView = view.findViewById<View>(R.id.tv_check_record_title) as TextView

        init {
            view.layoutParams = para()
        }
    }

    /**
     * List adapter for the dispose info rows; each row shows item.title and item.desc.
     */
    inner class WorkInfoList(activity: Context, resId: Int, list: List<InfoList>) : CommonAdapter<InfoList>(activity, resId, list) {
        val adapter get() = this@InspectionRecordDetailsAdapter

        override fun convert(viewHolder: com.jalnolin.common.widget.listView.ViewHolder?, item: InfoList?, position: Int) {
            if (viewHolder == null || item == null) return
            viewHolder.setLinkPhoneText(R.id.text, item.desc)
            viewHolder.setText(R.id.tv_property_name, item.title)

            // Only row PHONETAG (index 3) gets the primary colour and WorkInfoClickListener, and
            // only when procUserInfo is not empty; rows other than that index are set to black.
            if (disposeInfo.size > PHONETAG && position == PHONETAG) {
                if (procUserInfo.size > 0) {
                    viewHolder.setTextColor(R.id.text, ContextCompat.getColor(mContext, R.color.colorPrimary));
                    viewHolder.setOnClickListener(R.id.text, WorkInfoClickListener(this))
                }
            } else {
                viewHolder.setTextColor(R.id.text, ContextCompat.getColor(mContext, R.color.black))
            }
        }
    }


    /**
     * Grid adapter over the shared photos list, with an optional trailing add tile. With 28 photos
     * there are 28 cells and no tile. Otherwise, with add true there are photos.size + 1 cells (5
     * photos give 6, the tile last); with add false there are photos.size.
     */
    inner class OrderPhotosAdapter : BaseAdapter() {
        private var mLayoutInflater: LayoutInflater? = null
        private val INT_MAX = 28
        var add :Boolean=false
            set(add) {
            field = add
        }

        /**
         * add starts true only if details is already set when the adapter is built. Both grids in
         * onBindViewHolder overwrite it right after construction.
         */
        init {
            this.mLayoutInflater = LayoutInflater.from(mContent)
            if (details != null) {
                this.add = true
            }
        }

        override fun getCount(): Int {
            return if (photos.size == INT_MAX) INT_MAX else if (add) photos.size + 1 else photos.size
        }

        override fun getItem(i: Int): Any? {
            return null
        }

        override fun getItemId(i: Int): Long {
            return i.toLong()
        }

        /**
         * Inflates a new cell on every call instead of reusing convertView. The cell at index
         * photos.size is the add tile, tagged "camera". A photo cell is tagged with its key and
         * resolved to an absolute path or key. It is loaded from the local file if that exists,
         * else through the presenter's image service at 200 by 200 with gray placeholders.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var mConvertView = convertView
            val holder: ViewHolder
            mConvertView = mLayoutInflater!!.inflate(R.layout.adapter_defect_image, parent, false)
            holder = ViewHolder(mConvertView!!)
            if (position == photos.size) { //添加键
                holder.photo_image.tag = "camera"
                holder.photo_image.setBackgroundResource(R.drawable.add_pic)
                if (position == INT_MAX) { //大于 这个长度则不允许再添加
                    holder.photo_image.visibility = View.GONE
                } else {
                    holder.photo_image.visibility = if (add) View.VISIBLE else View.GONE
                }
            } else {
                holder.photo_image.tag = photos[position]
                val pathOrFileKey = InspectionStationRecordDetails.getImageAbsolutePath(photos[position])
                val fileKey = InspectionStationRecordDetails.getImageKey(pathOrFileKey)
                if (!TextUtils.isEmpty(fileKey)) {
                    val file = File(fileKey)
                    if (file.exists()) {
                        Picasso.with(mContent).load(Uri.fromFile(file)).into(holder.photo_image)
                    } else {
                        fragment.presenter.qiniuService().loadImage(fileKey, holder.photo_image, 200, 200, R.color.gray, R.color.gray)
                    }
                }
            }
            return mConvertView
        }

        inner class ViewHolder(itemView: View) {
            var photo_image: ImageView

            init {
                photo_image = itemView.findViewById<View>(R.id.photo_image) as ImageView
                itemView.setTag(this)
            }
        }
    }

    /**
     * Maps an adapter position to a devicesList index by removing the fixed rows before the device
     * rows: 3 in LOOK_FINISH, 2 otherwise. While editing, position 5 maps to devicesList[3]; fixed
     * rows before the device rows give negative indexes.
     */
    fun getRealPosition(position:Int): Int {
        var realPosition = if(editStatus == EditStatus.LOOK_FINISH.value) position-3 else position-2
        return realPosition
    }

    /**
     * Section name for the row at a position. Fixed rows get their section name, and device rows
     * get the group name of their devicesList entry. The image row and unknown types get the basic
     * section name.
     */
    fun getGroupName(position:Int): String {
        var grouName = ""
        val type = getItemViewType(position)
        if (type == Type.STATION_INFO_LIST.value) {
            grouName = mContent!!.getString(R.string.inspection_basic)
        } else if (type == Type.WORK_CONTENT_LIST.value) {
            grouName = mContent!!.getString(R.string.inspection_collect)
        } else if (type == Type.INSPECTION_KINDLE.value) {
            grouName = mContent!!.getString(R.string.inspection_collect)
        } else if (type == Type.INSPECTION_CONTENT.value) {
            grouName = details?.device_info?.get(getRealPosition(position))?.deviceName ?: ""
        } else if (type == Type.INSPECTION_WORK_CONTENT.value) {
            grouName = mContent!!.getString(R.string.inspection_collect)
        } else if (type == Type.CHECK_IN_LIST.value) {
            grouName = mContent!!.getString(R.string.tourcheckin_inspection)
        } else if (type == Type.DEFECT_LIST.value) {
            grouName = mContent!!.getString(R.string.defect_home_defect_details_tilte)
        } else if (type == Type.INSPECTION_CONTENT_TITLE.value) {
            grouName = devicesList[getRealPosition(position)].getGroupName()
        } else if (type == Type.INSPECTION_CONTENT_CHOOSE.value) {
            grouName = devicesList[getRealPosition(position)].getGroupName()
        } else if (type == Type.INSPECTION_CONTENT_EDIT.value) {
            grouName = devicesList[getRealPosition(position)].getGroupName()
        } else if (type == Type.INSPECTION_CONTENT_LOOK.value) {
            grouName = devicesList[getRealPosition(position)].getGroupName()
        } else {
            grouName = mContent!!.getString(R.string.inspection_basic)
        }
        return grouName
    }

    /**
     * Valid only for device rows. For a fixed row, getRealPosition is negative or equals
     * devicesList.size, and the lookup throws.
     */
    fun getGroupDevice(position:Int): InspectionDevice? {
        var device = devicesList[getRealPosition(position)].device

        return device
    }

    /**
     * Converts a device index to an adapter position with an offset one smaller than
     * getRealPosition removes: 2 in LOOK_FINISH, 1 otherwise. For example, index 3 gives 4 while
     * editing.
     */
    fun getViewPosition(groupPosition: Int): Int {
        var realPosition = if (editStatus == EditStatus.LOOK_FINISH.value) groupPosition + 2
        else groupPosition + 1
        return realPosition
    }

    /**
     * Looks up the position recorded for the groupList entry at this index; the result is null
     * when no such header was added.
     */
    fun getRealPostion(position: Int): Int? {
        return groupMap[position]
    }

    /**
     * Switches only the live clocks, not the fixed time texts. Returns the cached holder, which is
     * null before the work content row is bound.
     */
    fun enableTextClock(iscan:Boolean): HolderWorkInfo? {
        mHolderWorkInfo?.let {
            it.tcStartTime.setEnabled(iscan)
            it.tcEndTime.setEnabled(iscan)
        }
        return mHolderWorkInfo
    }

    /**
     * True for the four device row kinds, that is, for positions backed by devicesList.
     */
    fun itemIsInspection(position: Int):Boolean {
        var itemType = getItemViewType(position)
        return itemType == InspectionRecordDetailsAdapter.Type.INSPECTION_CONTENT_TITLE.value || itemType == InspectionRecordDetailsAdapter.Type.INSPECTION_CONTENT_CHOOSE.value
                || itemType == InspectionRecordDetailsAdapter.Type.INSPECTION_CONTENT_EDIT.value|| itemType == InspectionRecordDetailsAdapter.Type.INSPECTION_CONTENT_LOOK.value
    }

    /**
     * Adds a key or path to the shared photos list only when the work content holder is bound and
     * the string is not empty. It then refreshes only that section's grid.
     */
    fun addPhoto(URI: String): InspectionRecordDetailsAdapter.HolderWorkInfo? {
        mHolderWorkInfo?.let {
            var mKeys = URI
            if (!TextUtils.isEmpty(mKeys)) {
                photos.add(mKeys)
                mAddPhotosAdapter.notifyDataSetChanged()
            }
        }
        return mHolderWorkInfo
    }

    /**
     * Copies the editor text and the photos list into details; getClearSaveData does the same.
     * While the holder is unbound, work_content keeps its value.
     */
    fun getWorkEditText() {
        details?.let {
            it.work_content = mHolderWorkInfo?.workInfoEdit?.text?.toString() ?: it.work_content
            it.setPathOrKey(photos)
        }
    }

    fun getClearSaveData() {
        details?.let {
            it.work_content = mHolderWorkInfo?.workInfoEdit?.text?.toString() ?: it.work_content
            it.setPathOrKey(photos)
        }
    }

    /**
     * Switches the cached work info defect entry to its registered state; nothing happens before
     * that holder is bound.
     */
    fun setDefectView() {
        mHolderWorkInfo?.let {
            it.tvDefectRecord.setShowArrow(true)
            it.tvDefectRecord.setEnabled(true)
            it.tvDefectRecord.setText(R.string.alreay_register_defect)
        }
    }

    /**
     * Blank read-only view for LOOK rows; the title and value are set in onBindViewHolder.
     */
    private fun getLookTextView(): TextItemView {
        val item = TextItemView(mContent)
        item.setBackgroundColor(ContextCompat.getColor(mContent!!, R.color.white))
        item.setLayoutParams(mLayoutParams)
        item.setTitleColor(ContextCompat.getColor(item.context, R.color.purple_progress))
        item.setSummerTextColor(ContextCompat.getColor(item.context, R.color.dark_purple_progress))
        item.showArrow(false)
        item.isEnabled = false
        return item
    }

    /**
     * Builds the whole card for one device in a single LinearLayout. First come the power point
     * header rows when present, then a view per measurement. A divider follows each measurement
     * whose rdpType is set, including a 501 without digitStats that adds no view. In LOOK_FINISH
     * the card ends with the month demand and mean power factor rows. measurements must not be
     * null.
     */
    fun addChild(container: LinearLayout, dataDevice: InspectionRecordDeviceView) {
        val strPower = container.context.resources.getStringArray(R.array.power_point_info)
        container.addView(divider)
        if (dataDevice.powerpoint != null) {
            container.addView(getPointHeaderView(strPower[0], dataDevice.powerpoint!!.code ?: "", strPower[1], dataDevice.powerpoint!!.getMeterCode()))
            container.addView(divider)
            container.addView(getPointHeaderView(strPower[2], dataDevice.powerpoint!!.getCapacity(), strPower[3], dataDevice.powerpoint!!.getMeterRate()))
            container.addView(divider)
        }
        container.setClipToPadding(false)
        container.setClipChildren(false)
        for (data in dataDevice.measurements!!) {
            if (data.rdpType == null) {
                continue
            }

            if (data.rdpType == 501) {
                if (data.digitStats != null) {
                    val detailsItem = getTextView(data, inspectionEdit())
                    container.addView(detailsItem)
                }
            } else {
                //检测信息
                val inputItem = getInputEditView(data, inspectionEdit() )
                container.addView(inputItem)
            }
            container.addView(divider)
        }
        if (editStatus == EditStatus.LOOK_FINISH.value) {
            if (dataDevice.powerpoint != null) {
                container.addView(getNormalTextView(strPower[4], dataDevice.getMonthDemand()))
                container.addView(divider)
                container.addView(getNormalTextView(strPower[5], dataDevice.getMeanPowerFactor()))
                container.addView(divider)
            }
        }
    }
    /**
     * Inflates one header row with two title and value pairs for the power point values.
     */
    private fun getPointHeaderView(titleLeft: String, valueLeft: String, titleRight: String, valueRight: String): View {
        val view = View.inflate(mContent, R.layout.inspection_station_record_details_point_item, null)
        view.findViewById<TextView>(R.id.tv_title_left).text = titleLeft
        view.findViewById<TextView>(R.id.tv_value_left).text = valueLeft
        view.findViewById<TextView>(R.id.tv_title_right).text = titleRight
        view.findViewById<TextView>(R.id.tv_value_right).text = valueRight
        return view
    }

    private fun getNormalTextView(title: String, value: String?): TextItemView {
        val item = TextItemView(mContent)
        item.setBackgroundColor(ContextCompat.getColor(mContent!!, R.color.white))
        item.setLayoutParams(mLayoutParams)
        item.setTitle(title)
        item.setTitleColor(ContextCompat.getColor(item.context, R.color.purple_progress))
        item.setText(value)
        item.setSummerTextColor(ContextCompat.getColor(item.context, R.color.dark_purple_progress))
        item.showArrow(false)
        item.isEnabled = false
        return item
    }

    private fun getChildLinerLayout(): LinearLayout {
        val linear = LinearLayout(mContent)
        linear.layoutParams = mLayoutParams
        linear.setOrientation(LinearLayout.VERTICAL)
        return linear
    }

    /**
     * One lazily created MATCH_PARENT by WRAP_CONTENT params object, handed to the item views that
     * are built in code.
     */
    val mLayoutParams: LinearLayout.LayoutParams by lazy{
        LinearLayout.LayoutParams(-1, -2)
    }

    /**
     * Inflates a section title layout and sets the given text.
     */
    private fun getContentTitle(tv: String): LinearLayout {
        val linear = View.inflate(mContent, R.layout.inspection_record_title_content, null) as LinearLayout

        val tvTitle = linear.findViewById<View>(R.id.tv_title) as TextView

        tvTitle.text = tv

        return linear
    }

    /**
     * RecyclerView params of MATCH_PARENT by WRAP_CONTENT, with the same margin on all four sides,
     * given in dp and converted to pixels. The default is 1dp, and measurement rows pass 0.
     */
    private fun para(mheight: Float= 1F ): RecyclerView.LayoutParams {
        val layoutParams = RecyclerView.LayoutParams(-1, -2)
        layoutParams.marginStart = Utils.convertDpToPixel(mheight, mContent).toInt()
        layoutParams.marginEnd   = Utils.convertDpToPixel(mheight, mContent).toInt()
        layoutParams.topMargin   =  Utils.convertDpToPixel(mheight, mContent).toInt()
        layoutParams.bottomMargin   = Utils.convertDpToPixel(mheight, mContent).toInt()
        return layoutParams
    }

    /**
     * Option row view for addChild; the measure rides in the tag for the focus listener.
     */
    private fun getTextView(measure: InspectionRecordMeasureView, enable:Boolean): TextItemView {
        val textView = TextItemView(mContent)
        textView.setBackgroundColor(ContextCompat.getColor(mContent!!, R.color.white))
        textView.setLayoutParams(mLayoutParams)
        textView.setTitle(measure.measureName)
        textView.setTag(measure)

        setDialogText(textView, measure)
        enbleTextVew(textView, enable, measure)
        return textView
    }

    /**
     * Shows the option whose digVal equals the measure's value truncated to Int, so 2.0 matches
     * digVal 2; if several match, the last one wins. With no value yet, it writes the first
     * option's digVal into measure.value, so just showing the row gives the measure a value.
     * Nothing happens without digitStats.
     */
    private fun setDialogText(container: TextItemView, measure: InspectionRecordMeasureView) {
        if (measure.digitStats == null || measure.digitStats!!.size == 0) {
            return
        }

        if (measure.getValue() != null) {
            for (stats in measure.digitStats!!) {
                if (stats.digVal != null && stats.digVal == measure.value!!.toInt()) {
                    container.setText(stats.digDesc)
                    container.setSummerTextColor(ContextCompat.getColor(mContent!!, measure.textColor))
                }
            }
        } else {
            measure.value = measure.digitStats!![0].digVal!!.toDouble()
            container.setText(measure.digitStats!![0].digDesc)
            container.setSummerTextColor(ContextCompat.getColor(mContent!!, measure.textColor))
        }
    }

    /**
     * When enabled, the option picking comes from
     * InspectionStationRecordExpandleView.onFoucsListener with this adapter; otherwise the hint is
     * cleared and the view disabled. The gray title colour set here overrides the colour set just
     * before in the CHOOSE bind.
     */
    fun enbleTextVew(container: TextItemView, enable:Boolean, measure: InspectionRecordMeasureView) {
        container.showArrow(enable)
        container.setTitleColor(ContextCompat.getColor(mContent!!, R.color.gray))
        if (enable) {
            InspectionStationRecordExpandleView.onFoucsListener(container, this, container.context, measure)
        } else {
            container.mTextViewText!!.setHint("")
            container.isEnabled = false
        }
    }

    /**
     * Stores the current values of details in the view tags that isChanged compares against,
     * making them the new baseline. Tags are set only on holders that are already bound. Returns
     * details.
     */
    internal fun initTagView(): InspectionStationRecordDetails? {
        if (details != null) {
            if (mHolderWorkInfo != null) {
                mHolderWorkInfo!!.workInfoEdit.tag = if (details!!.work_content == null) "" else details!!.work_content
                mHolderWorkInfo!!.workPhotoGrid.tag = details!!.photos
                mHolderWorkInfo!!.tvCheckin.tag = details!!.check_id
                mHolderWorkInfo!!.tvDefectRecord.tag = details!!.defects
            }

            if (mHolderStationInfoList != null) {
                mHolderStationInfoList!!.tvExecuteUser.tag = details!!.proc_username
                mHolderStationInfoList!!.tvExecuteTeam.tag = details!!.proc_teamname
            }
        }

        return details
    }

    /**
     * Updates only the user names shown; details is not changed here.
     */
    fun setProUser(usernames: String): HolderStationInfoList? {
        if(mHolderStationInfoList!=null) {
                mHolderStationInfoList!!.tvExecuteUser.setText(usernames)
        }
        return mHolderStationInfoList
    }

    private fun getHolderTextView(): TextItemView {
        val item = TextItemView(mContent)
        item.setBackgroundColor(ContextCompat.getColor(mContent!!, R.color.white))
        item.setLayoutParams(mLayoutParams)
        return item
    }

    /**
     * Shows the measure's displayStringValue, or empty text when it has no value.
     */
    private fun setEtText(container: TextInputValueView, measure: InspectionRecordMeasureView) {
        if (measure.getValue() != null) {
            container.setText(measure.displayStringValue)
        } else {
            container.setText("")
        }
    }

    /**
     * The row position goes into tvName's tag, so the watcher can tell whether the view still
     * shows the row it was made for. Enabled rows get OnInputFucusListener. Disabled rows get no
     * watcher, and their input is disabled with no hint.
     */
    fun enableInputView(container: TextInputValueView, position:Int, enable:Boolean, measure: InspectionRecordMeasureView) {
        val obserable: Observable<String>  =  Observable.just("")
        container.showArrow(false)
        container.tvName.setTag(position)
        container.tvName.setTextColor(ContextCompat.getColor(mContent!!, R.color.gray))
        if (enable) {
            OnInputFucusListener(container, position, this as OnHasChangeData, container.context, obserable, measure)
        }else{
            container.setEnabled(false)
            container.etInput.hint = ""
            container.etInput.isEnabled = false
        }
    }

    /**
     * Input row for addChild. The measure is kept in the tag and its value is shown, but no
     * watcher or enabled state is set here.
     */
    private fun getInputEditView(measure: InspectionRecordMeasureView, enable:Boolean): TextInputValueView {
        val item: TextInputValueView = View.inflate(mContent, R.layout.inspection_station_record_input, null) as TextInputValueView
        item.setTitle(measure.measureName)
        item.tag = measure
        item.etInput.setTextColor(ContextCompat.getColor(mContent!!, R.color.dark))

        setEtText(item, measure)
        return item
    }

    /**
     * Blank input row for HolderInspectionEdit; the title, value and watcher are set on bind.
     */
    private fun getInputEditView(): TextInputValueView {
        val item: TextInputValueView = View.inflate(mContent, R.layout.inspection_station_record_input, null) as TextInputValueView
        item.etInput.setTextColor(ContextCompat.getColor(mContent!!, R.color.dark))
        return item
    }

    /**
     * Makes an input row editable. A click shows the field and focuses it, the input accepts
     * signed decimals, and focus tints the label. A text watcher writes edits into measure.
     * isFocus is cleared only at the end, after the watcher is attached.
     */
    fun OnInputFucusListener(container: TextInputValueView, position: Int = -1, change: OnHasChangeData, mContent: Context, obserable: Observable<String>, measure: InspectionRecordMeasureView) {
        container.setOnClickListener { v ->
            val v1 = v as TextInputValueView
            v1.etInput.visibility = View.VISIBLE
            v1.etInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
            v1.etInput.setHint(R.string.please_input_value)
            v1.etInput.requestFocus()
        }
        container.etInput.visibility = View.VISIBLE
        container.etInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
        container.etInput.setHint(R.string.please_input_value)

        container.etInput.setOnFocusChangeListener { _, hasFocus ->
            container.tvName.setTextColor(ContextCompat.getColor(mContent, if (hasFocus) R.color.purple_progress else R.color.gray))
        }
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only user edits are handled. The watcher does nothing while isFocus is set, and acts
            // only when tvName's tag still equals the position it was created for, so a reused
            // view cannot write into another row's measure. It is kept in etInput.tag from the
            // moment it is attached so the next bind can remove it.
            override fun afterTextChanged(editable: Editable?) {
                if (!isFocus) {
                    container.etInput.tag = this
                    val posi = container.tvName.tag
                    if (posi is Int && posi == position && editable != null) {
                        val mString = editable.toString().trim().toString()
                        try {
                            // A value is stored when the text parses to something other than the
                            // displayed value, or when the measure had none; clearing the text of
                            // a valued measure sets it to null. Each change raises hasChanged
                            // through change, sets measure.change and stamps ymd.
                            if (mString.isNotEmpty() && (measure.getValue() == null || mString.toDouble() != measure.getDisplayValue())) {
                                val ymd = Calendar.getInstance()
                                change.setOnHasChangeData(true)
                                measure.setDisplayValue(mString.toDouble())
                                measure.change = true
                                // ymd is the date as one number, year*10000 + month*100 + day,
                                // with Calendar's 0-based month shifted by 1; month index 2 and
                                // day 5 add 305.
                                measure.ymd = ymd.get(Calendar.YEAR) * 10000 + (ymd.get(Calendar.MONTH) + 1) * 100 + ymd.get(Calendar.DAY_OF_MONTH)
                            } else if (mString.isEmpty() && measure.getValue() != null) {
                                val ymd = Calendar.getInstance()
                                change.setOnHasChangeData(true)
                                measure.setValue(null)
                                measure.change = true
                                measure.ymd = ymd.get(Calendar.YEAR) * 10000 + (ymd.get(Calendar.MONTH) + 1) * 100 + ymd.get(Calendar.DAY_OF_MONTH)
                            }
                        } catch (e: Exception) {
                            // Text that does not parse, such as a lone minus sign, clears the
                            // value and still counts as a change.
                            val ymd = Calendar.getInstance()
                            change.setOnHasChangeData(true)
                            measure.setValue(null)
                            measure.change = true
                            measure.ymd = ymd.get(Calendar.YEAR) * 10000 + (ymd.get(Calendar.MONTH) + 1) * 100 + ymd.get(Calendar.DAY_OF_MONTH)
                        }
                    }
                }
            }
        }
        container.etInput.addTextChangedListener(textWatcher)
        container.etInput.tag = textWatcher
        // Re-arms the watchers adapter-wide; until now they ignored text changes.
        isFocus = false
    }

    /**
     * Returns a new separator each time it is read, since one View cannot be added to several
     * containers.
     */
    private val divider: View
        get() {
            val line = View(mContent)
            line.layoutParams = dividerLayoutParams
            line.setBackgroundColor(ContextCompat.getColor(mContent!!, R.color.separation))
            return line
        }

    /**
     * Shared params for the separators: MATCH_PARENT width and a height of 1 pixel.
     */
    private var dividerLayoutParams = LinearLayout.LayoutParams(-1, 1)

}
