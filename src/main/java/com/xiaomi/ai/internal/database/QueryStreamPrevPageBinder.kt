/*
 * Binds the session id as a string at index 0, then the first id and the page size as longs at
 * indexes 1 and 2.
 */
package com.xiaomi.ai.internal.database

import app.cash.sqldelight.db.SqlPreparedStatement

internal class QueryStreamPrevPageBinder(
	private val query: DialogRecordQueries.QueryStreamPrevPageQuery<*>
) : Function1<SqlPreparedStatement, Unit> {
	override fun invoke(statement: SqlPreparedStatement) {
		statement.bindString(0, query.sessionId)
		statement.bindLong(1, query.firstId)
		statement.bindLong(2, query.pageSize)
	}
}
