/*
 * Turns one cursor row of the legacy next-page stream query into whatever object the supplied
 * mapper builds. It reads nineteen columns by position, 0 through 18, in mapper parameter order,
 * so the legacy query must select its columns in exactly this order.
 */
package com.xiaomi.ai.internal.database

import app.cash.sqldelight.db.SqlCursor

// Reads one row of the legacy next-page stream query and hands its columns to the mapper.
private class QueryStreamNextPageLegacyCursorMapper(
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
    extra_card: String?,
    stream_id: String?,
    extra_json: String?,
    image_url: String?,
    start_time: Long,
    end_time: Long,
    createdAt: String,
  ) -> Any
) : Function1<SqlCursor, Any> {
  /**
   * Columns 5 and 11 through 15 (extra, card_json, extra_card, stream_id, extra_json, image_url)
   * may be NULL and pass through as null. All other columns use !!, so a NULL in them throws
   * NullPointerException.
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
