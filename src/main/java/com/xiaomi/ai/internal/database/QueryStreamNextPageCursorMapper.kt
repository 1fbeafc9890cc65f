/*
 * Turns one cursor row of the next-page stream query into whatever object the supplied mapper
 * builds. It reads nineteen columns by position, 0 through 18, and passes them to the mapper in
 * that same order, so the query's column order must match these indexes.
 */
package com.xiaomi.ai.internal.database

import app.cash.sqldelight.db.SqlCursor

// Reads one row of the next-page stream query and hands its columns to the mapper.
private class QueryStreamNextPageCursorMapper(
  private val mapper: (
    id: Long,
    hashCode: Long,
    userId_: String,
    sequence: Long,
    group_sequence: Long,
    extra: String?,
    dialogId: String,
    query: String,
    response: String,
    timestamp: Long,
    bottomExplain: String,
    card_json: String?,
    card_type: String?,
    extra_card: String?,
    extra_json: String?,
    image_url: String?,
    start_time: Long,
    end_time: Long,
    createdAt: String,
  ) -> Any
) : Function1<SqlCursor, Any> {
  /**
   * Columns 5 and 11 through 15 may be SQL NULL and reach the mapper as null. Every other column
   * is forced with !!, so a NULL there throws NullPointerException. The return type is Any, so the
   * caller casts the result.
   */
  override fun invoke(cursor: SqlCursor): Any = mapper(
    cursor.getLong(0)!!,
    cursor.getLong(1)!!,
    cursor.getString(2)!!,
    cursor.getLong(3)!!,
    cursor.getLong(4)!!,
    cursor.getString(5),
    cursor.getString(6)!!,
    cursor.getString(7)!!,
    cursor.getString(8)!!,
    cursor.getLong(9)!!,
    cursor.getString(10)!!,
    cursor.getString(11),
    cursor.getString(12),
    cursor.getString(13),
    cursor.getString(14),
    cursor.getString(15),
    cursor.getLong(16)!!,
    cursor.getLong(17)!!,
    cursor.getString(18)!!
  )
}
