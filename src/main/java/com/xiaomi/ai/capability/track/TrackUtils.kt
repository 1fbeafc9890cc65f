/*
 * Turns raw recognition track data, keyed by record id, into summary maps per channel and scenario
 * type for a time window. The window-only overload groups records by a "channel-scenario" key and
 * parses the key back to Ints. It then calls the single-group overload for each group, keeping
 * only groups with nonzero duration. The single-group overload sums durations and keeps the last
 * stop code. It also collects nonzero stop codes as AbnormalStopAsr entries that share one random
 * batch id.
 */
package com.xiaomi.ai.capability.track

import com.google.gson.Gson
import java.util.ArrayList
import java.util.UUID

object TrackUtils {

    fun trackDataKey(track: Map<String, Any?>): String {
        // For example, channel 1 and scenario type 2 give "1-2", and a missing value appears as
        // "null".
        return "${track[ParamsKey.CHANNEL]}-${track[ParamsKey.SCENARIO_TYPE]}"
    }

    fun trackDataKeyInfo(key: String): Pair<Int, Int>? {
        // Splits at the first dash only, so "1-2" gives (1, 2), while "null-2" returns null and
        // that group is dropped.
        return key.split("-", limit = 2).let {
            val channel = it[0].toIntOrNull() ?: return null
            val scenarioType = it[1].toIntOrNull() ?: return null
            channel to scenarioType
        }
    }

    //activity_type：simultaneous interpreting（内部代码写死）
    //duration：符合条件的识别记录的持续时长之和，为 0 时返回 null
    //end_type：最后一条记录的结束码，无结束码时为 -1
    //abnormal_stops_num：异常暂停次数
    //abnormal_stops_reason：异常暂停记录列表（JSON）
    fun getRecognizeTrackRecord(
        gson: Gson =  Gson(),
        trackData: Map<String, Map<String, Any?>>,
        channel: Int,
        scenarioType: Int,
        start: Long,
        end: Long
    ): MutableMap<String, String>? {
        var endType: Int = -1
        val map: MutableMap<String, String> = mutableMapOf(
            ParamsKey.ACTIVITY_TYPE to ActivityType.SIMULTANEOUS_INTERPRETING,
            ParamsKey.SCENARIO_TYPE to scenarioType.toString()
        )
        // One batch id is made per call and shared by every abnormal stop collected here.
        val batchId = UUID.randomUUID().toString()
        val abnormalStopList: ArrayList<AbnormalStopAsr> = ArrayList()
        var duration: Long = 0
        for (track in trackData.values) {
            if (track[ParamsKey.CHANNEL] == channel
                && track[ParamsKey.SCENARIO_TYPE] == scenarioType
                && track[ParamsKey.ACTIVITY_TYPE] == ActivityType.SIMULTANEOUS_INTERPRETING
            ) {
                // START_TIME must hold a Long; any other type fails the cast.
                val curStartTime = track[ParamsKey.START_TIME] as Long
                // Records starting before start are skipped, but the first record starting after
                // end stops the whole scan, so records visited after it are not counted.
                if (curStartTime < start) continue
                if (curStartTime > end) break
                if (!track.containsKey(ParamsKey.STOP_CODE)) {
                    // A record without a stop code counts as running until end and stops the scan
                    // with endType -1. For example, with start 100 and end 500, a record starting
                    // at 200 adds 300.
                    duration += end - curStartTime
                    endType = -1
                    break
                }
                val curEndTime = track[ParamsKey.END_TIME] as Long
                // A finished record that ended before start stops the scan instead of being
                // skipped.
                if (curEndTime < start) break
                track.forEach { entry ->
                    if (entry.key == ParamsKey.STOP_CODE) {
                        // endType keeps the code of the last finished record visited. Codes other
                        // than 0 are listed as abnormal, together with the record's id and reason.
                        endType = entry.value as Int
                        if (endType != 0) {
                            abnormalStopList.add(
                                AbnormalStopAsr(
                                    batchId,
                                    track[ParamsKey.ID] as String,
                                    endType,
                                    track[ParamsKey.STOP_REASON] as String,
                                )
                            )
                        }
                    }
                }
                duration += curEndTime - curStartTime
            }
        }
        map[ParamsKey.DURATION] = duration.toString()
        map[ParamsKey.END_TYPE] = endType.toString()
        map[ParamsKey.ABNORMAL_STOPS_NUM] = abnormalStopList.size.toString()
        map[ParamsKey.ABNORMAL_STOPS_REASON] = gson.toJson(abnormalStopList)
        // A group with zero total duration yields null, and the caller leaves it out.
        return if (duration == 0L) {
            null
        } else {
            map
        }
    }

    // 返回值：key: channel-scenario_type   value: 录音记录
    fun getRecognizeTrackRecord(
        gson: Gson =  Gson(),
        trackData: Map<String, Map<String, Any?>>,
        start: Long,
        end: Long
    ): MutableMap<String, Map<String, String>> {
        val map: MutableMap<String, MutableMap<String, Map<String, Any?>>> = mutableMapOf()
        trackData.forEach {
            val key = trackDataKey(it.value)
            // Records are bucketed by trackDataKey and keep their original ids as inner keys.
            map.getOrPut(key) { mutableMapOf() }[it.key] = it.value
        }
        val map1: MutableMap<String, Map<String, String>> = mutableMapOf()
        map.forEach { entry ->
            val info = trackDataKeyInfo(entry.key) ?: return@forEach
            val trackRecord =
                getRecognizeTrackRecord(gson, entry.value, info.first, info.second, start, end)
                    ?: return@forEach
            map1[entry.key] = trackRecord
        }
        return map1
    }
}
