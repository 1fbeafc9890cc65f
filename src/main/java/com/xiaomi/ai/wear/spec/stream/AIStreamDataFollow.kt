/*
 * Follow-up stream packet without fileSize; type must pass isFollowType() at construction.
 */
package com.xiaomi.ai.wear.spec.stream

data class AIStreamDataFollow(
    override var type: StreamDataType,
    override val format: StreamDataFormat,
    override val data: ByteArray
) : AIStreamData() {
    init {
        // Throws IllegalArgumentException otherwise.
        require(type.isFollowType()) { "后续包类型必须使用AIStreamDataFollow" }
    }
}
