/*
 * Reports SQLite support as absent: isSupported returns false for any database, and executeSql
 * throws UnsupportedOperationException for any arguments.
 */
package sqlite

import androidx.sqlite.db.SupportSQLiteDatabase

object SqliteStubs {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun executeSql(database: SupportSQLiteDatabase?, sql: String, os: Array<Any?>?) {
        throw UnsupportedOperationException()
    }

    @JvmStatic
    @Suppress("unused", "UNUSED_PARAMETER")
    fun isSupported(database: SupportSQLiteDatabase?) = false
}
