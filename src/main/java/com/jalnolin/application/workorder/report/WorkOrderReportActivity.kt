/*
 * Shows the work report layout only when a user session has started, and gives the action bar its
 * title and an up button.
 */
package com.jalnolin.application.workorder.report

import android.os.Bundle
import android.support.v7.app.ActionBar

import com.jalnolin.application.R
import com.jalnolin.common.user.BaseUserActivity

class WorkOrderReportActivity : BaseUserActivity() {

    override fun onCreateImpl(savedInstanceState: Bundle?) {
        if (isUserSessionStarted()) {
            setContentView(R.layout.activity_work_order_report)
        }
    }

    override fun onSetupActionBar() {
        // Skips the action bar setup when no support action bar exists.
        val actionBar: ActionBar = supportActionBar ?: return
        actionBar.setTitle(R.string.work_report)
        actionBar.setDisplayHomeAsUpEnabled(true)
    }
}
