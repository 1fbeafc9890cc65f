/*
 * Binds the first-page query's arguments: the user id as a string at index 0, then the page size
 * as a long at index 1.
 */
package com.xiaomi.ai.internal.database

import app.cash.sqldelight.db.SqlPreparedStatement

internal class QueryFirstPageBinder(
	private val query: DialogRecordQueries.QueryFirstPageQuery<*>
) : Function1<SqlPreparedStatement, Unit> {
	override fun invoke(statement: SqlPreparedStatement) {
		statement.bindString(0, query.userId)
		statement.bindLong(1, query.pageSize)
	}
}
