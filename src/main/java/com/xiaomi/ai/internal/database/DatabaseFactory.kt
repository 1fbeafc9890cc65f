/*
 * Opens the SQLDelight database in the file miwear.db on an Android SQLite driver, with
 * MiWearDatabase.Schema creating or upgrading the tables.
 */
package com.xiaomi.ai.internal.database

import android.content.Context
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

object DatabaseFactory {
    fun create(context: Context): MiWearDatabase {
        return MiWearDatabase(
            AndroidSqliteDriver(
                MiWearDatabase.Schema,
                context,
                "miwear.db"
            )
        )
    }
}
