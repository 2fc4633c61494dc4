/*
 * Carries one user's id, phone, name and last reported position with its rota angle between
 * Android components as a Parcelable. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them. Two derived flags judge the position only by whether its coordinates
 * are zero.
 */
package com.jalnolin.common.model

import android.os.Parcel
import android.os.Parcelable

data class InspectionUserOnline(var id: Long, var phone: Long, var latitude: Double, var logitude: Double, var name: String,
                                var rota: Float /* 定位角度 */) : Parcelable {
    companion object CREATOR : Parcelable.Creator<InspectionUserOnline> {

        override fun createFromParcel(parcel: Parcel): InspectionUserOnline {
            return InspectionUserOnline(parcel)
        }

        override fun newArray(size: Int): Array<InspectionUserOnline?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Needs both coordinates nonzero: latitude 30.5 with logitude 0.0 gives false here, but true
     * for isNotNullLocation, which needs only one.
     */
    val isOnline:Boolean
        get(){
            return latitude !=0.0 && logitude !=0.0
        }
    /**
     * Values are read positionally, so this order must match writeToParcel; readString()!! throws
     * if the parcel holds a null string.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readFloat()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(phone)
        parcel.writeDouble(latitude)
        parcel.writeDouble(logitude)
        parcel.writeString(name)
        parcel.writeFloat(rota)
    }

    override fun describeContents(): Int {
        return 0
    }

    val isNotNullLocation: Boolean
        get() = 0.0 != latitude || 0.0 != logitude
}
