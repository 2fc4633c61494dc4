// Stand-in for SQLCipher's SQLiteDatabase (its native library can't load on the JVM): hands on to Android's own
// SQLite database, unencrypted. Android's errors come out as net.sqlcipher.SQLException.
package net.sqlcipher.database;

import android.database.CursorWrapper;

import net.sqlcipher.Cursor;
import net.sqlcipher.SQLException;

public class SQLiteDatabase {
    private final android.database.sqlite.SQLiteDatabase db;

    public SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    public void execSQL(String sql) {
        try {
            db.execSQL(sql);
        } catch (android.database.SQLException e) {
            throw new SQLException(e.getMessage(), e);
        }
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        try {
            return new SqliteCursor(db.rawQuery(sql, selectionArgs));
        } catch (android.database.SQLException e) {
            throw new SQLException(e.getMessage(), e);
        }
    }

    public void close() {
        db.close();
    }

    private static class SqliteCursor extends CursorWrapper implements Cursor {
        SqliteCursor(android.database.Cursor cursor) {
            super(cursor);
        }
    }
}
