/*
 * Copies the dialog id held by the query object into index 0 of its prepared statement.
 */
package com.xiaomi.ai.internal.database

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetRecordByDialogIdBinder(
	private val query: DialogRecordQueries.GetRecordByDialogIdQuery<*>
) : Function1<SqlPreparedStatement, Unit> {
	override fun invoke(statement: SqlPreparedStatement) {
		statement.bindString(0, query.dialogId)
	}
}
