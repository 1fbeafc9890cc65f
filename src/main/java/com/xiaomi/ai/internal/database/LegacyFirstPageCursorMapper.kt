/*
 * Maps a row from the legacy first-page query into a DialogRecord by reading the same 19-column
 * layout by index and passing it to the supplied builder.
 */
package com.xiaomi.ai.internal.database

import app.cash.sqldelight.db.SqlCursor

internal class LegacyFirstPageCursorMapper(
  private val mapper: (Long, Long, String, Long, Long, String?, String, String, String, Long, String, String?, String?, String?, String?, String?, Long, Long, String) -> DialogRecord,
) : Function1<SqlCursor, DialogRecord> {
  /**
   * Only columns 5 and 11 to 15 may be null; a null anywhere else throws at its !! during argument
   * evaluation, so the builder never sees it.
   */
  override fun invoke(cursor: SqlCursor): DialogRecord = mapper(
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
