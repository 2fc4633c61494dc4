/*
 * Prepares an operation ticket for the add/edit form and sends it to the ticket repository.
 * loadData zips the type dictionary with a queried ticket and builds a new ticket that copies most
 * fields from it, while newData loads only the dictionary and creates or reuses a blank ticket.
 * Both loads store their results in typeDictList and addOperTicketInfo, which the setters,
 * getOperTypeDesc and dialogItem read, so those calls only take effect after a load has emitted.
 * save pulls the remark from the view, then calls addTicket or updTicket and reports the outcome
 * back to the view. Repository work is subscribed on the io scheduler and observed on the Android
 * main thread, and the callbacks touch the view only while it is attached.
 */
package com.jalnolin.application.operticket.add

import com.jalnolin.common.data.datadictionary.DataDictItem
import com.jalnolin.common.data.datadictionary.DataDictRepository
import com.jalnolin.common.data.operticket.OperTicketRepository
import com.jalnolin.common.model.DialogItem
import com.jalnolin.common.model.OperTicketInfo
import com.jalnolin.common.model.Station
import com.jalnolin.common.service.CommonResponse
import com.jalnolin.common.utils.CodeUtil
import com.jalnolin.common.utils.SimpleSubscriber
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter

import java.util.ArrayList
import java.util.Calendar

import javax.inject.Inject

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func2
import rx.schedulers.Schedulers

class OperTicketAddPresenter @Inject
constructor(val operTicketRepository: OperTicketRepository,
            val dictRepository: DataDictRepository) : MvpBasePresenter<OperTicketAddView>() {
    // Type dictionary from the latest load; until then it is null, so getOperTypeDesc returns the
    // fallback text and dialogItem is empty.
    var typeDictList: List<DataDictItem>? = null
    // Ticket under edit; while it is null, every setter below does nothing.
    var addOperTicketInfo: OperTicketInfo? = null

    // operTicketId picks the ticket whose station, type, users, content and steps seed the new
    // one; without an attached view, nothing is requested.
    fun loadData(pullToRefresh: Boolean, operTicketId: Int) {
        if (isViewAttached && view != null) {
            view!!.showLoading(pullToRefresh)
            // zip waits for one item from each source and pairs them; if either source fails,
            // onError runs and no ticket is built.
            Observable.zip(dictRepository.codeList("biz_oper_ticket", "type"),
                    operTicketRepository.queryTicketInfo(operTicketId),
                    Func2<List<DataDictItem>, OperTicketInfo, OperTicketInfo?> { list, info ->
                        this@OperTicketAddPresenter.typeDictList = list

                        // New ticket with a fresh code and dates, copying the rest from the queried ticket
                        val operTicketInfo = OperTicketInfo()
                        operTicketInfo.code = CodeUtil.operTicketCode()
                        val instance = Calendar.getInstance()
                        // Dates are whole seconds held in an Int, e.g. 1,700,000,123,456 ms
                        // becomes 1,700,000,123; all three dates get this same instant.
                        operTicketInfo.proc_date = (instance.timeInMillis / 1000).toInt()
                        operTicketInfo.command_date = operTicketInfo.proc_date
                        operTicketInfo.create_date = operTicketInfo.command_date
                        operTicketInfo.station = info.station
                        operTicketInfo.workspace = info.workspace
                        operTicketInfo.station_name = info.station_name
                        operTicketInfo.type = info.type
                        operTicketInfo.type_hidden = info.type_hidden
                        operTicketInfo.command_user = info.command_user
                        operTicketInfo.receive_user = info.receive_user
                        operTicketInfo.content = info.content
                        operTicketInfo.duty_user = info.duty_user
                        operTicketInfo.duty_user_name = info.duty_user_name
                        operTicketInfo.steps = info.steps

                        this@OperTicketAddPresenter.addOperTicketInfo = operTicketInfo
                        // The stream emits the newly built ticket stored in the field, not the
                        // queried one, so the view edits a copy under a fresh code.
                        addOperTicketInfo
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SimpleSubscriber<OperTicketInfo?>(OperTicketAddPresenter::class.java) {
                override fun onNext(operTicketInfo: OperTicketInfo?) {
                    if (isViewAttached) {
                        if (view != null) {
                            view!!.setData(operTicketInfo)
                            view!!.showContent()
                        }
                    }

                }

                // showContent follows showError, so the screen leaves its loading state even on
                // failure.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    if (isViewAttached) {
                        if (view != null) {
                            view!!.showError(e, false)
                            view!!.showContent()
                        }
                    }
                }
            })
        }
    }

    // Returns a new empty list on every call.
    fun getProcUsers(): ArrayList<Int> {
        return ArrayList()
    }

    // Unlike loadData, this keeps an existing addOperTicketInfo, so only the first successful call
    // builds a ticket through newAdd and later calls show the same unsaved ticket.
    fun newData() {
        if (view == null || !isViewAttached) {
            return
        }
        view!!.showLoading(true)
        val typeDictRep = dictRepository.codeList("biz_oper_ticket", "type")
        dictRepository.codeList("biz_oper_ticket", "status")
        typeDictRep.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SimpleSubscriber<List<DataDictItem>>(OperTicketAddPresenter::class.java) {
            override fun onNext(list: List<DataDictItem>?) {
                if (view == null) {
                    return
                }
                if (isViewAttached) {
                    this@OperTicketAddPresenter.typeDictList = list
                    if (view != null) {
                        if (addOperTicketInfo == null) {
                            val operTicketInfo = OperTicketInfo()
                            operTicketInfo.newAdd()
                            this@OperTicketAddPresenter.addOperTicketInfo = operTicketInfo
                            view!!.setData(operTicketInfo)
                        } else {
                            view!!.setData(addOperTicketInfo)
                        }
                        view!!.showContent()
                    }
                }

            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                if (isViewAttached && view != null) {
                    view!!.showError(e, false)
                    view!!.showContent()
                }
            }
        })
    }

    // Linear scan for the first entry whose codeValue equals type, e.g. entries coded 1 and 2 with
    // type 2 give the second entry's dispValue; a null list or no match gives the fixed text.
    fun getOperTypeDesc(type: Int): CharSequence? {
        if (typeDictList != null) {
            val dictList = typeDictList
            val count = dictList!!.size
            for (i in 0 until count) {
                if (dictList[i].codeValue == type) {
                    return dictList[i].dispValue
                }
            }
        }
        return "未知"
    }


    // Stores a single user id as the ticket's operate_user.
    fun setTvOperUser(users: Int) {
        if (addOperTicketInfo != null)
            addOperTicketInfo!!.operate_user = users
    }

    fun setTvSuperviewUser(users: Int) {
    }

    // Stores the id as duty_user; duty_user_name, copied in loadData, is left as it was.
    fun setTvDutyUser(user: Int) {
        if (addOperTicketInfo != null) {
            addOperTicketInfo!!.duty_user = user
        }
    }

    // The remark from the view overwrites any remark on operTicketInfo before sending; add picks
    // addTicket, otherwise updTicket, and either a response with success false or a thrown error
    // reports failure.
    fun save(add: Boolean, operTicketInfo: OperTicketInfo) {
        if (view == null || !isViewAttached) {
            return
        }
        operTicketInfo.remark = view!!.getRemark()
        if (add) {
            operTicketRepository.addTicket(operTicketInfo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SimpleSubscriber<CommonResponse<Any>>(OperTicketAddPresenter::class.java) {
                override fun onNext(response: CommonResponse<Any>) {
                    if (view != null && isViewAttached) {
                        if (response.success) {
                            if (view != null)
                                view!!.setSaveSuccess()
                        } else {
                            if (view != null)
                                view!!.setSaveFailed()
                        }
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    if (view != null && isViewAttached) {
                        view!!.setSaveFailed()
                    }
                }
            })
        } else {
            operTicketRepository.updTicket(operTicketInfo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SimpleSubscriber<CommonResponse<Any>>(OperTicketAddPresenter::class.java) {
                override fun onNext(response: CommonResponse<Any>) {
                    if (view != null && isViewAttached) {
                        if (response.success) {
                            if (view != null)
                                view!!.setUpdSuccess()
                        } else {
                            if (view != null)
                                view!!.setUpdFailed()
                        }
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    if (view != null && isViewAttached) {
                        view!!.setUpdFailed()
                    }
                }
            })
        }
    }

    // Changes only station and workspace; station_name keeps its earlier value.
    fun setStation(station: Station) {
        if (addOperTicketInfo != null) {
            addOperTicketInfo!!.station = station.id.toInt()
            addOperTicketInfo!!.workspace = station.workspace
        }
    }


    // Builds a fresh list on each read, mapping every type entry to a DialogItem of its codeValue
    // and dispValue.
    val dialogItem: List<DialogItem>
        get() {
            val dialogItemList = ArrayList<DialogItem>()
            if (typeDictList != null)
                for (dictItem in typeDictList!!) {
                    dialogItemList.add(DialogItem(dictItem.codeValue, dictItem.dispValue))
                }
            return dialogItemList
        }

    // Long ids are narrowed with toInt, which keeps only the low 32 bits.
    fun setType(id: Long) {
        if (addOperTicketInfo != null)
            addOperTicketInfo!!.type = id.toInt()
    }

    // Narrowed to Int like the other dates, so the value should be in seconds to match proc_date.
    fun setProcDate(endTime: Long) {
        if (addOperTicketInfo != null)
            addOperTicketInfo!!.proc_date = endTime.toInt()
    }

    // Without a loaded ticket, falls back to the current time in seconds, the same unit loadData
    // uses.
    fun getProcDate(): Int {
        if (addOperTicketInfo != null) {
            return addOperTicketInfo!!.proc_date
        } else {
            val instance = Calendar.getInstance()
            return (instance.timeInMillis / 1000).toInt()
        }
    }

    // Only command_date changes; create_date keeps the instant set at load.
    fun setCommandDate(endTime: Long) {
        if (addOperTicketInfo != null)
            addOperTicketInfo!!.command_date = endTime.toInt()
    }

}
