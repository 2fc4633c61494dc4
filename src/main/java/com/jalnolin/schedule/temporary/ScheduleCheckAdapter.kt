/*
 * A RecyclerView adapter that lists schedule check entries and wires each row's button to the
 * presenter's checkOn. Assigning scheduleCheckList copies the entries and redraws every row.
 * onBindViewHolder formats each row and picks a check-on, check-off or disabled state.
 * enableCheckIn then either calls checkOn directly or first asks for a remark, depending on
 * CHECK_IN_DISTANCE.
 */
package com.jalnolin.schedule.temporary

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView

import com.jalnolin.application.R
import com.jalnolin.common.model.ScheduleCheck
import com.jalnolin.common.utils.Rx

import rx.Subscriber

class ScheduleCheckAdapter (val mContext: Context, private val mScheduleCheckPresenter: ScheduleCheckInPresenter):
        RecyclerView.Adapter<ScheduleCheckAdapter.VH>() {
    /**
     * This threshold is in the same units as item.distance. A distance at or below it checks in
     * directly, and a distance above it needs a remark.
     */
    val CHECK_IN_DISTANCE = 1000
    private val checkList: MutableList<ScheduleCheck> = ArrayList<ScheduleCheck>()

    /**
     * The setter copies into checkList, so later changes to the caller's list do not reach the
     * adapter until it is assigned again.
     */
    var scheduleCheckList: List<ScheduleCheck>
        get() = checkList
        set(list) {
            checkList.clear()
            checkList.addAll(list)
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = scheduleCheckList[position]
        holder.mTvTeam.text = item.team_name
        holder.mTvStation.text = item.station_name
        holder.mTvDistance.text = (if (item.distance < 0) { mContext?.getString(R.string.location_now) } else {mContext?.getString(R.string.distance_meter, item.distance)}).toString()
        // ymd is read as packed digits. For example, 12345678 gives 12345678/10000=1234,
        // (123456)%100=56 and 12345678%100=78, so it shows 1234-56-78, with no zero padding.
        holder.mTvYmd.text = "${item.ymd / 10000}-${(item.ymd / 100) % 100}-${item.ymd % 100}"
        // The start and end times are split as hundreds and remainder. For example, 930 becomes 9
        // and 30.
        holder.mTvScheduleTime.text = mContext?.getString(R.string.string_format_hms, item.duty_name, item.start_hms / 100,
                (item.start_hms % 100), item.end_hms / 100, (item.end_hms % 100))
        // Check-on wins while check_on<=0, then check-off while check_off<=0. A negative distance
        // always falls through to the disabled branch.
        if (item.distance >= 0 && item.check_on <= 0) {
            enableCheckIn(holder, item, true)
        } else if (item.distance >= 0 && item.check_off <= 0) {
            enableCheckIn(holder, item, false)
        } else {
            holder.mTvDistance.setTextColor(ContextCompat.getColor(mContext, R.color.gray))
            holder.mTvDistance.clearAnimation()
            // already_signed_in is shown only when both marks are positive. A negative distance
            // with an unfinished check shows location_now instead.
            holder.mTvCheckin.setText(if (item.check_off > 0 && item.check_on > 0)
                R.string.already_signed_in
                else R.string.location_now)
            holder.mTvCheckin.isEnabled = false
        }
    }

    private fun enableCheckIn(holder: VH, item: ScheduleCheck, isCheckOn: Boolean) {
        holder.mTvCheckin.setText(if (isCheckOn)
            R.string.schedule_check_on else R.string.schedule_check_off)
        // A distance of 800 calls checkOn directly with an empty remark, while 1500 opens the
        // remark dialog first.
        if (item.distance <= CHECK_IN_DISTANCE) {
            holder.mTvCheckin.isEnabled = true
            holder.mTvDistance.setTextColor(ContextCompat.getColor(mContext, R.color.textviewdown))
            // Holders are recycled, so each bind replaces the listener, and the click uses the
            // item captured for this bind.
            holder.mTvCheckin.setOnClickListener(object: View.OnClickListener{
                override fun onClick(view: View?) {
                    mScheduleCheckPresenter.checkOn(mContext, item, isCheckOn, "")

                }
            })
        } else {
            holder.mTvCheckin.isEnabled = true
            holder.mTvDistance.setTextColor(ContextCompat.getColor(mContext, R.color.red_error))
            // Out of range: ask for a remark before checking in
            holder.mTvCheckin.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    // Only onNext acts, passing the typed remark to checkOn. Completion and errors
                    // do nothing.
                    Rx.inputDialog(mScheduleCheckPresenter.getMView()?.viewFragmentManager,
                            mContext?.getString(R.string.remark), mContext?.getString(R.string.out_work), "",
                            mContext?.getString(R.string.tourcheckinactivity_check)
                    ).subscribe(object : Subscriber<String>() {
                        override fun onCompleted() {
                        }

                        override fun onError(e: Throwable?) {
                        }

                        override fun onNext(remark: String) {
                            mScheduleCheckPresenter.checkOn(mContext, item, isCheckOn, remark)
                        }
                    })
                }
            })
        }
        // Enabled rows start the distance animation on every bind. The disabled branch clears it,
        // so a recycled row stops animating.
        animationTvDistance(holder)
    }

    private fun animationTvDistance(holder: VH) {
        val animation = AnimationUtils.loadAnimation(mContext, R.anim.alphatransf)
        holder.mTvDistance?.startAnimation(animation)
    }

    override fun getItemCount(): Int {
        return scheduleCheckList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val rootView = LayoutInflater.from(mContext).inflate(R.layout.item_schedule_check, null)
        return VH(rootView)
    }

    /**
     * Looks up the six TextViews once per inflated row, so binding does not search the view tree
     * again.
     */
    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mTvTeam: TextView
        var mTvYmd: TextView
        var mTvStation: TextView
        var mTvDistance: TextView
        var mTvCheckin: TextView
        var mTvScheduleTime: TextView

        init {
            mTvTeam = itemView.findViewById<TextView>(R.id.tv_team)
            mTvYmd = itemView.findViewById(R.id.tv_ymd)
            mTvStation = itemView.findViewById<TextView>(R.id.tv_station)
            mTvDistance = itemView.findViewById<TextView>(R.id.tv_distance)
            mTvCheckin = itemView.findViewById<TextView>(R.id.tv_checkin)
            mTvScheduleTime = itemView.findViewById<TextView>(R.id.tv_schedule_time)
        }
    }

}
