/*
 * Turns the current cursor row into a result of the caller's choosing. It reads nineteen columns
 * in index order and passes them to the mapper function.
 */
package com.xiaomi.ai.internal.database

import app.cash.sqldelight.db.SqlCursor

internal class GetRecordByDialogIdCursorMapper(
	private val mapper: Function19<Long, Long, String, Long, Long, String?, String, String, String, Long, String, String?, String?, String?, String?, String?, Long, Long, String, Any>
) : Function1<SqlCursor, Any> {
	/**
	 * Columns 5 and 11 to 15 are passed on as nullable strings. Every other column is unwrapped
	 * with !!, so a SQL NULL in any of them throws a NullPointerException.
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
	)}
