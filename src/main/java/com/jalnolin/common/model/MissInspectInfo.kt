/*
 * Carries a station's id, name, inspection count and optional record ids between Android
 * components as a Parcelable. The parcel constructor reads fields in the order writeToParcel
 * writes them.
 */
package com.jalnolin.common.model

import android.os.Parcel
import android.os.Parcelable

data class MissInspectInfo (
        var station :Long,
        var stationName :String,
        var inspectCnt :Int=0,
        var recordIds: List<Long>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readArrayList(Long::class.java.classLoader) as List<Long>) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(station)
        parcel.writeString(stationName)
        parcel.writeInt(inspectCnt)
        // A null recordIds is written as an empty list, so after a round trip the field comes back
        // as an empty list, not null.
        parcel.writeList(recordIds ?: emptyList<Long>())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MissInspectInfo> {
        override fun createFromParcel(parcel: Parcel): MissInspectInfo {
            return MissInspectInfo(parcel)
        }

        override fun newArray(size: Int): Array<MissInspectInfo?> {
            return arrayOfNulls(size)
        }
    }
}
