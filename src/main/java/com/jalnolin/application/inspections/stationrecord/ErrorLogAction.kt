/*
 * An Rx error callback that logs the localized message of a throwable at debug level through the
 * fragment's logger.
 */
package com.jalnolin.application.inspections.stationrecord

import android.os.Bundle
import rx.functions.Action1

internal class ErrorLogAction<T>(private val bundle: Bundle,private val fragment: InspectionRecordDetailsFragmentKt) : Action1<Throwable> {

    override fun call(throwable: Throwable) {
        fragment.mLogger.debug(throwable.localizedMessage)
    }
}
