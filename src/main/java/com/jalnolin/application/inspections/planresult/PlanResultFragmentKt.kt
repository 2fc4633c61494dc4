/*
 * Shows one page of a plan-versus-result comparison as a pull-to-refresh list. The page index
 * comes from the fragment arguments, and the rows come from the hosting PlanResultActivity. When
 * the view is created, the page's rows are read from the activity's data at that index and set
 * straight into the PlanResultAdapter, so the first display needs no presenter call. Pulling to
 * refresh passes the statistics object from the activity intent and the page index to the
 * presenter, which is taken from the activity's component. The presenter calls back into
 * getShouldInspectStation for the should-inspect station list, which is also read from the intent.
 */
package com.jalnolin.application.inspections.planresult

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import butterknife.BindView
import butterknife.ButterKnife
import com.jalnolin.application.R
import com.jalnolin.common.app.BaseActivity
import com.jalnolin.common.model.InspectionStationExVo
import com.jalnolin.common.model.InspectionStatisticList
import com.jalnolin.common.model.InspectionStatisticVo
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment

/**
 * 计划对比Fragment
 */

class PlanResultFragmentKt : MvpLceFragment<SwipeRefreshLayout, List<List<InspectionStatisticList>>, PlanResultViewKt, PlanResultPresenterKt>(), PlanResultViewKt, BaseActivity.BackPressedCallback {

    /**
     * Bound by ButterKnife in onViewCreated; because it is lateinit, reading it before that
     * throws.
     */
    @BindView(R.id.recycler_view)
    lateinit var mRecyleView: RecyclerView

    var mAdapter: PlanResultAdapter? = null

    /**
     * Page index from the arguments; it picks both the row of the activity's data and the category
     * the presenter loads.
     */
    var mPosition = 0

    /**
     * Falls back to an empty list when there is no activity or the extra is missing, so the
     * presenter can iterate over it without a null check.
     */
    override fun getShouldInspectStation(): ArrayList<InspectionStationExVo> {
        return activity?.intent?.getParcelableArrayListExtra<InspectionStationExVo>(INSPECTION_SHOULD_INSPECT)
                ?: ArrayList()
    }

    /**
     * Stays null if the host is not a PlanResultActivity or the extra is absent; loadData then
     * shows a toast instead of calling the presenter.
     */
    var mProperData: InspectionStatisticVo? = null

    var mListData: List<List<InspectionStatisticList>> = ArrayList()
    /**
     * Consumes the back press by finishing the whole activity rather than popping this fragment.
     */
    override fun onBackPressed(): Boolean {
        activity?.finish()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_plan_result_kt, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        // Defaults to page 0 when no arguments were set, that is, when the fragment was not built
        // through getInstance.
        mPosition = arguments?.getInt(PAGER_POSITION) ?: 0

        //如果存在activity，那么直接获取
        if (activity is PlanResultActivity) {
            mProperData = activity?.intent?.getParcelableExtra<InspectionStatisticVo>(INSPECTION_RESULT)
            // Indexes the activity's data by page; an index past its size throws here.
            mListData = (activity as PlanResultActivity).data[mPosition].values
        }

        errorView.visibility = View.GONE
        showLoading(true)

        contentView.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                loadData(true)
                // The spinner is cleared right after the load starts, not when the presenter
                // finishes.
                contentView.isRefreshing = false
            }

        })

        mRecyleView.layoutManager = LinearLayoutManager(mRecyleView.context, LinearLayoutManager.VERTICAL, false)
        mRecyleView.addItemDecoration(SimpleLinearLayoutItemDecoration.getSimpleItemDecoration(mRecyleView.context))
        mAdapter = PlanResultAdapter(mRecyleView.context)
        mRecyleView.adapter = mAdapter
        showContent()
        setData(mListData)

    }

    override fun setData(data: List<List<InspectionStatisticList>>) {
        // Copies the outer list into a new mutable list for the adapter; if the adapter does not
        // exist yet, nothing happens.
        mAdapter?.list = data.toMutableList()
    }

    override fun showError(e: Throwable?, pullToRefresh: Boolean) {
        super.showError(e, pullToRefresh)
        // Replaces the text set by the base class with the raw localized message, which may be
        // null.
        errorView.text = e?.localizedMessage
        loadingView.visibility = View.GONE
    }


    override fun getErrorMessage(e: Throwable?, pullToRefresh: Boolean): String {
        return e?.localizedMessage ?: ""
    }

    override fun loadData(pullToRefresh: Boolean) {
        if (mProperData != null) {
            presenter.loadData(mProperData!!, mPosition)
        } else {
            Toast.makeText(context, "数据反序列化异常", Toast.LENGTH_LONG).show()
        }
    }

    override fun createPresenter(): PlanResultPresenterKt {
        if (activity is PlanResultActivity) {
            // Throws if the activity's component is null or the host is some other activity, so
            // this fragment can only run inside PlanResultActivity.
            return (activity as PlanResultActivity).planResultComponent?.presenter() ?: throw Exception("PlanResultFragmentKt create presenter 异常")
        }
        throw Exception("PlanResultFragmentKt create presenter 异常")
    }

    companion object {
        val INSPECTION_RESULT = "inspection_result"
        val INSPECTION_SHOULD_INSPECT = "inspection_should_inspect"
        val PAGER_POSITION = "pager_position"

        /**
         * Only the page index goes into the arguments; all other data is read from the host
         * activity's intent.
         */
        fun getInstance(position: Int): PlanResultFragmentKt {
            return PlanResultFragmentKt().apply {
                arguments = Bundle().apply {
                    putInt(PAGER_POSITION, position)
                }
            }
        }
    }
}
