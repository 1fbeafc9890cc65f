/*
 * Turns one cursor row of the previous-page stream query into whatever object the supplied mapper
 * builds. It reads nineteen columns by position, 0 through 18, in mapper parameter order. This
 * layout differs from the next-page queries: it has streamId at column 12 and no image_url.
 */
package com.xiaomi.ai.internal.database

import app.cash.sqldelight.db.SqlCursor

// Reads one row of the previous-page stream query and hands its columns to the mapper.
private class QueryStreamPrevPageCursorMapper(
  private val mapper: (
    id: Long,
    hashCode: Long,
    userId: String,
    sequence: Long,
    group_sequence: Long,
    extra: String?,
    dialogId: String,
    query: String,
    response: String,
    timestamp: Long,
    bottomExplain: String,
    card_json: String?,
    streamId: String,
    card_type: String?,
    extra_card: String?,
    extra_json: String?,
    start_time: Long,
    end_time: Long,
    createdAt: String,
  ) -> Any
) : Function1<SqlCursor, Any> {
  /**
   * Column 12 (streamId) is forced with !!, so a NULL there throws NullPointerException. Columns
   * 5, 11, 13, 14 and 15 may be NULL and pass through as null.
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
    cursor.getString(12)!!,
    cursor.getString(13),
    cursor.getString(14),
    cursor.getString(15),
    cursor.getLong(16)!!,
    cursor.getLong(17)!!,
    cursor.getString(18)!!
  )
}
