// Stand-in for the ORMLite helper of the ormlite-android-sqlcipher fork (not served): an open helper on Android's
// own SQLite (unencrypted; the password is kept but opens nothing) whose ConnectionSource is ormlite-android's.
// The database handed to onCreate/onUpgrade is the net.sqlcipher stand-in wrapping Android's.
package com.j256.ormlite.sqlcipher.android.apptools;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.android.AndroidDatabaseConnection;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.support.DatabaseConnection;

import net.sqlcipher.database.SQLiteDatabase;

import java.sql.SQLException;

public abstract class OrmLiteSqliteOpenHelper extends SQLiteOpenHelper {
    protected AndroidConnectionSource connectionSource = new AndroidConnectionSource(this);
    private final String password;

    public OrmLiteSqliteOpenHelper(Context context, String databaseName, CursorFactory factory, int databaseVersion) {
        this(context, databaseName, factory, databaseVersion, 0, null);
    }

    /**
     * configFileId is ignored here, whereas ORMLite's Android helper loads table configs from that
     * raw resource.
     */
    public OrmLiteSqliteOpenHelper(Context context, String databaseName, CursorFactory factory, int databaseVersion,
                                   int configFileId, String password) {
        super(context, databaseName, factory, databaseVersion);
        this.password = password;
    }

    public abstract void onCreate(SQLiteDatabase database, ConnectionSource connectionSource);

    public abstract void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion);

    public String getPassword() {
        return password;
    }

    /**
     * The password argument is ignored and the plain database is wrapped; SQLCipher's helper would
     * use it to key the database file.
     */
    public SQLiteDatabase getWritableDatabase(String password) {
        return new SQLiteDatabase(getWritableDatabase());
    }

    public ConnectionSource getConnectionSource() {
        return connectionSource;
    }

    public <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException {
        return DaoManager.createDao(connectionSource, clazz);
    }

    @Override
    public final void onCreate(android.database.sqlite.SQLiteDatabase db) {
        DatabaseConnection conn = withConnection(db);
        try {
            onCreate(new SQLiteDatabase(db), connectionSource);
        } finally {
            connectionSource.clearSpecialConnection(conn);
        }
    }

    @Override
    public final void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
        DatabaseConnection conn = withConnection(db);
        try {
            onUpgrade(new SQLiteDatabase(db), connectionSource, oldVersion, newVersion);
        } finally {
            connectionSource.clearSpecialConnection(conn);
        }
    }

    /** While the helper is opening, DAOs must use the database being opened, not open it again. */
    private DatabaseConnection withConnection(android.database.sqlite.SQLiteDatabase db) {
        DatabaseConnection conn = new AndroidDatabaseConnection(db, true);
        try {
            connectionSource.saveSpecialConnection(conn);
        } catch (SQLException e) {
            throw new IllegalStateException("could not save the special connection", e);
        }
        return conn;
    }

    @Override
    public void close() {
        super.close();
        connectionSource.close();
    }
}
