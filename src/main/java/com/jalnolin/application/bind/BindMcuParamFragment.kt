/*
 * Lets the user attach a parameter taken from a scanned code to a chosen MCU and submit it. Once
 * its view exists, the fragment is injected, shows the scanned string and opens the station picker
 * at once. A picked station then opens the MCU list for that station, and the returned McuInfo is
 * stored. Submitting extracts the parameter from the scanned string and sends it through the
 * devices repository, finishing the activity on success. The subscription and the loading dialog
 * are kept in fields so onDestroy can release them.
 */
package com.jalnolin.application.bind

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.annotation.Nullable
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Optional
import com.jalnolin.application.R
import com.jalnolin.application.app.RequestCodes
import com.jalnolin.application.bind.mcu.McuListByStationActivity
import com.jalnolin.application.station.picker2.StationPickActivity2
import com.jalnolin.common.data.device.DevicesRepository
import com.jalnolin.common.model.McuInfo
import com.jalnolin.common.model.Station
import com.jalnolin.common.service.CommonResponse
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.widget.LoadingDialogView
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

/**
 * 终端mcu参数
 */
class BindMcuParamFragment : Fragment() {

    /**
     * BindComponent.inject in onViewCreated supplies this, so clickSubmit depends on that
     * injection having run.
     */
    @Inject
    lateinit var mDevicesResponse: DevicesRepository

    @Nullable
    @BindView(R.id.tv_mcu)
    lateinit var mTvMcu: TextView
    @Nullable
    @BindView(R.id.tv_station)
    lateinit var mTvStation: TextView
    @Nullable
    @BindView(R.id.tv_node)
    lateinit var mTvNode: TextView
    @Nullable
    @BindView(R.id.submit)
    lateinit var mSubmit: Button

    var mLoadView: LoadingDialogView? = null

    private var mSubscription: Subscription? = null

    /**
     * This is set from the station picker result; choseMcu does nothing while it is null.
     */
    var mStation: Station? = null

    var qrParam: String? = null
    /**
     * This is set from the MCU list result; clickSubmit returns early while it is null.
     */
    var mcuInfo: McuInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bind_mcu_param, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BindActivity).bindComponent?.inject(this)
        ButterKnife.bind(this, view)

        // A missing extra leaves qrParam null, and the node label then shows the unknown text.
        qrParam = activity?.intent?.getStringExtra("qr_param")
        mTvNode.text = qrParam ?: getString(R.string.unknow)

        // The picker opens every time the view is created, so the flow always starts with choosing
        // a station.
        skipPickStationActivity()
    }

    fun skipPickStationActivity() {
        val intent = Intent(activity, StationPickActivity2::class.java)
        // The picked station comes back in onActivityResult under REQUEST_CODE_PICKER_STATION.
        startActivityForResult(intent, RequestCodes.REQUEST_CODE_PICKER_STATION)
    }

    @Optional
    @OnClick(R.id.tv_station)
    fun choseStation(view: View) {
        skipPickStationActivity()
    }

    @Optional
    @OnClick(R.id.tv_mcu)
    fun choseMcu(view: View) {
        mStation?.run {
            // This reopens the MCU list for the station already chosen, so the MCU can be changed
            // without picking the station again.
            McuListByStationActivity.Helper.skipToMcuListByStationActivity(this@BindMcuParamFragment, name, id)
        }
    }

    @Optional
    @OnClick(R.id.submit)
    fun clickSubmit(view: View) {
        mcuInfo ?: return
        mLoadView = LoadingDialogView.Builder(context).builderLoadingView(R.string.common_loadding)
        mcuInfo?.run {
            // The field is cleared first, so a failed extraction sends an empty parameter rather
            // than a stale one.
            mcuparam = ""
            // For example, "FR,2,24,A1" yields "A1". A null qrParam, or a string with fewer than
            // four fields such as "FR,2", throws, and the catch leaves the field empty.
            try {
                // the fourth comma-separated field of the scanned code ("FR,2,24,<param>") carries the mcu parameter
                mcuparam = qrParam!!.split(",")[3] ?: ""
            } catch (ex: Exception) {
                mcuparam = ""
            }

            // The request runs on the io scheduler, and its callbacks run on the main thread,
            // where the dialog and toasts are touched.
            mSubscription = mDevicesResponse.bindMcuParam(mcu_info_id, mcuparam)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SimpleSubscriber<CommonResponse<Any>>(this@BindMcuParamFragment.javaClass) {
                        override fun onNext(response: CommonResponse<Any>) {
                            // The dialog is dismissed for any response; only success finishes the
                            // activity, and a failure keeps the screen open for another try.
                            mLoadView?.dismissMsg(R.string.loading_done)
                            if (response.success) {
                                Toast.makeText(activity, R.string.save_success, Toast.LENGTH_SHORT).show()
                                activity?.finish()
                            } else {
                                Toast.makeText(activity, R.string.save_fail, Toast.LENGTH_SHORT).show()
                            }
                        }

                        override fun onError(e: Throwable?) {
                            // The base class's onError runs first, and then the dialog shows the
                            // failure message.
                            super.onError(e)
                            mLoadView?.dismissMsg(R.string.common_loadding_failed)
                        }
                    })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, and results arriving while the fragment has no activity, are ignored
        // and leave the current selections unchanged.
        if (resultCode == Activity.RESULT_OK && activity != null) {
            when (requestCode) {
                RequestCodes.REQUEST_CODE_PICKER_STATION -> {
                    val station: Station? = data?.getParcelableExtra("SELECTED_STATION")
                    if (station != null) {
                        mStation = station
                        mTvStation.text = station.name ?: getString(R.string.unknow)
                        // Picking a station leads straight into the MCU list for it, which
                        // continues the flow started in onViewCreated.
                        McuListByStationActivity.Helper.skipToMcuListByStationActivity(this, station.name, station.id)
                    } else {
                        Toast.makeText(context, "无效的站点", Toast.LENGTH_SHORT).show()
                    }
                }
                RequestCodes.REQUEST_CODE_MCU_LIST_BY_STATION_ACTIVITY -> {
                    val mcu = data?.getParcelableExtra<McuInfo>(McuInfo.Helper.MCUINFO)
                    mcu?.let {
                        mTvMcu.text = it.mcuname
                    }
                    // This is assigned even when the extra is missing, and clickSubmit then
                    // returns early.
                    mcuInfo = mcu
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribing stops the response callbacks from touching this fragment after it is
        // destroyed.
        mSubscription?.unsubscribe()
        mLoadView?.dismiss()
    }
}
