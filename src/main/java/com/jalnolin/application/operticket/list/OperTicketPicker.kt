/*
 * A compound view with two fields: one for choosing a station and one for choosing a ticket
 * status. Tapping the station field opens the station picker through the host fragment. The picked
 * station comes back through onActivityResult, which stores it and shows its name. The status
 * choices are filled in init and can be narrowed by setPickStatusListener. That method also
 * installs the tap handler, which shows a list dialog and reports the chosen id to the caller.
 * station and selectDialog hold the current choices.
 */
package com.jalnolin.application.operticket.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.jalnolin.application.R
import com.jalnolin.application.app.RequestCodes
import com.jalnolin.application.station.picker2.StationPickActivity2
import com.jalnolin.common.model.DialogItem
import com.jalnolin.common.model.Station
import com.jalnolin.common.utils.Rx
import com.jalnolin.common.utils.SimpleSubscriber

class OperTicketPicker @JvmOverloads constructor(val mContext: Context, attributes: AttributeSet?, defstyle: Int = 0) : LinearLayout(mContext, attributes, defstyle) {
    /**
     * This is passed to the station picker on every tap, so set it before the station field can be
     * tapped.
     */
    var fragment: Fragment? = null
    var station: Station? = null
    var selectDialog: DialogItem? = null
    val statusDialog = mutableListOf<DialogItem>()
    lateinit var tvStation: TextView
    lateinit var tvStatus: TextView

    /**
     * Both the mode and the true pass through to the station picker unchanged.
     */
    val onClickTvStation = View.OnClickListener {
        StationPickActivity2.skipToPickStationByCompany(fragment, true, StationPickActivity2.PICK_BY_USER_COMPANY)
    }

    /**
     * This listener is empty, so tapping the status field does nothing until setPickStatusListener
     * replaces it.
     */
    val onClickTvStatus = View.OnClickListener {
    }

    init {
        LayoutInflater.from(mContext).inflate(R.layout.oper_ticket_picker,this)
        tvStation = findViewById(R.id.tv_station)
        tvStatus = findViewById(R.id.tv_status)
        tvStation.setOnClickListener(onClickTvStation)
        tvStatus.setOnClickListener(onClickTvStatus)
        // The list starts with ids -1 through 3. The -1 entry can be chosen like any other item,
        // and choosing it reports -1 to the listener.
        statusDialog.clear()
        statusDialog.add(DialogItem(-1L, "状态筛选"))
        statusDialog.add(DialogItem(0L, "未开始"))
        statusDialog.add(DialogItem(1L, "已开票"))
        statusDialog.add(DialogItem(2, "已执行"))
        statusDialog.add(DialogItem(3, "已废弃"))
    }


    fun setPickStatusListener(chooseMode: OperTicketPickerMode,listener: (Int) -> Unit) {
        // SELECT_DEFAULT keeps all five items added in init. SELECT_FOR_CREATE_WORKRDER cuts the
        // list down to ids -1, 0 and 1.
        if(chooseMode == OperTicketPickerMode.SELECT_DEFAULT) {

        } else if(chooseMode == OperTicketPickerMode.SELECT_FOR_CREATE_WORKRDER) {
            statusDialog.clear()
            statusDialog.add(DialogItem(-1L, "状态筛选"))
            statusDialog.add(DialogItem(0L, "未开始"))
            statusDialog.add(DialogItem(1L, "已开票"))
        }

        tvStatus.setOnClickListener {
            Rx.listDialog(context, "状态选择", statusDialog)
                    .subscribe(object : SimpleSubscriber<DialogItem>(OperTicketPicker::class.java){
                        override fun onNext(t: DialogItem?) {
                            if (t != null) {
                                selectDialog = t
                                tvStatus.text = t.name
                                // The Long id is narrowed to Int, so an item with id 2L reports 2.
                                listener.invoke(t.id.toInt())
                            }
                        }
                    })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                RequestCodes.REQUEST_CODE_PICKER_STATION -> {
                    // data is asserted non-null, so a RESULT_OK for this request that arrives
                    // without an Intent throws here.
                    val station = data!!.getParcelableExtra<Station>("SELECTED_STATION")
                    if (station == null) {
                        Toast.makeText(context, "无效的站点", Toast.LENGTH_SHORT).show()
                    } else {
                        this.station = station
                        tvStation.text = station.name
                    }
                }
            }
        }
    }


    enum class OperTicketPickerMode {
        SELECT_FOR_CREATE_WORKRDER,SELECT_DEFAULT
    }

}
