/*
 * Wraps a FullListView in a FrameLayout whose list background and optional header come from the
 * ProcessListView XML attributes, and shows work order records in it. Builder collects a fragment,
 * the records, a QiniuService and an edit flag, then installs a WorkProcessAdapter through
 * setAdapter, which adds the header before the adapter. After that, notifyDataSetChanged and
 * visible refresh the rows, and visible also hides the whole view while the adapter has no rows.
 */
package com.jalnolin.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v4.app.Fragment
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.jalnolin.application.R
import com.jalnolin.application.workorder.process.WorkOrderProcessActivity
import com.jalnolin.common.model.WorkOrderRecord
import com.jalnolin.common.thirdparty.qiniu.QiniuService
import com.jalnolin.common.widget.listView.CommonAdapter
import com.jalnolin.common.widget.listView.FullListView
import com.jalnolin.common.widget.listView.ViewHolder

class WorkProcessList : FrameLayout {
    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val mInflater = LayoutInflater.from(context)

        if (null != mInflater) {
            mInflater.inflate(R.layout.fulllistview, this)
            // The context must be non-null here, since !! throws otherwise, although the
            // constructors accept a nullable one.
            val sa = context!!.obtainStyledAttributes(attrs, R.styleable.ProcessListView, defStyleAttr, 0)

            val mListView: FullListView = findViewById<FullListView>(R.id.lv_log)
            val listBackground: Drawable? = sa.getDrawable(R.styleable.ProcessListView_processListBackground)
            mListView.setBackground(listBackground)

            // The header is inflated without a parent, so it can be attached later as a list
            // header in setAdapter. Without the header attribute there is no header.
            val headerRes = sa.getResourceId(R.styleable.ProcessListView_processHeader, 0)
            mHeaderView = if (headerRes != 0) mInflater.inflate(headerRes, null, false) else null
            // Recycled only after both the background and the header have been read from it.
            sa.recycle()
        }
    }

    private var adapter: BaseAdapter? = null
    private var mHeaderView: View? = null

    /**
     * Looked up on every access rather than cached.
     */
    val listView: FullListView
        get() = findViewById(R.id.lv_log)

    fun setAdapter(adapter: BaseAdapter) {
        this.adapter = adapter
        // The header is added before the adapter is set, the order ListView has long required for
        // header views.
        mHeaderView?.let {
            listView.addHeaderView(it)
        }
        listView.adapter = adapter
    }

    fun notifyDataSetChanged() {
        adapter?.let {
            it.notifyDataSetChanged()
        }
    }

    fun visible() {
        adapter?.let {
            // With no adapter set this does nothing; an empty adapter collapses the view with GONE
            // so it takes no space.
            if (it.count == 0) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                it.notifyDataSetChanged()
            }
        }
    }

    class Builder<T : WorkOrderRecord> {
        lateinit var data: List<T>
        lateinit var fragment: Fragment
        var layoutId = R.layout.item_work_process
        var isEdit: Boolean = false
        lateinit var qiniuService: QiniuService

        /**
         * Stores every input first, so the lateinit fields are set before build(process) reads
         * them.
         */
        fun build(fragment: Fragment, process: WorkProcessList, data: List<T>, qiniuService: QiniuService, isEdit: Boolean = false) {
            this.fragment = fragment
            this.data = data
            this.isEdit = isEdit
            this.qiniuService = qiniuService
            build(process)
        }

        fun build(listView: WorkProcessList) {
            // Calling this directly needs data, fragment and qiniuService set first, or a lateinit
            // access throws; fragment.context!! also throws when the fragment has no context.
            listView.setAdapter(WorkProcessAdapter(qiniuService, fragment, fragment.context!!, layoutId, data, isEdit))
        }

        class WorkProcessAdapter<T : WorkOrderRecord>(val mQiniuService: QiniuService, val fragment: Fragment, context: Context, layoutId: Int, data: List<T>, val isEdit: Boolean) : CommonAdapter<T>(context, layoutId, data) {
            override fun convert(holder: ViewHolder?, item: T, position: Int) {
                holder?.getView(R.id.tv_work_stage_title)?.let {
                    it as TextView?
                }?.let {
                    // A null or blank remark leaves the title text as it was.
                    if (!item.remark.isNullOrBlank()) it.text = item.remark
                }
                holder?.getView(R.id.iv_edit)?.let {
                    it as ImageView?
                }?.let {
                    it.visibility = if (isEdit) View.VISIBLE else View.GONE
                }

                holder?.getView(R.id.tv_work_stage_remark)?.let {
                    it as LinkPhoneTextView?
                }?.let {
                    // Nothing is written when check_in is null; a check-in with a blank remark
                    // clears the text.
                    item.check_in?.let { checkIn ->
                        it.text = if (!checkIn.remark.isNullOrBlank()) checkIn.remark else ""
                    }
                }

                holder?.getView(R.id.photo_view)?.let {
                    it as PhotoGridView?
                }?.let {
                    it.setQiniuService(mQiniuService)
                    it.initView(fragment, 16, false)
                    // imgurl holds comma-separated entries, so "a,b" gives two photos; a missing
                    // check-in or imgurl gives an empty list.
                    val photos = item.check_in?.imgurl?.split(",") ?: ArrayList<String>()
                    it.setPhotos(photos)
                }

                // The listener is set on every row but only opens the process screen when the list
                // is in edit mode.
                holder?.setOnClickListener(R.id.item_root_linear, View.OnClickListener {
                    if (isEdit) WorkOrderProcessActivity.Helper.startActivity(fragment, item)
                })
            }
        }
    }
}
