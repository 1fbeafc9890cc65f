/*
 * Binds four parameters in order: the session id and the user id as strings at 0 and 1, then the
 * last id and the page size as longs at 2 and 3.
 */
package com.xiaomi.ai.internal.database

import app.cash.sqldelight.db.SqlPreparedStatement

internal class QueryStreamNextPageBinder(
	private val query: DialogRecordQueries.QueryStreamNextPageQuery<*>
) : Function1<SqlPreparedStatement, Unit> {
	override fun invoke(statement: SqlPreparedStatement) {
		statement.bindString(0, query.sessionId)
		statement.bindString(1, query.userId)
		statement.bindLong(2, query.lastId)
		statement.bindLong(3, query.pageSize)
	}
}
