/*
 * Lists maintenance plans and returns a choice to the calling activity through that activity's own
 * intent. Items already passed in the "data" extra seed selectList. The presenter comes from the
 * activity's component, and loadData asks it for plans, which arrive in setData and fill list, the
 * list the adapter renders. Tapping a row returns that single PlanList at once. Tapping the detail
 * area toggles its checkbox and its place in selectList. backHome returns the whole selection as
 * an ArrayList under the same "data" key, overwriting what was there.
 */
package com.jalnolin.application.maintenance.select

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.jalnolin.application.R
import com.jalnolin.common.app.imageselector.utils.TimeUtils
import com.jalnolin.common.model.Maintenance.PlanList
import com.jalnolin.common.user.IUserActivity
import com.jalnolin.common.utils.Rx
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration
import com.jalnolin.common.widget.recyclerview.CommonAdapter
import com.jalnolin.common.widget.recyclerview.ViewHolder
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView
import com.jakewharton.rxbinding.view.RxView
import rx.functions.Action1
import java.util.concurrent.TimeUnit

class MaintenanceSelectFragment : MvpLceFragment<View, List<PlanList>, MvpLceView<List<PlanList>>, MaintenanceSelectPresenter>(), MvpLceView<List<PlanList>> {
    /**
     * Set in createPresenter; the presenter is taken from this component.
     */
    var mMaintenanceComponent: MaintenanceSelectInject.MaintenanceComponent? = null
    /**
     * The same instance is handed to the adapter, so it is only cleared and refilled, never
     * replaced.
     */
    val list = mutableListOf<PlanList>()
    /**
     * contains and remove use PlanList equality, so an item passed in the intent shows as checked
     * only if it equals a loaded row.
     */
    val selectList = mutableListOf<PlanList>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_maintenance_select_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps this fragment out of the options menu; the menu callbacks below run only while
        // this is switched on.
        setHasOptionsMenu(false)

        activity?.intent?.getSerializableExtra("data")?.let {
            // Unchecked cast: the extra is expected to be the ArrayList<PlanList> that backHome
            // writes.
            selectList.addAll(it as ArrayList<PlanList>)
        }

        (contentView as RecyclerView).let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
            it.addItemDecoration(SimpleLinearLayoutItemDecoration.getSimpleItemDecoration(it.context))
            it.adapter = object : CommonAdapter<PlanList>(it.context, R.layout.maintenance_select_list_item, list) {
                override fun convert(holder: ViewHolder, item: PlanList) {

                    holder.setVisible(R.id.order_overdue, item.isOverdue())
                    // Level 1 gets the light circle; every other level gets the orange one.
                    if (item.level == 1) {
                        holder.setBackgroundRes(R.id.layoutLevel, R.drawable.circle_light_26dp)
                    } else {
                        holder.setBackgroundRes(R.id.layoutLevel, R.drawable.circle_orange_26dp)
                    }
                    holder.setText(R.id.layoutLevel, presenter.displayValue(item.level))
                    // regDate is in seconds and is turned into milliseconds; the 1000L keeps the
                    // product a Long, e.g. 1700000000 becomes 1700000000000.
                    holder.setText(R.id.text2_time, TimeUtils.timeFormat(item.regDate * 1000L, "yyyy.MM.dd HH:mm:ss"))
                    holder.setText(R.id.text3, "${item.content}${item.contentDevice}")
                    holder.setText(R.id.text1, item.objName)


                    // Audited items get a gray border and gray text; unaudited ones get yellow.
                    holder.setTextColor(R.id.affirm, if (item.isAudit()) Color.parseColor("#FFC9C8C8") else Color.parseColor("#FFF5A623"))
                    holder.setBackgroundRes(R.id.affirm, if (item.isAudit()) R.drawable.bg_buttom_border_gray else R.drawable.bg_buttom_border_yellow)
                    holder.setText(R.id.affirm, if (item.isAudit()) getString(R.string.audit_done) else getString(R.string.not_audit))

                    holder.setText(R.id.relieve, presenter.displayStatus(item.status))
                    // Status 0 is red and 2 is gray; any other value, e.g. 1, gets a green border
                    // with purple text.
                    if (item.status == 0) {
                        holder.setTextColor(R.id.relieve, Color.parseColor("#FFF53465"))
                        holder.setBackgroundRes(R.id.relieve, R.drawable.bg_buttom_border_red)
                    } else if (item.status == 2) {
                        holder.setTextColor(R.id.relieve, Color.parseColor("#FFC9C8C8"))
                        holder.setBackgroundRes(R.id.relieve, R.drawable.bg_buttom_border_gray)
                    } else {
                        holder.setTextColor(R.id.relieve, ContextCompat.getColor(it.context, R.color.purple_progress))
                        holder.setBackgroundRes(R.id.relieve, R.drawable.bg_buttom_border_green)
                    }
                    // Tapping a row returns that single item to the caller
                    RxView.clicks(holder.itemView)
                            .throttleFirst(2, TimeUnit.SECONDS)
                            .subscribe(object : Action1<Void> {
                                // throttleFirst keeps only the first tap in each 2-second window,
                                // so a double tap does not set the result twice; the item replaces
                                // any list stored under "data".
                                override fun call(t: Void?) {
                                    activity?.intent?.let { intent ->
                                        intent.putExtra("data", item)
                                        activity?.setResult(Activity.RESULT_OK, intent)
                                        activity?.finish()
                                    }
                                }

                            })
                    // The check state is rebuilt from selectList on every bind, because a recycled
                    // holder still carries the last row's state.
                    holder.setChecked(R.id.check_box, selectList.contains(item))
                    holder.setOnClickListener(R.id.event_detail_layout, object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // The value is read before it is flipped, so true means the row was
                            // checked and is now being removed.
                            val ischecked = holder.getChecked(R.id.check_box)
                            holder.setChecked(R.id.check_box, !ischecked)
                            if (ischecked) {
                                selectList.remove(item)
                            } else {
                                selectList.add(item)
                            }
                        }
                    })
                }
            }
        }
        // Starts the first load at once, as a normal load rather than a pull-to-refresh.
        loadData(false)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.inflate(R.menu.fragment_defect_select, menu)

    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item != null && item.itemId == R.id.action_done) {
            if (item.itemId == R.id.action_done) {
                // Passes false, so a non-empty selection is returned without asking.
                backHome(false)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Three cases. An empty selection returns the incoming intent unchanged with RESULT_OK. A
     * non-empty selection with dialog set asks first and, on confirm, finishes without setting a
     * result. Otherwise the selection is returned under "data".
     */
    fun backHome(dialog: Boolean) {
        if (selectList.isEmpty()) {
            activity?.let {
                it.intent?.let {
                    activity?.setResult(Activity.RESULT_OK, it)
                    activity?.finish()
                }

            }
        } else if (dialog) {
            Rx.confirmationDialog(fragmentManager, "是否放弃已选事项？")
                    .subscribe(object : SimpleSubscriber<Boolean>(this@MaintenanceSelectFragment.javaClass) {
                        override fun onNext(aBoolean: Boolean?) {
                            if (aBoolean!!) {
                                activity!!.finish()
                            }
                        }
                    })
        } else {
            activity?.let {
                it.intent?.let {
                    // A new ArrayList copies the selection, so the result is a serializable
                    // snapshot that later changes to selectList don't touch.
                    it.putExtra("data", ArrayList(selectList))
                    activity!!.setResult(Activity.RESULT_OK, it)
                    activity!!.finish()
                }
            }
        }
    }


    override fun createPresenter(): MaintenanceSelectPresenter {
        // Requires the host activity to implement IUserActivity; otherwise the cast throws.
        mMaintenanceComponent = (activity as IUserActivity).providerComponent()
                .maintenanceComponent()
        return mMaintenanceComponent!!.presenter()
    }

    override fun loadData(pullToRefresh: Boolean) {
        presenter.loadData()
    }

    /**
     * A null list is ignored, and the rows already shown stay.
     */
    override fun setData(data: List<PlanList>?) {
        data?.let {
            list.clear()
            list.addAll(it)
            (contentView as RecyclerView).adapter?.notifyDataSetChanged()
        }
    }

    override fun getErrorMessage(e: Throwable?, pullToRefresh: Boolean): String {
        // Falls back to a fixed text when the error has no message.
        return e?.message ?: "unknow"
    }
}
