/*
 * Binds the first id at index 0 and the page size at index 1, both as longs. No user id is bound.
 */
package com.xiaomi.ai.internal.database

import app.cash.sqldelight.db.SqlPreparedStatement

internal class QueryPrevPageBinder(
	private val query: DialogRecordQueries.QueryPrevPageQuery<*>
) : Function1<SqlPreparedStatement, Unit> {
	override fun invoke(statement: SqlPreparedStatement) {
		statement.bindLong(0, query.firstId)
		statement.bindLong(1, query.pageSize)
	}
}
