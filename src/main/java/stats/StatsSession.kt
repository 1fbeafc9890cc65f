package stats

import kotlinx.coroutines.Job

/**
 * The instruction results counted for one dialog between EventStatsManager's start and end of tracking.
 */
data class StatsSession(val dialogId: String?) {
    var successCount: Int = 0
    var failedCount: Int = 0
    var filteredCount: Int = 0
    var job: Job? = null
}
