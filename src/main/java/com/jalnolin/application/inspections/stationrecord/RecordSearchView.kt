/*
 * Shows a full-screen, searchable list of inspection devices and their measurements, with a
 * toolbar above a RecyclerView. setData flattens the device list on an IO thread into group header
 * rows and measurement rows. It stores each row in measeMap under a concatenated text key and
 * passes the rows that match the current filter to RecordAdapter on the main thread. The toolbar's
 * SearchView sets mSearchText, and performFiltering then rescans measeMap's keys under the same
 * lock that setData holds and swaps in the matching rows. Search and title updates only work after
 * initToolBar has run, and editable rows report edits back through OnHasChangeData, which sets
 * hasChanged.
 */
package com.jalnolin.application.inspections.stationrecord

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.jalnolin.application.R
import com.jalnolin.common.model.InspectionRecordDeviceView
import com.jalnolin.common.model.InspectionRecordMeasureView
import com.jalnolin.common.utils.IMMUtils
import com.jalnolin.common.utils.Utils
import com.jalnolin.common.widget.TextInputValueView
import com.jalnolin.common.widget.TextItemView

import java.util.Calendar

import org.apache.log4j.Logger

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers

/**
 * The style argument is accepted but the superclass always receives 0; init builds the inflated
 * toolbar and the list in code, so no layout XML is needed for the view itself.
 */
class RecordSearchView(context: Context?, attr: AttributeSet?, style: Int) : LinearLayout(context, attr, 0), OnHasChangeData {

    constructor(context: Context?) : this(context, null) {

    }

    constructor(context: Context?, attr: AttributeSet?) : this(context, attr, 0)

    /**
     * Set to true by the measurement input watcher through setOnHasChangeData; nothing in this
     * class sets it back to false.
     */
    var hasChanged = false

    var mBlock = false

    var toolBar: Toolbar? = null

    /**
     * Only a real change touches the title: an empty value restores the default title, and any
     * other value shows the query itself. Before initToolBar has run, the field still changes but
     * no title is updated.
     */
    var mSearchText: String = ""
        set(value) {
            if (value != field) {
                field = value

                if (field.isEmpty()) {
                    if (toolBar != null) {
                        toolBar!!.setTitle(R.string.inspection_equpment)
                    }
                } else {
                    if (toolBar != null) {
                        toolBar!!.title = mSearchText
                    }
                }
            }
        }


    val mLogger: Logger = Logger.getLogger(javaClass)

    val mLayoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    /**
     * The rows from the last setData that matched the filter at build time; the adapter copies
     * them rather than sharing this list.
     */
    val mData = mutableListOf<InspectionRecordMeasureView>()
    var recordAdapter: RecordAdapter? = null
    var mRecyleView: RecyclerView? = null

    /**
     * The toolbar is added before the RecyclerView so that, in vertical orientation, it sits on
     * top; the RecyclerView fills the rest with MATCH_PARENT. A null context makes the
     * ContextCompat call throw here.
     */
    init {
        orientation = VERTICAL
        isClickable = true
        val appBar = LayoutInflater.from(context).inflate(R.layout.toolbar_normal, null)
        addView(appBar)
        setBackgroundColor(ContextCompat.getColor(context!!, R.color.white_light))
        val recyView = RecyclerView(context)
        recyView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyView.layoutParams = mLayoutParams
        recordAdapter = RecordAdapter()
        recyView.adapter = recordAdapter
        addView(recyView)
        mRecyleView = recyView

    }

    /**
     * Called from the edit watchers in RecordAdapter, which pass this view as their
     * OnHasChangeData.
     */
    override fun setOnHasChangeData(change: Boolean) {
        hasChanged = change
    }

    /**
     * Rows fire this on click with View.GONE and the groupPosition of the tapped row, which is its
     * device's index in the list given to setData.
     */
    interface VisibleChange {
        fun onVisibleChange(visible: Int, positin: Int)
    }

    var onVisibleChange: VisibleChange? = null

    /**
     * One counter shared by every key. It grows by 10 per call and is never reset, so each key
     * part built during this view's life gets a distinct numeric suffix.
     */
    @Volatile
    var index: Long = 1

    /**
     * Maps a searchable text key to a row. Header keys are name, type label and id, each suffixed;
     * a child key extends the previous key in the same device.
     */
    var measeMap = mutableMapOf<String, InspectionRecordMeasureView>()
    /**
     * Example: with index at 1, "Pump" becomes "Pump_and_11", and the next call on "7" gives
     * "7_and_21".
     */
    fun getDisplayKey(key: String): String {
        index += 10
        return key + "_and_" + index.toString()
    }

    private val counterSuffix = Regex("_and_\\d+")

    /**
     * Removes the counter digits before matching, so searching "11" does not hit every key that
     * carries suffix 11. For example, "Pump_and_11Other_and_21" is tested as
     * "Pump_and_Other_and_". The literal "_and_" stays in, so a query that is a substring of it
     * matches every key. An empty query matches everything.
     */
    private fun matchesSearch(key: String): Boolean {
        return mSearchText.isEmpty() || key.replace(counterSuffix, "_and_").contains(mSearchText)
    }

    /**
     * Only value is read, through getDisplayValue.
     */
    enum class DeviceType private constructor(var value: Int) {
        VOLTAGE(6),
        BREAKER(2),
        OTHER(-1)
    }

    /**
     * A type of 6 gives the voltage label and 2 gives the breaker label; any other number,
     * including -1 and 0, gives the other label. The labels are string resources, so the
     * searchable key text follows the app's language.
     */
    fun getDisplayValue(type: Int): String {
        return if (type == DeviceType.VOLTAGE.value) {
            context.getString(R.string.device_voltage)
        } else if (type == DeviceType.BREAKER.value) {
            context.getString(R.string.device_breaker)
        } else {
            context.getString(R.string.device_other)
        }
    }


    /**
     * Must be called once the view exists, because it looks up the toolbar that init inflated. It
     * also sets toolBar, which the mSearchText setter needs.
     */
    fun initToolBar(activity: Activity): Toolbar {
        toolBar = findViewById(R.id.tool_bar) as Toolbar
        toolBar!!.setTitle(R.string.inspection_equpment)
        toolBar!!.setNavigationIcon(R.drawable.ic_chevron_left_white_24dp)
        // Back hides the whole search view; a later performFiltering makes it visible again.
        toolBar!!.setNavigationOnClickListener {
            this.visibility = View.GONE
        }
        toolBar!!.inflateMenu(R.menu.inspection_station_record_details_search)
        val item = toolBar!!.menu.findItem(R.id.action_search)
        val searchView = item.actionView as android.support.v7.widget.SearchView

        val searchManager = activity.getSystemService(Context.SEARCH_SERVICE)
        // If the service is not a SearchManager, the SearchView is left without a query listener
        // and searching does nothing.
        if (searchManager is SearchManager) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.componentName))
            searchView.setOnQueryTextListener(object : android.support.v7.widget.SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Toggles the soft keyboard on every submit, including submits that are then
                    // ignored.
                    IMMUtils.toggleSoftInput(searchView.context)

                    val newFilter = if (query.isNullOrEmpty()) null else query
                    if (newFilter != null) {
                        // Resubmitting the current query returns false and skips a redundant
                        // filter pass; a null or empty submit is also ignored.
                        if (mSearchText == newFilter) {
                            return false
                        } else {
                            mSearchText = newFilter
                            performFiltering()
                            return true
                        }
                    }
                    return false
                }

                // Typing does not filter; only clearing the field resets the filter and reloads
                // every row, while any other text waits for submit.
                override fun onQueryTextChange(newText: String?): Boolean {
                    if (newText != null && newText.isEmpty()) {
                        mSearchText = ""
                        performFiltering()
                        return true
                    }

                    return false
                }


            })
        }
        return toolBar!!
    }


    /**
     * Filters on an IO thread and applies the result on the main thread. It reads measeMap as
     * built by the last setData, so calling it before setData shows an empty list.
     */
    fun performFiltering() {
        Observable.just(measeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(object : Func1<MutableMap<String, InspectionRecordMeasureView>, MutableList<InspectionRecordMeasureView>> {
                    override fun call(t: MutableMap<String, InspectionRecordMeasureView>): MutableList<InspectionRecordMeasureView> {
                        val measure = mutableListOf<InspectionRecordMeasureView>()
                        // mutableSetOf keeps insertion order, so rows stay in device order. Values
                        // that compare equal are kept only once.
                        val setResult = mutableSetOf<InspectionRecordMeasureView>()
                        // Holds the same lock as setData, so a filter never sees a map that is
                        // half rebuilt.
                        synchronized(t) {
                            for (entry in t.entries) {
                                if (matchesSearch(entry.key)) {
                                    setResult.add(entry.value)
                                }
                            }
                        }

                        setResult.forEach {
                            measure.add(it)
                        }

                        return measure
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Action1<MutableList<InspectionRecordMeasureView>> {
                    override fun call(t: MutableList<InspectionRecordMeasureView>) {
                        // The adapter copies the list, and making the view visible here is what
                        // reopens it after the back button hid it.
                        recordAdapter?.setMRcyleData(t)
                        visibility = View.VISIBLE
                    }

                }, object : Action1<Throwable> {
                    override fun call(t: Throwable?) {

                        // Failures are only logged at debug level, and the list keeps its previous
                        // rows.
                        mLogger.debug(t?.localizedMessage)
                    }

                })
    }

    /**
     * Rebuilds measeMap and mData from scratch and returns the Subscription so the caller can
     * cancel it. The current mSearchText is applied during the build, so an active filter survives
     * a reload.
     */
    fun setData(dataGroup: List<InspectionRecordDeviceView>, canEdit: Boolean, mWorkSpace: Int): Subscription {
        return Observable.just(dataGroup)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(object : Func1<List<InspectionRecordDeviceView>, MutableList<InspectionRecordMeasureView>> {
                    override fun call(data: List<InspectionRecordDeviceView>): MutableList<InspectionRecordMeasureView> {
                        // Clearing and refilling both collections under the lock keeps
                        // performFiltering from reading a half-built map.
                        synchronized(measeMap) {
                        measeMap.clear()
                        mData.clear()
                        data.forEachIndexed { groupIndex, device ->
                            val groupMeasure = InspectionRecordMeasureView()
                            groupMeasure.measName = device.deviceName
                            groupMeasure.groupType = InspectionRecordMeasureView.GroupType.GROUP.value

                            val deviceType = device.deviceType
                            groupMeasure.groupPosition = groupIndex
                            var key = device.deviceName
                            key = getDisplayKey(key)
                            var idkey = device.deviceId.toString()
                            idkey = getDisplayKey(idkey)
                            var tpyekey = getDisplayValue(device.deviceType)
                            tpyekey = getDisplayKey(tpyekey)
                            // For example, with index at 1, device "Pump", type 6 and id 7 give
                            // "Pump_and_11" + the voltage label + "_and_21" + "7_and_31".
                            var devicekey = key + tpyekey + idkey
                            measeMap.put(devicekey, groupMeasure)
                            // Matched against the full key, so a search for the device name, type
                            // label or id selects the header.
                            if (matchesSearch(devicekey))
                                mData.add(groupMeasure)
                            //组的子集合
                            val children = device.measurements
                            if (children != null) {
                                for (child in children) {
                                    key = child.measureName
                                    key = getDisplayKey(key)
                                    idkey = child.measId.toInt().toString()
                                    idkey = getDisplayKey(idkey)
                                    // A positive device type wins; otherwise the child's own
                                    // measType is used if present, and else the device type, which
                                    // then gives the other label.
                                    tpyekey = getDisplayValue(if (deviceType > 0) deviceType else if (child.measType != null) child.measType.toInt() else deviceType)
                                    tpyekey = getDisplayKey(tpyekey)
                                    // The key is cumulative: each child key contains the device
                                    // key and every earlier child's parts. A query that matches an
                                    // earlier child therefore also selects every later child of
                                    // that device.
                                    devicekey = devicekey + key + tpyekey + idkey
                                    // Lets a click on a measurement report its device's index
                                    // through VisibleChange.
                                    child.groupPosition = groupIndex
                                    measeMap.put(devicekey, child)
                                    if (matchesSearch(devicekey))
                                        mData.add(child)
                                }
                            }

                        }
                        }


                        // This returns the mData field itself, not a copy; the subscriber hands it
                        // to the adapter, which copies it.
                        return mData
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Action1<MutableList<InspectionRecordMeasureView>> {
                    override fun call(t: MutableList<InspectionRecordMeasureView>) {
                        // The flags are set before the data so that the rebind triggered by
                        // setMRcyleData already sees them.
                        recordAdapter?.mWorkSpace = mWorkSpace
                        recordAdapter?.canEdit = canEdit
                        recordAdapter?.setMRcyleData(t)
                    }

                }, object : Action1<Throwable> {
                    override fun call(t: Throwable?) {
                        mLogger.debug(t)
                    }

                })
    }

    /**
     * Uses one row layout that holds both a picker view and an input view, and shows one of them
     * per row by toggling visibility.
     */
    inner class RecordAdapter() : RecyclerView.Adapter<RecordAdapter.VH>() {
        var canEdit = false
        var mWorkSpace = 0
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val view = View.inflate(context, R.layout.inspection_station_record_search_vew_item, null)
            return VH(view)
        }

        var textChangeList = mutableListOf<TextWatcher>()

        override fun onBindViewHolder(holder: VH, position: Int) {
            val measure = mRcyleData[position]
            // The position tag is what the edit watcher compares against to tell whether this row
            // still shows the item it was attached for.
            holder.tvEtInput.tvName?.tag = position
            when (measure.groupType) {
                // Group headers show only the device name, disabled, on a background that differs
                // from measurement rows.
                InspectionRecordMeasureView.GroupType.GROUP.value -> {
                    holder.showGroupView()
                    holder.tvPicker.apply {
                        setTitle(measure.measName)
                        isEnabled = false
                        setBackgroundColor(ContextCompat.getColor(context, R.color.white_light))
                        setTitleColor(ContextCompat.getColor(context, R.color.dark))
                        setOnClickListener {
                            onVisibleChange?.onVisibleChange(View.GONE, measure.groupPosition)
                        }
                    }

                }
                else -> {
                    // Rows with rdpType 501 show a read-only option label chosen from digitStats.
                    if (measure.rdpType == 501) {
                        holder.showTextView()
                        holder.tvPicker.apply {
                            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                            setTitle(measure.measureName)
                            setTitleColor(ContextCompat.getColor(context, R.color.gray))
                            // getValueStr may set measure.value to the first option as a side
                            // effect of binding.
                            mTextViewText?.text = getValueStr(measure) ?: ""
                            showArrow(false)
                            setOnClickListener {
                                onVisibleChange?.onVisibleChange(View.GONE, measure.groupPosition)
                            }
                        }
                    } else if (measure.rdpType == 502 || measure.rdpType == 500) {
                        // Rows with rdpType 500 or 502 show a numeric input; showEtView has
                        // already removed the previous watcher and cleared the text.
                        holder.showEtView()
                        holder.tvEtInput.apply {
                            tvName?.tag = position
                            tvName?.setTextColor(ContextCompat.getColor(context, R.color.gray))
                            setTitle(measure.measureName)
                            etInput?.setText(measure.displayStringValue ?: "")
                            // The field is populated before the watcher is attached, so filling it
                            // here does not mark the record changed. Without canEdit, no watcher
                            // or numeric input type is installed.
                            if (canEdit) OnInputFucusListener(position, this@RecordSearchView, context, Observable.just(""), measure)
                            showArrow(false)
                            setOnClickListener {
                                onVisibleChange?.onVisibleChange(View.GONE, measure.groupPosition)
                            }
                            etInput.visibility = View.VISIBLE
                        }
                    }


                }
            }
        }

        /**
         * Configures an input row for editing and attaches a watcher that writes parsed numbers
         * back into measure. position is compared against tvName's tag on each change.
         */
        fun TextInputValueView.OnInputFucusListener(position: Int = -1, change: OnHasChangeData, mContent: Context, obserable: Observable<String>, measure: InspectionRecordMeasureView) {
            setOnClickListener {
                etInput.requestFocus()
            }

            etInput.visibility = View.VISIBLE
            etInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            etInput.setHint(R.string.please_input_value)
            // Focus scales the row up 5% and recolors it; losing focus restores scale 1 and the
            // normal colors.
            etInput.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    tvName.setTextColor(ContextCompat.getColor(mContent, R.color.colorPrimaryDark))
                    etInput.setTextColor(ContextCompat.getColor(mContent, R.color.colorPrimary))
                    ViewCompat.animate(this@OnInputFucusListener).scaleY(1.05f).scaleX(1.05f).setDuration(200).start()
                } else {
                    etInput.setTextColor(ContextCompat.getColor(mContent, R.color.dark))
                    tvName.setTextColor(ContextCompat.getColor(mContent, R.color.gray))
                    ViewCompat.animate(this@OnInputFucusListener).scaleY(1f).scaleX(1f).setDuration(200).start()
                }
            }

            etInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    // remembered so that showEtView can detach this watcher when the view is reused
                    etInput.tag = this
                    val posi = tvName.tag

                    // A recycled view can still carry this watcher while showing another position;
                    // the tag check makes such changes no-ops.
                    if (posi is Int && posi == position) {
                        if (p0 != null) {
                            val value = p0.toString()
                            // An empty field is ignored, so clearing the input never clears the
                            // stored value. Text that is not a number is also ignored.
                            if (value.length > 0) {
                                val number = value.toDoubleOrNull()
                                // A record with no value yet is always marked on the first valid
                                // number, and otherwise only when the number differs from
                                // displayValue.
                                if (number != null && (measure.value == null || number != measure.displayValue)) {
                                    var cal = Calendar.getInstance()
                                    change.setOnHasChangeData(true)
                                    measure.displayValue = number
                                    measure.change = true
                                    // Stores the edit date as a number laid out year*10000 +
                                    // month*100 + day; Calendar months start at 0, hence the +1.
                                    measure.ymd = cal.get(Calendar.YEAR) * 10000 + (cal.get(Calendar.MONTH) + 1) * 100 + cal.get(Calendar.DAY_OF_MONTH)
                                }

                            }
                        }

                    }
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }
            })

        }


        /**
         * Gives every row a 1dp margin on all sides, converted to pixels for the current display.
         */
        inner class VH(iView: View) : RecyclerView.ViewHolder(iView) {
            init {
                val para = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                para.marginStart = Utils.convertDpToPixel(1f, context).toInt()
                para.marginEnd = Utils.convertDpToPixel(1f, context).toInt()
                para.topMargin = Utils.convertDpToPixel(1f, context).toInt()
                para.bottomMargin = Utils.convertDpToPixel(1f, context).toInt()
                iView.layoutParams = para
            }

            val tvPicker: TextItemView = iView.findViewById(R.id.tv_picker) as TextItemView
            val tvEtInput: TextInputValueView = iView.findViewById(R.id.tv_input) as TextInputValueView

            fun showTextView() {
                tvPicker.visibility = View.VISIBLE
                tvEtInput.visibility = View.GONE
                tvPicker.showArrow(true)
                tvPicker.mTextViewText?.visibility = View.VISIBLE
            }

            /**
             * Detaches the watcher that afterTextChanged stored in the tag before clearing the
             * text, so the clearing cannot write into another row's measurement.
             */
            fun showEtView() {
                tvPicker.visibility = View.GONE
                tvEtInput.visibility = View.VISIBLE
                val textChange = tvEtInput.etInput?.tag
                if (textChange is TextWatcher)
                    tvEtInput.etInput?.removeTextChangedListener(textChange)

                tvEtInput.etInput?.setText("")
                tvEtInput.tvName?.setText("")
            }

            fun showGroupView() {
                tvPicker.visibility = View.VISIBLE
                tvEtInput.visibility = View.GONE
                tvPicker.showArrow(false)
                tvPicker.mTextViewText?.visibility = View.GONE
            }
        }

        /**
         * Copies the given list, so later changes to the source list do not affect what is shown
         * until the next call.
         */
        fun setMRcyleData(value: MutableList<InspectionRecordMeasureView>) {
            mRcyleData.clear()
            mRcyleData.addAll(value)
            this.notifyDataSetChanged()
        }

        val mRcyleData = mutableListOf<InspectionRecordMeasureView>()

        /**
         * Returns null when there are no options, which the caller shows as empty text. If a value
         * is set but no option matches, it returns "".
         */
        private fun getValueStr(measure: InspectionRecordMeasureView): String? {
            val digitStats = measure.digitStats ?: return null
            var optionName: String? = ""
            if (measure.value != null) {
                digitStats.forEach {
                    // toInt truncates, so a value of 1.9 matches the option whose digVal is 1. If
                    // several match, the last one wins.
                    if (it.digVal != null && it.digVal == measure.value.toInt()) {
                        optionName = it.digDesc
                    }
                }
            } else {
                // Defaults an unset value to the first option and stores that on the record; this
                // needs at least one entry in digitStats.
                measure.value = digitStats[0].digVal.toDouble()
                optionName = digitStats[0].digDesc
            }
            return optionName
        }

        override fun getItemCount(): Int {
            return mRcyleData.size
        }

        /**
         * Always returns the default type, so every row shares one layout and one holder type.
         */
        override fun getItemViewType(position: Int): Int {
            return super.getItemViewType(position)
        }
    }


}
