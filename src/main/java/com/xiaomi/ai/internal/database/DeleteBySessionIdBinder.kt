/*
 * Fills a prepared statement with the session id at index 0, then the user id at index 1.
 */
package com.xiaomi.ai.internal.database

import app.cash.sqldelight.db.SqlPreparedStatement

internal class DeleteBySessionIdBinder(
	private val sessionId: String,
	private val userId: String
) : Function1<SqlPreparedStatement, Unit> {
	override fun invoke(statement: SqlPreparedStatement) {
		statement.bindString(0, sessionId)
		statement.bindString(1, userId)
	}
}
