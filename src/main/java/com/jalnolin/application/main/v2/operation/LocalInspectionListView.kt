/*
 * Shows local inspection records as a full-screen vertical panel with a toolbar above a
 * RecyclerView list. The constructor builds the whole view tree in code, and the navigation button
 * hides the panel instead of removing it. Replacing mData refreshes the list through
 * localListAdapter, and injectComponent must be called before any data is loaded.
 */
package com.jalnolin.application.main.v2.operation

import android.content.Context
import android.support.design.widget.CoordinatorLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.jalnolin.application.R
import com.jalnolin.common.app.imageselector.utils.TimeUtils
import com.jalnolin.common.model.LocalInspectionRecord
import com.jalnolin.common.widget.recyclerview.CommonAdapter
import com.jalnolin.common.widget.recyclerview.ViewHolder

class LocalInspectionListView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    var toolBar: Toolbar? = null
    /**
     * The setter keeps the same list instance and only swaps its contents, then tells the adapter
     * to redraw.
     */
    var mData: MutableList<LocalInspectionRecord> = ArrayList()
        set(value) { field.clear(); field.addAll(value); localListAdapter?.notifyDataSetChanged() }
    /**
     * These params fill the parent in both directions and become this view's own layout params in
     * init.
     */
    val mParams = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    val mLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    var localListAdapter: LocalListAdapter? = null
    var mRecyleView: RecyclerView? = null

    /**
     * The order matters: the toolbar layout must be added before initToolBar looks up
     * R.id.tool_bar. Because the orientation is vertical, the toolbar sits above the RecyclerView,
     * which is added later.
     */
    init {
        layoutParams = mParams
        orientation = LinearLayout.VERTICAL
        // A clickable view consumes touch events, so taps on empty parts of the panel do not reach
        // views drawn underneath it.
        isClickable = true

        val appBarlayout = LayoutInflater.from(context).inflate(R.layout.toolbar_normal, null)
        addView(appBarlayout)
        initToolBar()

        // This fails with a null pointer exception if the view is built with a null Context.
        setBackgroundColor(ContextCompat.getColor(context!!, R.color.white_light))
        val recyclerView = RecyclerView(context);
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.layoutParams = mLayoutParams
        // The adapter is given mData as its data list.
        localListAdapter = LocalListAdapter(context, R.layout.inspection_local_recyle_item, mData)
        recyclerView.setAdapter(localListAdapter)
        addView(recyclerView)
        mRecyleView = recyclerView
    }

    /**
     * Injection comes first, so loadData can rely on any injected fields.
     */
    fun injectComponent(component: OperationComponent) {
        component.inject(this)
        loadData()
    }

    /**
     * findViewById searches this view's children, so this works only after toolbar_normal has been
     * added.
     */
    fun initToolBar(): Toolbar {
        toolBar = findViewById(R.id.tool_bar) as Toolbar
        toolBar!!.setTitle(R.string.inspection_records_local)
        toolBar!!.setNavigationIcon(R.drawable.ic_chevron_left_white_24dp)
        // Pressing back only sets the panel to GONE, and it stays attached with its data kept.
        toolBar!!.setNavigationOnClickListener { visibility = View.GONE }
        return toolBar as Toolbar
    }

    private fun loadData() {

    }

    inner class LocalListAdapter(context: Context?, layoutId: Int, datas: List<LocalInspectionRecord>) : CommonAdapter<LocalInspectionRecord>(context, layoutId, datas) {
        override fun convert(holder: ViewHolder, item: LocalInspectionRecord) {
            holder.setText(R.id.tv_content, item.station_name)
            // add_date is formatted as year.month.day followed by 24-hour time with seconds.
            holder.setText(R.id.tv_date, TimeUtils.timeFormat(item.add_date, "yyyy.MM.dd HH:mm:ss"))
            holder.setOnClickListener(R.id.card_view, View.OnClickListener { })
        }
    }
}
