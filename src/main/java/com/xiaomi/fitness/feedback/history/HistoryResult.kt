package com.xiaomi.fitness.feedback.history

/**
 * Wraps the list of history entries in a single object.
 */
data class HistoryResult(
    val dataList: MutableList<HistoryDetail>
)
