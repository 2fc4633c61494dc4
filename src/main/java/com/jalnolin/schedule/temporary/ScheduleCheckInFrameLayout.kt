/*
 * A frame layout that inflates a toolbar, a progress bar, an error text and a list, and acts as
 * the MVP view for a schedule check-in presenter. The Mosby base class gets its presenter from
 * createPresenter, which finds out which of three host activities the context is and takes the
 * fragment manager and presenter from it. It then attaches an adapter to the list and starts the
 * presenter. Results come back through setData, which replaces the loading indicator with the
 * animated list, and through showCheckInResult, which opens a check-in dialog. The toolbar's back
 * button and the home key only hide the layout.
 */
package com.jalnolin.schedule.temporary

import android.app.Activity
import android.content.Context
import android.support.v4.app.FragmentManager
import android.support.v4.view.ViewCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import android.widget.TextView

import com.jalnolin.application.R
import com.jalnolin.application.inspections.inspectionsplan.InspectionsPlanManager
import com.jalnolin.application.inspections.planbyday.InspectionPlanByDayFragment
import com.jalnolin.application.tourchekin.v2.TourCheckInActivity
import com.jalnolin.application.tourchekin.v2.add.CheckInUtil
import com.jalnolin.common.model.ScheduleCheck
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration
import com.hannesdorfmann.mosby.mvp.layout.MvpFrameLayout

import java.util.Calendar

class ScheduleCheckInFrameLayout
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : MvpFrameLayout<ScheduleCheckInView, ScheduleCheckInPresenter>(context, attrs, defStyle), ScheduleCheckInView {
    // Holds the constructor context, whose runtime type createPresenter checks to find the host
    // activity.
    var mContext: Context = context

    var loadingView: ProgressBar
    var errorView: TextView
    var contentView: RecyclerView
    var toolbar: Toolbar

    var mAdapter: ScheduleCheckAdapter? = null

    // Stays null until createPresenter runs, so viewFragmentManager returns null before then.
    var fragmentManager: FragmentManager? = null

    // Assigned from outside; while it is null, notifyInspection does nothing.
    var inspectionByDay: InspectionPlanByDayFragment? = null
    var activity: Activity? = null

    override val viewFragmentManager: FragmentManager?
        get() = fragmentManager

    init {
        mContext = context

        // Inflates into this layout itself, so the findViewById calls below must come after this
        // line to find the children.
        LayoutInflater.from(context).inflate(R.layout.schedule_check_fragment, this)
        loadingView = findViewById(R.id.loadingView)
        errorView = findViewById(R.id.errorView)
        contentView = findViewById(R.id.contentView)
        toolbar = findViewById(R.id.toolbar)

        contentView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        contentView.addItemDecoration(SimpleLinearLayoutItemDecoration.getSimpleItemDecoration(mContext))

        // Both the list and the error text start hidden, so only the loading view shows until
        // setData runs.
        contentView.visibility = View.GONE
        errorView.visibility = View.GONE

        toolbar.setNavigationIcon(R.drawable.ic_workday_back)
        toolbar.setTitle(R.string.work_check_in)
        // Back navigation hides the whole layout rather than finishing the host activity.
        toolbar.setNavigationOnClickListener { visibility = View.GONE }
    }

    override fun notifyInspection(mScheduleCheck: List<ScheduleCheck>) {
        inspectionByDay?.notifyWorkOn(mScheduleCheck)
    }

    override fun setData(mScheduleCheck: List<ScheduleCheck>?) {
        // Posted to the view's queue so the visibility and adapter changes run on the main thread.
        loadingView.post {
            loadingView.visibility = View.GONE

            // Slides the list up from a 30-pixel downward offset over 300 ms, using a hardware
            // layer while it runs.
            contentView.translationY = 30f
            ViewCompat.animate(contentView).translationY(0f).setDuration(300).setInterpolator(DecelerateInterpolator()).withLayer().start()
            contentView.visibility = View.VISIBLE
            // A null list still reveals the list but leaves the adapter and the error text as they
            // were; the adapter is only updated if createPresenter has already built it.
            if (mScheduleCheck != null) {
                if (mAdapter != null) {
                    mAdapter?.scheduleCheckList = mScheduleCheck
                }
                // For example, a list of 0 items shows the empty-schedule message, while a list of
                // 3 items hides it.
                if (mScheduleCheck.isEmpty()) {
                    errorView.setText(R.string.schedule_empty)
                    errorView.visibility = View.VISIBLE
                } else {
                    errorView.visibility = View.GONE
                }
            }
        }
    }

    override fun createPresenter(): ScheduleCheckInPresenter {
        var scheduleCheckPresenter: ScheduleCheckInPresenter? = null
        // The three hosts are checked in order, and each supplies its own fragment manager and
        // presenter; any other context throws, so this layout works only inside one of those
        // activities.
        if (mContext is ScheduleReActivity) {
            activity = mContext as ScheduleReActivity
            fragmentManager = (mContext as ScheduleReActivity).supportFragmentManager
            scheduleCheckPresenter = (mContext as ScheduleReActivity).scheduleReComponent.presenter()

            mAdapter = ScheduleCheckAdapter(mContext, scheduleCheckPresenter!!)
            contentView.adapter = mAdapter
            // start is called only after the adapter is set on the list.
            scheduleCheckPresenter.start()
        } else if (mContext is TourCheckInActivity) {
            activity = mContext as TourCheckInActivity
            fragmentManager = (mContext as TourCheckInActivity).supportFragmentManager
            scheduleCheckPresenter = (mContext as TourCheckInActivity).component.scheduleCheckPresenter()
            mAdapter = ScheduleCheckAdapter(mContext, scheduleCheckPresenter!!)
            contentView.adapter = mAdapter
            scheduleCheckPresenter.start()
        } else if (mContext is InspectionsPlanManager){
            activity = mContext as InspectionsPlanManager
            fragmentManager = (mContext as InspectionsPlanManager).supportFragmentManager
            scheduleCheckPresenter = (mContext as InspectionsPlanManager).component.scheduleCheckPresenter()
            mAdapter = ScheduleCheckAdapter(mContext, scheduleCheckPresenter!!)
            contentView.adapter = mAdapter
            scheduleCheckPresenter.start()
        } else {
            throw Exception("ScheduleReActivity cast wrong!")
        }
        return scheduleCheckPresenter
    }


    override fun detachViewFromParent(child: View?) {
        super.detachViewFromParent(child)
    }

    // The home key hides this layout instead of passing the event on
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            visibility = View.GONE
            return true
        } else
            return super.onKeyDown(keyCode, event)
    }

    override fun showCheckInResult(address: String?, checkSuccess: Boolean, checkType: Int) {

        // The dialog is stamped with the current time taken from Calendar.
        val target = Calendar.getInstance()
        CheckInUtil.showCheckInDialog(activity,
                address, checkSuccess, target.getTimeInMillis(),
                false, checkType, false)
        // Only a successful check-in refreshes the list; a failed one just shows the dialog.
        if (checkSuccess) {
            mAdapter?.notifyDataSetChanged()
        }
    }

}
