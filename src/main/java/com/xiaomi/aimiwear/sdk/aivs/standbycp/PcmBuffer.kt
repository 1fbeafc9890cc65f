/*
 * Keeps a rolling list of PCM byte chunks with running counters, so callers can fetch the audio
 * that came after a point on a cumulative time or package scale. addData appends under the write
 * lock and evicts the oldest chunks, while sumPackage and sumTime keep counting across evictions
 * until reset. The read methods turn a cumulative package position into a list index as size -
 * (sumPackage - position). timeIndex and timeOffsetIndex turn times into such positions. One
 * ReentrantReadWriteLock guards every field, and nested read calls work because its read lock is
 * reentrant.
 */
package com.xiaomi.aimiwear.sdk.aivs.standbycp

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.math.max
import kotlin.math.min

public class PcmBuffer(public val maxBufferSize: Int) {
    /**
     * Chunks in arrival order, oldest first, holding only those not yet evicted.
     */
    public val buffer: MutableList<ByteArray> = ArrayList()
    /**
     * Time units for every chunk added since the last reset, one per 32 whole bytes, evicted
     * chunks included.
     */
    public var sumTime: Long = 0
    /**
     * Count of chunks added since reset, so the last list element is package number sumPackage.
     */
    public var sumPackage: Long = 0
    public var buffSize: Int = 0
    public val lock: ReentrantReadWriteLock = ReentrantReadWriteLock()

    public fun getSumPackageCount(): Long = lock.read {
        sumPackage
    }

    public fun getBufferCount(): Int = lock.read {
        buffer.size
    }

    public fun getLatestData(): ByteArray? = lock.read {
        buffer.lastOrNull()
    }

    public fun getCurrentBuffSize(): Int = lock.read {
        buffSize
    }

    public fun getTotalDataSize(): Int = lock.read {
        buffSize
    }

    public fun getAudioDataFromTime(absoluteTime: Long): List<ByteArray> = lock.read {
        val (packageIndex, _) = timeIndex(absoluteTime)
        // Example: sumPackage 10, four chunks of 10 units each, sumTime 100, time 85: timeIndex
        // returns 8, so si = 4 - 2 = 2 and the two newest chunks are returned.
        var si = max(0, buffer.size - (sumPackage - packageIndex).toInt())
        si = min(buffer.size, si)
        // The sublist is copied under the read lock, so later addData or reset calls do not change
        // the result.
        if (si < buffer.size) buffer.subList(si, buffer.size).toList() else emptyList()
    }

    public fun getAudioDataFromTime(absoluteTime: Long, duration: Long?): List<ByteArray> = lock.read {
        val (startPackage, _) = timeIndex(absoluteTime)
        // With no duration, timeIndex(Long.MAX_VALUE) returns sumPackage, so endIndex becomes the
        // list size.
        val endTime = if (duration != null) absoluteTime + duration else Long.MAX_VALUE
        val (endPackage, _) = timeIndex(endTime)

        val startIndex = max(0, buffer.size - (sumPackage - startPackage).toInt())
        val endIndex = min(buffer.size, buffer.size - (sumPackage - endPackage).toInt())

        if (startIndex < endIndex) buffer.subList(startIndex, endIndex).toList() else emptyList()
    }

    public fun getAudioDataFromTimeAsByteArray(absoluteTime: Long): ByteArray = lock.read {
        val audioList = getAudioDataFromTime(absoluteTime)
        val totalSize = audioList.sumOf { it.size }
        val result = ByteArray(totalSize)
        var currentPos = 0
        audioList.forEach { chunk ->
            chunk.copyInto(result, currentPos)
            currentPos += chunk.size
        }
        result
    }

    public fun getAudioDataFromTimeAsByteArray(absoluteTime: Long, duration: Long?): ByteArray = lock.read {
        val audioList = getAudioDataFromTime(absoluteTime, duration)
        val totalSize = audioList.sumOf { it.size }
        val result = ByteArray(totalSize)
        var currentPos = 0
        audioList.forEach { chunk ->
            chunk.copyInto(result, currentPos)
            currentPos += chunk.size
        }
        result
    }

    public fun isEmpty(): Boolean = lock.read {
        buffer.isEmpty()
    }

    public fun addData(data: ByteArray?) {
        data?.let {
            lock.write {
                // Evicts oldest chunks only while the total exceeds maxBufferSize plus the
                // incoming size, so buffSize can end above maxBufferSize; the break stops the loop
                // on an empty list.
                while (buffSize > maxBufferSize + it.size) {
                    buffer.removeFirstOrNull()?.let { first ->
                        buffSize -= first.size
                    } ?: break
                }
                buffer.add(it)
                sumPackage++
                buffSize += it.size
                // Integer division: a 100-byte chunk adds 3 units, and a chunk under 32 bytes adds
                // none.
                sumTime += it.size / 32
            }
        }
    }

    public fun reset() {
        lock.write {
            buffer.clear()
            sumTime = 0
            sumPackage = 0
            buffSize = 0
        }
    }

    /**
     * 从最新的包向前回溯，直到累计时间不大于 time，返回 (包计数, 累计时间)
     */
    public fun timeIndex(time: Long): Pair<Long, Long> = lock.read {
        var cumulativeTime = sumTime
        var packageCount = sumPackage
        var index = buffer.size - 1
        while (index > 0 && cumulativeTime > time) {
            cumulativeTime -= buffer[index].size / 32
            packageCount--
            index--
        }
        Pair(packageCount, cumulativeTime)
    }

    /**
     * 从 packageIndex 对应的包向前回溯，直到累计时间超过 offsetTime，返回回溯后的包序号
     */
    public fun timeOffsetIndex(offsetTime: Int, packageIndex: Long): Long = lock.read {
        // When packageIndex equals sumPackage this starts at the newest chunk. Example: four
        // 10-unit chunks, sumPackage 10, offset 15: two steps reach 20, which exceeds 15, so 8 is
        // returned.
        val startIndex = buffer.size - max(1, (sumPackage + 1 - packageIndex).toInt())
        var cumulativeTime = 0
        var currentPackageIndex = packageIndex
        var index = startIndex
        while (index > 0) {
            cumulativeTime += buffer[index].size / 32

            currentPackageIndex--
            if (cumulativeTime > offsetTime) {
                break
            }
            index--
        }
        currentPackageIndex
    }

    public fun subData(startPackages: Long): Array<ByteArray?> = lock.read {
        var startIndex = max(0, buffer.size - (sumPackage - startPackages).toInt())
        startIndex = min(buffer.size, startIndex)
        // Holds references to the stored chunks from the package position to the newest; a
        // position at or past sumPackage gives an empty array.
        val resultArray = Array<ByteArray?>(buffer.size - startIndex) { null }
        for (i in resultArray.indices) {
            resultArray[i] = buffer[i + startIndex]
        }
        resultArray
    }
}
