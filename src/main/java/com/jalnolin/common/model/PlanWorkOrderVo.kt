/*
 * Holds one planned work order and passes it between Android components as a Parcelable.
 * writeToParcel writes the nine fields in declaration order, and the Parcel constructor reads them
 * back in exactly that order. Adding, removing or reordering a field therefore has to change both
 * together.
 */
package com.jalnolin.common.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 计划工单
 */
data class PlanWorkOrderVo(

    /**
     * 工单编号
     */
    var code: String?,
    /**
     * 创建时间
     */
    var createDate: Long,
    /**
     * 创建人
     */
    var createUserName: String?,
    /**
     * 工单id
     */
    var id: Long,
    /**
     * 截止时间
     */
    var procEndDate: Long,
    /**
     * 开始时间,最晚巡检时间
     */
    var procStartDate: Long,

    /**
     * 工单状态
     */
    var status: Int,

    /**
     * 工单内容
     */
    var taskContent: String,

    /**
     * 创建类型
     */
    var taskType: Int

):Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them. A null taskContent becomes an empty
     * string because that property is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeLong(createDate)
        parcel.writeString(createUserName)
        parcel.writeLong(id)
        parcel.writeLong(procEndDate)
        parcel.writeLong(procStartDate)
        parcel.writeInt(status)
        parcel.writeString(taskContent)
        parcel.writeInt(taskType)
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the creator through the static CREATOR field, which a companion object
     * named CREATOR provides.
     */
    companion object CREATOR : Parcelable.Creator<PlanWorkOrderVo> {
        override fun createFromParcel(parcel: Parcel): PlanWorkOrderVo {
            return PlanWorkOrderVo(parcel)
        }

        /**
         * The array slots stay null until the caller fills them.
         */
        override fun newArray(size: Int): Array<PlanWorkOrderVo?> {
            return arrayOfNulls(size)
        }
    }
}
