/*
 * Holds a planned inspection station's name, position, detects text, handler name, miss flag,
 * inspection window and record id as a mutable Parcelable that subclasses may extend. Unset
 * numbers default to -1 and coordinates to 0.0. setMaxEndDate and isUsefulEndDate treat an end
 * date of zero or below as open-ended.
 */
package com.jalnolin.common.model

import android.os.Parcel
import android.os.Parcelable

open class PlanStationVo :Parcelable {
    var detects :String?=null
    var id :Int = -1
    var inspectEndDate :Long = -1
    var inspectStartDate :Long = -1
    var latitude :Double = 0.0
    var logitude :Double =0.0
    var missInspect :Boolean =false
    var name :String?=null
    var procUserName :String?=null
    var recordId :Long =-1L
    var rota:Float = 0f

    constructor()
    constructor(parcel: Parcel) : this() {
        detects = parcel.readString()
        id = parcel.readInt()
        inspectEndDate = parcel.readLong()
        inspectStartDate = parcel.readLong()
        latitude = parcel.readDouble()
        logitude = parcel.readDouble()
        // The Boolean travels as a byte: any nonzero value reads back true, matching the 1 or 0
        // written in writeToParcel.
        missInspect = parcel.readByte() != 0.toByte()
        name = parcel.readString()
        procUserName = parcel.readString()
        recordId = parcel.readLong()
        rota = parcel.readFloat()
    }


    /**
     * Turns a missing end date such as -1 or 0 into Long.MAX_VALUE, so comparisons treat the
     * window as never ending; a positive date is left unchanged.
     */
    fun setMaxEndDate(){
        if (inspectEndDate<=0){
            inspectEndDate = Long.MAX_VALUE
        }
    }

    /**
     * True only for a real date: -1, 0 and the Long.MAX_VALUE set by setMaxEndDate all give false,
     * while 1 and above give true.
     */
    fun isUsefulEndDate():Boolean{
        return 1L<=inspectEndDate && Long.MAX_VALUE>inspectEndDate
    }
    /**
     * Fields are read back positionally, so this order must match the parcel constructor exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(detects)
        parcel.writeInt(id)
        parcel.writeLong(inspectEndDate)
        parcel.writeLong(inspectStartDate)
        parcel.writeDouble(latitude)
        parcel.writeDouble(logitude)
        parcel.writeByte(if (missInspect) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(procUserName)
        parcel.writeLong(recordId)
        parcel.writeFloat(rota)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlanStationVo> {
        override fun createFromParcel(parcel: Parcel): PlanStationVo {
            return PlanStationVo(parcel)
        }

        override fun newArray(size: Int): Array<PlanStationVo?> {
            return arrayOfNulls(size)
        }
    }


}
