// Stand-in for AndroidX SQLite's SupportSQLiteDatabase (stubs/): the type only, as the code names it and calls nothing on it.
package androidx.sqlite.db;

public interface SupportSQLiteDatabase {
}
