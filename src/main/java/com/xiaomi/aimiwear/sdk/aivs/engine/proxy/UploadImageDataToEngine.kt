/*
 * Packs one chunk of image bytes, together with its format and width and height, into a
 * ProtoHelper image message and posts the whole packed buffer to the proxy's image engine, then
 * logs the result.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.proxy

import com.xiaomi.ai.android.helper.ProtoHelper
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import kotlinx.coroutines.CoroutineScope

internal class UploadImageDataToEngine(
    private val format: String,
    private val size: Pair<Int, Int>,
    private val bytes: ByteArray?,
    private val chunk: Pair<Int, Int>,
    private val engineProxy: SpeechEngineProxyImpl,
    private val requestId: String
) {
    fun upload(scope: CoroutineScope) {
        // The last-chunk flag is true only when the pair's first value is one less than its
        // second, so chunk (2, 3) gives true and (1, 3) gives false.
        val content = ProtoHelper.Image(format, size.first, size.second).pack(bytes, chunk.first, chunk.first == chunk.second - 1)
        // With a null imageEngine nothing is posted and successState is logged as null.
        val successState = engineProxy.imageEngine?.postRawData(content, 0, content.size)
        scope.aiLogi("=pic= uploadImageDataToEngine， requestId = $requestId, format = $format, size = $size, chunk = $chunk, byteSize = ${bytes?.size}, successState = $successState")
    }
}
