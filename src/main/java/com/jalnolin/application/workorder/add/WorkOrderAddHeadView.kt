/*
 * Shows the header of a work order being added (its type, code, creating user and creation time)
 * and lets the user change the creation date or time through a SublimePicker dialog. setData keeps
 * the given WorkOrderAddHeadViewData and fills in a generated code, a user and the current time
 * where it has none. It also wires both time fields to clickCreateDate. The picker callback writes
 * the chosen moment back into that same object as seconds since the epoch and refreshes both
 * fields, so the caller reads the edits from the object it passed in.
 */
package com.jalnolin.application.workorder.add

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.appeaser.sublimepickerlibrary.SublimePickerFragment
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker
import com.jalnolin.application.R
import com.jalnolin.common.app.imageselector.utils.TimeUtils
import com.jalnolin.common.data.workorder.WorkOrderUtils
import com.jalnolin.common.model.SysUser
import com.jalnolin.common.model.UserContext
import com.jalnolin.common.model.WorkOrder
import com.jalnolin.common.widget.TextItemViewLeft

import java.util.Calendar

import javax.inject.Inject

class WorkOrderAddHeadView(context: Context?, attr: AttributeSet?, themeRes: Int) : LinearLayout(context, attr, themeRes) {

    /**
     * Read only when the data has no createUser; being lateinit, it must be injected before
     * setData in that case.
     */
    @Inject
    lateinit var sysUser: UserContext
    var mData:WorkOrderAddHeadViewData = WorkOrderAddHeadViewData()

    init {
        initView(context, attr, themeRes)
    }

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attr: AttributeSet?) : this(context, attr, 0)

    private fun initView(context: Context?, attr: AttributeSet?, themeRes: Int) {
        LayoutInflater.from(context).inflate(R.layout.layout_workorder_header, this, true)

    }

    fun setData(fragment:Fragment, data:WorkOrderAddHeadViewData){
        mData = data
        // Clearing the callback makes the next clickCreateDate build one that captures this new
        // data object rather than the previous one.
        datePickerProcEndYmd = null
        val orderType = findViewById(R.id.layout_orderType) as TextItemViewLeft
        orderType.setText(WorkOrder.getWorkOrderType(mData.taskType))
        if(mData.workorderCode.isNullOrEmpty()){
            // Writes into the passed object, which is mData, so the caller sees the generated
            // code.
            data.workorderCode = WorkOrderUtils.workOrderCode(mData.taskType)
        }
        val orderCode = findViewById(R.id.layout_orderNumber) as TextItemViewLeft
        orderCode.setText(mData.workorderCode)

        val createUser = mData.createUser?:sysUser
        mData.createUser = createUser
        val orderUser = findViewById(R.id.layout_createUser) as TextItemViewLeft
        orderUser.setText(createUser.name)

        // Zero or negative means unset. Integer division drops the milliseconds, e.g. 12,345 ms
        // becomes 12 s.
        if(mData.createDate <= 0){
            val now = Calendar.getInstance()
            mData.createDate = (now.getTimeInMillis() / 1000).toInt()
        }
        initCreateDate(mData.createDate)
        (findViewById(R.id.layout_createYmd)as TextView).setOnClickListener(object : OnClickListener {
            override fun onClick(p0: View?) {
                clickCreateDate(data, fragment.childFragmentManager, SublimeOptions.Picker.DATE_PICKER)
            }
        })
        (findViewById(R.id.layout_createTime)as TextView).setOnClickListener(object : OnClickListener {
            override fun onClick(p0: View?) {
                clickCreateDate(data, fragment.childFragmentManager, SublimeOptions.Picker.TIME_PICKER)
            }
        })
    }

    /**
     * Takes seconds; multiplying by 1000L works in Long, so the millisecond value does not
     * overflow Int.
     */
    public fun initCreateDate(date: Int) {
        (findViewById(R.id.layout_createYmd) as TextView).setText(TimeUtils.timeFormat(date * 1000L, "yyyy-MM-dd"))
        (findViewById(R.id.layout_createTime) as TextView).setText(TimeUtils.timeFormat(date * 1000L, "HH:mm:ss"))
    }


    /**
     * The options and callback are created only once and then reused. The callback keeps the data
     * passed on the first call after setData.
     */
    public fun clickCreateDate(data: WorkOrderAddHeadViewData, fragmentManager: FragmentManager, pickerModel: SublimeOptions.Picker) {
        if (null == optionsProcEndYmd)
            optionsProcEndYmd = SublimeOptions().setIs24HourView(true).setCanPickDateRange(false).setDisplayOptions(
                    SublimeOptions.ACTIVATE_DATE_PICKER or SublimeOptions.ACTIVATE_TIME_PICKER)

        if (null == datePickerProcEndYmd)
            datePickerProcEndYmd = object : SublimePickerFragment.Callback {
                override fun onDateTimeRecurrenceSet(selectedDate: SelectedDate?, hourOfDay: Int, minute: Int, recurrenceOption: SublimeRecurrencePicker.RecurrenceOption?, recurrenceRule: String?) {
                    // With no selected start date the callback changes nothing.
                    val calendar = selectedDate?.startDate
                    if (calendar != null) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                        calendar.set(Calendar.MINUTE, minute)
                        // The picker supplies only hour and minute, so seconds are zeroed to keep
                        // a leftover value from the start date out of the result.
                        calendar.set(Calendar.SECOND, 0)
                        data.createDate = (calendar.getTimeInMillis() / 1000).toInt()
                        (findViewById(R.id.layout_createYmd) as TextView).setText(TimeUtils.timeFormat
                        (calendar.getTimeInMillis(),"yyyy-MM-dd"))
                        (findViewById(R.id.layout_createTime)as TextView).setText(TimeUtils.timeFormat(calendar.timeInMillis, "HH:mm:ss"))
                    }
                }

                override fun onCancelled() {
                }
            }

        // Opens on the stored creation time, or on the current time when none is set.
        val createCal = Calendar.getInstance()
        if(data.createDate > 0) createCal.timeInMillis = data.createDate * 1000L
        // The shared options are reconfigured on every call with this time and the requested
        // picker, date or time.
        optionsProcEndYmd?.setTimeParams(createCal.get(Calendar.HOUR_OF_DAY), createCal.get(Calendar.MINUTE), true)?.setDateParams(createCal)?.
                setPickerToShow(pickerModel)
        SublimePickerFragment.show(fragmentManager, optionsProcEndYmd!!, datePickerProcEndYmd!!)

    }
    /**
     * Picker options shared by every clickCreateDate call for the life of the view.
     */
    var optionsProcEndYmd: SublimeOptions? = null

    /**
     * Callback bound to the data of its first use after setData, which resets it to null.
     */
    var datePickerProcEndYmd: SublimePickerFragment.Callback? = null

    /**
     * Mutable header values; createDate is in seconds, with zero meaning unset.
     */
    class WorkOrderAddHeadViewData{
        var createUser: SysUser? = null
        var workorderCode : String? = null
        var createDate: Int = 0
        var taskType : Int = 0
    }
}
