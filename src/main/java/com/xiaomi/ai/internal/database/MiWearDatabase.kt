/*
 * Entry point to the SQLDelight database. Schema exposes the schema used to create or migrate it,
 * and invoke builds an instance over a given SqlDriver. The instance's dialogRecordQueries holds
 * the dialog record statements, and through Transacter those statements can be grouped in
 * transactions.
 */
package com.xiaomi.ai.internal.database

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.xiaomi.ai.internal.database.aimiwearinternal.schema
import com.xiaomi.ai.internal.database.aimiwearinternal.newInstance
import kotlin.Unit

public interface MiWearDatabase : Transacter {
  public val dialogRecordQueries: DialogRecordQueries

  public companion object {
    /**
     * A getter, so each access reads schema again rather than caching a value.
     */
    public val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = MiWearDatabase::class.schema

    public operator fun invoke(driver: SqlDriver): MiWearDatabase =
        MiWearDatabase::class.newInstance(driver)
  }
}
