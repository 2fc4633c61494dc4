package com.jalnolin.common.widget.picker.multiple

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.jalnolin.application.R
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration
import com.jalnolin.common.widget.picker.SimplePickerActivity
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment

class SimpleMultipleFragment : MvpLceFragment<LinearLayout, Any, SimpleMultipleView, SimpleMultiplePresenter>() {
    /**
     * -1 means no type has been read yet. loadData replaces it with the activity's "type" extra.
     */
    var type = -1
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_simple_multiple_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        // getView() is non-null here because onCreateView returned the inflated layout, which
        // holds the list.
        val recyclerView = getView().findViewById(R.id.recyclerView) as RecyclerView
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.addItemDecoration(SimpleLinearLayoutItemDecoration(activity, LinearLayoutManager.VERTICAL))
    }

    override fun loadData(pullToRefresh: Boolean) {
        // A missing "type" extra yields -1, which is still stored and passed to the presenter.
        activity?.intent?.getIntExtra(SimplePickerActivity.Helper.TYPE, -1)?.let {
            type = it
            presenter.loadData(type)
        }
    }

    /**
     * The host must be SimplePickerActivity with simplePickerComponent already set, otherwise this
     * throws.
     */
    override fun createPresenter() = (activity as SimplePickerActivity).simplePickerComponent!!.multiplePresenter()

    override fun setData(data: Any?) {
        data?.let {
            when(type) {

            }
        }
    }

    override fun getErrorMessage(e: Throwable?, pullToRefresh: Boolean) = e?.message!!
}
