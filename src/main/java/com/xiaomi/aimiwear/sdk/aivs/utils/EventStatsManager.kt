/*
 * Counts per-dialog instruction results in memory and reports them to EventTrack when a dialog's
 * tracking ends. A caller opens a session with startTracking, feeds outcomes through recordResult,
 * then closes it with endTracking, or closes every open session at once with endAllTracking. Map
 * reads and writes go through statsLock, so a count update cannot interleave with a session being
 * removed. Sessions with no success and no failure are not reported: endTracking keeps them open
 * and endAllTracking drops them.
 */
package com.xiaomi.aimiwear.sdk.aivs.utils

import com.xiaomi.aimiwear.sdk.aivs.engine.process.ProcessResult
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrackKv
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import stats.StatsSession
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object EventStatsManager {
    /**
     * Open sessions keyed by dialog id. An entry exists from startTracking until endTracking
     * reports it or endAllTracking clears the map.
     */
    private val statsMap = ConcurrentHashMap<String?, StatsSession>()
    private val statsLock = Any()

    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    const val OP_TRACE_RESULT_CANCEL = "cancel"
    const val OP_TRACE_RESULT_FAIL = "fail"

    fun startTracking(dialogId: String?) {
        synchronized(statsLock) {
            // A second start for an id that is already tracked keeps the existing session and its
            // counts instead of resetting them.
            if (!statsMap.containsKey(dialogId)) {
                aiLogW(this, TAG, "PerfStats startTracking dialogId = $dialogId")
                statsMap[dialogId] = StatsSession(dialogId)
            }
        }
    }

    /**
     * Results for an id with no open session are dropped, and outcomes other than the three
     * handled ones change nothing. Example: a session at successCount 2 that receives Success
     * moves to 3.
     */
    fun recordResult(dialogId: String?, result: ProcessResult) {
        synchronized(statsLock) {
            when (result) {
                ProcessResult.Success -> {
                    statsMap[dialogId]?.apply {
                        successCount = statsMap[dialogId]?.successCount?.plus(1) ?: 0
                    }
                }
                ProcessResult.Failed -> {
                    statsMap[dialogId]?.apply {
                        failedCount = statsMap[dialogId]?.failedCount?.plus(1) ?: 0
                    }
                }
                ProcessResult.Filtered -> {
                    statsMap[dialogId]?.apply {
                        filteredCount = statsMap[dialogId]?.filteredCount?.plus(1) ?: 0
                    }
                }
                else -> Unit
            }
        }
    }

    fun endTracking(dialogId: String?) {
        synchronized(statsLock) {
            aiLogW(this, TAG, "PerfStats endTracking dialogId = $dialogId")
            val session = statsMap[dialogId]
            if (session != null) {
                // 成功与失败均为 0 时视为空会话，不上报并保留在 statsMap 中
                if (session.successCount == 0 && session.failedCount == 0) {
                    aiLogW(
                        this,
                        TAG,
                        "PerfStats endTracking skip empty session," +
                                " keep statsMap, dialogId = $dialogId," +
                                " filtered = ${session.filteredCount}",
                    )
                    // The session stays in the map, so later recordResult calls keep counting and
                    // a later endTracking can still report it.
                    return
                }
                // The session is removed before reporting, so a recordResult that arrives after
                // the lock is released finds no session and is not counted.
                statsMap.remove(dialogId)
                session.job?.cancel()
                reportStats(session)
            }
        }
    }

    fun endAllTracking() {
        val sessions = ArrayList<StatsSession>()
        // The map is copied and cleared under the lock, and reporting runs outside it, so the
        // EventTrack calls do not hold statsLock.
        synchronized(statsLock) {
            sessions.addAll(statsMap.values)
            statsMap.clear()
        }
        aiLogW(this, TAG, "PerfStats endAllTracking sessions size = ${sessions.size}")
        for (session in sessions) {
            aiLogW(this, TAG, "PerfStats endAllTracking iterator session = $session")
            session.job?.cancel()
            // 成功与失败均为 0 时视为空会话，即便 filtered 有值也跳过上报
            if (session.successCount == 0 && session.failedCount == 0) {
                aiLogW(
                    this,
                    TAG,
                    "PerfStats endAllTracking skip empty session," +
                            " dialogId = ${session.dialogId}," +
                            " filtered = ${session.filteredCount}",
                )
                continue
            }
            reportStats(session)
        }
    }

    private fun reportStats(session: StatsSession) {
        EventTrack.onEventTrack(session.dialogId, EventTrackKv.STATE_EXEC_INS_SUCCESS, session.successCount)
        EventTrack.onEventTrack(session.dialogId, EventTrackKv.STATE_EXEC_INS_FAILED, session.failedCount)
        EventTrack.onEventTrack(session.dialogId, EventTrackKv.STATE_EXEC_INS_FILTERED, session.filteredCount)

        // 记录当前 session 的最终结果类型
        val resultType = when {
            session.failedCount > 0 -> OP_TRACE_RESULT_FAIL
            session.successCount > 0 && session.failedCount == 0 -> "success"
            session.successCount == 0 && session.failedCount == 0 && session.filteredCount > 0 -> OP_TRACE_RESULT_CANCEL
            else -> OP_TRACE_RESULT_CANCEL
        }
        EventTrack.onEventTrack(session.dialogId, EventTrackKv.STATE_RESULT_TYPE, resultType)

        EventTrack.onEventTrack(session.dialogId, EventTrackKv.STATE_EXEC_RESULT, resultType)

        // Called once per reported session, after the per-key values above, with the session's
        // dialog id.
        EventTrack.doEventTrackImplWithId("reportStats", session.dialogId)
        aiLogW(session, TAG, "PerfStats reportStats 指令统计超时 false ,session $session ,执行结果 $resultType")
    }

    private const val TAG = "EventStatsManager"
}
