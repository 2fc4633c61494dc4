/*
 * Loads the MCUs of one station and shows them as a tappable list, and the choice goes back to the
 * hosting activity. Once the view exists, the fragment injects itself through the activity's
 * subcomponent and sets up the RecyclerView. loadData then shows a loading view, and
 * requestMcuList fetches on the io scheduler and delivers results on the main thread. A non-empty
 * result fills the list via fitListView, and tapping a row calls backActivity, which returns the
 * McuInfo with RESULT_OK. The stored subscription lets onDestroyView cancel a pending request.
 */
package com.jalnolin.application.bind.mcu

import android.app.Activity
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.jalnolin.application.R
import com.jalnolin.common.data.device.DevicesRepository
import com.jalnolin.common.model.McuInfo
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.widget.LoadingDialogView
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration
import com.jalnolin.common.widget.recyclerview.CommonAdapter
import com.jalnolin.common.widget.recyclerview.ViewHolder
import javax.inject.Inject
import org.apache.log4j.Logger
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class McuListByStationFragment : Fragment() {

    @Inject
    lateinit var mDevicesResponse: DevicesRepository

    var mListView: RecyclerView? = null

    private val mLogger = Logger.getLogger(javaClass)

    private var mSubscription: Subscription? = null

    override fun onDestroyView() {
        // Unsubscribing stops a pending request from calling back into a destroyed view or its
        // loading dialog.
        mSubscription?.unsubscribe()
        mSubscription = null
        super.onDestroyView()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mcu_list_by_station, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.let {
            // The cast requires McuListByStationActivity as host, and injection must happen before
            // loadData because requestMcuList reads mDevicesResponse.
            val mcuListByStationComponent = (activity as McuListByStationActivity).mcuListByStationComponent
            mcuListByStationComponent?.inject(this)

            mListView = it.findViewById(R.id.listview) as RecyclerView?
            mListView?.let { listView ->
                listView.layoutManager = LinearLayoutManager(listView.context, LinearLayoutManager.VERTICAL, false)
                listView.addItemDecoration(SimpleLinearLayoutItemDecoration.getSimpleItemDecoration(listView.context))
            }
            loadData()


        }
    }

    fun loadData() {
        val mLoadView = LoadingDialogView.Builder(context).builderLoadingView(R.string.common_loadding)
        requestMcuList(mLoadView)

    }

    fun requestMcuList(mLoadView: LoadingDialogView) {
        // Missing extras give station 0 and mcuTypes "", and any station below 1 ends with a toast
        // before a request is made.
        val station = activity?.intent?.getLongExtra(McuListByStationActivity.Helper.STATION, 0) ?: 0
        val mcuTypes = activity?.intent?.getStringExtra(McuListByStationActivity.Helper.MCU_TYPES) ?: ""
        if (station < 1) {
            Toast.makeText(context, R.string.error_field_required, Toast.LENGTH_SHORT).show()
            return
        }
        // The Long id is narrowed with toInt for mcusOfStations. Each retry replaces
        // mSubscription, so onDestroyView cancels only the latest request.
        mSubscription = mDevicesResponse.mcusOfStations(station.toInt(), mcuTypes, McuInfo.Helper.FIELDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<List<McuInfo>>(mLogger) {
                    override fun onNext(t: List<McuInfo>?) {
                        t?.let {
                            // A null or empty list falls through to retry, which calls
                            // requestMcuList again with the same loading view, so an empty
                            // response keeps offering retry.
                            if (it.isNotEmpty()) {
                                mLoadView.dismissMsg(R.string.loading_done)
                                fitListView(it)
                                return
                            }
                        }
                        val text = getString(R.string.exception_no_data)
                        mLoadView.retry(text) { -> requestMcuList(mLoadView) }

                    }

                    override fun onError(e: Throwable?) {
                        // After SimpleSubscriber's own handling, the loading message changes to
                        // the failure text, and no retry is offered on this path.
                        super.onError(e)
                        mLoadView.dismissMsg(R.string.common_loadding_failed)
                    }
                })

    }

    /**
     * 填充listview
     */
    internal fun fitListView(mcuInfoList: List<McuInfo>?) {
        if (mcuInfoList == null) {
            return
        }
        mListView?.let { listView ->
            val mAdapter =
            object : CommonAdapter<McuInfo>(listView.context,
                    android.R.layout.simple_list_item_2, mcuInfoList) {
                override fun convert(viewHolder: ViewHolder?, item: McuInfo?) {

                    viewHolder?.setText(android.R.id.text1, item?.mcuname ?: getString(R.string.unknow))
                    viewHolder?.setText(android.R.id.text2, item?.mcu_info_id?.toString() ?: getString(R.string.unknow))
                    viewHolder?.setTextColorRes(android.R.id.text2, R.color.red_error)
                    viewHolder?.let {
                        // Each bind sets a new listener bound to that row's item, so a recycled
                        // view returns the McuInfo it currently shows.
                        it.itemView.setOnClickListener {
                            Toast.makeText(listView.context, "view", Toast.LENGTH_SHORT).show()
                            item?.let { backActivity(it) }
                        }
                    }
                }
            }
            listView.adapter = mAdapter
            mAdapter.notifyDataSetChanged()
        }

    }

    /**
     * 返回到activity
     */
    internal fun backActivity(mcuInfo: McuInfo) {
        var activity = this@McuListByStationFragment.activity
        activity?.let {
            // The result travels on the activity's own launch intent under McuInfo.Helper.MCUINFO,
            // so the starter reads it from the data passed to onActivityResult.
            it.intent.putExtra(McuInfo.Helper.MCUINFO, mcuInfo)
            it.setResult(Activity.RESULT_OK, it.intent)
            it.finish()

        }
    }
}
