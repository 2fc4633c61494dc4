/*
 * Database helper whose table list is empty, so creating the database adds no tables here.
 * Upgrades drop specific ORMLite tables from older schema versions. Table handling and the schema
 * version come from BaseDatabaseHelper.
 */
package com.jalnolin.common.db;

import android.content.Context;

import com.jalnolin.common.model.EmEventGroup;
import com.jalnolin.common.model.UnitDimensionDef;
import com.j256.ormlite.support.ConnectionSource;

import net.sqlcipher.database.SQLiteDatabase;

public class AppDatabaseHelper extends BaseDatabaseHelper {

    public AppDatabaseHelper(Context context, String databaseName) {
        super(context, databaseName);
    }

    public AppDatabaseHelper(Context context, String databaseName, int resId, String b64Auth) {
        super(context, databaseName, resId, b64Auth);
    }

    /**
     * Empty, so createTablesIfNotExist in onCreate loops over nothing.
     */
    private static final Class[] DATABASE_TABLES = {
    };

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        LOGGER.debug("onCreate");
        createTablesIfNotExist(DATABASE_TABLES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        LOGGER.debug("onUpgrade:" + oldVersion);
        // The log text says user, but this is the app helper's upgrade path.
        if (oldVersion < 19801) {
            LOGGER.debug("onUpgrade-user update:" + oldVersion);
            upgradeTo19801(database, connectionSource);
        }

        // Tables dropped here are not recreated in this method.
        if (oldVersion < 19004) {
            upgradeTo19004(database, connectionSource);
        }

        // A version below 19003 has already dropped EmEventGroup in the first step and drops it
        // again here. The catch keeps any exception from stopping the upgrade.
        if (oldVersion < 19003) {
            upgradeTo17400(database, connectionSource);
        }
    }

    /**
     * With ignoreErrors false, ORMLite reports drop failures as exceptions, which are printed and
     * swallowed here.
     */
    private void upgradeTo19801(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            com.j256.ormlite.table.TableUtils.dropTable(connectionSource, EmEventGroup.class, false);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    private void upgradeTo19004(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            com.j256.ormlite.table.TableUtils.dropTable(connectionSource, UnitDimensionDef.class, false);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    private void upgradeTo17400(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            com.j256.ormlite.table.TableUtils.dropTable(connectionSource, EmEventGroup.class, false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
