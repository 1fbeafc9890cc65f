/*
 * Holds one tracking record sent by the device: a format version, a type code and raw payload
 * bytes. equals, hashCode and toString are overridden because a ByteArray property would otherwise
 * be compared and hashed by reference and printed as an object id.
 */
package com.xiaomi.ai.aimiwearsdk.devicetrack

import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogi

/**
 * @param version 数据版本号, 用于解析不同版本的数据
 * @param trackType 数据类型
 * @param payload 数据内容
 */
data class DeviceTrackData(
    val version: Int,
    val trackType: Int,
    val payload: ByteArray,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DeviceTrackData
        if (version != other.version) return false
        if (trackType != other.trackType) return false
        if (!payload.contentEquals(other.payload)) return false
        return true
    }

    /**
     * The hash combines the fields with multiplier 31 over the payload contents, so it agrees with
     * equals. Two instances with equal bytes always hash the same.
     */
    override fun hashCode(): Int {
        var result = version
        result = 31 * result + trackType
        result = 31 * result + payload.contentHashCode()
        return result
    }

    /**
     * Byte Array 数据默认 toString 无法打印, 扩展 toString()方法
     */
    override fun toString(): String {
        // Each call also writes the result to the info log. On any exception it logs an error and
        // returns an empty string. For example, payload bytes 0x0a and 0xff render as hex=0aff.
        return try {
            val payloadStr = if (payload.isEmpty()) {
                "payload(size=0, empty)"
            } else {
                "payload(size=${payload.size}, hex=${payload.joinToString("") { "%02x".format(it) }})"
            }
            val result = "DeviceTrackData(version = $version, trackType = $trackType, payloadStr = $payloadStr)"
            aiLogi("DeviceTrackData", "DeviceTrackData, result = $result")
            result
        } catch (e: Exception) {
            aiLogE("DeviceTrackData", "DeviceTrackData, e = ${e.message}", e)
            ""
        }
    }
}
