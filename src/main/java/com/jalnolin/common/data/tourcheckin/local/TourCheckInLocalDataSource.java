package com.jalnolin.common.data.tourcheckin.local;

import com.jalnolin.common.db.AppDatabaseHelper;

import javax.inject.Inject;

import org.apache.log4j.Logger;

/**
 * Nothing of the tour check-ins is kept on the device yet; the repository holds this source for
 * that.
 */
public class TourCheckInLocalDataSource {

    @Inject
    public TourCheckInLocalDataSource(AppDatabaseHelper appDatabaseHelper, Logger logger) {
    }
}
