/*
 * Supplies the five update arguments to a prepared statement by zero-based position. The positions
 * must match the order of the update SQL's placeholders.
 */
package com.xiaomi.ai.internal.database

import app.cash.sqldelight.db.SqlPreparedStatement

// Binds the arguments of the dialog record update statement.
private class UpdateDialogRecordBinder(
  private val streamId: String?,
  private val messageType: Long,
  private val query: String?,
  private val response: String?,
  private val dialogId: String?,
) : Function1<SqlPreparedStatement, Unit> {
  /**
   * Null strings are bound as SQL NULL, while messageType is always a non-null Long.
   */
  override fun invoke(it: SqlPreparedStatement) {
    it.bindString(0, this@UpdateDialogRecordBinder.streamId)
    it.bindLong(1, this@UpdateDialogRecordBinder.messageType)
    it.bindString(2, this@UpdateDialogRecordBinder.query)
    it.bindString(3, this@UpdateDialogRecordBinder.response)
    it.bindString(4, this@UpdateDialogRecordBinder.dialogId)
  }
}
