/*
 * Helper for the per-user encrypted database holding event, notification and event-group tables. A
 * new database gets those tables plus composite indexes on events. Upgrades apply stepwise drops,
 * recreations, added columns, indexes and a preference change from older schema versions. The
 * stored Context is used only to reach default SharedPreferences during an upgrade.
 */
package com.jalnolin.common.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.jalnolin.common.model.Area;
import com.jalnolin.common.model.DefectNotification;
import com.jalnolin.common.model.EmEventGroup;
import com.jalnolin.common.model.HisEvent;
import com.jalnolin.common.model.LocalInspectionRecord;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.msg.Event;
import com.jalnolin.common.model.msg.Notify;
import com.j256.ormlite.support.ConnectionSource;

import net.sqlcipher.database.SQLiteDatabase;

public class UserDatabaseHelper extends BaseDatabaseHelper {

    /**
     * Tables created on a new database. Upgrade steps may drop or recreate these and others.
     */
    private static final Class[] DATABASE_TABLES = {
            Event.class, Notify.class, EmEventGroup.class
    };

    /**
     * Set in both constructors and used by upgradeTo19402.
     */
    Context mContext = null;

    public UserDatabaseHelper(Context context, String databaseName) {
        super(context, databaseName);
        mContext = context;
    }

    public UserDatabaseHelper(Context context, String databaseName, int resId, String b64Auth) {
        super(context, databaseName, resId, b64Auth);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        LOGGER.debug("onCreate");
        createTablesIfNotExist(DATABASE_TABLES);
        createEventIndexes(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        LOGGER.debug("onUpgrade-user:" + oldVersion);
        if (oldVersion < 19801) {

            LOGGER.debug("onUpgrade-user update:" + oldVersion);
            // Dropping and recreating EmEventGroup leaves the table empty.
            dropTables(new Class[]{EmEventGroup.class});
            createTablesIfNotExist(new Class[]{EmEventGroup.class});
        }

        if (oldVersion < 16300) {
            // Station is dropped but not recreated here. Only HisEvent is recreated.
            dropTables(new Class[]{HisEvent.class, Station.class});
            createTablesIfNotExist(new Class[]{HisEvent.class});
        }

        // For versions below 16400 this table is created and then dropped by the next step.
        if (oldVersion < 16400) {
            createTableIfNotExist(DefectNotification.class);
        }

        if (oldVersion < 16500) {
            dropTables(new Class[]{HisEvent.class, DefectNotification.class});
            // Creation is skipped for tables that already exist, so existing Event and Notify rows
            // stay.
            createTablesIfNotExist(new Class[]{Event.class, Notify.class});
        }

        if (oldVersion < 16600) {
            upgradeTo16600(database);
        }

        if (oldVersion < 17000) {
            upgradeTo17000(database);
        }

        if (oldVersion < 17100) {
            upgradeTo17100(database);
        }

        if (oldVersion < 17600) {
            upgradeTo17600(database);
        }

        if (oldVersion < 18010) {
            upgradeTo18010(database);
        }

        if (oldVersion < 18200) {
            upgradeTo18200(database);
        }

        if (oldVersion < 19100) {

            upgradeTo19010(database);
        }

        if (oldVersion < 19103) {
            upgradeTo19103(database);
        }

        if (oldVersion < 19108) {
            upgradeTo19108(database);
        }

        if (oldVersion < 19202) {
            upgradeTo19202(database);
        }

        if (oldVersion < 19302) {
            upgradeTo19302(database);
        }

        if(oldVersion < 19402) {
            upgradeTo19402();
        }
    }

    private void upgradeTo19402() {
        // The default vibrate preference is set to false. apply() writes the preference
        // asynchronously.
        SharedPreferences.Editor sp = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
        sp.putBoolean("notifications_new_message_vibrate", false);
        sp.apply();
    }

    private void upgradeTo19302(SQLiteDatabase db) {
        try {
            dropTable(Station.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void upgradeTo19202(SQLiteDatabase database) {
        try {
            // SQLite requires a default for an added NOT NULL column, so existing rows get 0. If
            // the column already exists, the error is logged at debug and ignored.
            database.execSQL("ALTER TABLE localinspectionrecord ADD COLUMN upload_image INTEGER NOT NULL DEFAULT 0");
        } catch (Exception e) {
            LOGGER.debug(e.getMessage());
        }
    }

    private void upgradeTo19108(SQLiteDatabase db) {
        try {
            dropTable(Station.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void upgradeTo19103(SQLiteDatabase db) {
        try {
            dropTable(LocalInspectionRecord.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void upgradeTo19010(SQLiteDatabase database) {

        try {
            // Existing events rows get is_notify 0. A failure, such as the column already
            // existing, is only logged.
            database.execSQL("ALTER TABLE events ADD COLUMN is_notify INTEGER NOT NULL DEFAULT 0");
        } catch (Exception e) {
            LOGGER.debug(e.getMessage());
        }
    }

    /**
     * IF NOT EXISTS makes repeat calls from onCreate and upgradeTo16600 do nothing. All three
     * statements share one try, so a failure skips the remaining indexes.
     */
    private void createEventIndexes(SQLiteDatabase database) {
        try {
            String sql = "CREATE INDEX IF NOT EXISTS index_event_type_level_substation ON events (event_type,event_level,substation)";
            database.execSQL(sql);
            sql = "CREATE INDEX IF NOT EXISTS index_event_type_level_read ON events (event_type,event_level,read)";
            database.execSQL(sql);
            sql = "CREATE INDEX IF NOT EXISTS index_event_type_level ON events (event_type,event_level)";
            database.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds single-column indexes, then the composite ones also built for new databases.
     */
    private void upgradeTo16600(SQLiteDatabase database) {
        try {
            String sql = "CREATE INDEX IF NOT EXISTS index_event_level ON events (event_level)";
            database.execSQL(sql);
            sql = "CREATE INDEX IF NOT EXISTS index_event_type ON events (event_type)";
            database.execSQL(sql);
            createEventIndexes(database);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void upgradeTo17000(SQLiteDatabase db) {
        try {
            // Existing events rows receive -9999 in the new column.
            String sql = "ALTER TABLE events ADD COLUMN no INTEGER NOT NULL DEFAULT -9999";
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void upgradeTo17100(SQLiteDatabase db) {
        try {
            // Same column and default added to the notify table.
            String sql = "ALTER TABLE notify ADD COLUMN no INTEGER NOT NULL DEFAULT -9999";
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void upgradeTo17600(SQLiteDatabase db) {

        try {
            // Area is dropped and not recreated in this step.
            dropTable(Area.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void upgradeTo18010(SQLiteDatabase db) {
        try {
            // Station is dropped again at several later versions: 18200, 19108 and 19302.
            dropTable(Station.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void upgradeTo18200(SQLiteDatabase db) {
        try {
            dropTable(Station.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
