/*
 * Shows a month calendar of inspection plans with a list of the plans for the picked day.
 * onViewCreated reads company, team ids and date from the host intent and a position from the
 * arguments, then asks the presenter for data. setData keeps the returned day-of-month map in
 * mData and marks each day on the calendar. onDateSelected then reads mData by the picked day to
 * fill the adapter.
 */
package com.jalnolin.application.inspections.plancalendar

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import butterknife.ButterKnife
import com.jalnolin.application.R
import com.jalnolin.common.model.InspectCalender
import com.jalnolin.common.model.InspectCalenderChild
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment
import com.inspectcalender.Calendar
import com.inspectcalender.CalendarView

class InspectionCalenderFragmentKt : MvpLceFragment<View, Map<Int, InspectCalender>, InspectionCalenderViewKt, InspectionCalenderPresenterKt>(), InspectionCalenderViewKt, CalendarView.OnDateSelectedListener {
    @BindView(R.id.calendarView)
    lateinit var calendarView: CalendarView
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    lateinit var mAdapter: InspecionCalenderAdapter
    /**
     * Maps day of month (1 to 31) to that day's totals and plans. The whole map is replaced on
     * each setData and read by onDateSelected.
     */
    var mData: HashMap<Int, InspectCalender> = HashMap()
    var company: Long = 0
    var teams: String = ""
    var date: Long = 0
    /**
     * Read from the fragment arguments under "position" and passed on to the presenter. A value of
     * 1 makes it leave out days with no inspected station.
     */
    var position: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mAdapter = InspecionCalenderAdapter(context!!)
        return inflater.inflate(R.layout.fragment_inspection_calender, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        calendarView.setOnDateSelectedListener(this)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAdapter
        // Missing extras fall back to 0 or an empty string. These fields must be set before
        // loadData, which passes them straight to the presenter.
        company = activity?.intent?.getLongExtra(InspectionCalenderActivity.KEY_COMPANY, 0) ?: 0
        teams = activity?.intent?.getStringExtra(InspectionCalenderActivity.KEY_TEAM_IDS) ?: ""
        date = activity?.intent?.getLongExtra(InspectionCalenderActivity.KEY_INSPECTION_DATE, 0) ?: 0
        position = arguments?.getInt("position") ?: 0
        loadData(false)
    }

    override fun onDateSelected(calendar: Calendar?, isClick: Boolean) {
        val day = calendar?.day
        // The lookup key is the day of month, matching the presenter's keys. A day with no plans
        // gives null and so an empty list below.
        val inspectionCalender = mData[day]
        val inspectCalenderChildren = inspectionCalender?.plans
        mAdapter?.let {
            if (inspectCalenderChildren != null) {
                mAdapter.mList = inspectCalenderChildren as MutableList<InspectCalenderChild>
            } else {
                mAdapter.mList = ArrayList()
            }
        }
    }

    override fun createPresenter(): InspectionCalenderPresenterKt {
        // Mosby asks for the presenter here, and it comes from the host activity's component, so
        // hosting this fragment in any other activity throws.
        if (activity is InspectionCalenderActivity) {
            return (activity as InspectionCalenderActivity).component.inspectionCalenderPresenter()
        } else throw Exception("error in InspectionManagerFragmentKt-createPresenter ")
    }

    override fun setData(data: Map<Int, InspectCalender>?) {
        data?.apply {
            mData = this as HashMap<Int, InspectCalender>
            val s = ArrayList<Calendar>()
            for (entry in entries) {
                val (key, value) = entry

                val calendar = java.util.Calendar.getInstance()
                // dayTime holds seconds, so it is scaled to milliseconds, and the Calendar uses
                // the device's default time zone.
                calendar.timeInMillis = value.dayTime * 1000L

                val year = calendar[java.util.Calendar.YEAR]
                // java.util.Calendar months start at 0, so 1 is added before the month is handed
                // to the calendar view.
                val month = calendar[java.util.Calendar.MONTH] + 1
                val day = calendar[java.util.Calendar.DAY_OF_MONTH]

                // Fully inspected days are marked green and labelled with the total count, others show the remaining count
                val unit = if (value.totalStationCount - value.inspectedStationCount == 0) 0xFFAACC44 else 0xFFFFFFFF
                // For example, 5 total with 3 inspected gives white and "2", while 5 total with 5
                // inspected gives green and "5".
                val labelText = if (value.totalStationCount - value.inspectedStationCount == 0) value.totalStationCount.toString() else (value.totalStationCount - value.inspectedStationCount).toString()

                // The colours are Long literals because they exceed Int range, and toInt keeps
                // their low 32 bits, which form the ARGB value.
                s.add(getSchemeCalendar(year.toInt(), month.toInt(), day.toInt(), unit.toInt(), labelText, value.inspectedStationCount, value.totalStationCount))
            }
            calendarView.setSchemeDate(s)
        }
    }

    fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int, text: String, inspectedCount: Int, totalCount: Int): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color
        calendar.scheme = text
        calendar.inspectCount = inspectedCount
        calendar.setTotalCount(totalCount)
        return calendar
    }

    override fun showError(localizedMessage: String?) {
        localizedMessage?.apply {
            errorView.text = this
            errorView.bringToFront()
        }
    }

    override fun showContent(show: Boolean) {
        // The show flag is ignored, and the base showContent is called every time.
        super.showContent()
    }

    override fun getErrorMessage(e: Throwable?, pullToRefresh: Boolean): String {
        return e?.message.orEmpty()
    }

    override fun loadData(pullToRefresh: Boolean) {
        (presenter as InspectionCalenderPresenterKt).loadData(company, teams, date, position)
    }
}
