/*
 * Hosts the React module for one station's report list, loaded from a bundled asset. It passes the
 * station id, company, app type and user id as the initial props.
 */
package com.jalnolin.application.statisticsreport.reportlistbystation

import android.os.Bundle
import com.jalnolin.common.widget.BaseReactUserActivity
import org.apache.log4j.Logger

class ReportListByStation: BaseReactUserActivity() {

    private val mMLogger = Logger.getLogger(javaClass)

    override fun getJsModuleName(): String {
        return "frcloudapp"
    }

    override fun getInitBundle(): Bundle {
        val bundle = Bundle()
        mMLogger.debug("station=>" + (intent.data.getQueryParameter("station")?.toLong()))
        // The station id comes from the station query parameter of the launching URI. If the
        // parameter is absent it falls back to -1, and a non-numeric value makes toLong throw.
        val stationId = intent.data.getQueryParameter("station")?.toLong() ?:-1L

        bundle.putLong("stationId", stationId)
        bundle.putLong("company", mCompany)
        bundle.putInt("appType", mAppType)
        bundle.putLong("userId", mUserContext.id)
        return bundle
    }

    override fun getJsBundlePath(): String {
        return ""
    }

    override fun getJSBundleFile(): String {
        return ""
    }

    override fun getBundleAssetName(): String {
        return "photovoltaic/reportbystation/rpt_list_by_station.bundle"
    }

}
