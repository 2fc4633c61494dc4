/*
 * Lists operation tickets and lets the user pick one or several, handing the choice back to the
 * calling activity as a serializable extra. The fragment reads the single-choice flag and ticket
 * ids from the activity's intent. It turns the picker's station and status into a repository
 * filter and asks the presenter to load. Results arrive in setData, which refills the list the
 * adapter draws from. Ticked tickets live in the presenter's checkedList, which row checkboxes
 * edit and the done action returns; in single-choice mode a row tap returns that one ticket at
 * once.
 */
package com.jalnolin.application.operticket.select

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import butterknife.BindView
import butterknife.ButterKnife

import com.jalnolin.application.R
import com.jalnolin.application.app.RequestCodes
import com.jalnolin.application.operticket.info.OperTicketInfoActivity
import com.jalnolin.application.operticket.list.OperTicketPicker
import com.jalnolin.common.app.imageselector.utils.TimeUtils
import com.jalnolin.common.data.operticket.OperTicketRepository
import com.jalnolin.common.model.OperTicketInfo
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration
import com.jalnolin.common.widget.recyclerview.CommonAdapter
import com.jalnolin.common.widget.recyclerview.ViewHolder
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment

import java.io.Serializable
import java.util.ArrayList

class OperTicketSelectFragment : MvpLceFragment<RecyclerView, List<OperTicketInfo>, OperTicketSelectView, OperTicketSelectPresenter>(), OperTicketSelectView {
    object Helper {
        fun getInstance(): OperTicketSelectFragment {
            return OperTicketSelectFragment()
        }
    }

    /**
     * Bound by ButterKnife in onViewCreated, so it must not be touched before that call.
     */
    @BindView(R.id.picker) lateinit var mPicker: OperTicketPicker

    /**
     * Taken from the intent; it picks the picker mode, the filter shape and whether a row tap
     * finishes the screen.
     */
    var singleChoise = false
    /**
     * The adapter holds this same list instance, so setData clears and refills it instead of
     * assigning a new list.
     */
    internal var datas: MutableList<OperTicketInfo> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_oper_ticket, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed for onCreateOptionsMenu to run and add the done action.
        setHasOptionsMenu(true)
        ButterKnife.bind(this, view)

        singleChoise = activity?.intent?.getBooleanExtra(OperTicketSelectActivity.IntentPassParam.SINGLE_CHOISE, false) ?: false

        mPicker.fragment = this

        // Any pick-status change in the picker reloads the list with the current station and
        // status.
        mPicker.setPickStatusListener(
                if (singleChoise) OperTicketPicker.OperTicketPickerMode.SELECT_DEFAULT else OperTicketPicker.OperTicketPickerMode.SELECT_FOR_CREATE_WORKRDER
        ) { reloadPicker(mPicker) }

        contentView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        contentView.addItemDecoration(SimpleLinearLayoutItemDecoration.getSimpleItemDecoration(context))
        contentView.adapter = object : CommonAdapter<OperTicketInfo>(context, R.layout.item_oper_ticket_select, datas) {
            override fun convert(holder: ViewHolder, item: OperTicketInfo) {
                holder.setText(R.id.text1, item.station_name)
                holder.setText(R.id.text3, item.content)
                // The stored value is scaled by 1000 before formatting, so 1500 becomes 1500000.
                holder.setText(R.id.text2_time, TimeUtils.timeFormat(item.create_date * 1000L, "yyyy.MM.dd HH:mm:ss"))
                holder.setText(R.id.affirm, item.status_hidden)
                // Each status from 0 to 3 gets its own text colour and bordered background on the
                // status label.
                when (item.status) {
                    0 -> {
                        holder.setTextColorRes(R.id.affirm, R.color.text_orange)
                        holder.setBackgroundRes(R.id.affirm, R.drawable.bg_buttom_border_yellow)
                    }
                    1 -> {
                        holder.setTextColorRes(R.id.affirm, R.color.defect_text_red)
                        holder.setBackgroundRes(R.id.affirm, R.drawable.bg_buttom_border_red)
                    }
                    2 -> {
                        holder.setTextColorRes(R.id.affirm, R.color.purple_progress)
                        holder.setBackgroundRes(R.id.affirm, R.drawable.bg_buttom_border_green)
                    }
                    3 -> {
                        holder.setTextColorRes(R.id.affirm, R.color.status_not_finish_gray)
                        holder.setBackgroundRes(R.id.affirm, R.drawable.bg_buttom_border_gray)
                    }
                }

                // Checked state comes from the presenter's checkedList, not the view, so a
                // recycled row shows its own ticket's state; matching relies on OperTicketInfo
                // equality.
                holder.setChecked(R.id.cb_oper, presenter.checkedList.contains(item))
                holder.setOnClickListener(R.id.cb_oper, View.OnClickListener {
                    // Single choice puts this ticket on the activity's own intent as the result
                    // and finishes, leaving checkedList untouched.
                    if (singleChoise) {
                        val intent = activity!!.intent
                        intent.putExtra(OperTicketSelectActivity.IntentPassParam.OPER_TICKET_SELECT, item as Serializable)
                        activity!!.setResult(Activity.RESULT_OK, intent)
                        activity!!.finish()
                    } else {
                        // The checkbox has already toggled when this runs; the contains test keeps
                        // duplicates out of checkedList, and unchecking removes the ticket.
                        if (holder.getChecked(R.id.cb_oper)) {
                            if (!presenter.checkedList.contains(item)) {
                                presenter.checkedList.add(item)
                            }
                        } else {
                            presenter.checkedList.remove(item)
                        }
                    }
                })

                holder.setOnClickListener(R.id.tv_go_info, View.OnClickListener {
                    // Opens the ticket's detail screen, passing its id and the SHOW flag set to
                    // true.
                    val intent = Intent(context, OperTicketInfoActivity::class.java)
                    intent.putExtra(OperTicketInfoActivity.IntentPassParam.OPER_TICKET_ID, item.id)
                    intent.putExtra(OperTicketInfoActivity.IntentPassParam.SHOW, true)
                    startActivity(intent)
                })
            }

        }

    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list is refreshed after coming back from the detail
        // screen or the station picker.
        reloadPicker(mPicker)
    }

    fun reloadPicker(mPicker: OperTicketPicker) {
        if (singleChoise) {
            // No station gives -1 and no status choice gives "-1", both sent as they are.
            val id = mPicker.station?.id ?: -1L
            val filter = OperTicketRepository.OperTicketFileter().apply {
                status = (mPicker.selectDialog?.id?.toInt() ?: -1).toString()
            }
            presenter.loadDataByFilter(id, filter)
        } else {
            // The ticket ids come from the intent and default to an empty list.
            val operIds: ArrayList<Int> = activity?.intent?.getIntegerArrayListExtra(OperTicketSelectActivity.IntentPassParam.OPER_TICKET_IDS) ?: arrayListOf()
            val stationId = mPicker.station?.id ?: -1L
            val filter = OperTicketRepository.OperTicketFileter().apply {
                val mStatus = "0,1"
                val cStatus = mPicker.selectDialog?.id?.toInt() ?: -1
                // No status choice (-1) falls back to "0,1", while a chosen status with id 2
                // becomes "2".
                if (cStatus < 0) status = mStatus else status = cStatus.toString()
            }
            presenter.loadDataByFilter(operIds, stationId, filter)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // The done action it adds is handled in onOptionsItemSelected.
        inflater!!.inflate(R.menu.fragment_defect_select, menu)
    }


    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item!!.itemId) {
            R.id.action_done -> {
                val intent = activity!!.intent
                // Returns the whole checkedList, which is empty when nothing was ticked.
                intent.putExtra(OperTicketSelectActivity.IntentPassParam.OPER_TICKET_SELECT, presenter.checkedList as Serializable)
                activity!!.setResult(Activity.RESULT_OK, intent)
                activity!!.finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun loadData(pullToRefresh: Boolean) {
        // Loads by the intent's ticket ids alone, without the picker's station or status.
        val operIds: ArrayList<Int> = activity?.intent?.getIntegerArrayListExtra(OperTicketSelectActivity.IntentPassParam.OPER_TICKET_IDS) ?: arrayListOf()
        presenter.loadData(pullToRefresh, operIds)
    }

    override fun createPresenter(): OperTicketSelectPresenter {
        // The host must be OperTicketSelectActivity with its component set up; otherwise this
        // throws.
        return (activity as OperTicketSelectActivity).operTicketSelectComponenct?.presenter()
                ?: throw Exception("create Error: OperTicketSelectPresenter")
    }


    override fun setData(data: List<OperTicketInfo>?) {
        // Null data is ignored, so the list on screen stays as it was.
        if (data != null) {
            datas.clear()
            datas.addAll(data)
            contentView?.adapter?.notifyDataSetChanged()
        }
    }

    override fun getErrorMessage(e: Throwable?, pullToRefresh: Boolean): String {
        // Falls back to a generic string when the error has no message.
        return e?.localizedMessage ?: getString(R.string.unknow)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK are dropped.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // result of a request started by the picker
                RequestCodes.REQUEST_CODE_PICKER_STATION -> mPicker.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
