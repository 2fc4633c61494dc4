// Stand-in for SQLCipher's SQLException (native library can't load on the JVM): what the stand-in database
// throws when Android's own SQLite reports an error.
package net.sqlcipher;

public class SQLException extends android.database.SQLException {
    public SQLException(String message, Throwable cause) {
        super(message, cause);
    }
}
