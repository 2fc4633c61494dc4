package com.jalnolin.application.inspections.stationrecord

/**
 * Told when an input of the record page changed, so that leaving asks to save first.
 */
interface OnHasChangeData {
    fun setOnHasChangeData(change: Boolean)
}
