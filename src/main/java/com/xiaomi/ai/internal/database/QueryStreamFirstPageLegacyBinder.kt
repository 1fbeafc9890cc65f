/*
 * Binds the session id at index 0 and the page size as a long at index 1. This binder binds no
 * user id.
 */
package com.xiaomi.ai.internal.database

import app.cash.sqldelight.db.SqlPreparedStatement

internal class QueryStreamFirstPageLegacyBinder(
	private val query: DialogRecordQueries.QueryStreamFirstPageLegacyQuery<*>
) : Function1<SqlPreparedStatement, Unit> {
	override fun invoke(statement: SqlPreparedStatement) {
		statement.bindString(0, query.sessionId)
		statement.bindLong(1, query.pageSize)
	}
}
