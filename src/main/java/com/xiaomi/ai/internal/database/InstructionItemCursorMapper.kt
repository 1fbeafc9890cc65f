/*
 * Reads a row's Long and two Strings by index into the supplied InstructionItem builder; a null in
 * any column throws.
 */
package com.xiaomi.ai.internal.database

import app.cash.sqldelight.db.SqlCursor

internal class InstructionItemCursorMapper(
  private val mapper: (Long, String, String) -> InstructionItem,
) : Function1<SqlCursor, InstructionItem> {
  override fun invoke(cursor: SqlCursor): InstructionItem = mapper(
    cursor.getLong(0)!!,
    cursor.getString(1)!!,
    cursor.getString(2)!!
  )
}
