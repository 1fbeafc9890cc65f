/*
 * Binds the stream first-page arguments: the session id at index 0, the user id at index 1, and
 * the page size as a long at index 2.
 */
package com.xiaomi.ai.internal.database

import app.cash.sqldelight.db.SqlPreparedStatement

internal class QueryStreamFirstPageBinder(
	private val query: DialogRecordQueries.QueryStreamFirstPageQuery<*>
) : Function1<SqlPreparedStatement, Unit> {
	override fun invoke(statement: SqlPreparedStatement) {
		statement.bindString(0, query.sessionId)
		statement.bindString(1, query.userId)
		statement.bindLong(2, query.pageSize)
	}
}
