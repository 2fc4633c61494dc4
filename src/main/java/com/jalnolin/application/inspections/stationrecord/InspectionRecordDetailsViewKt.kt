package com.jalnolin.application.inspections.stationrecord

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView
import com.jalnolin.common.model.InspectionStationRecordDetails

/**
 * One station inspection record being done or looked at: its details, photos and measurement inputs.
 */
interface InspectionRecordDetailsViewKt : MvpLceView<InspectionStationRecordDetails> {

    /** Scrolls the record list to the device group at this position (after a QR code was scanned). */
    fun scrollToPosition(position: Int)

    /** The device group whose QR code the next scan matches. */
    fun setQrPosition(index: Int)

    fun setShare(sharePermission: Boolean)

    fun setCanEdit(canEdit: Boolean)

    /** A photo taken here, shown from its local file until it is uploaded. */
    fun addImagePath(fileAbPath: String)

    /** A photo uploaded, under its storage key. */
    fun addImageKey(key: String)

    fun showSnackbar(msg: Int)

    /** The record is gone or its time ran out. */
    fun showDeleteDialogDialog()
}
