/*
 * Binds the session id as a string at index 0, then the last id and the page size as longs at 1
 * and 2, with no user id.
 */
package com.xiaomi.ai.internal.database

import app.cash.sqldelight.db.SqlPreparedStatement

internal class QueryStreamNextPageLegacyBinder(
	private val query: DialogRecordQueries.QueryStreamNextPageLegacyQuery<*>
) : Function1<SqlPreparedStatement, Unit> {
	override fun invoke(statement: SqlPreparedStatement) {
		statement.bindString(0, query.sessionId)
		statement.bindLong(1, query.lastId)
		statement.bindLong(2, query.pageSize)
	}
}
