package com.jalnolin.common.data.inspection.local;

import com.jalnolin.common.db.UserDatabaseHelper;
import com.jalnolin.common.model.InspectionStationRecordDetails;
import com.jalnolin.common.model.LocalInspectionRecord;
import com.jalnolin.common.user.UserCompanyManager;
import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;

/**
 * The station records of inspection rounds kept in the user's database, so a round can be
 * recorded offline and sent later. Each row holds the record as JSON in data; a record is found by
 * its server id, or by date_id while it has none.
 */
public class InspectionLocalDataSource {

    private final UserDatabaseHelper mUserDatabaseHelper;
    private final UserCompanyManager mUserCompanyManager;
    private final Logger mLogger;
    private final Gson mGson = new Gson();

    @Inject
    public InspectionLocalDataSource(UserDatabaseHelper userDatabaseHelper, UserCompanyManager userCompanyManager, Logger logger) {
        mUserDatabaseHelper = userDatabaseHelper;
        mUserCompanyManager = userCompanyManager;
        mLogger = logger;
    }

    private Dao<LocalInspectionRecord, ?> dao() throws java.sql.SQLException {
        TableUtils.createTableIfNotExists(mUserDatabaseHelper.getConnectionSource(), LocalInspectionRecord.class);
        return mUserDatabaseHelper.getDao(LocalInspectionRecord.class);
    }

    private LocalInspectionRecord find(long id, long dateId) throws java.sql.SQLException {
        for (LocalInspectionRecord record : dao().queryForAll()) {
            if ((id > 0 && record.id == id) || (dateId > 0 && record.date_id == dateId)) {
                return record;
            }
        }
        return null;
    }

    /**
     * The stored copy of a record, null when there is none.
     */
    public Observable<InspectionStationRecordDetails> inspectionStationRecordTotalDetails(long recordId, long station, long dateId,
                                                                                         boolean isLocal) {
        return Observable.fromCallable(() -> {
            LocalInspectionRecord record = find(recordId, dateId);
            if (record == null) {
                return null;
            }
            InspectionStationRecordDetails details = mGson.fromJson(record.data, InspectionStationRecordDetails.class);
            details.isLocal = true;
            return details;
        });
    }

    /**
     * Stores the record, replacing the stored copy with the same id, or the same date_id while it has none; emits
     * whether it was stored. A record stored first takes its date_id.
     */
    public Observable<Boolean> updateInspectionStationRecord(InspectionStationRecordDetails details) {
        return Observable.fromCallable(() -> {
            try {
                LocalInspectionRecord record = find(details.id, details.date_id);
                if (record == null) {
                    record = new LocalInspectionRecord();
                    record.id = details.id;
                    record.date_id = details.date_id = System.currentTimeMillis();
                    record.add_date = System.currentTimeMillis() / 1000;
                    record.data = mGson.toJson(details);
                    record.station_name = details.station_name;
                    dao().create(record);
                } else {
                    record.data = mGson.toJson(details);
                    dao().update(record);
                }
                return true;
            } catch (Exception e) {
                mLogger.error("updateInspectionStationRecord", e);
                return false;
            }
        });
    }

    /**
     * Writes a stored row back at once, for example after its upload date was set.
     */
    public void updateInspectionStationRecord(LocalInspectionRecord record) {
        try {
            dao().update(record);
        } catch (Exception e) {
            mLogger.error("updateInspectionStationRecord", e);
        }
    }

    /**
     * Puts the uploaded image paths and keys into the stored record with the given multid.
     */
    public void updateInspectionStationRecordImageUri(String multid, String imageFilePaths, String photos) {
        try {
            for (LocalInspectionRecord record : dao().queryForAll()) {
                if (multid != null && multid.equals(record.getMultid())) {
                    InspectionStationRecordDetails details = mGson.fromJson(record.data, InspectionStationRecordDetails.class);
                    details.imageFilePaths = imageFilePaths;
                    details.photos = photos;
                    record.data = mGson.toJson(details);
                    dao().update(record);
                }
            }
        } catch (Exception e) {
            mLogger.error("updateInspectionStationRecordImageUri", e);
        }
    }

    /**
     * Removes the stored copy; emits whether one was removed.
     */
    public Observable<Boolean> deleteStationRecord(long id, long dateId, boolean isLocal) {
        return Observable.fromCallable(() -> {
            LocalInspectionRecord record = find(id, dateId);
            return record != null && dao().delete(record) > 0;
        });
    }

    /**
     * The stored records the user made for the company, of one station or of all for a station
     * below 1.
     */
    public Observable<List<LocalInspectionRecord>> getLocalInspectionStationRecords(long user, long company, long station) {
        return Observable.fromCallable(() -> {
            List<LocalInspectionRecord> records = new ArrayList<>();
            for (LocalInspectionRecord record : dao().queryForAll()) {
                InspectionStationRecordDetails details = mGson.fromJson(record.data, InspectionStationRecordDetails.class);
                if (details != null && (user <= 0 || details.create_user == user) && details.company == company
                        && (station < 1 || details.station == station)) {
                    records.add(record);
                }
            }
            return records;
        });
    }
}
