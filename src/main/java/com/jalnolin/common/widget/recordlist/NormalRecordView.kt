/*
 * A list widget that inflates a layout with a title, an add button, a list and an empty-state
 * label, and shows rows from one mutable list through an adapter built by an initAdapter overload.
 * The add button and empty label launch a picker through a caller-supplied function, so the host
 * receives the result and passes it to onActivityResultAdd (merge) or onActivityResult (replace).
 * Both paths end in setData, which refreshes the current adapter. The isEdit flag, read from an
 * XML attribute, decides whether the add button and the per-row delete and remark controls are
 * shown.
 */
package com.jalnolin.common.widget.recordlist

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.support.v4.app.FragmentManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView

import com.jalnolin.application.R
import com.jalnolin.application.app.RequestCodes
import com.jalnolin.application.defect.SysUserPicker.UserPickerActivity
import com.jalnolin.application.maintenance.add.devices.MaintenanceDeviceSelectActivity
import com.jalnolin.common.model.Maintenance
import com.jalnolin.common.model.Station
import com.jalnolin.common.utils.Rx
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.widget.listView.CommonAdapter
import com.jalnolin.common.widget.listView.FullListView
import com.jalnolin.common.widget.listView.ViewHolder

import java.util.ArrayList

/**
 * List of records with optional add, delete and remark actions.
 */

public class NormalRecordView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Rows read this flag each time they bind, but the add button's visibility is set from it only
     * once, in initView.
     */
    var isEdit = false
    /**
     * Null until an initAdapter overload runs, so setData only fills the list before then; each
     * later overload replaces the adapter.
     */
    var listDevicesAdapter: BaseAdapter? = null

    /**
     * Backing store shared by reference with every adapter and returned as-is by getData, so edits
     * made through either are what the list shows after a refresh.
     */
    val list: MutableList<Any> = ArrayList()


    init {
        initView(context, attrs, defStyleAttr)
    }


    fun initView(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        // With a null context nothing is inflated and isEdit stays false.
        if (null != context) {
            LayoutInflater.from(context).inflate(R.layout.layout_normal_record, this, true)
            val array = context.obtainStyledAttributes(attrs, R.styleable.SimpleRecord, defStyleAttr, 0)
            isEdit = array.getBoolean(R.styleable.SimpleRecord_recordEdit, false)
            array.recycle()
            findViewById<TextView>(R.id.addSimpleRecord).visibility = if (isEdit) View.VISIBLE else View.GONE
            // While the adapter is empty, the list shows the label instead; the addNewListener
            // methods make that label a second add entry.
            findViewById<FullListView>(R.id.listSimpleRecordDevices).emptyView = findViewById<TextView>(R.id.tvSimpleRecordEmpty)
        }
    }


    fun setTitle(title: String) {
        val layoutSimpleRecordTitle = findViewById<TextView>(R.id.layoutSimpleRecordTitle)
        layoutSimpleRecordTitle.text = title

    }


    /**
     * Sets the same two click targets as addNewListenerToDevice, so whichever of the two is called
     * last decides what a click opens.
     */
    fun addNewListenerToDeviceSelect(skipFunc: (Intent, Int) -> Unit) {
        findViewById<TextView>(R.id.addSimpleRecord).setOnClickListener {
            skipToDevicesSelect(skipFunc)
        }

        findViewById<TextView>(R.id.tvSimpleRecordEmpty).setOnClickListener {
            skipToDevicesSelect(skipFunc)
        }
    }

    fun skipToDevicesSelect(skipFunc: (Intent, Int) -> Unit) {
        val intent = Intent(context, UserPickerActivity::class.java)
        intent.putExtra("USER_PICKER_MODEL", UserPickerActivity.USER_MULTIPLE_PICKER)
        intent.putExtra("type", UserPickerActivity.TYPE_CHILD_OBJ)
        // Launching is left to the caller, which receives the intent and the request code.
        skipFunc.invoke(intent, 10086)

    }


    fun addNewListenerToDevice(skipFunc: (Intent, Int) -> Unit) {
        findViewById<TextView>(R.id.addSimpleRecord).setOnClickListener {
            skipToDevicesRecord(skipFunc)
        }

        findViewById<TextView>(R.id.tvSimpleRecordEmpty).setOnClickListener {
            skipToDevicesRecord(skipFunc)
        }
    }


    fun skipToDevicesRecord(skipFunc: (Intent, Int) -> Unit) {

        val intent = Intent(context, MaintenanceDeviceSelectActivity::class.java)
        // Sends a new ArrayList holding the current rows, so the extra is a snapshot rather than
        // the live list.
        intent.putExtra("devices", ArrayList(getData<Any>()))
        skipFunc.invoke(intent, RequestCodes.REQUEST_CODE_MAINTENANCE_DEVICE_SELECT)
    }




    fun putIntentStation(intent: Intent, mStation: Station?) {
        if (mStation != null){
            // The cast selects the Parcelable overload of putExtra; a null station leaves the
            // intent unchanged.
            intent.putExtra("station", mStation as Parcelable)
        }
    }


    fun <T> initAdapter(nameFuc: ((T) -> String)) {
        listDevicesAdapter = object : CommonAdapter<Any>(context, R.layout.item_work_order_build_follow, list) {
            override fun convert(viewHolder: ViewHolder, item: Any, position: Int) {
                viewHolder.setVisible(R.id.tv_delete, if (isEdit) View.VISIBLE else View.GONE)
                // T is erased, so this cast is unchecked and nameFuc receives the stored item as
                // it is.
                viewHolder.setText(R.id.tv_content, nameFuc.invoke(item as T))
                viewHolder.setOnClickListener(R.id.tv_delete, (object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Removes the first element equal to the item from the shared list, so
                        // getData sees the deletion too.
                        list.remove(item)
                        notifyDataSetChanged()
                    }
                }))
            }


        }


        val listSimpleRecordDevices = findViewById<FullListView>(R.id.listSimpleRecordDevices)

        if (listSimpleRecordDevices != null) {
            listSimpleRecordDevices.adapter = listDevicesAdapter
        }
    }


    fun <T> initAdapter(nameFuc: (T) -> String, remarkFuc: (T) -> String) {
        listDevicesAdapter = object : CommonAdapter<Any>(context, R.layout.item_list_devices_remark, list) {
            override fun convert(viewHolder: ViewHolder, item: Any, position: Int) {
                viewHolder.setVisible(R.id.tv_delete, if (isEdit) View.VISIBLE else View.GONE)
                viewHolder.setVisible(R.id.btn_remark, if (isEdit) View.VISIBLE else View.GONE)
                viewHolder.setText(R.id.tv_content, nameFuc.invoke(item as T))
                val remark = remarkFuc.invoke(item)
                // The remark label is hidden for an empty string, so rows without a remark take no
                // extra space.
                viewHolder.setVisible(R.id.tv_remark, if (remark.isNullOrEmpty()) View.GONE else View.VISIBLE)
                viewHolder.setText(R.id.tv_remark, remark)

                viewHolder.setOnClickListener(R.id.tv_delete, (object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        list.remove(item)
                        notifyDataSetChanged()
                    }
                }))
            }


        }


        val listSimpleRecordDevices = findViewById<FullListView>(R.id.listSimpleRecordDevices)

        if (listSimpleRecordDevices != null) {
            listSimpleRecordDevices.adapter = listDevicesAdapter
        }
    }

    /**
     * Like the remark variant, but in edit mode the remark button opens an input dialog, and the
     * caller stores the entered text through inputFuc.
     */
    fun <T> initAdapter(fragmentManager: FragmentManager, nameFuc: (T) -> String, remarkFuc: (T) -> String, inputFuc: (String, T) -> Unit) {
        listDevicesAdapter = object : CommonAdapter<Any>(context, R.layout.item_list_devices_remark, list) {
            override fun convert(viewHolder: ViewHolder, item: Any, position: Int) {
                viewHolder.setVisible(R.id.tv_delete, if (isEdit) View.VISIBLE else View.GONE)
                viewHolder.setVisible(R.id.btn_remark, if (isEdit) View.VISIBLE else View.GONE)
                viewHolder.setText(R.id.tv_content, nameFuc.invoke(item as T))


                val remark = remarkFuc.invoke(item)
                viewHolder.setVisible(R.id.tv_remark, if (remark.isNullOrEmpty()) View.GONE else View.VISIBLE)
                viewHolder.setText(R.id.tv_remark, remark)

                viewHolder.setOnClickListener(R.id.tv_delete, (object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        list.remove(item)
                        notifyDataSetChanged()
                    }
                }))

                viewHolder.setOnClickListener(R.id.btn_remark, View.OnClickListener {
                    // The dialog is prefilled with the item's current remark as reported by
                    // remarkFuc.
                    Rx.inputDialog(fragmentManager, "备注", remarkFuc.invoke(item), "请输入")
                            .subscribe(object : SimpleSubscriber<String>(this::class.java) {
                                override fun onNext(t: String?) {
                                    // A null emission is ignored; an empty string still passes,
                                    // hides the label and is handed to inputFuc.
                                    if (t != null) {
                                        // Updates the bound row directly without notifying the
                                        // adapter; a later rebind shows the remark only if
                                        // inputFuc stored it where remarkFuc reads it.
                                        viewHolder.setText(R.id.tv_remark, t)
                                        viewHolder.setVisible(R.id.tv_remark, if (t.isNullOrEmpty()) View.GONE else View.VISIBLE)
                                        inputFuc.invoke(t, item)
                                    }
                                }
                            })
                })
            }


        }


        val listSimpleRecordDevices = findViewById<FullListView>(R.id.listSimpleRecordDevices)

        if (listSimpleRecordDevices != null) {
            listSimpleRecordDevices.adapter = listDevicesAdapter
        }
    }


    fun <T> getData(): MutableList<T> {
        // Returns the field itself, not a copy, cast without a check to the requested element
        // type.
        return list as MutableList<T>
    }

    fun setData(data: List<Any>) {

        // Kotlin == calls equals, so this branch also covers the list itself being passed, as
        // onActivityResultAdd does; clearing first would then empty the source before addAll
        // copied it.
        if (list == data) {
            listDevicesAdapter?.notifyDataSetChanged()
        } else {
            list.clear()
            list.addAll(data)
            listDevicesAdapter?.notifyDataSetChanged()
        }
    }

    fun onActivityResultAdd(requestCode: Int, resultCode: Int, data: Intent?) {
        if (RequestCodes.REQUEST_CODE_MAINTENANCE_DEVICE_SELECT == requestCode) {
            if (data != null) {
                var result = data.getSerializableExtra("devices")
                if (result != null) {
                    // Same instance as the field, so the additions below change the displayed data
                    // directly.
                    val list = getData<Any>()

                    for (each in result as ArrayList<Maintenance.Device>) {
                        // Skips devices already present by equals: rows [A, B] with result [B, C]
                        // become [A, B, C].
                        if (!list.contains(each)) {
                            list.add(each)
                        }
                    }


                    setData(list)
                }
            }
        }
    }

    /**
     * Replaces all rows with the returned devices instead of merging them. (The platform's View has a hidden
     * method of this name that only the SDK's full jar shows.)
     */
    @Suppress("VIRTUAL_MEMBER_HIDDEN")
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (RequestCodes.REQUEST_CODE_MAINTENANCE_DEVICE_SELECT == requestCode) {
            if (data != null) {
                var result = data.getSerializableExtra("devices")
                if (result != null) {
                    // With rows [A, B] and result [B, C], the list becomes [B, C].
                    setData(result as ArrayList<Maintenance.Device>)
                }
            }
        }
    }

}
