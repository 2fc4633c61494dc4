/*
 * Hosts the plan map fragment in the content frame and keeps the map subcomponent for it.
 * getSkipIntent picks the map's mode. Non-null stations go under STATION_LIST. Null stations set
 * USER_MAP instead. DRAW_LINE is always written.
 */
package com.jalnolin.application.inspections.planmap

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.jalnolin.common.model.PlanStationVo
import com.jalnolin.common.user.BaseUserActivity
import com.jalnolin.common.user.UserComponent
import com.jalnolin.common.utils.ActivityUtils

import java.util.ArrayList

/**
 * The map of a plan's stations (STATION_LIST; DRAW_LINE draws the route), or, given no stations, of the inspectors
 * online (USER_MAP), shown by PlanMapFragmentKt2.
 */
class PlanMapActivityKt : BaseUserActivity() {

    var planMapComponent: PlanMapComponent? = null

    override fun onUserComponentSetup(userComponent: UserComponent?) {
        // If userComponent is null, planMapComponent stays null.
        planMapComponent = userComponent?.planMapComponent()
    }

    override fun onSetupActionBar() {
    }

    override fun onCreateImpl(savedInstanceState: Bundle?) {
        // Without a started session, no fragment is added.
        if (!isUserSessionStarted) return
        // The fragment is added only if the content frame is empty, so a recreated activity keeps
        // its restored fragment.
        if (supportFragmentManager.findFragmentById(android.R.id.content) == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, PlanMapFragmentKt2(), android.R.id.content)
        }
    }

    companion object {
        const val STATION_LIST = "station_list"
        const val DRAW_LINE = "draw_line"
        const val USER_MAP = "user_map"

        fun getSkipIntent(context: Context, stations: ArrayList<out PlanStationVo>? = null, drawLine: Boolean = false): Intent {
            val intent = Intent(context, PlanMapActivityKt::class.java)
            // An empty list is not null, so it opens station mode with no stations rather than the
            // inspector map.
            if (stations == null) {
                intent.putExtra(USER_MAP, true)
            } else {
                intent.putParcelableArrayListExtra(STATION_LIST, stations)
            }
            return intent.putExtra(DRAW_LINE, drawLine)
        }
    }
}
