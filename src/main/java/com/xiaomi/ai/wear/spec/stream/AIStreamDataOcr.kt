/*
 * Image OCR packet with fileSize; type must pass isOCRType() when constructed.
 */
package com.xiaomi.ai.wear.spec.stream

data class AIStreamDataOcr(
    override var type: StreamDataType,
    override val format: StreamDataFormat,
    val fileSize: Int,
    override val data: ByteArray
) : AIStreamData() {
    init {
        // Throws IllegalArgumentException otherwise.
        require(type.isOCRType()) { "图片OCR必须使用AIStreamDataOcr" }
    }
}
