/*
 * Shared base for the encrypted ORMLite database helpers. It fixes the schema version and gives
 * subclasses table helpers that log and swallow failures, so one failed table does not stop
 * onCreate or onUpgrade. dropAllTables removes every schema object using the helper's password.
 */
package com.jalnolin.common.db;

import android.content.Context;

import com.j256.ormlite.sqlcipher.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.table.TableUtils;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

import org.apache.log4j.Logger;

abstract class BaseDatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Per instance, using the runtime class, so log lines carry the subclass name.
     */
    final Logger LOGGER = Logger.getLogger(getClass());

    /**
     * Passed to the open helper: onUpgrade runs when the stored version is lower, and it receives
     * that stored value as oldVersion.
     */
    private static final int version = 19915;

    BaseDatabaseHelper(Context context, String databaseName) {
        super(context, databaseName, null, version);
    }

    BaseDatabaseHelper(Context context, String databaseName, int resId, String b64Auth) {
        super(context, databaseName, null, version, resId, b64Auth);
    }
    
    /**
     * Each schema object is dropped separately and errors are logged per statement. Dropping a
     * table also removes its indexes, so a later drop for one of those indexes fails and is only
     * logged.
     */
    public void dropAllTables() {
        SQLiteDatabase sqlDb = null;
        Cursor cursor = null;

        try {
            // Opening with getPassword() lets the encrypted database be written.
            sqlDb = getWritableDatabase(getPassword());
            // Builds a drop statement for every object listed in sqlite_master
            cursor = sqlDb.rawQuery("select 'drop ' || type || ' ' || name from sqlite_master", null);

            // An empty sqlite_master gives no first row, so nothing is executed.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    try {
                        String sql = cursor.getString(0);
                        if (sql != null && !sql.isEmpty())
                            sqlDb.execSQL(sql);
                    } catch (net.sqlcipher.SQLException e) {
                        LOGGER.info(e.getLocalizedMessage());
                    }
                } while (cursor.moveToNext());
            }
        } finally {
            // Cursor and database are closed even if the query or a drop throws. The cursor is
            // closed before its database.
            if (cursor != null) {
                cursor.close();
            }
            if (sqlDb != null) {
                sqlDb.close();
            }
        }
    }

    /**
     * ignoreErrors true makes ORMLite skip errors from the drop, and anything else thrown is
     * logged at info.
     */
    void dropTable(Class tblClass) {
        try {
            TableUtils.dropTable(connectionSource, tblClass, true);
        } catch (Exception e) {
            LOGGER.info(e.getLocalizedMessage());
        }
    }

    /**
     * Drops in array order and continues past a class that fails.
     */
    void dropTables(Class[] tables) {
        for (Class tblClass : tables) {
            try {
                TableUtils.dropTable(connectionSource, tblClass, true);
            } catch (Exception e) {
                LOGGER.info(e.getLocalizedMessage());
            }
        }
    }

    /**
     * Does nothing if the table already exists, and logs any failure at info.
     */
    void createTableIfNotExist(Class tblClass) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, tblClass);
        } catch (Exception e) {
            LOGGER.info(e.getLocalizedMessage());
        }
    }

    /**
     * A failure on one class is logged and the loop goes on to the next.
     */
    void createTablesIfNotExist(Class[] tables) {
        for (Class tblClass : tables) {
            try {
                TableUtils.createTableIfNotExists(connectionSource, tblClass);
            } catch (Exception e) {
                LOGGER.info(e.getLocalizedMessage());
            }
        }
    }
}
