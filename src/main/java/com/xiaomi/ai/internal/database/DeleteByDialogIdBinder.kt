/*
 * Fills index 0 of a prepared statement with the dialog id given at construction.
 */
package com.xiaomi.ai.internal.database

import app.cash.sqldelight.db.SqlPreparedStatement

internal class DeleteByDialogIdBinder(
	private val dialogId: String
) : Function1<SqlPreparedStatement, Unit> {
	override fun invoke(statement: SqlPreparedStatement) {
		statement.bindString(0, dialogId)
	}
}
