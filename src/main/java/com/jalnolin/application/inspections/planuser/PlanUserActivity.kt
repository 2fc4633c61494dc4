/*
 * Shows a four-column grid of the users assigned to inspection plans on one day, for the team ids
 * passed in the launching intent. The shown day is kept in three year, month and day fields. The
 * left and right arrows move it back or forward one day and reload. A load resolves the current
 * company id, fetches that day's plans on an IO thread, then on the main thread gathers unique
 * user ids with their names into the adapter. Each bound cell then fetches that user's profile on
 * its own to load the avatar.
 */
package com.jalnolin.application.inspections.planuser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.OnClick
import butterknife.Optional

import com.jalnolin.application.R
import com.jalnolin.common.data.inspection.InspectionRepository
import com.jalnolin.common.data.sysman.SysManRepository
import com.jalnolin.common.model.InspectionPlanVo
import com.jalnolin.common.model.SysUser
import com.jalnolin.common.thirdparty.qiniu.QiniuService
import com.jalnolin.common.user.BaseUserActivity
import com.jalnolin.common.user.UserCompanyManager
import com.jalnolin.common.user.UserComponent
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.utils.Utils
import com.jalnolin.common.widget.CustomAvatarImageView

import java.util.Calendar

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PlanUserActivity : BaseUserActivity() {
    override fun onSetupActionBar() {
    }

    /**
     * These are lateinit, so reading one before ButterKnife has bound it throws.
     */
    @android.support.annotation.Nullable @BindView(R.id.recyle_view) lateinit var mRecyleView: android.support.v7.widget.RecyclerView
    @android.support.annotation.Nullable @BindView(R.id.tv_title) lateinit var mTvTitle: android.widget.TextView
    @android.support.annotation.Nullable @BindView(R.id.tv_date) lateinit var mTvDate: android.widget.TextView
    @android.support.annotation.Nullable @BindView(R.id.toobar) lateinit var mToolBar: android.support.v7.widget.Toolbar
    /**
     * Filled by onUserComponentSetup; when the component is null nothing is injected.
     */
    @Inject lateinit var mSysManRepository: SysManRepository
    @Inject lateinit var mQiniuServer: QiniuService
    @Inject lateinit var mUserCompanyManager: UserCompanyManager
    @Inject lateinit var mInspectionRepository: InspectionRepository
    /**
     * Read from the intent extra in onCreateImpl and passed unchanged to every plan query.
     */
    var teamIds: String = ""
    override fun onUserComponentSetup(userComponent: UserComponent?) {
        userComponent?.inject(this)
    }

    override fun onCreateImpl(savedInstanceState: Bundle?) {
        // Without a session, the method returns before any view, date or adapter is set up.
        if (!isUserSessionStarted) return
        setContentView(R.layout.activity_plan_user)
        Utils.translateTheme(this)

        mTvTitle.text = getString(R.string.inspections_details_title)
        mToolBar.setNavigationOnClickListener { onBackPressed() }

        // This replaces the title set a few lines above, so this string is the one shown.
        mTvTitle.text = getString(R.string.inspection_user_list)

        teamIds = intent.getStringExtra(TEAM_ID)


        // The screen opens on the current day.
        val calendar = Calendar.getInstance()
        setTvDate(calendar)


        mRecyleView.layoutManager = GridLayoutManager(this, 4, android.support.v7.widget.RecyclerView.VERTICAL, false)
        mAdapter = PlanUserAdapter()
        mRecyleView.adapter = mAdapter
        // This must run after mAdapter is assigned, because onNext writes the loaded users into
        // it.
        loadToday()
    }

    /**
     * Calendar months start at 0, so mMonth is stored 1-based (January gives 1), and every caller
     * subtracts 1 when it builds a Calendar from these fields.
     */
    private fun setTvDate(calendar: Calendar) {
        mYear = calendar.get(Calendar.YEAR)
        mMonth = calendar.get(Calendar.MONTH) + 1
        mDay = calendar.get(Calendar.DAY_OF_MONTH)
        mTvDate.text = getString(R.string.year_and_month_and_day, mYear, mMonth, mDay)
    }

    /**
     * These hold the shown day and stay 0 until setTvDate runs.
     */
    var mYear: Int = 0
    var mMonth: Int = 0
    var mDay: Int = 0

    @OnClick(R.id.iv_left) @Optional
    fun clickLeftMonth() {
        // One second before midnight of the shown day falls on the previous day
        val calendar2 = Calendar.getInstance()
        // set() keeps the millisecond field from getInstance, which is under 1000, so taking one
        // second away still lands on the day before. On the first day of a month this gives
        // 23:59:59 on the last day of the previous month, and Calendar handles the rollover.
        calendar2.set(mYear, mMonth - 1, mDay, 0, 0, 0)
        calendar2.timeInMillis = calendar2.timeInMillis - 1000 * 1 * 1L
        setTvDate(calendar2)
        loadToday()
    }

    @OnClick(R.id.iv_right) @Optional
    fun clickRightMonth() {
        // One second after the end of the shown day falls on the next day
        val calendar2 = Calendar.getInstance()
        // At 23:59:59 plus the leftover milliseconds, adding one second gives 00:00:00 on the next
        // day, which also rolls over the month and the year.
        calendar2.set(mYear, mMonth - 1, mDay, 23, 59, 59)
        calendar2.timeInMillis = calendar2.timeInMillis + 1000 * 1 * 1L
        setTvDate(calendar2)
        loadToday()
    }

    private fun loadToday() {
        val calendar2 = Calendar.getInstance()
        // The query start is 00:00:01 local time on the shown day, in epoch seconds, sent with the
        // DAY query type.
        calendar2.set(mYear, mMonth - 1, mDay, 0, 0, 1)
        val startDate = calendar2.timeInMillis / 1000L

        mUserCompanyManager.currentCompanyId()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap {
                    mInspectionRepository.getInspectionPlanVoList(it.toInt(), "", teamIds, startDate, "", InspectionPlanVo.QueryType.DAY.value)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<List<InspectionPlanVo>>(javaClass) {
                    override fun onNext(t: List<InspectionPlanVo>?) {
                        // LinkedHashSet drops users repeated across plans by id and keeps first-seen
                        // order for the grid; each kept id's name goes to the same position.
                        val proUserNumber = LinkedHashSet<String>()
                        val proUserName = ArrayList<String>()
                        // Clear the grid before filling it with the users of the selected day
                        mAdapter?.userIdList = proUserNumber.toMutableList()
                        mAdapter?.userNameList = proUserName.toMutableList()

                        t?.forEach {
                            // procUser and procUsername are comma-separated and paired by position;
                            // a null field adds nothing for that plan.
                            val names = it.procUsername?.split(",")
                            // For example, ids "3,7" with names "x,y", then ids "7,9" with names
                            // "y,z", give ids [3,7,9] and names [x,y,z]. An id with no name at its
                            // index is not added, so the two lists stay the same length.
                            it.procUser?.split(",")?.forEachIndexed { i, id ->
                                val name = names?.getOrNull(i)
                                if (name != null && proUserNumber.add(id)) proUserName.add(name)
                            }

                        }
                        // As above, ids go first so that both lists match when the name setter
                        // refreshes the grid.
                        mAdapter?.userIdList = proUserNumber.toMutableList()
                        mAdapter?.userNameList = proUserName.toMutableList()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        // After the base error handling, the message is shown as a short toast.
                        Toast.makeText(this@PlanUserActivity, e?.localizedMessage, Toast.LENGTH_SHORT).show()

                    }
                })
    }


    /**
     * This stays null until onCreateImpl creates it, and the ?. calls do nothing until then.
     */
    var mAdapter: PlanUserAdapter? = null

    /**
     * Holds two lists, of user ids and of names, matched by position.
     */
    inner class PlanUserAdapter : android.support.v7.widget.RecyclerView.Adapter<VH>() {

        /**
         * The setters copy new contents into these stores rather than keeping the caller's list.
         */
        private var userIdListStore = ArrayList<String>()
        private var userNameListStore = ArrayList<String>()

        var userIdList: MutableList<String>
            set(value) {
                userIdListStore.clear()
                userIdListStore.addAll(value)
            }
            get() = userIdListStore

        var userNameList: MutableList<String>
            set(value) {
                userNameListStore.clear()
                userNameListStore.addAll(value)
                notifyDataSetChanged()
            }
            get() = userNameListStore

        /**
         * 80dp converted to pixels, used as both the width and the height of each avatar request.
         */
        var imageWidth = Utils.convertDpToPixel(80f, this@PlanUserActivity).toInt()

        override fun getItemCount(): Int = userNameList.size

        override fun onBindViewHolder(holder: VH, position: Int) {

            holder.tvName.text = userNameList[position]
            // Each bind starts its own profile request. toLong throws if the id is not numeric.
            mSysManRepository.employInfo(userIdList[position].toLong())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SimpleSubscriber<SysUser>(holder.javaClass) {
                        override fun onNext(t: SysUser?) {
                            t?.apply {
                                // A null profile leaves the avatar unchanged.
                                mQiniuServer.loadImage(t.imgurl, holder.ivAvatar, imageWidth, imageWidth)
                            }
                        }
                    })
        }

        /**
         * Inflating with the parent gives the right layout params without attaching the view yet.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
                VH(LayoutInflater.from(this@PlanUserActivity).inflate(R.layout.plan_user_item, parent, false))
    }

    /**
     * Looks up the avatar and name views once for each recycled cell.
     */
    inner class VH(val mView: View) : android.support.v7.widget.RecyclerView.ViewHolder(mView) {
        val ivAvatar = mView.findViewById<CustomAvatarImageView>(R.id.iv_avatar)
        val tvName = mView.findViewById<TextView>(R.id.tv_name)
    }

    companion object {
        val TEAM_ID = "team_id"
        /**
         * The team id string is stored under TEAM_ID, the key onCreateImpl reads.
         */
        fun getSkipIntent(context: Context, teamIds: String): Intent {
            val intent = Intent(context, PlanUserActivity::class.java)
            intent.putExtra(TEAM_ID, teamIds)
            return intent
        }
    }
}
