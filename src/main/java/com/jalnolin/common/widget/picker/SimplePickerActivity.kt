/*
 * Hosts a list picker and opens a single-choice or multiple-choice fragment, chosen by the MODEL
 * extra. The caller passes the mode, list type, title and query values in the intent under the
 * Helper keys. The picked ids and names come back in the result under RESULT_IDS and RESULT_NAMES.
 * onUserComponentSetup must have stored simplePickerComponent before a fragment builds its
 * presenter, because the fragment reads that field with !!.
 */
package com.jalnolin.common.widget.picker

import android.os.Bundle
import android.support.v4.app.Fragment
import com.jalnolin.common.user.BaseUserActivity
import com.jalnolin.common.user.UserComponent
import com.jalnolin.common.utils.ActivityUtils
import com.jalnolin.common.widget.picker.multiple.SimpleMultipleFragment
import com.jalnolin.common.widget.picker.single.SimpleSingleFragment

class SimplePickerActivity : BaseUserActivity() {
    object Helper {
        const val MODEL_SINGLE = 0
        const val MODEL_MULTIPLE = 1
        const val MODEL = "model"
        const val TYPE = "type"
        const val Title = "title"
        const val TYPE_DEVICE_BY_STATION = 1
        /** The query of TYPE_DEVICE_BY_STATION: the parent's type and id and the child objects' type. */
        const val PTYPE = "ptype"
        const val PID = "pid"
        const val OBJTYPE = "objtype"
        /** What the picker hands back: the picked items' ids (long[]) and names. */
        const val RESULT_IDS = "ids"
        const val RESULT_NAMES = "names"
    }

    var simplePickerComponent: SimplePickerComponent? = null

    override fun onSetupActionBar() {
        supportActionBar?.let {
            // Reads the same "title" key as Helper.Title; when the extra is absent the bar shows
            // the fixed default text.
            it.title = intent?.getStringExtra("title") ?: "请选择"
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onCreateImpl(savedInstanceState: Bundle?) {
        if (isUserSessionStarted) {
            // A missing intent or extra falls back to single choice, and any MODEL value other
            // than 1 also opens SimpleSingleFragment.
            val model = intent?.getIntExtra(Helper.MODEL, Helper.MODEL_SINGLE) ?: Helper.MODEL_SINGLE
            var fragment = supportFragmentManager.findFragmentById(android.R.id.content)
            // After recreation the fragment manager restores the earlier fragment into
            // android.R.id.content, so a new one is added only when none is found; adding it
            // anyway would stack a second picker.
            if (fragment == null) {
                fragment = Fragment.instantiate(this, when (model) {
                    Helper.MODEL_MULTIPLE ->  SimpleMultipleFragment::class.java.name
                    else -> SimpleSingleFragment::class.java.name
                })
                ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, android.R.id.content)
            }

        }
    }

    override fun onUserComponentSetup(userComponent: UserComponent?) {
        simplePickerComponent = userComponent?.simplePickerComponent()
    }
}
