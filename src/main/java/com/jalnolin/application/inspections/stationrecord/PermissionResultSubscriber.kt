/*
 * Receives the fine-location permission result from LocationCheckInClickListener. When permission
 * is granted, it checks that location services are on and the network is available, then calls
 * clickStart with the view that was clicked. Each failed check shows a one-button dialog.
 */
package com.jalnolin.application.inspections.stationrecord

import android.view.View
import com.jalnolin.application.R
import com.jalnolin.common.utils.NetWorkUtils
import com.jalnolin.common.utils.Rx
import com.jalnolin.common.utils.SimpleSubscriber
import org.apache.log4j.Logger

/**申请权限之后*/
internal class PermissionResultSubscriber(private val owner: LocationCheckInClickListener, private val clickedView : View, logger: Logger) : SimpleSubscriber<Boolean>(logger){

    override fun onNext(t: Boolean?) {
        if(true == t){
            val locationEnabled = owner.fragment.isLocationEnabled()
            if(!locationEnabled){
                Rx.confirmationSingleDialogShow(owner.fragment.fragmentManager,"请开启GPS定位服务",owner.fragment.getString(R.string.ok))
            }else{
                if (NetWorkUtils.IsNetWorkEnable(owner.fragment.context)) {
                    owner.fragment.clickStart(clickedView)
                }else{
                    Rx.confirmationSingleDialogShow(owner.fragment.fragmentManager,"没有网络,无法签到开始",owner.fragment.getString(R.string.ok))
                }
            }
        }else{
            // A denied or null result asks again through the fragment's own requestPermission
            // path.
            owner.fragment.requestPermission(owner.fragment.REQUEST_PERMISSION_SHOW_MY_LOCATION)
        }
    }
}
