/*
 * Hosts a React screen for station profit analysis, taking the station from the launching intent's
 * data uri. The bundle handed to the JS side carries the station id, the lowercased module name
 * and the API uri. The JS comes from a bundled asset under a shared app name, with an empty bundle
 * path. The user component injects this activity after the parent's setup has run.
 */
package com.jalnolin.application.station.profit

import android.os.Bundle
import com.jalnolin.common.user.UserComponent
import com.jalnolin.common.widget.BaseReactFragment
import com.jalnolin.common.widget.BaseReactUserActivity

class ProfitAnalyzeActivity : BaseReactUserActivity() {

    override fun onUserComponentSetup(userComponent: UserComponent?) {
        super.onUserComponentSetup(userComponent)
        userComponent?.inject(this)
    }

    override fun getInitBundle(): Bundle {
        return Bundle().apply bundle@ {
            val uri = intent?.data
            // A missing uri or parameter gives "0", and a non-numeric value such as "abc" also
            // falls back to 0L instead of throwing.
            val stationId = uri?.getQueryParameter("station") ?: "0"
            putLong(BaseReactFragment.stationIdConst, stationId.toLongOrNull() ?: 0L)
            // Sends the enum constant's name in lower case.
            putString(BaseReactFragment.moduleNameConst, BaseReactFragment.ModuleName.STATION_PROFIT_ANALYZE.name.lowercase())
            putString(BaseReactFragment.apiUriConst, mApiUri)
        }
    }

    override fun onSetupActionBar() {
        super.onSetupActionBar()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun getJsBundlePath(): String {
        return ""
    }

    override fun getJsModuleName(): String {
        return BaseReactFragment.appName
    }

    override fun getBundleAssetName(): String? {
        return BaseReactFragment.bundleAssetPath
    }
}
