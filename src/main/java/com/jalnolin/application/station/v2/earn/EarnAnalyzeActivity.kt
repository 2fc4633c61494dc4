package com.jalnolin.application.station.v2.earn

import android.os.Bundle
import com.jalnolin.common.user.UserComponent
import com.jalnolin.common.widget.BaseReactFragment
import com.jalnolin.common.widget.BaseReactUserActivity

/**
 * The earnings analysis of a station: the React page of the station's profit analysis, for the station named by the
 * "station" parameter of the intent's uri.
 */
class EarnAnalyzeActivity : BaseReactUserActivity() {

    override fun onUserComponentSetup(userComponent: UserComponent?) {
        super.onUserComponentSetup(userComponent)
        userComponent?.inject(this)
    }

    override fun getInitBundle(): Bundle {
        return Bundle().apply {
            val stationId = intent?.data?.getQueryParameter("station") ?: "0"
            putLong(BaseReactFragment.stationIdConst, stationId.toLongOrNull() ?: 0L)
            putString(BaseReactFragment.moduleNameConst, BaseReactFragment.ModuleName.STATION_PROFIT_ANALYZE.name.lowercase())
            putString(BaseReactFragment.apiUriConst, mApiUri)
        }
    }

    override fun onSetupActionBar() {
        super.onSetupActionBar()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun getJsBundlePath(): String = ""

    override fun getJsModuleName(): String = BaseReactFragment.appName

    override fun getBundleAssetName(): String? = BaseReactFragment.bundleAssetPath
}
