/*
 * Renders one check-in record. setData copies the remark, address, time, date and station text
 * into the inflated views. It also splits the comma-separated image key string into a shared photo
 * list and gives that list to a grid. The inner adapter reads the same list to load each key
 * through the injected image service. A grid click opens the image viewer at the tapped position
 * with the whole list. injectView must run before the grid draws any cell, because mQiniuService
 * is lateinit and reading it earlier throws.
 */
package com.jalnolin.common.widget.checkindetailsitem

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.jalnolin.application.R
import com.jalnolin.common.app.imageselector.utils.TimeUtils
import com.jalnolin.common.model.TourCheckInDetails
import com.jalnolin.common.thirdparty.qiniu.QiniuService
import com.jalnolin.common.user.UserComponent
import com.jalnolin.common.widget.ImageBrowsing.ImageDetailsActivity

import javax.inject.Inject

class CheckInDetailsItem : RelativeLayout {
    @Inject
    lateinit var mQiniuService: QiniuService
    /**
     * setData clears and refills this list, and the adapter and click handler both read it, so
     * every reader sees the latest record's keys.
     */
    private val photos = ArrayList<String>()
    internal var data: TourCheckInDetails? = null
    private var mAdapter: TourCheckInPhotosAdapter? = null


    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Inflating with this view as root attaches the layout's children directly, so later
        // findViewById calls on this view find them.
        LayoutInflater.from(context).inflate(R.layout.check_item_details, this)
        ButterKnife.bind(this)
    }

    fun injectView(component: UserComponent) {
        component.inject(this)
    }

    /**
     * A null record leaves every view as it was. A null activity still fills the views, but grid
     * clicks then do nothing.
     */
    fun setData(activity: Activity?, data: TourCheckInDetails?){
        if(data!=null) {

            findViewById<TextView>(R.id.remark).text = data.remark
            // The remark is hidden when it is null or empty, so an empty row takes no space.
            findViewById<TextView>(R.id.remark).visibility = if (data.remark!=null && data.remark.isNotEmpty()) View.VISIBLE else View.GONE
            // When the address is null or empty, fixed placeholder text is shown instead.
            if (TextUtils.isEmpty(data.address)) findViewById<TextView>(R.id.item_location_name).text = "未知地址"
            else findViewById<TextView>(R.id.item_location_name).text = data.address
            findViewById<TextView>(R.id.item_time).text = TimeUtils.formatDateToHm(data.create_date * 1000)
            // create_date is read as seconds, and multiplying by 1000L gives milliseconds:
            // 1600000000 becomes 1600000000000 before it is formatted with the given pattern.
            findViewById<TextView>(R.id.item_date).text = TimeUtils.timeFormat(data.create_date * 1000L, "yyyy.MM.dd HH:mm:ss")
            if (!TextUtils.isEmpty(data.station_name))
                findViewById<TextView>(R.id.item_station_name).text = data.station_name
            else findViewById<TextView>(R.id.item_station_name).text = "附近无站点"

            // Clearing first stops keys from an earlier record staying in the grid when this view
            // is filled again.
            photos.clear()
            if (data.imgurl != null && !TextUtils.isEmpty(data.imgurl)) {
                val keys = data.imgurl
                // "a,b" gives two keys. "a,,b" gives three, with an empty middle key that getView
                // shows without loading an image.
                val keyArray = keys.split(",")
                for (item in keyArray) {
                    photos.add(item)
                }
            }
            // A new adapter is built on each call, but it reads the shared list rather than a copy
            // of it.
            mAdapter = TourCheckInPhotosAdapter()
            val gridView = findViewById<GridView>(R.id.check_in_photos)
            // The grid is removed from the layout when the record has no image keys.
            gridView.visibility = if (photos.size > 0) View.VISIBLE else View.GONE
            findViewById<GridView>(R.id.check_in_photos).adapter = mAdapter

            gridView.onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    val intent = Intent(context, ImageDetailsActivity::class.java)
                    intent.putExtra("IMAGE_CURR_PAGE", position)
                    // The viewer receives every key plus the tapped index, so it can open on that
                    // image and page through the rest.
                    intent.putStringArrayListExtra("IMAGE_KEYS_LIST", photos)
                    activity?.startActivity(intent)
                }
            }


        }

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }


    private inner class TourCheckInPhotosAdapter : BaseAdapter() {
        private val mLayoutInflater: LayoutInflater

        init {
            mLayoutInflater = LayoutInflater.from(context)
        }

        override fun getCount(): Int {
            return photos.size
        }

        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Each cell is inflated fresh. The load call asks for 200 by 200 and passes gray for
            // both color arguments.
            val view = mLayoutInflater.inflate(R.layout.adapter_defect_image, parent, false)
            val holder = ViewHolder(view)
            val fileKey = photos[position]
            if (!TextUtils.isEmpty(fileKey)) {
                mQiniuService.loadImage(fileKey, holder.photo_image, 200, 200,
                        R.color.gray, R.color.gray)
            }
            return view
        }

        inner class ViewHolder(itemView: View) {

            var photo_image: ImageView = itemView.findViewById(R.id.photo_image) as ImageView

            init {
                // The holder is stored on the view as its tag.
                itemView.tag = this@ViewHolder
            }
        }
    }


}
