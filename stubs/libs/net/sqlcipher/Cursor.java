// Stand-in for SQLCipher's Cursor (its native library can't load on the JVM): a plain Android cursor.
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
