/*
 * Binds the 17 values of a new dialog record to a prepared insert statement, one parameter index
 * per value, when the driver calls it with the statement.
 */
package com.xiaomi.ai.internal.database

import app.cash.sqldelight.db.SqlPreparedStatement

internal class InsertDialogRecordBinder(
  private val objId: Long,
  private val userId: String,
  private val deviceId: Long,
  private val messageType: Long,
  private val sessionId: String,
  private val dialogId: String,
  private val query: String,
  private val response: String,
  private val timestamp: Long,
  private val bottomExplain: String,
  private val imageId: String,
  private val streamId: String,
  private val title: String,
  private val description: String,
  private val iconUrl: String,
  private val isSoftDelete: Long,
  private val deletedAt: Long,
) : Function1<SqlPreparedStatement, Unit> {
  /**
   * Indexes run 0 to 16 in a fixed order that must match the placeholders of the insert SQL;
   * userId is bound before deviceId, the reverse of the order the cursor mappers read.
   */
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindLong(0, objId)
    statement.bindString(1, userId)
    statement.bindLong(2, deviceId)
    statement.bindLong(3, messageType)
    // sessionId is non-null here, though the readers accept null for it.
    statement.bindString(4, sessionId)
    statement.bindString(5, dialogId)
    statement.bindString(6, query)
    statement.bindString(7, response)
    statement.bindLong(8, timestamp)
    statement.bindString(9, bottomExplain)
    // Image, stream, title, description and icon are bound as non-null Strings, so this insert
    // never writes null into those columns even though readers allow it.
    statement.bindString(10, imageId)
    statement.bindString(11, streamId)
    statement.bindString(12, title)
    statement.bindString(13, description)
    statement.bindString(14, iconUrl)
    statement.bindLong(15, isSoftDelete)
    statement.bindLong(16, deletedAt)
  }
}
