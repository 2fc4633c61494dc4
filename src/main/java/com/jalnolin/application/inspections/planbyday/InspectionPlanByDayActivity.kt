package com.jalnolin.application.inspections.planbyday

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.jalnolin.common.user.BaseUserActivity
import com.jalnolin.common.user.UserComponent
import com.jalnolin.common.utils.ActivityUtils

/**
 * A team's inspection plan of one day (opened from the month and calendar plans), shown by
 * InspectionPlanByDayFragment with its own tool bar.
 */
class InspectionPlanByDayActivity : BaseUserActivity() {

    var component: InspectionPlanByDayComponent? = null

    override fun onUserComponentSetup(userComponent: UserComponent?) {
        component = userComponent?.inspectionPlanByDayComponent()
    }

    override fun onSetupActionBar() {
    }

    override fun onCreateImpl(savedInstanceState: Bundle?) {
        if (!isUserSessionStarted) return
        if (supportFragmentManager.findFragmentById(android.R.id.content) == null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, InspectionPlanByDayFragment(), android.R.id.content)
        }
    }

    companion object {
        const val TEAM_NAME = "team_name"
        const val TEAM_ID = "team_id"
        const val PLAN_DATE = "plan_date"

        /**
         * @param date the day of the plan, in seconds
         */
        @JvmStatic
        fun getPlanByDayIntent(context: Context, teamName: String?, teamId: Int, date: Long): Intent =
                Intent(context, InspectionPlanByDayActivity::class.java)
                        .putExtra(TEAM_NAME, teamName)
                        .putExtra(TEAM_ID, teamId)
                        .putExtra(PLAN_DATE, date)
    }
}
