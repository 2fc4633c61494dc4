/*
 * Hosts the MCU-parameter binding screen. Helper.skipToBindActivity passes the scanned code string
 * in as an intent extra. The user component supplies a BindComponent. On creation the activity
 * places a BindMcuParamFragment in its content area, and that fragment reads the extra and uses
 * the component for its injection.
 */
package com.jalnolin.application.bind

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import com.jalnolin.application.R
import com.jalnolin.common.user.BaseUserActivity
import com.jalnolin.common.user.UserComponent
import com.jalnolin.common.utils.ActivityUtils

class BindActivity : BaseUserActivity() {
    var bindComponent: BindComponent? = null

    /**
     * The base class calls this with the session's user component; a null component leaves
     * bindComponent null, and the fragment's inject call is then skipped.
     */
    override fun onUserComponentSetup(userComponent: UserComponent?) {
        bindComponent = userComponent?.bindComponent()
    }

    override fun onSetupActionBar() {
        supportActionBar?.run {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.bind_mcu)
        }
    }

    override fun onCreateImpl(savedInstanceState: Bundle?) {
        // Adding is skipped when a fragment already fills the content view, as after recreation,
        // so a restored fragment is not added a second time.
        if (isUserSessionStarted && supportFragmentManager.findFragmentById(android.R.id.content) == null) {
            createFragment()
        }
    }

    private fun createFragment() {
        val fragment: Fragment? = Fragment.instantiate(this,
                BindMcuParamFragment::class.java.name)
        if (fragment != null) {
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment as BindMcuParamFragment, android.R.id.content)
        }
    }

    object Type {
        const val BIND_MCU_PARMA = "2"
    }

    object Helper {

        const val BIND_TYPE = "bind_type"
        const val QR_PARAM = "qr_param"

        fun skipToBindActivity(context: Context, qrcode: String) {
            val intent = Intent(context, BindActivity::class.java)
            // The fragment reads this extra with the literal key "qr_param", which matches
            // QR_PARAM.
            intent.putExtra(QR_PARAM, qrcode)
            context.startActivity(intent)
        }
    }
}
