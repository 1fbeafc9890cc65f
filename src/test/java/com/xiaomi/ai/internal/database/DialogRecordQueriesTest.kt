/*
 * Tests the DialogRecordQueries from DatabaseFactory: paging one user's chat history newest first,
 * looking up a record by dialog id, reading stored instructions, and deleting. Pages are keyed on
 * the id of the previous page's last row.
 */
package com.xiaomi.ai.internal.database

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogRecordQueriesTest {

    /**
     * Fills every column but user, dialog id, query and session with fixed values. The response is
     * "answer to " plus the query.
     */
    private fun DialogRecordQueries.insert(userId: String, dialogId: String, query: String, sessionId: String? = null) =
        insertDialogRecord(0, userId, 0, 1, sessionId, dialogId, query, "answer to $query", 1000, "", null, null,
            null, null, null, 0, 0)

    @Test
    fun chatHistoryPagesNewestFirstAndDeletes() {
        val queries = DatabaseFactory.create(RuntimeEnvironment.getApplication()).dialogRecordQueries
        (1..5).forEach { queries.insert("u1", "d$it", "q$it") }
        // A second user's row, which must not appear in u1's pages.
        queries.insert("u2", "other", "not mine")
        queries.insertInstructionItem("d5", "{\"header\":{}}")

        // A page size of 2 gives d5 and d4. The next page starts after d4's id, and its limit of
        // 10 returns the remaining three.
        val first = queries.queryFirstPage("u1", 2).executeAsList()
        assertEquals(listOf("d5", "d4"), first.map { it.dialogId })
        val next = queries.queryNextPage("u1", first.last().id, 10).executeAsList()
        assertEquals(listOf("d3", "d2", "d1"), next.map { it.dialogId })
        assertEquals("answer to q3", queries.getRecordByDialogId("d3").executeAsOne().response)
        assertEquals(1, queries.queryInstructionsByDialogIds(listOf("d5")).executeAsList().size)

        queries.deleteByDialogId("d3")
        // After deletion the lookup finds no row, so executeAsOneOrNull returns null.
        assertNull(queries.getRecordByDialogId("d3").executeAsOneOrNull())
    }
}
