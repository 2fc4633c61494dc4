/*
 * A RecyclerView adapter that lists a day's inspection stations. Each row shows the station name
 * plus either its inspection time span or its distance from the user. Whenever both data and a
 * location (latNow) exist, the list is sorted: unfinished stations go first, each group nearest
 * first. The sorting runs in the background, and the result is applied on the main thread. Tapping
 * a row opens the station record details. Tapping the defect or result icon opens the defect list
 * when the station has defects.
 */
package com.jalnolin.application.inspections.planbyday

import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.jalnolin.application.R
import com.jalnolin.application.defect.defectlist.DefectListActivity
import com.jalnolin.application.inspections.stationrecord.InspectionStationRecordDetailsActivity
import com.jalnolin.common.model.PlanStationVoMore
import com.jalnolin.common.utils.SimpleSubscriber

import java.util.Calendar
import java.util.Locale

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PlanByDayAdapter(val mContext: Context) : RecyclerView.Adapter<PlanByDayAdapter.VH>() {
    var mData: MutableList<PlanStationVoMore>  = ArrayList()
        set(value) {
            field.clear()
            value.forEach {
                // setMaxEndDate is called on every incoming item before it is stored.
                it.setMaxEndDate()
            }
            field.addAll(value)
            // When a location is known, getRangeData reorders asynchronously. The list is
            // refreshed now unsorted, and again once the sort lands. The return skips the
            // synchronous sort below.
            latNow?.let {
                getRangeData(it)
                notifyDataSetChanged()
                return
            }
            if (field.size > 1) {
                // Booleans sort false before true, so stations whose isUsefulEndDate is false come
                // first. sortBy is stable, so order within each group is kept.
                field.sortBy { it.isUsefulEndDate() }
            }
            notifyDataSetChanged()
        }
    var isEdit: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Decides which station detail intent a row tap opens.
     */
    var isWillWorkOn: Boolean = false
    var latNow: LatLng? = null
        set(value) {
            value?.let {
                // getRangeData uses its argument rather than the field, so running it before
                // assignment is harmless. A null location leaves the current order untouched.
                getRangeData(value)
            }
            field = value
        }

    // Computes the distance of each station to the given location and reorders the list
    private fun getRangeData(latLng: LatLng) {
        // Both the distance calculation and the sort run on the io scheduler on a copy; the copy is
        // applied and the list refreshed on the main thread.
        val sorted = ArrayList(mData)
        // The copy shares the element objects with mData, so mDistance is written on the live
        // items from the io thread.
        Observable.just(latLng).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map {
            val mLatLng = it
            sorted.forEach { station ->
                mLatLng?.let {
                    // Baidu's DistanceUtil returns metres; dividing by 1000 gives kilometres. For
                    // example, 2345 m gives 2.345, formatted as "2.3", giving 2.3f. Locale.US
                    // keeps the decimal point a dot so toFloat can parse it. Values of 10000 km or
                    // more keep the previous mDistance.
                    val distance = DistanceUtil.getDistance(LatLng(station.latitude, station.logitude), mLatLng) / 1000
                    if (distance < 10000) {
                        station.mDistance = String.format(Locale.US, "%.1f", distance).toFloat()
                    }
                }
            }
            if (sorted.size > 1) {
                sorted.sortBy { it.mDistance }
            }
            // Two stable sorts give the final order: unfinished before finished, nearest first
            // within each. For example, A(unfinished, 5.0), B(finished, 1.0) and C(unfinished,
            // 2.0) end up as C, A, B.
            if (sorted.size > 1) {
                sorted.sortBy { it.isUsefulEndDate() }
            }
            sorted
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleSubscriber<Any>(javaClass) {
                override fun onNext(t: Any?) {
                    // The result is applied only if mData still holds the same elements. A list
                    // replaced during the calculation is kept as is, though the adapter is still
                    // refreshed.
                    if (sorted.size == mData.size && mData.containsAll(sorted)) {
                        mData.clear()
                        mData.addAll(sorted)
                    }
                    notifyDataSetChanged()
                }
            })
    }

    inner class VH(val mView: View) : RecyclerView.ViewHolder(mView) {
        val statusBottom: View = mView.findViewById(R.id.status_bottom)
        val statusTop: View = mView.findViewById(R.id.status_top)
        val statusIv: ImageView = mView.findViewById(R.id.status_iv) as ImageView
        val ivStation: ImageView = mView.findViewById(R.id.iv_station) as ImageView
        val tvStation: TextView = mView.findViewById(R.id.tv_station) as TextView
        val ivDefect: ImageView = mView.findViewById(R.id.iv_defect) as ImageView
        val ivEvent: ImageView = mView.findViewById(R.id.iv_event) as ImageView
        val ivResult: ImageView = mView.findViewById(R.id.iv_result) as ImageView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(mContext).inflate( R.layout.item_inspection_plan_by_day_kt, parent, false))
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val data = mData.get(position)
        // The upper connector is hidden on the first row and the lower one on the last.
        holder.statusTop.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        holder.statusBottom.visibility = if (position == mData.size -1) View.INVISIBLE else View.VISIBLE
        // The defect and event icons are hidden for every row. Their images and click listeners
        // set below have no visible effect.
        holder.ivDefect.visibility = View.GONE
        holder.ivEvent.visibility = View.GONE
        var stringBuilder = StringBuilder()
        data.name?.let {
            stringBuilder.append(it)
        }
        val isFinish: Boolean
        if (data.isUsefulEndDate()) {
            isFinish = true
            holder.ivResult.setImageResource(if (data.detects.isNullOrEmpty()) R.drawable.ic_done_inspe else R.drawable.ic_warning_red)
            holder.ivResult.visibility = if (data.detects.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            val starCal = Calendar.getInstance()
            // The stored value is in seconds. It is scaled to milliseconds in Long arithmetic.
            // Hours and minutes come from the default time zone.
            starCal.setTimeInMillis(data.inspectStartDate.toLong() * 1000)
            val endCal = Calendar.getInstance()
            endCal.setTimeInMillis(data.inspectEndDate.toLong() * 1000)
            holder.ivStation.visibility = View.INVISIBLE
            // This produces, for example, "Pump station(08:05~09:30)".
            stringBuilder.append(String.format("(%02d:%02d~%02d:%02d)", starCal.get(Calendar.HOUR_OF_DAY), starCal.get(Calendar.MINUTE), endCal.get(Calendar.HOUR_OF_DAY), endCal.get(Calendar.MINUTE)))
        } else {
            isFinish = false
            holder.ivResult.visibility = View.INVISIBLE
            holder.ivStation.visibility = View.VISIBLE
            // A distance of 0 is not shown. That covers stations never measured and ones rounding
            // to 0.0 km.
            if (data.mDistance > 0) {
                stringBuilder.append(mContext.getString(R.string.distance_km, data.mDistance.toString()))
            }
        }

        holder.statusIv.setImageResource(if (isFinish) R.drawable.temp_circle2 else R.drawable.ic_blue_circle_temp)
        holder.tvStation.isSelected = isFinish
        holder.ivDefect.setImageResource(if (isFinish) R.drawable.ic_defect_in_gray else R.drawable.ic_defect_in)
        holder.ivEvent.setImageResource(if (isFinish) R.drawable.ic_workorder_inspe else R.drawable.ic_workorder_inspe_blue)
        holder.tvStation.text = stringBuilder.toString()
        // With no defects, tapping the result icon behaves like tapping the row.
        holder.ivResult.setOnClickListener {
            if (data.detects.isNullOrEmpty()) {
                holder.mView.performClick()
            } else {
                val intent = Intent(mContext, DefectListActivity::class.java)
                intent.putExtra("title", mContext.getString(R.string.defect_home_defect_list))
                intent.putExtra("stationName", data.name)
                intent.putExtra("defect_ids", data.detects)
                mContext.startActivity(intent)
            }
        }
        // Listeners are set again on each bind, so a recycled row always acts on its current item.
        holder.mView.setOnClickListener {
            if (isWillWorkOn) {
                // A tap opens either the cannot-change intent or the plan intent for the same
                // record id, chosen by isWillWorkOn.
                val planIntent = InspectionStationRecordDetailsActivity.getCantChangeIntent(mContext, data.recordId)
                mContext.startActivity(planIntent)
            } else {
                val planIntent = InspectionStationRecordDetailsActivity.getPlanIntent(mContext, data.recordId)
                mContext.startActivity(planIntent)
            }
        }
        holder.ivDefect.setOnClickListener {
            // Without defects the tap does nothing.
            if (!data.detects.isNullOrEmpty()) {
                val intent = Intent(mContext, DefectListActivity::class.java)
                intent.putExtra("title", mContext.getString(R.string.defect_home_defect_list))
                intent.putExtra("stationName", data.name)
                intent.putExtra("defect_ids", data.detects)
                mContext.startActivity(intent)
            }
        }
    }
}
