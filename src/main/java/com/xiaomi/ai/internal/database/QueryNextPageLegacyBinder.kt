/*
 * Binds the last id at index 0 and the page size at index 1, both as longs, with no user id.
 */
package com.xiaomi.ai.internal.database

import app.cash.sqldelight.db.SqlPreparedStatement

internal class QueryNextPageLegacyBinder(
	private val query: DialogRecordQueries.QueryNextPageLegacyQuery<*>
) : Function1<SqlPreparedStatement, Unit> {
	override fun invoke(statement: SqlPreparedStatement) {
		statement.bindLong(0, query.lastId)
		statement.bindLong(1, query.pageSize)
	}
}
