/*
 * Holds a device's maintenance data, and handleRemainDays sorts the device into an expiry group by
 * the days left until its next maintenance. The nested Device is a separate serializable record of
 * an object and its station.
 */
package com.jalnolin.common.model

import com.jalnolin.common.data.datadictionary.DataDictItem

import java.io.Serializable
import java.util.Calendar

class ExpireDevice {
    var id: Long? = null
    var name: String? = null
    var manufacture_date: Long? = null
    var maintenance_period: Int? = null

    var maintenance_date: Long? = null
    var maintenance_number: Int? = null

    var service_life: Int? = null
    var model: String? = null

    var objtype: Int? = null
    var station: Long? = null

    var unfinished_maintenance: Int = 0

    /**
     * These defaults, together with groupName and groupId, stay as they are when no period is
     * given or no timestamp is set.
     */
    var remainDays = 999999//计算剩余天数

    var groupName = "未知"
    var groupId = 999

    var station_name = ""

    fun handleRemainDays(maintenancePeriod: DataDictItem?) {
        maintenancePeriod?.let { period ->
            val lastMtTime = maintenance_date ?: manufacture_date ?: 0L
            if (lastMtTime > 0L) {
                // calValue counts days of 86400 seconds, so a value of 30 adds 2592000 seconds.
                val dueStamp = (lastMtTime + 3600 * 24 * period.calValue) * 1000L
                val currentDate = Calendar.getInstance()
                //出现负数则证明过期
                val days = Math.ceil(((dueStamp - currentDate.timeInMillis) / 1000f).toDouble() / 86400f)
                remainDays = days.toInt()
                when {
                    days < 0 -> {
                        groupId = 1
                        groupName = "已过期"
                    }
                    (days in 0.0..30.0) -> {
                        groupId = 2
                        groupName = "30天到期"
                    }
                    (days in 31.0..60.0) -> {
                        groupId = 3
                        groupName = "60天到期"
                    }
                    (days > 60) -> {
                        groupId = 4
                        groupName = "60天以上"
                    }
                }
            }
        }
    }

    class Device : Serializable {
        var isLoadByDevice = false
        var obj_id: Int = 0
        var obj_name: String = ""
        var obj_type: Int = 0
        var station: Int = 0
        var obj_type_hidden: String = ""
        var station_name: String = ""
        var status: String = ""
    }
}
