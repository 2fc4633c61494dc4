/*
 * Data class for one inspection result: id, count, coordinates and lists of inspection and plan
 * dates.
 */
package com.jalnolin.common.model

data class InspectionResultVo(
        var id: Long,
        var inspectDate: MutableList<Int>,
        var inspectNumber: Int,
        var latitude: Double,
        var logitude: Double,
        var name: String,
        var planDate: MutableList<Long>
)
