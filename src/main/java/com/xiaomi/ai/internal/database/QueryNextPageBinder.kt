/*
 * Binds the next-page arguments in order: the user id as a string at index 0, then the last id and
 * the page size as longs at 1 and 2.
 */
package com.xiaomi.ai.internal.database

import app.cash.sqldelight.db.SqlPreparedStatement

internal class QueryNextPageBinder(
	private val query: DialogRecordQueries.QueryNextPageQuery<*>
) : Function1<SqlPreparedStatement, Unit> {
	override fun invoke(statement: SqlPreparedStatement) {
		statement.bindString(0, query.userId)
		statement.bindLong(1, query.lastId)
		statement.bindLong(2, query.pageSize)
	}
}
