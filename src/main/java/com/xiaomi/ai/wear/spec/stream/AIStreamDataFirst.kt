/*
 * First stream packet with fileSize; type must pass isFirstType() when constructed.
 */
package com.xiaomi.ai.wear.spec.stream

data class AIStreamDataFirst(
    override var type: StreamDataType,
    override val format: StreamDataFormat,
    val fileSize: Int,
    override val data: ByteArray
) : AIStreamData() {
    init {
        // Otherwise throws IllegalArgumentException.
        require(type.isFirstType()) { "首包类型必须使用AIStreamDataFirst" }
    }
}
