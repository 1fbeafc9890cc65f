/*
 * Binds only the page size, as a long at index 0. Unlike the first-page binder, it binds no user
 * id.
 */
package com.xiaomi.ai.internal.database

import app.cash.sqldelight.db.SqlPreparedStatement

internal class QueryFirstPageLegacyBinder(
	private val query: DialogRecordQueries.QueryFirstPageLegacyQuery<*>
) : Function1<SqlPreparedStatement, Unit> {
	override fun invoke(statement: SqlPreparedStatement) {
		statement.bindLong(0, query.pageSize)
	}
}
