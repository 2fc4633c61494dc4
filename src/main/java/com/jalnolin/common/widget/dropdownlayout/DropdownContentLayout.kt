/*
 * Shows a popup of filter groups (a station, a date range and check-box sets) in a vertical
 * RecyclerView and edits those groups in place. Data comes in through setData, which fills
 * listData. The view holders then change the group objects directly. Confirm or reset sends a list
 * back out through DropLayoutAdapter.load. Helper builds the popup through the content-view
 * constructor, and that constructor calls initSetting. Set dropAdapter before the user taps any
 * row. The host must forward its activity results to onActivityResult so that a picked station
 * reaches the station group.
 */
package com.jalnolin.common.widget.dropdownlayout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.support.v4.app.FragmentManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import com.appeaser.sublimepickerlibrary.SublimePickerFragment
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker
import com.jalnolin.application.R
import com.jalnolin.application.app.RequestCodes
import com.jalnolin.application.station.picker2.StationPickActivity2
import com.jalnolin.common.model.Station
import com.jalnolin.common.widget.WeightAutoLineView
import com.jalnolin.common.widget.recyclerview.ViewHolder

import java.util.Calendar

/**
 * 多选下拉组合布局
 */
class DropdownContentLayout : PopupWindow {

    interface SkipActivity {
        fun skipForResult(intent: Intent, requestCodes: Int)
    }

    /**
     * Bridge to the host: StationVH calls skipForResult to open the station picker, DateVH calls
     * getFragmentManager to show the date picker, and load receives the edited groups on confirm
     * or reset.
     */
    interface DropLayoutAdapter {
        fun skipForResult(intent: Intent, requestCodes: Int)
        fun getFragmentManager(): FragmentManager
        fun load(data: List<Dropdown.DropGroup>)
    }

    //listData 由于作贯穿adapter对整个数据进行加载和更新
    val listData: MutableList<Dropdown.DropGroup> = mutableListOf()
    /**
     * Only initSetting creates this adapter. Until then setData still fills listData, but its
     * notify call does nothing.
     */
    var mApapter: Apapter? = null
    var dropAdapter: DropLayoutAdapter? = null
    /**
     * Called with the formatted date each time a Date row is bound and each time the picker
     * returns, so scrolling that rebinds a row also fires it.
     */
    var dateChangeListener: ((String) -> Unit)? = null


    /**
     * These context-based constructors do not call initSetting, so no adapter or button handlers
     * are attached to a popup built this way.
     */
    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attr: AttributeSet?) : this(context, attr, 0)
    constructor(context: Context?, attr: AttributeSet?, themeRes: Int) : super(context, attr, themeRes)

    /**
     * Helper uses this constructor. initSetting expects the content view to contain the recycler
     * and both buttons.
     */
    constructor(contentView: View, width: Int, height: Int) : super(contentView, width, height) {
        initSetting()
    }

    /**
     * 设置集合数据
     */
    fun setData(mData: List<Dropdown.DropGroup>) {
        // setData replaces the contents of listData, but the listData object itself stays the
        // same, since the adapter and the holders read it by reference.
        listData.clear()
        listData.addAll(mData)
        mApapter?.notifyDataSetChanged()
    }

    /**
     * 重置
     */
    fun reset() {
        // Passes the reset groups only to the host's load and does not itself change listData or
        // the rows shown here.
        dropAdapter?.apply {
            var list: List<Dropdown.DropGroup> = arrayListOf()
            // On a read-only List, += builds a new list, so the host receives its own container
            // even though the group objects inside may be shared.
            list += Dropdown.DropDataFactory.resetDropData(listData)
            load(list)
        }
    }

    fun initSetting() {
        isClippingEnabled = true
        isFocusable = true
        //PopUpWindow的背景
        setBackgroundDrawable(ColorDrawable(0x00))
        //需添加，不然无法添加点击外部消失
        isTouchable = true
        //外部可点击消失
        isOutsideTouchable = true
        val contentView = contentView
        // The ids layoutRecyleViewDrop, layoutReset and layoutConfirm must exist in the inflated
        // content view, or initialisation fails here.
        val rvDropdown = contentView.findViewById<RecyclerView>(R.id.layoutRecyleViewDrop)
        rvDropdown.layoutManager = LinearLayoutManager(rvDropdown.context, LinearLayoutManager.VERTICAL, false)
        mApapter = Apapter()
        rvDropdown.adapter = mApapter
        // Unlike reset(), this button only resets the rows inside the popup, and the host is told
        // nothing until Confirm is pressed.
        contentView.findViewById<Button>(R.id.layoutReset).setOnClickListener {
            setData(Dropdown.DropDataFactory.resetDropData(listData))
        }
        // The popup closes first, then the host gets a fresh list holding the same group objects,
        // so later edits in the popup also change what the host received.
        contentView.findViewById<Button>(R.id.layoutConfirm).setOnClickListener {
            dismiss()
            dropAdapter?.let {
                var list: List<Dropdown.DropGroup> = arrayListOf()
                list += listData
                it.load(list)
            }
        }

    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        // Only a successful result for the station request code is handled; other results are
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.REQUEST_CODE_PICKER_STATION) {
            //此处需将得到的数据对Group中的Item进行赋值
            val station = data.getParcelableExtra<Station>("SELECTED_STATION")
            // For each Station-type group whose data is a DropdownItem, the picked station's id
            // and name are written in, so all such groups get the same station.
            station?.run {
                var list =
                    ArrayList<Dropdown.DropGroup>(listData.size)
                listData.forEach {
                    if (it.type == ViewType.Station) {
                        val item = (it as? Dropdown.DropdownGroup<*>)?.data
                        (item as? Dropdown.DropdownItem)?.let { stationItem ->
                            stationItem.id = id.toInt()
                            stationItem.name = name
                        }
                    }
                    list.add(it)
                }
                // A new list of the same, now changed, groups goes through setData so that the
                // adapter rebinds the station text.
                setData(list)
            } ?: let {
                Toast.makeText(contentView.context, "无效的站点", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Binds each listData entry by its type, and each holder writes user changes back into that
     * entry's group object.
     */
    inner class Apapter : RecyclerView.Adapter<ViewHolder>() {
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val itemData = listData[position]
            itemData.let {
                when (getItemViewType(position)) {
                    ViewType.Station -> {
                        (holder as StationVH).let {
                            // StationVH is its own click listener, so a disabled group gets no
                            // listener and cannot open the picker.
                            it.itemView.setOnClickListener(if (itemData.enable) it else null)
                            it.tvStation.isEnabled = itemData.enable
                            it.tvTitle.text = itemData.title
                            it.tvStation.text =
                                    (itemData as? Dropdown.DropdownGroup<*>)?.data?.let { it as? Dropdown.DropdownItem }?.name
                        }
                    }
                    ViewType.Date -> {
                        (holder as DateVH).let { vh ->
                            vh.itemView.setOnClickListener {
                                // The click hands this group to the holder, so a picker result is
                                // stored into whichever group was clicked last.
                                vh.onClick(itemData as Dropdown.DropdownGroup<Dropdown.DropdownDateItem>)
                            }
                            vh.tvTitle.text = itemData.title
                            (itemData as? Dropdown.DropdownGroup<*>)?.data?.let { it as? Dropdown.DropdownDateItem }?.let {
                                val date = it.formatDate()
                                dateChangeListener?.invoke(date)
                                vh.tvStation.text = date
                            }
                        }
                    }
                    // The check-box row is rebuilt from scratch on every bind.
                    ViewType.MultipleCheck -> {
                        (holder as MultipleVH).apply {
                            addItem(itemData as Dropdown.DropdownGroupArray<Dropdown.DropdownItem>)
                            tvTitle.text = itemData.title
                        }
                    }
                    else -> {
                    }
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            // The group's type picks both the holder in onCreateViewHolder and the branch in
            // onBindViewHolder.
            return listData[position].type
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val holder: ViewHolder
            when (viewType) {
                ViewType.Station -> {
                    val view =
                            LayoutInflater.from(contentView.context).inflate(R.layout.item_layout_dropdown_contentview_station, parent, false)
                    holder = StationVH(parent.context, view)
                }
                // Date rows reuse the station layout, so they find the same tvValue and tv_title
                // views.
                ViewType.Date -> {
                    val view =
                            LayoutInflater.from(contentView.context).inflate(R.layout.item_layout_dropdown_contentview_station, parent, false)
                    holder = DateVH(parent.context, view)
                }
                ViewType.MultipleCheck -> {
                    val view =
                            LayoutInflater.from(contentView.context).inflate(R.layout.item_layout_dropdown_contentview_check, parent, false)
                    holder = MultipleVH(parent.context, view, parent)
                }
                else -> {

                    // An unknown type still gets a StationVH, but binding leaves it blank because
                    // the else branch does nothing.
                    holder = StationVH(
                        parent.context,
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.item_layout_dropdown_contentview_station,
                            parent,
                            false
                        )
                    )
                }

            }
            return holder
        }

        override fun getItemCount(): Int {
            return listData.size
        }

    }

    //站点
    inner class StationVH(val context: Context, val view: View) : ViewHolder(context, view), View.OnClickListener {
        val tvStation = view.findViewById<TextView>(R.id.tvValue)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        override fun onClick(v: View?) {
            dropAdapter?.apply {
                // The chosen station comes back as the host's activity result, which the host must
                // pass to onActivityResult under REQUEST_CODE_PICKER_STATION.
                val intent = Intent(context, StationPickActivity2::class.java).apply {
                    putExtra("PICK_MODE", 1)
                    putExtra("All_STATION_ENABLE", true)
                }
                this.skipForResult(intent, RequestCodes.REQUEST_CODE_PICKER_STATION)
            }
        }
    }

    //日期
    inner class DateVH(val context: Context, val view: View) : ViewHolder(context, view) {
        val tvStation = view.findViewById<TextView>(R.id.tvValue)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        /**
         * The options and the callback are built on the first click and reused. The callback reads
         * currentDateGroup, so it always writes to the latest clicked group.
         */
        var optionsAuditDate: SublimeOptions? = null
        var datePickerAuditDate: SublimePickerFragment.Callback? = null
        private var currentDateGroup: Dropdown.DropdownGroup<Dropdown.DropdownDateItem>? = null
        fun onClick(itemData: Dropdown.DropdownGroup<Dropdown.DropdownDateItem>) {
            currentDateGroup = itemData
            if (optionsAuditDate == null)
                optionsAuditDate = SublimeOptions().setIs24HourView(false).setCanPickDateRange(true).setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER)
            if (datePickerAuditDate == null)
                datePickerAuditDate = object : SublimePickerFragment.Callback {
                    override fun onDateTimeRecurrenceSet(
                        selectedDate: SelectedDate?,
                        hourOfDay: Int,
                        minute: Int,
                        recurrenceOption: SublimeRecurrencePicker.RecurrenceOption?,
                        recurrenceRule: String?
                    ) {
                        // The start is set to 00:00:00 and the end to 23:59:59, and both are
                        // stored as epoch seconds. Integer division drops the milliseconds that
                        // were never cleared. For a range covering two days, end minus start is
                        // 86400 + 86399 = 172799 seconds, ignoring daylight-saving shifts.
                        selectedDate?.startDate?.apply {
                            set(Calendar.HOUR_OF_DAY, 0)
                            set(Calendar.MINUTE, 0)
                            set(Calendar.SECOND, 0)
                            currentDateGroup?.data?.start = (timeInMillis / 1000).toInt()
                        }
                        selectedDate?.endDate?.apply {
                            set(Calendar.HOUR_OF_DAY, 23)
                            set(Calendar.MINUTE, 59)
                            set(Calendar.SECOND, 59)
                            currentDateGroup?.data?.end = (timeInMillis / 1000).toInt()
                        }
                        currentDateGroup?.data?.let {
                            val date = it.formatDate()
                            dateChangeListener?.invoke(date)
                            tvStation.text = date
                        }
                    }

                    override fun onCancelled() {
                    }
                }
            optionsAuditDate?.run {
                val start = Calendar.getInstance()
                // Stored seconds are turned back into milliseconds with a Long factor so that the
                // product cannot overflow Int. With no data, the calendar keeps the current time.
                itemData.data?.let { start.timeInMillis = it.start * 1000L }
                val end = Calendar.getInstance()
                itemData.data?.let { end.timeInMillis = it.end * 1000L }
                setDateParams(start, end)?.setPickerToShow(SublimeOptions.Picker.DATE_PICKER)
            }
            // The two non-null assertions hold because both fields were filled above in this same
            // call.
            SublimePickerFragment.show(dropAdapter?.getFragmentManager(), optionsAuditDate!!, this.datePickerAuditDate!!)

        }
    }

    inner class MultipleVH(val context: Context, val view: View, val viewGroup: ViewGroup) : ViewHolder(context, view) {
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val linearGroup = view.findViewById<WeightAutoLineView>(R.id.linear_group)


        fun addItem(list: Dropdown.DropdownGroupArray<Dropdown.DropdownItem>) {
            // The holder is kept out of recycling, and every bind removes and re-inflates all
            // check boxes, so the bound list always matches the views.
            setIsRecyclable(false)
            linearGroup.removeAllViews()
            list.data?.let { itemData ->
                if (!itemData.isNullOrEmpty()) {
                    // 按每行 4 个补齐，多出的格子隐藏占位
                    val lineCount = if (itemData.size / 4 * 4 >= itemData.size) itemData.size / 4 else itemData.size / 4 + 1
                    (0 until lineCount * 4).forEach { i ->
                        LayoutInflater.from(context).inflate(R.layout.view_dropdown_gv_item, linearGroup, false)
                                ?.let { itemView ->
                                    val cbItem = itemView as CheckBox
                                    if (i < itemData.size) {
                                        cbItem.text = itemData[i].name
                                        cbItem.setChecked(itemData[i].isChecked)
                                        if (itemData[i].enable) {
                                            // A change is written straight into the item, so
                                            // Confirm sees it without any copy step.
                                            cbItem.setOnCheckedChangeListener { _, isChecked ->
                                                itemData[i].isChecked = isChecked
                                            }
                                        } else {
                                            // A disabled item gets no listener and a disabled
                                            // check box, so its checked state shown here cannot
                                            // change.
                                            cbItem.setEnabled(itemData[i].enable)
                                        }
                                        cbItem.visibility = View.VISIBLE
                                    } else {
                                        // Padding cells beyond the data are INVISIBLE rather than
                                        // GONE, so they still take up layout space in the last
                                        // row.
                                        cbItem.visibility = View.INVISIBLE
                                    }
                                    linearGroup.addView(itemView)
                                }
                    }
                }
            }
        }


    }

    /**
     * These constants are compared with DropGroup.type. Any other value falls through to the
     * default branches in the adapter.
     */
    object ViewType {
        const val Station = 1
        const val Date = 2
        const val MultipleCheck = 3
    }

    object Helper {
        fun getDropdownContentLayout(context: Context): DropdownContentLayout {
            val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The view is inflated with no parent, so layout params on the root of the XML are not
            // applied, and the popup size comes from the MATCH_PARENT values passed below.
            val dropContentView: View = inflater.inflate(R.layout.layout_dropdown_contentview, null, false)
            return DropdownContentLayout(dropContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
