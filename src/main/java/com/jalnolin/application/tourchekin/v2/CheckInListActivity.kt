/*
 * Shows the tour check-ins whose ids arrive as a string extra, in a vertical RecyclerView with a
 * sticky header. Callers build the launch intent with getSkipIntent, which stores the ids under
 * CHECK_IDS, and loadData reads them back with the same key. onCreateImpl sets up the layout,
 * list, adapter and scroll listener, then starts loading. The repository query runs on the io
 * scheduler, and its result reaches the adapter on the main thread. The Subscription is kept so
 * that onDestroy can cancel it.
 */
package com.jalnolin.application.tourchekin.v2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.annotation.Nullable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import butterknife.BindView
import com.jalnolin.application.R
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository
import com.jalnolin.common.model.TourCheckInDetails
import com.jalnolin.common.thirdparty.qiniu.QiniuService
import com.jalnolin.common.user.BaseUserActivity
import com.jalnolin.common.user.UserComponent
import com.jalnolin.common.utils.SimpleSubscriber
import com.jalnolin.common.widget.StickyHeaderView
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

class CheckInListActivity : BaseUserActivity() {

    companion object {
        var CHECK_IDS = "check_ids"
            private set
        fun getSkipIntent(ids : String, mContext : Context) : Intent {
            val intent = Intent(mContext, CheckInListActivity::class.java)
            intent.putExtra(CHECK_IDS, ids)
            return intent
        }
    }

    /**
     * This is lateinit, so onUserComponentSetup must inject it before onCreateImpl reads it.
     * Otherwise access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mTourCheckInRepository : TourCheckInRepository

    @Nullable
    @BindView(R.id.rv_list_checkin)
    lateinit var mRecyleView : RecyclerView

    @Inject
    lateinit var mQiniuService : QiniuService

    @Nullable
    @BindView(R.id.tv_sticky_header_view_track)
    lateinit var tv_sticky_header_view_track : TextView

    var mAdapter : CheckInListAdapter? = null

    private var mSubscription : Subscription? = null

    override fun onUserComponentSetup(userComponent: UserComponent?) {
        userComponent?.inject(this)
    }

    override fun onSetupActionBar() {
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true);
            it.setTitle(R.string.checkin_list);
        }
    }

    override fun onCreateImpl(savedInstanceState: Bundle?) {
        // Without a user session nothing is set up or loaded. mSubscription then stays null, so
        // the ?. call in onDestroy does nothing.
        if(!isUserSessionStarted){
            return
        }
        setContentView(R.layout.activity_check_list)

        var mLayout = LinearLayoutManager(application, LinearLayoutManager.VERTICAL, false)
        mRecyleView.layoutManager = mLayout
        mRecyleView.addItemDecoration(SimpleLinearLayoutItemDecoration.getSimpleItemDecoration(application))

        mAdapter = CheckInListAdapter(this, mQiniuService)

        mRecyleView.adapter = mAdapter

        mRecyleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // On each scroll event, after the base handling, the header view and the list are
                // passed to StickyHeaderView.onScrolled.
                StickyHeaderView.onScrolled(tv_sticky_header_view_track, recyclerView)
            }
        })

        loadData()
    }

    private fun loadData() {
        // getStringExtra yields null if the intent lacked CHECK_IDS, and that null is passed to
        // the repository unchanged.
        mSubscription = mTourCheckInRepository.checkInListByIds(intent.getStringExtra(CHECK_IDS))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<List<TourCheckInDetails>>(javaClass) {
                    override fun onNext(t: List<TourCheckInDetails>?) {
                        // A null emission is ignored, and a non-null list is handed to the
                        // adapter's setCheckList.
                        t?.let {
                            mAdapter?.setCheckList(it)
                        }
                    }
                })
    }

    override fun onDestroy() {
        // Unsubscribing before super stops a result that arrives later from reaching the adapter
        // of a destroyed activity.
        mSubscription?.unsubscribe()
        super.onDestroy()
    }
}
