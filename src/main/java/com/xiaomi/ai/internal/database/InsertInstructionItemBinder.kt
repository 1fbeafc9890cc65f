/*
 * Binds a dialog id and an instruction string to parameters 0 and 1 of an insert statement, in
 * that order.
 */
package com.xiaomi.ai.internal.database

import app.cash.sqldelight.db.SqlPreparedStatement

internal class InsertInstructionItemBinder(
  private val dialog_id: String,
  private val instructionStr: String,
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, dialog_id)
    statement.bindString(1, instructionStr)
  }
}
