/*
 * Shows a checkable list of items fetched for the picker type and returns the picked ones to the
 * caller. Once its view exists, it reads TYPE from the activity's intent and asks the presenter to
 * load. The presenter queries with pType, pid and objType, which this fragment reads from the same
 * intent, and hands the list back through setData. setData builds a SimpleMultipleListAdapter that
 * shares selectList with this fragment, so taps in the adapter change the list that the confirm
 * action sends back.
 */
package com.jalnolin.common.widget.picker.multiple

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.jalnolin.application.R
import com.jalnolin.common.model.DialogItem
import com.jalnolin.common.widget.decorator.SimpleLinearLayoutItemDecoration
import com.jalnolin.common.widget.picker.SimplePickerActivity
import com.hannesdorfmann.mosby.mvp.lce.MvpLceFragment

class SimpleMultipleFragment : MvpLceFragment<LinearLayout, Any, SimpleMultipleView, SimpleMultiplePresenter>(), SimpleMultipleView {
    /**
     * Set from the TYPE extra by loadData and -1 until then; setData uses it to decide how to cast
     * and show the loaded data.
     */
    var type = -1
    private lateinit var recyclerView: RecyclerView
    /** The items picked so far; the adapter adds and removes them as rows are tapped. */
    private val selectList: MutableList<DialogItem> = ArrayList()

    /**
     * This and the next two query values are read from the host's intent on every access, and a
     * missing extra gives 0; activity!! throws if the fragment is detached.
     */
    override val pType: Int
        get() = activity!!.intent.getIntExtra(SimplePickerActivity.Helper.PTYPE, 0)

    override val pid: Int
        get() = activity!!.intent.getIntExtra(SimplePickerActivity.Helper.PID, 0)

    override fun objType() = activity!!.intent.getIntExtra(SimplePickerActivity.Helper.OBJTYPE, 0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_simple_multiple_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        recyclerView = getView()!!.findViewById(R.id.recyclerView) as RecyclerView
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.addItemDecoration(SimpleLinearLayoutItemDecoration(activity, LinearLayoutManager.VERTICAL))
        // Without this onCreateOptionsMenu is not called, and the confirm button never appears.
        setHasOptionsMenu(true)
        // Loading starts here because setData writes to recyclerView, which is assigned just
        // above.
        loadData(false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.add(Menu.NONE, R.id.picker_confirm, Menu.NONE, R.string.ok).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    /**
     * Confirming hands the picked items back to the caller: their ids (RESULT_IDS) and names
     * (RESULT_NAMES), in the order they were picked.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.picker_confirm) return super.onOptionsItemSelected(item)
        val data = Intent()
        // Picking A, then B, then unpicking and re-picking A gives ids [B, A], since a re-picked
        // item is appended at the end of selectList.
        data.putExtra(SimplePickerActivity.Helper.RESULT_IDS, selectList.map { it.id }.toLongArray())
        data.putStringArrayListExtra(SimplePickerActivity.Helper.RESULT_NAMES, ArrayList(selectList.map { it.name }))
        activity!!.setResult(Activity.RESULT_OK, data)
        activity!!.finish()
        return true
    }

    override fun loadData(pullToRefresh: Boolean) {
        // getIntExtra yields -1 when TYPE is absent, and that value is still passed on; the let
        // body is skipped only when the activity or its intent is null.
        activity?.intent?.getIntExtra(SimplePickerActivity.Helper.TYPE, -1)?.let {
            type = it
            presenter.loadData(type)
        }
    }

    /**
     * Relies on the host's onUserComponentSetup having stored the component, or !! throws; the
     * cast also ties this fragment to SimplePickerActivity.
     */
    override fun createPresenter() = (activity as SimplePickerActivity).simplePickerComponent!!.multiplePresenter()

    override fun setData(data: Any?) {
        data?.let {
            // The data arrives as Any, so the type saved by loadData decides the cast; for any
            // other type no adapter is set.
            when(type) {
                SimplePickerActivity.Helper.TYPE_DEVICE_BY_STATION ->
                    @Suppress("UNCHECKED_CAST")
                    recyclerView.adapter = SimpleMultipleListAdapter(context!!, it as List<DialogItem>, selectList)
            }
        }
    }

    /**
     * Uses the exception's message, then its toString, and an empty string when there is no
     * exception.
     */
    override fun getErrorMessage(e: Throwable?, pullToRefresh: Boolean) = e?.message ?: e?.toString() ?: ""
}
