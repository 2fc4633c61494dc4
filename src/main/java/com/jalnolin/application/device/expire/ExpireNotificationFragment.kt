/*
 * Shows a list of devices with their maintenance and service-life deadlines, grouped under sticky
 * headers, using Mosby's LCE fragment with a presenter taken from the host activity's component.
 * onViewCreated builds the RecyclerView and adapter, then asks the presenter to load. The
 * presenter answers through setData, which refills the shared mData list and, when the presenter
 * has dropdown filter data, wires a filter layout whose choices go back to
 * presenter.loadDataFilter. Each row looks up its station name asynchronously and computes
 * countdown text and colours. Tapping a row or its unfinished-task text opens the maintenance list
 * for that device.
 */
package com.jalnolin.application.device.expire

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.jalnolin.application.R
import com.jalnolin.application.maintenance.list.simple.MaintenanceSimpleListActivity
import com.jalnolin.common.app.imageselector.utils.TimeUtils
import com.jalnolin.common.model.ExpireDevice
import com.jalnolin.common.model.Station
import com.jalnolin.common.user.IUserActivity
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.utils.Utils
import com.jalnolin.common.widget.dropdownlayout.Dropdown
import com.jalnolin.common.widget.dropdownlayout.DropdownContentLayout
import com.jalnolin.common.widget.dropdownlayout.DropdownLayout
import com.jalnolin.common.widget.recyclerview.CommonAdapter
import com.jalnolin.common.widget.recyclerview.ViewHolder
import com.gavin.com.library.StickyDecoration
import com.gavin.com.library.listener.PowerGroupListener
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment
import com.jakewharton.rxbinding.view.RxView

import java.io.Serializable
import java.util.Calendar
import java.util.concurrent.TimeUnit

import rx.functions.Action1

class ExpireNotificationFragment : MvpLceFragment<View, Any, ExpireNotificationInject.ExpireNotificationView, ExpireNotificationPresenter>(), ExpireNotificationInject.ExpireNotificationView {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.maintenancelist_fragment_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView must run before loadData so that mAdapter exists when setData calls
        // notifyDataSetChanged; otherwise the null-checked call would skip the refresh.
        initView()
        loadData(false)
    }

    private fun initView() {
        errorView.visibility = View.GONE

        val layoutRecyleView = view!!.findViewById<RecyclerView>(R.id.layoutRecyleView)
        layoutRecyleView.layoutManager = LinearLayoutManager(layoutRecyleView.context, LinearLayoutManager.VERTICAL, false)
        // Sizes are given in dp and converted to pixels for the screen density, so the 35 dp
        // header and the 1 dp divider keep their physical size across devices.
        val build = StickyDecoration.Builder
                .init(CustomPowerGroupListener())
                .setGroupBackground(Color.parseColor("#FFF5F5F5"))
                .setGroupHeight(Utils.convertDpToPixel(35f, layoutRecyleView.context).toInt())
                .setGroupTextColor(Color.BLACK)
                .setGroupTextSize(Utils.convertDpToPixel(16f, layoutRecyleView.context).toInt())
                .setDivideColor(ContextCompat.getColor(layoutRecyleView.context!!, R.color.divider))
                .setDivideHeight(Utils.convertDpToPixel(1f, layoutRecyleView.context).toInt())
                .setTextSideMargin(Utils.convertDpToPixel(15f, layoutRecyleView.context).toInt())
                .build()
        layoutRecyleView.addItemDecoration(build)
        mAdapter = RecyleAdapter()
        layoutRecyleView.adapter = mAdapter
    }

    override fun loadData(pullToRefresh: Boolean) {
        presenter.loadData(pullToRefresh)
    }

    /**
     * The host activity must implement IUserActivity, or the cast throws ClassCastException; the
     * presenter comes from that activity's component.
     */
    override fun createPresenter(): ExpireNotificationPresenter {
        val userAc = activity as IUserActivity
        return userAc.providerComponent().expireNotificationComponent().presenter()
    }

    /**
     * mData is the same list instance handed to RecyleAdapter, so it must be changed in place
     * (clear and addAll) rather than reassigned, or the adapter would keep showing the old list.
     */
    var mAdapter: RecyleAdapter? = null
    var mData = mutableListOf<ExpireDevice>()

    /**
     * Null data leaves the list empty. Any value that is not a list throws ClassCastException at
     * the cast; the element type is not checked there.
     */
    override fun setData(data: Any?) {
        mData.clear()
        if (data != null) {
            mData.addAll(data as MutableList<ExpireDevice>)
            val dropdownData = presenter.dropdownData
            // The filter bar is set up again on each non-null delivery. Its adapter routes child
            // fragments, filter reloads and activity results back through this fragment.
            if (dropdownData != null) {
                view!!.findViewById<DropdownLayout>(R.id.layoutDropdownLayer)
                        .setData(dropdownData, object : DropdownContentLayout.DropLayoutAdapter {
                            override fun getFragmentManager(): FragmentManager {
                                return childFragmentManager
                            }

                            override fun load(data: List<Dropdown.DropGroup>) {
                                presenter.loadDataFilter(data)
                            }

                            // The activity is started from the fragment, so its result comes back
                            // to onActivityResult below.
                            override fun skipForResult(intent: Intent, requestCodes: Int) {
                                startActivityForResult(intent, requestCodes)
                            }
                        })
            }
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun getErrorMessage(e: Throwable?, pullToRefresh: Boolean): String {
        return e?.message ?: getString(R.string.unknow)
    }

    /**
     * Results that carry no Intent are not passed on to the dropdown layout.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            val layoutDropdownLayer = view!!.findViewById<DropdownLayout>(R.id.layoutDropdownLayer)
            layoutDropdownLayer.onActivityResult(requestCode, resultCode, data)
        }
    }


    inner class CustomPowerGroupListener : PowerGroupListener {
        /**
         * The decoration asks for a group name per adapter position, so rows are grouped by this
         * name. A null groupName shows the unknow string resource.
         */
        override fun getGroupName(position: Int): String {
            val dfect = mData[position]
            return dfect.groupName ?: getString(R.string.unknow)
        }

        /**
         * A new header view is inflated on each call, titled with the same text as getGroupName.
         */
        override fun getGroupView(position: Int): View {
            val view = View.inflate(context, R.layout.inspection_stick_title_item, null)
            val title = view.findViewById<TextView>(R.id.tv_title)
            title.text = getGroupName(position)
            return view
        }
    }

    /**
     * Binds one ExpireDevice row. Date fields are treated as seconds and multiplied by 1000
     * wherever milliseconds are needed.
     */
    inner class RecyleAdapter : CommonAdapter<ExpireDevice>(context, R.layout.expire_device_list_item, mData) {
        override fun convert(holder: ViewHolder, item: ExpireDevice) {
            // A missing station id is looked up as 0, and a new subscription is made on every
            // bind. The loaded name is also written into item.station_name, so the click handlers
            // below can pass it on.
            presenter.loadStation(item.station?:0L).subscribe(
                    object :SimpleSubscriber<Station>(javaClass){
                        override fun onNext(t: Station?) {
                            item.station_name=t?.name?:getString(R.string.unknow)
                            holder.setText(R.id.text1,  t?.name?:getString(R.string.unknow))
                        }

                        override fun onError(e: Throwable?) {
                            super.onError(e)
                            holder.setText(R.id.text1,  getString(R.string.unknow))

                        }

                    }
            )
            holder.setText(R.id.relieve, presenter.getObjName(item.objtype))
            holder.setTextColorRes(R.id.relieve, R.color.defect_text_gray)
            holder.setBackgroundRes(R.id.relieve, R.drawable.bg_buttom_border_gray)
            // The model segment is left out entirely when the model is null or empty.
            val device= (if(item.model.isNullOrEmpty()) "" else "< 设备型号: ${item.model}>")
            // A null maintenance_period is looked up as 0. A null result drops the next-date and
            // period segments.
            val maintenancePerid = presenter.getMaintenancePerid(item.maintenance_period ?: 0)

                // The last-maintenance segment appears only when maintenance_date is positive. The
                // next-date segment below appears only when this one is non-empty.
                val timeStr = if((item.maintenance_date?:0)>0L)"< 上次维护时间: ${TimeUtils.timeFormat((item.maintenance_date?:0L) * 1000 ,"yyyy-MM-dd")}>" else ""
                // Next due time in milliseconds is the last maintenance in seconds plus calValue
                // days of 86400 s each. Example: maintenance_date 1,000,000 and calValue 30 give
                // (1,000,000 + 2,592,000) × 1000 = 3,592,000,000 ms.
                val time=((item.maintenance_date)?:0).let{ it+ ((maintenancePerid?.calValue?:0)*3600*24)}*1000
                val timeStr2 =if((timeStr.isNullOrEmpty())||maintenancePerid==null)
                    ""
                else
                    " <下次维护时间: ${TimeUtils.timeFormat(time,"yyyy-MM-dd")}>"
                val timeStr3 =maintenancePerid?.let{" <维护周期: ${it.dispValue}>" }?:""

            holder.setText(R.id.text3, "【${ item.name}】$device$timeStr$timeStr2$timeStr3")

            var dt = Calendar.getInstance().timeInMillis  // 当前时间

            // Days from now until the next due time; both times are in milliseconds.
            val timehours= ((time-dt)/1000.0f).toDouble()/(24*3600)  //相差天数
            // Any remaining fraction counts as a whole day. For example, 1.2 becomes 2, while -0.5
            // becomes 0 and shows "today". A value of -1.5 becomes -1, which is one day overdue.
            val timeHours= Math.ceil(timehours).toInt()  //不足一天按一天计
            // A zero or missing maintenance_date is checked first and shows unknown, because time
            // would otherwise count from the epoch.
            holder.setText(R.id.text2_time, when {

                (item.maintenance_date?:0)==0L-> {
                    "维护倒计时: 未知"
                }

                (timeHours==0)-> {"维护提醒: 今日维护" }
                (timeHours>0)-> {"维护提醒: 还剩 ${timeHours} 天" }
                else -> {"维护提醒: 过期 ${Math.abs(timeHours)} 天"  }



            })

            // The colour bands follow the text: unknown is gray, 0 or 1 days is orange, more than
            // 1 is green, and overdue is red.
            val color =when{
                (item.maintenance_date?:0)==0L -> R.color.defect_text_gray
                (timeHours==0)||(timeHours==1) -> R.color.text_orange
                (timeHours>1) -> R.color.desin_green
                else -> R.color.red_error  }

            holder.setTextColorRes(R.id.text2_time, color)


            //寿命提醒
            /**寿命计算规则：

             根据制造日期和剩余的使用寿命，计算出设备的使用到期日期。指定寿命数字*30天 等于 设备使用到期时间

             当前时间(日期) 等于使用到期时间，超过到期日期，即超过寿命。
             */

            val calLeftDay=   item.service_life?.let{ it*30*1L -(Calendar.getInstance().timeInMillis/1000 -(item.manufacture_date?:0L))/(24*3600*1L) }
            // calLeftDay is service_life × 30 days minus whole days since manufacture_date (in
            // seconds, using integer division). Example: service_life 12 and a manufacture date
            // 100.5 days ago give 360 − 100 = 260 days left. calLeftDay is null when service_life
            // is null, but the first branch treats null as 0. So the later `!!` is only reached
            // with a value.
            holder.setText(R.id.text3_time, when {
                (item.service_life?:0)==0-> {"寿命提醒: 未知"}
                ((item.manufacture_date?:0)==0L)->{"寿命提醒: 未知"}
                (calLeftDay==0L)-> {"寿命提醒: 今日到期" }
                (calLeftDay!!>0L)-> {"寿命提醒: 还剩 ${calLeftDay} 天" }
                else -> {"寿命提醒: 过期 ${Math.abs(calLeftDay!!)} 天"  } })


            // These are the same bands as the maintenance colour, with both unknown cases shown
            // gray.
            val lifeColor =when{
                (item.service_life?:0)==0 -> R.color.defect_text_gray
                ((item.manufacture_date?:0)==0L)-> (R.color.defect_text_gray)
                (calLeftDay==0L)||(calLeftDay==1L) -> R.color.text_orange
                (calLeftDay!!>1L) -> R.color.desin_green
                else -> R.color.red_error  }

            holder.setTextColorRes(R.id.text3_time, lifeColor)

                // unfinished_maintenance is shown as it is; a null value prints as "null".
                holder.setText(R.id.text_maintenance, "未完成任务: ${(item.unfinished_maintenance)}")
                holder.setTextColorRes(R.id.text_maintenance, R.color.text_color_blue)
                // Opens the maintenance list for this device with status "0, 1" on the Device
                // extra; the row click below builds the same extra without a status. The id and
                // station are narrowed with toInt, and missing values become 0 or an empty string.
                holder.setOnClickListener(R.id.text_maintenance,{
                    val newIntent = Intent(context, MaintenanceSimpleListActivity::class.java)
                            .apply {
                                val device= ExpireDevice.Device().apply {
                                    obj_id = item.id?.toInt()?: 0
                                    obj_name = item.name?:""
                                    obj_type = item.objtype?: 0
                                    obj_type_hidden =presenter.getObjName(item.objtype)
                                    station= item.station?.toInt() ?: 0
                                    station_name=item.station_name
                                    status="0, 1"
                                    isLoadByDevice=true
                                }
                                putExtra("device",device as Serializable)
                            }
                            startActivity(newIntent)
                })

            // throttleFirst lets only the first click in each 2-second window through, so rapid
            // taps open one screen. A new click subscription is made on every bind of the holder.
            RxView.clicks(holder.itemView).throttleFirst(2, TimeUnit.SECONDS).subscribe(object : Action1<Void> {
                override fun call(`object`: Void?) {
                    //防多次点击
                    val newIntent = Intent(context, MaintenanceSimpleListActivity::class.java)
                            .apply {
                                val device= ExpireDevice.Device().apply {
                                    obj_id = item.id?.toInt()?: 0
                                    obj_name = item.name?:""
                                    obj_type = item.objtype?: 0
                                    obj_type_hidden =presenter.getObjName(item.objtype)
                                    station= item.station?.toInt() ?: 0
                                    station_name=item.station_name
                                    isLoadByDevice=true
                                }
                                putExtra("device",device as Serializable)
                            }
                    startActivity(newIntent)
                }
            })
        }
    }
}
