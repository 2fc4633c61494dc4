/*
 * Handles the check-in start click. On Android 6.0 and later it asks at runtime for fine location
 * and hands the result to PermissionResultSubscriber. On older versions it only checks the network
 * before calling clickStart.
 */
package com.jalnolin.application.inspections.stationrecord

import android.Manifest
import android.os.Build
import android.view.View
import com.jalnolin.application.R
import com.jalnolin.common.utils.NetWorkUtils
import com.jalnolin.common.utils.Rx
import com.tbruyelle.rxpermissions.RxPermissions

// 这里应该是申请定位权，确定有位置权限以后，才让下一步操作
internal class LocationCheckInClickListener(internal val fragment: InspectionRecordDetailsFragmentKt) : View.OnClickListener {

    override fun onClick(it: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions.getInstance(fragment.context)
                    .request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(PermissionResultSubscriber(this, it, fragment.mLogger))
        } else {
            // Below API 23 permissions are granted at install time, so only network availability
            // gates clickStart.
            if (NetWorkUtils.IsNetWorkEnable(fragment.context)) {
                fragment.clickStart(it)
            } else {
                Rx.confirmationSingleDialogShow(fragment.fragmentManager, "没有网络,无法签到开始", fragment.getString(R.string.ok))
            }
        }
    }

}
