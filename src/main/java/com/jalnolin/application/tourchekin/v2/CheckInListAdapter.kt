/*
 * Shows check-in records in a RecyclerView, grouped under day headers. setCheckList replaces the
 * whole list and redraws it. onBindViewHolder works out each row's header by comparing its day
 * with the row above, colours the type label and fills in the texts. A tap opens
 * CheckInDetailActivity with a copy of the record whose coordinates are converted from WGS-84 to
 * BD-09.
 */
package com.jalnolin.application.tourchekin.v2

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import cn.carbs.android.avatarimageview.library.AvatarImageView

import com.jalnolin.application.R
import com.jalnolin.application.tourchekin.v2.detail.CheckInDetailActivity
import com.jalnolin.common.app.imageselector.utils.TimeUtils
import com.jalnolin.common.model.TourCheckInDetails
import com.jalnolin.common.thirdparty.qiniu.QiniuService
import com.jalnolin.common.utils.CoordTransform

import java.util.Locale

class CheckInListAdapter(val mContext: Context,
                         val mQiniuService: QiniuService) : RecyclerView.Adapter<CheckInListAdapter.VH>() {

    /**
     * Filled only through setCheckList; bind positions index straight into it.
     */
    val checkList: MutableList<TourCheckInDetails> = mutableListOf()
    /**
     * Each span is made once and reused for every row of its type.
     */
    val blueSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorPrimary))
    val greenSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.green_tour))
    val orangeSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.bg_orange))
    /**
     * At -1 no row is selected, because bind positions start at 0.
     */
    private var mPosition: Int = -1

    fun setCheckList(value: List<TourCheckInDetails>) {
        checkList.clear()
        checkList.addAll(value)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_checkin_track, parent, false)
        return VH(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = checkList[position]
        // create_date is in seconds and is multiplied by 1000 to give milliseconds; the 1000L
        // keeps the product a Long.
        val ymd = TimeUtils.timeFormat(item.create_date * 1000L, "yyyy.MM.dd")
        // The date header is shown on the first item of each day
        if (position == 0) {
            holder.tv_sticky_header.visibility = View.VISIBLE
            holder.tv_sticky_header.text = ymd + String.format(Locale.US, " (%d)", item.count)
            // The tag records which header case applied: 1 is the first row, 2 is a new day and 3
            // is no header.
            holder.itemView.tag = 1
        } else {
            // Days are compared as formatted "yyyy.MM.dd" strings, so two records on the same day
            // share one header.
            val ymdOld = TimeUtils.timeFormat(checkList[position - 1].create_date * 1000L, "yyyy.MM.dd")
            if (ymd != ymdOld) {
                holder.tv_sticky_header.visibility = View.VISIBLE
                holder.tv_sticky_header.text = ymd + String.format(Locale.US, " (%d)", item.count)
                holder.itemView.tag = 2
            } else {
                holder.tv_sticky_header.visibility = View.GONE
                holder.itemView.tag = 3
            }
        }

        // Every row gets the day and count as its content description, even when its header is
        // hidden.
        holder.itemView.contentDescription = ymd + String.format(Locale.US, " (%d)", item.count)

        if (item.user_avatar != null && item.user_avatar.isNotEmpty()) {
            mQiniuService.loadImage(item.user_avatar, holder.avatar)
        } else {
            // Views are recycled, so the previous row's avatar must be cleared before the
            // placeholder background is set.
            holder.avatar.setImageDrawable(null)
            holder.avatar.setBackgroundResource(R.drawable.ic_account_circle_dark)

        }
        holder.tv_username.text = item.user_name
        val sp = SpannableStringBuilder(
                item.getTypeValue(mContext) + "  " + item.checkInTime)
        when (item.type) {
            // The colour covers characters 0 to 4, so the type label must be at least four
            // characters long. Any type other than 0, 1 or 2 stays uncoloured.
            0 -> sp.setSpan(orangeSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            1 -> sp.setSpan(blueSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            2 -> sp.setSpan(greenSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        holder.tv_checkin_text.text = sp
        // The station line is hidden when the name is null, empty or the literal text "NULL".
        if (item.station_name != null && item.station_name.isNotEmpty() && item.station_name != "NULL") {
            holder.tv_station_name.visibility = View.VISIBLE
            holder.tv_station_name.text = item.station_name
        } else {
            holder.tv_station_name.visibility = View.GONE
        }
        holder.tv_address.text = item.address
        holder.root_layout.isSelected = mPosition == position
        // The listener is set again on each bind, so it always captures the item now shown in this
        // row.
        holder.itemView.setOnClickListener {
            val intent = Intent(mContext, CheckInDetailActivity::class.java)
            try {
                // The detail screen expects BD-09 coordinates
                val clone = item.clone()
                // Only the clone is converted. The record in checkList keeps its WGS-84 values, so
                // repeated taps never convert the same coordinates twice.
                val latLng = CoordTransform.wgs84tobd09(item.latitude, item.logitude)

                clone.latitude = latLng.latitude
                clone.logitude = latLng.longitude
                intent.putExtra("CHECK_IN_INFO", clone as Parcelable)
                mContext.startActivity(intent)
            } catch (e: CloneNotSupportedException) {
                e.printStackTrace()
            }
        }
    }

    override fun getItemCount(): Int {
        return checkList.size
    }

    /**
     * Looks up the row's views once per inflated layout, and binding reuses them.
     */
    inner class VH(val mView: View) : RecyclerView.ViewHolder(mView) {
        val root_layout: LinearLayout = itemView.findViewById(R.id.root_layout)
        val tv_sticky_header: TextView = itemView.findViewById(R.id.tv_sticky_header_view_track)
        val avatar: AvatarImageView = itemView.findViewById(R.id.avatar)
        val tv_username: TextView = itemView.findViewById(R.id.tv_username)
        val tv_checkin_text: TextView = itemView.findViewById(R.id.tv_checkin_text)
        val tv_station_name: TextView = itemView.findViewById(R.id.tv_station_name)
        val tv_address: TextView = itemView.findViewById(R.id.tv_address)
    }
}
