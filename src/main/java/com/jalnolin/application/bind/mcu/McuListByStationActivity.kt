/*
 * Shows the MCUs of one station as a list and hands the chosen one back to whoever started it.
 * Helper starts the screen for a result with the station name and id as extras. The activity takes
 * its Dagger subcomponent from the user component and titles the action bar with the station name.
 * Once a user session has started, it adds McuListByStationFragment into the content area, and
 * that fragment reads both the extras and the subcomponent from this activity.
 */
package com.jalnolin.application.bind.mcu

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import com.jalnolin.application.R
import com.jalnolin.application.app.RequestCodes
import com.jalnolin.common.user.BaseUserActivity
import com.jalnolin.common.user.UserComponent
import com.jalnolin.common.utils.ActivityUtils

class McuListByStationActivity : BaseUserActivity() {

    /**
     * McuListByStationFragment.onViewCreated reads this to inject itself; it stays null until
     * onUserComponentSetup assigns it.
     */
    var mcuListByStationComponent: McuListByStationComponent? = null

    override fun onUserComponentSetup(userComponent: UserComponent?) {
        // A null userComponent leaves the field null, and the fragment then skips injection.
        mcuListByStationComponent = userComponent?.mcuListByStationComponent()
    }

    override fun onSetupActionBar() {
        supportActionBar?.let {
            //设置显示logo
            it.setDisplayShowHomeEnabled(true)
            //设置可以跳回
            it.setDisplayHomeAsUpEnabled(true)

            // When there is no STATION_NAME extra, the title falls back to the select_mcu_parma
            // string.
            intent?.getStringExtra(Helper.STATION_NAME)?.let {
                supportActionBar!!.title = it
            } ?: let {
                supportActionBar!!.title = getString(R.string.select_mcu_parma)
            }

        }
    }


    override fun onCreateImpl(savedInstanceState: Bundle?) {
        // Without a started user session, no fragment is added.
        if (!isUserSessionStarted) {
            return
        }
        var fragment: Fragment? = supportFragmentManager.findFragmentById(android.R.id.content)
        // The fragment is added only when none is present, so one the fragment manager restored
        // after recreation is not added a second time.
        if (fragment == null) {
            createFragment()
        }
    }

    private fun createFragment() {
        val mFragment = Fragment.instantiate(this,
                McuListByStationFragment::class.java.name)
        mFragment?.let {
            val fragmentManager = supportFragmentManager
            ActivityUtils.addFragmentToActivity(fragmentManager, it, android.R.id.content)
        }

    }

    object Helper {
        const val STATION_NAME = "station_name"
        const val STATION = "station"
        /**
         * skipToMcuListByStationActivity does not put this extra, so the fragment then uses an
         * empty string.
         */
        const val MCU_TYPES = "mcu_types"
        /**
         * The request code lets the calling fragment pick up the chosen McuInfo in its
         * onActivityResult.
         */
        fun skipToMcuListByStationActivity(context: Fragment, stationName: String, stationId: Long) {
            var newIntent = Intent(context.context,
                    McuListByStationActivity::class.java)
            newIntent.putExtra(STATION_NAME, stationName)
            newIntent.putExtra(STATION, stationId)
            context.startActivityForResult(newIntent, RequestCodes.REQUEST_CODE_MCU_LIST_BY_STATION_ACTIVITY)
        }
    }


}
