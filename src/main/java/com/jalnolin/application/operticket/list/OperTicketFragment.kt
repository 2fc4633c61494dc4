/*
 * Shows operation tickets in a RecyclerView, filtered by a station and status picker placed above
 * the list. On every resume, and whenever the picker reports a status pick, reloadPicker builds a
 * filter from the picker and asks the presenter to load. The presenter's result comes back through
 * setData, which refills the shared datas list that the adapter reads. Each row colours its status
 * badge by status code and opens either a work order or the ticket details, depending on
 * work_order. The options menu starts ticket creation either directly or after an existing ticket
 * is chosen, and that choice returns through onActivityResult.
 */
package com.jalnolin.application.operticket.list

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
import com.jalnolin.application.operticket.OperTicketManager
import com.jalnolin.application.operticket.add.OperTicketAddActivity
import com.jalnolin.application.operticket.info.OperTicketInfoActivity
import com.jalnolin.application.operticket.select.OperTicketSelectActivity
import com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsActivity
import com.jalnolin.common.app.imageselector.utils.TimeUtils
import com.jalnolin.common.data.operticket.OperTicketRepository
import com.jalnolin.common.model.OperTicketInfo
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration
import com.jalnolin.common.widget.recyclerview.CommonAdapter
import com.jalnolin.common.widget.recyclerview.ViewHolder
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment

/**
 * The LCE base class switches between the loading view, the error view and the content view, and
 * here the content view is the RecyclerView.
 */
class OperTicketFragment : MvpLceFragment<RecyclerView, List<OperTicketInfo>, OperTicketView, OperTicketPresenter>(), OperTicketView {
    @BindView(R.id.picker)
    lateinit var mPicker: OperTicketPicker

    /**
     * The adapter is given this instance when it is created, so setData must change the list in
     * place; if the list were reassigned, the adapter would keep showing the old one.
     */
    internal var datas: MutableList<OperTicketInfo> = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_oper_ticket, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never called for
        // this fragment.
        setHasOptionsMenu(true)
        ButterKnife.bind(this, view)
        mPicker = view.findViewById(R.id.picker)

        // Clears and hides the error view, and shows the loading view until the first load started
        // from onResume delivers data.
        errorView.text = ""
        errorView.visibility = View.GONE
        showLoading(false)
        // Station picks return as activity results to this fragment, and onActivityResult passes
        // them on to the picker.
        mPicker.fragment = this
        // Each status pick reloads the list with a filter built from the picker's new state.
        mPicker.setPickStatusListener(OperTicketPicker.OperTicketPickerMode.SELECT_DEFAULT, {
            reloadPicker(mPicker)
        })
        contentView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        contentView.addItemDecoration(SimpleLinearLayoutItemDecoration.getSimpleItemDecoration(context))
        // Binds rows straight from datas, so they show whatever setData last put into the list.
        contentView.adapter = object : CommonAdapter<OperTicketInfo>(context, R.layout.item_oper_ticket, datas) {
            override fun convert(holder: ViewHolder, item: OperTicketInfo) {

                holder.setText(R.id.text1, item.station_name)
                holder.setText(R.id.text3, item.content)
                // Multiplying create_date by 1000L turns seconds into milliseconds as a Long; for
                // example, 1600000000 becomes 1600000000000 before it is formatted.
                holder.setText(R.id.text2_time, TimeUtils.timeFormat(item.create_date * 1000L, "yyyy.MM.dd HH:mm:ss"))
                holder.setText(R.id.affirm, item.status_hidden)
                // Status codes 0 to 3 each set a badge text colour and border; any other value
                // leaves the badge styling as it was.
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

                // A positive work_order means the ticket is linked to a work order, so the
                // document icon is shown in place of the detail icon.
                if (item.work_order > 0) {
                    holder.setVisible(R.id.event_document, true)
                    holder.setVisible(R.id.event_detail, false)
                } else {
                    holder.setVisible(R.id.event_document, false)
                    holder.setVisible(R.id.event_detail, true)
                }

                // Tapping the row opens the linked work order (task type 7) when there is one;
                // otherwise it opens the ticket info screen with SHOW set to false.
                holder.setOnClickListener(R.id.event_detail_layout, {
                    if (item.work_order > 0) {
                        val intent = Intent(context, WorkOrderDetatilsActivity::class.java)
                        intent.putExtra("id", item.work_order.toLong())
                        intent.putExtra("task_type", 7)
                        startActivity(intent)
                    } else {
                        val intent = Intent(context, OperTicketInfoActivity::class.java)
                        intent.putExtra(OperTicketInfoActivity.IntentPassParam.OPER_TICKET_ID, item.id)
                        intent.putExtra(OperTicketInfoActivity.IntentPassParam.SHOW, false)
                        startActivity(intent)
                    }
                })

                // The document icon opens the ticket info screen even for rows linked to a work
                // order.
                holder.setOnClickListener(R.id.event_document, {
                    val intent = Intent(context, OperTicketInfoActivity::class.java)
                    intent.putExtra(OperTicketInfoActivity.IntentPassParam.OPER_TICKET_ID, item.id)
                    intent.putExtra(OperTicketInfoActivity.IntentPassParam.SHOW, false)
                    startActivity(intent)
                })
            }
        }

        arguments?.getBoolean("mine")
    }

    override fun getArgument(): Bundle? {
        return arguments
    }

    /**
     * A missing station gives station id -1 and no status selection gives the status "-1"; for
     * example, station 12 with status 2 loads (12, "2").
     */
    fun reloadPicker(picker: OperTicketPicker) {
        val station = picker.station
        val station_id = station?.id ?: -1L
        val filter = OperTicketRepository.OperTicketFileter()
        filter.status = "${
        picker.selectDialog?.id?.toInt() ?: -1
        }"
        presenter.loadDataByFilter(station_id, filter)
    }


    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        if (inflater != null) {
            inflater.inflate(R.menu.activity_trouble_manager_menu, menu)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?) {
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Returns true for the two handled items. Add opens the creation screen directly, while
     * add_history first asks the user to pick one existing ticket, which comes back in
     * onActivityResult.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId ?: 0) {
            R.id.add -> {
                context?.let {
                    OperTicketAddActivity.Helper.toAdd(it)
                }
            }
            R.id.add_history -> {
                val intent = Intent(context, OperTicketSelectActivity::class.java)
                intent.putExtra(OperTicketSelectActivity.IntentPassParam.SINGLE_CHOISE, true)
                startActivityForResult(intent, RequestCodes.REQUEST_CODE_SELECT_TICKET_SINGLE)
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Reloading on every resume refreshes the list after the user returns from the add, info or
     * work order screens.
     */
    override fun onResume() {
        super.onResume()
        reloadPicker(mPicker)
    }

    /**
     * The LCE base calls this method, and it uses the presenter's loadData rather than the
     * filtered load used by reloadPicker.
     */
    override fun loadData(pullToRefresh: Boolean) {
        presenter.loadData(pullToRefresh)
    }

    override fun createPresenter(): OperTicketPresenter {
        // The host activity must be an OperTicketManager whose mOperTicketComponent is already
        // set; otherwise the cast fails or the exception is thrown.
        return (activity as OperTicketManager).mOperTicketComponent?.presenter() ?: throw Exception("error create OperTicketPresenter")
    }

    /**
     * When data is null the current rows stay; otherwise the rows are replaced in place and the
     * whole adapter is refreshed.
     */
    override fun setData(data: List<OperTicketInfo>?) {
        if (data != null) {
            datas.clear()
            datas.addAll(data)
            contentView.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Uses a generic string when the error is null or has no message.
     */
    override fun getErrorMessage(e: Throwable?, pullToRefresh: Boolean): String {
        return e?.localizedMessage ?: getString(R.string.unknow)
    }

    /**
     * Handles only RESULT_OK results: station picks go to the picker, and a selected ticket, when
     * one is present, is passed to the add screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                RequestCodes.REQUEST_CODE_PICKER_STATION -> {
                    mPicker.onActivityResult(requestCode, resultCode, data)
                }
                RequestCodes.REQUEST_CODE_SELECT_TICKET_SINGLE -> {
                    data?.let {
                        val serData = it.getSerializableExtra(OperTicketSelectActivity.IntentPassParam.OPER_TICKET_SELECT)
                        if (serData != null) {
                            context?.let {
                                OperTicketAddActivity.Helper.toAdd(it, serData as OperTicketInfo)
                            }
                        }
                    }
                }
            }
        }

    }
}
