/*
 * Builds a vertical list of inspection devices. Each device gets a tappable title row that
 * collapses or expands a container of optional power-point header rows and one row per
 * measurement. A measurement row is either a numeric text input or a pick-from-list item, and each
 * row keeps its measurement object in its view tag. setData clears and rebuilds everything and
 * fills groupView (the containers, for expandleAll/groupAll) and viewList (the measurement rows,
 * for enableView), so those bulk methods only act after a setData call. Edits write a new value, a
 * change flag and a yyyymmdd date into the measurement and call setOnHasChangeData(true) on the
 * OnHasChangeData passed in, which for rows built here is this view.
 */
package com.jalnolin.application.inspections.stationrecord

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewCompat
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.jalnolin.application.R
import com.jalnolin.common.model.DialogItem
import com.jalnolin.common.model.DigitStatus
import com.jalnolin.common.model.InspectionRecordDeviceView
import com.jalnolin.common.model.InspectionRecordMeasureView
import com.jalnolin.common.utils.Rx
import com.jalnolin.common.widget.TextInputValueView
import com.jalnolin.common.widget.TextItemView

import java.util.Calendar

import org.apache.log4j.Logger

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

/**
 * Acts as its own OnHasChangeData, so hasChanged turns true after any edit made through the rows
 * it builds.
 */
class InspectionStationRecordExpandleView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), OnHasChangeData {


    var mContent: Context? = null
    /**
     * Only ever set through setOnHasChangeData; setData does not reset it when the rows are
     * rebuilt.
     */
    var hasChanged = false

    override fun setOnHasChangeData(change: Boolean) {
        hasChanged = change
    }

    init {
        // Helpers dereference mContent with !!, so they rely on this assignment having run with a
        // non-null context.
        mContent = context
        // Turning off clipping here and on each group container lets rows scaled to 1.05 on focus
        // draw past their parents' bounds.
        this.clipToPadding = false
        this.clipChildren = false
    }


    companion object {

        val mLogger: Logger = Logger.getLogger(InspectionStationRecordExpandleView::class.java)

        /**
         * Returns early when the measurement has no digitStats, leaving the row enabled with a
         * hint but with no focus or click handling.
         */
        fun onFoucsListener(target: TextItemView, change: OnHasChangeData, mContent: Context?, measure: InspectionRecordMeasureView) {
            target.isEnabled = true
            target.mTextViewText.setHint(R.string.common_texthint_choose)
            if (measure.digitStats == null) {
                return
            }
            val data = measure.digitStats
            // The dialog items are built once at setup, so later changes to digitStats do not show
            // up in the dialog.
            val items = getDialogItem(data)
            target.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    target.setTitleColor(ContextCompat.getColor(mContent!!, R.color.colorPrimary));
                    ViewCompat.animate(target).scaleY(1.05f).scaleX(1.05f).setDuration(200).start()
                } else {
                    target.setTitleColor(ContextCompat.getColor(mContent!!, R.color.gray));
                    ViewCompat.animate(target).scaleY(1f).scaleX(1f).setDuration(200).start()
                }
            }
            target.setOnClickListener { v ->

                Rx.listDialog(mContent, mContent?.getString(R.string.Device_two), items)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Action1<DialogItem> { dialogItem: DialogItem ->
                            val cValue = dialogItem.id.toDouble()
                            // The chosen id, converted to a double, is compared with the stored
                            // value, so picking the current entry again (e.g. 2 when value is 2.0)
                            // records nothing.
                            if (measure.value == null || cValue != measure.value) {
                                val calendar = Calendar.getInstance()
                                change.setOnHasChangeData(true)
                                measure.value = cValue
                                measure.change = true
                                // Calendar months are zero-based, hence the +1, giving a
                                // year*10000 + month*100 + day integer.
                                measure.ymd = (calendar[Calendar.YEAR] * 10000
                                        + (calendar[Calendar.MONTH] + 1) * 100
                                        + calendar[Calendar.DAY_OF_MONTH])
                                target.setText(dialogItem?.name)
                                // The summary colour comes from measure.textColor, which is read
                                // after value has been set.
                                target.setSummerTextColor(ContextCompat.getColor(mContent!!, measure.textColor))
                            }
                        }, Action1<Throwable> { throwable: Throwable ->
                            // 避免主线程崩溃
                        })
            }
        }

        /**
         * Maps each DigitStatus to a DialogItem of (digVal, digDesc) in list order; an empty list
         * yields an empty dialog.
         */
        private fun getDialogItem(data: List<DigitStatus>): List<DialogItem> {
            val list = ArrayList<DialogItem>()
            for (it in data) {
                list.add(DialogItem(it.digVal, it.digDesc))
            }
            return list
        }

    }

    var mWorkSpace = 0
    var groupView: MutableList<View> = mutableListOf()//存放可以折叠的View
    val viewList: MutableList<View> = mutableListOf()//所有可点击的View
    /**
     * One-pixel-high divider; this single LayoutParams instance is shared by every divider view.
     */
    private var dividerLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
    private val mLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)

    /**
     * Rows are only built here, so the isEnable and isFinish flags are applied once, when setData
     * runs.
     */
    fun setData(workspace: Int, dataGroup: List<InspectionRecordDeviceView>, isEnable: Boolean, isFinish: Boolean) {
        //全部清空，刷新数据
        removeAllViews()
        groupView.clear()
        viewList.clear()
        mWorkSpace = workspace
        // Indexes 0 to 3 are read for every device with a powerpoint and 4 to 5 for finished
        // read-only ones, so the array needs at least six entries.
        var powerPoint = context.resources.getStringArray(R.array.power_point_info)

        for (item in dataGroup) {

            //设备name
            var contentTitle: LinearLayout = getContentTitle(item.deviceName)
            // Order per device is title, divider, header rows, measurement rows, then summary
            // rows; the container is attached after its header rows are added.
            addView(contentTitle)
            addView(getDivider())
            //设备明细
            var mGroupLinear = getChildLinerLayout()

            //折叠显示的View
            contentTitle.setOnClickListener {
                // Containers start visible; each tap flips the visibility and swaps the arrow
                // drawable found in the title row.
                if (mGroupLinear.visibility == View.VISIBLE) {
                    mGroupLinear.visibility = View.GONE
                    //更改小箭头
                    it.findViewById<ImageView>(R.id.iv_arrow).setBackgroundResource(R.drawable.ic_expand_less_black_24dp)

                } else {
                    mGroupLinear.visibility = View.VISIBLE
                    it.findViewById<ImageView>(R.id.iv_arrow).setBackgroundResource(R.drawable.ic_expand_more_black_24dp)

                }
            }
            groupView.add(mGroupLinear)


            //电源点信息
            var point = item.powerpoint
            point?.let {
                // A null code is shown as an empty string; the meter code, capacity and rate are
                // passed straight through.
                mGroupLinear.addView(getPointHeaderView(powerPoint[0], it.code ?: "", powerPoint[1], it.meterCode))
                mGroupLinear.addView(getDivider())
                mGroupLinear.addView(getPointHeaderView(powerPoint[2], it.capacity, powerPoint[3], it.meterRate))
                mGroupLinear.addView(getDivider())
            }




            addView(mGroupLinear)
            mGroupLinear.clipToPadding = false
            mGroupLinear.clipChildren = false
            // A measurement with a null rdpType produces neither a row nor a divider; a 501
            // measurement without digitStats produces only a divider.
            for (child in item.measurements) {
                child.rdpType?.let {
                    // rdpType 为 501 的测点以下拉选择显示，其余为输入框
                    if (it != 501) {
                        var el = getInputEditView(child, isEnable)
                        viewList.add(el)
                        mGroupLinear.addView(el)
                    } else if (child.digitStats != null) {
                        //下拉选择的值
                        var data = getTextView(child, isEnable)
                        viewList.add(data)
                        mGroupLinear.addView(data)

                    }
                    mGroupLinear.addView(getDivider())
                }
            }
            // The monthly demand and mean power factor rows appear only when the list is
            // read-only, finished and the device has a powerpoint.
            if (!isEnable && isFinish && item.powerpoint != null) {
                //本月需量
                mGroupLinear.addView(getNormalTextView(powerPoint[4], item.monthDemand))
                mGroupLinear.addView(getDivider())
                //月平均功率因素
                mGroupLinear.addView(getNormalTextView(powerPoint[5], item.meanPowerFactor))
                mGroupLinear.addView(getDivider())


            }
        }

    }


    fun expandleAll() {
        for (v in groupView) {
            v.visibility = View.VISIBLE
        }
    }


    fun groupAll() {
        for (v in groupView) {
            v.visibility = View.GONE
        }
    }

    /**
     * Re-reads each row's measurement from its tag and redisplays it; the casts depend on the tags
     * set in getInputEditView and getTextView.
     */
    fun enableView(enable: Boolean) {
        for (v in viewList) {
            if (v is TextInputValueView) {
                val measure = v.tag as InspectionRecordMeasureView
                setEtText(v, measure)
            } else if (v is TextItemView) {
                val measure = v.tag as InspectionRecordMeasureView
                // For a pick-list row with no value this can also assign the first option as its
                // value.
                setDialogText(v, measure)
            }
        }
    }


    /**
     * Fills a two-column row with a title and value on each side, inflated without a parent.
     */
    private fun getPointHeaderView(titleLeft: String, valueLeft: String, titleRight: String, valueRight: String): View {
        var target = View.inflate(context, R.layout.inspection_station_record_details_point_item, null)
        target.findViewById<TextView>(R.id.tv_title_left).setText(titleLeft)
        target.findViewById<TextView>(R.id.tv_value_left).setText(valueLeft)
        target.findViewById<TextView>(R.id.tv_title_right).setText(titleRight)
        target.findViewById<TextView>(R.id.tv_value_right).setText(valueRight)
        return target
    }


    private fun getContentTitle(tv: String = ""): LinearLayout {
        var target = View.inflate(mContent, R.layout.inspection_record_title_content, null) as LinearLayout
        var tvTitle = target.findViewById<TextView>(R.id.tv_title)
        tvTitle.setText(tv)
        return target
    }


    //分组的子item
    private fun getChildLinerLayout(): LinearLayout {
        var target = LinearLayout(mContent)
        target.layoutParams = mLayoutParams
        target.orientation = LinearLayout.VERTICAL
        return target
    }

    //输入文本配置
    private fun getInputEditView(measure: InspectionRecordMeasureView, enable: Boolean): TextInputValueView {
        // The inflated layout's root must be a TextInputValueView, otherwise this cast throws.
        val target = View.inflate(mContent, R.layout.inspection_station_record_input, null) as TextInputValueView
        target.setTitle(measure.measureName)
        target.tag = measure
        target.etInput.setTextColor(ContextCompat.getColor(mContent!!, R.color.dark))
        // The initial text is set before enableInputView attaches the text watcher, so filling the
        // field does not mark the measurement as changed.
        setEtText(target, measure)


        enableInputView(target, enable, measure)
        return target
    }

    /**
     * Shows displayStringValue only when value is set; otherwise the field is emptied.
     */
    private fun setEtText(target: TextInputValueView, measure: InspectionRecordMeasureView) {
        if (measure.value != null) {
            target.setText(measure.displayStringValue)
        } else {
            target.setText("")
        }
    }


    fun enableInputView(target: TextInputValueView, enable: Boolean, measure: InspectionRecordMeasureView) {
        // The observable is only passed along to OnInputFucusListener.
        val obserable = Observable.just("")
        target.showArrow(enable)
        // The -1 tag matches the default position -1 that the text watcher checks before recording
        // input.
        target.tvName.tag = -1
        target.tvName.setTextColor(ContextCompat.getColor(mContent!!, R.color.gray))
        if (enable) {
            OnInputFucusListener(target, -1, this, target.context, obserable, measure)
        } else {
            target.isEnabled = false
            target.etInput.setHint("")
            target.etInput.isEnabled = false
        }
    }


    //下拉选择配置
    private fun getTextView(measure: InspectionRecordMeasureView, enable: Boolean): TextItemView {
        // Built in code rather than inflated, so it takes the shared match-parent, wrap-content
        // params.
        val target = TextItemView(mContent)
        target.setBackgroundColor(ContextCompat.getColor(mContent!!, R.color.white))
        target.layoutParams = mLayoutParams
        target.setTitle(measure.measureName)
        target.tag = measure
        setDialogText(target, measure)
        enbleTextVew(target, enable, measure)
        return target
    }


    /**
     * Read-only summary row with fixed purple colours, no arrow and no click handling.
     */
    private fun getNormalTextView(title: String, value: String): TextItemView {
        val target = TextItemView(mContent)
        target.setBackgroundColor(ContextCompat.getColor(mContent!!, R.color.white))
        target.layoutParams = mLayoutParams
        target.setTitle(title)
        target.setTitleColor(ContextCompat.getColor(target.context, R.color.purple_progress))
        target.setText(value)
        target.setSummerTextColor(ContextCompat.getColor(target.context, R.color.dark_purple_progress))
        target.showArrow(false)
        target.isEnabled = false
        return target
    }

    private fun setDialogText(target: TextItemView, measure: InspectionRecordMeasureView) {
        val data = measure.digitStats
        // Does nothing when there are no options, so the row keeps whatever text it had.
        if (data == null || data.size == 0) {
            return
        }
        if (measure.value != null) {
            for (digit in data) {
                // The stored double is truncated to an Int for matching, e.g. 3.0 selects the
                // option with digVal 3; with no match the text is left unchanged.
                if (digit.digVal == measure.value?.toInt()) {
                    target.setText(digit.digDesc)
                    target.setSummerTextColor(ContextCompat.getColor(mContent!!, measure.textColor))
                }
            }
        } else {
            //默认选中第0个
            measure.value = data[0].digVal.toDouble()
            target.setText(data[0].digDesc)
            target.setSummerTextColor(ContextCompat.getColor(mContent!!, measure.textColor))
        }
    }


    /**
     * When disabled the row loses its hint and click handling; when enabled onFoucsListener wires
     * the dialog, reporting changes to this view.
     */
    fun enbleTextVew(target: TextItemView, enable: Boolean, measure: InspectionRecordMeasureView) {
        target.showArrow(enable)
        target.setTitleColor(ContextCompat.getColor(mContent!!, R.color.gray))
        if (enable) {
            onFoucsListener(target, this, target.context, measure)
        } else {
            target.mTextViewText.setHint("")
            target.isEnabled = false
        }
    }


    fun OnInputFucusListener(target: TextInputValueView,
                             position: Int = -1,
                             change: OnHasChangeData,
                             mContent: Context,
                             obserable: Observable<String>,
                             measure: InspectionRecordMeasureView) {
        // Tapping anywhere on the row moves focus to the input field.
        target.setOnClickListener { target.etInput.requestFocus() }
        target.etInput.visibility = View.VISIBLE
        // The number-with-decimal input type makes the keyboard offer digits and a decimal point,
        // with no sign key.
        target.etInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        target.etInput.setHint(R.string.please_input_value)


        target.etInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                target.tvName.setTextColor(ContextCompat.getColor(mContent, R.color.colorPrimaryDark))
                target.etInput.setTextColor(ContextCompat.getColor(mContent, R.color.colorPrimary))
                ViewCompat.animate(target).scaleY(1.05f).scaleX(1.05f).setDuration(200).start()
            } else {
                target.etInput.setTextColor(ContextCompat.getColor(mContent, R.color.dark))
                target.tvName.setTextColor(ContextCompat.getColor(mContent, R.color.gray))
                ViewCompat.animate(target).scaleY(1f).scaleX(1f).setDuration(200).start()
            }
        }
        target.etInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The watcher stores itself in the input's tag on every text change.
                target.etInput.tag = this
                val posi = target.tvName.tag
                // Input is only recorded when the name tag equals position; both are -1 for rows
                // built by enableInputView.
                if (posi is Int && posi == position && s != null) {
                    val string = s.toString()
                    // 输入未完成的数字（如 "."）时不记录
                    val number = string.toDoubleOrNull()
                    if (string.isNotEmpty() && number != null) {
                        // The null check is on value but the comparison is on displayValue, and a
                        // matching number records nothing.
                        if (measure.value == null
                                || number != measure.displayValue) {
                            val calendar = Calendar.getInstance()
                            change.setOnHasChangeData(true)
                            measure.displayValue = number
                            measure.change = true
                            measure.ymd = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH)
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    private fun getDivider(): View {
        // Each call creates a new view, because one view cannot be added to more than one parent.
        var view = View(mContent)
        view.layoutParams = dividerLayoutParams
        view.setBackgroundColor(ContextCompat.getColor(mContent!!, R.color.separation))
        return view
    }
}
