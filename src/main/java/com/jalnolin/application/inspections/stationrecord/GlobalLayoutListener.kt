/*
 * On each layout pass it compares the root view height with the visible window frame to guess
 * whether the soft keyboard is open. If it is, the footer is hidden; otherwise FooterShowRunnable
 * is posted to restore it.
 */
package com.jalnolin.application.inspections.stationrecord

import android.graphics.Rect
import android.support.v4.widget.DrawerLayout
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.jalnolin.application.R

/**软键盘弹出时隐藏底部按钮*/
internal class GlobalLayoutListener(internal val fragment: InspectionRecordDetailsFragmentKt) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (!fragment.isDetached && fragment.activity != null) {
            val r = Rect()
            fragment.view!!.findViewById<DrawerLayout>(R.id.root_layout)
                    .getWindowVisibleDisplayFrame(r)
            val screenHeight = fragment.view!!.findViewById<DrawerLayout>(R.id.root_layout).rootView.height
            // This is the number of pixels hidden below the visible frame. For example, a root
            // height of 1920 with a frame bottom of 1200 gives 720, which is treated as a
            // keyboard.
            val heightDifference = screenHeight - r.bottom
            if (heightDifference <= 140) { // if more than 140(100),its maybe a keyboard...
                // The footer reappears after 100 ms, not at once.
                fragment.view!!.findViewById<LinearLayout>(R.id.footer_layout).postDelayed(FooterShowRunnable(this), 100L)
            } else {
                fragment.view!!.findViewById<LinearLayout>(R.id.footer_layout).visibility = View.GONE
            }
        }
    }

}
