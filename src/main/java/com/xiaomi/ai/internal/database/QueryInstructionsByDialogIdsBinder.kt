/*
 * Binds a list of dialog ids of any length to a prepared statement.
 */
package com.xiaomi.ai.internal.database

import app.cash.sqldelight.db.SqlPreparedStatement

internal class QueryInstructionsByDialogIdsBinder(
	private val query: DialogRecordQueries.QueryInstructionsByDialogIdsQuery<*>
) : Function1<SqlPreparedStatement, Unit> {
	override fun invoke(statement: SqlPreparedStatement) {
		// Each id goes to its own iteration index: three ids fill indexes 0, 1 and 2, and an empty
		// list binds nothing.
		query.dialog_id.forEachIndexed { index, it ->
			statement.bindString(index, it)
		}}
}
